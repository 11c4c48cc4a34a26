/*
 * Reads a username and password, sends them through AuthRepository inside lifecycleScope, and on a
 * successful response stores the token, user and business data in SessionManager before opening
 * MainActivity and closing itself. The subtitle and the business fallbacks come from the session
 * that business selection filled earlier. Failures are shown as toasts. The login button is
 * disabled with a progress label while one request runs, so a second tap cannot start another.
 */
package com.valvizo.veresiye.ui.login

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.valvizo.veresiye.data.model.LoginResponse
import com.valvizo.veresiye.data.repository.AuthRepository
import com.valvizo.veresiye.databinding.ActivityLoginBinding
import com.valvizo.veresiye.ui.BusinessSelectActivity
import com.valvizo.veresiye.ui.main.MainActivity
import com.valvizo.veresiye.util.SessionManager
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Login for the business chosen on BusinessSelectActivity; a successful login saves the session
 * and opens the main screen.
 */
class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvSubtitle.text = SessionManager.getBusinessName(this)

        binding.btnLogin.setOnClickListener {
            val username = binding.etUsername.text.toString().trim()
            val password = binding.etPassword.text.toString()
            // The username is trimmed but the password is kept as typed, so a password made only
            // of spaces passes this check.
            if (username.isEmpty() || password.isEmpty()) {
                Toast.makeText(this, "Kullanıcı adı ve şifre girin", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            login(username, password)
        }

        binding.btnChangeBusiness.setOnClickListener {
            // Only the business part of the session is cleared here. The intent carries
            // change_business=true, and finish keeps this screen off the back stack.
            SessionManager.clearBusinessOnly(this)
            startActivity(Intent(this, BusinessSelectActivity::class.java).putExtra("change_business", true))
            finish()
        }
    }

    private fun login(username: String, password: String) {
        binding.btnLogin.isEnabled = false
        binding.btnLogin.text = "Giriş yapılıyor..."

        lifecycleScope.launch {
            try {
                val response = AuthRepository(this@LoginActivity).login(username, password)
                val user = response.user
                // All three conditions must hold. A success flag with a missing token or user
                // falls to the else branch and shows the server message.
                if (response.success && response.token != null && user != null) {
                    // businessId prefers the response business, then the user's business_id, then
                    // the stored id: with a null business and business_id 7, it saves 7.
                    // posCommission becomes 0.0 when the response has no business.
                    SessionManager.saveSession(
                        this@LoginActivity,
                        token = response.token,
                        userId = user.id,
                        username = user.username,
                        fullName = user.full_name,
                        role = user.role,
                        businessId = response.business?.id ?: user.business_id ?: SessionManager.getBusinessId(this@LoginActivity),
                        businessName = response.business?.name ?: SessionManager.getBusinessName(this@LoginActivity),
                        posCommission = response.business?.pos_commission ?: 0.0
                    )
                    startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                    finish()
                } else {
                    Toast.makeText(this@LoginActivity, response.message ?: "Giriş başarısız", Toast.LENGTH_SHORT).show()
                }
            } catch (e: HttpException) {
                // AuthRepository carries the raw error body as the cause's message.
                val message = try {
                    Gson().fromJson(e.cause?.message, LoginResponse::class.java)?.message
                } catch (_: Exception) { null }
                Toast.makeText(this@LoginActivity, message ?: "Giriş başarısız", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                Toast.makeText(this@LoginActivity, "Hata: ${e.message}", Toast.LENGTH_SHORT).show()
            } finally {
                // This runs on every outcome, so the button is restored even after finish on
                // success.
                binding.btnLogin.isEnabled = true
                binding.btnLogin.text = "Giriş Yap"
            }
        }
    }
}
