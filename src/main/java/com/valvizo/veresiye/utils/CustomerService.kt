/*
 * Declares the customer REST endpoints as Retrofit calls. They cover listing, creating, reading,
 * updating and deleting customers, recording credit and payment amounts, and fetching a WhatsApp
 * message text. Each method only builds a Call, which the caller must execute or enqueue.
 */
package com.valvizo.veresiye.utils

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

import com.valvizo.veresiye.models.Customer
import com.valvizo.veresiye.models.CustomerDetailResponse
import com.valvizo.veresiye.models.NewCustomer

interface CustomerService {

    // Müşteri işlemleri
    @GET("/api/customers")
    fun getAllCustomers(): Call<List<Customer>>

    /**
     * Call<Void> discards any response body, so success can only be judged from the HTTP status.
     */
    @POST("/api/customers")
    fun addCustomer(@Body customer: NewCustomer): Call<Void>

    /**
     * The id is substituted into the {id} segment. The leading slash makes Retrofit resolve the
     * path from the host root, ignoring any path part of baseUrl.
     */
    @GET("/api/customers/{id}")
    fun getCustomerDetail(@Path("id") id: Int): Call<CustomerDetailResponse>

    @PUT("/api/customers/{id}")
    fun updateCustomer(
        @Path("id") id: Int,
        @Body customer: NewCustomer
    ): Call<Void>

    @DELETE("/api/customers/{id}")
    fun deleteCustomer(@Path("id") id: Int): Call<Void>

    // Veresiye (Borç) ve Tahsilat (Ödeme) işlemleri
    @POST("/api/customers/{id}/credit")
    fun recordCredit(
        @Path("id") id: Int,
        @Body body: Map<String, Double>
    ): Call<Void>

    /**
     * Gson sends the map as a JSON object with the given keys. Unlike recordCredit, a string map
     * is read back from the response.
     */
    @POST("/api/customers/{id}/payment")
    fun recordPayment(
        @Path("id") id: Int,
        @Body body: Map<String, Double>
    ): Call<Map<String, String>>

    // WhatsApp Yardımcıları
    @GET("/api/customers/{id}/whatsapp_message")
    fun getWhatsappMessage(@Path("id") id: Int): Call<Map<String, String>>
}
