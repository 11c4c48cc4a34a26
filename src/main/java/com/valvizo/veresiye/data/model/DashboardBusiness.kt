package com.valvizo.veresiye.data.model

// Dashboard yanıtındaki işletme bilgisi
data class DashboardBusiness(
    val name: String?,
    val pos_commission_rate: Double?
)
