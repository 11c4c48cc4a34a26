/*
 * Builds one Retrofit client and its ApiService and keeps them for reuse, reading the base URL
 * from the app's SharedPreferences. getApiService creates both lazily on its first call.
 * setBaseUrl, resetToDefaultUrl and resetClient drop the cached pair, so the next getApiService
 * call rebuilds them with the URL stored at that moment. A service reference obtained before a URL
 * change keeps pointing at the old URL, so callers must fetch it again through getApiService.
 */
package com.valvizo.veresiye.data.remote

import android.content.Context

import com.google.gson.Gson

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    private const val PREFS_NAME = "pos_settings"
    private const val KEY_API_URL = "api_url"
    /**
     * Used whenever no URL has been stored, including after resetToDefaultUrl removes the stored
     * one.
     */
    private const val DEFAULT_BASE_URL = "https://pos-server.example/api/"

    /**
     * Cached as a pair and always cleared together, so a service is never kept after the client it
     * was built from has been dropped.
     */
    private var retrofit: Retrofit? = null
    private var apiService: ApiService? = null

    /**
     * Retrofit örneğini al veya oluştur
     */
    private fun getRetrofit(context: Context): Retrofit {
        if (retrofit == null) {
            // Logging interceptor (istek gövdeleri parola içerdiği için gövdeler loglanmaz)
            val loggingInterceptor = HttpLoggingInterceptor().apply {
                // BASIC logs only the request line and the response status, size and timing, so
                // the X-Business-ID header is not logged either.
                level = HttpLoggingInterceptor.Level.BASIC
            }
            
            // OkHttp client
            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .followRedirects(true)
                .build()

            // The URL is read only while the client is being built. Retrofit rejects a base URL
            // whose path does not end in "/", so a stored value such as ".../api" throws here on
            // the next getApiService call.
            val baseUrl = getBaseUrl(context)
            
            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
        }
        return retrofit!!
    }

    /**
     * ApiService örneğini al
     */
    fun getApiService(context: Context): ApiService {
        if (apiService == null) {
            // The context is used only on this first creation; later calls ignore it and return
            // the cached service.
            apiService = getRetrofit(context).create(ApiService::class.java)
        }
        return apiService!!
    }

    /**
     * Mevcut base URL'yi al
     */
    fun getBaseUrl(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // getString is typed nullable, so the elvis operator keeps the return type non-null even
        // though a default is passed.
        return prefs.getString(KEY_API_URL, DEFAULT_BASE_URL) ?: DEFAULT_BASE_URL
    }

    /**
     * API URL'yi güncelle ve yeni client oluştur
     */
    fun setBaseUrl(context: Context, url: String) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the rebuild on the next call already sees the new URL.
        prefs.edit().putString(KEY_API_URL, url).apply()
        
        // Mevcut client'ı temizle, sonraki çağrıda yeniden oluşturulacak
        retrofit = null
        apiService = null
    }

    /**
     * Varsayılan URL'ye dön
     */
    fun resetToDefaultUrl(context: Context) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // The key is removed rather than overwritten with the default, so getBaseUrl falls back to
        // DEFAULT_BASE_URL.
        prefs.edit().remove(KEY_API_URL).apply()
        
        retrofit = null
        apiService = null
    }

    /**
     * Sadece client örneklerini sıfırla
     */
    fun resetClient() {
        // Leaves the stored URL as it is and only forces the next getApiService call to build a
        // fresh client.
        retrofit = null
        apiService = null
    }
}
