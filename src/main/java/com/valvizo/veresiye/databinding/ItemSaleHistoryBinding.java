/*
 * Wraps the sale history row layout in an object exposing its amount, date, icon and type text
 * views. The inflate overloads hand the new row to bind, which resolves the four children by id
 * before the private constructor stores them with the root; bind also works on a row inflated by
 * other code.
 */
package com.valvizo.veresiye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvizo.veresiye.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSaleHistoryBinding {
    private final LinearLayout rootView;
    public final TextView tvAmount;
    public final TextView tvDate;
    public final TextView tvIcon;
    public final TextView tvType;

    public static ItemSaleHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * addView runs only when attachToRoot is true, so the returned binding's root is attached
     * exactly when the caller asked; that case needs a non-null parent.
     */
    public static ItemSaleHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_sale_history, parent, false);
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

    private ItemSaleHistoryBinding(LinearLayout rootView, TextView tvAmount, TextView tvDate, TextView tvIcon, TextView tvType) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
        this.tvIcon = tvIcon;
        this.tvType = tvType;
    }

    /**
     * Lookups run in the order tvAmount, tvDate, tvIcon, tvType, each nested in the success of the
     * one before; the else branches put the failing lookup's id into id, so a missing tvType gives
     * id = id4.
     */
    public static ItemSaleHistoryBinding bind(View rootView) {
        int id = R.id.tvAmount;
        TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvAmount != null) {
            int id2 = R.id.tvDate;
            TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (tvDate != null) {
                int id3 = R.id.tvIcon;
                TextView tvIcon = (TextView) ViewBindings.findChildViewById(rootView, id3);
                if (tvIcon != null) {
                    int id4 = R.id.tvType;
                    TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id4);
                    if (tvType != null) {
                        return new ItemSaleHistoryBinding((LinearLayout) rootView, tvAmount, tvDate, tvIcon, tvType);
                    }
                    id = id4;
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // The exception is thrown instead of a null binding being returned, so callers never get a
        // partly bound row.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
