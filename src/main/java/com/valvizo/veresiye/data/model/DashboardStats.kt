/*
 * Holds four non-null totals: three counts as Int and one balance as Double.
 */
package com.valvizo.veresiye.data.model

data class DashboardStats(
    val total_products: Int,
    val total_customers: Int,
    val total_credit_balance: Double,
    val low_stock_count: Int
)
