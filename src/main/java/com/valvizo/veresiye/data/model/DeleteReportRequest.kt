/*
 * Request whose action defaults to "delete_report"; callers supply report id, password and user
 * id.
 */
package com.valvizo.veresiye.data.model

data class DeleteReportRequest(
    val action: String = "delete_report",
    val report_id: Int,
    val password: String,
    val user_id: Int
)
