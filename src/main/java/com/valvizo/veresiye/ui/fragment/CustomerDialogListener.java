package com.valvizo.veresiye.ui.fragment;

import android.app.AlertDialog;
import android.view.View;

import com.valvizo.veresiye.data.model.Customer;

// Click listener for customer dialog actions; action selects the handler.
public final class CustomerDialogListener implements View.OnClickListener {
  /**
   * Actions: 0 add debt, 1 add payment, 2 edit, 3 or other delete.
   */
  public final int action;

  public final Customer customer;

  public final AlertDialog dialog;

  public final CustomersFragment fragment;

  /**
   * Fixed to action 2; the constructor is chosen by argument order rather than by number.
   */
  public CustomerDialogListener(AlertDialog alertDialog, CustomersFragment customersFragment, Customer customer) {
    this.action = 2;
    this.dialog = alertDialog;
    this.fragment = customersFragment;
    this.customer = customer;
  }

  public CustomerDialogListener(Customer customer, CustomersFragment customersFragment, AlertDialog alertDialog, int action) {
    this.action = action;
    this.customer = customer;
    this.fragment = customersFragment;
    this.dialog = alertDialog;
  }

  /**
   * Fixed to action 3, which reaches the delete handler through default.
   */
  public CustomerDialogListener(CustomersFragment customersFragment, Customer customer, AlertDialog alertDialog) {
    this.action = 3;
    this.fragment = customersFragment;
    this.customer = customer;
    this.dialog = alertDialog;
  }

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0:
        CustomersFragment.onAddDebtClick(this.dialog, this.fragment, this.customer, view);
        break;
      case 1:
        CustomersFragment.onAddPaymentClick(this.dialog, this.fragment, this.customer, view);
        break;
      case 2:
        CustomersFragment.onEditCustomerClick(this.dialog, this.fragment, this.customer, view);
        break;
      default:
        CustomersFragment.onDeleteCustomerClick(this.dialog, this.fragment, this.customer, view);
        break;
    }
  }
}
