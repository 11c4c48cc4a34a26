/*
 * Request body for a user; Gson writes each property name as its JSON key.
 */
package com.valvizo.veresiye.data.model

data class UserRequest(
    val username: String,
    val password: String,
    val full_name: String?,
    val role: String,
    val business_id: Int? = null,
    val admin_password: String? = null
)
