package com.valvizo.veresiye.ui.fragment;

import android.view.View;

// Click listener for the settings screen; action selects the handler.
public final class SettingsClickListener implements View.OnClickListener {
  public final int action;

  public final SettingsFragment fragment;

  /**
   * Any action above 5 falls through to logout, so unknown values are not ignored.
   */
  public SettingsClickListener(SettingsFragment settingsFragment, int action) {
    this.action = action;
    this.fragment = settingsFragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0:
        SettingsFragment.onPosCommissionCardClick(this.fragment, view);
        break;
      case 1:
        SettingsFragment.onReportsCardClick(this.fragment, view);
        break;
      case 2:
        SettingsFragment.onUsersCardClick(this.fragment, view);
        break;
      case 3:
        SettingsFragment.onCategoriesCardClick(this.fragment, view);
        break;
      case 4:
        SettingsFragment.onPrinterSettingsClick(this.fragment, view);
        break;
      case 5:
        SettingsFragment.onChangeBusinessClick(this.fragment, view);
        break;
      // Default covers 6 and every other unlisted value.
      default:
        SettingsFragment.onLogoutCardClick(this.fragment, view);
        break;
    }
  }
}
