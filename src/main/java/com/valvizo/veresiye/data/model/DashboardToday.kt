/*
 * Holds nine non-null Double amounts for today's sales, commission and credit; none is computed
 * from another here.
 */
package com.valvizo.veresiye.data.model

data class DashboardToday(
    val cash_sales: Double,
    val card_sales: Double,
    val pos_commission: Double,
    val net_card_sales: Double,
    val gross_sales: Double,
    val credit_sales: Double,
    val credit_payments_cash: Double,
    val credit_payments_card: Double,
    val total_revenue: Double
)
