/*
 * Wraps the history row layout in an object exposing its amount, date, icon and type text views.
 * The inflate overloads, and any caller holding a row that is already inflated, all end in bind,
 * which resolves the four children by id before the private constructor stores them alongside the
 * root LinearLayout.
 */
package com.valvizo.veresiye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvizo.veresiye.R;

import androidx.viewbinding.ViewBindings;

public final class ItemHistoryBinding {
    private final LinearLayout rootView;
    public final TextView tvAmount;
    public final TextView tvDate;
    public final TextView tvIcon;
    public final TextView tvType;

    public static ItemHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout parameters even when the row is not attached; addView runs only when
     * attachToRoot is true, which then needs a non-null parent.
     */
    public static ItemHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_history, parent, false);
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

    private ItemHistoryBinding(LinearLayout rootView, TextView tvAmount, TextView tvDate, TextView tvIcon, TextView tvType) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
        this.tvIcon = tvIcon;
        this.tvType = tvType;
    }

    /**
     * Each nested lookup runs only if the previous one succeeded, and its else branch records that
     * lookup's id; for example, with tvIcon missing, id becomes id3 and tvType is never searched.
     */
    public static ItemHistoryBinding bind(View rootView) {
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
                        return new ItemHistoryBinding((LinearLayout) rootView, tvAmount, tvDate, tvIcon, tvType);
                    }
                    id = id4;
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // Turns the recorded id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
