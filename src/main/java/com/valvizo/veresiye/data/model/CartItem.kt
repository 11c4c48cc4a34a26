package com.valvizo.veresiye.data.model

// Sepete eklenecek veri modeli
data class CartItem(
    val product: Product,
    var quantity: Int
) {
    // Ürünün toplam tutarı (fiyat x adet)
    val totalPrice: Double
        get() = product.price * quantity
}
