/*
 * Holds a shift's money totals as plain doubles: cash, card and credit sales, POS commission,
 * credit payments, and what sits in the register.
 */
package com.valvizo.veresiye.data.model

data class ShiftSummary(
    val total_cash_sales: Double,
    val total_card_sales: Double,
    val total_pos_commission: Double,
    val net_card_sales: Double,
    val total_gross_sales: Double,
    val total_credit_sales: Double,
    val total_credit_payments_cash: Double,
    val total_credit_payments_card: Double,
    val cash_in_register: Double,
    val card_in_register: Double
)
