/*
 * Wraps the selectable customer row in an object exposing its root container and the balance, name
 * and phone text views. inflate creates the row and delegates to bind, which resolves the text
 * views by id and passes the root twice to the private constructor, so customerItemContainer and
 * rootView are the same object.
 */
package com.valvizo.veresiye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvizo.veresiye.R;

import androidx.viewbinding.ViewBindings;

public final class ItemCustomerSelectableBinding {
    public final LinearLayout customerItemContainer;
    private final LinearLayout rootView;
    public final TextView tvCustomerBalance;
    public final TextView tvCustomerName;
    public final TextView tvCustomerPhone;

    public static ItemCustomerSelectableBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the row detached, then adds it to parent only when attachToRoot is true; that case
     * needs a non-null parent.
     */
    public static ItemCustomerSelectableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_customer_selectable, parent, false);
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

    private ItemCustomerSelectableBinding(LinearLayout rootView, LinearLayout customerItemContainer, TextView tvCustomerBalance, TextView tvCustomerName, TextView tvCustomerPhone) {
        this.rootView = rootView;
        this.customerItemContainer = customerItemContainer;
        this.tvCustomerBalance = tvCustomerBalance;
        this.tvCustomerName = tvCustomerName;
        this.tvCustomerPhone = tvCustomerPhone;
    }

    /**
     * Only three children are looked up, because findChildViewById searches below the root and
     * would never return the root itself. The cast throws ClassCastException when the root is not
     * a LinearLayout.
     */
    public static ItemCustomerSelectableBinding bind(View rootView) {
        // The root layout itself is the customer item container
        LinearLayout customerItemContainer = (LinearLayout) rootView;
        int id = R.id.tvCustomerBalance;
        TextView tvCustomerBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvCustomerBalance != null) {
            int id2 = R.id.tvCustomerName;
            TextView tvCustomerName = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (tvCustomerName != null) {
                int id3 = R.id.tvCustomerPhone;
                TextView tvCustomerPhone = (TextView) ViewBindings.findChildViewById(rootView, id3);
                if (tvCustomerPhone != null) {
                    return new ItemCustomerSelectableBinding(customerItemContainer, customerItemContainer, tvCustomerBalance, tvCustomerName, tvCustomerPhone);
                }
                // Reached when tvCustomerPhone is missing; id3 replaces the initial balance id so
                // the message names that view.
                id = id3;
            } else {
                id = id2;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
