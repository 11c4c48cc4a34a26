package com.valvizo.veresiye.data.model

/**
 * Raporlar için özel yanıt sarmalayıcı modeli
 */
data class SingleReportResponse(
    val success: Boolean, 
    val data: DailyReport?,
    val message: String?
)
