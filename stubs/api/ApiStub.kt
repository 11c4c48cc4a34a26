// Stand-in for the app's HTTP API server (auth.php, business.php, settings.php, categories.php,
// customers.php, products.php, shifts.php, sales.php, credit_payments.php, users.php, dashboard.php,
// and the older REST routes under /api/customers), which can't be had. It is a small in-memory
// server on 127.0.0.1 (JDK com.sun.net.httpserver + Gson), seeded from seed.json at start; tests
// start it in-process, `main` below starts it standalone.
package com.valvizo.veresiye.stub

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.valvizo.veresiye.data.model.*
import com.valvizo.veresiye.models.CustomerDetailResponse
import com.valvizo.veresiye.models.HistoryItem
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/** Products at or below this stock count as low on stock. */
const val LOW_STOCK_THRESHOLD = 5

/** The stand-in's data: lists of the app's own model records, plus which business owns which record. */
class Db {
    val businesses = mutableListOf<Business>()
    val users = mutableListOf<User>()
    val categories = mutableListOf<Category>()
    val products = mutableListOf<Product>()
    val customers = mutableListOf<Customer>()
    val shifts = mutableListOf<Shift>()
    val sales = mutableListOf<Sale>()
    val saleItems = mutableMapOf<Int, List<SaleProductItem>>()
    val creditPayments = mutableListOf<CreditPayment>()
    val reports = mutableListOf<DailyReport>()
    /** "products/3" -> business id, for the records whose model has no business_id. */
    val owner = mutableMapOf<String, Int>()
}

private class Fail(message: String, val code: Int = 200) : Exception(message)

private class Req(val method: String, val path: String, val query: Map<String, String>, val biz: Int?, val body: JsonObject?) {
    fun q(key: String) = query[key]
    fun id(key: String = "id") = query[key]?.toIntOrNull()
}

class ApiStub(port: Int = 0, seedJson: String = defaultSeed()) {
    val db = Db()
    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    init {
        seed(seedJson)
        server.createContext("/") { handle(it) }
        server.start()
    }

    fun stop() = server.stop(0)

    // ---------------------------------------------------------------- plumbing

    private fun seed(json: String) {
        val root = JsonParser.parseString(json).asJsonObject
        fun each(key: String, f: (JsonObject) -> Unit) = root.getAsJsonArray(key)?.forEach { f(it.asJsonObject) }
        fun bizOf(o: JsonObject) = o.get("business_id")?.asInt ?: 1
        each("businesses") { db.businesses += gson.fromJson(it, Business::class.java) }
        each("users") { db.users += gson.fromJson(it, User::class.java) }
        each("categories") { val c = gson.fromJson(it, Category::class.java); db.categories += c; own("categories", c.id, bizOf(it)) }
        each("products") { val p = gson.fromJson(it, Product::class.java); db.products += p; own("products", p.id, bizOf(it)) }
        each("customers") { val c = gson.fromJson(it, Customer::class.java); db.customers += c; own("customers", c.id, bizOf(it)) }
    }

    private fun handle(ex: HttpExchange) {
        val (code, reply) = try {
            val query = (ex.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }.associate {
                val (k, v) = it.split("=", limit = 2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
            val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = if (text.isBlank()) null else JsonParser.parseString(text).let { if (it.isJsonObject) it.asJsonObject else null }
            val req = Req(ex.requestMethod, ex.requestURI.path, query, ex.requestHeaders.getFirst("X-Business-ID")?.toIntOrNull(), body)
            synchronized(db) { route(req) }
        } catch (e: Fail) {
            e.code to (if (ex.requestURI.path.startsWith("/api/")) mapOf("message" to e.message) else BaseResponse(false, e.message))
        } catch (e: Exception) {
            500 to BaseResponse(false, "Sunucu hatası: ${e.message}")
        }
        val bytes = if (reply == null) ByteArray(0) else gson.toJson(reply).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(r: Req): Pair<Int, Any?> = when (r.path) {
        "/auth.php" -> 200 to auth(r)
        "/business.php" -> 200 to business(r)
        "/settings.php" -> 200 to settings(r)
        "/categories.php" -> 200 to categories(r)
        "/customers.php" -> 200 to customers(r)
        "/products.php" -> 200 to products(r)
        "/shifts.php" -> 200 to shifts(r)
        "/sales.php" -> 200 to sales(r)
        "/credit_payments.php" -> 200 to creditPayments(r)
        "/users.php" -> 200 to users(r)
        "/dashboard.php" -> 200 to dashboard(r)
        else -> if (r.path == "/api/customers" || r.path.startsWith("/api/customers/")) legacy(r)
        else throw Fail("Bulunamadı: ${r.path}", 404)
    }

    private fun <T> body(r: Req, type: Class<T>): T = gson.fromJson(r.body ?: throw Fail("İstek gövdesi eksik", 400), type)
    private fun fail(message: String): Nothing = throw Fail(message)
    private fun own(kind: String, id: Int, biz: Int) { db.owner["$kind/$id"] = biz }
    private fun owns(kind: String, id: Int, biz: Int) = db.owner["$kind/$id"] == biz
    private fun biz(r: Req): Business {
        val id = r.biz ?: fail("İşletme seçilmedi")
        return db.businesses.find { it.id == id } ?: fail("İşletme bulunamadı")
    }
    private fun <T> MutableList<T>.update(pred: (T) -> Boolean, f: (T) -> T): T? {
        val i = indexOfFirst(pred)
        if (i < 0) return null
        this[i] = f(this[i])
        return this[i]
    }
    private fun nextId(ids: List<Int>) = (ids.maxOrNull() ?: 0) + 1
    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
    private fun r2(x: Double) = Math.round(x * 100) / 100.0
    private fun customer(biz: Int, id: Int?) = db.customers.find { it.id == id && owns("customers", it.id, biz) }
    private fun product(biz: Int, id: Int?) = db.products.find { it.id == id && owns("products", it.id, biz) }
    private fun withCategory(p: Product) = p.copy(category_name = db.categories.find { it.id == p.category_id }?.name)
    private fun publicUser(u: User) = u.copy(password = null)
    private fun openShift(biz: Int) = db.shifts.find { it.status == "open" && owns("shifts", it.id, biz) }
    private fun bizSales(biz: Int) = db.sales.filter { owns("sales", it.id, biz) }
    private fun bizPayments(biz: Int) = db.creditPayments.filter { owns("credit_payments", it.id, biz) }
    private fun isAdmin(u: User?) = u != null && (u.role == "admin" || u.role == "developer") && u.is_active != 0

    // ---------------------------------------------------------------- auth.php

    private fun auth(r: Req): Any {
        val action = r.body?.get("action")?.asString
        if (action == "get_businesses") {
            return BusinessListResponse(true, db.businesses.filter { it.is_active != 0 }.map { BusinessItem(it.id, it.name, it.slug ?: "") })
        }
        val req = body(r, LoginRequest::class.java)
        val user = db.users.find { it.username == req.username && it.password == req.password }
            ?: return LoginResponse(false, "Kullanıcı adı veya şifre hatalı", null, null, null)
        if (user.is_active == 0) return LoginResponse(false, "Kullanıcı hesabı pasif", null, null, null)
        val bizId = if (user.role == "developer") req.business_id ?: user.business_id else user.business_id
        if (req.business_id != null && req.business_id != bizId) return LoginResponse(false, "Bu işletmeye erişim yetkiniz yok", null, null, null)
        val business = db.businesses.find { it.id == bizId }
        if (business == null || business.is_active == 0) return LoginResponse(false, "İşletme bulunamadı veya pasif", null, null, null)
        return LoginResponse(true, "Giriş başarılı", "tok-" + UUID.randomUUID(), publicUser(user), business)
    }

    // ---------------------------------------------------------------- business.php

    private fun slugOf(name: String): String {
        val tr = mapOf('ç' to 'c', 'ğ' to 'g', 'ı' to 'i', 'ö' to 'o', 'ş' to 's', 'ü' to 'u')
        val base = name.lowercase(Locale("tr")).map { tr[it] ?: it }.joinToString("")
            .replace(Regex("[^a-z0-9]+"), "-").trim('-').ifEmpty { "isletme" }
        var slug = base
        var n = 2
        while (db.businesses.any { it.slug == slug }) slug = "$base-${n++}"
        return slug
    }

    private fun business(r: Req): Any = when (r.method) {
        "GET" -> r.id()?.let { id ->
            val b = db.businesses.find { it.id == id } ?: return SingleBusinessResponse(false, null, "İşletme bulunamadı")
            SingleBusinessResponse(true, b, null)
        } ?: BusinessResponse(true, db.businesses.toList(), null)
        "POST" -> {
            val req = body(r, BusinessRequest::class.java)
            if (req.name.isNullOrBlank()) fail("İşletme adı gerekli")
            val id = nextId(db.businesses.map { it.id })
            val slug = slugOf(req.name)
            val b = Business(id, req.name.trim(), slug, "veresiye_" + slug.replace('-', '_'), req.address, req.phone, 0.0, 1)
            db.businesses += b
            val adminUser = "admin_" + slug.replace('-', '_')
            val adminPass = UUID.randomUUID().toString().replace("-", "").take(8)
            db.users += User(nextId(db.users.map { it.id }), adminUser, "${b.name} Yönetici", "admin", id, 1, adminPass)
            BusinessResponse(true, listOf(b), "İşletme oluşturuldu", id, adminUser, adminPass)
        }
        "PUT" -> {
            val b = body(r, Business::class.java)
            if (b.name.isNullOrBlank()) fail("İşletme adı gerekli")
            db.businesses.update({ it.id == b.id }) { b.copy(slug = b.slug ?: it.slug, db_name = b.db_name ?: it.db_name) }
                ?: fail("İşletme bulunamadı")
            BaseResponse(true, "İşletme güncellendi")
        }
        "DELETE" -> {
            val id = r.id() ?: fail("id gerekli")
            if (!db.businesses.removeIf { it.id == id }) fail("İşletme bulunamadı")
            db.users.removeIf { it.business_id == id && it.role != "developer" }
            BaseResponse(true, "İşletme silindi")
        }
        else -> fail("Desteklenmeyen istek")
    }

    // ---------------------------------------------------------------- settings.php

    private fun settings(r: Req): Any {
        val b = biz(r)
        if (r.method == "GET") return SettingsResponse(true, b, null)
        if (r.method != "PUT") fail("Desteklenmeyen istek")
        val m = r.body ?: fail("İstek gövdesi eksik")
        val rate = m.get("pos_commission")?.takeIf { !it.isJsonNull }?.asDouble
        if (m.get("action")?.asString == "pos_commission" && rate == null) fail("Komisyon oranı gerekli")
        if (rate != null && (rate < 0 || rate > 100)) fail("Geçersiz komisyon oranı")
        fun str(k: String, old: String?) = m.get(k)?.takeIf { !it.isJsonNull }?.asString ?: old
        db.businesses.update({ it.id == b.id }) {
            it.copy(name = str("name", it.name)!!, address = str("address", it.address), phone = str("phone", it.phone),
                pos_commission = rate ?: it.pos_commission)
        }
        return BaseResponse(true, if (m.get("action")?.asString == "pos_commission") "Komisyon oranı güncellendi" else "Ayarlar güncellendi")
    }

    // ---------------------------------------------------------------- categories.php

    private fun categories(r: Req): Any {
        val b = biz(r).id
        return when (r.method) {
            "GET" -> CategoryResponse(true, db.categories.filter { owns("categories", it.id, b) }, null)
            "POST" -> {
                val name = r.body?.get("name")?.asString?.trim()
                if (name.isNullOrEmpty()) fail("Kategori adı gerekli")
                val c = Category(nextId(db.categories.map { it.id }), name)
                db.categories += c
                own("categories", c.id, b)
                CategoryActionResponse(true, "Kategori eklendi", c.id)
            }
            "PUT" -> {
                val c = body(r, Category::class.java)
                if (c.name.isNullOrBlank()) fail("Kategori adı gerekli")
                db.categories.update({ it.id == c.id && owns("categories", it.id, b) }) { c } ?: fail("Kategori bulunamadı")
                BaseResponse(true, "Kategori güncellendi")
            }
            "DELETE" -> {
                val id = r.id()
                if (!db.categories.removeIf { it.id == id && owns("categories", it.id, b) }) fail("Kategori bulunamadı")
                db.products.replaceAll { if (it.category_id == id) it.copy(category_id = null) else it }
                BaseResponse(true, "Kategori silindi")
            }
            else -> fail("Desteklenmeyen istek")
        }
    }

    // ---------------------------------------------------------------- customers.php

    private fun history(customerId: Int): List<CustomerHistory> =
        (db.sales.filter { it.customer_id == customerId && it.payment_type == "credit" }
            .map { CustomerHistory("sale", it.id, it.total, it.payment_type, it.created_at) } +
            db.creditPayments.filter { it.customer_id == customerId }
                .map { CustomerHistory("credit_payment", it.id, it.amount, it.payment_type, it.created_at) })
            .sortedByDescending { it.created_at }

    private fun customers(r: Req): Any {
        val b = biz(r).id
        return when (r.method) {
            "GET" -> r.id()?.let { id ->
                val c = customer(b, id) ?: return SingleCustomerResponse(false, null, "Müşteri bulunamadı")
                SingleCustomerResponse(true, c.copy(history = history(id)), null)
            } ?: CustomerResponse(true, db.customers.filter { owns("customers", it.id, b) }, null)
            "POST" -> {
                val req = body(r, CustomerRequest::class.java)
                if (req.name.isNullOrBlank()) fail("Müşteri adı gerekli")
                val c = Customer(nextId(db.customers.map { it.id }), req.name.trim(), req.phone, 0.0)
                db.customers += c
                own("customers", c.id, b)
                CustomerActionResponse(true, "Müşteri eklendi", c.id)
            }
            "PUT" -> {
                val c = body(r, Customer::class.java)
                if (c.name.isNullOrBlank()) fail("Müşteri adı gerekli")
                db.customers.update({ it.id == c.id && owns("customers", it.id, b) }) { it.copy(name = c.name, phone = c.phone) }
                    ?: fail("Müşteri bulunamadı")
                BaseResponse(true, "Müşteri güncellendi")
            }
            "DELETE" -> {
                val id = r.id()
                if (!db.customers.removeIf { it.id == id && owns("customers", it.id, b) }) fail("Müşteri bulunamadı")
                BaseResponse(true, "Müşteri silindi")
            }
            else -> fail("Desteklenmeyen istek")
        }
    }

    // ---------------------------------------------------------------- products.php

    private fun products(r: Req): Any {
        val b = biz(r).id
        val mine = db.products.filter { owns("products", it.id, b) }
        return when (r.method) {
            "GET" -> when {
                r.id() != null -> product(b, r.id())?.let { SingleProductResponse(true, withCategory(it), null, it.barcode) }
                    ?: SingleProductResponse(false, null, "Ürün bulunamadı", null)
                r.q("barcode") != null -> mine.find { it.barcode == r.q("barcode") }?.let { SingleProductResponse(true, withCategory(it), null, it.barcode) }
                    ?: SingleProductResponse(false, null, "Ürün bulunamadı", r.q("barcode"))
                r.id("category_id") != null -> ProductResponse(true, mine.filter { it.category_id == r.id("category_id") }.map(::withCategory), null)
                else -> ProductResponse(true, mine.map(::withCategory), null)
            }
            "POST" -> {
                val req = body(r, ProductRequest::class.java)
                if (req.name.isNullOrBlank()) fail("Ürün adı gerekli")
                if (req.price < 0) fail("Geçersiz fiyat")
                if (!req.barcode.isNullOrEmpty() && mine.any { it.barcode == req.barcode }) fail("Bu barkod zaten kayıtlı")
                val p = Product(nextId(db.products.map { it.id }), req.name.trim(), req.barcode?.ifEmpty { null }, req.price, req.stock, req.category_id)
                db.products += p
                own("products", p.id, b)
                ProductActionResponse(true, "Ürün eklendi", p.id)
            }
            "PUT" -> {
                val p = body(r, Product::class.java)
                if (p.name.isNullOrBlank()) fail("Ürün adı gerekli")
                if (!p.barcode.isNullOrEmpty() && mine.any { it.barcode == p.barcode && it.id != p.id }) fail("Bu barkod zaten kayıtlı")
                db.products.update({ it.id == p.id && owns("products", it.id, b) }) { p.copy(category_name = null, is_active = p.is_active ?: it.is_active) }
                    ?: fail("Ürün bulunamadı")
                BaseResponse(true, "Ürün güncellendi")
            }
            "DELETE" -> {
                val id = r.id()
                if (!db.products.removeIf { it.id == id && owns("products", it.id, b) }) fail("Ürün bulunamadı")
                BaseResponse(true, "Ürün silindi")
            }
            else -> fail("Desteklenmeyen istek")
        }
    }

    // ---------------------------------------------------------------- shifts.php

    private fun summary(sales: List<Sale>, payments: List<CreditPayment>, startCash: Double): ShiftSummary {
        fun sum(type: String) = r2(sales.filter { it.payment_type == type }.sumOf { it.total })
        val cash = sum("cash")
        val card = sum("card")
        val credit = sum("credit")
        val commission = r2(sales.filter { it.payment_type == "card" }.sumOf { it.pos_commission })
        val payCash = r2(payments.filter { it.payment_type == "cash" }.sumOf { it.amount })
        val payCard = r2(payments.filter { it.payment_type != "cash" }.sumOf { it.amount })
        return ShiftSummary(cash, card, commission, r2(card - commission), r2(cash + card + credit), credit,
            payCash, payCard, r2(startCash + cash + payCash), r2(card + payCard))
    }

    private fun shiftSummary(s: Shift) =
        summary(db.sales.filter { it.shift_id == s.id }, db.creditPayments.filter { it.shift_id == s.id }, s.start_cash)

    private fun shiftOut(s: Shift, details: Boolean = false): Shift {
        val m = shiftSummary(s)
        return s.copy(total_cash_sales = m.total_cash_sales, total_card_sales = m.total_card_sales,
            total_pos_commission = m.total_pos_commission, total_credit_sales = m.total_credit_sales,
            total_credit_payments_cash = m.total_credit_payments_cash, total_credit_payments_card = m.total_credit_payments_card,
            sales = if (details) db.sales.filter { it.shift_id == s.id } else null,
            credit_payments = if (details) db.creditPayments.filter { it.shift_id == s.id } else null)
    }

    private fun shifts(r: Req): Any {
        val b = biz(r).id
        if (r.method == "GET") return when (r.q("action")) {
            "current" -> openShift(b)?.let { ShiftResponse(true, shiftOut(it), null) } ?: ShiftResponse(true, null, "Açık vardiya yok")
            "detail" -> db.shifts.find { it.id == r.id() && owns("shifts", it.id, b) }?.let { ShiftResponse(true, shiftOut(it, true), null) }
                ?: ShiftResponse(false, null, "Vardiya bulunamadı")
            "reports" -> DailyReportResponse(true, db.reports.filter { owns("reports", it.id, b) }.sortedByDescending { it.id }, null)
            "report_detail" -> db.reports.find { it.id == r.id() && owns("reports", it.id, b) }?.let { SingleReportResponse(true, it, null) }
                ?: SingleReportResponse(false, null, "Rapor bulunamadı")
            else -> ShiftListResponse(true, db.shifts.filter { owns("shifts", it.id, b) }.sortedByDescending { it.id }.map { shiftOut(it) }, null)
        }
        if (r.method != "POST") fail("Desteklenmeyen istek")
        return when (r.body?.get("action")?.asString) {
            "open" -> {
                val req = body(r, ShiftRequest::class.java)
                if (openShift(b) != null) fail("Zaten açık bir vardiya var")
                val s = Shift(nextId(db.shifts.map { it.id }), req.user_id ?: 1, now(), null, req.start_cash ?: 0.0, null,
                    0.0, 0.0, 0.0, 0.0, 0.0, 0.0, "open", null)
                db.shifts += s
                own("shifts", s.id, b)
                ShiftResponse(true, s, "Vardiya açıldı", s.id)
            }
            "close" -> {
                val req = body(r, ShiftRequest::class.java)
                val open = (if (req.shift_id != null) db.shifts.find { it.id == req.shift_id && owns("shifts", it.id, b) } else openShift(b))
                    ?.takeIf { it.status == "open" } ?: fail("Açık vardiya bulunamadı")
                val m = shiftSummary(open)
                val closed = shiftOut(open).copy(end_time = now(), end_cash = req.end_cash ?: 0.0, status = "closed", notes = req.notes)
                db.shifts.update({ it.id == open.id }) { closed }
                val report = DailyReport(nextId(db.reports.map { it.id }), closed.end_time!!.take(10), m.total_cash_sales, m.total_card_sales,
                    m.total_pos_commission, m.total_gross_sales, m.total_credit_sales, m.total_credit_payments_cash, m.total_credit_payments_card)
                db.reports += report
                own("reports", report.id, b)
                ShiftResponse(true, closed, "Vardiya kapatıldı", closed.id, report.id, m)
            }
            "delete_report" -> {
                val req = body(r, DeleteReportRequest::class.java)
                val user = db.users.find { it.id == req.user_id }
                if (user == null || user.password != req.password) fail("Şifre hatalı")
                if (!isAdmin(user)) fail("Bu işlem için yetkiniz yok")
                if (!db.reports.removeIf { it.id == req.report_id && owns("reports", it.id, b) }) fail("Rapor bulunamadı")
                BaseResponse(true, "Rapor silindi")
            }
            else -> fail("Geçersiz işlem")
        }
    }

    // ---------------------------------------------------------------- sales.php

    private fun saleOut(s: Sale) = s.copy(customer_name = db.customers.find { it.id == s.customer_id }?.name ?: s.customer_name)

    private fun sales(r: Req): Any {
        val b = biz(r).id
        val mine = bizSales(b).sortedByDescending { it.id }.map(::saleOut)
        return when (r.method) {
            "GET" -> when {
                r.q("action") == "history" -> SalesHistoryResponse(true, SalesHistoryData(
                    db.shifts.filter { owns("shifts", it.id, b) }.sortedByDescending { it.id }.map { s ->
                        val list = mine.filter { it.shift_id == s.id }
                        ShiftWithSales(s.id, s.start_time, s.end_time, r2(list.sumOf { it.total }), list.size, list)
                    }), null)
                r.id() != null -> mine.find { it.id == r.id() }?.let { s ->
                    val u = db.users.find { it.id == s.user_id }
                    SaleDetailResponse(true, SaleDetail(s.id, s.shift_id, s.customer_id, s.customer_name, s.subtotal, s.pos_commission,
                        s.total, s.payment_type, s.user_id, u?.full_name ?: u?.username, s.created_at, db.saleItems[s.id] ?: emptyList()), null)
                } ?: SaleDetailResponse(false, null, "Satış bulunamadı")
                r.q("type") != null -> SaleResponse(true, mine.filter { it.payment_type == r.q("type") }, null)
                r.id("shift_id") != null -> SaleResponse(true, mine.filter { it.shift_id == r.id("shift_id") }, null)
                r.id("customer_id") != null -> SaleResponse(true, mine.filter { it.customer_id == r.id("customer_id") }, null)
                else -> SaleResponse(true, mine, null)
            }
            "POST" -> createSale(b, body(r, SaleRequest::class.java))
            "DELETE" -> {
                val s = db.sales.find { it.id == r.id() && owns("sales", it.id, b) } ?: fail("Satış bulunamadı")
                db.saleItems[s.id]?.forEach { i -> db.products.update({ it.id == i.product_id }) { it.copy(stock = it.stock + i.quantity) } }
                if (s.payment_type == "credit") db.customers.update({ it.id == s.customer_id }) { it.copy(balance = r2(it.balance - s.total)) }
                db.sales.remove(s)
                db.saleItems.remove(s.id)
                BaseResponse(true, "Satış silindi")
            }
            else -> fail("Desteklenmeyen istek")
        }
    }

    private fun createSale(b: Int, req: SaleRequest): SaleActionResponse {
        if (req.items.isNullOrEmpty()) fail("Sepet boş")
        if (req.payment_type !in listOf("cash", "card", "credit")) fail("Geçersiz ödeme tipi")
        val shift = openShift(b) ?: fail("Açık vardiya yok, önce vardiya açın")
        val cust = req.customer_id?.let { customer(b, it) ?: fail("Müşteri bulunamadı") }
        if (req.payment_type == "credit" && cust == null) fail("Veresiye satış için müşteri seçin")
        val lines = req.items.map { i ->
            if (i.quantity <= 0) fail("Geçersiz adet")
            val p = product(b, i.product_id) ?: fail("Ürün bulunamadı: ${i.product_id}")
            SaleProductItem(p.id, p.name, i.quantity, i.price, r2(i.price * i.quantity))
        }
        val subtotal = r2(lines.sumOf { it.total })
        val discount = r2(req.discount.coerceIn(0.0, subtotal))
        val rate = db.businesses.find { it.id == b }?.pos_commission ?: 0.0
        val commission = if (req.payment_type == "card") r2((subtotal - discount) * rate / 100) else 0.0
        val total = r2(subtotal - discount + commission)
        val sale = Sale(nextId(db.sales.map { it.id }), shift.id, cust?.id, cust?.name, subtotal, commission, total,
            req.payment_type, req.user_id, now(), lines.joinToString(", ") { "${it.product_name} x${it.quantity}" })
        db.sales += sale
        db.saleItems[sale.id] = lines
        own("sales", sale.id, b)
        lines.forEach { l -> db.products.update({ it.id == l.product_id }) { it.copy(stock = it.stock - l.quantity) } }
        if (req.payment_type == "credit") db.customers.update({ it.id == cust!!.id }) { it.copy(balance = r2(it.balance + total)) }
        return SaleActionResponse(true, "Satış tamamlandı", sale.id, subtotal, commission, total)
    }

    // ---------------------------------------------------------------- credit_payments.php

    private fun addPayment(b: Int, customerId: Int, amount: Double, type: String, userId: Int?): CreditPayment {
        val c = customer(b, customerId) ?: fail("Müşteri bulunamadı")
        if (amount <= 0) fail("Geçerli tutar girin")
        if (amount > c.balance + 0.001) fail("Tutar borçtan fazla olamaz")
        val p = CreditPayment(nextId(db.creditPayments.map { it.id }), openShift(b)?.id, c.id, c.name, r2(amount), type, userId, now())
        db.creditPayments += p
        own("credit_payments", p.id, b)
        db.customers.update({ it.id == c.id }) { it.copy(balance = r2(it.balance - amount)) }
        return p
    }

    private fun creditPayments(r: Req): Any {
        val b = biz(r).id
        return when (r.method) {
            "GET" -> CreditPaymentResponse(true, bizPayments(b).filter { r.id("customer_id") == null || it.customer_id == r.id("customer_id") }
                .sortedByDescending { it.id }, null)
            "POST" -> {
                val req = body(r, CreditPaymentRequest::class.java)
                if (req.payment_type !in listOf("cash", "card")) fail("Geçersiz ödeme tipi")
                val p = addPayment(b, req.customer_id, req.amount, req.payment_type, req.user_id)
                CreditPaymentActionResponse(true, "Tahsilat kaydedildi", p.id, customer(b, p.customer_id)?.balance)
            }
            "DELETE" -> {
                val p = bizPayments(b).find { it.id == r.id() } ?: fail("Tahsilat bulunamadı")
                db.creditPayments.remove(p)
                db.customers.update({ it.id == p.customer_id }) { it.copy(balance = r2(it.balance + p.amount)) }
                BaseResponse(true, "Tahsilat silindi")
            }
            else -> fail("Desteklenmeyen istek")
        }
    }

    // ---------------------------------------------------------------- users.php

    private fun users(r: Req): Any {
        if (r.method == "GET") {
            val list = if (r.biz == null) db.users else db.users.filter { it.business_id == biz(r).id }
            return UserResponse(true, list.map(::publicUser), null)
        }
        val b = biz(r).id
        return when (r.method) {
            "POST" -> {
                val req = body(r, UserRequest::class.java)
                val bizId = req.business_id ?: b
                if (db.users.none { isAdmin(it) && (it.business_id == bizId || it.role == "developer") && it.password == req.admin_password })
                    fail("Yönetici şifresi hatalı")
                if (req.username.isNullOrBlank() || req.password.isNullOrEmpty()) fail("Kullanıcı adı ve şifre gerekli")
                if (db.users.any { it.username == req.username.trim() }) fail("Bu kullanıcı adı zaten kullanılıyor")
                val u = User(nextId(db.users.map { it.id }), req.username.trim(), req.full_name, req.role ?: "user", bizId, 1, req.password)
                db.users += u
                BaseResponse(true, "Kullanıcı eklendi", u.id)
            }
            "PUT" -> if (r.body?.get("action")?.asString == "change_password") {
                val req = body(r, ChangePasswordRequest::class.java)
                val admin = db.users.find { it.id == req.admin_user_id }
                if (!isAdmin(admin) || admin!!.password != req.admin_password) fail("Yönetici şifresi hatalı")
                if (req.new_password.isNullOrEmpty()) fail("Yeni şifre boş olamaz")
                db.users.update({ it.id == req.id && (it.business_id == b || admin.role == "developer") }) { it.copy(password = req.new_password) }
                    ?: fail("Kullanıcı bulunamadı")
                BaseResponse(true, "Şifre değiştirildi")
            } else {
                val u = body(r, User::class.java)
                if (u.username.isNullOrBlank()) fail("Kullanıcı adı gerekli")
                if (db.users.any { it.username == u.username && it.id != u.id }) fail("Bu kullanıcı adı zaten kullanılıyor")
                db.users.update({ it.id == u.id && it.business_id == b }) {
                    u.copy(business_id = it.business_id, is_active = u.is_active ?: it.is_active, password = u.password ?: it.password)
                } ?: fail("Kullanıcı bulunamadı")
                BaseResponse(true, "Kullanıcı güncellendi")
            }
            "DELETE" -> {
                val id = r.id()
                if (!db.users.removeIf { it.id == id && it.business_id == b }) fail("Kullanıcı bulunamadı")
                BaseResponse(true, "Kullanıcı silindi")
            }
            else -> fail("Desteklenmeyen istek")
        }
    }

    // ---------------------------------------------------------------- dashboard.php

    private fun dashboard(r: Req): Any {
        val business = biz(r)
        val b = business.id
        val today = now().take(10)
        val sales = bizSales(b)
        val payments = bizPayments(b)
        val m = summary(sales.filter { it.created_at.startsWith(today) }, payments.filter { it.created_at.startsWith(today) }, 0.0)
        val products = db.products.filter { owns("products", it.id, b) }
        val customers = db.customers.filter { owns("customers", it.id, b) }
        val low = products.filter { it.stock <= LOW_STOCK_THRESHOLD }.map(::withCategory)
        val activities = (sales.map(::saleOut).map {
            RecentActivity(it.id, "sale", it.payment_type, it.customer_name, it.products_info, it.subtotal, it.pos_commission, it.total, it.created_at)
        } + payments.map {
            RecentActivity(it.id, "credit_payment", it.payment_type, it.customer_name, null, it.amount, 0.0, it.amount, it.created_at)
        }).sortedByDescending { it.created_at }.take(10)
        return DashboardResponse(true, DashboardData(
            DashboardBusiness(business.name, business.pos_commission),
            DashboardStats(products.size, customers.size, r2(customers.sumOf { it.balance }), low.size),
            DashboardToday(m.total_cash_sales, m.total_card_sales, m.total_pos_commission, m.net_card_sales, m.total_gross_sales,
                m.total_credit_sales, m.total_credit_payments_cash, m.total_credit_payments_card,
                r2(m.total_cash_sales + m.total_card_sales + m.total_credit_payments_cash + m.total_credit_payments_card)),
            openShift(b)?.let { shiftOut(it) }, low, activities), null)
    }

    // ---------------------------------------------------------------- older REST client: /api/customers

    private fun legacy(r: Req): Pair<Int, Any?> {
        val b = db.businesses.firstOrNull()?.id ?: throw Fail("İşletme yok", 404)
        val parts = r.path.removePrefix("/api/customers").trim('/').split("/").filter { it.isNotEmpty() }
        if (parts.isEmpty()) return when (r.method) {
            "GET" -> 200 to db.customers.filter { owns("customers", it.id, b) }
                .map { com.valvizo.veresiye.models.Customer(it.id, it.name, it.phone ?: "", it.balance) }
            "POST" -> {
                val name = r.body?.get("name")?.takeIf { !it.isJsonNull }?.asString?.trim()
                if (name.isNullOrEmpty()) throw Fail("Müşteri adı gerekli", 400)
                val c = Customer(nextId(db.customers.map { it.id }), name, r.body?.get("phone")?.takeIf { !it.isJsonNull }?.asString, 0.0)
                db.customers += c
                own("customers", c.id, b)
                201 to null
            }
            else -> throw Fail("Desteklenmeyen istek", 405)
        }
        val c = customer(b, parts[0].toIntOrNull()) ?: throw Fail("Müşteri bulunamadı", 404)
        fun amount() = r.body?.get("amount")?.asDouble?.takeIf { it > 0 } ?: throw Fail("Geçerli tutar girin", 400)
        return when ("${r.method} ${parts.getOrNull(1) ?: ""}") {
            "GET " -> 200 to CustomerDetailResponse(c.id, c.name, c.phone ?: "", "%.2f".format(Locale.US, c.balance),
                history(c.id).map {
                    if (it.type == "sale") HistoryItem(it.id, it.created_at, it.amount, "Veresiye", "📝")
                    else HistoryItem(it.id, it.created_at, -it.amount, "Tahsilat", "💰")
                })
            "PUT " -> {
                val name = r.body?.get("name")?.takeIf { !it.isJsonNull }?.asString?.trim()
                if (name.isNullOrEmpty()) throw Fail("Müşteri adı gerekli", 400)
                val phone = r.body?.get("phone")?.takeIf { !it.isJsonNull }?.asString
                db.customers.update({ it.id == c.id }) { it.copy(name = name, phone = phone) }
                200 to null
            }
            "DELETE " -> {
                db.customers.remove(c)
                200 to null
            }
            "POST credit" -> {
                val a = r2(amount())
                val sale = Sale(nextId(db.sales.map { it.id }), openShift(b)?.id, c.id, c.name, a, 0.0, a, "credit", null, now())
                db.sales += sale
                own("sales", sale.id, b)
                db.customers.update({ it.id == c.id }) { it.copy(balance = r2(it.balance + a)) }
                201 to null
            }
            "POST payment" -> {
                val a = amount()
                if (a > c.balance + 0.001) throw Fail("Tutar borçtan fazla olamaz", 400)
                addPayment(b, c.id, a, "cash", null)
                val balance = customer(b, c.id)!!.balance
                200 to mapOf("message" to "Ödeme alındı", "new_balance" to "%.2f".format(Locale.US, balance))
            }
            "GET whatsapp_message" -> {
                val name = db.businesses.first().name
                200 to mapOf("phone" to (c.phone ?: ""), "message" to
                    "Sayın ${c.name}, $name olarak hatırlatmak isteriz: güncel borcunuz ${"%.2f".format(Locale.US, c.balance)} ₺. İyi günler dileriz.")
            }
            else -> throw Fail("Bulunamadı: ${r.path}", 404)
        }
    }

    companion object {
        fun defaultSeed(): String =
            ApiStub::class.java.getResourceAsStream("/seed.json")?.use { it.readBytes().toString(Charsets.UTF_8) }
                ?: java.io.File("stubs/api/seed.json").readText()
    }
}

/** Standalone: serves the seed data on 127.0.0.1 (port from -Dstub.port or the first argument, default 8080) until stopped. */
fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toIntOrNull() ?: System.getProperty("stub.port")?.toIntOrNull() ?: 8080
    val stub = ApiStub(port)
    println("API stand-in: ${stub.baseUrl} (işletme kodu: merkez; admin/admin123, kasiyer/kasa123, dev/dev123)")
    Thread.currentThread().join()
}
