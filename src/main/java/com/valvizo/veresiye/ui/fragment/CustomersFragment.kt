/*
 * Shows the business's customers in a searchable list and runs every customer action through
 * dialogs: adding and editing, taking cash or card payments against a balance, deleting a customer
 * with no debt, exporting a one-page debt summary PDF and opening a prefilled chat reminder. Data
 * comes from the remote API into allCustomers and is narrowed by searchQuery into
 * filteredCustomers. The inner adapter reads filteredCustomers directly, so filterCustomers must
 * run after either one changes. Each successful write calls loadCustomers, which fetches the whole
 * list again rather than patching it. businessId is read from the session in onViewCreated, and
 * loadCustomers does nothing while it is still 0.
 */
package com.valvizo.veresiye.ui.fragment

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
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
import com.valvizo.veresiye.data.model.CreditPaymentRequest
import com.valvizo.veresiye.data.model.Customer
import com.valvizo.veresiye.data.model.CustomerRequest
import com.valvizo.veresiye.data.model.Sale
import com.valvizo.veresiye.data.remote.ApiClient
import com.valvizo.veresiye.util.SessionManager
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CustomersFragment : Fragment() {

    private lateinit var rvCustomers: RecyclerView
    private lateinit var etSearch: EditText
    private lateinit var swipeRefresh: SwipeRefreshLayout
    /**
     * Zero means no business has been read from the session yet; loadCustomers returns early in
     * that case.
     */
    var businessId: Int = 0

    /**
     * Full list from the last successful fetch; it is only ever replaced as a whole, never
     * mutated.
     */
    private var allCustomers: List<Customer> = emptyList()
    /**
     * The list the adapter indexes into at bind time; it is always reassigned by filterCustomers,
     * never edited in place.
     */
    private var filteredCustomers: List<Customer> = allCustomers
    /**
     * Kept trimmed, so a query of only spaces behaves like an empty one and shows every customer.
     */
    private var searchQuery: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_customers, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before the loadCustomers call at the end of this method, because that call
        // checks businessId against 0.
        businessId = SessionManager.getBusinessId(requireContext())
        rvCustomers = view.findViewById(R.id.rvCustomers)
        etSearch = view.findViewById(R.id.etSearch)
        swipeRefresh = view.findViewById(R.id.swipeRefresh)

        rvCustomers.layoutManager = LinearLayoutManager(requireContext())
        // The ?. lets the layout leave this button out, in which case there is simply no add
        // action.
        view.findViewById<Button>(R.id.btnAddCustomer)?.setOnClickListener { showAddCustomerDialog(null) }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                searchQuery = s?.toString()?.trim() ?: ""
                filterCustomers()
            }
        })

        // The spinner is cleared inside loadCustomers once the request finishes or fails.
        swipeRefresh.setOnRefreshListener { loadCustomers() }

        loadCustomers()
    }

    /**
     * Matches are case-insensitive substrings of the name or of the phone exactly as stored, so a
     * null phone never matches and spaces count. For example, query "555" matches phone "0555 111
     * 22 33", but "5551" does not, because a space follows the "555".
     */
    private fun filterCustomers() {
        filteredCustomers = if (searchQuery.isEmpty()) {
            allCustomers
        } else {
            allCustomers.filter {
                it.name.contains(searchQuery, ignoreCase = true) ||
                it.phone?.contains(searchQuery, ignoreCase = true) == true
            }
        }
        // A new adapter is attached on every filter pass instead of notifying the old one; it
        // reads filteredCustomers when it binds, so the list must be assigned first.
        rvCustomers.adapter = CustomerAdapter()
    }

    /**
     * Fetches this customer's sales and keeps only those whose payment_type is "credit". An
     * unsuccessful response, success not true, or a thrown exception all fall back to an empty
     * list, so the PDF is still produced, only without the sales table.
     */
    private fun generateCustomerDebtPdf(customer: Customer) {
        lifecycleScope.launch {
            try {
                // Veresiye satışlarını çek
                val service = ApiClient.getApiService(requireContext())
                val response = service.getCustomerSales(businessId, customer.id)
                val sales: List<Sale> = if (response.isSuccessful && response.body()?.success == true) {
                    response.body()?.data?.filter { it.payment_type == "credit" } ?: emptyList()
                } else {
                    emptyList()
                }

                createDebtPdfWithProducts(customer, sales)
            } catch (e: Exception) {
                createDebtPdfWithProducts(customer, emptyList())
            }
        }
    }

    /**
     * Draws a single page 595 by 842 points (A4 in PDF points) top to bottom, saves it in the
     * app's external documents folder and offers it to a PDF viewer. Any exception, including the
     * case where no viewer can take the intent, ends in the failure toast at the bottom.
     */
    private fun createDebtPdfWithProducts(customer: Customer, sales: List<Sale>) {
        try {
            val document = PdfDocument()
            val pageInfo = PdfDocument.PageInfo.Builder(595, 842, 1).create()
            val page = document.startPage(pageInfo)
            val canvas = page.canvas
            // Baseline of the next text line; each section adds its spacing after drawing, so the
            // order of the drawText calls and the y increments must stay together.
            var y = 50f

            // Paintler
            val titlePaint = Paint().apply { color = Color.BLACK; textSize = 24f; isFakeBoldText = true }
            val subtitlePaint = Paint().apply { color = Color.DKGRAY; textSize = 16f; isFakeBoldText = true }
            val labelPaint = Paint().apply { color = Color.BLACK; textSize = 14f }
            val valuePaint = Paint().apply { color = Color.BLACK; textSize = 14f; isFakeBoldText = true }
            val debtPaint = Paint().apply { color = Color.parseColor("#D32F2F"); textSize = 22f; isFakeBoldText = true }
            val linePaint = Paint().apply { color = Color.LTGRAY; strokeWidth = 1f }
            val headerPaint = Paint().apply { color = Color.DKGRAY; textSize = 11f }
            val rowPaint = Paint().apply { color = Color.BLACK; textSize = 12f }

            // === BAŞLIK ===
            val firmName = SessionManager.getBusinessName(requireContext()) ?: "POS"
            canvas.drawText(firmName, 40f, y, titlePaint)
            y += 30
            canvas.drawText("Borc Ozeti - " + SimpleDateFormat("dd.MM.yyyy HH:mm", Locale("tr")).format(Date()), 40f, y, subtitlePaint)
            y += 40
            canvas.drawLine(40f, y, 555f, y, linePaint)
            y += 25

            // === MÜŞTERİ BİLGİLERİ ===
            canvas.drawText("MUSTERI BILGILERI", 40f, y, subtitlePaint)
            y += 25
            canvas.drawText("Ad Soyad:", 40f, y, labelPaint)
            canvas.drawText(customer.name, 200f, y, valuePaint)
            y += 22
            canvas.drawText("Telefon:", 40f, y, labelPaint)
            canvas.drawText(customer.phone ?: "Belirtilmemis", 200f, y, valuePaint)
            y += 35
            canvas.drawLine(40f, y, 555f, y, linePaint)
            y += 25

            // === BORÇ BİLGİSİ ===
            canvas.drawText("BORC DURUMU", 40f, y, subtitlePaint)
            y += 35
            canvas.drawText("Toplam Borc:", 40f, y, labelPaint)
            // Formatting uses the device's default locale, so the decimal separator follows the
            // device setting.
            canvas.drawText(String.format("%.2f TL", customer.balance), 200f, y, debtPaint)
            y += 40
            canvas.drawLine(40f, y, 555f, y, linePaint)
            y += 25

            // === VERESİYE SATIŞLARI ===
            if (sales.isNotEmpty()) {
                canvas.drawText("VERESIYE SATIS DETAYLARI", 40f, y, subtitlePaint)
                y += 25

                canvas.drawText("Tarih", 40f, y, headerPaint)
                canvas.drawText("Urunler", 120f, y, headerPaint)
                canvas.drawText("Tutar", 480f, y, headerPaint)
                y += 5
                canvas.drawLine(40f, y, 555f, y, linePaint)
                y += 18

                for (sale in sales) {
                    // With the fixed spacing above, the first row lands at y = 400 and each row
                    // adds 20. Rows are drawn at 400, 420, up to 720, so at most 17 sales appear
                    // and the rest are not drawn.
                    if (y > 720) break
                    
                    // created_at is expected as "yyyy-MM-dd HH:mm:ss" and printed as
                    // day.month.two-digit-year. If parsing fails, the first 10 characters of the
                    // raw string are printed instead.
                    val tarih = try {
                        val inFmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("tr"))
                        val outFmt = SimpleDateFormat("dd.MM.yy", Locale("tr"))
                        outFmt.format(inFmt.parse(sale.created_at))
                    } catch (e: Exception) { sale.created_at.take(10) }

                    canvas.drawText(tarih, 40f, y, rowPaint)
                    // Product text is cut to 45 characters so it stays left of the amount column
                    // at x = 480; a null value prints "-".
                    canvas.drawText(sale.products_info?.take(45) ?: "-", 120f, y, rowPaint)
                    canvas.drawText(String.format("%.2f TL", sale.total), 480f, y, valuePaint)
                    y += 20
                }

                y += 10
                canvas.drawLine(40f, y, 555f, y, linePaint)
                y += 25
            }

            // === NOT ===
            if (customer.balance > 0) {
                canvas.drawText("Sayin " + customer.name + ",", 40f, y, labelPaint)
                y += 22
                canvas.drawText("Yukarida belirtilen borc tutarinin en kisa surede", 40f, y, labelPaint)
                y += 22
                canvas.drawText("odenmesini rica ederiz.", 40f, y, labelPaint)
            }

            // === ALT BİLGİ ===
            val footerPaint = Paint().apply { color = Color.GRAY; textSize = 10f }
            // The footer sits at a fixed y of 800 and does not follow the cursor.
            canvas.drawText("Bu belge bilgilendirme amaclidir.", 40f, 800f, footerPaint)

            // The page has to be finished before writeTo; a started page cannot be written.
            document.finishPage(page)

            // Dosya kaydet
            val sanitizedName = customer.name.replace(" ", "_")
            val fileName = "borc_" + sanitizedName + "_" + SimpleDateFormat("yyyyMMdd-HHmm", Locale("tr")).format(Date()) + ".pdf"
            val documentsDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            val file = File(documentsDir, fileName)

            // The document is closed after writing, and also when the write fails.
            try {
                FileOutputStream(file).use { document.writeTo(it) }
            } finally {
                document.close()
            }

            // PDF'i aç
            val uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".fileprovider", file)
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/pdf")
                // Gives the chosen viewer read access to this one content URI without exposing the
                // file path.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            startActivity(Intent.createChooser(intent, "PDF Görüntüle"))
            Toast.makeText(requireContext(), "PDF oluşturuldu", Toast.LENGTH_SHORT).show()

        } catch (e: Exception) {
            Toast.makeText(requireContext(), "PDF oluşturulamadı: " + e.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Binds each row from filteredCustomers at its position. The avatar shows the uppercased first
     * character of the name, or "?" when the name is empty. The balance is drawn in the danger
     * colour when positive and in the success colour otherwise, and tapping a row opens the detail
     * dialog for that row's customer.
     */
    inner class CustomerAdapter : RecyclerView.Adapter<CustomerAdapter.ViewHolder>() {
        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val tvAvatar: TextView = view.findViewById(R.id.tvAvatar)
            val tvName: TextView = view.findViewById(R.id.tvCustomerName)
            val tvPhone: TextView = view.findViewById(R.id.tvCustomerPhone)
            val tvBalance: TextView = view.findViewById(R.id.tvCustomerBalance)
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_customer, parent, false))
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val customer = filteredCustomers[position]
            holder.tvAvatar.text = customer.name.firstOrNull()?.toString()?.uppercase() ?: "?"
            holder.tvName.text = customer.name
            holder.tvPhone.text = customer.phone ?: "Telefon yok"
            holder.tvBalance.text = String.format("%.2f ₺", customer.balance)
            holder.tvBalance.setTextColor(ContextCompat.getColor(requireContext(), if (customer.balance > 0) R.color.danger else R.color.success))
            holder.itemView.setOnClickListener { showCustomerDetail(customer) }
        }
        override fun getItemCount() = filteredCustomers.size
    }

    /**
     * Public reload that runs from onViewCreated, onResume, swipe-to-refresh and after every
     * successful write, so the first display sends two requests. On success it replaces
     * allCustomers and reapplies the current search. The spinner is stopped once the coroutine
     * ends normally or with an exception.
     */
    fun loadCustomers() {
        if (!isAdded || businessId == 0) return
        lifecycleScope.launch {
            try {
                // isAdded is checked again inside the coroutine and after the network call,
                // because the fragment can be detached while the request is running and
                // requireContext would then throw.
                if (!isAdded) return@launch
                val apiService = ApiClient.getApiService(requireContext())
                val response = apiService.getCustomers(businessId)

                // An unsuccessful HTTP status or success not true leaves the current list as it is
                // and shows no message.
                if (response.isSuccessful) {
                    if (response.body()?.success == true && isAdded) {
                        allCustomers = response.body()?.data ?: emptyList()
                        filterCustomers()
                    }
                }
                swipeRefresh.isRefreshing = false
            } catch (e: Exception) {
                swipeRefresh.isRefreshing = false
                if (isAdded) Toast.makeText(requireContext(), "Hata: " + e.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * A null customer means create and any other value means edit; the dialog fields are prefilled
     * only when editing. The name is required and a blank phone is sent as null. The dialog closes
     * and the list reloads only when the server reports success.
     */
    private fun showAddCustomerDialog(customer: Customer?) {
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_customer, null)
        val dialog = AlertDialog.Builder(requireContext(), R.style.RoundedDialog).setView(dialogView).create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
        val etName = dialogView.findViewById<EditText>(R.id.etName)
        val etPhone = dialogView.findViewById<EditText>(R.id.etPhone)
        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
        val btnSave = dialogView.findViewById<Button>(R.id.btnSave)

        if (customer != null) {
            tvTitle.text = "Musteri Duzenle"
            etName.setText(customer.name)
            etPhone.setText(customer.phone ?: "")
        } else {
            tvTitle.text = "Yeni Musteri"
        }

        btnCancel.setOnClickListener { dialog.dismiss() }

        btnSave.setOnClickListener {
            val name = etName.text.toString().trim()
            if (name.isEmpty()) {
                Toast.makeText(requireContext(), "Musteri adi gerekli", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            lifecycleScope.launch {
                try {
                    // A blank phone becomes null, so the request carries no phone rather than an
                    // empty string.
                    val phone = etPhone.text.toString().trim().takeIf { it.isNotEmpty() }
                    val service = ApiClient.getApiService(requireContext())

                    val success: Boolean
                    val message: String?

                    if (customer == null) {
                        val req = CustomerRequest(name = name, phone = phone)
                        val resp = service.addCustomer(businessId, req)
                        success = resp.isSuccessful && resp.body()?.success == true
                        message = resp.body()?.message
                    } else {
                        // The edit request sends a full Customer whose balance is copied from the
                        // object tapped in the list, which holds the values from the last load.
                        val req = Customer(id = customer.id, name = name, phone = phone, balance = customer.balance)
                        val resp = service.updateCustomer(businessId, req)
                        success = resp.isSuccessful && resp.body()?.success == true
                        message = resp.body()?.message
                    }

                    // On failure the dialog stays open with its input, so the user can retry; the
                    // server message is shown, or "Hata" when there is none.
                    if (success) {
                        Toast.makeText(requireContext(), "Kaydedildi", Toast.LENGTH_SHORT).show()
                        dialog.dismiss()
                        loadCustomers()
                    } else {
                        Toast.makeText(requireContext(), message ?: "Hata", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Toast.makeText(requireContext(), "Hata: " + e.message, Toast.LENGTH_SHORT).show()
                }
            }
        }

        dialog.show()
    }

    /**
     * Shows a fixed snapshot of the tapped customer that is not refreshed while the dialog is
     * open. The payment and delete actions close this dialog and reload the list only through
     * their success callbacks, so a failed action leaves it open.
     */
    private fun showCustomerDetail(customer: Customer) {
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_customer_detail, null)
        val dialog = AlertDialog.Builder(requireContext(), R.style.RoundedDialog).setView(dialogView).create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val tvName = dialogView.findViewById<TextView>(R.id.tvName)
        val tvPhone = dialogView.findViewById<TextView>(R.id.tvPhone)
        val tvBalance = dialogView.findViewById<TextView>(R.id.tvBalance)
        val btnPaymentCash = dialogView.findViewById<Button>(R.id.btnPaymentCash)
        val btnPaymentCard = dialogView.findViewById<Button>(R.id.btnPaymentCard)
        val btnEdit = dialogView.findViewById<Button>(R.id.btnEdit)
        val btnClose = dialogView.findViewById<Button>(R.id.btnClose)

        tvName.text = customer.name
        tvPhone.text = customer.phone ?: "Telefon yok"
        tvBalance.text = String.format("%.2f ₺", customer.balance)
        tvBalance.setTextColor(ContextCompat.getColor(requireContext(), if (customer.balance > 0) R.color.danger else R.color.success))

        btnPaymentCash.setOnClickListener {
            // The no-debt check uses the snapshot balance, so it reflects the list as last loaded,
            // not the server's current value.
            if (customer.balance <= 0) {
                Toast.makeText(requireContext(), "Musteri borcu yok", Toast.LENGTH_SHORT).show()
            } else {
                showPaymentDialog(customer, "cash") {
                    dialog.dismiss()
                    loadCustomers()
                }
            }
        }
        
        btnPaymentCard.setOnClickListener {
            if (customer.balance <= 0) {
                Toast.makeText(requireContext(), "Musteri borcu yok", Toast.LENGTH_SHORT).show()
            } else {
                showPaymentDialog(customer, "card") {
                    dialog.dismiss()
                    loadCustomers()
                }
            }
        }
        
        btnEdit.setOnClickListener { dialog.dismiss(); showAddCustomerDialog(customer) }
        // These three buttons are optional in the layout, and the ?. leaves any missing one
        // unwired.
        dialogView.findViewById<Button>(R.id.btnPdfDebt)?.setOnClickListener { generateCustomerDebtPdf(customer) }
        dialogView.findViewById<Button>(R.id.btnWhatsapp)?.setOnClickListener { sendWhatsAppReminder(customer) }
        dialogView.findViewById<Button>(R.id.btnDelete)?.setOnClickListener {
            showDeleteCustomerDialog(customer) { dialog.dismiss(); loadCustomers() }
        }
        btnClose.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }
    
    /**
     * A positive balance only shows an information dialog and sends no request. Otherwise the user
     * must confirm, and onSuccess runs only when the server reports success; on failure the server
     * message or "Hata" is shown.
     */
    private fun showDeleteCustomerDialog(customer: Customer, onSuccess: () -> Unit) {
        if (customer.balance > 0) {
            AlertDialog.Builder(requireContext())
                .setTitle("Silinemez")
                .setMessage("${customer.name} adlı müşterinin ${String.format("%.2f", customer.balance)} TL borcu var.\n\nBorçlu müşteri silinemez.")
                .setPositiveButton("Tamam", null)
                .show()
        } else {
            AlertDialog.Builder(requireContext())
                .setTitle("Müşteri Sil")
                .setMessage("${customer.name} adlı müşteriyi silmek istediğinize emin misiniz?\n\nBu işlem geri alınamaz.")
                .setPositiveButton("Sil") { _, _ ->
                    lifecycleScope.launch {
                        try {
                            val apiService = ApiClient.getApiService(requireContext())
                            val response = apiService.deleteCustomer(businessId, customer.id)
                            if (response.isSuccessful && response.body()?.success == true) {
                                Toast.makeText(requireContext(), "Müşteri silindi", Toast.LENGTH_SHORT).show()
                                onSuccess()
                            } else {
                                Toast.makeText(requireContext(), response.body()?.message ?: "Hata", Toast.LENGTH_SHORT).show()
                            }
                        } catch (e: Exception) {
                            Toast.makeText(requireContext(), "Hata: ${e.message}", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                .setNegativeButton("İptal", null)
                .show()
        }
    }

    /**
     * The amount field is prefilled with the full balance. A comma is accepted as the decimal
     * mark, and the amount must be above 0 and at most the snapshot balance. Example: with a
     * balance of 150.5 the field shows "150.50"; "40,25" becomes 40.25 and is sent, "abc" parses
     * to 0.0 and is rejected, and 200 is rejected as above the debt.
     */
    private fun showPaymentDialog(customer: Customer, paymentType: String, onSuccess: () -> Unit) {
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_payment, null)
        val dialog = AlertDialog.Builder(requireContext(), R.style.RoundedDialog).setView(dialogView).create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        
        val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
        val tvCurrentBalance = dialogView.findViewById<TextView>(R.id.tvCurrentBalance)
        val etAmount = dialogView.findViewById<EditText>(R.id.etAmount)
        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)
        val btnConfirm = dialogView.findViewById<Button>(R.id.btnConfirm)
        
        tvTitle.text = if (paymentType == "cash") "Nakit Tahsilat" else "Kart Tahsilat"
        tvCurrentBalance.text = "Mevcut Borc: ${String.format(Locale.US, "%.2f", customer.balance)} ₺"
        etAmount.setText("%.2f".format(Locale.US, customer.balance))

        btnCancel.setOnClickListener { dialog.dismiss() }
        
        btnConfirm.setOnClickListener {
            val amountText = etAmount.text.toString().replace(",", ".")
            val amount = amountText.toDoubleOrNull() ?: 0.0
            
            if (amount <= 0) {
                Toast.makeText(requireContext(), "Gecerli tutar girin", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            
            if (amount > customer.balance) {
                Toast.makeText(requireContext(), "Tutar borctan fazla olamaz", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            
            lifecycleScope.launch {
                try {
                    // The logged-in user's id goes with the payment together with the customer id,
                    // the amount and "cash" or "card".
                    val userId = SessionManager.getUserId(requireContext())
                    val request = CreditPaymentRequest(
                        customer_id = customer.id,
                        amount = amount,
                        payment_type = paymentType,
                        user_id = userId
                    )
                    val api = ApiClient.getApiService(requireContext())
                    
                    val response = api.createCreditPayment(businessId, request)
                    
                    if (response.isSuccessful && response.body()?.success == true) {
                        // The new balance comes from the server response and is shown as 0.0 when
                        // absent; this toast formats it with the default locale.
                        val yeniBorc = response.body()?.new_balance ?: 0.0
                        val odemeTuru = if (paymentType == "cash") "Nakit" else "Kart"
                        Toast.makeText(
                            requireContext(), 
                            "$odemeTuru tahsilat alindi\nYeni borc: ${"%.2f".format(yeniBorc)} ₺", 
                            Toast.LENGTH_LONG
                        ).show()
                        dialog.dismiss()
                        // The payment dialog closes first, then the caller's callback closes the
                        // detail dialog and reloads the list.
                        onSuccess()
                    } else {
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
     * Reloads every time the fragment comes back to the foreground, so changes made on other
     * screens appear.
     */
    override fun onResume() {
        super.onResume()
        loadCustomers()
    }

    /**
     * Needs a non-empty phone and a positive balance, and stops with a toast otherwise. It builds
     * a reminder text, normalises the phone to a number starting with country code 90 and no plus
     * sign, and opens the chat URL with an ACTION_VIEW intent.
     */
    private fun sendWhatsAppReminder(customer: Customer) {
        if (customer.phone.isNullOrEmpty()) {
            Toast.makeText(requireContext(), "Müşteri telefon numarası yok", Toast.LENGTH_SHORT).show()
            return
        }
        if (customer.balance <= 0) {
            Toast.makeText(requireContext(), "Müşterinin borcu yok", Toast.LENGTH_SHORT).show()
            return
        }
        
        val businessName = SessionManager.getBusinessName(requireContext()) ?: "İş Yerimiz"
        
        // trimIndent removes the shared leading indentation; the blank lines stay as paragraph
        // breaks in the message.
        val message = """
            Sayın ${customer.name},
            
            $businessName olarak size hatırlatmak isteriz.
            
            Toplam borcunuz: ${String.format("%.2f", customer.balance)} TL
            
            Ödemenizi en kısa sürede yapmanızı rica ederiz.
            
            Teşekkür ederiz.
        """.trimIndent()
        
        // Telefon numarasını uluslararası formata dönüştür
        var phone = customer.phone!!.replace(" ", "").replace("-", "")
        // Examples: "0555 111-22-33" becomes "05551112233" and then "905551112233"; "5551112233"
        // gets "90" in front; "+905551112233" and "905551112233" are left alone here.
        if (phone.startsWith("0")) {
            phone = "90" + phone.substring(1)
        } else if (!phone.startsWith("90") && !phone.startsWith("+90")) {
            phone = "90" + phone
        }
        // The plus sign is removed after the prefix checks, so a "+90" number ends up starting
        // with "90" like the others.
        phone = phone.replace("+", "")
        
        try {
            // WhatsApp'ı doğrudan aç
            val uri = Uri.parse("https://wa.me/$phone?text=${Uri.encode(message)}")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(requireContext(), "WhatsApp açılamadı", Toast.LENGTH_SHORT).show()
        }
    }
}
