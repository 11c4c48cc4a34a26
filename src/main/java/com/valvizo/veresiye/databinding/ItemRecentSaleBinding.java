/*
 * Wraps the recent sale row layout in an object exposing its amount, customer name, date, icon and
 * products info text views. Both inflate overloads and direct callers go through bind, which finds
 * the five children by id and hands them to the private constructor; getRoot and getRoot_2 return
 * that same root.
 */
package com.valvizo.veresiye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvizo.veresiye.R;

import androidx.viewbinding.ViewBindings;

public final class ItemRecentSaleBinding {
    private final LinearLayout rootView;
    public final TextView tvAmount;
    public final TextView tvCustomerName;
    public final TextView tvDate;
    public final TextView tvIcon;
    public final TextView tvProductsInfo;

    public static ItemRecentSaleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * inflate is told not to attach, so the row is added to parent, if at all, only by the
     * explicit addView; with attachToRoot true, a null parent fails there.
     */
    public static ItemRecentSaleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_recent_sale, parent, false);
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

    private ItemRecentSaleBinding(LinearLayout rootView, TextView tvAmount, TextView tvCustomerName, TextView tvDate, TextView tvIcon, TextView tvProductsInfo) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvCustomerName = tvCustomerName;
        this.tvDate = tvDate;
        this.tvIcon = tvIcon;
        this.tvProductsInfo = tvProductsInfo;
    }

    /**
     * Lookups are nested, so each runs only after the previous view was found, and the first null
     * result decides the error. Each else branch copies its level's id into id: a missing tvDate
     * sets id = id3, and tvIcon and tvProductsInfo are skipped.
     */
    public static ItemRecentSaleBinding bind(View rootView) {
        int id = R.id.tvAmount;
        TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvAmount != null) {
            int id2 = R.id.tvCustomerName;
            TextView tvCustomerName = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (tvCustomerName != null) {
                int id3 = R.id.tvDate;
                TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id3);
                if (tvDate != null) {
                    int id4 = R.id.tvIcon;
                    TextView tvIcon = (TextView) ViewBindings.findChildViewById(rootView, id4);
                    if (tvIcon != null) {
                        int id5 = R.id.tvProductsInfo;
                        TextView tvProductsInfo = (TextView) ViewBindings.findChildViewById(rootView, id5);
                        if (tvProductsInfo != null) {
                            // The cast to LinearLayout happens only here, after all five views
                            // were found.
                            return new ItemRecentSaleBinding((LinearLayout) rootView, tvAmount, tvCustomerName, tvDate, tvIcon, tvProductsInfo);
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
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
