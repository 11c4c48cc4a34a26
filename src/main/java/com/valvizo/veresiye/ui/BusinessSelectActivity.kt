/*
 * Entry screen that decides which business the user works with before login. On create, unless the
 * intent carries change_business set to true, it skips the form. A stored token plus a selected
 * business goes straight to MainActivity. A selected business without a token goes to
 * LoginActivity. Otherwise the user types a code and validateBusinessCode fetches the whole
 * business list, matches the code against slugs on the client, and stores the match's id and name
 * in SessionManager before moving to login.
 */
package com.valvizo.veresiye.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.valvizo.veresiye.R
import com.valvizo.veresiye.data.remote.ApiClient
import com.valvizo.veresiye.ui.login.LoginActivity
import com.valvizo.veresiye.ui.main.MainActivity
import com.valvizo.veresiye.util.SessionManager
import kotlinx.coroutines.launch

class BusinessSelectActivity : AppCompatActivity() {

    private lateinit var etBusinessCode: EditText
    private lateinit var btnContinue: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_business_select)

        // "Is yeri degistir" bayragi yoksa ve kayitli deger varsa otomatik gec
        if (!intent.getBooleanExtra("change_business", false)) {
            // The token check must come first: hasBusinessSelected alone is true in both branches,
            // so reversing them would send logged-in users back to login.
            if (SessionManager.getToken(this) != null && SessionManager.hasBusinessSelected(this)) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
                return
            } else if (SessionManager.hasBusinessSelected(this)) {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
                return
            }
        }

        // Views are bound only when the form is actually shown; the early returns above leave
        // these lateinit fields unset, which is fine because nothing reads them afterwards.
        etBusinessCode = findViewById(R.id.etBusinessCode)
        btnContinue = findViewById(R.id.btnContinue)

        btnContinue.setOnClickListener {
            // Example: "  Kafe1 " becomes "kafe1", which is then compared against each slug, also
            // lowercased.
            val code = etBusinessCode.text.toString().trim().lowercase()
            if (code.isEmpty()) {
                Toast.makeText(this, "Is yeri kodunu girin", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            validateBusinessCode(code)
        }
    }

    private fun validateBusinessCode(code: String) {
        // Disabling the button stops repeated taps from launching parallel requests while one is
        // in flight; the finally block restores it.
        btnContinue.isEnabled = false
        btnContinue.text = "Kontrol ediliyor..."

        lifecycleScope.launch {
            try {
                val api = ApiClient.getApiService(this@BusinessSelectActivity)
                val response = api.getBusinesses(mapOf("action" to "get_businesses"))

                if (response.isSuccessful && response.body()?.success == true) {
                    val businesses = response.body()?.data ?: emptyList()
                    // The first slug that matches wins, and an empty or missing data list simply
                    // yields no match.
                    val business = businesses.find { it.slug.lowercase() == code }

                    if (business != null) {
                        SessionManager.updateBusinessId(this@BusinessSelectActivity, business.id, business.name)
                        startActivity(Intent(this@BusinessSelectActivity, LoginActivity::class.java))
                        finish()
                    } else {
                        Toast.makeText(this@BusinessSelectActivity, "Gecersiz is yeri kodu", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this@BusinessSelectActivity, "Baglanti hatasi", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // This catches failures thrown by the request or response handling, such as
                // network errors, and shows their message.
                Toast.makeText(this@BusinessSelectActivity, "Hata: ${e.message}", Toast.LENGTH_SHORT).show()
            } finally {
                btnContinue.isEnabled = true
                btnContinue.text = "Devam Et"
            }
        }
    }
}
