/*
 * Holds one recorded sale with its amounts, payment type and creation time as a string.
 */
package com.valvizo.veresiye.data.model

/**
 * Shift, customer and user links are nullable, and products_info defaults to null when omitted.
 */
data class Sale(
    val id: Int,
    val shift_id: Int?,
    val customer_id: Int?,
    val customer_name: String?,
    val subtotal: Double,
    val pos_commission: Double,
    val total: Double,
    val payment_type: String,
    val user_id: Int?,
    val created_at: String,
    val products_info: String? = null
)
