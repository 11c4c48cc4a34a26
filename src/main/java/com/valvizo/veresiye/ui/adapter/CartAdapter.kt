/*
 * Shows each cart line with its unit price, quantity and line total, and lets the plus and minus
 * buttons edit the caller's own list in place. Each edit is followed by the matching notify call
 * so the RecyclerView stays in step with the list, and then by onChanged so the owner can
 * recompute whatever depends on the cart.
 */
package com.valvizo.veresiye.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvizo.veresiye.data.model.CartItem
import com.valvizo.veresiye.databinding.ItemCartBinding

/**
 * Sepet satırları; items fragment'ın canlı sepet listesidir, +/- onu doğrudan değiştirir.
 * Adedi 1 olan satırda eksi, satırı sepetten çıkarır.
 */
class CartAdapter(
    private val items: MutableList<CartItem>,
    private val onChanged: () -> Unit
) : RecyclerView.Adapter<CartAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemCartBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemCartBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            tvProductName.text = item.product.name
            tvProductPrice.text = "%.2f ₺".format(item.product.price)
            tvQuantity.text = item.quantity.toString()
            tvItemTotal.text = "%.2f ₺".format(item.totalPrice)

            btnPlus.setOnClickListener {
                // The position is read at click time, not captured during bind, because removals
                // shift later rows; NO_POSITION means the row is leaving or not yet laid out, so
                // the tap is ignored.
                val pos = holder.bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                items[pos].quantity++
                notifyItemChanged(pos)
                onChanged()
            }

            btnMinus.setOnClickListener {
                val pos = holder.bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                if (items[pos].quantity > 1) {
                    items[pos].quantity--
                    notifyItemChanged(pos)
                } else {
                    // At quantity 1 the line is dropped instead of going to 0; removing from the
                    // shared list before notifyItemRemoved keeps getItemCount consistent with the
                    // removal.
                    items.removeAt(pos)
                    notifyItemRemoved(pos)
                }
                onChanged()
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
