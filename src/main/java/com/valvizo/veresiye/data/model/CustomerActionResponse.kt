/*
 * Outcome of a customer action: success flag, optional message and id.
 */
package com.valvizo.veresiye.data.model

data class CustomerActionResponse(
    val success: Boolean,
    val message: String?,
    val id: Int?
)
