package com.valvizo.veresiye.data.model

// Kategori API yanıtını karşılayan model
data class CategoryResponse(
    val success: Boolean,
    val data: List<Category>?,
    val message: String?
)
