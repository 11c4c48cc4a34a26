/*
 * Binds the fragment_customers layout, a LinearLayout root with an add button, a search EditText,
 * a RecyclerView and a SwipeRefreshLayout, to final public fields. Either inflate overload builds
 * the hierarchy and calls bind, which resolves each id and passes the four views to the private
 * constructor. No instance exists unless every view was found, so callers never see a null field.
 */
package com.valvizo.veresiye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valvizo.veresiye.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentCustomersBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddCustomer;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvCustomers;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentCustomersBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddCustomer,
      @NonNull EditText etSearch, @NonNull RecyclerView rvCustomers,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.btnAddCustomer = btnAddCustomer;
    this.etSearch = etSearch;
    this.rvCustomers = rvCustomers;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups run in field order: if both etSearch and swipeRefresh are absent, id still holds
      // etSearch's value at the break, so only etSearch is named.
      id = R.id.btnAddCustomer;
      Button btnAddCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCustomer == null) {
        break missingId;
      }

      id = R.id.etSearch;
      // The match is assigned as an EditText, so a view with this id of another class throws
      // ClassCastException here instead of reaching the field.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvCustomers;
      RecyclerView rvCustomers = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomers == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The LinearLayout cast is what lets getRoot return that type; a root of another class
      // throws ClassCastException even when all four children are present.
      return new FragmentCustomersBinding((LinearLayout) rootView, btnAddCustomer, etSearch,
          rvCustomers, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With swipeRefresh missing, the message is the fixed prefix followed by its full resource
    // name, ending in :id/swipeRefresh.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
