/*
 * Fetches the day-end reports for businessId and shows a toast if the fetch fails or the list is
 * empty. Otherwise it lists one summary per report in a dialog, and tapping an entry opens that
 * report's detail dialog.
 */
package com.valvizo.veresiye.ui.fragment

import android.app.AlertDialog
import android.widget.Toast
import com.valvizo.veresiye.data.remote.ApiClient

// Settings Gun Sonu Raporlari Dialog ve Yukleme

internal suspend fun SettingsFragment.loadReports() {
    // The catch returns, so response is always set after this block. The second try then catches
    // errors raised while reading the body or building the dialog.
    val response = try {
        val api = ApiClient.getApiService(requireContext())
        api.getDailyReports(businessId)
    } catch (e: Exception) {
        Toast.makeText(requireContext(), "Hata: " + e.message, Toast.LENGTH_SHORT).show()
        return
    }
    try {
        if (response.isSuccessful) {
            val body = response.body()
            val reports = body?.data ?: emptyList()
            if (reports.isEmpty()) {
                Toast.makeText(requireContext(), "Henuz rapor yok", Toast.LENGTH_SHORT).show()
                return
            }

            // The format uses the default locale, so 1234.5 becomes 1234.50 or 1234,50 before the
            // lira sign.
            val summaryList = reports.map { "${it.report_date} - ${"%.2f".format(it.total_gross_sales)} ₺" }
            val summaries = summaryList.toTypedArray()
            // Summaries come from reports by map, so the tapped index `which` points at the same
            // entry in reports.
            AlertDialog.Builder(requireContext())
                .setTitle("Gun Sonu Raporlari")
                .setItems(summaries) { _, which ->
                    showReportDetailDialog(reports[which])
                }
                .setNegativeButton("Kapat", null)
                .show()
        }
    } catch (e: Exception) {
        Toast.makeText(requireContext(), "Hata: " + e.message, Toast.LENGTH_SHORT).show()
    }
}
