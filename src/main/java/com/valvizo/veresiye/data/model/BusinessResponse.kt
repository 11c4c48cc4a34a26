/*
 * Pairs a success flag and nullable message with a nullable Business list; id, admin_user and
 * admin_pass default to null.
 */
package com.valvizo.veresiye.data.model

data class BusinessResponse(

    val success: Boolean,

    val data: List<Business>?,

    val message: String?,

    val id: Int? = null,

    val admin_user: String? = null,

    val admin_pass: String? = null

)
