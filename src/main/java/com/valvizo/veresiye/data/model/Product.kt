/*
 * Product record; barcode and category may be null, is_active defaults to 1.
 */
package com.valvizo.veresiye.data.model

data class Product(
    val id: Int,
    val name: String,
    val barcode: String?,
    val price: Double,
    val stock: Int,
    val category_id: Int?,
    val category_name: String? = null,
    val is_active: Int? = 1
)
