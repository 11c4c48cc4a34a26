package com.valvizo.veresiye.ui.fragment;

import android.content.DialogInterface;

import java.util.List;

// Dialog list listener for the settings screen; action selects the handler.
public final class SettingsReportsDialogListener implements DialogInterface.OnClickListener {
  public final int action;

  public final SettingsFragment fragment;

  public final List reports;

  /**
   * The list is handed unchanged to whichever handler action picks; 0 handles reports, anything
   * else printer choice.
   */
  public SettingsReportsDialogListener(SettingsFragment settingsFragment, List list, int action) {
    this.action = action;
    this.fragment = settingsFragment;
    this.reports = list;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    switch (this.action) {
      case 0:
        SettingsFragment$showReportsDialog$1.a(this.fragment, this.reports, dialogInterface, which);
        break;
      default:
        SettingsFragment.onPrinterChosen(this.fragment, this.reports, dialogInterface, which);
        break;
    }
  }
}
