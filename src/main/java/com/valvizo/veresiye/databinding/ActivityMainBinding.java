/*
 * Binds the activity_main layout to a header title, a FrameLayout container and a Material
 * BottomNavigationView. Both inflate overloads pass the inflated root to bind, which rejects the
 * tree with a NullPointerException naming the first absent child.
 */
package com.valvizo.veresiye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvizo.veresiye.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id bottom_navigation, the only id in this layout written with an underscore;
   * the field name is its camelCase form.
   */
  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Exposed as a FrameLayout; bind casts to that type, so the layout must declare this id as a
   * FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView tvHeaderTitle;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout fragmentContainer,
      @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.fragmentContainer = fragmentContainer;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that, with attachToParent false, the caller gets a view it
    // can add itself; with true, it is added to parent right after.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation =
          (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, bottomNavigation, fragmentContainer,
          tvHeaderTitle);
    }
    // Reached only by a break, so id is the last id assigned, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
