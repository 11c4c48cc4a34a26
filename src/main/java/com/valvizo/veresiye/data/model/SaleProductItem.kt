package com.valvizo.veresiye.data.model

// ==================== ÜRÜN MODELLERİ ====================

/**
 * Satistaki urun kalemi modeli
 */
data class SaleProductItem(
    val product_id: Int,
    val product_name: String,
    val quantity: Int,
    val price: Double,
    val total: Double
)
