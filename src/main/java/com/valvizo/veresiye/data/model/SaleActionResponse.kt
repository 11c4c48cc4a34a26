package com.valvizo.veresiye.data.model

// --- Satış İşlemleri Response ---
data class SaleActionResponse(
    val success: Boolean,
    val message: String?,
    val id: Int? = null,
    val subtotal: Double? = null,
    val pos_commission: Double? = null,
    val total: Double? = null
)
