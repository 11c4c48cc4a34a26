/*
 * Closes the current shift on the server for the fragment's business and updates the settings
 * screen from the result. It sends a "close" ShiftRequest with the counted cash and notes. On
 * success it shows the returned summary and refreshes the shift status label; otherwise it
 * restores the confirm button so the user can retry.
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

internal suspend fun closeShift(
    fragment: SettingsFragment,
    shiftId: Int,
    endCash: Double,
    notes: String,
    dialog: AlertDialog,
    tvShiftStatus: TextView,
    btnConfirm: Button
) {
    try {
        // Timing starts before the user lookup, so the logged figure covers request building and
        // the network call; a start of 1000 ms and an end of 1350 ms logs 350ms.
        val startTime = System.currentTimeMillis()
        val userId = SessionManager.getUserId(fragment.requireContext())
        val request = ShiftRequest(
            action = "close",
            user_id = userId,
            shift_id = shiftId,
            end_cash = endCash,
            notes = notes
        )

        val api = ApiClient.getApiService(fragment.requireContext())
        val response = api.shiftAction(fragment.businessId, request)
        val elapsed = System.currentTimeMillis() - startTime
        Log.d("PERF_DEBUG", "closeShift: API took ${elapsed}ms")
        val body = response.body()

        // Success needs an HTTP success code, a parsed body and the body's own success flag.
        if (response.isSuccessful && body != null && body.success) {
            fragment.showShiftSummaryDialog(body.summary)
            dialog.dismiss()
            fragment.checkShiftStatus(tvShiftStatus)
        } else {
            btnConfirm.isEnabled = true
            btnConfirm.text = "Vardiya Kapat"
            Toast.makeText(fragment.requireContext(), body?.message ?: "Hata", Toast.LENGTH_SHORT).show()
        }
    } catch (e: Exception) {
        Log.e("PERF_DEBUG", "closeShift: ERROR ${e.message}")
        btnConfirm.isEnabled = true
        btnConfirm.text = "Vardiya Kapat"
        Toast.makeText(fragment.requireContext(), "Hata: ${e.message}", Toast.LENGTH_SHORT).show()
    }
}
