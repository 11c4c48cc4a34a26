/*
 * Login request whose business_id is optional and defaults to null, with action defaulting to
 * "login".
 */
package com.valvizo.veresiye.data.model

data class LoginRequest(
    val username: String,
    val password: String,
    val business_id: Int? = null,
    val action: String = "login"
)
