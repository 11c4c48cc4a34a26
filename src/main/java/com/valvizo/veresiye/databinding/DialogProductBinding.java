/*
 * Gathers the nine views of the dialog_product layout into one object: btnCancel and btnSave, a
 * btnScanBarcode container, four EditText fields (etBarcode, etName, etPrice, etStock), the
 * spinnerCategory Spinner and tvTitle. The inflate overloads create the layout and delegate to
 * bind, which looks up each id in a fixed order and constructs the binding only after all nine are
 * found. If any is missing, bind throws a NullPointerException naming the first missing id. The
 * object keeps only references, so any reads or writes of the fields' text or the spinner's
 * selection happen through it.
 */
package com.valvizo.veresiye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvizo.veresiye.R;

import androidx.viewbinding.ViewBindings;

public final class DialogProductBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSave;

    /**
     * Typed as LinearLayout, not Button, so the layout's element with this id has to be a
     * LinearLayout, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout btnScanBarcode;

    @NonNull
    public final EditText etBarcode;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPrice;

    @NonNull
    public final EditText etStock;

    /**
     * The binding does not give the Spinner an adapter; it holds whatever entries the layout or
     * the caller puts in.
     */
    @NonNull
    public final Spinner spinnerCategory;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only way to construct one, and it does so only with all nine views
     * found.
     */
    private DialogProductBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnSave, @NonNull LinearLayout btnScanBarcode, @NonNull EditText etBarcode,
            @NonNull EditText etName, @NonNull EditText etPrice, @NonNull EditText etStock,
            @NonNull Spinner spinnerCategory, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.btnScanBarcode = btnScanBarcode;
        this.etBarcode = etBarcode;
        this.etName = etName;
        this.etPrice = etPrice;
        this.etStock = etStock;
        this.spinnerCategory = spinnerCategory;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is never attached by the inflater; parent only supplies layout parameters, and
     * attachment happens through addView when attachToParent is true, in which case parent must be
     * non-null.
     */
    @NonNull
    public static DialogProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProductBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Lookups run btnCancel, btnSave, btnScanBarcode, etBarcode, etName, etPrice, etStock,
        // spinnerCategory, tvTitle. If etBarcode and spinnerCategory are both missing, the break
        // at etBarcode fires first and later ids are never checked.
        missingId: {
            id = R.id.btnCancel;
            // findChildViewById searches the root's descendants and returns null when nothing
            // carries the id, which sends control to the error path.
            Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btnScanBarcode;
            LinearLayout btnScanBarcode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnScanBarcode == null) {
                break missingId;
            }

            id = R.id.etBarcode;
            EditText etBarcode = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etBarcode == null) {
                break missingId;
            }

            id = R.id.etName;
            EditText etName = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etPrice;
            EditText etPrice = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etPrice == null) {
                break missingId;
            }

            id = R.id.etStock;
            EditText etStock = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etStock == null) {
                break missingId;
            }

            id = R.id.spinnerCategory;
            Spinner spinnerCategory = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (spinnerCategory == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException; all nine
            // children were already found and cast above.
            return new DialogProductBinding((LinearLayout) rootView, btnCancel, btnSave, btnScanBarcode, etBarcode,
                    etName, etPrice, etStock, spinnerCategory, tvTitle);
        }
        // Only a break reaches here, so id is the first id in lookup order that was not found, and
        // getResourceName turns it into the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
