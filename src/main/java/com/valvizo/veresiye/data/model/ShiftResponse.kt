package com.valvizo.veresiye.data.model

/**
 * Pairs a success flag and message with a nullable shift; id, report_id and summary default to
 * null.
 */
data class ShiftResponse(
    val success: Boolean,
    val data: Shift?,
    val message: String?,
    val id: Int? = null,
    val report_id: Int? = null,
    val summary: ShiftSummary? = null
)
