package com.valvizo.veresiye.data.model

/**
 * İşletme işlemleri için yanıt sarmalayıcı modeli
 */
data class SingleBusinessResponse(
    val success: Boolean,
    val data: Business?,
    val message: String?
)
