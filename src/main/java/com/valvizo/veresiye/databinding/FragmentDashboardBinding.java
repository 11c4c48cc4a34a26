/*
 * Binds the fragment_dashboard layout, a ScrollView root with twelve required children: four
 * LinearLayout cards, a RecyclerView and seven TextViews. Either inflate overload inflates the
 * hierarchy and hands it to bind. bind looks the ids up one at a time, stops at the first one
 * absent, and calls the private constructor only when all twelve are found. An instance therefore
 * exists only with every public field non-null, and getRoot returns the same ScrollView that bind
 * received.
 */
package com.valvizo.veresiye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valvizo.veresiye.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentDashboardBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout cardLowStock;

  @NonNull
  public final LinearLayout cardQuickCustomer;

  @NonNull
  public final LinearLayout cardQuickProduct;

  @NonNull
  public final LinearLayout cardQuickSale;

  @NonNull
  public final RecyclerView rvRecentSales;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLowStock;

  @NonNull
  public final TextView tvTodayRevenue;

  @NonNull
  public final TextView tvTodaySales;

  @NonNull
  public final TextView tvTotalCredit;

  @NonNull
  public final TextView tvTotalCustomers;

  @NonNull
  public final TextView tvTotalProducts;

  /**
   * Only bind calls this, and only after every argument has been checked against null; the
   * constructor itself checks nothing.
   */
  private FragmentDashboardBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout cardLowStock, @NonNull LinearLayout cardQuickCustomer,
      @NonNull LinearLayout cardQuickProduct, @NonNull LinearLayout cardQuickSale,
      @NonNull RecyclerView rvRecentSales, @NonNull TextView tvDate, @NonNull TextView tvLowStock,
      @NonNull TextView tvTodayRevenue, @NonNull TextView tvTodaySales,
      @NonNull TextView tvTotalCredit, @NonNull TextView tvTotalCustomers,
      @NonNull TextView tvTotalProducts) {
    this.rootView = rootView;
    this.cardLowStock = cardLowStock;
    this.cardQuickCustomer = cardQuickCustomer;
    this.cardQuickProduct = cardQuickProduct;
    this.cardQuickSale = cardQuickSale;
    this.rvRecentSales = rvRecentSales;
    this.tvDate = tvDate;
    this.tvLowStock = tvLowStock;
    this.tvTodayRevenue = tvTodayRevenue;
    this.tvTodaySales = tvTodaySales;
    this.tvTotalCredit = tvTotalCredit;
    this.tvTotalCustomers = tvTotalCustomers;
    this.tvTotalProducts = tvTotalProducts;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container supplies layout params and nothing is
    // attached, so the caller adds getRoot() to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at this point; a non-null parent only shapes the root's layout
    // params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent; otherwise this
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    // The twelve lookups run from cardLowStock to tvTotalProducts. If tvDate and tvTotalCredit are
    // both missing, the break happens at tvDate, so the exception names tvDate, and tvTotalCredit
    // goes unreported until tvDate is restored.
    missingId: {
      id = R.id.cardLowStock;
      LinearLayout cardLowStock = ViewBindings.findChildViewById(rootView, id);
      if (cardLowStock == null) {
        break missingId;
      }

      id = R.id.cardQuickCustomer;
      LinearLayout cardQuickCustomer = ViewBindings.findChildViewById(rootView, id);
      if (cardQuickCustomer == null) {
        break missingId;
      }

      id = R.id.cardQuickProduct;
      LinearLayout cardQuickProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardQuickProduct == null) {
        break missingId;
      }

      id = R.id.cardQuickSale;
      LinearLayout cardQuickSale = ViewBindings.findChildViewById(rootView, id);
      if (cardQuickSale == null) {
        break missingId;
      }

      id = R.id.rvRecentSales;
      RecyclerView rvRecentSales = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentSales == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLowStock;
      TextView tvLowStock = ViewBindings.findChildViewById(rootView, id);
      if (tvLowStock == null) {
        break missingId;
      }

      id = R.id.tvTodayRevenue;
      TextView tvTodayRevenue = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayRevenue == null) {
        break missingId;
      }

      id = R.id.tvTodaySales;
      TextView tvTodaySales = ViewBindings.findChildViewById(rootView, id);
      if (tvTodaySales == null) {
        break missingId;
      }

      id = R.id.tvTotalCredit;
      TextView tvTotalCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCredit == null) {
        break missingId;
      }

      id = R.id.tvTotalCustomers;
      TextView tvTotalCustomers = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCustomers == null) {
        break missingId;
      }

      id = R.id.tvTotalProducts;
      TextView tvTotalProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProducts == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; seven of them are TextViews, so
      // swapping two of those still compiles but binds the wrong views to the fields.
      return new FragmentDashboardBinding((ScrollView) rootView, cardLowStock, cardQuickCustomer,
          cardQuickProduct, cardQuickSale, rvRecentSales, tvDate, tvLowStock, tvTodayRevenue,
          tvTodaySales, tvTotalCredit, tvTotalCustomers, tvTotalProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the prefix and the resource name, for example
    // one ending in :id/tvTotalCredit when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
