/*
 * Binds a fixed list of products to rows showing the name, the barcode or "Barkod yok" when it is
 * null, and the current stock. The add-stock button passes the bound product itself to onAddStock,
 * so the caller decides what adding stock means; the adapter never changes its list.
 */
package com.valvizo.veresiye.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvizo.veresiye.data.model.Product
import com.valvizo.veresiye.databinding.ItemLowStockBinding

/**
 * Rows of the dashboard's low stock dialog; "Stok Ekle" hands the row's product to onAddStock.
 */
class LowStockAdapter(
    private val products: List<Product>,
    private val onAddStock: (Product) -> Unit
) : RecyclerView.Adapter<LowStockAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemLowStockBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemLowStockBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = products[position]
        holder.binding.tvProductName.text = product.name
        holder.binding.tvBarcode.text = product.barcode ?: "Barkod yok"
        holder.binding.tvStock.text = "Stok: ${product.stock}"
        /**
         * The listener captures the product of this bind, and a recycled holder gets a new
         * listener on its next bind.
         */
        holder.binding.btnAddStock.setOnClickListener { onAddStock(product) }
    }

    override fun getItemCount() = products.size
}
