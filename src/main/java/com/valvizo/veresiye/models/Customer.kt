/*
 * Holds a customer's id, name, phone and a numeric balance.
 */
package com.valvizo.veresiye.models

data class Customer(
    val id: Int,
    val name: String,
    val phone: String,
    val balance: Double
)
