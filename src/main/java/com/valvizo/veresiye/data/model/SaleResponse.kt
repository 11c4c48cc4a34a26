package com.valvizo.veresiye.data.model

/**
 * Islem response modeli
 */
data class SaleResponse(
    val success: Boolean,
    val data: List<Sale>?,
    val message: String?
)
