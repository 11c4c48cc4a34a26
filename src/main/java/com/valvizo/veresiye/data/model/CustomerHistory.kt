/*
 * One customer history entry with its type, amount, payment type and created_at string.
 */
package com.valvizo.veresiye.data.model

data class CustomerHistory(
    val type: String,
    val id: Int,
    val amount: Double,
    val payment_type: String,
    val created_at: String
)
