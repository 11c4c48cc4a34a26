/*
 * One payment for a customer; shift, customer name and user may be null.
 */
package com.valvizo.veresiye.data.model

data class CreditPayment(
    val id: Int,
    val shift_id: Int?,
    val customer_id: Int,
    val customer_name: String?,
    val amount: Double,
    val payment_type: String,
    val user_id: Int?,
    val created_at: String
)
