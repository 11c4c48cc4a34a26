/*
 * Customer with phone, balance and optional history, which defaults to null.
 */
package com.valvizo.veresiye.data.model

data class Customer(
    val id: Int,
    val name: String,
    val phone: String?,
    val balance: Double,
    val history: List<CustomerHistory>? = null
)
