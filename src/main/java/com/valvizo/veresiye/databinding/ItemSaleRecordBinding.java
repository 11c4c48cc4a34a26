/*
 * Wraps the item_sale_record layout in one object with a typed field per view. Its root is a
 * LinearLayout holding six required TextViews. Both inflate overloads build the view tree and pass
 * its root to bind. bind resolves each child by ID before the private constructor stores them, so
 * callers get either a fully populated binding or an exception naming the missing view.
 */
package com.valvizo.veresiye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvizo.veresiye.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSaleRecordBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvTotal;

  private ItemSaleRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCustomer,
      @NonNull TextView tvDateTime, @NonNull TextView tvOrderNo, @NonNull TextView tvPaymentType,
      @NonNull TextView tvProductCount, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.tvCustomer = tvCustomer;
    this.tvDateTime = tvDateTime;
    this.tvOrderNo = tvOrderNo;
    this.tvPaymentType = tvPaymentType;
    this.tvProductCount = tvProductCount;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaleRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent, which is
    // what bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_sale_record, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, as the final cast requires, and must contain all six IDs.
   */
  @NonNull
  public static ItemSaleRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvCustomer;
      TextView tvCustomer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvPaymentType;
      TextView tvPaymentType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tvProductCount;
      TextView tvProductCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new ItemSaleRecordBinding((LinearLayout) rootView, tvCustomer, tvDateTime, tvOrderNo,
          tvPaymentType, tvProductCount, tvTotal);
    }
    // id still holds the ID of the lookup that failed; if, say, tvPaymentType is absent, the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
