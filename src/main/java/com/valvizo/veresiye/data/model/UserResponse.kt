/*
 * Wraps a user-list reply; Gson leaves data or message null when the field is absent.
 */
package com.valvizo.veresiye.data.model

data class UserResponse(
    val success: Boolean,
    val data: List<User>?,
    val message: String?
)
