/*
 * Carries one shift's times and sales totals, with its list of sales optional.
 */
package com.valvizo.veresiye.data.model

data class ShiftWithSales(
    val id: Int,
    val start_time: String,
    val end_time: String?,
    val total_sales: Double,
    val sale_count: Int,
    val sales: List<Sale>?
)
