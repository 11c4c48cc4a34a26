package com.valvizo.veresiye.data.model

// Satış Detay Response
data class SaleDetailResponse(
    val success: Boolean,
    val data: SaleDetail?,
    val message: String?
)
