package com.valvizo.veresiye.ui.fragment;

import android.view.View;

// Click listener for the dashboard screen; action selects the handler.
public final class DashboardClickListener implements View.OnClickListener {
  public final int action;

  public final DashboardFragment fragment;

  /**
   * Action 0 starts a new sale; every other value opens the full list.
   */
  public DashboardClickListener(DashboardFragment dashboardFragment, int action) {
    this.action = action;
    this.fragment = dashboardFragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0:
        DashboardFragment.onNewSaleClick(this.fragment, view);
        break;
      default:
        DashboardFragment.onViewAllClick(this.fragment, view);
        break;
    }
  }
}
