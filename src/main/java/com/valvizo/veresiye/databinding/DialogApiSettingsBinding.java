/*
 * Keeps typed references to the views of the dialog_api_settings layout. The inflate overloads
 * build that layout and pass its root to bind, which finds btnCancel, btnSave and etApiUrl once
 * and stores them in final fields, so callers read them without searching the tree again. If any
 * of the three ids is absent, bind throws rather than returning a partly filled object.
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

public final class DialogApiSettingsBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final EditText etApiUrl;

    private DialogApiSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnSave, @NonNull EditText etApiUrl) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.etApiUrl = etApiUrl;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogApiSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so parent only supplies layout parameters; the
     * root is added by hand afterwards, which means parent must be non-null whenever
     * attachToParent is true.
     */
    @NonNull
    public static DialogApiSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_api_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogApiSettingsBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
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

            id = R.id.etApiUrl;
            EditText etApiUrl = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etApiUrl == null) {
                break missingId;
            }

            return new DialogApiSettingsBinding((LinearLayout) rootView, btnCancel, btnSave, etApiUrl);
        }
        // Reached only through a break, with id still holding the first lookup that returned null;
        // getResourceName turns it into a package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
