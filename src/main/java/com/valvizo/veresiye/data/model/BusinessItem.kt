/*
 * Carries a business's id, name and slug, all non-null here, unlike the nullable slug in Business.
 */
package com.valvizo.veresiye.data.model

data class BusinessItem(
    val id: Int,
    val name: String,
    val slug: String
)
