/*
 * Wraps the three views of the dialog_delete_report layout, btnCancel, btnDelete and the
 * etPassword field, in one immutable object. inflate creates the layout and calls bind, which
 * resolves each id in turn and returns a binding only when all are present; otherwise it throws,
 * naming the first missing id. getRoot gives back the LinearLayout the lookups started from.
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

public final class DialogDeleteReportBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final EditText etPassword;

    private DialogDeleteReportBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnDelete, @NonNull EditText etPassword) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
        this.etPassword = etPassword;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeleteReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the root itself; parent only provides layout parameters, and
     * attachment is a separate addView call made when attachToParent is true, so parent must then
     * be non-null.
     */
    @NonNull
    public static DialogDeleteReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_delete_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeleteReportBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Checks run as btnCancel, btnDelete, etPassword; with btnDelete and etPassword both
        // absent, the break at btnDelete ends the block and etPassword is never looked up.
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            Button btnDelete = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.etPassword;
            EditText etPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a LinearLayout.
            return new DialogDeleteReportBinding((LinearLayout) rootView, btnCancel, btnDelete, etPassword);
        }
        // The message names the id whose lookup just failed, as a full package:id/name string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
