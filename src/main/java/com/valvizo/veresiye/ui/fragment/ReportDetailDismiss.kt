package com.valvizo.veresiye.ui.fragment

import android.app.AlertDialog

/** Callback used by SettingsFragment.showReportDetailDialog: closes the dialog and reopens the reports list. */
internal class ReportDetailDismiss(
    private val dialog: AlertDialog,
    private val fragment: SettingsFragment
) : () -> Unit {
    /**
     * The detail dialog is closed before the list reopens, leaving only the list open.
     */
    override fun invoke() {
        dialog.dismiss()
        fragment.showReportsDialog()
    }
}
