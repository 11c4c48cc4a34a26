/*
 * Product fields without id, category_name or is_active; barcode and category nullable.
 */
package com.valvizo.veresiye.data.model

data class ProductRequest(
    val name: String,
    val barcode: String?,
    val price: Double,
    val stock: Int,
    val category_id: Int?
)
