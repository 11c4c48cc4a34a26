package com.valvizo.veresiye.data.model

// Kategori modeli
data class Category(
    val id: Int,
    val name: String
)
