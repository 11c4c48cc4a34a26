/*
 * Binds the dialog_add_customer layout to a save button, a cancel button and name and phone inputs
 * for a new customer. The inflate overloads create the tree and bind resolves its four children,
 * throwing a NullPointerException with the id's resource name when any is absent, so a returned
 * instance has every field set.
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

import com.valvizo.veresiye.R;

import androidx.viewbinding.ViewBindings;

public final class DialogAddCustomerBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The id name btnCancel is also used by other dialog layouts; lookups search only under this
   * binding's root, so the same id in another tree does not interfere.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSaveCustomer;

  @NonNull
  public final EditText etNewCustomerName;

  @NonNull
  public final EditText etNewCustomerPhone;

  private DialogAddCustomerBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSaveCustomer, @NonNull EditText etNewCustomerName,
      @NonNull EditText etNewCustomerPhone) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSaveCustomer = btnSaveCustomer;
    this.etNewCustomerName = etNewCustomerName;
    this.etNewCustomerPhone = etNewCustomerPhone;
  }

  /**
   * Returns the LinearLayout passed to bind, the top of the inflated tree that holds all four
   * bound views.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCustomerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // If the view tree lacks etNewCustomerName, the lookups of btnCancel and btnSaveCustomer
    // succeed, the third returns null, and the break leaves id at R.id.etNewCustomerName.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSaveCustomer;
      Button btnSaveCustomer = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSaveCustomer == null) {
        break missingId;
      }

      id = R.id.etNewCustomerName;
      EditText etNewCustomerName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etNewCustomerName == null) {
        break missingId;
      }

      id = R.id.etNewCustomerPhone;
      EditText etNewCustomerPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etNewCustomerPhone == null) {
        break missingId;
      }

      return new DialogAddCustomerBinding((LinearLayout) rootView, btnCancel, btnSaveCustomer,
          etNewCustomerName, etNewCustomerPhone);
    }
    // Resolving the name uses the Resources of the root's context; the resulting string follows
    // the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
