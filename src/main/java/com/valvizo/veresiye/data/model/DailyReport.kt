package com.valvizo.veresiye.data.model

/**
 * Gün sonu raporu; tutarlar ShiftSummary ile aynı JSON anahtarlarını taşır.
 */
data class DailyReport(
    val id: Int,
    val report_date: String,
    val total_cash_sales: Double,
    val total_card_sales: Double,
    val total_pos_commission: Double,
    val total_gross_sales: Double,
    val total_credit_sales: Double,
    val total_credit_payments_cash: Double,
    val total_credit_payments_card: Double
)
