package com.valvizo.veresiye.ui.fragment

import android.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

// Birden fazla dialogun tiklama olayi; selector cagrilacak islevi secer
class ActionClickListener : View.OnClickListener {
    /**
     * 0 is the sales product save, 1 opens add-user, and any other value saves the new user.
     */
    val selector: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?
    val seventh: Any?

    constructor(first: EditText, second: SalesFragment, third: EditText, fourth: Spinner, fifth: EditText, sixth: EditText, seventh: AlertDialog) : super() {
        selector = 0
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
    }

    constructor(first: SettingsFragment, second: RecyclerView, third: Button, fourth: TextView, fifth: Ref.ObjectRef<*>, sixth: Button, seventh: Ref.BooleanRef) : super() {
        selector = 1
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
    }

    constructor(first: EditText, second: EditText, third: SettingsFragment, fourth: EditText, fifth: Array<String>, sixth: Spinner, seventh: AlertDialog) : super() {
        selector = 2
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
    }

    /**
     * A selector outside 0 and 1 falls through to onAddUserSaveClick.
     */
    override fun onClick(v: View) {
        when (selector) {
            0 -> SalesFragment.onSaveProductClick(first as EditText, second as SalesFragment, third as EditText, fourth as Spinner, fifth as EditText, sixth as EditText, seventh as AlertDialog, v)
            // The slot order differs from the call order here. The fifth slot (the password ref)
            // goes in as the second argument, ahead of the views.
            1 -> SettingsFragment.onAddUserClick(first as SettingsFragment, fifth as Ref.ObjectRef<*>, second as RecyclerView, third as Button, fourth as TextView, sixth as Button, seventh as Ref.BooleanRef, v)
            else -> SettingsFragment.onAddUserSaveClick(first as EditText, second as EditText, third as SettingsFragment, fourth as EditText, fifth as Array<String>, sixth as Spinner, seventh as AlertDialog, v)
        }
    }
}
