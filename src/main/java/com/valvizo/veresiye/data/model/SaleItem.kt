package com.valvizo.veresiye.data.model

// ========== POS/SATIŞ SİSTEMİ MODELLERİ ==========

data class SaleItem(
    val product_id: Int,
    val quantity: Int,
    val price: Double
)
