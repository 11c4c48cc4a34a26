/*
 * Holds typed references to the settings screen's seven tappable card rows, plus two text views
 * for the current API and the shift status. The cards cover API settings, cash and credit sales,
 * categories, shift, users and logout. An instance comes either from inflate, which builds the
 * layout and delegates to bind, or from bind called on an existing root. bind checks all nine ids
 * before the constructor runs, so a partly bound object cannot exist.
 */
package com.valvizo.veresiye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvizo.veresiye.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as a LinearLayout, which is the type the layout's root must
   * have.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardApiSettings;

  @NonNull
  public final LinearLayout cardCashSales;

  @NonNull
  public final LinearLayout cardCategories;

  @NonNull
  public final LinearLayout cardCreditSales;

  @NonNull
  public final LinearLayout cardLogout;

  @NonNull
  public final LinearLayout cardShift;

  @NonNull
  public final LinearLayout cardUsers;

  @NonNull
  public final TextView tvCurrentApi;

  @NonNull
  public final TextView tvShiftStatus;

  /**
   * Reached only from bind, once every lookup has succeeded.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardApiSettings, @NonNull LinearLayout cardCashSales,
      @NonNull LinearLayout cardCategories, @NonNull LinearLayout cardCreditSales,
      @NonNull LinearLayout cardLogout, @NonNull LinearLayout cardShift,
      @NonNull LinearLayout cardUsers, @NonNull TextView tvCurrentApi,
      @NonNull TextView tvShiftStatus) {
    this.rootView = rootView;
    this.cardApiSettings = cardApiSettings;
    this.cardCashSales = cardCashSales;
    this.cardCategories = cardCategories;
    this.cardCreditSales = cardCreditSales;
    this.cardLogout = cardLogout;
    this.cardShift = cardShift;
    this.cardUsers = cardUsers;
    this.tvCurrentApi = tvCurrentApi;
    this.tvShiftStatus = tvShiftStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the returned root has no layout params until some
   * container adds it.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root, not parent, so bind receives the view
    // it expects.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // When this is true, parent is dereferenced, so a null parent raises NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Lookups run in field order and stop at the first null; the break leaves id set to that
    // child's id for the error path.
    missingId: {
      id = R.id.cardApiSettings;
      LinearLayout cardApiSettings = ViewBindings.findChildViewById(rootView, id);
      if (cardApiSettings == null) {
        break missingId;
      }

      id = R.id.cardCashSales;
      LinearLayout cardCashSales = ViewBindings.findChildViewById(rootView, id);
      if (cardCashSales == null) {
        break missingId;
      }

      id = R.id.cardCategories;
      LinearLayout cardCategories = ViewBindings.findChildViewById(rootView, id);
      if (cardCategories == null) {
        break missingId;
      }

      id = R.id.cardCreditSales;
      LinearLayout cardCreditSales = ViewBindings.findChildViewById(rootView, id);
      if (cardCreditSales == null) {
        break missingId;
      }

      id = R.id.cardLogout;
      LinearLayout cardLogout = ViewBindings.findChildViewById(rootView, id);
      if (cardLogout == null) {
        break missingId;
      }

      id = R.id.cardShift;
      LinearLayout cardShift = ViewBindings.findChildViewById(rootView, id);
      if (cardShift == null) {
        break missingId;
      }

      id = R.id.cardUsers;
      LinearLayout cardUsers = ViewBindings.findChildViewById(rootView, id);
      if (cardUsers == null) {
        break missingId;
      }

      id = R.id.tvCurrentApi;
      TextView tvCurrentApi = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentApi == null) {
        break missingId;
      }

      id = R.id.tvShiftStatus;
      TextView tvShiftStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftStatus == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException, even when all
      // nine children exist.
      return new FragmentSettingsBinding((LinearLayout) rootView, cardApiSettings, cardCashSales,
          cardCategories, cardCreditSales, cardLogout, cardShift, cardUsers, tvCurrentApi,
          tvShiftStatus);
    }
    // If, say, cardLogout is the first absent view, the first four lookups pass, id is
    // R.id.cardLogout, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
