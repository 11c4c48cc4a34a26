/*
 * Gives typed access to the new-sale screen: the cash, card and credit buttons, the scan,
 * product-picker and clear-cart buttons, the barcode and discount inputs, and the cart list. It
 * also holds the rows and text views for discount, POS commission, subtotal and total. Inflation
 * and binding are split: inflate builds the view tree, and bind resolves all fifteen child views
 * by id, in field order. Only then is a single instance with final fields created. Callers that
 * already hold an inflated root can call bind directly.
 */
package com.valvizo.veresiye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvizo.veresiye.R;

public final class FragmentSalesNewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows ViewBinding's View return type to LinearLayout, so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCard;

  @NonNull
  public final Button btnCash;

  @NonNull
  public final ImageButton btnClearCart;

  @NonNull
  public final Button btnCredit;

  @NonNull
  public final ImageButton btnScan;

  @NonNull
  public final ImageButton btnSelectProduct;

  @NonNull
  public final EditText etBarcode;

  @NonNull
  public final EditText etDiscount;

  @NonNull
  public final LinearLayout layoutDiscount;

  @NonNull
  public final LinearLayout layoutPosCommission;

  @NonNull
  public final RecyclerView rvCart;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvPosCommission;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvTotal;

  private FragmentSalesNewBinding(@NonNull LinearLayout rootView, @NonNull Button btnCard,
      @NonNull Button btnCash, @NonNull ImageButton btnClearCart, @NonNull Button btnCredit,
      @NonNull ImageButton btnScan, @NonNull ImageButton btnSelectProduct,
      @NonNull EditText etBarcode, @NonNull EditText etDiscount,
      @NonNull LinearLayout layoutDiscount, @NonNull LinearLayout layoutPosCommission,
      @NonNull RecyclerView rvCart, @NonNull TextView tvDiscountAmount,
      @NonNull TextView tvPosCommission, @NonNull TextView tvSubtotal, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnCard = btnCard;
    this.btnCash = btnCash;
    this.btnClearCart = btnClearCart;
    this.btnCredit = btnCredit;
    this.btnScan = btnScan;
    this.btnSelectProduct = btnSelectProduct;
    this.etBarcode = etBarcode;
    this.etDiscount = etDiscount;
    this.layoutDiscount = layoutDiscount;
    this.layoutPosCommission = layoutPosCommission;
    this.rvCart = rvCart;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvPosCommission = tvPosCommission;
    this.tvSubtotal = tvSubtotal;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater creates no layout params for the root, so the view carries
   * none until some container adds it.
   */
  @NonNull
  public static FragmentSalesNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; passing true would
    // return parent, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.fragment_sales_new, parent, false);
    // parent must be non-null here; a null parent with attachToParent true fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains all fifteen ids, whether it came from inflate or from
   * elsewhere.
   */
  @NonNull
  public static FragmentSalesNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Breaking out of this labeled block bypasses the return, so control reaches the throw only
    // when a lookup failed, and id then names that lookup.
    missingId: {
      id = R.id.btnCard;
      Button btnCard = ViewBindings.findChildViewById(rootView, id);
      if (btnCard == null) {
        break missingId;
      }

      id = R.id.btnCash;
      Button btnCash = ViewBindings.findChildViewById(rootView, id);
      if (btnCash == null) {
        break missingId;
      }

      id = R.id.btnClearCart;
      ImageButton btnClearCart = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCart == null) {
        break missingId;
      }

      id = R.id.btnCredit;
      Button btnCredit = ViewBindings.findChildViewById(rootView, id);
      if (btnCredit == null) {
        break missingId;
      }

      id = R.id.btnScan;
      ImageButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnSelectProduct;
      ImageButton btnSelectProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectProduct == null) {
        break missingId;
      }

      id = R.id.etBarcode;
      EditText etBarcode = ViewBindings.findChildViewById(rootView, id);
      if (etBarcode == null) {
        break missingId;
      }

      id = R.id.etDiscount;
      EditText etDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.layoutDiscount;
      LinearLayout layoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscount == null) {
        break missingId;
      }

      id = R.id.layoutPosCommission;
      LinearLayout layoutPosCommission = ViewBindings.findChildViewById(rootView, id);
      if (layoutPosCommission == null) {
        break missingId;
      }

      id = R.id.rvCart;
      RecyclerView rvCart = ViewBindings.findChildViewById(rootView, id);
      if (rvCart == null) {
        break missingId;
      }

      id = R.id.tvDiscountAmount;
      TextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tvPosCommission;
      TextView tvPosCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvPosCommission == null) {
        break missingId;
      }

      id = R.id.tvSubtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // rootView is cast here, so the layout's top element has to be a LinearLayout.
      return new FragmentSalesNewBinding((LinearLayout) rootView, btnCard, btnCash, btnClearCart,
          btnCredit, btnScan, btnSelectProduct, etBarcode, etDiscount, layoutDiscount,
          layoutPosCommission, rvCart, tvDiscountAmount, tvPosCommission, tvSubtotal, tvTotal);
    }
    // getResourceName turns the int id back into a readable name; for example, if tvTotal is
    // missing after fourteen successful lookups, the message ends with its id/tvTotal name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
