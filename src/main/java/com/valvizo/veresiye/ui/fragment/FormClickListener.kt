package com.valvizo.veresiye.ui.fragment

import android.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvizo.veresiye.data.model.Product
import kotlin.jvm.internal.Ref

// Birden fazla dialogun tiklama olayi; selector cagrilacak islevi secer
class FormClickListener : View.OnClickListener {
    /**
     * 0 means the product-save click and 1 means admin verification. The value shows which
     * constructor filled the slots.
     */
    val selector: Int
    /**
     * The slots are untyped. onClick casts them back to that constructor's types, so a wrong type
     * throws ClassCastException on click.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?
    val seventh: Any?
    val eighth: Any?

    constructor(first: EditText, second: ProductsFragment, third: EditText, fourth: EditText, fifth: Spinner, sixth: EditText, seventh: Product, eighth: AlertDialog) : super() {
        selector = 0
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
        this.eighth = eighth
    }

    constructor(first: Ref.ObjectRef<*>, second: EditText, third: SettingsFragment, fourth: RecyclerView, fifth: Button, sixth: TextView, seventh: Button, eighth: Ref.BooleanRef) : super() {
        selector = 1
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
        this.eighth = eighth
    }

    /**
     * Any selector other than 0 runs admin verification.
     */
    override fun onClick(v: View) {
        when (selector) {
            // The arguments are passed in the same order as the constructor slots.
            0 -> ProductsFragment.onSaveProductClick(first as EditText, second as ProductsFragment, third as EditText, fourth as EditText, fifth as Spinner, sixth as EditText, seventh as Product, eighth as AlertDialog, v)
            else -> SettingsFragment.onVerifyAdminClick(first as Ref.ObjectRef<*>, second as EditText, third as SettingsFragment, fourth as RecyclerView, fifth as Button, sixth as TextView, seventh as Button, eighth as Ref.BooleanRef, v)
        }
    }
}
