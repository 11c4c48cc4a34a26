package com.valvizo.veresiye.data.model

/**
 * Wraps a success flag and an optional message around a nullable list of shifts.
 */
data class ShiftListResponse(
    val success: Boolean,
    val data: List<Shift>?,
    val message: String?
)
