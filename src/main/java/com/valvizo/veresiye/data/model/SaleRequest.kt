package com.valvizo.veresiye.data.model

// ==================== ISLEM (SALE) MODELLERI ====================

/**
 * Satis islemi request modeli
 */
data class SaleRequest(
    val customer_id: Int?,
    val payment_type: String,
    val items: List<SaleItem>,
    val user_id: Int = 1,
    val discount: Double = 0.0
)
