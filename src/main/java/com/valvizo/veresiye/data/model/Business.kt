/*
 * Holds one business record, defaulting pos_commission to 0.0 and is_active to 1 when those
 * arguments are omitted.
 */
package com.valvizo.veresiye.data.model

data class Business(
    val id: Int,
    val name: String,
    val slug: String?,
    val db_name: String?,
    val address: String?,
    val phone: String?,
    val pos_commission: Double = 0.0,
    val is_active: Int? = 1
)
