/*
 * Holds one printed line of a receipt.
 */
package com.valvizo.veresiye.util.receipt

data class ReceiptItem(
    val name: String,
    val quantity: Int,
    val unitPrice: Double,
    val totalPrice: Double
)
