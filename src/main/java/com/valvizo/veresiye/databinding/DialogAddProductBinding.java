/*
 * Binds the dialog_add_product layout to eight views: save and cancel buttons, a barcode scan
 * ImageButton, four text inputs for barcode, name, price and stock, and a category Spinner. Either
 * inflate overload inflates the layout and passes its root to bind. bind resolves the eight
 * children one after another and builds an instance only when none is missing; otherwise it
 * throws, naming the first absent id.
 */
package com.valvizo.veresiye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvizo.veresiye.R;

import androidx.viewbinding.ViewBindings;

public final class DialogAddProductBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  /**
   * An ImageButton rather than a Button, so bind casts to that type and the layout must use
   * ImageButton or a subclass for this id.
   */
  @NonNull
  public final ImageButton btnScanBarcode;

  @NonNull
  public final EditText etProductBarcode;

  @NonNull
  public final EditText etProductName;

  @NonNull
  public final EditText etProductPrice;

  @NonNull
  public final EditText etProductStock;

  /**
   * The Spinner is only bound here; its entries and selection listener are not set by this class.
   */
  @NonNull
  public final Spinner spinnerCategory;

  private DialogAddProductBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull ImageButton btnScanBarcode,
      @NonNull EditText etProductBarcode, @NonNull EditText etProductName,
      @NonNull EditText etProductPrice, @NonNull EditText etProductStock,
      @NonNull Spinner spinnerCategory) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.btnScanBarcode = btnScanBarcode;
    this.etProductBarcode = etProductBarcode;
    this.etProductName = etProductName;
    this.etProductPrice = etProductPrice;
    this.etProductStock = etProductStock;
    this.spinnerCategory = spinnerCategory;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is nullable, but attachToParent true calls parent.addView, so true is only usable with
   * a non-null parent.
   */
  @NonNull
  public static DialogAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddProductBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The order runs from btnCancel through spinnerCategory; with both etProductPrice and
    // spinnerCategory missing, the break happens at etProductPrice and the message names it.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnScanBarcode;
      ImageButton btnScanBarcode = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnScanBarcode == null) {
        break missingId;
      }

      id = R.id.etProductBarcode;
      EditText etProductBarcode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etProductBarcode == null) {
        break missingId;
      }

      id = R.id.etProductName;
      EditText etProductName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etProductName == null) {
        break missingId;
      }

      id = R.id.etProductPrice;
      EditText etProductPrice = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etProductPrice == null) {
        break missingId;
      }

      id = R.id.etProductStock;
      EditText etProductStock = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etProductStock == null) {
        break missingId;
      }

      id = R.id.spinnerCategory;
      Spinner spinnerCategory = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategory == null) {
        break missingId;
      }

      // All eight lookups passed; the constructor takes them in the same order as the fields are
      // declared.
      return new DialogAddProductBinding((LinearLayout) rootView, btnCancel, btnSave,
          btnScanBarcode, etProductBarcode, etProductName, etProductPrice, etProductStock,
          spinnerCategory);
    }
    // Uses the last value written to id, which is the id of the lookup that just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
