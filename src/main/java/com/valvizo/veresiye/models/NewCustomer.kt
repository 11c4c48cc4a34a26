/*
 * Carries only a name and phone, without Customer's id or balance.
 */
package com.valvizo.veresiye.models

data class NewCustomer(
    val name: String,
    val phone: String
)
