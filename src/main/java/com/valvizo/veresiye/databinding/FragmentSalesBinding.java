/*
 * Binds the fragment_sales layout, a LinearLayout root with eight required children, to final
 * public fields: two Buttons, two LinearLayouts, two TextViews, an EditText and a RecyclerView.
 * The inflate overloads hand the inflated root to bind, which resolves each id in turn. bind calls
 * the private constructor only when all eight exist, so every field is non-null.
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
import androidx.recyclerview.widget.RecyclerView;

import com.valvizo.veresiye.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSalesBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCash;

  /**
   * Declared as TextView, not Button; a Button here would still bind, since Button extends
   * TextView.
   */
  @NonNull
  public final TextView btnClearCart;

  @NonNull
  public final Button btnCredit;

  /**
   * This field and btnSelectProduct are bound as LinearLayout containers, so listeners attach to
   * the container itself, not to a widget inside it.
   */
  @NonNull
  public final LinearLayout btnScan;

  @NonNull
  public final LinearLayout btnSelectProduct;

  @NonNull
  public final EditText etBarcode;

  @NonNull
  public final RecyclerView rvCart;

  @NonNull
  public final TextView tvTotal;

  /**
   * Only bind calls this. The parameters are positional, and btnCash and btnCredit share the
   * Button type, so swapping them compiles but wires the wrong buttons.
   */
  private FragmentSalesBinding(@NonNull LinearLayout rootView, @NonNull Button btnCash,
      @NonNull TextView btnClearCart, @NonNull Button btnCredit, @NonNull LinearLayout btnScan,
      @NonNull LinearLayout btnSelectProduct, @NonNull EditText etBarcode,
      @NonNull RecyclerView rvCart, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnCash = btnCash;
    this.btnClearCart = btnClearCart;
    this.btnCredit = btnCredit;
    this.btnScan = btnScan;
    this.btnSelectProduct = btnSelectProduct;
    this.etBarcode = etBarcode;
    this.rvCart = rvCart;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; a given parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_sales, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    // Lookups go from btnCash to tvTotal; with etBarcode and tvTotal both absent, the exception
    // names etBarcode only.
    missingId: {
      id = R.id.btnCash;
      Button btnCash = ViewBindings.findChildViewById(rootView, id);
      if (btnCash == null) {
        break missingId;
      }

      id = R.id.btnClearCart;
      TextView btnClearCart = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCart == null) {
        break missingId;
      }

      id = R.id.btnCredit;
      Button btnCredit = ViewBindings.findChildViewById(rootView, id);
      if (btnCredit == null) {
        break missingId;
      }

      id = R.id.btnScan;
      LinearLayout btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnSelectProduct;
      LinearLayout btnSelectProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectProduct == null) {
        break missingId;
      }

      id = R.id.etBarcode;
      EditText etBarcode = ViewBindings.findChildViewById(rootView, id);
      if (etBarcode == null) {
        break missingId;
      }

      id = R.id.rvCart;
      RecyclerView rvCart = ViewBindings.findChildViewById(rootView, id);
      if (rvCart == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new FragmentSalesBinding((LinearLayout) rootView, btnCash, btnClearCart, btnCredit,
          btnScan, btnSelectProduct, etBarcode, rvCart, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets a complete binding or this exception, never a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
