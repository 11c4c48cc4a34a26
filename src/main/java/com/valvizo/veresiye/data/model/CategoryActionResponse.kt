/*
 * Has the same fields as BaseResponse, but id has no default, so every constructor call must pass
 * it.
 */
package com.valvizo.veresiye.data.model

data class CategoryActionResponse(
    val success: Boolean,
    val message: String?,
    val id: Int?
)
