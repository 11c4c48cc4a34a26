package com.valvizo.veresiye.data.model

// Müşteri listesi API yanıtı
data class CustomerResponse(
    val success: Boolean,
    val data: List<Customer>?,
    val message: String?
)
