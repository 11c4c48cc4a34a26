/*
 * Outcome of a product action: success flag plus optional message and id.
 */
package com.valvizo.veresiye.data.model

data class ProductActionResponse(
    val success: Boolean,
    val message: String?,
    val id: Int?
)
