/*
 * Wraps the customer row layout in an object exposing its avatar, balance, name and phone text
 * views. Inflating goes through bind, which resolves the four children by id before the private
 * constructor stores them, so a built instance never holds a null view. getRoot returns the root
 * as a plain View and getRoot_2 returns it as the LinearLayout it was cast to.
 */
package com.valvizo.veresiye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvizo.veresiye.R;

import androidx.viewbinding.ViewBindings;

public final class ItemCustomerBinding {
    private final LinearLayout rootView;
    public final TextView tvAvatar;
    public final TextView tvCustomerBalance;
    public final TextView tvCustomerName;
    public final TextView tvCustomerPhone;

    public static ItemCustomerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to inflate and calling addView afterwards leaves the attach decision to this
     * method; a null parent with attachToRoot true fails at addView.
     */
    public static ItemCustomerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_customer, parent, false);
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

    private ItemCustomerBinding(LinearLayout rootView, TextView tvAvatar, TextView tvCustomerBalance, TextView tvCustomerName, TextView tvCustomerPhone) {
        this.rootView = rootView;
        this.tvAvatar = tvAvatar;
        this.tvCustomerBalance = tvCustomerBalance;
        this.tvCustomerName = tvCustomerName;
        this.tvCustomerPhone = tvCustomerPhone;
    }

    /**
     * Lookups run in the order tvAvatar, tvCustomerBalance, tvCustomerName, tvCustomerPhone. When
     * one is null, id is left at, or set to, that lookup's id: a missing tvCustomerBalance gives
     * id = id2.
     */
    public static ItemCustomerBinding bind(View rootView) {
        int id = R.id.tvAvatar;
        TextView tvAvatar = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvAvatar != null) {
            int id2 = R.id.tvCustomerBalance;
            TextView tvCustomerBalance = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (tvCustomerBalance != null) {
                int id3 = R.id.tvCustomerName;
                TextView tvCustomerName = (TextView) ViewBindings.findChildViewById(rootView, id3);
                if (tvCustomerName != null) {
                    int id4 = R.id.tvCustomerPhone;
                    TextView tvCustomerPhone = (TextView) ViewBindings.findChildViewById(rootView, id4);
                    if (tvCustomerPhone != null) {
                        return new ItemCustomerBinding((LinearLayout) rootView, tvAvatar, tvCustomerBalance, tvCustomerName, tvCustomerPhone);
                    }
                    id = id4;
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // getResourceName turns the int id into its package:type/name form, so the
        // NullPointerException message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
