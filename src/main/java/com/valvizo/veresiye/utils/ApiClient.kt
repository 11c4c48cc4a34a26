/*
 * Builds one Retrofit client with a Gson converter on first use and hands out a single
 * CustomerService proxy from it, so baseUrl must be set before customerService is first read.
 */
package com.valvizo.veresiye.utils

import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    private const val BASE_URL = "http://your-backend-api.com/"

    /** Server address; read once, when customerService is first used. */
    var baseUrl = BASE_URL

    /**
     * Every access after the first returns the same proxy instance.
     */
    val customerService: CustomerService by lazy {
        retrofit.create(CustomerService::class.java)
    }

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
    }
}
