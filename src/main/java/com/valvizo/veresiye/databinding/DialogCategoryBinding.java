/*
 * Binds the dialog_category layout to a small object exposing btnCancel, btnSave and
 * etCategoryName. Either inflate overload creates the layout and delegates to bind, which resolves
 * each id in a fixed order and builds the binding only when all three are present. Callers keep
 * the returned object and use getRoot for the whole tree and the fields for individual views.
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

public final class DialogCategoryBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final EditText etCategoryName;

    /**
     * Only bind calls this, after every view was found, so none of the stored references is ever
     * null.
     */
    private DialogCategoryBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnSave, @NonNull EditText etCategoryName) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.etCategoryName = etCategoryName;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false and then calling addView separately keeps the parent's
     * layout parameters while still returning the inflated root; with attachToParent true a null
     * parent fails at addView.
     */
    @NonNull
    public static DialogCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCategoryBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each failed lookup leaves this block early, skipping the constructor; for example, if
        // btnSave and etCategoryName are both missing, the break at btnSave fires first and only
        // that id is named.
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

            id = R.id.etCategoryName;
            EditText etCategoryName = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etCategoryName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new DialogCategoryBinding((LinearLayout) rootView, btnCancel, btnSave, etCategoryName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
