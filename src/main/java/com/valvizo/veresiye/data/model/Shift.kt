/*
 * Holds one shift's user, start and end times, opening and closing cash, sales and credit-payment
 * totals by payment type, status and notes.
 */
package com.valvizo.veresiye.data.model

/**
 * The nested sales and credit_payments lists default to null when not supplied.
 */
data class Shift(
    val id: Int,
    val user_id: Int,
    val start_time: String,
    val end_time: String?,
    val start_cash: Double,
    val end_cash: Double?,
    val total_cash_sales: Double,
    val total_card_sales: Double,
    val total_pos_commission: Double,
    val total_credit_sales: Double,
    val total_credit_payments_cash: Double,
    val total_credit_payments_card: Double,
    val status: String,
    val notes: String?,
    val sales: List<Sale>? = null,
    val credit_payments: List<CreditPayment>? = null
)
