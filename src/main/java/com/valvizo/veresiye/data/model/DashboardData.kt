/*
 * Groups the dashboard sections; each field is nullable, so any section may be absent.
 */
package com.valvizo.veresiye.data.model

data class DashboardData(
    val business: DashboardBusiness?,
    val stats: DashboardStats?,
    val today: DashboardToday?,
    val current_shift: Shift?,
    val low_stock_products: List<Product>?,
    val recent_activities: List<RecentActivity>?
)
