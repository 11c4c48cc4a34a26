/*
 * Wraps the receipt product row layout in an object exposing its price, product name and quantity
 * text views. Inflation goes through bind, which resolves the three children by id and builds the
 * instance only when all of them are present.
 */
package com.valvizo.veresiye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvizo.veresiye.R;

import androidx.viewbinding.ViewBindings;

public final class ItemReceiptProductBinding {
    private final LinearLayout rootView;
    public final TextView tvPrice;
    public final TextView tvProductName;
    public final TextView tvQuantity;

    public static ItemReceiptProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the row detached and adds it to parent only when attachToRoot is true; a null
     * parent works only with false.
     */
    public static ItemReceiptProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_receipt_product, parent, false);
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

    private ItemReceiptProductBinding(LinearLayout rootView, TextView tvPrice, TextView tvProductName, TextView tvQuantity) {
        this.rootView = rootView;
        this.tvPrice = tvPrice;
        this.tvProductName = tvProductName;
        this.tvQuantity = tvQuantity;
    }

    /**
     * Lookups run in the order tvPrice, tvProductName, tvQuantity. id starts at the first id and
     * the else branches overwrite it, so after the chain it names the first view found missing;
     * with tvProductName absent, id = id2.
     */
    public static ItemReceiptProductBinding bind(View rootView) {
        int id = R.id.tvPrice;
        TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvPrice != null) {
            int id2 = R.id.tvProductName;
            TextView tvProductName = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (tvProductName != null) {
                int id3 = R.id.tvQuantity;
                TextView tvQuantity = (TextView) ViewBindings.findChildViewById(rootView, id3);
                if (tvQuantity != null) {
                    return new ItemReceiptProductBinding((LinearLayout) rootView, tvPrice, tvProductName, tvQuantity);
                }
                id = id3;
            } else {
                id = id2;
            }
        }
        // The root is cast to LinearLayout only on success, so a missing view is reported before
        // any cast could fail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
