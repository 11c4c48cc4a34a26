package com.valvizo.veresiye.data.model

/**
 * Müşteri ekleme isteği; telefon boş bırakılabilir.
 */
data class CustomerRequest(
    val name: String,
    val phone: String?
)
