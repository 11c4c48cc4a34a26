/*
 * Success flag with a nullable product list and nullable message.
 */
package com.valvizo.veresiye.data.model

data class ProductResponse(
    val success: Boolean,
    val data: List<Product>?,
    val message: String?
)
