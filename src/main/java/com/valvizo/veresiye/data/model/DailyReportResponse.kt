package com.valvizo.veresiye.data.model

// Gün sonu raporları listesi API yanıtı
data class DailyReportResponse(
    val success: Boolean,
    val data: List<DailyReport>?,
    val message: String?
)
