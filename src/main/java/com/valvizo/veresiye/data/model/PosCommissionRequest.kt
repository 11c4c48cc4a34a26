/*
 * Request body holding a commission value, with action defaulting to "pos_commission".
 */
package com.valvizo.veresiye.data.model

data class PosCommissionRequest(
    val action: String = "pos_commission",
    val pos_commission: Double
)
