/*
 * Wraps the category header row layout in an object holding its expand image and three text views.
 * Both inflate overloads create the row and pass it to bind, which finds each child by id and
 * hands them to the private constructor; bind can also be called on a row inflated elsewhere.
 * getRoot and getRoot_2 return the same root LinearLayout.
 */
package com.valvizo.veresiye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvizo.veresiye.R;

import androidx.viewbinding.ViewBindings;

public final class ItemCategoryHeaderBinding {
    public final ImageView ivExpand;
    private final LinearLayout rootView;
    public final TextView tvCategoryIcon;
    public final TextView tvCategoryName;
    public final TextView tvProductCount;

    public static ItemCategoryHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is always inflated without attaching and is added to parent only when attachToRoot
     * is true, so a true flag needs a non-null parent; otherwise parent just supplies layout
     * parameters.
     */
    public static ItemCategoryHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_category_header, parent, false);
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

    private ItemCategoryHeaderBinding(LinearLayout rootView, ImageView ivExpand, TextView tvCategoryIcon, TextView tvCategoryName, TextView tvProductCount) {
        this.rootView = rootView;
        this.ivExpand = ivExpand;
        this.tvCategoryIcon = tvCategoryIcon;
        this.tvCategoryName = tvCategoryName;
        this.tvProductCount = tvProductCount;
    }

    /**
     * ViewBindings.findChildViewById searches below the root, not the root itself. The four
     * lookups run in order and stop at the first null; the else branches copy that lookup's id
     * into id, so if tvCategoryName is missing, id becomes id3 and the message names it.
     */
    public static ItemCategoryHeaderBinding bind(View rootView) {
        int id = R.id.ivExpand;
        ImageView ivExpand = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivExpand != null) {
            int id2 = R.id.tvCategoryIcon;
            TextView tvCategoryIcon = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (tvCategoryIcon != null) {
                int id3 = R.id.tvCategoryName;
                TextView tvCategoryName = (TextView) ViewBindings.findChildViewById(rootView, id3);
                if (tvCategoryName != null) {
                    int id4 = R.id.tvProductCount;
                    TextView tvProductCount = (TextView) ViewBindings.findChildViewById(rootView, id4);
                    if (tvProductCount != null) {
                        return new ItemCategoryHeaderBinding((LinearLayout) rootView, ivExpand, tvCategoryIcon, tvCategoryName, tvProductCount);
                    }
                    id = id4;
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
