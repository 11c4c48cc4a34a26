package com.valvizo.veresiye.ui.fragment;

import androidx.fragment.app.Fragment;

import java.util.Map;

import refresh.RefreshListener;
import result.ResultCallback;
import result.ResultData;

// Result and refresh callback shared by several fragments; action selects the handler.
public final class FragmentCallback implements RefreshListener, ResultCallback {
  public final int action;

  public final Fragment fragment;

  /**
   * onResult and onRefresh read action differently: result 1 means sales, refresh 0 means
   * customers; other values go to the defaults.
   */
  public FragmentCallback(Fragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void onResult(Object result) {
    switch (this.action) {
      case 1:
        SalesFragment.handleResult((SalesFragment) this.fragment, (ResultData) result);
        break;
      // Default expects the result to be a Map of permission outcomes and the fragment to be a
      // SettingsFragment.
      default:
        SettingsFragment.onBluetoothPermissionResult((SettingsFragment) this.fragment, (Map) result);
        break;
    }
  }

  @Override
  public final void onRefresh() {
    switch (this.action) {
      case 0:
        CustomersFragment.refreshCustomers((CustomersFragment) this.fragment);
        break;
      default:
        SalesHistoryFragment.refreshSales((SalesHistoryFragment) this.fragment);
        break;
    }
  }
}
