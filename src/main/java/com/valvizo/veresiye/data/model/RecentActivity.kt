/*
 * Activity entry with types, subtotal, commission, total and created_at text; customer and
 * products info nullable.
 */
package com.valvizo.veresiye.data.model

data class RecentActivity(
    val id: Int,
    val type: String,
    val payment_type: String,
    val customer_name: String?,
    val products_info: String?,
    val subtotal: Double,
    val pos_commission: Double,
    val total: Double,
    val created_at: String
)
