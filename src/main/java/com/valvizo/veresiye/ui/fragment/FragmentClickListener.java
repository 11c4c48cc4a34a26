package com.valvizo.veresiye.ui.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

// Click listener shared by several fragments; action selects the handler and the fragment type.
public final class FragmentClickListener implements View.OnClickListener {
  public final int action;

  public final Fragment fragment;

  /**
   * The fragment must be of the type its action casts to: 0 businesses, 1 customers, any other
   * sales history.
   */
  public FragmentClickListener(Fragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0:
        BusinessesFragment.onAddBusinessClick((BusinessesFragment) this.fragment, view);
        break;
      case 1:
        CustomersFragment.onAddCustomerClick((CustomersFragment) this.fragment, view);
        break;
      default:
        SalesHistoryFragment.onBackClick((SalesHistoryFragment) this.fragment, view);
        break;
    }
  }
}
