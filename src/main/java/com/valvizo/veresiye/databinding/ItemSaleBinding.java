/*
 * Wraps the sale row layout in an object exposing five text views, among them btnDelete, which is
 * typed as a TextView. The inflate overloads pass the new row to bind, which resolves the children
 * by id and gives them to the private constructor together with the root LinearLayout.
 */
package com.valvizo.veresiye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvizo.veresiye.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSaleBinding {
    public final TextView btnDelete;
    public final TextView tvAmount;
    public final TextView tvCustomer;
    public final TextView tvDate;
    public final TextView tvIcon;
    private final LinearLayout rootView;

    public static ItemSaleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The row is inflated detached and added to parent only if attachToRoot is true, which then
     * needs a non-null parent.
     */
    public static ItemSaleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_sale, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    public View getRoot() {
        return getRoot_2();
    }

    public LinearLayout getRoot_2() {
        return this.rootView;
    }

    private ItemSaleBinding(LinearLayout rootView, TextView btnDelete, TextView tvAmount, TextView tvCustomer, TextView tvDate, TextView tvIcon) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.tvAmount = tvAmount;
        this.tvCustomer = tvCustomer;
        this.tvDate = tvDate;
        this.tvIcon = tvIcon;
    }

    /**
     * btnDelete is looked up first, then tvAmount, tvCustomer, tvDate and tvIcon. The first lookup
     * that returns null stops the chain and its else branch stores its id; if tvCustomer is
     * missing, id = id3 and the message names that resource.
     */
    public static ItemSaleBinding bind(View rootView) {
        int id = R.id.btnDelete;
        TextView btnDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (btnDelete != null) {
            int id2 = R.id.tvAmount;
            TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (tvAmount != null) {
                int id3 = R.id.tvCustomer;
                TextView tvCustomer = (TextView) ViewBindings.findChildViewById(rootView, id3);
                if (tvCustomer != null) {
                    int id4 = R.id.tvDate;
                    TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id4);
                    if (tvDate != null) {
                        int id5 = R.id.tvIcon;
                        TextView tvIcon = (TextView) ViewBindings.findChildViewById(rootView, id5);
                        if (tvIcon != null) {
                            return new ItemSaleBinding((LinearLayout) rootView, btnDelete, tvAmount, tvCustomer, tvDate, tvIcon);
                        }
                        id = id5;
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // Reached only after a null lookup; getResourceName converts the stored int id into a
        // readable name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
