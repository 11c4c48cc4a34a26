package com.valvizo.veresiye.ui.fragment;

import android.content.DialogInterface;

// Dialog button listener for the settings screen; action selects the handler.
public final class SettingsDialogListener implements DialogInterface.OnClickListener {
  public final int action;

  public final SettingsFragment fragment;

  /**
   * Action 0 opens categories handling, 1 and 2 confirm business change and logout; every other
   * value removes the printer.
   */
  public SettingsDialogListener(SettingsFragment settingsFragment, int action) {
    this.action = action;
    this.fragment = settingsFragment;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    switch (this.action) {
      case 0:
        SettingsFragment$showCategoriesDialog$1.a(this.fragment, dialogInterface, which);
        return;
      case 1:
        SettingsFragment.onChangeBusinessConfirmed(this.fragment, dialogInterface, which);
        return;
      case 2:
        SettingsFragment.onLogoutConfirmed(this.fragment, dialogInterface, which);
        return;
      default:
        SettingsFragment.onRemovePrinterConfirmed(this.fragment, dialogInterface, which);
        return;
    }
  }
}
