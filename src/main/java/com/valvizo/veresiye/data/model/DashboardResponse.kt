/*
 * Pairs a success flag with optional dashboard data and an optional message.
 */
package com.valvizo.veresiye.data.model

data class DashboardResponse(
    val success: Boolean,
    val data: DashboardData?,
    val message: String?
)
