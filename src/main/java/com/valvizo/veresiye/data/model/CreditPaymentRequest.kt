/*
 * Payment to submit for a customer; user_id defaults to 1 unless given.
 */
package com.valvizo.veresiye.data.model

data class CreditPaymentRequest(
    val customer_id: Int,
    val amount: Double,
    val payment_type: String,
    val user_id: Int = 1
)
