/*
 * One history entry: date text, numeric amount, and type and icon strings.
 */
package com.valvizo.veresiye.models

data class HistoryItem(
    val id: Int,
    val date: String,
    val amount: Double,
    val type: String,
    val icon: String
)
