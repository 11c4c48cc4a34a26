package com.valvizo.veresiye.data.model

/**
 * Kullanıcı veri modeli
 */
data class User(
    val id: Int,
    val username: String,
    val full_name: String?,
    val role: String,
    val business_id: Int?,
    val is_active: Int? = 1,
    val password: String? = null
)
