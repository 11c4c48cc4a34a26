package com.valvizo.veresiye.data.model

/**
 * Tekil müşteri yanıtı için veri sarmalayıcı sınıfı
 */
data class SingleCustomerResponse(
    val success: Boolean,
    val data: Customer?,
    val message: String?
)
