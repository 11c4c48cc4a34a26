/*
 * Pairs a success flag with a nullable list of BusinessItem entries.
 */
package com.valvizo.veresiye.data.model

data class BusinessListResponse(
    val success: Boolean,
    val data: List<BusinessItem>?
)
