/*
 * Binds the fragment_dashboard_new layout: fourteen TextViews, one LinearLayout and one
 * RecyclerView found under a NestedScrollView root. Either inflate overload inflates the layout
 * and calls bind, which resolves the ids in a fixed order and, only when none is absent, passes
 * them all to the private constructor. The fields are final and set only there, and getRoot hands
 * back the same root view bind was given, so one instance describes one inflated hierarchy.
 */
package com.valvizo.veresiye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.valvizo.veresiye.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of fragment_dashboard_new under a NestedScrollView root. All sixteen are
 * required, so each public field is non-null after bind.
 */
public final class FragmentDashboardNewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnAllTransactions;

  @NonNull
  public final LinearLayout cardLowStock;

  @NonNull
  public final RecyclerView rvRecentActivities;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvCardSales;

  @NonNull
  public final TextView tvCashSales;

  @NonNull
  public final TextView tvCreditPayments;

  @NonNull
  public final TextView tvCreditSales;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGrossSales;

  @NonNull
  public final TextView tvLowStock;

  @NonNull
  public final TextView tvPosRate;

  @NonNull
  public final TextView tvShiftStatus;

  @NonNull
  public final TextView tvTotalCreditBalance;

  @NonNull
  public final TextView tvTotalCustomers;

  @NonNull
  public final TextView tvTotalProducts;

  /**
   * Called from bind alone, after every argument has been found. The arguments are positional and
   * fourteen share the TextView type, so a swapped pair still compiles yet wires the wrong views.
   */
  private FragmentDashboardNewBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnAllTransactions, @NonNull LinearLayout cardLowStock,
      @NonNull RecyclerView rvRecentActivities, @NonNull TextView tvBusinessName,
      @NonNull TextView tvCardSales, @NonNull TextView tvCashSales,
      @NonNull TextView tvCreditPayments, @NonNull TextView tvCreditSales, @NonNull TextView tvDate,
      @NonNull TextView tvGrossSales, @NonNull TextView tvLowStock, @NonNull TextView tvPosRate,
      @NonNull TextView tvShiftStatus, @NonNull TextView tvTotalCreditBalance,
      @NonNull TextView tvTotalCustomers, @NonNull TextView tvTotalProducts) {
    this.rootView = rootView;
    this.btnAllTransactions = btnAllTransactions;
    this.cardLowStock = cardLowStock;
    this.rvRecentActivities = rvRecentActivities;
    this.tvBusinessName = tvBusinessName;
    this.tvCardSales = tvCardSales;
    this.tvCashSales = tvCashSales;
    this.tvCreditPayments = tvCreditPayments;
    this.tvCreditSales = tvCreditSales;
    this.tvDate = tvDate;
    this.tvGrossSales = tvGrossSales;
    this.tvLowStock = tvLowStock;
    this.tvPosRate = tvPosRate;
    this.tvShiftStatus = tvShiftStatus;
    this.tvTotalCreditBalance = tvTotalCreditBalance;
    this.tvTotalCustomers = tvTotalCustomers;
    this.tvTotalProducts = tvTotalProducts;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), leaving the root unattached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag; the parent, when given, only supplies layout
    // params, and attachment is done on the following lines.
    View root = inflater.inflate(R.layout.fragment_dashboard_new, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    // Ids are checked from btnAllTransactions to tvTotalProducts. With tvPosRate and tvShiftStatus
    // both missing, the break comes at tvPosRate, so tvShiftStatus is reported only after
    // tvPosRate is restored.
    missingId: {
      id = R.id.btnAllTransactions;
      TextView btnAllTransactions = ViewBindings.findChildViewById(rootView, id);
      if (btnAllTransactions == null) {
        break missingId;
      }

      id = R.id.cardLowStock;
      LinearLayout cardLowStock = ViewBindings.findChildViewById(rootView, id);
      if (cardLowStock == null) {
        break missingId;
      }

      id = R.id.rvRecentActivities;
      RecyclerView rvRecentActivities = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentActivities == null) {
        break missingId;
      }

      id = R.id.tvBusinessName;
      TextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tvCardSales;
      TextView tvCardSales = ViewBindings.findChildViewById(rootView, id);
      if (tvCardSales == null) {
        break missingId;
      }

      id = R.id.tvCashSales;
      TextView tvCashSales = ViewBindings.findChildViewById(rootView, id);
      if (tvCashSales == null) {
        break missingId;
      }

      id = R.id.tvCreditPayments;
      TextView tvCreditPayments = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditPayments == null) {
        break missingId;
      }

      id = R.id.tvCreditSales;
      TextView tvCreditSales = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditSales == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGrossSales;
      TextView tvGrossSales = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossSales == null) {
        break missingId;
      }

      id = R.id.tvLowStock;
      TextView tvLowStock = ViewBindings.findChildViewById(rootView, id);
      if (tvLowStock == null) {
        break missingId;
      }

      id = R.id.tvPosRate;
      TextView tvPosRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPosRate == null) {
        break missingId;
      }

      id = R.id.tvShiftStatus;
      TextView tvShiftStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftStatus == null) {
        break missingId;
      }

      id = R.id.tvTotalCreditBalance;
      TextView tvTotalCreditBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCreditBalance == null) {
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

      // The NestedScrollView cast runs only once all sixteen lookups have succeeded. A root of
      // another type throws ClassCastException here.
      return new FragmentDashboardNewBinding((NestedScrollView) rootView, btnAllTransactions,
          cardLowStock, rvRecentActivities, tvBusinessName, tvCardSales, tvCashSales,
          tvCreditPayments, tvCreditSales, tvDate, tvGrossSales, tvLowStock, tvPosRate,
          tvShiftStatus, tvTotalCreditBalance, tvTotalCustomers, tvTotalProducts);
    }
    // getResourceName turns the int id back into its full name, so a missing tvDate yields a
    // message ending in :id/tvDate rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets either a fully populated binding or this exception, never an instance with
    // some views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
