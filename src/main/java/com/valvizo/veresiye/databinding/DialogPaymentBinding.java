/*
 * Gives typed access to the dialog_payment layout's views: btnCancel, btnConfirm, the etAmount
 * field and two text views, tvCurrentBalance and tvTitle. inflate turns the layout into a view
 * tree and calls bind, which resolves each id in a fixed order and builds the object only after
 * all five are found. Callers keep the returned binding, show getRoot, and work with the fields
 * directly; if the layout is missing any id, bind throws a NullPointerException naming the first
 * missing one.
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

public final class DialogPaymentBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final EditText etAmount;

    @NonNull
    public final TextView tvCurrentBalance;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so every instance comes out of bind with all five views already found.
     */
    private DialogPaymentBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnConfirm, @NonNull EditText etAmount, @NonNull TextView tvCurrentBalance,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.etAmount = etAmount;
        this.tvCurrentBalance = tvCurrentBalance;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToRoot false lets the inflater size the root from the parent's
     * layout parameters without attaching it; attachment follows through addView only when
     * attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPaymentBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Lookup order is btnCancel, btnConfirm, etAmount, tvCurrentBalance, tvTitle; if etAmount
        // and tvTitle are both missing, the break at etAmount ends the search and tvTitle is never
        // looked up.
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.etAmount;
            // If a view with this id exists but is not an EditText, this cast throws
            // ClassCastException instead of reaching the missing-id message.
            EditText etAmount = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.tvCurrentBalance;
            TextView tvCurrentBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentBalance == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root has to be a LinearLayout, or this cast throws ClassCastException.
            return new DialogPaymentBinding((LinearLayout) rootView, btnCancel, btnConfirm, etAmount,
                    tvCurrentBalance, tvTitle);
        }
        // id still holds the value of the lookup that broke out, so getResourceName returns that
        // view's full package:id/name string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
