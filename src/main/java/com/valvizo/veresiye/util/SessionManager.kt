/*
 * Stores the logged-in user's session in the private "pos_session" shared preferences: token, user
 * identity, role, and the selected business with its POS commission. saveSession writes all of
 * these in one edit. updateBusinessId and updatePosCommission change only the business part.
 * clearBusinessOnly removes that part, while clearSession wipes the whole file. Getters read each
 * key with a fallback default, and the role and business checks are built on those getters. Every
 * write ends with apply, so disk writes are queued asynchronously while later reads in the same
 * process already see the new values.
 */
package com.valvizo.veresiye.util

import android.content.Context
import android.content.SharedPreferences

object SessionManager {

    private const val PREFS_NAME          = "pos_session"
    private const val KEY_TOKEN           = "token"
    private const val KEY_USER_ID         = "user_id"
    private const val KEY_USERNAME        = "username"
    private const val KEY_FULL_NAME       = "full_name"
    private const val KEY_ROLE            = "role"
    private const val KEY_BUSINESS_ID     = "business_id"
    private const val KEY_BUSINESS_NAME   = "business_name"
    private const val KEY_BUSINESS_PHONE  = "business_phone"
    /**
     * The commission is kept as a Float, so a Double passes through putFloat and getFloat with
     * float precision.
     */
    private const val KEY_POS_COMMISSION  = "pos_commission"

    // ─── Oturum Kaydet ────────────────────────────────────────────────────────

    fun saveSession(
        context       : Context,
        token         : String,
        userId        : Int,
        username      : String,
        fullName      : String?,
        role          : String,
        businessId    : Int?,
        businessName  : String?,
        posCommission : Double = 0.0
    ) {
        getPrefs(context).edit().apply {
            putString(KEY_TOKEN, token)
            putInt(KEY_USER_ID, userId)
            putString(KEY_USERNAME, username)
            // Putting a null string removes the key, so a null fullName or businessName makes the
            // getters return their defaults.
            putString(KEY_FULL_NAME, fullName)
            putString(KEY_ROLE, role)
            // A null businessId is stored as 0, which hasBusinessSelected reads as no business
            // selected.
            putInt(KEY_BUSINESS_ID, businessId ?: 0)
            putString(KEY_BUSINESS_NAME, businessName)
            putFloat(KEY_POS_COMMISSION, posCommission.toFloat())
            apply()
        }
    }

    // ─── İşletme Güncelle ─────────────────────────────────────────────────────

    fun updateBusinessId(context: Context, businessId: Int, businessName: String?) {
        getPrefs(context).edit().apply {
            putInt(KEY_BUSINESS_ID, businessId)
            putString(KEY_BUSINESS_NAME, businessName)
            apply()
        }
    }

    fun updatePosCommission(context: Context, posCommission: Double) {
        getPrefs(context).edit().apply {
            putFloat(KEY_POS_COMMISSION, posCommission.toFloat())
            apply()
        }
    }

    // ─── Getter'lar ───────────────────────────────────────────────────────────

    fun getPosCommission(context: Context): Double =
        getPrefs(context).getFloat(KEY_POS_COMMISSION, 0f).toDouble()
    fun getToken(context: Context): String? =
        getPrefs(context).getString(KEY_TOKEN, null)

    fun getUserId(context: Context): Int =
        getPrefs(context).getInt(KEY_USER_ID, 0)

    fun getUsername(context: Context): String? =
        getPrefs(context).getString(KEY_USERNAME, null)

    fun getFullName(context: Context): String? =
        getPrefs(context).getString(KEY_FULL_NAME, null)

    fun getRole(context: Context): String? =
        getPrefs(context).getString(KEY_ROLE, null)

    fun getBusinessId(context: Context): Int =
        getPrefs(context).getInt(KEY_BUSINESS_ID, 0)

    /**
     * Returns "İşletme" when no name is stored, including after saveSession with a null
     * businessName.
     */
    fun getBusinessName(context: Context): String =
        getPrefs(context).getString(KEY_BUSINESS_NAME, "İşletme") ?: "İşletme"

    fun getBusinessPhone(context: Context): String? =
        getPrefs(context).getString(KEY_BUSINESS_PHONE, null)

    /**
     * Prefers the full name, then the username, then "Kasiyer" when neither key exists.
     */
    fun getUserName(context: Context): String =
        getPrefs(context).getString(KEY_FULL_NAME, null)
            ?: getPrefs(context).getString(KEY_USERNAME, "Kasiyer")
            ?: "Kasiyer"

    // ─── Durum Kontrolleri ────────────────────────────────────────────────────

    fun isAdmin(context: Context): Boolean = getRole(context) == "admin"
    fun isUser(context: Context): Boolean = getRole(context) == "user"
    fun isDeveloper(context: Context): Boolean = getRole(context) == "developer"
    /**
     * Any id above 0 counts; 0 is both the missing-key default and the value written for a null
     * id.
     */
    fun hasBusinessSelected(context: Context): Boolean = getBusinessId(context) > 0

    // ─── Temizleme ────────────────────────────────────────────────────────────

    fun clearSession(context: Context) {
        // Removes every key in "pos_session", including the token; the cart lives in a separate
        // preferences file and is untouched.
        getPrefs(context).edit().clear().apply()
    }

    /**
     * Keeps token, user and role while resetting the business part. Afterwards getBusinessId
     * returns 0, getBusinessName returns "İşletme" and getPosCommission returns 0.0.
     */
    fun clearBusinessOnly(context: Context) {
        getPrefs(context).edit().apply {
            remove(KEY_BUSINESS_ID)
            remove(KEY_BUSINESS_NAME)
            remove(KEY_POS_COMMISSION)
            apply()
        }
    }

    private fun getPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }
}
