/*
 * Outcome of a payment action, with optional message, new id and balance.
 */
package com.valvizo.veresiye.data.model

data class CreditPaymentActionResponse(
    val success: Boolean,
    val message: String?,
    val id: Int?,
    val new_balance: Double?
)
