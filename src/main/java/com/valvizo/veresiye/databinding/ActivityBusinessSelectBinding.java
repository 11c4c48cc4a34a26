/*
 * Binds the activity_business_select layout to typed references for its continue button and
 * business-code field. Both inflate overloads end in bind, which finds each required child and
 * throws if one is absent, so a returned instance always has both fields set.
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

public final class ActivityBusinessSelectBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText etBusinessCode;

  private ActivityBusinessSelectBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinue, @NonNull EditText etBusinessCode) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etBusinessCode = etBusinessCode;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params for that container, while false keeps it
    // detached so bind receives the layout root rather than the parent; attaching happens next
    // only on request.
    View root = inflater.inflate(R.layout.activity_business_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etBusinessCode;
      EditText etBusinessCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etBusinessCode == null) {
        break missingId;
      }

      return new ActivityBusinessSelectBinding((LinearLayout) rootView, btnContinue,
          etBusinessCode);
    }
    // getResourceName turns the int id into a readable name of the form package:id/etBusinessCode,
    // so the exception names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
