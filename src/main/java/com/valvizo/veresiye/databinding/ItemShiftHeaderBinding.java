/*
 * Binds the item_shift_header layout: a LinearLayout root with one required ImageView and four
 * required TextViews, each exposed as a public final field. inflate creates the tree and delegates
 * to bind. bind resolves the children in a fixed order and calls the private constructor only once
 * all five are found; otherwise it throws with the missing view's resource name.
 */
package com.valvizo.veresiye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvizo.veresiye.R;

import androidx.viewbinding.ViewBindings;

public final class ItemShiftHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final TextView tvSaleCount;

  @NonNull
  public final TextView tvShiftDate;

  @NonNull
  public final TextView tvShiftInfo;

  @NonNull
  public final TextView tvShiftTotal;

  private ItemShiftHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExpand,
      @NonNull TextView tvSaleCount, @NonNull TextView tvShiftDate, @NonNull TextView tvShiftInfo,
      @NonNull TextView tvShiftTotal) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.tvSaleCount = tvSaleCount;
    this.tvShiftDate = tvShiftDate;
    this.tvShiftInfo = tvShiftInfo;
    this.tvShiftTotal = tvShiftTotal;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns this layout's root; attaching is done by hand
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shift_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivExpand;
      // A view with this ID that is not an ImageView makes the cast throw ClassCastException
      // instead of reaching the missing-view path.
      ImageView ivExpand = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.tvSaleCount;
      TextView tvSaleCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSaleCount == null) {
        break missingId;
      }

      id = R.id.tvShiftDate;
      TextView tvShiftDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShiftDate == null) {
        break missingId;
      }

      id = R.id.tvShiftInfo;
      TextView tvShiftInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShiftInfo == null) {
        break missingId;
      }

      id = R.id.tvShiftTotal;
      TextView tvShiftTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShiftTotal == null) {
        break missingId;
      }

      // rootView is cast here, so passing a non-LinearLayout fails only after all five children
      // were found.
      return new ItemShiftHeaderBinding((LinearLayout) rootView, ivExpand, tvSaleCount, tvShiftDate,
          tvShiftInfo, tvShiftTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
