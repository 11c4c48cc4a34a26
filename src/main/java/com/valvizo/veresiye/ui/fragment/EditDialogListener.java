package com.valvizo.veresiye.ui.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.valvizo.veresiye.data.model.Customer;
import com.valvizo.veresiye.data.model.User;

import callback.DialogCallback;

// Save-button listener shared by two dialogs; the meaning of the Object fields depends on action.
public final class EditDialogListener implements View.OnClickListener {
  /**
   * Action 0 edits a customer transaction; action 1 changes a user password. Field contents swap
   * with the action.
   */
  public final int action;

  public final AlertDialog dialog;

  public final EditText input;

  public final Object secondInput;

  public final Object subject;

  public final String text;

  public final Object user;

  /**
   * Here secondInput holds the fragment and user holds the callback, as cast in case 0.
   */
  public EditDialogListener(EditText editText, CustomersFragment customersFragment, Customer customer, String str, AlertDialog alertDialog, DialogCallback dialogCallback) {
    this.action = 0;
    this.input = editText;
    this.secondInput = customersFragment;
    this.subject = customer;
    this.text = str;
    this.dialog = alertDialog;
    this.user = dialogCallback;
  }

  /**
   * Here subject holds the fragment and secondInput the second edit text, as cast in the default
   * case.
   */
  public EditDialogListener(EditText editText, EditText secondEditText, SettingsFragment settingsFragment, User user, String str, AlertDialog alertDialog) {
    this.action = 1;
    this.input = editText;
    this.secondInput = secondEditText;
    this.subject = settingsFragment;
    this.user = user;
    this.text = str;
    this.dialog = alertDialog;
  }

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0:
        CustomersFragment.onTransactionSaveClick(this.input, (CustomersFragment) this.secondInput, (Customer) this.subject, this.text, this.dialog, (DialogCallback) this.user, view);
        return;
      default:
        SettingsFragment.onChangePasswordSaveClick(this.input, (EditText) this.secondInput, (SettingsFragment) this.subject, (User) this.user, this.text, this.dialog, view);
        return;
    }
  }
}
