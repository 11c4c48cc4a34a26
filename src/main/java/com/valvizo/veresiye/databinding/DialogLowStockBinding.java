/*
 * Binds the dialog_low_stock layout to a btnClose button and an rvLowStock RecyclerView. The
 * inflate overloads build the layout and hand the root to bind, which finds both views or throws a
 * NullPointerException naming the first missing id. The returned object only holds these
 * references plus the root, which getRoot returns.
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

public final class DialogLowStockBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnClose;

    /**
     * The binding does not set an adapter or layout manager on this RecyclerView, so the caller
     * has to before any items appear.
     */
    @NonNull
    public final RecyclerView rvLowStock;

    private DialogLowStockBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
            @NonNull RecyclerView rvLowStock) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.rvLowStock = rvLowStock;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLowStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself; parent only sets the root's layout parameters, and
     * addView on parent follows when attachToParent is true, which then requires a non-null
     * parent.
     */
    @NonNull
    public static DialogLowStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_low_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLowStockBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // btnClose is looked up before rvLowStock, so if both are missing only btnClose is named
        // in the exception.
        missingId: {
            id = R.id.btnClose;
            Button btnClose = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.rvLowStock;
            RecyclerView rvLowStock = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvLowStock == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout; otherwise this cast throws
            // ClassCastException.
            return new DialogLowStockBinding((LinearLayout) rootView, btnClose, rvLowStock);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
