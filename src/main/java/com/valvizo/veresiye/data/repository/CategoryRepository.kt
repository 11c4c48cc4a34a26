/*
 * Fetches the categories of the business id given at construction. A successful response with no
 * body or no data yields an empty list. A failed response throws an HttpException with the error
 * body as its cause.
 */
package com.valvizo.veresiye.data.repository

import android.content.Context
import com.valvizo.veresiye.data.model.Category
import com.valvizo.veresiye.data.remote.ApiClient
import retrofit2.HttpException

class CategoryRepository(private val context: Context, private val businessId: Int) {
    private val api = ApiClient.getApiService(context)

    suspend fun getCategories(): List<Category> {
        val resp = api.getCategories(businessId)
        if (resp.isSuccessful) {
            return resp.body()?.data ?: emptyList()
        } else {
            var errMsg: String? = null
            // A failure while reading the error body is ignored, leaving the cause message null.
            try { errMsg = resp.errorBody()?.string() } catch (_: Exception) {}
            throw HttpException(resp).apply { initCause(Exception(errMsg)) }
        }
    }
}
