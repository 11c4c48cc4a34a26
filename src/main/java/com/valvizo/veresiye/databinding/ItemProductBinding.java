/*
 * Wraps the product row layout in an object exposing its barcode, category, name, price and stock
 * text views. inflate creates the row and delegates to bind, which resolves all five children by
 * id in a nested chain before the private constructor stores them, so an instance exists only when
 * every view was found. getRoot exposes the root as a View and getRoot_2 as a LinearLayout.
 */
package com.valvizo.veresiye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvizo.veresiye.R;

import androidx.viewbinding.ViewBindings;

public final class ItemProductBinding {
    private final LinearLayout rootView;
    public final TextView tvProductBarcode;
    public final TextView tvProductCategory;
    public final TextView tvProductName;
    public final TextView tvProductPrice;
    public final TextView tvProductStock;

    public static ItemProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false keeps the parent's layout parameters on the row without
     * adding it; the explicit addView then runs only when the caller asks, which requires a
     * non-null parent.
     */
    public static ItemProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_product, parent, false);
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

    private ItemProductBinding(LinearLayout rootView, TextView tvProductBarcode, TextView tvProductCategory, TextView tvProductName, TextView tvProductPrice, TextView tvProductStock) {
        this.rootView = rootView;
        this.tvProductBarcode = tvProductBarcode;
        this.tvProductCategory = tvProductCategory;
        this.tvProductName = tvProductName;
        this.tvProductPrice = tvProductPrice;
        this.tvProductStock = tvProductStock;
    }

    /**
     * Five lookups run in the order barcode, category, name, price, stock, each nested inside the
     * success of the one before. On a null result, the branch at that depth writes the matching id
     * into id; a missing tvProductPrice, for instance, sets id = id4, and tvProductStock is never
     * looked up.
     */
    public static ItemProductBinding bind(View rootView) {
        int id = R.id.tvProductBarcode;
        TextView tvProductBarcode = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvProductBarcode != null) {
            int id2 = R.id.tvProductCategory;
            TextView tvProductCategory = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (tvProductCategory != null) {
                int id3 = R.id.tvProductName;
                TextView tvProductName = (TextView) ViewBindings.findChildViewById(rootView, id3);
                if (tvProductName != null) {
                    int id4 = R.id.tvProductPrice;
                    TextView tvProductPrice = (TextView) ViewBindings.findChildViewById(rootView, id4);
                    if (tvProductPrice != null) {
                        int id5 = R.id.tvProductStock;
                        TextView tvProductStock = (TextView) ViewBindings.findChildViewById(rootView, id5);
                        if (tvProductStock != null) {
                            return new ItemProductBinding((LinearLayout) rootView, tvProductBarcode, tvProductCategory, tvProductName, tvProductPrice, tvProductStock);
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
        // The resource name of id becomes part of the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
