package com.valvizo.veresiye.ui.fragment;

import refresh.RefreshListener;
import result.ResultCallback;
import result.ResultData;

/**
 * Single-purpose callback: results must be ResultData, and refresh always reloads products.
 */
public final class ProductsCallback implements RefreshListener, ResultCallback {
  public final ProductsFragment fragment;

  public ProductsCallback(ProductsFragment productsFragment) {
    this.fragment = productsFragment;
  }

  @Override
  public final void onResult(Object result) {
    ProductsFragment.handleResult(this.fragment, (ResultData) result);
  }

  @Override
  public final void onRefresh() {
    ProductsFragment.refreshProducts(this.fragment);
  }
}
