/*
 * Carries a required business name with a nullable address and phone.
 */
package com.valvizo.veresiye.data.model

data class BusinessRequest(
    val name: String,
    val address: String?,
    val phone: String?
)
