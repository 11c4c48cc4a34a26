package com.valvizo.veresiye.data.model

// Sunucudan gelen standart başarı veya hata yanıtı
data class BaseResponse(
    val success: Boolean,
    val message: String?,
    val id: Int? = null
)
