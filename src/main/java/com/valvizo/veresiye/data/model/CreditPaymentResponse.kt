/*
 * Success flag with an optional list of CreditPayment entries and message.
 */
package com.valvizo.veresiye.data.model

data class CreditPaymentResponse(
    val success: Boolean,
    val data: List<CreditPayment>?,
    val message: String?
)
