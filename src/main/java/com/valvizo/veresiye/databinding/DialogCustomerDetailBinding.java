/*
 * Collects the eleven views of the dialog_customer_detail layout into final fields: seven buttons,
 * the rvHistory RecyclerView and three text views for name, phone and balance. inflate builds the
 * layout and passes its root to bind; bind can also wrap a tree that was inflated some other way.
 * bind looks up each id in a fixed order and constructs the binding only after all of them
 * succeed, so every field of a returned object is non-null. A layout lacking any one of the ids
 * makes bind throw a NullPointerException that names the first missing id, and no binding is
 * created.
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
import androidx.recyclerview.widget.RecyclerView;

import com.valvizo.veresiye.R;

import androidx.viewbinding.ViewBindings;

public final class DialogCustomerDetailBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final Button btnEdit;

    @NonNull
    public final Button btnPaymentCard;

    @NonNull
    public final Button btnPaymentCash;

    @NonNull
    public final Button btnPdfDebt;

    @NonNull
    public final Button btnWhatsapp;

    /**
     * Typed as RecyclerView, so whoever uses this binding must give it an adapter and a layout
     * manager before it shows any rows; the binding sets neither.
     */
    @NonNull
    public final RecyclerView rvHistory;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    /**
     * Private, so instances only come from bind, which passes a found view for each of the eleven
     * parameters.
     */
    private DialogCustomerDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
            @NonNull Button btnDelete, @NonNull Button btnEdit, @NonNull Button btnPaymentCard,
            @NonNull Button btnPaymentCash, @NonNull Button btnPdfDebt, @NonNull Button btnWhatsapp,
            @NonNull RecyclerView rvHistory, @NonNull TextView tvBalance, @NonNull TextView tvName,
            @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.btnPaymentCard = btnPaymentCard;
        this.btnPaymentCash = btnPaymentCash;
        this.btnPdfDebt = btnPdfDebt;
        this.btnWhatsapp = btnWhatsapp;
        this.rvHistory = rvHistory;
        this.tvBalance = tvBalance;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment, so the root gets no layout parameters from a parent
     * and must be added to a container or dialog by the caller.
     */
    @NonNull
    public static DialogCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the root itself; parent only shapes its layout parameters, and
     * addView runs when attachToParent is true, which requires parent to be non-null.
     */
    @NonNull
    public static DialogCustomerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_customer_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomerDetailBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Lookup order is btnClose, btnDelete, btnEdit, btnPaymentCard, btnPaymentCash,
        // btnPdfDebt, btnWhatsapp, rvHistory, tvBalance, tvName, tvPhone. If both btnPdfDebt and
        // tvName are missing, the break at btnPdfDebt fires first and tvName is never checked.
        missingId: {
            id = R.id.btnClose;
            // findChildViewById searches below the root, not the root itself, and returns null
            // when the id is not found.
            Button btnClose = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            Button btnDelete = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btnEdit;
            Button btnEdit = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.btnPaymentCard;
            Button btnPaymentCard = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnPaymentCard == null) {
                break missingId;
            }

            id = R.id.btnPaymentCash;
            Button btnPaymentCash = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnPaymentCash == null) {
                break missingId;
            }

            id = R.id.btnPdfDebt;
            Button btnPdfDebt = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnPdfDebt == null) {
                break missingId;
            }

            id = R.id.btnWhatsapp;
            Button btnWhatsapp = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnWhatsapp == null) {
                break missingId;
            }

            id = R.id.rvHistory;
            // If the view with this id exists but is not a RecyclerView, the cast throws
            // ClassCastException rather than taking the missing-id path.
            RecyclerView rvHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvHistory == null) {
                break missingId;
            }

            id = R.id.tvBalance;
            TextView tvBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            TextView tvPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new DialogCustomerDetailBinding((LinearLayout) rootView, btnClose, btnDelete, btnEdit, btnPaymentCard, btnPaymentCash, btnPdfDebt, btnWhatsapp, rvHistory, tvBalance, tvName, tvPhone);
        }
        // Only a break reaches this line, so id is the value set just before the failed lookup and
        // getResourceName reports that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
