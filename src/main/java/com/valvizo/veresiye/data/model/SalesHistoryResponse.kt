package com.valvizo.veresiye.data.model

/**
 * Satis gecmisi response modeli (success + data)
 */
data class SalesHistoryResponse(
    val success: Boolean,
    val data: SalesHistoryData?,
    val message: String?
)
