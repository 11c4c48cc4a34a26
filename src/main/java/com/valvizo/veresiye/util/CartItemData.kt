/*
 * Holds one product and its quantity as the plain record CartManager serializes to JSON.
 */
package com.valvizo.veresiye.util

import com.valvizo.veresiye.data.model.Product

data class CartItemData(
    val product: Product,
    val quantity: Int
)
