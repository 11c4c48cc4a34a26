package com.valvizo.veresiye.ui.fragment;

import android.view.View;

// Click listener for the products screen; action selects the handler.
public final class ProductsClickListener implements View.OnClickListener {
  public final int action;

  public final ProductsFragment fragment;

  /**
   * Action 0 adds a product; any other value starts barcode scanning.
   */
  public ProductsClickListener(ProductsFragment productsFragment, int action) {
    this.action = action;
    this.fragment = productsFragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0:
        ProductsFragment.onAddProductClick(this.fragment, view);
        break;
      default:
        ProductsFragment.onScanBarcodeClick(this.fragment, view);
        break;
    }
  }
}
