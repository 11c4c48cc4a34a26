/*
 * Password-change request for account id, authorized by admin credentials; action defaults to
 * change_password.
 */
package com.valvizo.veresiye.data.model

data class ChangePasswordRequest(
    val action: String = "change_password",
    val id: Int,
    val admin_user_id: Int,
    val admin_password: String,
    val new_password: String
)
