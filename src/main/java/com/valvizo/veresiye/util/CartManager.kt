/*
 * Persists a single shopping cart in the private "cart_prefs" shared preferences as a JSON list of
 * product and quantity pairs, tagged with the business it belongs to. saveCart maps each CartItem
 * to CartItemData, serializes the list with the shared Gson instance and writes the items and
 * business id in one asynchronous edit. loadCart returns the stored items only when the stored
 * business id matches the caller's. Otherwise it clears the items and returns an empty list.
 * hasItems and getItemCount each parse the same JSON on their own and fall back to false or 0.
 */
package com.valvizo.veresiye.util

import android.content.Context
import android.content.SharedPreferences

import com.valvizo.veresiye.data.model.CartItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object CartManager {
    private const val PREF_NAME = "cart_prefs"
    private const val KEY_CART_ITEMS = "cart_items"
    private const val KEY_BUSINESS_ID = "cart_business_id"

    private fun getPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    private val gson = Gson()

    fun saveCart(context: Context, items: List<CartItem>, businessId: Int) {
        val itemsData = items.map { CartItemData(it.product, it.quantity) }
        val json = gson.toJson(itemsData)
        getPrefs(context).edit()
            .putString(KEY_CART_ITEMS, json)
            .putInt(KEY_BUSINESS_ID, businessId)
            .apply()
    }

    fun loadCart(context: Context, businessId: Int): List<CartItem> {
        val prefs = getPrefs(context)
        // -1 means no cart was ever saved; a mismatch such as saved 3 and requested 5 discards the
        // stored items.
        val savedBusinessId = prefs.getInt(KEY_BUSINESS_ID, -1)
        if (savedBusinessId != businessId) {
            // Sepet farklı bir iş yerine ait, yeni başla
            clearCart(context)
            return mutableListOf()
        }
        val json = prefs.getString(KEY_CART_ITEMS, null) ?: return mutableListOf()
        return try {
            // The anonymous TypeToken subclass keeps the generic List<CartItemData> type, so Gson
            // builds CartItemData elements instead of untyped maps.
            val type = object : TypeToken<List<CartItemData>>() {}.type
            val itemsData: List<CartItemData> = gson.fromJson(json, type)
            itemsData.map { CartItem(it.product, it.quantity) }.toMutableList()
        } catch (e: Exception) {
            mutableListOf()
        }
    }

    fun clearCart(context: Context) {
        getPrefs(context).edit()
            .remove(KEY_CART_ITEMS)
            .apply()
    }

    /**
     * Unlike loadCart, this checks no business id, so it reports a cart saved for any business.
     */
    fun hasItems(context: Context): Boolean {
        val json = getPrefs(context).getString(KEY_CART_ITEMS, null)
        if (json.isNullOrEmpty()) return false
        return try {
            val type = object : TypeToken<List<CartItemData>>() {}.type
            val itemsData: List<CartItemData> = gson.fromJson(json, type)
            itemsData.isNotEmpty()
        } catch (e: Exception) {
            false
        }
    }

    fun getItemCount(context: Context): Int {
        val json = getPrefs(context).getString(KEY_CART_ITEMS, null) ?: return 0
        return try {
            val type = object : TypeToken<List<CartItemData>>() {}.type
            val itemsData: List<CartItemData> = gson.fromJson(json, type)
            // Counts units, not lines: two products with quantities 2 and 3 give 5.
            itemsData.sumOf { it.quantity }
        } catch (e: Exception) {
            0
        }
    }
}
