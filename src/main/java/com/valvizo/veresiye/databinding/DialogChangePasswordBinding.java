/*
 * Gathers the five views of the dialog_change_password layout into one immutable object: two
 * buttons, the etNewPassword and etConfirmPassword fields, and the tvTargetUser text view. inflate
 * creates the layout from a LayoutInflater and hands the root to bind; bind can also be used alone
 * on a tree that already exists. bind checks the ids one after another and either returns a
 * complete binding or throws, naming the first id it could not find. The binding holds no other
 * state, so it stays valid as long as the view tree it wraps.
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

import com.valvizo.veresiye.R;

import androidx.viewbinding.ViewBindings;

public final class DialogChangePasswordBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final EditText etConfirmPassword;

    @NonNull
    public final EditText etNewPassword;

    @NonNull
    public final TextView tvTargetUser;

    /**
     * Reachable only from bind, which passes a non-null view for every parameter.
     */
    private DialogChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnSave, @NonNull EditText etConfirmPassword, @NonNull EditText etNewPassword,
            @NonNull TextView tvTargetUser) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.etConfirmPassword = etConfirmPassword;
        this.etNewPassword = etNewPassword;
        this.tvTargetUser = tvTargetUser;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached so that parent only lends its layout parameters; when
     * attachToParent is true the root is then added to parent, so a null parent is only allowed
     * when attachToParent is false.
     */
    @NonNull
    public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChangePasswordBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The lookups run in this order: btnCancel, btnSave, etConfirmPassword, etNewPassword,
        // tvTargetUser. With etNewPassword and tvTargetUser both absent, the break happens at
        // etNewPassword and the message names that id alone.
        missingId: {
            // findChildViewById searches the root's descendants, so an id placed on the root view
            // itself would not be matched here.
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

            id = R.id.etConfirmPassword;
            EditText etConfirmPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etConfirmPassword == null) {
                break missingId;
            }

            id = R.id.etNewPassword;
            EditText etNewPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etNewPassword == null) {
                break missingId;
            }

            id = R.id.tvTargetUser;
            TextView tvTargetUser = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTargetUser == null) {
                break missingId;
            }

            // Casting rootView to LinearLayout throws ClassCastException if the layout's root has
            // another type; each child cast above fails the same way on a mismatch.
            return new DialogChangePasswordBinding((LinearLayout) rootView, btnCancel, btnSave, etConfirmPassword,
                    etNewPassword, tvTargetUser);
        }
        // id still holds the value set just before the lookup that failed, which is how the
        // message can name that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
