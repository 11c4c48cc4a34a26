package com.valvizo.veresiye.ui.fragment;

import android.app.AlertDialog;
import android.view.View;

// Click listener for dialog buttons across fragments; action selects the handler.
public final class DialogButtonListener implements View.OnClickListener {
  /**
   * Maps an action number to a dialog close handler in one of several fragments.
   */
  public final int action;

  public final AlertDialog dialog;

  public DialogButtonListener(AlertDialog alertDialog, int action) {
    this.action = action;
    this.dialog = alertDialog;
  }

  /**
   * Numbering is positional: inserting a case shifts every handler after it, and callers pass raw
   * numbers.
   */
  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0:
        BusinessesFragment.onDialogCancelClick(this.dialog, view);
        break;
      case 1:
        CustomersFragment.onDialogCancelClick(this.dialog, view);
        break;
      case 2:
        CustomersFragment.onDialogCloseClick(this.dialog, view);
        break;
      case 3:
        CustomersFragment.onDialogDismissClick(this.dialog, view);
        break;
      case 4:
        DashboardFragment.onDialogCancelClick(this.dialog, view);
        break;
      case 5:
        DashboardFragment.onDialogCloseClick(this.dialog, view);
        break;
      case 6:
        ProductsFragment.onDialogCancelClick(this.dialog, view);
        break;
      case 7:
        SalesFragment.onDialogCancelClick(this.dialog, view);
        break;
      case 8:
        SalesFragment.onDialogCloseClick(this.dialog, view);
        break;
      case 9:
        SalesHistoryFragment.onCloseDetailClick(this.dialog, view);
        break;
      case 10:
        SettingsFragment.onUsersDialogCloseClick(this.dialog, view);
        break;
      case 11:
        SettingsFragment.onOpenShiftCancelClick(this.dialog, view);
        break;
      case 12:
        SettingsFragment.onDeleteReportCancelClick(this.dialog, view);
        break;
      case 13:
        SettingsFragment.onShiftSummaryCloseClick(this.dialog, view);
        break;
      case 14:
        SettingsFragment.onChangePasswordCancelClick(this.dialog, view);
        break;
      case 15:
        SettingsFragment.onCloseShiftCancelClick(this.dialog, view);
        break;
      case 16:
        SettingsFragment.onAddUserDialogCancel(this.dialog, view);
        break;
      // Any action of 17 or above reaches the add-user dismiss handler.
      default:
        SettingsFragment.onAddUserDialogDismiss(this.dialog, view);
        break;
    }
  }
}
