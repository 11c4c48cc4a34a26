/*
 * Holds everything a sales receipt shows and builds it from cart contents. fromCartItems turns
 * each cart entry into a ReceiptItem and sums the line totals into the subtotal. It then subtracts
 * the discount and adds a POS commission only for card payments to reach the total. The date
 * defaults to the moment the object is created.
 */
package com.valvizo.veresiye.util.receipt

import com.valvizo.veresiye.data.model.CartItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Satış fişi veri modeli
 */
data class ReceiptData(
    val businessName: String,
    val businessAddress: String? = null,
    val businessPhone: String? = null,
    val receiptNo: String,
    val date: String = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale("tr")).format(Date()),
    val items: List<ReceiptItem>,
    val subtotal: Double,
    val discount: Double = 0.0,
    val posCommission: Double = 0.0,
    val total: Double,
    val paymentType: String, // "cash", "card", "credit"
    val customerName: String? = null,
    val cashierName: String? = null
) {
    /**
     * The three known payment codes get fixed Turkish labels, and any other code is shown
     * upper-cased as given.
     */
    val paymentTypeText: String
        get() = when (paymentType) {
            "cash" -> "NAKİT"
            "card" -> "KREDİ KARTI"
            "credit" -> "VERESİYE"
            else -> paymentType.uppercase()
        }

    companion object {
        /**
         * POS komisyon oranı ile hesaplama
         * @param posCommissionRate POS komisyon oranı (yüzde olarak, örn: 2.5)
         */
        fun fromCartItems(
            businessName: String,
            businessAddress: String? = null,
            businessPhone: String? = null,
            receiptNo: String,
            cartItems: List<CartItem>,
            paymentType: String,
            posCommissionRate: Double = 0.0,
            customerName: String? = null,
            cashierName: String? = null,
            discount: Double = 0.0
        ): ReceiptData {
            // The unit price comes from the product, while the line total is copied from the cart
            // entry rather than recomputed from the quantity.
            val items = cartItems.map { cartItem ->
                ReceiptItem(
                    name = cartItem.product.name,
                    quantity = cartItem.quantity,
                    unitPrice = cartItem.product.price,
                    totalPrice = cartItem.totalPrice
                )
            }

            // An empty cart gives a subtotal of 0.0.
            val subtotal = cartItems.sumOf { it.totalPrice }
            // The discount is subtracted as an amount, not as a rate.
            val afterDiscount = subtotal - discount
            // POS komisyon sadece kart ödemelerinde uygulanır
            val posCommissionAmount = if (paymentType == "card") {
                // The rate is a percentage: a subtotal of 200 with a discount of 20 and a rate of
                // 2.5 gives 180 * 0.025 = 4.5 commission, so the total is 184.5.
                afterDiscount * (posCommissionRate / 100)
            } else 0.0
            val total = afterDiscount + posCommissionAmount

            return ReceiptData(
                businessName = businessName,
                businessAddress = businessAddress,
                businessPhone = businessPhone,
                receiptNo = receiptNo,
                items = items,
                subtotal = subtotal,
                discount = discount,
                posCommission = posCommissionAmount,
                total = total,
                paymentType = paymentType,
                customerName = customerName,
                cashierName = cashierName
            )
        }
    }
}
