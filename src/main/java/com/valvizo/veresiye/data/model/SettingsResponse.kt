package com.valvizo.veresiye.data.model

/**
 * Ayarlar response modeli (success + data)
 */
data class SettingsResponse(
    val success: Boolean,
    val data: Business?,
    val message: String?
)
