/*
 * Binds the fragment_products layout to final public fields: a LinearLayout root with an add
 * Button, a scan ImageButton, a search EditText, a RecyclerView and a SwipeRefreshLayout. The
 * inflate overloads lead to bind, which resolves the five ids in order and builds the instance
 * only when all are present, so no field is ever null.
 */
package com.valvizo.veresiye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valvizo.veresiye.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentProductsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddProduct;

  @NonNull
  public final ImageButton btnScanSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentProductsBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddProduct,
      @NonNull ImageButton btnScanSearch, @NonNull EditText etSearch,
      @NonNull RecyclerView rvProducts, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.btnAddProduct = btnAddProduct;
    this.btnScanSearch = btnScanSearch;
    this.etSearch = etSearch;
    this.rvProducts = rvProducts;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the caller places getRoot() in a container
    // afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params; attachToRoot stays false, and attaching is
    // left to the next lines.
    View root = inflater.inflate(R.layout.fragment_products, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    // The order is btnAddProduct, btnScanSearch, etSearch, rvProducts, swipeRefresh; with
    // btnScanSearch and rvProducts both absent, only btnScanSearch is named.
    missingId: {
      id = R.id.btnAddProduct;
      Button btnAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProduct == null) {
        break missingId;
      }

      id = R.id.btnScanSearch;
      ImageButton btnScanSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnScanSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and the arguments follow the constructor's
      // parameter order, one per found view.
      return new FragmentProductsBinding((LinearLayout) rootView, btnAddProduct, btnScanSearch,
          etSearch, rvProducts, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
