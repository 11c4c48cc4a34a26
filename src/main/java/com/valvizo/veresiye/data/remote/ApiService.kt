/*
 * Declares the app's HTTP endpoints, which ApiClient turns into a working service through
 * Retrofit. Each method is a suspend function and has to be called from a coroutine. It returns a
 * Response, so an HTTP error status does not throw; callers check isSuccessful and body(), while a
 * connection failure does throw. Several methods share one PHP path and are told apart only by
 * HTTP method, query parameters or body. All methods except those on auth.php and business.php,
 * and getAllUsers, send the business id in the X-Business-ID header.
 */
package com.valvizo.veresiye.data.remote

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

import com.valvizo.veresiye.data.model.BaseResponse
import com.valvizo.veresiye.data.model.Business
import com.valvizo.veresiye.data.model.BusinessListResponse
import com.valvizo.veresiye.data.model.BusinessRequest
import com.valvizo.veresiye.data.model.BusinessResponse
import com.valvizo.veresiye.data.model.Category
import com.valvizo.veresiye.data.model.CategoryActionResponse
import com.valvizo.veresiye.data.model.CategoryResponse
import com.valvizo.veresiye.data.model.ChangePasswordRequest
import com.valvizo.veresiye.data.model.CreditPaymentActionResponse
import com.valvizo.veresiye.data.model.CreditPaymentRequest
import com.valvizo.veresiye.data.model.CreditPaymentResponse
import com.valvizo.veresiye.data.model.Customer
import com.valvizo.veresiye.data.model.CustomerActionResponse
import com.valvizo.veresiye.data.model.CustomerRequest
import com.valvizo.veresiye.data.model.CustomerResponse
import com.valvizo.veresiye.data.model.DailyReportResponse
import com.valvizo.veresiye.data.model.DashboardResponse
import com.valvizo.veresiye.data.model.DeleteReportRequest
import com.valvizo.veresiye.data.model.LoginRequest
import com.valvizo.veresiye.data.model.LoginResponse
import com.valvizo.veresiye.data.model.PosCommissionRequest
import com.valvizo.veresiye.data.model.Product
import com.valvizo.veresiye.data.model.ProductActionResponse
import com.valvizo.veresiye.data.model.ProductRequest
import com.valvizo.veresiye.data.model.ProductResponse
import com.valvizo.veresiye.data.model.SaleActionResponse
import com.valvizo.veresiye.data.model.SaleDetailResponse
import com.valvizo.veresiye.data.model.SaleRequest
import com.valvizo.veresiye.data.model.SaleResponse
import com.valvizo.veresiye.data.model.SalesHistoryResponse
import com.valvizo.veresiye.data.model.SettingsResponse
import com.valvizo.veresiye.data.model.ShiftListResponse
import com.valvizo.veresiye.data.model.ShiftRequest
import com.valvizo.veresiye.data.model.ShiftResponse
import com.valvizo.veresiye.data.model.SingleBusinessResponse
import com.valvizo.veresiye.data.model.SingleCustomerResponse
import com.valvizo.veresiye.data.model.SingleProductResponse
import com.valvizo.veresiye.data.model.SingleReportResponse
import com.valvizo.veresiye.data.model.User
import com.valvizo.veresiye.data.model.UserRequest
import com.valvizo.veresiye.data.model.UserResponse

import retrofit2.Response

interface ApiService {
    // ============ AUTH ============
    @POST("auth.php")
    suspend fun login(@Body request: LoginRequest): Response<LoginResponse>

    /**
     * This posts to auth.php just as login does, so the server can tell the two apart only by the
     * keys in this map. Gson sends the map as a flat JSON object.
     */
    @POST("auth.php")
    suspend fun getBusinesses(@Body request: Map<String, String>): Response<BusinessListResponse>

    // ============ BUSINESS ============
    @GET("business.php")
    suspend fun getBusinessList(): Response<BusinessResponse>

    /**
     * This uses the same GET as getBusinessList; adding ?id= selects one business and changes the
     * response type to a single business.
     */
    @GET("business.php")
    suspend fun getBusiness(@Query("id") id: Int): Response<SingleBusinessResponse>

    @POST("business.php")
    suspend fun createBusiness(@Body request: BusinessRequest): Response<BusinessResponse>

    /**
     * There is no id parameter, so the business to update has to be identified from the JSON body,
     * which is built from the whole Business object.
     */
    @PUT("business.php")
    suspend fun updateBusiness(@Body request: Business): Response<BaseResponse>

    /**
     * A DELETE here carries no body; the id goes in the query string, as in every other delete
     * except deleteReport.
     */
    @DELETE("business.php")
    suspend fun deleteBusiness(@Query("id") id: Int): Response<BaseResponse>

    // ============ SETTINGS ============
    @GET("settings.php")
    suspend fun getSettings(
        @Header("X-Business-ID") businessId: Int,
        @Query("action") action: String = "business"
    ): Response<SettingsResponse>

    /**
     * This is a partial update from a free-form map. With the default Gson built in ApiClient, map
     * entries whose value is null are left out of the JSON, so a key cannot be sent as null this
     * way.
     */
    @PUT("settings.php")
    suspend fun updateSettings(
        @Header("X-Business-ID") businessId: Int,
        @Body request: Map<String, Any?>
    ): Response<BaseResponse>

    /**
     * This shares the PUT on settings.php with updateSettings; only the body shape separates the
     * two requests.
     */
    @PUT("settings.php")
    suspend fun updatePosCommission(
        @Header("X-Business-ID") businessId: Int,
        @Body request: PosCommissionRequest
    ): Response<BaseResponse>

    // ============ CATEGORIES ============
    @GET("categories.php")
    suspend fun getCategories(@Header("X-Business-ID") businessId: Int): Response<CategoryResponse>

    /**
     * The body is a flat string map rather than a model class, so its keys must match the names
     * the server reads exactly.
     */
    @POST("categories.php")
    suspend fun addCategory(
        @Header("X-Business-ID") businessId: Int,
        @Body request: Map<String, String>
    ): Response<CategoryActionResponse>

    /**
     * The whole Category object is serialized as the body, and the category to update is
     * identified from it.
     */
    @PUT("categories.php")
    suspend fun updateCategory(
        @Header("X-Business-ID") businessId: Int,
        @Body category: Category
    ): Response<BaseResponse>

    @DELETE("categories.php")
    suspend fun deleteCategory(
        @Header("X-Business-ID") businessId: Int,
        @Query("id") id: Int
    ): Response<BaseResponse>

    // ============ CUSTOMERS ============
    @GET("customers.php")
    suspend fun getCustomers(@Header("X-Business-ID") businessId: Int): Response<CustomerResponse>

    /**
     * This is the GET of getCustomers plus ?id=, and it returns one customer instead of a list.
     */
    @GET("customers.php")
    suspend fun getCustomer(
        @Header("X-Business-ID") businessId: Int,
        @Query("id") id: Int
    ): Response<SingleCustomerResponse>

    @POST("customers.php")
    suspend fun addCustomer(
        @Header("X-Business-ID") businessId: Int,
        @Body request: CustomerRequest
    ): Response<CustomerActionResponse>

    /**
     * No id parameter is sent; the customer to update is identified from the serialized Customer
     * body.
     */
    @PUT("customers.php")
    suspend fun updateCustomer(
        @Header("X-Business-ID") businessId: Int,
        @Body customer: Customer
    ): Response<BaseResponse>

    @DELETE("customers.php")
    suspend fun deleteCustomer(
        @Header("X-Business-ID") businessId: Int,
        @Query("id") id: Int
    ): Response<BaseResponse>

    // ============ PRODUCTS ============
    @GET("products.php")
    suspend fun getProducts(@Header("X-Business-ID") businessId: Int): Response<ProductResponse>

    /**
     * The GETs on products.php differ only by which query parameter is present: none, id, barcode
     * or category_id.
     */
    @GET("products.php")
    suspend fun getProduct(
        @Header("X-Business-ID") businessId: Int,
        @Query("id") id: Int
    ): Response<SingleProductResponse>

    /**
     * Retrofit URL-encodes the barcode as a query value, so barcodes containing characters such as
     * spaces or "&" still reach the server intact.
     */
    @GET("products.php")
    suspend fun getProductByBarcode(
        @Header("X-Business-ID") businessId: Int,
        @Query("barcode") barcode: String
    ): Response<SingleProductResponse>

    /**
     * Filtering by category_id returns the same list type as getProducts without a filter.
     */
    @GET("products.php")
    suspend fun getProductsByCategory(
        @Header("X-Business-ID") businessId: Int,
        @Query("category_id") categoryId: Int
    ): Response<ProductResponse>

    @POST("products.php")
    suspend fun addProduct(
        @Header("X-Business-ID") businessId: Int,
        @Body request: ProductRequest
    ): Response<ProductActionResponse>

    /**
     * The whole Product object is the body, so every serialized field of it is sent, not only the
     * changed ones.
     */
    @PUT("products.php")
    suspend fun updateProduct(
        @Header("X-Business-ID") businessId: Int,
        @Body product: Product
    ): Response<BaseResponse>

    @DELETE("products.php")
    suspend fun deleteProduct(
        @Header("X-Business-ID") businessId: Int,
        @Query("id") id: Int
    ): Response<BaseResponse>

    // ============ SHIFTS ============
    @POST("shifts.php")
    suspend fun shiftAction(
        @Header("X-Business-ID") businessId: Int,
        @Body request: ShiftRequest
    ): Response<ShiftResponse>

    /**
     * The action parameter defaults to "current", so callers normally pass only the business id.
     */
    @GET("shifts.php")
    suspend fun getCurrentShift(
        @Header("X-Business-ID") businessId: Int,
        @Query("action") action: String = "current"
    ): Response<ShiftResponse>

    /**
     * No action parameter is sent, which is the only thing that separates this request from the
     * other GETs on shifts.php.
     */
    @GET("shifts.php")
    suspend fun getShifts(@Header("X-Business-ID") businessId: Int): Response<ShiftListResponse>

    /**
     * The defaulted action comes before id, so a call that skips action must name the id argument,
     * e.g. getShiftDetail(5, id = 12).
     */
    @GET("shifts.php")
    suspend fun getShiftDetail(
        @Header("X-Business-ID") businessId: Int,
        @Query("action") action: String = "detail",
        @Query("id") id: Int
    ): Response<ShiftResponse>

    /**
     * Daily reports are fetched from shifts.php with action "reports", not from a path of their
     * own.
     */
    @GET("shifts.php")
    suspend fun getDailyReports(
        @Header("X-Business-ID") businessId: Int,
        @Query("action") action: String = "reports"
    ): Response<DailyReportResponse>

    /**
     * Like getShiftDetail, the defaulted action comes first, so id has to be passed by name, e.g.
     * getReportDetail(5, id = 3).
     */
    @GET("shifts.php")
    suspend fun getReportDetail(
        @Header("X-Business-ID") businessId: Int,
        @Query("action") action: String = "report_detail",
        @Query("id") id: Int
    ): Response<SingleReportResponse>

    /**
     * This deletion is sent as a POST with a DeleteReportRequest body, whereas the other deletes
     * use DELETE with ?id=.
     */
    @POST("shifts.php")
    suspend fun deleteReport(
        @Header("X-Business-ID") businessId: Int,
        @Body request: DeleteReportRequest
    ): Response<BaseResponse>

    // ============ SALES ============
    @GET("sales.php")
    suspend fun getSales(@Header("X-Business-ID") businessId: Int): Response<SaleResponse>

    /**
     * Adding ?id= to the sales.php GET returns one sale in a detail response instead of the list
     * that getSales gets.
     */
    @GET("sales.php")
    suspend fun getSaleDetail(
        @Header("X-Business-ID") businessId: Int,
        @Query("id") id: Int
    ): Response<SaleDetailResponse>

    /**
     * This is the only POST on sales.php; the whole sale travels as one JSON body built from
     * SaleRequest.
     */
    @POST("sales.php")
    suspend fun createSale(
        @Header("X-Business-ID") businessId: Int,
        @Body request: SaleRequest
    ): Response<SaleActionResponse>

    /**
     * The type value is passed through as a query string with no check here, so what counts as a
     * valid type is decided by the server.
     */
    @GET("sales.php")
    suspend fun getSalesByType(
        @Header("X-Business-ID") businessId: Int,
        @Query("type") type: String
    ): Response<SaleResponse>

    /**
     * This filters by shift_id and returns the same SaleResponse list shape as getSales.
     */
    @GET("sales.php")
    suspend fun getSalesByShift(
        @Header("X-Business-ID") businessId: Int,
        @Query("shift_id") shiftId: Int
    ): Response<SaleResponse>

    /**
     * With action "history", this call gets a different response type from the other GETs on
     * sales.php.
     */
    @GET("sales.php")
    suspend fun getSalesHistory(
        @Header("X-Business-ID") businessId: Int,
        @Query("action") action: String = "history"
    ): Response<SalesHistoryResponse>

    /**
     * This filters by customer_id and shares the SaleResponse list type with getSales and
     * getSalesByShift.
     */
    @GET("sales.php")
    suspend fun getCustomerSales(
        @Header("X-Business-ID") businessId: Int,
        @Query("customer_id") customerId: Int
    ): Response<SaleResponse>

    @DELETE("sales.php")
    suspend fun deleteSale(
        @Header("X-Business-ID") businessId: Int,
        @Query("id") id: Int
    ): Response<BaseResponse>

    // ============ CREDIT PAYMENTS ============
    @GET("credit_payments.php")
    suspend fun getCreditPayments(@Header("X-Business-ID") businessId: Int): Response<CreditPaymentResponse>

    /**
     * Adding customer_id narrows the list to one customer's payments but keeps the same response
     * type as getCreditPayments.
     */
    @GET("credit_payments.php")
    suspend fun getCreditPaymentsByCustomer(
        @Header("X-Business-ID") businessId: Int,
        @Query("customer_id") customerId: Int
    ): Response<CreditPaymentResponse>

    /**
     * The payment is sent as one CreditPaymentRequest body, and the result comes back in a
     * separate action response type.
     */
    @POST("credit_payments.php")
    suspend fun createCreditPayment(
        @Header("X-Business-ID") businessId: Int,
        @Body request: CreditPaymentRequest
    ): Response<CreditPaymentActionResponse>

    @DELETE("credit_payments.php")
    suspend fun deleteCreditPayment(
        @Header("X-Business-ID") businessId: Int,
        @Query("id") id: Int
    ): Response<BaseResponse>

    // ============ USERS ============
    @GET("users.php")
    suspend fun getUsers(@Header("X-Business-ID") businessId: Int): Response<UserResponse>

    /**
     * No X-Business-ID header is sent, so, unlike getUsers, this request is not tied to one
     * business.
     */
    @GET("users.php")
    suspend fun getAllUsers(): Response<UserResponse>

    /**
     * UserRequest's business_id and admin_password default to null, and the default Gson drops
     * null fields, so they appear in the JSON only when they are set.
     */
    @POST("users.php")
    suspend fun addUser(
        @Header("X-Business-ID") businessId: Int,
        @Body request: UserRequest
    ): Response<BaseResponse>

    /**
     * Both updateUser and changePassword PUT to users.php, so the server can tell them apart only
     * by the shape of the body.
     */
    @PUT("users.php")
    suspend fun updateUser(
        @Header("X-Business-ID") businessId: Int,
        @Body user: User
    ): Response<BaseResponse>

    /**
     * A ChangePasswordRequest body is what separates this call from the updateUser PUT on the same
     * path.
     */
    @PUT("users.php")
    suspend fun changePassword(
        @Header("X-Business-ID") businessId: Int,
        @Body request: ChangePasswordRequest
    ): Response<BaseResponse>

    /**
     * The user to delete is named by ?id= in the query string, with the business id in the header.
     */
    @DELETE("users.php")
    suspend fun deleteUser(
        @Header("X-Business-ID") businessId: Int,
        @Query("id") id: Int
    ): Response<BaseResponse>

    // ============ DASHBOARD ============
    @GET("dashboard.php")
    suspend fun getDashboard(@Header("X-Business-ID") businessId: Int): Response<DashboardResponse>
}
