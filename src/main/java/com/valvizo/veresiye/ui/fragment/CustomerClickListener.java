package com.valvizo.veresiye.ui.fragment;

import android.view.View;

import com.valvizo.veresiye.data.model.Customer;

// Click listener for a customer entry; action selects the handler.
public final class CustomerClickListener implements View.OnClickListener {
  public final int action;

  public final Customer customer;

  public final CustomersFragment fragment;

  /**
   * Action 0 opens the customer, 1 its actions; any other value goes to the adapter item handler.
   */
  public CustomerClickListener(CustomersFragment customersFragment, Customer customer, int action) {
    this.action = action;
    this.fragment = customersFragment;
    this.customer = customer;
  }

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0:
        CustomersFragment.onCustomerClick(this.fragment, this.customer, view);
        break;
      case 1:
        CustomersFragment.onCustomerActionClick(this.fragment, this.customer, view);
        break;
      default:
        CustomersFragment.CustomerAdapter.onItemClick(this.fragment, this.customer, view);
        break;
    }
  }
}
