/*
 * Simulated credit sale screen with no persistence or network call. Tapping the credit-sale button
 * assigns a fixed demo customer, which enables the complete button. completeSale checks the
 * customer and the amount, shows a confirmation toast, then clears both so the button disables
 * again. All state lives in selectedCustomer and totalSaleAmount.
 */
package com.valvizo.veresiye.ui.activities

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.valvizo.veresiye.R
import com.valvizo.veresiye.models.Customer

class SaleActivity : AppCompatActivity() {

    private lateinit var btnCreditSale: Button
    private lateinit var tvSelectedCustomer: TextView
    private lateinit var btnCompleteSale: Button

    private var selectedCustomer: Customer? = null
    /**
     * Starts at 150.75 but is set to 0.0 after the first completed sale and nothing raises it
     * again, so a second sale is rejected by the amount check.
     */
    private var totalSaleAmount: Double = 150.75 // Demo toplam

    private fun completeSale() {
        // The complete button is disabled while no customer is set, but this check still guards
        // the method on its own.
        if (selectedCustomer == null) {
            Toast.makeText(this, "Veresiyeye kaydetmek için önce müşteri seçmelisiniz.", Toast.LENGTH_LONG).show()
            return
        }

        if (totalSaleAmount <= 0) {
            Toast.makeText(this, "Sepet boş veya tutar sıfır.", Toast.LENGTH_SHORT).show()
            return
        }

        // The format uses the device's default locale, so 150.75 shows as "150.75 ₺" or, under a
        // Turkish locale, "150,75 ₺".
        Toast.makeText(this, "Satış ${"%.2f ₺".format(totalSaleAmount)} veresiye olarak kaydedildi (simülasyon).", Toast.LENGTH_LONG).show()

        clearSaleAndResetCustomer()
    }

    private fun updateCustomerDisplay() {
        // The complete button is enabled exactly when a customer is selected, keeping the UI in
        // step with the null check in completeSale.
        selectedCustomer?.let {
            tvSelectedCustomer.text = "Müşteri: ${it.name} (Borç: ${"%.2f ₺".format(it.balance)})"
            btnCompleteSale.isEnabled = true
        } ?: run {
            tvSelectedCustomer.text = "Müşteri Seçilmedi (Veresiye İçin Tıklayın)"
            btnCompleteSale.isEnabled = false
        }
    }

    private fun clearSaleAndResetCustomer() {
        totalSaleAmount = 0.0 // Sepeti sıfırladık
        selectedCustomer = null
        updateCustomerDisplay()
    }

    private fun openCustomerSelectionDialog() {
        // Bu kısım şimdilik demo amaçlı.
        Toast.makeText(this, "Müşteri seçim ekranı daha sonra eklenecek (şimdilik demo müşteri atanıyor).", Toast.LENGTH_LONG).show()
        // Each tap replaces any earlier selection with a new demo customer.
        selectedCustomer = Customer(1, "Demo Müşteri", "0000000000", 0.0)
        updateCustomerDisplay()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sale)

        btnCreditSale = findViewById(R.id.btnCreditSale)
        tvSelectedCustomer = findViewById(R.id.tvSelectedCustomer)
        btnCompleteSale = findViewById(R.id.btnCompleteSale)

        btnCreditSale.setOnClickListener {
            openCustomerSelectionDialog()
        }
        btnCompleteSale.setOnClickListener {
            completeSale()
        }

        // On the first call no customer is set, so the screen opens with the complete button
        // disabled.
        updateCustomerDisplay()
    }
}
