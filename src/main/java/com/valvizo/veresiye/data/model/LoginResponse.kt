/*
 * Login result with a success flag; message, token, user and business are all nullable.
 */
package com.valvizo.veresiye.data.model

data class LoginResponse(
    val success: Boolean,
    val message: String?,
    val token: String?,
    val user: User?,
    val business: Business?
)
