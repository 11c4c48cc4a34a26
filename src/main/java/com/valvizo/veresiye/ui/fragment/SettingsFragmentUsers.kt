/*
 * Fetches the business's users. On a successful response it shows the list, add button and title,
 * binds a new adapter and marks the admin as verified. The Ref holders are shared with the caller,
 * so it sees the flag change made here.
 */
package com.valvizo.veresiye.ui.fragment

import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvizo.veresiye.data.remote.ApiClient
import kotlin.jvm.internal.Ref

// Settings Kullanici Yukleme ve Islemleri

internal suspend fun SettingsFragment.loadUsers(
    rvUsers: RecyclerView, btnAddUser: Button, tvUsersTitle: TextView,
    adminPassword: Ref.ObjectRef<String>, btnVerifyAdmin: Button, isAdminVerified: Ref.BooleanRef
) {
    val response = try {
        val api = ApiClient.getApiService(requireContext())
        api.getUsers(businessId)
    } catch (e: Exception) {
        Toast.makeText(requireContext(), "Hata: " + e.message, Toast.LENGTH_SHORT).show()
        return
    }
    try {
        if (response.isSuccessful) {
            val body = response.body()
            val users = body?.data ?: emptyList()
            rvUsers.visibility = View.VISIBLE
            btnAddUser.visibility = View.VISIBLE
            tvUsersTitle.visibility = View.VISIBLE
            rvUsers.layoutManager = LinearLayoutManager(requireContext())
            rvUsers.adapter = UserManageAdapter(
                users = users,
                adminPassword = adminPassword.element,
                onChangePasswordClick = { user -> showChangePasswordDialog(user, adminPassword.element) }
            )
            btnVerifyAdmin.text = "\ud83d\udd04 Yenile"
            // Set only after a successful response. A failed fetch leaves the flag unchanged.
            isAdminVerified.element = true
        }
    } catch (e: Exception) {
        Toast.makeText(requireContext(), "Hata: " + e.message, Toast.LENGTH_SHORT).show()
    }
}
