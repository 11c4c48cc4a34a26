/*
 * Shows a business's sales as a list grouped by calendar day, with a search box that filters by
 * sale id or customer name. loadSales fetches the sales, stores them in allSales newest first and
 * calls updateSalesList. Each search change or reload builds a new GroupedSalesAdapter from the
 * filtered list. Header taps toggle day keys in the fragment's expandedShifts set, so the expanded
 * days survive those rebuilds. Tapping a sale opens a detail dialog whose product rows come from
 * parsing the sale's free-text products_info. From that dialog the receipt button draws a one-page
 * PDF, saves it in the app's external documents directory and opens it in a viewer through
 * FileProvider.
 */
package com.valvizo.veresiye.ui.fragment

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.valvizo.veresiye.R
import com.valvizo.veresiye.data.model.Sale
import com.valvizo.veresiye.data.remote.ApiClient
import com.valvizo.veresiye.util.SessionManager

import kotlinx.coroutines.launch

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SalesHistoryFragment : Fragment() {

    private lateinit var rvSales: RecyclerView
    private lateinit var etSearch: EditText
    private lateinit var swipeRefresh: SwipeRefreshLayout

    /**
     * Full server result, sorted newest first by created_at. Filtering never changes it, so
     * clearing the search restores every sale without a new request.
     */
    private var allSales: List<Sale> = emptyList()
    /**
     * Zero makes loadSales return at once, so the list stays empty.
     */
    private var businessId = 0
    /**
     * When this is non-empty, every day is shown expanded and header taps are ignored.
     */
    private var searchQuery = ""

    // Hash codes of the day keys whose sales are currently expanded
    private val expandedShifts = mutableSetOf<Int>()

    /**
     * One list row per day key. date is either a "yyyy-MM-dd" string or "unknown", and its
     * hashCode is what expandedShifts stores.
     */
    data class DateHeader(
        val date: String,
        val saleCount: Int,
        val totalSales: Double
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sales_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read before the loadSales call at the end of this method, which depends on it.
        businessId = SessionManager.getBusinessId(requireContext())
        rvSales = view.findViewById(R.id.rvSales)
        etSearch = view.findViewById(R.id.etSearch)
        swipeRefresh = view.findViewById(R.id.swipeRefresh)

        rvSales.layoutManager = LinearLayoutManager(requireContext())

        view.findViewById<View>(R.id.btnBack)?.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Trimming makes a whitespace-only query count as empty, so the normal collapsed
                // view stays.
                searchQuery = s?.toString()?.trim() ?: ""
                // Each keystroke re-filters the cached allSales list and makes no network call.
                updateSalesList()
            }
        })

        // The spinner is switched off inside loadSales on every path, including failures.
        swipeRefresh.setOnRefreshListener {
            loadSales()
        }

        loadSales()
    }

    private fun loadSales() {
        // requireContext throws once the fragment is detached, so nothing is started in that
        // state.
        if (!isAdded || businessId == 0) return

        lifecycleScope.launch {
            try {
                // Runs in lifecycleScope, so the request is tied to the fragment's lifecycle.
                val response = ApiClient.getApiService(requireContext()).getSales(businessId)
                // On an unsuccessful response, or when success is not true, allSales keeps its
                // previous value and no message is shown. Only the spinner stops.
                if (response.isSuccessful && response.body()?.success == true && isAdded) {
                    allSales = response.body()?.data ?: emptyList()
                    // Sorts on the raw string. For the yyyy-MM-dd HH:mm:ss form that is parsed
                    // below, text order matches time order.
                    allSales = allSales.sortedByDescending { it.created_at }
                    updateSalesList()
                }
                swipeRefresh.isRefreshing = false
            } catch (e: Exception) {
                swipeRefresh.isRefreshing = false
                if (isAdded) {
                    Toast.makeText(requireContext(), "Hata: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun updateSalesList() {
        // Example: query "12" matches ids 12, 112 and 1205 by substring. It also matches any
        // customer name containing "12", ignoring case. A null customer name never matches.
        val filteredSales = if (searchQuery.isEmpty()) {
            allSales
        } else {
            allSales.filter { sale ->
                sale.id.toString().contains(searchQuery) ||
                    (sale.customer_name?.contains(searchQuery, ignoreCase = true) == true)
            }
        }

        // The adapter is replaced rather than updated, so all per-list state such as expansion
        // must live in the fragment.
        rvSales.adapter = GroupedSalesAdapter(filteredSales)
    }

    inner class GroupedSalesAdapter(private val sales: List<Sale>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val TYPE_HEADER = 0
        private val TYPE_SALE = 1

        /**
         * Holds DateHeader and Sale objects mixed together. getItemViewType and onBindViewHolder
         * both depend on this type test.
         */
        private val items = mutableListOf<Any>()

        init {
            buildItems()
        }

        // Groups sales by day; a day's sales are listed only when it is expanded or a search is active
        private fun buildItems() {
            items.clear()

            val grouped = sales.groupBy { sale ->
                try {
                    // Parses in the device's default time zone and reformats to the day alone. Any
                    // sale whose created_at fails to parse is grouped under "unknown".
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("tr"))
                    val date = sdf.parse(sale.created_at)!!
                    SimpleDateFormat("yyyy-MM-dd", Locale("tr")).format(date)
                } catch (e: Exception) {
                    "unknown"
                }
            }

            // groupBy keeps first-seen order. Because allSales is newest first, days appear newest
            // first and the sales within each day stay newest first.
            grouped.forEach { (date, dateSales) ->
                val totalSales = dateSales.sumOf { it.total }

                // The header is added even when the day is collapsed. Its count and total cover
                // every sale of that day in the filtered list.
                items.add(DateHeader(date, dateSales.size, totalSales))

                if (expandedShifts.contains(date.hashCode()) || searchQuery.isNotEmpty()) {
                    items.addAll(dateSales)
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            // Anything that is not a DateHeader is treated as a sale row.
            return if (items[position] is DateHeader) TYPE_HEADER else TYPE_SALE
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == TYPE_HEADER) {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_shift_header, parent, false)
                HeaderViewHolder(view)
            } else {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sale_record, parent, false)
                SaleViewHolder(view)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The casts match the view type that getItemViewType picked for the same position.
            when (holder) {
                is HeaderViewHolder -> holder.bind(items[position] as DateHeader)
                is SaleViewHolder -> holder.bind(items[position] as Sale)
            }
        }

        inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            private val tvShiftDate: TextView = view.findViewById(R.id.tvShiftDate)
            private val tvShiftInfo: TextView = view.findViewById(R.id.tvShiftInfo)
            private val tvShiftTotal: TextView = view.findViewById(R.id.tvShiftTotal)
            private val tvSaleCount: TextView = view.findViewById(R.id.tvSaleCount)
            private val ivExpand: ImageView = view.findViewById(R.id.ivExpand)

            fun bind(header: DateHeader) {
                try {
                    // The "unknown" key fails this parse and is shown as it is.
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale("tr"))
                    val date = sdf.parse(header.date)!!
                    // Shows Turkish full month and weekday names.
                    val outputSdf = SimpleDateFormat("dd MMMM yyyy, EEEE", Locale("tr"))
                    tvShiftDate.text = outputSdf.format(date)
                } catch (e: Exception) {
                    tvShiftDate.text = header.date
                }

                tvShiftInfo.text = "${header.saleCount} satış"
                // String.format uses the device's default locale, so the decimal separator follows
                // the device settings.
                tvShiftTotal.text = String.format("%.2f ₺", header.totalSales)
                tvSaleCount.visibility = View.GONE

                // Uses the same rule as buildItems, so the arrow (turned 180 degrees when open)
                // matches whether the day's sales are listed.
                val isExpanded = expandedShifts.contains(header.date.hashCode()) || searchQuery.isNotEmpty()
                ivExpand.rotation = if (isExpanded) 180f else 0f

                itemView.setOnClickListener {
                    // During a search every day is already listed, so taps do nothing.
                    if (searchQuery.isEmpty()) {
                        val hash = header.date.hashCode()
                        if (expandedShifts.contains(hash)) {
                            expandedShifts.remove(hash)
                        } else {
                            expandedShifts.add(hash)
                        }
                        // Rebuilds from this adapter's own filtered list and refreshes everything.
                        // The current search filter is kept because the adapter is not replaced.
                        buildItems()
                        notifyDataSetChanged()
                    }
                }
            }
        }

        inner class SaleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            private val tvOrderNo: TextView = view.findViewById(R.id.tvOrderNo)
            private val tvDateTime: TextView = view.findViewById(R.id.tvDateTime)
            private val tvCustomer: TextView = view.findViewById(R.id.tvCustomer)
            private val tvPaymentType: TextView = view.findViewById(R.id.tvPaymentType)
            private val tvProductCount: TextView = view.findViewById(R.id.tvProductCount)
            private val tvTotal: TextView = view.findViewById(R.id.tvTotal)

            fun bind(sale: Sale) {
                // %03d pads to at least three digits: 7 becomes "#007", while 1234 stays "#1234".
                tvOrderNo.text = "#${String.format("%03d", sale.id)}"

                try {
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("tr"))
                    val date = sdf.parse(sale.created_at)!!
                    // Only the time is shown, because the day is already in the header above.
                    tvDateTime.text = SimpleDateFormat("HH:mm", Locale("tr")).format(date)
                } catch (e: Exception) {
                    tvDateTime.text = sale.created_at
                }

                tvCustomer.text = sale.customer_name ?: "Genel Satış"

                // Only these three payment values set the chip's text and background.
                when (sale.payment_type) {
                    "cash" -> {
                        tvPaymentType.text = "Nakit"
                        tvPaymentType.setBackgroundResource(R.drawable.bg_chip_success)
                    }
                    "card" -> {
                        tvPaymentType.text = "Kart"
                        tvPaymentType.setBackgroundResource(R.drawable.bg_chip_primary)
                    }
                    "credit" -> {
                        tvPaymentType.text = "Veresiye"
                        tvPaymentType.setBackgroundResource(R.drawable.bg_chip_warning)
                    }
                }

                // Counts comma-separated entries, not units. Example: "Tea x2, Bread" gives "2
                // ürün".
                val products = parseProductsInfo(sale.products_info)
                tvProductCount.text = "${products.size} ürün"
                tvTotal.text = String.format("%.2f ₺", sale.total)

                itemView.setOnClickListener {
                    showSaleDetail(sale)
                }
            }
        }
    }

    private fun showSaleDetail(sale: Sale) {
        // Inflated with a null root because the dialog supplies the parent.
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_sale_detail, null)
        val dialog = AlertDialog.Builder(requireContext(), R.style.RoundedDialog)
            .setView(dialogView)
            .create()

        // Removes the default window background so that only the inflated layout's own background
        // is visible.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val tvOrderNo: TextView = dialogView.findViewById(R.id.tvOrderNo)
        val tvDate: TextView = dialogView.findViewById(R.id.tvDate)
        val tvCustomer: TextView = dialogView.findViewById(R.id.tvCustomer)
        val tvPaymentType: TextView = dialogView.findViewById(R.id.tvPaymentType)
        val tvTotal: TextView = dialogView.findViewById(R.id.tvTotal)
        val rvProducts: RecyclerView = dialogView.findViewById(R.id.rvProducts)
        val btnClose: Button = dialogView.findViewById(R.id.btnClose)
        val btnPrintReceipt: Button = dialogView.findViewById(R.id.btnPrintReceipt)
        // Nullable lookup, so the layout may leave this view out. Every use below is null-safe.
        val tvProductsInfo: TextView? = dialogView.findViewById(R.id.tvProductsInfo)

        tvOrderNo.text = "#${String.format("%03d", sale.id)}"

        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("tr"))
            val date = sdf.parse(sale.created_at)!!
            tvDate.text = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale("tr")).format(date)
        } catch (e: Exception) {
            tvDate.text = sale.created_at
        }

        tvCustomer.text = sale.customer_name ?: "Genel Satış"

        when (sale.payment_type) {
            "cash" -> {
                tvPaymentType.text = "💵 Nakit"
                tvPaymentType.setTextColor(ContextCompat.getColor(requireContext(), R.color.success))
            }
            "card" -> {
                tvPaymentType.text = "💳 Kart"
                tvPaymentType.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary))
            }
            "credit" -> {
                tvPaymentType.text = "📋 Veresiye"
                tvPaymentType.setTextColor(ContextCompat.getColor(requireContext(), R.color.warning))
            }
        }

        tvTotal.text = String.format("%.2f ₺", sale.total)

        // The same estimated list is passed to the receipt PDF, so the dialog and the PDF show
        // identical line totals.
        val products = parseProductsWithPrices(sale.products_info, sale.subtotal)
        // The list is empty when products_info is null or empty, or when parsing threw. In that
        // case the raw text, or a placeholder, is shown instead.
        if (products.isNotEmpty()) {
            rvProducts.visibility = View.VISIBLE
            tvProductsInfo?.visibility = View.GONE
            rvProducts.layoutManager = LinearLayoutManager(requireContext())
            rvProducts.adapter = ReceiptProductAdapter(products)
        } else {
            rvProducts.visibility = View.GONE
            tvProductsInfo?.visibility = View.VISIBLE
            tvProductsInfo?.text = sale.products_info ?: "Ürün bilgisi yok"
        }

        btnClose.setOnClickListener { dialog.dismiss() }
        btnPrintReceipt.setOnClickListener {
            // The dialog closes first. The PDF is then built from the already-parsed list.
            dialog.dismiss()
            generateReceiptPdf(sale, products)
        }

        dialog.show()
    }

    /**
     * price is per unit and total is price times quantity. Both are 0.0 when the source text gave
     * no price.
     */
    data class ReceiptProduct(
        val name: String,
        val quantity: Int,
        val price: Double,
        val total: Double
    )

    /**
     * Tries three forms for each entry, in this order: "name xN", "Nx name (price ₺)" and "Nx
     * name". Anything else that is non-empty becomes the name with quantity 1. Example: "2x Tea
     * (7,5₺)" yields Tea, 2, 7.5, 15.0.
     */
    private fun parseProductsInfo(productsInfo: String?): List<ReceiptProduct> {
        if (productsInfo.isNullOrEmpty()) return emptyList()

        val result = mutableListOf<ReceiptProduct>()

        try {
            // Entries are split only on a comma followed by a space, so "a,b" stays one entry.
            val items = productsInfo.split(", ")

            for (item in items) {
                val trimmed = item.trim()

                // Anchored at the end: "Tea x2" gives name Tea and quantity 2. No price is known,
                // so both amounts are 0.0.
                val xPattern = Regex("(.+?)\\s+x(\\d+)$")
                val xMatch = xPattern.find(trimmed)

                if (xMatch != null) {
                    val name = xMatch.groupValues[1].trim()
                    // A digit run too large for Int throws here. The catch below then returns only
                    // the entries parsed before it.
                    val quantity = xMatch.groupValues[2].toInt()
                    result.add(ReceiptProduct(name, quantity, 0.0, 0.0))
                    continue
                }

                val priceRegex = Regex("(\\d+)x\\s+(.+?)\\s*\\((\\d+[.,]?\\d*)\\s*₺?\\)")
                val priceMatch = priceRegex.find(trimmed)

                if (priceMatch != null) {
                    val quantity = priceMatch.groupValues[1].toInt()
                    val name = priceMatch.groupValues[2].trim()
                    // A decimal comma is turned into a point. An unreadable number becomes 0.0.
                    val price = priceMatch.groupValues[3].replace(",", ".").toDoubleOrNull() ?: 0.0
                    result.add(ReceiptProduct(name, quantity, price, price * quantity))
                    continue
                }

                // Not anchored, so the leading "Nx " may appear anywhere in the entry.
                val beginQtyRegex = Regex("(\\d+)x\\s+(.+)")
                val beginMatch = beginQtyRegex.find(trimmed)

                if (beginMatch != null) {
                    val quantity = beginMatch.groupValues[1].toInt()
                    val name = beginMatch.groupValues[2].trim()
                    result.add(ReceiptProduct(name, quantity, 0.0, 0.0))
                    continue
                }

                // Empty entries, for example from a trailing ", ", are skipped.
                if (trimmed.isNotEmpty()) {
                    result.add(ReceiptProduct(trimmed, 1, 0.0, 0.0))
                }
            }
        } catch (e: Exception) {
            // Logs the failure and keeps the partial result instead of discarding it.
            Log.e("SalesHistory", "Parse error: ${e.message}, input: $productsInfo")
        }

        return result
    }

    // Spreads the subtotal evenly over all units, since the product text carries no prices
    private fun parseProductsWithPrices(productsInfo: String?, subtotal: Double): List<ReceiptProduct> {
        if (productsInfo.isNullOrEmpty()) return emptyList()

        // Collects (name, quantity) pairs first, because the unit price is only known once
        // totalQty is complete.
        val products = mutableListOf<Pair<String, Int>>()
        var totalQty = 0

        try {
            val items = productsInfo.split(", ")

            for (item in items) {
                val trimmed = item.trim()

                // There is no priced form here. "2x Tea (7,5₺)" falls through to the Nx rule below
                // with the name "Tea (7,5₺)", and its written price is ignored.
                val xPattern = Regex("(.+?)\\s+x(\\d+)$")
                val xMatch = xPattern.find(trimmed)

                if (xMatch != null) {
                    val name = xMatch.groupValues[1].trim()
                    val qty = xMatch.groupValues[2].toInt()
                    products.add(Pair(name, qty))
                    totalQty += qty
                    continue
                }

                val beginQtyRegex = Regex("(\\d+)x\\s+(.+)")
                val beginMatch = beginQtyRegex.find(trimmed)

                if (beginMatch != null) {
                    val qty = beginMatch.groupValues[1].toInt()
                    val name = beginMatch.groupValues[2].trim()
                    products.add(Pair(name, qty))
                    totalQty += qty
                    continue
                }

                if (trimmed.isNotEmpty()) {
                    products.add(Pair(trimmed, 1))
                    totalQty += 1
                }
            }
        } catch (e: Exception) {
            // Unlike parseProductsInfo, any failure discards every entry, and the dialog then
            // falls back to the raw text.
            return emptyList()
        }

        // Example: subtotal 30.0 with "Tea x2, Bread" gives totalQty 3 and a unit price of 10.0,
        // so Tea totals 20.0 and Bread 10.0. totalQty is 0 only when every quantity is 0, for
        // example "Tea x0", and then all prices are 0.0.
        val avgPrice = if (totalQty > 0) subtotal / totalQty else 0.0

        return products.map { (name, qty) ->
            ReceiptProduct(name, qty, avgPrice, avgPrice * qty)
        }
    }

    private fun generateReceiptPdf(sale: Sale, products: List<ReceiptProduct>) {
        try {
            // The size is in PostScript points, giving a single narrow page. Every row is drawn on
            // it, at 14 points per product; the fixed lines take under 400 points, and the page
            // grows past 900 when the products need it.
            val pageWidth = 280
            val pageHeight = maxOf(900, 400 + products.size * 14)

            // The page must be finished before writeTo, and the document is closed afterwards in
            // the finally block below.
            val document = PdfDocument()
            val pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create()
            val page = document.startPage(pageInfo)

            val canvas = page.canvas

            val titlePaint = Paint().apply {
                color = Color.BLACK
                textSize = 16f
                isFakeBoldText = true
                textAlign = Paint.Align.CENTER
            }

            val normalPaint = Paint().apply {
                color = Color.BLACK
                textSize = 11f
                // isFakeBoldText draws heavier strokes with the regular typeface.
                isFakeBoldText = true
            }

            val smallPaint = Paint().apply {
                color = Color.BLACK
                textSize = 10f
            }

            val grayPaint = Paint().apply {
                color = Color.DKGRAY
                textSize = 9f
            }

            val linePaint = Paint().apply {
                color = Color.DKGRAY
                strokeWidth = 0.5f
            }

            val dashedLinePaint = Paint().apply {
                color = Color.DKGRAY
                strokeWidth = 0.5f
                pathEffect = DashPathEffect(floatArrayOf(4f, 2f), 0f)
            }

            val boldPaint = Paint().apply {
                color = Color.BLACK
                textSize = 14f
                isFakeBoldText = true
            }

            val itemPaint = Paint().apply {
                color = Color.BLACK
                textSize = 9f
            }

            val columnHeaderPaint = Paint().apply {
                color = Color.BLACK
                textSize = 9f
                isFakeBoldText = true
            }

            // y is the baseline of the next item drawn. It only ever moves down, by fixed steps
            // after each element.
            var y = 25f
            val leftMargin = 10f
            // Right-aligned values are drawn at rightMargin minus their measured width.
            val rightMargin = pageWidth - 10f
            val centerX = pageWidth / 2f

            canvas.drawLine(leftMargin, y, rightMargin, y, linePaint)
            y += 15f

            // Falls back to "POS" when the session holds no business name.
            val businessName = SessionManager.getBusinessName(requireContext()) ?: "POS"
            canvas.drawText(businessName, centerX, y, titlePaint)
            y += 18f

            try {
                val sdfInput = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("tr"))
                val sdfOutput = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale("tr"))
                val date = sdfInput.parse(sale.created_at)!!
                // The gray paint is centered for the header lines and reset to LEFT for the label
                // rows that start at leftMargin.
                grayPaint.textAlign = Paint.Align.CENTER
                canvas.drawText(sdfOutput.format(date), centerX, y, grayPaint)
                y += 14f
            } catch (e: Exception) {
                grayPaint.textAlign = Paint.Align.CENTER
                canvas.drawText(sale.created_at, centerX, y, grayPaint)
                y += 14f
            }
            grayPaint.textAlign = Paint.Align.LEFT

            grayPaint.textAlign = Paint.Align.CENTER
            canvas.drawText("Fiş No: #${String.format("%03d", sale.id)}", centerX, y, grayPaint)
            grayPaint.textAlign = Paint.Align.LEFT
            y += 18f

            canvas.drawLine(leftMargin, y, rightMargin, y, dashedLinePaint)
            y += 14f

            // The customer row appears only when there is a name. The value starts after the
            // measured width of the label plus a space.
            if (!sale.customer_name.isNullOrEmpty()) {
                canvas.drawText("Müşteri:", leftMargin, y, grayPaint)
                canvas.drawText(sale.customer_name!!, leftMargin + grayPaint.measureText("Müşteri: "), y, smallPaint)
                y += 14f
            }

            // Unknown payment types are printed as their raw value.
            val paymentText = when (sale.payment_type) {
                "cash" -> "Nakit"
                "card" -> "Kredi Kartı"
                "credit" -> "Veresiye"
                else -> sale.payment_type
            }
            canvas.drawText("Ödeme:", leftMargin, y, grayPaint)
            canvas.drawText(paymentText, leftMargin + grayPaint.measureText("Ödeme: "), y, smallPaint)
            y += 18f

            canvas.drawLine(leftMargin, y, rightMargin, y, dashedLinePaint)
            y += 14f

            // The quantity column starts at 55% of the width, which is 154 points on a 280-point
            // page.
            val qtyX = pageWidth * 0.55f

            canvas.drawText("ÜRÜN", leftMargin, y, columnHeaderPaint)
            canvas.drawText("ADET", qtyX, y, columnHeaderPaint)
            canvas.drawText("TUTAR", rightMargin - columnHeaderPaint.measureText("TUTAR"), y, columnHeaderPaint)
            y += 4f

            canvas.drawLine(leftMargin, y, rightMargin, y, linePaint)
            y += 12f

            // Draws one 14-point row per product, the same step used in the pageHeight formula.
            for (product in products) {
                val maxNameLen = 18
                val productName = if (product.name.length > maxNameLen) {
                    // Names longer than 18 characters are cut to 18 and followed by "..". A
                    // 25-character name is therefore printed as 20 characters.
                    product.name.take(maxNameLen) + ".."
                } else product.name

                canvas.drawText(productName, leftMargin, y, itemPaint)
                canvas.drawText("${product.quantity}x", qtyX, y, itemPaint)
                // These line totals are the averaged estimates from parseProductsWithPrices.
                val totalText = String.format("%.2f ₺", product.total)
                canvas.drawText(totalText, rightMargin - itemPaint.measureText(totalText), y, itemPaint)
                y += 14f
            }

            y += 6f

            canvas.drawLine(leftMargin, y, rightMargin, y, dashedLinePaint)
            y += 16f

            // Prints sale.total, while the rows above add up to the subtotal that was spread over
            // them.
            canvas.drawText("TOPLAM", leftMargin, y, boldPaint)
            val totalText = String.format("%.2f ₺", sale.total)
            canvas.drawText(totalText, rightMargin - boldPaint.measureText(totalText), y, boldPaint)
            y += 22f

            canvas.drawLine(leftMargin, y, rightMargin, y, linePaint)
            y += 18f

            grayPaint.textAlign = Paint.Align.CENTER
            canvas.drawText("* * * * * * * * * *", centerX, y, grayPaint)
            y += 14f
            canvas.drawText("Teşekkür ederiz!", centerX, y, grayPaint)
            y += 12f
            canvas.drawText("İyi günler dileriz.", centerX, y, grayPaint)
            y += 14f
            canvas.drawText("* * * * * * * * * *", centerX, y, grayPaint)

            document.finishPage(page)

            // The sale id plus the current time to the second means repeated prints of the same
            // sale create separate files.
            val fileName = "fis_${sale.id}_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale("tr")).format(Date())}.pdf"
            val file = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), fileName)

            try {
                // use closes the stream, and the finally block closes the document even if writing
                // throws.
                FileOutputStream(file).use { document.writeTo(it) }
            } finally {
                document.close()
            }

            // The authority must match a FileProvider declared for packageName + ".fileprovider",
            // otherwise this call throws and the catch below reports the error.
            val uri = FileProvider.getUriForFile(
                requireContext(),
                "${requireContext().packageName}.fileprovider",
                file
            )

            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/pdf")
                // Grants the chosen viewer read access to the content URI for this intent.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }

            startActivity(Intent.createChooser(intent, "Fiş Görüntüle"))
            Toast.makeText(requireContext(), "Fiş oluşturuldu", Toast.LENGTH_SHORT).show()

        } catch (e: Exception) {
            // Any failure while drawing, writing the file or starting the viewer ends here with a
            // short message.
            Toast.makeText(requireContext(), "Fiş oluşturulamadı: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows the dialog's product rows with alternating backgrounds.
     */
    inner class ReceiptProductAdapter(
        private val products: List<ReceiptProduct>
    ) : RecyclerView.Adapter<ReceiptProductAdapter.ViewHolder>() {

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val tvQuantity: TextView = view.findViewById(R.id.tvQuantity)
            val tvProductName: TextView = view.findViewById(R.id.tvProductName)
            val tvPrice: TextView = view.findViewById(R.id.tvPrice)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_receipt_product, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val product = products[position]
            holder.tvProductName.text = product.name
            holder.tvQuantity.text = "${product.quantity}x"
            // Shows the line total rather than the unit price.
            holder.tvPrice.text = String.format("%.2f ₺", product.total)

            // Odd positions, such as rows 1 and 3, get a light gray background and even positions
            // get white.
            holder.itemView.setBackgroundColor(
                if (position % 2 == 1) 0xFFF5F5F5.toInt() else 0xFFFFFFFF.toInt()
            )
        }

        override fun getItemCount(): Int = products.size
    }
}
