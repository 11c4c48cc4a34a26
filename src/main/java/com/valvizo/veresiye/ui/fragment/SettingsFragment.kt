/*
 * Builds a settings screen of cards, each opening its own dialog: POS commission, opening or
 * closing a shift, daily reports, user management, categories, printer choice, switching business
 * and logging out. onViewCreated reads the business id and display values from SessionManager,
 * asks the server for the current shift and shows the saved printer. Several flows hand their
 * dialogs and buttons to helper functions such as openShift, closeShift, deleteReport and
 * updatePosCommission, passing this fragment along. currentShift decides whether the shift card
 * opens or closes a shift, and onBluetoothPermissionGranted holds the action to resume after the
 * permission prompt.
 */
package com.valvizo.veresiye.ui.fragment

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.valvizo.veresiye.R
import com.valvizo.veresiye.data.model.Category
import com.valvizo.veresiye.data.model.ChangePasswordRequest
import com.valvizo.veresiye.data.model.DailyReport
import com.valvizo.veresiye.data.model.Shift
import com.valvizo.veresiye.data.model.ShiftSummary
import com.valvizo.veresiye.data.model.User
import com.valvizo.veresiye.data.model.UserRequest
import com.valvizo.veresiye.data.remote.ApiClient
import com.valvizo.veresiye.databinding.DialogAddUserBinding
import com.valvizo.veresiye.databinding.DialogCategoryBinding
import com.valvizo.veresiye.databinding.DialogChangePasswordBinding
import com.valvizo.veresiye.databinding.DialogDeleteReportBinding
import com.valvizo.veresiye.databinding.FragmentSettingsNewBinding
import com.valvizo.veresiye.databinding.ItemUserManageBinding
import com.valvizo.veresiye.ui.BusinessSelectActivity
import com.valvizo.veresiye.util.SessionManager
import com.valvizo.veresiye.util.receipt.BluetoothPrinterManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Ayarlar: POS komisyonu, vardiya, gün sonu raporları, kullanıcılar, kategoriler, yazıcı, işletme
 * değiştirme ve çıkış.
 */
class SettingsFragment : Fragment() {

    private lateinit var binding: FragmentSettingsNewBinding
    /**
     * Filled from SessionManager in onViewCreated; every request below is scoped to it.
     */
    var businessId: Int = 0

    /**
     * The open shift as last read by checkShiftStatus; null means closed.
     */
    private var currentShift: Shift? = null

    /**
     * Runs once the Bluetooth permission is granted; reset to PrinterSettingsNoOp after each answer.
     */
    private var onBluetoothPermissionGranted: () -> Unit = PrinterSettingsNoOp
    private val bluetoothPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        val action = onBluetoothPermissionGranted
        // The action is copied out and the field reset before running it, so a later answer never
        // reruns an old action, and the action itself may set a new one.
        onBluetoothPermissionGranted = PrinterSettingsNoOp
        // A denial only shows a toast; the user has to tap the printer card again to be asked once
        // more.
        if (granted) action() else Toast.makeText(requireContext(), "Bluetooth izni verilmedi", Toast.LENGTH_SHORT).show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        businessId = SessionManager.getBusinessId(requireContext())
        // A missing role shows as empty parentheses.
        binding.tvUserInfo.text = "${SessionManager.getUserName(requireContext())} (${SessionManager.getRole(requireContext()) ?: ""})"
        binding.tvBusinessInfo.text = SessionManager.getBusinessName(requireContext())
        // Shown with a leading percent sign, for example a rate of 1.5 shows as "%1.5".
        binding.tvPosCommission.text = "%${SessionManager.getPosCommission(requireContext()).toFloat()}"
        // The shift is fetched asynchronously, so currentShift stays null until the reply arrives
        // and a tap on the shift card before then offers to open a shift.
        checkShiftStatus(binding.tvShiftStatus)
        updatePrinterStatus()

        binding.cardPosCommission.setOnClickListener { showPosCommissionDialog() }
        binding.cardShift.setOnClickListener {
            // Copied to a local so the null check holds for the call that follows.
            val shift = currentShift
            if (shift != null) showCloseShiftDialog(shift) else showOpenShiftDialog()
        }
        binding.cardReports.setOnClickListener { showReportsDialog() }
        binding.cardUsers.setOnClickListener { showUsersDialog() }
        binding.cardCategories.setOnClickListener { showCategoriesDialog() }
        binding.cardPrinter.setOnClickListener { showPrinterSettingsDialog() }
        binding.cardChangeBusiness.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setTitle("İşletme Değiştir")
                .setMessage("Başka bir işletmeye geçmek istiyor musunuz?")
                .setPositiveButton("Evet") { _, _ ->
                    SessionManager.clearBusinessOnly(requireContext())
                    // The business part of the session is cleared before the selection screen
                    // opens with the change_business extra, and the hosting activity is finished
                    // so it is not left behind.
                    startActivity(Intent(requireContext(), BusinessSelectActivity::class.java).putExtra("change_business", true))
                    requireActivity().finish()
                }
                .setNegativeButton("İptal", null)
                .show()
        }
        binding.cardLogout.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setTitle("Çıkış Yap")
                .setMessage("Çıkış yapmak istediğinize emin misiniz?")
                .setPositiveButton("Çıkış") { _, _ ->
                    SessionManager.clearSession(requireContext())
                    // NEW_TASK with CLEAR_TASK replaces the whole task with the selection screen
                    // after the session is cleared, so no earlier screen stays underneath.
                    startActivity(Intent(requireContext(), BusinessSelectActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    requireActivity().finish()
                }
                .setNegativeButton("İptal", null)
                .show()
        }
    }

    // ─── POS Komisyonu ────────────────────────────────────────────────────────

    private fun showPosCommissionDialog() {
        val etRate = EditText(requireContext()).apply {
            // The decimal flag allows a fractional rate; the field is prefilled with the current
            // rate.
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            hint = "Komisyon orani (%)"
            setText(SessionManager.getPosCommission(requireContext()).toFloat().toString())
        }
        AlertDialog.Builder(requireContext())
            .setTitle("POS Komisyonu")
            .setView(etRate)
            .setPositiveButton("Kaydet") { _, _ ->
                val rate = etRate.text.toString().trim().replace(',', '.').toDoubleOrNull()
                // Commas are turned into dots before parsing, so "1,5" is read as 1.5; anything
                // that still does not parse gets a toast and nothing is sent.
                if (rate == null) {
                    Toast.makeText(requireContext(), "Gecerli bir oran girin", Toast.LENGTH_SHORT).show()
                } else {
                    // The rate goes to updatePosCommission together with this fragment; the dialog
                    // has already closed, since AlertDialog dismisses itself after a
                    // positive-button click.
                    lifecycleScope.launch { updatePosCommission(this@SettingsFragment, rate) }
                }
            }
            .setNegativeButton("İptal", null)
            .show()
    }

    // ─── Vardiya ──────────────────────────────────────────────────────────────

    fun checkShiftStatus(tvShiftStatus: TextView) {
        lifecycleScope.launch {
            // A shift counts as open only when the server returns one whose status is "open"; a
            // missing body, any other status or an exception all store null and show "Vardiya
            // Kapalı".
            currentShift = try {
                ApiClient.getApiService(requireContext()).getCurrentShift(businessId).body()?.data?.takeIf { it.status == "open" }
            } catch (e: Exception) {
                null
            }
            val open = currentShift != null
            tvShiftStatus.text = if (open) "Vardiya Açık" else "Vardiya Kapalı"
            tvShiftStatus.setTextColor(ContextCompat.getColor(requireContext(), if (open) R.color.success else R.color.danger))
        }
    }

    private fun showOpenShiftDialog() {
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_shift, null)
        val dialog = AlertDialog.Builder(requireContext(), R.style.RoundedDialog).setView(dialogView).create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val etStartCash = dialogView.findViewById<EditText>(R.id.etStartCash)
        val btnConfirm = dialogView.findViewById<Button>(R.id.btnConfirm)
        dialogView.findViewById<Button>(R.id.btnCancel).setOnClickListener { dialog.dismiss() }
        btnConfirm.setOnClickListener {
            // Opening cash falls back to 0.0 when the field is empty or does not parse, with
            // commas read as decimal points.
            val startCash = etStartCash.text.toString().trim().replace(',', '.').toDoubleOrNull() ?: 0.0
            // The button is disabled and relabelled before the request so repeated taps cannot
            // send a second open; openShift receives this button along with the dialog and the
            // status label.
            btnConfirm.isEnabled = false
            btnConfirm.text = "Açılıyor..."
            lifecycleScope.launch { openShift(this@SettingsFragment, startCash, dialog, binding.tvShiftStatus, btnConfirm) }
        }
        dialog.show()
    }

    private fun showCloseShiftDialog(shift: Shift) {
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_shift_close, null)
        val dialog = AlertDialog.Builder(requireContext(), R.style.RoundedDialog).setView(dialogView).create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val etEndCash = dialogView.findViewById<EditText>(R.id.etEndCash)
        val etNotes = dialogView.findViewById<EditText>(R.id.etNotes)
        val btnConfirm = dialogView.findViewById<Button>(R.id.btnConfirm)
        dialogView.findViewById<Button>(R.id.btnCancel).setOnClickListener { dialog.dismiss() }
        btnConfirm.setOnClickListener {
            // Unlike opening, closing needs a parseable cash amount: "250,75" becomes 250.75,
            // while an empty field stops here with a toast.
            val endCash = etEndCash.text.toString().trim().replace(',', '.').toDoubleOrNull()
            if (endCash == null) {
                Toast.makeText(requireContext(), "Kasadaki tutari girin", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            btnConfirm.isEnabled = false
            btnConfirm.text = "Kapatılıyor..."
            lifecycleScope.launch {
                // The shift id comes from the Shift captured when the dialog opened, not from a
                // fresh read of currentShift.
                closeShift(this@SettingsFragment, shift.id, endCash, etNotes.text.toString().trim(), dialog, binding.tvShiftStatus, btnConfirm)
            }
        }
        dialog.show()
    }

    fun showShiftSummaryDialog(summary: ShiftSummary?) {
        // A null summary gets only a "Vardiya kapatildi" toast instead of the breakdown dialog.
        if (summary == null) {
            Toast.makeText(requireContext(), "Vardiya kapatildi", Toast.LENGTH_SHORT).show()
            return
        }
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_shift_summary, null)
        val dialog = AlertDialog.Builder(requireContext(), R.style.RoundedDialog).setView(dialogView).create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Each amount is shown with two decimals, e.g. 1234.5 becomes "1234.50 ₺"; format uses the
        // default locale, so the decimal separator may be a comma.
        dialogView.findViewById<TextView>(R.id.tvCashSales).text = "Nakit Satış: %.2f ₺".format(summary.total_cash_sales)
        dialogView.findViewById<TextView>(R.id.tvCardSales).text = "Kart Satış: %.2f ₺".format(summary.total_card_sales)
        dialogView.findViewById<TextView>(R.id.tvPosCommission).text = "POS Komisyonu: %.2f ₺".format(summary.total_pos_commission)
        dialogView.findViewById<TextView>(R.id.tvGrossSales).text = "Toplam Satış: %.2f ₺".format(summary.total_gross_sales)
        dialogView.findViewById<TextView>(R.id.tvCreditSales).text = "Veresiye Satış: %.2f ₺".format(summary.total_credit_sales)
        dialogView.findViewById<TextView>(R.id.tvCreditPaymentsCash).text = "Veresiye Tahsilat (Nakit): %.2f ₺".format(summary.total_credit_payments_cash)
        dialogView.findViewById<TextView>(R.id.tvCreditPaymentsCard).text = "Veresiye Tahsilat (Kart): %.2f ₺".format(summary.total_credit_payments_card)
        dialogView.findViewById<TextView>(R.id.tvCashInRegister).text = "Kasadaki Nakit: %.2f ₺".format(summary.cash_in_register)
        dialogView.findViewById<TextView>(R.id.tvCardInRegister).text = "Karttan Geçen: %.2f ₺".format(summary.card_in_register)
        dialogView.findViewById<Button>(R.id.btnClose).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    // ─── Gün Sonu Raporları ───────────────────────────────────────────────────

    fun showReportsDialog() {
        // Only starts loadReports as a coroutine on the fragment's lifecycle scope.
        lifecycleScope.launch { loadReports() }
    }

    fun showReportDetailDialog(report: DailyReport) {
        // Built with show() because getButton returns the neutral button only after the dialog is
        // shown; passing null for "Sil" and then setting the button's own listener keeps that tap
        // from dismissing the dialog.
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle("Rapor: ${report.report_date}")
            .setMessage(
                "Nakit Satış: %.2f ₺\nKart Satış: %.2f ₺\nPOS Komisyonu: %.2f ₺\nToplam Satış: %.2f ₺\nVeresiye Satış: %.2f ₺\nVeresiye Tahsilat (Nakit): %.2f ₺\nVeresiye Tahsilat (Kart): %.2f ₺".format(
                    report.total_cash_sales, report.total_card_sales, report.total_pos_commission, report.total_gross_sales,
                    report.total_credit_sales, report.total_credit_payments_cash, report.total_credit_payments_card
                )
            )
            .setPositiveButton("Kapat", null)
            .setNeutralButton("Sil", null)
            .show()
        // The detail stays open under the password dialog; ReportDetailDismiss closes it after a delete.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener { showDeleteReportDialog(report, dialog) }
    }

    private fun showDeleteReportDialog(report: DailyReport, detailDialog: AlertDialog) {
        val dialogBinding = DialogDeleteReportBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext(), R.style.RoundedDialog).setView(dialogBinding.root).create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnDelete.setOnClickListener {
            val password = dialogBinding.etPassword.text.toString()
            // Only emptiness is checked here; the password goes to deleteReport with the report
            // id, this dialog and a ReportDetailDismiss wrapping the detail dialog.
            if (password.isEmpty()) {
                Toast.makeText(requireContext(), "Sifrenizi girin", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            lifecycleScope.launch {
                deleteReport(this@SettingsFragment, report.id, password, dialog, ReportDetailDismiss(detailDialog, this@SettingsFragment))
            }
        }
        dialog.show()
    }

    // ─── Kullanıcılar ─────────────────────────────────────────────────────────

    private fun showUsersDialog() {
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_user_management, null)
        val dialog = AlertDialog.Builder(requireContext(), R.style.RoundedDialog).setView(dialogView).create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val etAdminPassword = dialogView.findViewById<EditText>(R.id.etAdminPassword)
        val btnVerify = dialogView.findViewById<Button>(R.id.btnVerify)
        val rvUsers = dialogView.findViewById<RecyclerView>(R.id.rvUsers)
        val btnAddUser = dialogView.findViewById<Button>(R.id.btnAddUser)
        val tvUsersTitle = dialogView.findViewById<TextView>(R.id.tvUsersTitle)
        // Shared mutable holders: the verify click writes the entered password here, and the same
        // holders go to usersLoadAction, so both sides see one value.
        val adminPassword = Ref.ObjectRef<String>().apply { element = "" }
        // Starts false; within this method it is only read, by the add-user click, and it is also
        // handed to usersLoadAction.
        val isAdminVerified = Ref.BooleanRef()
        // Built once per dialog and reused both after verification and after a user is added.
        val loadUsersAction = usersLoadAction(rvUsers, btnAddUser, tvUsersTitle, adminPassword, btnVerify, isAdminVerified)

        btnVerify.setOnClickListener {
            val password = etAdminPassword.text.toString()
            if (password.isEmpty()) {
                Toast.makeText(requireContext(), "Yonetici sifresini girin", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Stored before loading, since the load action reads the password from the shared
            // holder.
            adminPassword.element = password
            loadUsersAction()
        }
        btnAddUser.setOnClickListener {
            // Before verification a tap on add-user does nothing and shows no message.
            if (isAdminVerified.element) showAddUserDialog(adminPassword.element, loadUsersAction)
        }
        dialogView.findViewById<Button>(R.id.btnClose).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun showAddUserDialog(adminPassword: String, onUserAdded: () -> Unit) {
        val dialogBinding = DialogAddUserBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext(), R.style.RoundedDialog).setView(dialogBinding.root).create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Matches the spinner labels by index: position 0 "Kasiyer" sends role "user", position 1
        // "Yönetici" sends "admin".
        val roles = arrayOf("user", "admin")
        dialogBinding.spinnerRole.adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, arrayOf("Kasiyer", "Yönetici"))
        dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnSave.setOnClickListener {
            val username = dialogBinding.etUsername.text.toString().trim()
            val fullName = dialogBinding.etFullName.text.toString().trim()
            // The password is not trimmed, unlike the username and full name, so spaces count as
            // characters.
            val password = dialogBinding.etPassword.text.toString()
            if (username.isEmpty() || password.isEmpty()) {
                Toast.makeText(requireContext(), "Kullanici adi ve sifre gerekli", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (password != dialogBinding.etPasswordConfirm.text.toString()) {
                Toast.makeText(requireContext(), "Sifreler eslesmiyor", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            lifecycleScope.launch {
                try {
                    // An empty full name is sent as null, and the admin password entered in the
                    // users dialog goes along with the request.
                    val request = UserRequest(
                        username = username,
                        password = password,
                        full_name = fullName.ifEmpty { null },
                        role = roles[dialogBinding.spinnerRole.selectedItemPosition],
                        business_id = businessId,
                        admin_password = adminPassword
                    )
                    // The business id is passed both as an argument and inside the request.
                    val response = ApiClient.getApiService(requireContext()).addUser(businessId, request)
                    if (response.isSuccessful && response.body()?.success == true) {
                        Toast.makeText(requireContext(), "Kullanici eklendi", Toast.LENGTH_SHORT).show()
                        dialog.dismiss()
                        // onUserAdded is the users dialog's load action, run after this dialog
                        // closes.
                        onUserAdded()
                    } else {
                        Toast.makeText(requireContext(), response.body()?.message ?: "Hata", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Toast.makeText(requireContext(), "Hata: " + e.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
        dialog.show()
    }

    fun showChangePasswordDialog(user: User, adminPassword: String) {
        val dialogBinding = DialogChangePasswordBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext(), R.style.RoundedDialog).setView(dialogBinding.root).create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogBinding.tvTargetUser.text = "${user.full_name ?: user.username} - Şifre Değiştir"
        dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnSave.setOnClickListener {
            val newPassword = dialogBinding.etNewPassword.text.toString()
            if (newPassword.isEmpty()) {
                Toast.makeText(requireContext(), "Yeni sifreyi girin", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (newPassword != dialogBinding.etConfirmPassword.text.toString()) {
                Toast.makeText(requireContext(), "Sifreler eslesmiyor", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            lifecycleScope.launch {
                try {
                    // The request carries the target user's id, the logged-in user's id from
                    // SessionManager, and the admin password from the users dialog.
                    val request = ChangePasswordRequest(
                        id = user.id,
                        admin_user_id = SessionManager.getUserId(requireContext()),
                        admin_password = adminPassword,
                        new_password = newPassword
                    )
                    val response = ApiClient.getApiService(requireContext()).changePassword(businessId, request)
                    if (response.isSuccessful && response.body()?.success == true) {
                        Toast.makeText(requireContext(), "Sifre degistirildi", Toast.LENGTH_SHORT).show()
                        dialog.dismiss()
                    } else {
                        Toast.makeText(requireContext(), response.body()?.message ?: "Hata", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Toast.makeText(requireContext(), "Hata: " + e.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
        dialog.show()
    }

    inner class UserManageAdapter(
        private val users: List<User>,
        private val adminPassword: String,
        private val onChangePasswordClick: (User) -> Unit
    ) : RecyclerView.Adapter<UserManageAdapter.ViewHolder>() {
        inner class ViewHolder(val itemBinding: ItemUserManageBinding) : RecyclerView.ViewHolder(itemBinding.root)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ItemUserManageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val user = users[position]
            val name = user.full_name ?: user.username
            /**
             * firstOrNull keeps an empty name from throwing and shows "?" instead.
             */
            holder.itemBinding.tvAvatar.text = name.firstOrNull()?.toString()?.uppercase() ?: "?"
            holder.itemBinding.tvUsername.text = "$name (@${user.username})"
            /**
             * Any role other than admin or developer, including unexpected values, is labelled as
             * a cashier.
             */
            holder.itemBinding.tvRole.text = when (user.role) {
                "admin" -> "Yönetici"
                "developer" -> "Geliştirici"
                else -> "Kasiyer"
            }
            /**
             * The click passes the bound user; the adapter opens no dialog itself.
             */
            holder.itemBinding.btnChangePassword.setOnClickListener { onChangePasswordClick(user) }
        }
        override fun getItemCount() = users.size
    }

    // ─── Kategoriler ──────────────────────────────────────────────────────────

    private fun showCategoriesDialog() {
        // The list is fetched fresh on every call, so reopening it after a save or delete shows
        // the server's current categories.
        lifecycleScope.launch {
            try {
                val response = ApiClient.getApiService(requireContext()).getCategories(businessId)
                // A response without a body is treated as an empty list and shows the "none yet"
                // message instead of an error.
                val categories = response.body()?.data ?: emptyList()
                val builder = AlertDialog.Builder(requireContext())
                    .setTitle("Kategoriler")
                    .setPositiveButton("Ekle") { _, _ -> showCategoryDialog(null) }
                    .setNegativeButton("Kapat", null)
                // A message and an item list are never set together, because an AlertDialog with a
                // message does not show its items.
                if (categories.isEmpty()) {
                    builder.setMessage("Henuz kategori yok")
                } else {
                    // which indexes the same categories list the labels came from.
                    builder.setItems(categories.map { it.name }.toTypedArray()) { _, which ->
                        showCategoryOptions(categories[which])
                    }
                }
                builder.show()
            } catch (e: Exception) {
                Toast.makeText(requireContext(), "Hata: " + e.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showCategoryOptions(category: Category) {
        AlertDialog.Builder(requireContext())
            .setTitle(category.name)
            .setItems(arrayOf("Düzenle", "Sil")) { _, which ->
                if (which == 0) showCategoryDialog(category) else confirmDeleteCategory(category)
            }
            .show()
    }

    private fun showCategoryDialog(category: Category?) {
        val dialogBinding = DialogCategoryBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(if (category == null) "Yeni Kategori" else "Kategori Düzenle")
            .setView(dialogBinding.root)
            .create()
        category?.let { dialogBinding.etCategoryName.setText(it.name) }
        dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnSave.setOnClickListener {
            val name = dialogBinding.etCategoryName.text.toString().trim()
            if (name.isEmpty()) {
                Toast.makeText(requireContext(), "Kategori adi gerekli", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            lifecycleScope.launch {
                try {
                    val api = ApiClient.getApiService(requireContext())
                    // Declared without values and assigned once in each branch, which Kotlin
                    // allows for vals.
                    val success: Boolean
                    val message: String?
                    if (category == null) {
                        // Adding sends only a name map; editing sends a Category with the existing
                        // id and the new name.
                        val resp = api.addCategory(businessId, mapOf("name" to name))
                        success = resp.isSuccessful && resp.body()?.success == true
                        message = resp.body()?.message
                    } else {
                        val resp = api.updateCategory(businessId, Category(category.id, name))
                        success = resp.isSuccessful && resp.body()?.success == true
                        message = resp.body()?.message
                    }
                    if (success) {
                        Toast.makeText(requireContext(), "Kaydedildi", Toast.LENGTH_SHORT).show()
                        dialog.dismiss()
                        // Reopens the category list so it reflects the change; the earlier list
                        // dialog already closed when an item or "Ekle" was chosen.
                        showCategoriesDialog()
                    } else {
                        Toast.makeText(requireContext(), message ?: "Hata", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Toast.makeText(requireContext(), "Hata: " + e.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
        dialog.show()
    }

    private fun confirmDeleteCategory(category: Category) {
        AlertDialog.Builder(requireContext())
            .setTitle("Kategori Sil")
            .setMessage("${category.name} silinsin mi?")
            .setPositiveButton("Sil") { _, _ ->
                lifecycleScope.launch {
                    try {
                        val response = ApiClient.getApiService(requireContext()).deleteCategory(businessId, category.id)
                        // After a delete the category list is reopened so the removed entry
                        // disappears.
                        if (response.isSuccessful && response.body()?.success == true) {
                            Toast.makeText(requireContext(), "Kategori silindi", Toast.LENGTH_SHORT).show()
                            showCategoriesDialog()
                        } else {
                            Toast.makeText(requireContext(), response.body()?.message ?: "Hata", Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {
                        Toast.makeText(requireContext(), "Hata: " + e.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            .setNegativeButton("İptal", null)
            .show()
    }

    // ─── Yazıcı ───────────────────────────────────────────────────────────────

    private fun updatePrinterStatus() {
        // A new BluetoothPrinterManager is made on each call; the label shows the saved name, or
        // "Seçilmedi" when there is none.
        binding.tvPrinterStatus.text = BluetoothPrinterManager(requireContext()).getSavedPrinterName() ?: "Seçilmedi"
    }

    private fun showPrinterSettingsDialog() {
        // The permission is checked before anything else, so paired devices are never read without
        // it.
        val printerManager = BluetoothPrinterManager(requireContext())
        if (!printerManager.hasBluetoothPermission()) {
            // Once permission is granted the dialog reopens itself through the pending action that
            // the launcher callback runs.
            onBluetoothPermissionGranted = { showPrinterSettingsDialog() }
            bluetoothPermissionLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT)
            return
        }
        val enabled = printerManager.isBluetoothEnabled()
        // With Bluetooth off the paired list is not read, so the dialog shows "Bluetooth kapalı"
        // instead of devices.
        val devices = if (enabled) printerManager.getPairedDevices() else emptyList()
        val savedAddress = printerManager.getSavedPrinterAddress()
        val builder = AlertDialog.Builder(requireContext())
            .setTitle("Yazıcı Seç")
            .setNegativeButton("Kapat", null)
        if (devices.isEmpty()) {
            // Tells Bluetooth being off apart from having no paired devices, since both leave
            // devices empty.
            builder.setMessage(if (enabled) "Eşleşmiş cihaz yok. Yazıcıyı Bluetooth ayarlarından eşleştirin." else "Bluetooth kapalı")
        } else {
            // The saved printer is marked with a check by matching its address; a device without a
            // name is listed by its address.
            builder.setItems(devices.map { (if (it.address == savedAddress) "✓ " else "") + (it.name ?: it.address) }.toTypedArray()) { _, which ->
                val device = devices[which]
                // Choosing a device saves its address and display name and refreshes the card
                // label; the list dialog closes on the tap.
                printerManager.savePrinter(device.address, device.name ?: device.address)
                updatePrinterStatus()
                Toast.makeText(requireContext(), "Yazıcı kaydedildi", Toast.LENGTH_SHORT).show()
            }
        }
        // The remove button appears only when a printer address is saved.
        if (savedAddress != null) {
            builder.setNeutralButton("Yazıcıyı Kaldır") { _, _ ->
                printerManager.removeSavedPrinter()
                // The card label is refreshed from the manager right after removal.
                updatePrinterStatus()
                Toast.makeText(requireContext(), "Yazıcı kaldırıldı", Toast.LENGTH_SHORT).show()
            }
        }
        builder.show()
    }
}
