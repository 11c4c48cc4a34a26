/*
 * Shows the business's dashboard from a single API call and lets the user add stock to low-stock
 * products. Today's sales, totals, shift state and recent activities all come from that call.
 * onViewCreated reads the business id, wires the click handlers and starts the first load, and
 * onResume reloads only when more than 30 seconds have passed since the last load. loadDashboard
 * saves the low-stock list that the card click shows in a dialog. Picking a product there opens an
 * add-stock dialog; a successful update closes both dialogs and reloads the dashboard.
 */
package com.valvizo.veresiye.ui.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvizo.veresiye.R
import com.valvizo.veresiye.data.model.Product
import com.valvizo.veresiye.data.model.RecentActivity
import com.valvizo.veresiye.data.remote.ApiClient
import com.valvizo.veresiye.ui.adapter.LowStockAdapter
import com.valvizo.veresiye.util.SessionManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class DashboardFragment : Fragment() {

    /**
     * Zero means no business is known, and loadDashboard skips while it is zero. It is set in
     * onViewCreated and also used as the target business for stock updates.
     */
    var businessId: Int = 0
    /**
     * Holds the list from the latest successful load. It stays empty until then, or when the
     * response carries none, and the low-stock card click then shows a toast instead of the
     * dialog.
     */
    private var lowStockProducts: List<Product> = emptyList()
    /**
     * Milliseconds of the last accepted loadDashboard call. It is stamped before the request
     * finishes, so a failed load still counts toward the refresh interval.
     */
    private var lastLoadTime: Long = 0
    private val REFRESH_INTERVAL = 30_000L // 30 seconds

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_dashboard_new, container, false)
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated runs before onResume and has just loaded, so the first resume sees a
        // difference near 0 and skips. Coming back after 45 s reloads; coming back after 20 s does
        // not. If businessId is 0, lastLoadTime stays 0, so every resume retries and skips again.
        if (System.currentTimeMillis() - lastLoadTime > REFRESH_INTERVAL) {
            view?.let { loadDashboard(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be read before loadDashboard below, which refuses to run while it is 0.
        businessId = SessionManager.getBusinessId(requireContext())

        // Tarih
        view.findViewById<TextView?>(R.id.tvDate)?.apply {
            // The Turkish locale gives Turkish month and weekday names.
            text = SimpleDateFormat("dd MMMM yyyy, EEEE", Locale("tr")).format(Date())
        }

        // Dusuk stok kartina tiklayinca dialog ac
        view.findViewById<View?>(R.id.cardLowStock)?.setOnClickListener {
            if (lowStockProducts.isNotEmpty()) {
                showLowStockDialog()
            } else {
                Toast.makeText(requireContext(), "Dusuk stoklu urun yok", Toast.LENGTH_SHORT).show()
            }
        }

        // Tum islemler linki
        view.findViewById<View?>(R.id.btnAllTransactions)?.setOnClickListener {
            // The back stack entry lets Back return here. The dashboard view is then recreated and
            // onViewCreated loads again.
            parentFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, SalesHistoryFragment())
                .addToBackStack(null)
                .commit()
        }

        loadDashboard(view)
    }

    fun loadDashboard(view: View) {
        if (businessId == 0 || !isAdded) {
            Log.d("PERF_DEBUG", "loadDashboard: businessId=$businessId, isAdded=$isAdded - SKIP")
            return
        }
        // Stamped before launching the request, so an onResume during the request does not start a
        // second one.
        lastLoadTime = System.currentTimeMillis()
        val totalStart = System.currentTimeMillis()
        Log.d("PERF_DEBUG", "loadDashboard: START")

        lifecycleScope.launch {
            try {
                // Checked again inside the coroutine and after the suspending call, because the
                // fragment can detach meanwhile and requireContext would then throw.
                if (!isAdded) return@launch

                val apiStart = System.currentTimeMillis()
                val api = ApiClient.getApiService(requireContext())
                val response = api.getDashboard(businessId)
                val apiTime = System.currentTimeMillis() - apiStart
                Log.d("PERF_DEBUG", "loadDashboard: API call took ${apiTime}ms")

                if (!isAdded) return@launch

                if (response.isSuccessful && response.body()?.success == true) {
                    // A success flag with null data returns silently and leaves the previously
                    // shown values in place.
                    val data = response.body()?.data ?: return@launch

                    // Isletme adi ve POS komisyonu
                    view.findViewById<TextView?>(R.id.tvBusinessName)?.text = data.business?.name ?: ""
                    // A rate of 1.5 shows "POS Komisyon: %1.5"; a missing business shows "%0".
                    view.findViewById<TextView?>(R.id.tvPosRate)?.text = "POS Komisyon: %${data.business?.pos_commission_rate ?: 0}"

                    // Bugunun satislari (POS odakli)
                    val today = data.today
                    // Two decimals, with the decimal separator taken from the device's default
                    // locale; a missing today block shows "0.00 ₺".
                    view.findViewById<TextView?>(R.id.tvCashSales)?.text = "%.2f ₺".format(today?.cash_sales ?: 0.0)
                    view.findViewById<TextView?>(R.id.tvCardSales)?.text = "%.2f ₺".format(today?.card_sales ?: 0.0)
                    view.findViewById<TextView?>(R.id.tvGrossSales)?.text = "%.2f ₺".format(today?.gross_sales ?: 0.0)
                    view.findViewById<TextView?>(R.id.tvCreditSales)?.text = "%.2f ₺".format(today?.credit_sales ?: 0.0)

                    // Veresiye tahsilatlari (toplam)
                    val totalCreditPayments = (today?.credit_payments_cash ?: 0.0) + (today?.credit_payments_card ?: 0.0)
                    // Adds the cash and card credit collections, for example 150.0 + 75.5 shows
                    // "225.50 ₺".
                    view.findViewById<TextView?>(R.id.tvCreditPayments)?.text = "%.2f ₺".format(totalCreditPayments)

                    // Istatistikler
                    val stats = data.stats
                    view.findViewById<TextView?>(R.id.tvTotalProducts)?.text = "${stats?.total_products ?: 0}"
                    view.findViewById<TextView?>(R.id.tvTotalCustomers)?.text = "${stats?.total_customers ?: 0}"
                    view.findViewById<TextView?>(R.id.tvTotalCreditBalance)?.text = "%.2f ₺".format(stats?.total_credit_balance ?: 0.0)
                    view.findViewById<TextView?>(R.id.tvLowStock)?.text = "${stats?.low_stock_count ?: 0}"

                    // Dusuk stoklu urunleri kaydet
                    lowStockProducts = data.low_stock_products ?: emptyList()

                    // Vardiya durumu
                    val shift = data.current_shift
                    val tvShiftStatus = view.findViewById<TextView?>(R.id.tvShiftStatus)
                    // Only the exact status "open" counts; a null shift or any other status shows
                    // the shift as closed in the danger color.
                    if (shift != null && shift.status == "open") {
                        tvShiftStatus?.text = "Vardiya Açık"
                        tvShiftStatus?.setTextColor(ContextCompat.getColor(requireContext(), R.color.success))
                    } else {
                        tvShiftStatus?.text = "Vardiya Kapalı"
                        tvShiftStatus?.setTextColor(ContextCompat.getColor(requireContext(), R.color.danger))
                    }

                    // Son islemler (API'den gelen recent_activities)
                    val rvActivities = view.findViewById<RecyclerView?>(R.id.rvRecentActivities)
                    // A new layout manager and adapter are set on every load, so the list is
                    // rebuilt from the fresh response.
                    rvActivities?.layoutManager = LinearLayoutManager(requireContext())
                    rvActivities?.adapter = RecentActivityAdapter(data.recent_activities ?: emptyList())
                }
            } catch (e: Exception) {
                // Network and parsing errors land here. An unsuccessful response shows nothing at
                // all.
                if (isAdded) {
                    Toast.makeText(requireContext(), "Dashboard yuklenemedi: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Builds the dialog from the saved lowStockProducts snapshot; the list is not refetched when
     * the dialog opens.
     */
    private fun showLowStockDialog() {
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_low_stock, null)

        val dialog = AlertDialog.Builder(requireContext(), R.style.RoundedDialog)
            .setView(dialogView)
            .create()

        // Clears the window background so only the layout's own background is visible.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val rvLowStock = dialogView.findViewById<RecyclerView>(R.id.rvLowStock)
        val btnClose = dialogView.findViewById<Button>(R.id.btnClose)

        // Each product opens the add-stock dialog. After a successful update the list dialog is
        // closed instead of refreshed, and the reload brings fresh data for the next opening.
        val lowStockAdapter = LowStockAdapter(lowStockProducts) { product ->
            showAddStockDialog(product) {
                // Stok eklendikten sonra dashboard'u yenile
                dialog.dismiss()
                // view is null once the fragment's view is destroyed, and the reload is then
                // skipped.
                view?.let { loadDashboard(it) }
            }
        }

        rvLowStock.layoutManager = LinearLayoutManager(requireContext())
        rvLowStock.adapter = lowStockAdapter

        btnClose.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    /**
     * onSuccess runs only after the server reports success, and only after this dialog is
     * dismissed.
     */
    private fun showAddStockDialog(product: Product, onSuccess: () -> Unit) {
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_add_stock, null)

        val dialog = AlertDialog.Builder(requireContext(), R.style.RoundedDialog)
            .setView(dialogView)
            .create()

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
        val tvCurrentStock = dialogView.findViewById<TextView>(R.id.tvCurrentStock)
        val etQuantity = dialogView.findViewById<EditText>(R.id.etQuantity)
        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
        val btnConfirm = dialogView.findViewById<Button>(R.id.btnConfirm)

        tvTitle.text = product.name
        tvCurrentStock.text = "Mevcut Stok: ${product.stock}"

        btnCancel.setOnClickListener { dialog.dismiss() }

        btnConfirm.setOnClickListener {
            // Empty or non-numeric input becomes 0 and is rejected, as is any negative value; "5"
            // passes as 5.
            val addAmount = etQuantity.text.toString().toIntOrNull() ?: 0
            if (addAmount <= 0) {
                Toast.makeText(requireContext(), "Gecerli miktar girin", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            lifecycleScope.launch {
                try {
                    // The new stock comes from the value captured when the list was loaded, not a
                    // fresh server read. With stock 3 and input 5, the product is sent with stock
                    // 8.
                    val updatedProduct = Product(
                        id = product.id,
                        name = product.name,
                        barcode = product.barcode,
                        price = product.price,
                        stock = product.stock + addAmount,
                        category_id = product.category_id
                    )

                    val api = ApiClient.getApiService(requireContext())
                    val response = api.updateProduct(businessId, updatedProduct)

                    if (response.isSuccessful && response.body()?.success == true) {
                        Toast.makeText(requireContext(), "Stok eklendi", Toast.LENGTH_SHORT).show()
                        dialog.dismiss()
                        onSuccess()
                    } else {
                        // Falls back to "Hata" when the body or its message is null.
                        Toast.makeText(requireContext(), response.body()?.message ?: "Hata", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Toast.makeText(requireContext(), "Hata: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }

        dialog.show()
    }

    /**
     * Inner class so it can call requireContext for colors.
     */
    inner class RecentActivityAdapter(private val activities: List<RecentActivity>)
        : RecyclerView.Adapter<RecentActivityAdapter.ViewHolder>() {

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val tvIcon: TextView = view.findViewById(R.id.tvIcon)
            val tvTitle: TextView = view.findViewById(R.id.tvCustomerName)
            val tvInfo: TextView = view.findViewById(R.id.tvProductsInfo)
            val tvDate: TextView = view.findViewById(R.id.tvDate)
            val tvAmount: TextView = view.findViewById(R.id.tvAmount)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_recent_sale, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val activity = activities[position]
            val dateStr = activity.created_at
            // created_at strings longer than 16 characters show only characters 11 to 15, which is
            // the HH:mm part of a "yyyy-MM-dd HH:mm:ss" layout. Shorter strings are shown whole.
            holder.tvDate.text = if (dateStr.length > 16) dateStr.substring(11, 16) else dateStr

            // Branch order matters. type "credit_payment" is checked first, so a credit payment
            // never appears as a sale whatever its payment_type. Any unmatched payment_type,
            // including unknown ones, falls through to the cash-sale branch.
            val colorRes = when {
                activity.type == "credit_payment" -> {
                    holder.tvIcon.text = "💳"
                    holder.tvIcon.setBackgroundResource(R.drawable.bg_icon_circle_purple)
                    holder.tvTitle.text = "Tahsilat - ${activity.customer_name ?: ""}"
                    // Any payment_type other than "cash" is labelled as card.
                    holder.tvInfo.text = if (activity.payment_type == "cash") "Nakit" else "Kart"
                    holder.tvInfo.visibility = View.VISIBLE
                    holder.tvAmount.text = "+%.2f ₺".format(activity.total)
                    R.color.purple
                }
                activity.payment_type == "credit" -> {
                    holder.tvIcon.text = "📝"
                    holder.tvIcon.setBackgroundResource(R.drawable.bg_icon_circle_orange)
                    holder.tvTitle.text = activity.customer_name ?: "Veresiye"
                    holder.tvInfo.text = activity.products_info ?: ""
                    // Visibility is set in every branch because holders are recycled, and a row
                    // hidden for one item would otherwise stay hidden for the next.
                    holder.tvInfo.visibility = if (activity.products_info.isNullOrEmpty()) View.GONE else View.VISIBLE
                    holder.tvAmount.text = "%.2f ₺".format(activity.total)
                    R.color.warning
                }
                activity.payment_type == "card" -> {
                    holder.tvIcon.text = "💳"
                    holder.tvIcon.setBackgroundResource(R.drawable.bg_icon_circle_blue)
                    holder.tvTitle.text = "Kart Satış"
                    // With products_info "Ekmek x2" and a commission of 1.5, the info line reads
                    // "Ekmek x2 (+1.50 kom.)". A commission of 0 or less shows the products text
                    // alone.
                    val posInfo = if (activity.pos_commission > 0) {
                        (activity.products_info ?: "") + " (+${"%.2f".format(activity.pos_commission)} kom.)"
                    } else {
                        activity.products_info ?: ""
                    }
                    holder.tvInfo.text = posInfo
                    holder.tvInfo.visibility = View.VISIBLE
                    holder.tvAmount.text = "%.2f ₺".format(activity.total)
                    R.color.primary
                }
                else -> {
                    holder.tvIcon.text = "💵"
                    holder.tvIcon.setBackgroundResource(R.drawable.bg_icon_circle_green)
                    holder.tvTitle.text = "Nakit Satış"
                    holder.tvInfo.text = activity.products_info ?: ""
                    holder.tvInfo.visibility = if (activity.products_info.isNullOrEmpty()) View.GONE else View.VISIBLE
                    holder.tvAmount.text = "%.2f ₺".format(activity.total)
                    R.color.success
                }
            }
            // Applies the color resource that the chosen branch returned as its value.
            holder.tvAmount.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
        }

        override fun getItemCount() = activities.size
    }
}
