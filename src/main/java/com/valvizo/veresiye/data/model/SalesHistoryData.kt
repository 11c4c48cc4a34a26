package com.valvizo.veresiye.data.model

/**
 * Satis gecmisi icinde data objesi
 */
data class SalesHistoryData(
    val shifts: List<ShiftWithSales>?
)
