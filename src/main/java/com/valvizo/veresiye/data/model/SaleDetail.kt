package com.valvizo.veresiye.data.model

// Satış Detay Modeli
data class SaleDetail(
    val id: Int,
    val shift_id: Int?,
    val customer_id: Int?,
    val customer_name: String?,
    val subtotal: Double,
    val pos_commission: Double,
    val total: Double,
    val payment_type: String,
    val user_id: Int?,
    val user_name: String?,
    val created_at: String,
    val items: List<SaleProductItem>?
)
