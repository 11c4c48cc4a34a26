/*
 * Customer fields plus history entries; the balance here is a String, unlike Customer.
 */
package com.valvizo.veresiye.models

data class CustomerDetailResponse(
    val id: Int,
    val name: String,
    val phone: String,
    val balance: String,
    val history: List<HistoryItem>
)
