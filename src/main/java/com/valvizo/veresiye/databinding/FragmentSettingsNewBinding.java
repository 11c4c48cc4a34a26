/*
 * Gives typed access to a scrolling settings screen with eight card rows and five text views. The
 * cards are for categories, changing business, logout, POS commission, printer, reports, shift and
 * users. The text views show business info, POS commission, printer status, shift status and user
 * info. The root is a ScrollView rather than a LinearLayout. inflate builds the view tree and
 * passes the root to bind, which resolves all thirteen children by id and constructs the binding
 * only if none is missing.
 */
package com.valvizo.veresiye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvizo.veresiye.R;

public final class FragmentSettingsNewBinding implements ViewBinding {
  /**
   * getRoot returns this as a ScrollView, so a caller can use scrolling methods without casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout cardCategories;

  @NonNull
  public final LinearLayout cardChangeBusiness;

  @NonNull
  public final LinearLayout cardLogout;

  @NonNull
  public final LinearLayout cardPosCommission;

  @NonNull
  public final LinearLayout cardPrinter;

  @NonNull
  public final LinearLayout cardReports;

  @NonNull
  public final LinearLayout cardShift;

  @NonNull
  public final LinearLayout cardUsers;

  @NonNull
  public final TextView tvBusinessInfo;

  @NonNull
  public final TextView tvPosCommission;

  @NonNull
  public final TextView tvPrinterStatus;

  @NonNull
  public final TextView tvShiftStatus;

  @NonNull
  public final TextView tvUserInfo;

  /**
   * Private; bind is the only caller, and it passes only views that were found.
   */
  private FragmentSettingsNewBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout cardCategories, @NonNull LinearLayout cardChangeBusiness,
      @NonNull LinearLayout cardLogout, @NonNull LinearLayout cardPosCommission,
      @NonNull LinearLayout cardPrinter, @NonNull LinearLayout cardReports,
      @NonNull LinearLayout cardShift, @NonNull LinearLayout cardUsers,
      @NonNull TextView tvBusinessInfo, @NonNull TextView tvPosCommission,
      @NonNull TextView tvPrinterStatus, @NonNull TextView tvShiftStatus,
      @NonNull TextView tvUserInfo) {
    this.rootView = rootView;
    this.cardCategories = cardCategories;
    this.cardChangeBusiness = cardChangeBusiness;
    this.cardLogout = cardLogout;
    this.cardPosCommission = cardPosCommission;
    this.cardPrinter = cardPrinter;
    this.cardReports = cardReports;
    this.cardShift = cardShift;
    this.cardUsers = cardUsers;
    this.tvBusinessInfo = tvBusinessInfo;
    this.tvPosCommission = tvPosCommission;
    this.tvPrinterStatus = tvPrinterStatus;
    this.tvShiftStatus = tvShiftStatus;
    this.tvUserInfo = tvUserInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so the root's layout params stay unset until it is
   * added to a container.
   */
  @NonNull
  public static FragmentSettingsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ScrollView itself; with true the inflater
    // would return parent, and bind would receive that instead.
    View root = inflater.inflate(R.layout.fragment_settings_new, parent, false);
    // Requires a non-null parent; otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as it is a ScrollView and contains all
   * thirteen ids.
   */
  @NonNull
  public static FragmentSettingsNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Each failed lookup breaks out of this block before the return, leaving id at the child that
    // was not found.
    missingId: {
      id = R.id.cardCategories;
      LinearLayout cardCategories = ViewBindings.findChildViewById(rootView, id);
      if (cardCategories == null) {
        break missingId;
      }

      id = R.id.cardChangeBusiness;
      LinearLayout cardChangeBusiness = ViewBindings.findChildViewById(rootView, id);
      if (cardChangeBusiness == null) {
        break missingId;
      }

      id = R.id.cardLogout;
      LinearLayout cardLogout = ViewBindings.findChildViewById(rootView, id);
      if (cardLogout == null) {
        break missingId;
      }

      id = R.id.cardPosCommission;
      LinearLayout cardPosCommission = ViewBindings.findChildViewById(rootView, id);
      if (cardPosCommission == null) {
        break missingId;
      }

      id = R.id.cardPrinter;
      LinearLayout cardPrinter = ViewBindings.findChildViewById(rootView, id);
      if (cardPrinter == null) {
        break missingId;
      }

      id = R.id.cardReports;
      LinearLayout cardReports = ViewBindings.findChildViewById(rootView, id);
      if (cardReports == null) {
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

      id = R.id.tvBusinessInfo;
      TextView tvBusinessInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessInfo == null) {
        break missingId;
      }

      id = R.id.tvPosCommission;
      TextView tvPosCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvPosCommission == null) {
        break missingId;
      }

      id = R.id.tvPrinterStatus;
      TextView tvPrinterStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterStatus == null) {
        break missingId;
      }

      id = R.id.tvShiftStatus;
      TextView tvShiftStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftStatus == null) {
        break missingId;
      }

      id = R.id.tvUserInfo;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      // The cast needs the root to be a ScrollView; a root of any other type throws
      // ClassCastException here, even with all children present.
      return new FragmentSettingsNewBinding((ScrollView) rootView, cardCategories,
          cardChangeBusiness, cardLogout, cardPosCommission, cardPrinter, cardReports, cardShift,
          cardUsers, tvBusinessInfo, tvPosCommission, tvPrinterStatus, tvShiftStatus, tvUserInfo);
    }
    // For example, if only tvUserInfo is missing, twelve lookups pass, id ends as R.id.tvUserInfo,
    // and the exception message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
