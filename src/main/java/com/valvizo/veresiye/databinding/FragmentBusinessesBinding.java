/*
 * Binds the views of the fragment_businesses layout, a LinearLayout root holding an add button and
 * a RecyclerView, to final typed fields. Both inflate overloads create the hierarchy and pass it
 * to bind, which can also be called directly on a view inflated elsewhere. The private constructor
 * only stores what bind found, so each field is set once and never changes.
 */
package com.valvizo.veresiye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valvizo.veresiye.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentBusinessesBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final RecyclerView rvBusinesses;

  private FragmentBusinessesBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull RecyclerView rvBusinesses) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.rvBusinesses = rvBusinesses;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root carries no layout params from a
    // container, and the caller must add getRoot() to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given; the parent only supplies layout params
    // for the root, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_businesses, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.rvBusinesses;
      RecyclerView rvBusinesses = ViewBindings.findChildViewById(rootView, id);
      if (rvBusinesses == null) {
        break missingId;
      }

      return new FragmentBusinessesBinding((LinearLayout) rootView, btnAdd, rvBusinesses);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
