/*
 * Sends a new POS commission rate for the fragment's business. Only after the server accepts it is
 * the rate stored in the session and shown on the settings screen.
 */
package com.valvizo.veresiye.ui.fragment

import android.widget.TextView
import android.widget.Toast
import com.valvizo.veresiye.R
import com.valvizo.veresiye.data.model.PosCommissionRequest
import com.valvizo.veresiye.data.remote.ApiClient
import com.valvizo.veresiye.util.SessionManager

internal suspend fun updatePosCommission(fragment: SettingsFragment, rate: Double) {
    try {
        val request = PosCommissionRequest(
            pos_commission = rate
        )
        
        val api = ApiClient.getApiService(fragment.requireContext())
        val response = api.updatePosCommission(fragment.businessId, request)
        val body = response.body()
        
        if (response.isSuccessful && body != null && body.success) {
            SessionManager.updatePosCommission(fragment.requireContext(), rate)
            // The label is the rate prefixed with a percent sign in Double's default text form, so
            // 1.5 shows as "%1.5" and 2 as "%2.0"; the update is skipped when the fragment has no
            // view.
            fragment.view?.findViewById<TextView>(R.id.tvPosCommission)?.text = "%$rate"
            Toast.makeText(fragment.requireContext(), "Komisyon orani guncellendi", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(fragment.requireContext(), body?.message ?: "Hata", Toast.LENGTH_SHORT).show()
        }
    } catch (e: Exception) {
        // This path shows its toast only while the fragment is added.
        if (fragment.isAdded) Toast.makeText(fragment.requireContext(), "Hata: ${e.message}", Toast.LENGTH_SHORT).show()
    }
}
