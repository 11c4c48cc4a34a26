/*
 * Binds the dialog_add_stock layout to a quantity input, a title, a current-stock label and
 * confirm and cancel buttons. Both inflate overloads finish in bind, which resolves the five
 * children below the root and either builds an instance with all of them or throws a
 * NullPointerException naming the first absent id.
 */
package com.valvizo.veresiye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvizo.veresiye.R;

import androidx.viewbinding.ViewBindings;

public final class DialogAddStockBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Bound as an EditText; bind casts the found view, so the layout must declare this id with an
   * EditText or subclass.
   */
  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final TextView tvCurrentStock;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances arise only in bind, after every argument passed a null check.
   */
  private DialogAddStockBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull EditText etQuantity, @NonNull TextView tvCurrentStock,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etQuantity = etQuantity;
    this.tvCurrentStock = tvCurrentStock;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; because attach is false here, the
    // inflated root, not parent, is what bind gets.
    View root = inflater.inflate(R.layout.dialog_add_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddStockBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Checked order is btnCancel, btnConfirm, etQuantity, tvCurrentStock, tvTitle; a tree missing
    // only tvCurrentStock passes three lookups and breaks at the fourth.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etQuantity;
      EditText etQuantity = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.tvCurrentStock;
      TextView tvCurrentStock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStock == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAddStockBinding((LinearLayout) rootView, btnCancel, btnConfirm, etQuantity,
          tvCurrentStock, tvTitle);
    }
    // Resources turn the failing id into its full name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
