/*
 * Runs a point-of-sale screen. A typed or scanned barcode, or a pick from the product list, fills
 * an in-memory cart. Each change to the cart recomputes the totals on screen and saves the cart
 * through CartManager under the current business id. A payment button sends the cart to the API as
 * a sale. loadData fetches customers, categories and products into fields, which barcode lookup
 * and every selection and add dialog then reuse. Actions that add items or sell go through
 * checkShiftAndRun, which relies on isShiftOpen, a flag checkShiftStatus sets asynchronously.
 * After a successful sale, a receipt snapshot is offered for printing or PDF, the cart is cleared
 * and the data is force-reloaded.
 */
package com.valvizo.veresiye.ui.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvizo.veresiye.R
import com.valvizo.veresiye.data.model.CartItem
import com.valvizo.veresiye.data.model.Category
import com.valvizo.veresiye.data.model.Customer
import com.valvizo.veresiye.data.model.CustomerRequest
import com.valvizo.veresiye.data.model.Product
import com.valvizo.veresiye.data.model.ProductRequest
import com.valvizo.veresiye.data.model.SaleItem
import com.valvizo.veresiye.data.model.SaleRequest
import com.valvizo.veresiye.data.remote.ApiClient
import com.valvizo.veresiye.ui.adapter.CartAdapter
import com.valvizo.veresiye.util.CartManager
import com.valvizo.veresiye.util.SessionManager
import com.valvizo.veresiye.util.receipt.ReceiptData
import com.valvizo.veresiye.util.receipt.ReceiptManager
import com.google.zxing.integration.android.IntentIntegrator
import com.journeyapps.barcodescanner.CaptureActivity
import kotlinx.coroutines.launch

class SalesFragment : Fragment() {

    /**
     * Read from SessionManager in onViewCreated before any other use. Every API call and every
     * CartManager save or load is keyed by this id, so it must be set before loadSavedCart and
     * loadData run.
     */
    private var businessId = 0
    /**
     * Handed to CartAdapter at construction, so it is only mutated in place and never reassigned.
     * Each mutation is followed by notifyDataSetChanged and updateTotals, and in most paths by
     * saveCartState.
     */
    private val cartItems = mutableListOf<CartItem>()
    private lateinit var cartAdapter: CartAdapter
    /**
     * A percentage, not a fraction: 2.5 means 2.5% and is divided by 100 in updateTotals. It is
     * read once per view creation.
     */
    private var posCommissionRate = 0.0
    /**
     * The raw number typed into etDiscount, or 0.0 when the text is empty or unparsable. It may
     * exceed the subtotal, so updateTotals and completeSale clamp it before use.
     */
    private var discountAmount = 0.0

    private lateinit var tvSubtotal: TextView
    private lateinit var tvPosCommission: TextView
    private lateinit var tvTotal: TextView
    private lateinit var tvDiscountAmount: TextView
    private lateinit var etDiscount: EditText
    private lateinit var layoutPosCommission: View

    /**
     * These three caches are filled only by loadData. They stay empty until the first response
     * arrives, so a dialog opened earlier shows an empty list.
     */
    private var customers: List<Customer> = emptyList()
    private var categories: List<Category> = emptyList()
    private var allProducts: List<Product> = emptyList()

    /**
     * Stamped when a load starts, not when it ends, so even a failed load suppresses the next
     * non-forced load for DATA_REFRESH_INTERVAL.
     */
    private var lastDataLoadTime = 0L
    private val DATA_REFRESH_INTERVAL = 60_000L // 60 saniye

    /**
     * Starts false and is set only by checkShiftStatus. Guarded actions are refused until that
     * response arrives, and also when the request throws.
     */
    private var isShiftOpen = false
    // True while a sale request is in flight, so a second tap does not submit the same cart again.
    private var isSaleInProgress = false
    /**
     * Created in onViewCreated; receipt snapshots and all print or PDF output go through it.
     */
    private lateinit var receiptManager: ReceiptManager

    // Şift açık mı kontrol et, değilse uyarı göster
    private fun checkShiftAndRun(action: () -> Unit) {
        // Uses only the cached flag; the server is not asked again at click time.
        if (isShiftOpen) {
            action()
        } else {
            Toast.makeText(requireContext(), "Satis yapmak icin Ayarlar'dan vardiya acin", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started. The scanner started by startBarcodeScanner reports back
     * here.
     */
    private val barcodeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // contents is null when the scanner returned nothing, and the let then skips the
            // lookup; a result code other than RESULT_OK is ignored entirely.
            val scanResult = IntentIntegrator.parseActivityResult(result.resultCode, result.data)
            scanResult?.contents?.let { barcode ->
                searchProduct(barcode)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_sales_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Session values are read before the adapter, the saved cart or any API call uses them.
        businessId = SessionManager.getBusinessId(requireContext())
        posCommissionRate = SessionManager.getPosCommission(requireContext())
        receiptManager = ReceiptManager(requireContext())

        val etBarcode = view.findViewById<EditText>(R.id.etBarcode)
        val btnScan = view.findViewById<View>(R.id.btnScan)
        val btnSelectProduct = view.findViewById<View>(R.id.btnSelectProduct)
        val btnClearCart = view.findViewById<View>(R.id.btnClearCart)
        val rvCart = view.findViewById<RecyclerView>(R.id.rvCart)
        tvSubtotal = view.findViewById(R.id.tvSubtotal)
        tvPosCommission = view.findViewById(R.id.tvPosCommission)
        tvTotal = view.findViewById(R.id.tvTotal)
        tvDiscountAmount = view.findViewById(R.id.tvDiscountAmount)
        etDiscount = view.findViewById(R.id.etDiscount)
        layoutPosCommission = view.findViewById(R.id.layoutPosCommission)
        val btnCash = view.findViewById<View>(R.id.btnCash)
        val btnCard = view.findViewById<View>(R.id.btnCard)
        val btnCredit = view.findViewById<View>(R.id.btnCredit)

        // İndirim TextWatcher
        etDiscount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                discountAmount = s.toString().toDoubleOrNull() ?: 0.0
                updateTotals()
            }
        })

        // Sepet RecyclerView
        cartAdapter = CartAdapter(cartItems) {
            updateTotals()
            saveCartState()
        }

        // The adapter is attached before loadSavedCart runs, because that call notifies
        // cartAdapter, and touching the lateinit property before assignment would throw.
        rvCart.layoutManager = LinearLayoutManager(requireContext())
        rvCart.adapter = cartAdapter

        // Kayıtlı sepeti yükle
        loadSavedCart()

        // Butonlar - vardiya kontrollü
        btnScan.setOnClickListener {
            checkShiftAndRun { startBarcodeScanner() }
        }

        btnSelectProduct.setOnClickListener {
            checkShiftAndRun { showProductSelectDialog() }
        }

        // Clearing the cart is deliberately not shift-guarded, so a cart can be emptied while the
        // shift is closed.
        btnClearCart.setOnClickListener {
            showClearCartConfirmation()
        }

        // Both the search and the done IME actions trigger lookup. Returning true consumes the
        // action so the keyboard does not handle it further.
        etBarcode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                val barcode = etBarcode.text.toString().trim()
                if (barcode.isNotEmpty()) {
                    checkShiftAndRun { searchProduct(barcode) }
                    // The field is cleared even when checkShiftAndRun refuses the lookup.
                    etBarcode.text.clear()
                }
                true
            } else false
        }

        btnCash.setOnClickListener {
            checkShiftAndRun { completeSale("cash", null) }
        }
        btnCard.setOnClickListener {
            checkShiftAndRun { completeSale("card", null) }
        }
        btnCredit.setOnClickListener {
            checkShiftAndRun { showCustomerSelectDialog() }
        }

        // The shift check and the data load run in separate coroutines with no ordering between
        // them, while updateTotals below renders the restored cart right away.
        checkShiftStatus()
        loadData()

        // The first render also sets the visibility of the commission row from the rate, even for
        // an empty cart.
        updateTotals()
    }

    private fun checkShiftStatus() {
        Log.d("PERF_DEBUG", "SalesFragment checkShiftStatus: START")
        
        lifecycleScope.launch {
            try {
                val startApi = System.currentTimeMillis()
                val response = ApiClient.getApiService(requireContext()).getCurrentShift(businessId)
                Log.d("PERF_DEBUG", "SalesFragment checkShiftStatus: API took ${System.currentTimeMillis() - startApi}ms")
                
                // Anything other than a body whose data status is "open" keeps the shift closed: a
                // null body, null data or an error response.
                isShiftOpen = response.body()?.data?.status == "open"
            } catch (e: Exception) {
                Log.e("PERF_DEBUG", "SalesFragment checkShiftStatus: ERROR ${e.message}")
                isShiftOpen = false
            }
        }
    }

    private fun startBarcodeScanner() {
        // The intent built here is launched through barcodeLauncher instead of the integrator's
        // own start call, so the result comes back to the registered callback.
        val integrator = IntentIntegrator.forSupportFragment(this).apply {
            setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
            setPrompt("Barkodu tarayin")
            setCameraId(0)
            setBeepEnabled(true)
            setBarcodeImageEnabled(false)
            setOrientationLocked(true)
            setCaptureActivity(CaptureActivity::class.java)
        }
        barcodeLauncher.launch(integrator.createScanIntent())
    }

    private fun searchProduct(barcode: String) {
        // 1. Sepet içinde ara
        val cartItem = cartItems.find { it.product.barcode == barcode }
        if (cartItem != null) {
            cartItem.quantity++
            cartAdapter.notifyDataSetChanged()
            updateTotals()
            saveCartState()
            return
        }

        // 2. Önbellekteki ürünler arasında ara
        val cachedProduct = allProducts.find { it.barcode == barcode }
        if (cachedProduct != null) {
            addToCart(cachedProduct)
            return
        }

        // 3. Sunucuda ara (Son çare)
        lifecycleScope.launch {
            try {
                val response = ApiClient.getApiService(requireContext()).getProductByBarcode(businessId, barcode)
                val product = response.body()?.data
                // Any failed answer, not-found included, falls through to the add-product dialog
                // prefilled with the scanned barcode.
                if (response.isSuccessful && response.body()?.success == true && product != null) {
                    addToCart(product)
                } else {
                    showAddProductDialog(barcode)
                }
            } catch (e: Exception) {
                // Only a thrown exception, such as a network failure, shows an error toast instead
                // of the dialog.
                Toast.makeText(requireContext(), "Hata: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showProductSelectDialog() {
        if (allProducts.isEmpty()) {
            Toast.makeText(requireContext(), "Urun listesi bos", Toast.LENGTH_SHORT).show()
            return
        }
        
        // names stays index-aligned with allProducts, so the dialog's which indexes allProducts
        // directly.
        val names = allProducts.map { "${it.name} - ${"%.2f".format(it.price)} ₺" }
        AlertDialog.Builder(requireContext())
            .setTitle("Urun Secin")
            .setItems(names.toTypedArray()) { _, which ->
                addToCart(allProducts[which])
            }
            .setNegativeButton("Iptal", null)
            .show()
    }

    private fun addToCart(product: Product) {
        // Matches by product id, while searchProduct's first step matches by barcode; products
        // without a barcode can therefore still merge here.
        val existing = cartItems.find { it.product.id == product.id }
        if (existing != null) {
            existing.quantity++
        } else {
            cartItems.add(CartItem(product, 1))
        }
        cartAdapter.notifyDataSetChanged()
        updateTotals()
        saveCartState()
        Toast.makeText(requireContext(), "${product.name} eklendi", Toast.LENGTH_SHORT).show()
    }

    /**
     * Worked example with rate 2.5: a subtotal of 200 with discount 20 gives 180, commission 4.5
     * and a total of 184.5. A subtotal of 100 with discount 150 clamps the discount to 100,
     * leaving a total of 0.
     */
    private fun updateTotals() {
        var subtotal = 0.0
        for (item in cartItems) {
            subtotal += item.totalPrice
        }
        
        // İndirim uygula (ara toplamı geçmesin)
        val validDiscount = if (discountAmount > subtotal) subtotal else discountAmount
        val afterDiscount = subtotal - validDiscount
        
        // Commission is computed on the discounted amount for every payment type and is for
        // display only; completeSale does not send it.
        val commission = afterDiscount * (posCommissionRate / 100)
        val total = afterDiscount + commission

        tvSubtotal.text = "%.2f ₺".format(subtotal)
        
        // İndirim gösterimi
        if (validDiscount > 0) {
            tvDiscountAmount.text = "-%.2f ₺".format(validDiscount)
            tvDiscountAmount.visibility = View.VISIBLE
        } else {
            tvDiscountAmount.visibility = View.GONE
        }
        
        // "%%" prints a literal percent sign, so a commission of 4.5 at rate 2.5 renders as "+4.50
        // ₺ (%2.5)".
        tvPosCommission.text = "+%.2f ₺ (%%%.1f)".format(commission, posCommissionRate)
        tvTotal.text = "%.2f ₺".format(total)
        // The whole commission row is hidden when the rate is zero or negative.
        layoutPosCommission.visibility = if (posCommissionRate > 0) View.VISIBLE else View.GONE
    }

    private fun completeSale(paymentType: String, customerId: Int?, customerName: String? = null) {
        // Returns silently while a request is in flight; the flag is released in the finally block
        // below.
        if (isSaleInProgress) return
        if (cartItems.isEmpty()) {
            Toast.makeText(requireContext(), "Sepet bos!", Toast.LENGTH_SHORT).show()
            return
        }

        var subtotal = 0.0
        for (item in cartItems) {
            subtotal += item.totalPrice
        }
        // Same clamp as updateTotals, so the receipt and the request carry the discount that was
        // on screen. The receipt is built from cartItems.toList(), a snapshot that survives
        // clearCart after success.
        val validDiscount = if (discountAmount > subtotal) subtotal else discountAmount

        // Fiş verisi oluştur
        val receiptData = receiptManager.createReceiptData(
            cartItems = cartItems.toList(),
            paymentType = paymentType,
            customerName = customerName,
            discount = validDiscount
        )

        // Satış kaydet
        val saleItems = cartItems.map { SaleItem(it.product.id, it.quantity, it.product.price) }
        // The request sends each item's unit price from the local Product, together with the
        // clamped discount. The total and pos_commission shown in the toast come from the server's
        // response.
        val userId = SessionManager.getUserId(requireContext())
        val request = SaleRequest(customerId, paymentType, saleItems, userId, validDiscount)

        // Set before launch, so a second tap during the request is refused at the top of this
        // method.
        isSaleInProgress = true
        lifecycleScope.launch {
            try {
                val response = ApiClient.getApiService(requireContext()).createSale(businessId, request)
                if (response.isSuccessful && response.body()?.success == true) {
                    val body = response.body()
                    // paymentType selects the toast text; "card" also shows the commission the
                    // server returned.
                    val message = when (paymentType) {
                        "card" -> {
                            val total = "%.2f".format(body?.total)
                            val commission = "%.2f".format(body?.pos_commission)
                            "Kart satisi: $total ₺\n(+$commission komisyon)"
                        }
                        "credit" -> "Veresiye yazildi: ${"%.2f".format(body?.total)} ₺"
                        else -> "Nakit satis: ${"%.2f".format(body?.total)} ₺"
                    }
                    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                    
                    // Fiş dialog'unu göster
                    showReceiptOptionsDialog(receiptData)
                    
                    // Runs after the receipt dialog is shown, which is safe because receiptData
                    // already holds its own copy of the items.
                    clearCart()
                    // forceRefresh bypasses the interval so that stock and customer balances
                    // changed by the sale reload at once.
                    loadData(forceRefresh = true)
                } else {
                    // On an unsuccessful response the cart is kept for another attempt.
                    Toast.makeText(requireContext(), response.body()?.message ?: "Satis hatasi", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(requireContext(), "Hata: ${e.message}", Toast.LENGTH_SHORT).show()
            } finally {
                isSaleInProgress = false
            }
        }
    }

    // Veresiye seçildiğinde müşteri listesini göster
    private fun showCustomerSelectDialog() {
        // Checked before the customer list opens; completeSale checks again at submit time.
        if (cartItems.isEmpty()) {
            Toast.makeText(requireContext(), "Sepet bos!", Toast.LENGTH_SHORT).show()
            return
        }
        
        // Index 0 is the add-new entry, so customer entries sit one position later, and the
        // handler maps which to customers[which - 1].
        val customerNames = mutableListOf<String>()
        customerNames.add("+ Yeni Musteri Ekle")
        customerNames.addAll(customers.map { "${it.name} (${"%.2f".format(it.balance)} ₺ borç)" })

        AlertDialog.Builder(requireContext())
            .setTitle("Musteri Secin")
            .setItems(customerNames.toTypedArray()) { _, which ->
                if (which == 0) {
                    showAddCustomerDialog()
                } else {
                    val customer = customers[which - 1]
                    completeSale("credit", customer.id, customer.name)
                }
            }
            .setNegativeButton("Iptal", null)
            .show()
    }

    private fun showAddCustomerDialog() {
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_customer, null)
        val dialog = AlertDialog.Builder(requireContext(), R.style.RoundedDialog)
            .setView(dialogView)
            .create()
        
        // A transparent window background lets the rounded shape from the dialog layout show.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        
        val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
        val etName = dialogView.findViewById<EditText>(R.id.etName)
        val etPhone = dialogView.findViewById<EditText>(R.id.etPhone)
        val btnCancel = dialogView.findViewById<View>(R.id.btnCancel)
        val btnSave = dialogView.findViewById<View>(R.id.btnSave)
        
        tvTitle.text = "Yeni Musteri"
        
        btnCancel.setOnClickListener { dialog.dismiss() }
        
        btnSave.setOnClickListener {
            val name = etName.text.toString().trim()
            if (name.isEmpty()) {
                Toast.makeText(requireContext(), "Musteri adi gerekli", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // An empty phone field is sent as null rather than as an empty string.
            val phone = etPhone.text.toString().trim().ifEmpty { null }

            lifecycleScope.launch {
                try {
                    val response = ApiClient.getApiService(requireContext())
                        .addCustomer(businessId, CustomerRequest(name = name, phone = phone))
                    if (response.isSuccessful && response.body()?.success == true) {
                        // The dialog closes first; completeSale then applies its own in-progress
                        // and empty-cart guards.
                        dialog.dismiss()
                        // Yeni müşteri ile veresiye yaz
                        val newCustomerId = response.body()?.id
                        // The id from the response body is passed as is, null included.
                        completeSale("credit", newCustomerId, name)
                        // Not forced, so it is skipped when products are cached and the interval
                        // has not passed.
                        loadData()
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

    // Barkodla ürün bulunamadığında yeni ürün ekleme dialog'u
    private fun showAddProductDialog(barcode: String) {
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_product, null)
        val dialog = AlertDialog.Builder(requireContext(), R.style.RoundedDialog)
            .setView(dialogView)
            .create()
        
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        
        val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
        val etName = dialogView.findViewById<EditText>(R.id.etName)
        val etBarcode = dialogView.findViewById<EditText>(R.id.etBarcode)
        val etPrice = dialogView.findViewById<EditText>(R.id.etPrice)
        val etStock = dialogView.findViewById<EditText>(R.id.etStock)
        val spinnerCategory = dialogView.findViewById<Spinner>(R.id.spinnerCategory)
        val btnScanBarcode = dialogView.findViewById<View>(R.id.btnScanBarcode)
        val btnCancel = dialogView.findViewById<View>(R.id.btnCancel)
        val btnSave = dialogView.findViewById<View>(R.id.btnSave)
        
        tvTitle.text = "Yeni Urun Ekle"
        // Prefilled with the barcode that failed lookup; the stock field starts at 1.
        etBarcode.setText(barcode)
        etStock.setText("1")
        btnScanBarcode.visibility = View.GONE  // SalesFragment'ta barkod zaten var
        
        // Kategorileri spinner'a yükle
        val categoryNames = listOf("Kategori Secin") + categories.map { it.name }
        // Index 0 is a placeholder, which is why the save handler subtracts one when it reads
        // categories.
        spinnerCategory.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, categoryNames)
        
        btnCancel.setOnClickListener { dialog.dismiss() }
        
        btnSave.setOnClickListener {
            val name = etName.text.toString().trim()
            if (name.isEmpty()) {
                Toast.makeText(requireContext(), "Urun adi gerekli", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Unparsable text becomes 0.0 and is then rejected by the price check below.
            val price = etPrice.text.toString().toDoubleOrNull() ?: 0.0
            if (price <= 0) {
                Toast.makeText(requireContext(), "Gecerli fiyat girin", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Choosing the placeholder sends no category id.
            val categoryId = if (spinnerCategory.selectedItemPosition > 0) {
                categories[spinnerCategory.selectedItemPosition - 1].id
            } else null
            
            val productBarcode = etBarcode.text.toString().trim().ifEmpty { null }
            // Unparsable stock falls back to 1.
            val stock = etStock.text.toString().toIntOrNull() ?: 1

            lifecycleScope.launch {
                try {
                    val response = ApiClient.getApiService(requireContext())
                        .addProduct(businessId, ProductRequest(name, productBarcode, price, stock, categoryId))
                    if (response.isSuccessful && response.body()?.success == true) {
                        Toast.makeText(requireContext(), "Urun eklendi", Toast.LENGTH_SHORT).show()
                        dialog.dismiss()
                        // Yeni ürünü sepete ekle
                        val newProduct = Product(
                            id = response.body()?.id ?: 0,
                            name = name,
                            barcode = productBarcode,
                            price = price,
                            stock = stock,
                            category_id = categoryId
                        )
                        // The cart line is a Product built locally from the form, with the id from
                        // the response or 0. addToCart merges it by that id.
                        addToCart(newProduct)
                        // Also not forced, so the new product reaches allProducts only once the
                        // interval has passed.
                        loadData()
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

    // Sepeti temizle
    private fun clearCart() {
        // Resets all cart state together: the list, the adapter, the discount, the totals and the
        // persisted copy.
        cartItems.clear()
        cartAdapter.notifyDataSetChanged()
        discountAmount = 0.0
        // setText fires the TextWatcher, which sets discountAmount to 0.0 again and recomputes.
        etDiscount.setText("")
        updateTotals()
        CartManager.clearCart(requireContext())
    }

    // Sepeti iptal et onay dialog'u
    private fun showClearCartConfirmation() {
        if (cartItems.isEmpty()) {
            Toast.makeText(requireContext(), "Sepet zaten boş", Toast.LENGTH_SHORT).show()
            return
        }
        AlertDialog.Builder(requireContext())
            .setTitle("Sepeti İptal Et")
            .setMessage("Sepetteki ${cartItems.size} ürün silinecek.\n\nEmin misiniz?")
            .setPositiveButton("Evet, İptal Et") { _, _ ->
                clearCart()
                Toast.makeText(requireContext(), "Sepet iptal edildi", Toast.LENGTH_SHORT).show()
            }
            .setNegativeButton("Hayır", null)
            .show()
    }

    private fun loadData(forceRefresh: Boolean = false) {
        val currentTime = System.currentTimeMillis()
        // A non-forced call loads only when products are empty or at least 60 s have passed.
        // Loaded 30 s ago with products present means skip; an empty list always triggers a load.
        if (!forceRefresh && allProducts.isNotEmpty() && (currentTime - lastDataLoadTime) < DATA_REFRESH_INTERVAL) {
            Log.d("PERF_DEBUG", "SalesFragment loadData: SKIP (cached)")
            return
        }

        lastDataLoadTime = currentTime
        Log.d("PERF_DEBUG", "SalesFragment loadData: START forceRefresh=$forceRefresh")
        
        lifecycleScope.launch {
            try {
                // isAdded is checked before the first requireContext, and again before each
                // assignment, because the fragment may detach between calls.
                if (!isAdded) return@launch
                
                // Sequential loading
                val startCust = System.currentTimeMillis()
                // The three requests run one after another; a slow customers call delays products.
                val custResponse = ApiClient.getApiService(requireContext()).getCustomers(businessId)
                Log.d("PERF_DEBUG", "SalesFragment getCustomers: ${System.currentTimeMillis() - startCust}ms")
                // A failed response keeps the previous list, while success with null data empties
                // it.
                if (custResponse.isSuccessful && isAdded) customers = custResponse.body()?.data ?: emptyList()
                
                val startCat = System.currentTimeMillis()
                val catResponse = ApiClient.getApiService(requireContext()).getCategories(businessId)
                Log.d("PERF_DEBUG", "SalesFragment getCategories: ${System.currentTimeMillis() - startCat}ms")
                if (catResponse.isSuccessful && isAdded) categories = catResponse.body()?.data ?: emptyList()
                
                val startProd = System.currentTimeMillis()
                val prodResponse = ApiClient.getApiService(requireContext()).getProducts(businessId)
                Log.d("PERF_DEBUG", "SalesFragment getProducts: ${System.currentTimeMillis() - startProd}ms")
                if (prodResponse.isSuccessful && isAdded) allProducts = prodResponse.body()?.data ?: emptyList()
                
                Log.d("PERF_DEBUG", "SalesFragment loadData: COMPLETE")
            } catch (e: Exception) {
                // Errors are only logged. Lists assigned before the failure keep their new values
                // and the rest keep the old ones.
                Log.e("PERF_DEBUG", "SalesFragment loadData: ERROR ${e.message}")
            }
        }
    }
    
    // Sepeti kaydet
    private fun saveCartState() {
        // Called after each cart change so the cart can be restored for this business by
        // loadSavedCart.
        CartManager.saveCart(requireContext(), cartItems, businessId)
    }
    
    // Kayıtlı sepeti yükle
    private fun loadSavedCart() {
        // The in-memory cart is replaced only when a saved cart exists; an empty result leaves it
        // unchanged.
        val savedItems = CartManager.loadCart(requireContext(), businessId)
        if (savedItems.isNotEmpty()) {
            cartItems.clear()
            cartItems.addAll(savedItems)
            cartAdapter.notifyDataSetChanged()
            updateTotals()
        }
    }

    // ============ FİŞ İŞLEMLERİ ============

    // Fiş seçenekleri dialog'u
    private fun showReceiptOptionsDialog(data: ReceiptData) {
        // options and actions are parallel lists, filled in the same order. The printer entry is
        // added only when a printer is selected, which shifts every later index by one.
        val options = mutableListOf<String>()
        val actions = mutableListOf<() -> Unit>()
        
        // Bluetooth yazıcı varsa göster
        if (receiptManager.hasPrinterSelected()) {
            options.add("🖨️ Yazıcıdan Yazdır")
            actions.add { printToBluetoothPrinter(data) }
        }
        
        // PDF olarak paylaş
        options.add("📄 PDF Olarak Paylaş")
        actions.add { sharePdfReceipt(data) }
        
        // PDF görüntüle
        options.add("👁️ PDF Görüntüle")
        actions.add { viewPdfReceipt(data) }
        
        // Kapat
        options.add("❌ Fiş Yazdırma")
        // The last entry does nothing; choosing it just closes the dialog.
        actions.add { }
        
        AlertDialog.Builder(requireContext())
            .setTitle("Fiş Seçenekleri")
            .setItems(options.toTypedArray()) { _, which ->
                if (which < actions.size) {
                    actions[which]()
                }
            }
            .show()
    }

    // Bluetooth yazıcıya yazdır
    private fun printToBluetoothPrinter(data: ReceiptData) {
        // printToBluetooth is awaited inside lifecycleScope, and its Result reports success or
        // failure through a toast.
        lifecycleScope.launch {
            receiptManager.printToBluetooth(data)
                .onSuccess {
                    Toast.makeText(requireContext(), "Fiş yazdırıldı!", Toast.LENGTH_SHORT).show()
                }
                .onFailure { e ->
                    Toast.makeText(requireContext(), "Yazdırma hatası: ${e.message}", Toast.LENGTH_LONG).show()
                }
        }
    }

    // PDF fiş oluştur ve paylaş
    private fun sharePdfReceipt(data: ReceiptData) {
        // The PDF is generated synchronously, and on success the returned Intent is wrapped in a
        // share chooser.
        receiptManager.generateAndSharePdf(data)
            .onSuccess { intent ->
                startActivity(Intent.createChooser(intent, "Fişi Paylaş"))
            }
            .onFailure { e ->
                Toast.makeText(requireContext(), "PDF oluşturma hatası: ${e.message}", Toast.LENGTH_LONG).show()
            }
    }

    // PDF fiş görüntüle
    private fun viewPdfReceipt(data: ReceiptData) {
        receiptManager.generateAndViewPdf(data)
            .onSuccess { intent ->
                try {
                    // Guarded because the device may have no app that can open the PDF, and
                    // startActivity throws in that case.
                    startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(requireContext(), "PDF görüntüleyici bulunamadı", Toast.LENGTH_SHORT).show()
                }
            }
            .onFailure { e ->
                Toast.makeText(requireContext(), "PDF oluşturma hatası: ${e.message}", Toast.LENGTH_LONG).show()
            }
    }

}
