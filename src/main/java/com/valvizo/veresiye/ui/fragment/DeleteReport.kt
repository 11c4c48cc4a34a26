/*
 * Deletes one report on the server after the user re-enters a password, sending the report id, the
 * password and the session user id. On success it shows a toast, closes the password dialog and
 * runs onSuccess; any failure only shows a toast and leaves the dialog open.
 */
package com.valvizo.veresiye.ui.fragment

import android.app.AlertDialog
import android.widget.Toast
import com.valvizo.veresiye.data.model.DeleteReportRequest
import com.valvizo.veresiye.data.remote.ApiClient
import com.valvizo.veresiye.util.SessionManager

internal suspend fun deleteReport(
    fragment: SettingsFragment,
    reportId: Int,
    password: String,
    dialog: AlertDialog,
    onSuccess: () -> Unit
) {
    try {
        val userId = SessionManager.getUserId(fragment.requireContext())
        val request = DeleteReportRequest(
            report_id = reportId,
            password = password,
            user_id = userId
        )
        
        val api = ApiClient.getApiService(fragment.requireContext())
        val response = api.deleteReport(fragment.businessId, request)
        val body = response.body()
        
        // A 2xx response whose body has a false success flag still counts as failure and shows the
        // server message, or "Hata" if there is none.
        if (response.isSuccessful && body != null && body.success) {
            Toast.makeText(fragment.requireContext(), "Rapor silindi", Toast.LENGTH_SHORT).show()
            dialog.dismiss()
            onSuccess()
        } else {
            Toast.makeText(fragment.requireContext(), body?.message ?: "Hata", Toast.LENGTH_SHORT).show()
        }
    } catch (e: Exception) {
        Toast.makeText(fragment.requireContext(), "Hata: ${e.message}", Toast.LENGTH_SHORT).show()
    }
}
