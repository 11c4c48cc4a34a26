/*
 * Sends login credentials to the API and returns the parsed login response. A stored business id
 * is attached only when it is positive. Any non-success status becomes an HttpException whose
 * cause holds the raw error body text.
 */
package com.valvizo.veresiye.data.repository

import android.content.Context
import com.valvizo.veresiye.data.model.LoginRequest
import com.valvizo.veresiye.data.model.LoginResponse
import com.valvizo.veresiye.data.remote.ApiClient
import com.valvizo.veresiye.util.SessionManager
import retrofit2.HttpException

class AuthRepository(private val context: Context) {
    private val api = ApiClient.getApiService(context)

    suspend fun login(username: String, password: String): LoginResponse {
        // A business id of zero or less is sent as null rather than as the number.
        val response = api.login(LoginRequest(username, password, SessionManager.getBusinessId(context).takeIf { it > 0 }))
        if (response.isSuccessful) {
            // A successful status with an empty body is still treated as a failure.
            return response.body() ?: throw Exception("Boş yanıt aldık")
        } else {
            var errMsg: String? = null
            try {
                // If reading the error body fails, errMsg stays null and the HttpException is
                // still thrown.
                errMsg = response.errorBody()?.string()
            } catch (_: Exception) {}
            throw HttpException(response).apply {
                // The raw error body is carried as the cause's message
                initCause(Exception(errMsg))
            }
        }
    }
}
