package com.valvizo.veresiye.data.model

/**
 * Tekil ürün yanıtı için veri sarmalayıcı sınıfı
 */
data class SingleProductResponse(val success: Boolean, val data: Product?, val message: String?, val barcode: String?)
