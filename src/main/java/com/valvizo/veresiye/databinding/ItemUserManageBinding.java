/*
 * Gives typed access to the item_user_manage layout, a LinearLayout root with a required Button
 * and three required TextViews. inflate builds the tree without attaching it, attaches it to
 * parent on request, then calls bind. bind looks up the four children in order and either
 * constructs the binding or throws, naming the first ID it could not find.
 */
package com.valvizo.veresiye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvizo.veresiye.R;

import androidx.viewbinding.ViewBindings;

public final class ItemUserManageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvUsername;

  /**
   * Reachable only from bind, after every child lookup succeeded.
   */
  private ItemUserManageBinding(@NonNull LinearLayout rootView, @NonNull Button btnChangePassword,
      @NonNull TextView tvAvatar, @NonNull TextView tvRole, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.tvAvatar = tvAvatar;
    this.tvRole = tvRole;
    this.tvUsername = tvUsername;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_manage, parent, false);
    // parent is @Nullable, but with attachToParent true it is dereferenced, so callers must supply
    // it then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserManageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnChangePassword;
      // Looked up first, so if several views are absent the message names this one.
      Button btnChangePassword = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.tvAvatar;
      TextView tvAvatar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ItemUserManageBinding((LinearLayout) rootView, btnChangePassword, tvAvatar, tvRole,
          tvUsername);
    }
    // id is read after the labeled block ends, so it holds the ID last assigned, the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
