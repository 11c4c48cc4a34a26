/*
 * Opens a new shift for the session user with a starting cash amount, sending an "open"
 * ShiftRequest for the fragment's business. On success it shows a toast, dismisses the dialog and
 * has the fragment reload the status into tvShiftStatus. A rejected response or an exception
 * re-enables btnConfirm and resets its label so the dialog can be submitted again.
 */
package com.valvizo.veresiye.ui.fragment

import android.app.AlertDialog
import android.util.Log
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.valvizo.veresiye.data.model.ShiftRequest
import com.valvizo.veresiye.data.remote.ApiClient
import com.valvizo.veresiye.util.SessionManager

internal suspend fun openShift(
    fragment: SettingsFragment,
    startCash: Double,
    dialog: AlertDialog,
    tvShiftStatus: TextView,
    btnConfirm: Button
) {
    try {
        val startTime = System.currentTimeMillis()
        val userId = SessionManager.getUserId(fragment.requireContext())
        val request = ShiftRequest(
            action = "open",
            user_id = userId,
            start_cash = startCash
        )
        
        val api = ApiClient.getApiService(fragment.requireContext())
        val response = api.shiftAction(fragment.businessId, request)
        val elapsed = System.currentTimeMillis() - startTime
        Log.d("PERF_DEBUG", "openShift: API took ${elapsed}ms")
        val body = response.body()
        
        if (response.isSuccessful && body != null && body.success) {
            Toast.makeText(fragment.requireContext(), "Vardiya acildi", Toast.LENGTH_SHORT).show()
            dialog.dismiss()
            fragment.checkShiftStatus(tvShiftStatus)
        } else {
            btnConfirm.isEnabled = true
            btnConfirm.text = "Vardiya Aç"
            Toast.makeText(fragment.requireContext(), body?.message ?: "Hata", Toast.LENGTH_SHORT).show()
        }
    } catch (e: Exception) {
        // Exceptions from the request, such as network failures, get the same button reset as a
        // rejected response, plus an error log line.
        Log.e("PERF_DEBUG", "openShift: ERROR ${e.message}")
        btnConfirm.isEnabled = true
        btnConfirm.text = "Vardiya Aç"
        Toast.makeText(fragment.requireContext(), "Hata: ${e.message}", Toast.LENGTH_SHORT).show()
    }
}
