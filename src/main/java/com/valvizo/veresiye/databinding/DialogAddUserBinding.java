/*
 * Binds the dialog_add_user layout to save and cancel buttons, four text inputs for full name,
 * username, password and its confirmation, and a role Spinner. Each inflate overload inflates the
 * layout and passes the root to bind. bind finds the seven children in a fixed order and throws a
 * NullPointerException naming the first missing id, so a returned instance never holds a null
 * field.
 */
package com.valvizo.veresiye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvizo.veresiye.R;

import androidx.viewbinding.ViewBindings;

public final class DialogAddUserBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etFullName;

  /**
   * etPassword and etPasswordConfirm are separate views; this class binds both but compares
   * nothing between them.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordConfirm;

  @NonNull
  public final EditText etUsername;

  /**
   * Bound as a Spinner; its entries are not set here.
   */
  @NonNull
  public final Spinner spinnerRole;

  private DialogAddUserBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull EditText etFullName, @NonNull EditText etPassword,
      @NonNull EditText etPasswordConfirm, @NonNull EditText etUsername,
      @NonNull Spinner spinnerRole) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etFullName = etFullName;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.etUsername = etUsername;
    this.spinnerRole = spinnerRole;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the inflater has no container to build the root's layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddUserBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // With etFullName and spinnerRole both absent, the break comes at the third lookup and the
    // message names etFullName; spinnerRole is never searched.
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

      id = R.id.etFullName;
      EditText etFullName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordConfirm;
      EditText etPasswordConfirm = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.etUsername;
      EditText etUsername = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.spinnerRole;
      Spinner spinnerRole = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerRole == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout at the top of dialog_add_user; otherwise
      // ClassCastException is thrown here even though every child was found.
      return new DialogAddUserBinding((LinearLayout) rootView, btnCancel, btnSave, etFullName,
          etPassword, etPasswordConfirm, etUsername, spinnerRole);
    }
    // Only a break reaches here, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
