package com.valvizo.veresiye.data.model

/**
 * Pairs an action string with optional user, shift, cash and note fields, each null unless set.
 */
data class ShiftRequest(
    val action: String,
    val user_id: Int? = null,
    val start_cash: Double? = null,
    val shift_id: Int? = null,
    val end_cash: Double? = null,
    val notes: String? = null
)
