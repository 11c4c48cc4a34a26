/*
 * Loads categories and products for the session's business, then shows them as collapsible
 * category groups filtered by a search box. loadProducts fills categories and allProducts;
 * updateProductList filters by searchQuery and builds a new GroupedProductsAdapter, which reads
 * expandedCategories and searchQuery to decide which rows to list. A scan result is written into
 * whichever field scanTarget points at, so one launcher serves both the search box and the product
 * dialog. Saving the dialog adds or updates a product and then reloads everything.
 */
package com.valvizo.veresiye.ui.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.valvizo.veresiye.R
import com.valvizo.veresiye.data.model.Category
import com.valvizo.veresiye.data.model.Product
import com.valvizo.veresiye.data.model.ProductRequest
import com.valvizo.veresiye.data.remote.ApiClient
import com.valvizo.veresiye.data.repository.CategoryRepository
import com.valvizo.veresiye.databinding.DialogProductBinding
import com.valvizo.veresiye.databinding.FragmentProductsBinding
import com.valvizo.veresiye.databinding.ItemCategoryHeaderBinding
import com.valvizo.veresiye.databinding.ItemProductBinding
import com.valvizo.veresiye.util.SessionManager
import kotlinx.coroutines.launch

/**
 * Product list grouped by category, with search, barcode scan and the add/edit dialog.
 */
class ProductsFragment : Fragment() {

    private lateinit var binding: FragmentProductsBinding
    /**
     * Read from SessionManager in onViewCreated; every request in this fragment is scoped to it.
     */
    var businessId: Int = 0

    /**
     * The last full list from the server; search filters a view of it without fetching again.
     */
    private var allProducts: List<Product> = emptyList()
    /**
     * Used for header names and for the dialog spinner, whose position 0 is a prompt, so spinner
     * position n maps to categories[n - 1].
     */
    private var categories: List<Category> = emptyList()
    private var searchQuery = ""

    // Category ids whose products are shown; products without a category use 0
    private val expandedCategories = mutableSetOf<Int>()

    /**
     * The field a scan result is written to: the search box, or the barcode field of an open
     * product dialog.
     */
    private var scanTarget: EditText? = null

    /**
     * Registered as a property initializer because result launchers must be registered while the
     * fragment is being created; a cancelled scan gives null contents and leaves the target
     * untouched.
     */
    private val barcodeLauncher = registerForActivityResult(ScanContract()) { result ->
        result.contents?.let { scanTarget?.setText(it) }
    }

    /**
     * One header row in the grouped list; categoryId 0 stands for products with no category.
     */
    data class CategoryHeader(val categoryId: Int, val name: String, val productCount: Int)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProductsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        businessId = SessionManager.getBusinessId(requireContext())

        binding.rvProducts.layoutManager = LinearLayoutManager(requireContext())
        binding.btnAddProduct.setOnClickListener { showProductDialog(null) }
        binding.btnScanSearch.setOnClickListener { startBarcodeScanner(binding.etSearch) }
        binding.swipeRefresh.setOnRefreshListener { loadProducts() }

        // Every change reruns the filter and rebuilds the adapter; an empty trimmed query shows
        // all products, with groups open or closed according to expandedCategories.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                searchQuery = s?.toString()?.trim() ?: ""
                updateProductList()
            }
        })

        loadProducts()
    }

    private fun startBarcodeScanner(target: EditText) {
        // The target is stored before launching because the result arrives later, in the
        // launcher's callback.
        scanTarget = target
        barcodeLauncher.launch(ScanOptions().apply {
            setPrompt("Barkodu okutun")
            setBeepEnabled(true)
            setOrientationLocked(true)
        })
    }

    private fun loadProducts() {
        // The indicator is switched on here as well as by the swipe gesture, so the first load
        // also shows progress; the finally block clears it on every path.
        binding.swipeRefresh.isRefreshing = true
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Categories are fetched before products so header names are ready when
                // updateProductList runs; if this call throws, products are not requested at all.
                categories = CategoryRepository(requireContext(), businessId).getCategories()
                val response = ApiClient.getApiService(requireContext()).getProducts(businessId)
                if (response.isSuccessful && response.body()?.success == true) {
                    allProducts = response.body()?.data ?: emptyList()
                    updateProductList()
                } else {
                    Toast.makeText(requireContext(), response.body()?.message ?: "Ürünler yüklenemedi", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                if (isAdded) Toast.makeText(requireContext(), "Hata: ${e.message}", Toast.LENGTH_SHORT).show()
            } finally {
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    private fun updateProductList() {
        // Name matches ignoring case, barcode as a substring
        val filtered = if (searchQuery.isEmpty()) allProducts else allProducts.filter {
            it.name.contains(searchQuery, ignoreCase = true) || it.barcode?.contains(searchQuery) == true
        }
        // A new adapter is built each time instead of updating the old one, so grouping is
        // recomputed from the filtered list.
        binding.rvProducts.adapter = GroupedProductsAdapter(filtered)
    }

    /**
     * Looks the name up in the loaded categories first, then falls back to the product's own
     * category_name, then to "Kategorisiz"; for example key 0 matches no category, so an
     * uncategorised group takes its first product's category_name if present.
     */
    private fun categoryName(categoryId: Int?, product: Product?): String =
        categories.find { it.id == categoryId }?.name ?: product?.category_name ?: "Kategorisiz"

    private fun showProductDialog(product: Product?) {
        val dialogBinding = DialogProductBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext(), R.style.RoundedDialog)
            .setView(dialogBinding.root)
            .create()
        // Clears the window background so only the layout's own rounded background shows.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialogBinding.tvTitle.text = if (product == null) "Yeni Ürün Ekle" else "Ürünü Düzenle"
        dialogBinding.spinnerCategory.adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_dropdown_item,
            listOf("Kategori Seçin") + categories.map { it.name }
        )
        if (product != null) {
            dialogBinding.etName.setText(product.name)
            dialogBinding.etBarcode.setText(product.barcode ?: "")
            dialogBinding.etPrice.setText(product.price.toString())
            dialogBinding.etStock.setText(product.stock.toString())
            // indexOfFirst returns -1 when the product's category is null or not loaded, so adding
            // 1 selects the prompt at position 0; a match at index 2 selects position 3.
            dialogBinding.spinnerCategory.setSelection(categories.indexOfFirst { it.id == product.category_id } + 1)
        }

        dialogBinding.btnScanBarcode.setOnClickListener { startBarcodeScanner(dialogBinding.etBarcode) }
        dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnSave.setOnClickListener {
            val name = dialogBinding.etName.text.toString().trim()
            if (name.isEmpty()) {
                Toast.makeText(requireContext(), "Ürün adı gerekli", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Text that does not parse becomes 0.0 and is then rejected by the same check as zero
            // or negative prices.
            val price = dialogBinding.etPrice.text.toString().toDoubleOrNull() ?: 0.0
            if (price <= 0) {
                Toast.makeText(requireContext(), "Geçerli fiyat girin", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val barcode = dialogBinding.etBarcode.text.toString().trim().ifEmpty { null }
            // Stock is not checked: empty or non-integer text becomes 0.
            val stock = dialogBinding.etStock.text.toString().toIntOrNull() ?: 0
            val position = dialogBinding.spinnerCategory.selectedItemPosition
            // Position 0 is the prompt and means no category; any other position shifts back by
            // one to index categories.
            val categoryId = if (position > 0) categories[position - 1].id else null

            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    val api = ApiClient.getApiService(requireContext())
                    // Both branches reduce to a success flag and the server message so the
                    // handling below is shared; editing copies the original product, so fields the
                    // dialog does not show, such as its id, are kept.
                    val (success, message) = if (product == null) {
                        val response = api.addProduct(businessId, ProductRequest(name, barcode, price, stock, categoryId))
                        (response.isSuccessful && response.body()?.success == true) to response.body()?.message
                    } else {
                        val response = api.updateProduct(businessId, product.copy(
                            name = name, barcode = barcode, price = price, stock = stock, category_id = categoryId
                        ))
                        (response.isSuccessful && response.body()?.success == true) to response.body()?.message
                    }
                    if (success) {
                        Toast.makeText(requireContext(), if (product == null) "Ürün eklendi" else "Ürün güncellendi", Toast.LENGTH_SHORT).show()
                        dialog.dismiss()
                        // Reloading after a save makes the list and counts match the server's
                        // copy.
                        loadProducts()
                    } else {
                        Toast.makeText(requireContext(), message ?: "Hata", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    if (isAdded) Toast.makeText(requireContext(), "Hata: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }

        dialog.show()
    }

    /**
     * A flat mix of CategoryHeader and Product rows; a category's products follow its header when
     * it is expanded or a search is active.
     */
    inner class GroupedProductsAdapter(products: List<Product>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val TYPE_HEADER = 0
        private val TYPE_PRODUCT = 1

        /**
         * groupBy keeps categories in the order they first appear in the product list, and
         * products with a null category id share key 0.
         */
        private val grouped = products.groupBy { it.category_id ?: 0 }
        /**
         * Holds CategoryHeader and Product objects side by side; getItemViewType and
         * onBindViewHolder tell them apart by type.
         */
        private val items = mutableListOf<Any>()

        init {
            buildItems()
        }

        private fun buildItems() {
            items.clear()
            // first() cannot fail here because groupBy never creates an empty group.
            grouped.forEach { (categoryId, categoryProducts) ->
                items.add(CategoryHeader(categoryId, categoryName(categoryId, categoryProducts.first()), categoryProducts.size))
                // During a search every group is listed open so matches are never hidden;
                // otherwise a category with 3 products adds 1 row when collapsed and 4 rows when
                // expanded.
                if (expandedCategories.contains(categoryId) || searchQuery.isNotEmpty()) {
                    items.addAll(categoryProducts)
                }
            }
        }

        override fun getItemViewType(position: Int): Int =
            if (items[position] is CategoryHeader) TYPE_HEADER else TYPE_PRODUCT

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == TYPE_HEADER) {
                HeaderViewHolder(ItemCategoryHeaderBinding.inflate(inflater, parent, false))
            } else {
                ProductViewHolder(ItemProductBinding.inflate(inflater, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is HeaderViewHolder -> holder.bind(items[position] as CategoryHeader)
                is ProductViewHolder -> holder.bind(items[position] as Product)
            }
        }

        inner class HeaderViewHolder(private val row: ItemCategoryHeaderBinding) : RecyclerView.ViewHolder(row.root) {
            fun bind(header: CategoryHeader) {
                row.tvCategoryIcon.text = header.name.take(1).uppercase()
                row.tvCategoryName.text = header.name
                row.tvProductCount.text = "${header.productCount} ürün"
                // Uses the same rule as buildItems, so the arrow is turned exactly when the
                // group's products are listed.
                val isExpanded = expandedCategories.contains(header.categoryId) || searchQuery.isNotEmpty()
                row.ivExpand.rotation = if (isExpanded) 180f else 0f

                itemView.setOnClickListener {
                    // Taps are ignored during a search because every group is already shown open.
                    if (searchQuery.isEmpty()) {
                        // remove returns false when the id was absent, so one line both closes an
                        // open group and opens a closed one.
                        if (!expandedCategories.remove(header.categoryId)) expandedCategories.add(header.categoryId)
                        buildItems()
                        // The whole list is refreshed because the number of rows after this header
                        // changes.
                        notifyDataSetChanged()
                    }
                }
            }
        }

        inner class ProductViewHolder(private val row: ItemProductBinding) : RecyclerView.ViewHolder(row.root) {
            fun bind(product: Product) {
                row.tvProductName.text = product.name
                row.tvProductBarcode.text = product.barcode ?: "-"
                row.tvProductCategory.text = categoryName(product.category_id, product)
                row.tvProductPrice.text = String.format("%.2f ₺", product.price)
                row.tvProductStock.text = "Stok: ${product.stock}"
                itemView.setOnClickListener { showProductDialog(product) }
            }
        }
    }
}
