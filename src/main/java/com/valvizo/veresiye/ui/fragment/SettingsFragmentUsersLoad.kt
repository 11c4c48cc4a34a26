package com.valvizo.veresiye.ui.fragment

import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Wraps loadUsers in a reusable lambda. Each call launches a new coroutine in the fragment's
 * lifecycleScope, which cancels the load when that lifecycle ends, and repeated calls can overlap.
 */
internal fun SettingsFragment.usersLoadAction(
    rvUsers: RecyclerView, btnAddUser: Button, tvUsersTitle: TextView,
    adminPassword: Ref.ObjectRef<String>, btnVerifyAdmin: Button, isAdminVerified: Ref.BooleanRef
): () -> Unit = {
    lifecycleScope.launch {
        loadUsers(
            rvUsers, btnAddUser, tvUsersTitle, adminPassword, btnVerifyAdmin, isAdminVerified
        )
    }
}
