/*
 * Wraps the low-stock row layout in an object exposing its add-stock button and its barcode,
 * product name and stock text views. Both inflate overloads pass the new row to bind, which checks
 * that all four children exist before the private constructor keeps them; getRoot and getRoot_2
 * both return the stored root.
 */
package com.valvizo.veresiye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvizo.veresiye.R;

import androidx.viewbinding.ViewBindings;

public final class ItemLowStockBinding {
    public final Button btnAddStock;
    private final LinearLayout rootView;
    public final TextView tvBarcode;
    public final TextView tvProductName;
    public final TextView tvStock;

    public static ItemLowStockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToRoot false, parent may be null and the caller adds the returned root itself;
     * with true, parent must be non-null for addView.
     */
    public static ItemLowStockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_low_stock, parent, false);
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

    private ItemLowStockBinding(LinearLayout rootView, Button btnAddStock, TextView tvBarcode, TextView tvProductName, TextView tvStock) {
        this.rootView = rootView;
        this.btnAddStock = btnAddStock;
        this.tvBarcode = tvBarcode;
        this.tvProductName = tvProductName;
        this.tvStock = tvStock;
    }

    /**
     * btnAddStock must be a Button and the others TextViews, since each lookup result is cast. The
     * first null lookup ends the chain and its else branch stores that id, so a missing tvBarcode
     * gives id = id2.
     */
    public static ItemLowStockBinding bind(View rootView) {
        int id = R.id.btnAddStock;
        Button btnAddStock = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnAddStock != null) {
            int id2 = R.id.tvBarcode;
            TextView tvBarcode = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (tvBarcode != null) {
                int id3 = R.id.tvProductName;
                TextView tvProductName = (TextView) ViewBindings.findChildViewById(rootView, id3);
                if (tvProductName != null) {
                    int id4 = R.id.tvStock;
                    TextView tvStock = (TextView) ViewBindings.findChildViewById(rootView, id4);
                    if (tvStock != null) {
                        return new ItemLowStockBinding((LinearLayout) rootView, btnAddStock, tvBarcode, tvProductName, tvStock);
                    }
                    id = id4;
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // Reaching here means one child was null, and its id selects the name shown in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
