package com.valvizo.veresiye.ui.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valvizo.veresiye.data.model.Customer;
import com.valvizo.veresiye.data.model.Product;

import callback.DialogCallback;

// Save-button listener shared by several dialogs; the meaning of the Object fields depends on action.
public final class DialogSaveListener implements View.OnClickListener {
  /**
   * Fields are reused by position, so their names do not match their contents in every action.
   */
  public final int action;

  public final AlertDialog dialog;

  public final Object fragment;

  public final Object input;

  public final EditText nameInput;

  public final Object priceInput;

  /**
   * Action 0: the fragment is stored in input and the third edit text in fragment, matching the
   * casts in onClick.
   */
  public DialogSaveListener(EditText nameInput, BusinessesFragment businessesFragment, EditText priceInput, EditText otherInput, AlertDialog dialog) {
    this.action = 0;
    this.nameInput = nameInput;
    this.input = businessesFragment;
    this.priceInput = priceInput;
    this.fragment = otherInput;
    this.dialog = dialog;
  }

  public DialogSaveListener(EditText nameInput, CustomersFragment customersFragment, Customer customer, EditText priceInput, AlertDialog dialog) {
    this.action = 1;
    this.nameInput = nameInput;
    this.fragment = customersFragment;
    this.input = customer;
    this.priceInput = priceInput;
    this.dialog = dialog;
  }

  /**
   * Caller must pair action with matching types: 2 expects DashboardFragment, Product,
   * DialogCallback; others expect Button, SettingsFragment, TextView.
   */
  public DialogSaveListener(EditText editText, Object priceInput, Object fragment, AlertDialog alertDialog, Object input, int action) {
    this.action = action;
    this.nameInput = editText;
    this.priceInput = priceInput;
    this.fragment = fragment;
    this.dialog = alertDialog;
    this.input = input;
  }

  @Override
  public final void onClick(View view) {
    // Values 0 and 1 are fixed by the dedicated constructors; only the general one chooses 2 or
    // above.
    switch (this.action) {
      case 0:
        BusinessesFragment.onSaveBusinessClick(this.nameInput, (BusinessesFragment) this.input, (EditText) this.priceInput, (EditText) this.fragment, this.dialog, view);
        break;
      case 1:
        CustomersFragment.onEditCustomerSaveClick(this.nameInput, (CustomersFragment) this.fragment, (Customer) this.input, (EditText) this.priceInput, this.dialog, view);
        break;
      case 2:
        DashboardFragment.onSaleConfirmClick(this.nameInput, (DashboardFragment) this.priceInput, (Product) this.fragment, this.dialog, (DialogCallback) this.input, view);
        break;
      default:
        SettingsFragment.onOpenShiftConfirmed(this.nameInput, (Button) this.priceInput, (SettingsFragment) this.fragment, this.dialog, (TextView) this.input, view);
        break;
    }
  }
}
