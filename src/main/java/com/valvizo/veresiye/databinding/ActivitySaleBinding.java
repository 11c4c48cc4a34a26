/*
 * Binds the activity_sale layout to two action buttons and two text views for the chosen customer
 * and the total amount. Calls flow one way: inflate creates the tree, bind looks up the four
 * children under the root, and only a fully resolved tree yields an instance, so its public fields
 * are never null.
 */
package com.valvizo.veresiye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvizo.veresiye.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySaleBinding {
  /**
   * Private and final, so the root stays the one the four children were found under.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCompleteSale;

  @NonNull
  public final Button btnCreditSale;

  @NonNull
  public final TextView tvSelectedCustomer;

  @NonNull
  public final TextView tvTotalAmount;

  private ActivitySaleBinding(@NonNull LinearLayout rootView, @NonNull Button btnCompleteSale,
      @NonNull Button btnCreditSale, @NonNull TextView tvSelectedCustomer,
      @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.btnCompleteSale = btnCompleteSale;
    this.btnCreditSale = btnCreditSale;
    this.tvSelectedCustomer = tvSelectedCustomer;
    this.tvTotalAmount = tvTotalAmount;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the null parent never reaches
    // addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Each lookup overwrites id before searching, so a break leaves it at the view that failed;
    // the children are checked in the order btnCompleteSale, btnCreditSale, tvSelectedCustomer,
    // tvTotalAmount.
    missingId: {
      id = R.id.btnCompleteSale;
      Button btnCompleteSale = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteSale == null) {
        break missingId;
      }

      id = R.id.btnCreditSale;
      Button btnCreditSale = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCreditSale == null) {
        break missingId;
      }

      id = R.id.tvSelectedCustomer;
      TextView tvSelectedCustomer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCustomer == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      return new ActivitySaleBinding((LinearLayout) rootView, btnCompleteSale, btnCreditSale,
          tvSelectedCustomer, tvTotalAmount);
    }
    // For example, a layout lacking tvTotalAmount reaches here with id set to R.id.tvTotalAmount
    // and throws with its resource name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
