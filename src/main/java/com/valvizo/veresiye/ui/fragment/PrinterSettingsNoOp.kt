package com.valvizo.veresiye.ui.fragment

/** Empty callback used by SettingsFragment.showPrinterSettingsDialog. */
internal object PrinterSettingsNoOp : () -> Unit {
    /**
     * Has no side effects, so it can be invoked any number of times.
     */
    override fun invoke() {
        // intentionally empty
    }
}
