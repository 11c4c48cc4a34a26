/*
 * Issues receipt numbers and keeps receipt settings in one private preferences file. It builds
 * ReceiptData from the cart, using business and cashier details from SessionManager, and passes
 * receipts to a Bluetooth printer or a PDF generator. Each createReceiptData call uses up one
 * counter value, because generateReceiptNumber increments and saves the counter. Printing checks
 * permission, then adapter state, then a saved printer, and reports each problem as a failed
 * Result instead of throwing. The PDF helpers chain generation with a share or view intent.
 */
package com.valvizo.veresiye.util.receipt

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.valvizo.veresiye.data.model.CartItem
import com.valvizo.veresiye.util.SessionManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Fiş yönetimi için birleşik manager
 * Bluetooth yazıcı ve PDF oluşturmayı yönetir
 */
class ReceiptManager(private val context: Context) {

    val bluetoothPrinter = BluetoothPrinterManager(context)
    val pdfGenerator = PdfReceiptGenerator(context)

    /**
     * The prefix, the counter and the auto-print flag all live in this one file.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(
        PREFS_NAME, Context.MODE_PRIVATE
    )

    companion object {
        private const val PREFS_NAME = "receipt_prefs"
        private const val KEY_RECEIPT_PREFIX = "receipt_prefix"
        private const val KEY_RECEIPT_COUNTER = "receipt_counter"
        private const val KEY_AUTO_PRINT = "auto_print"
    }

    // ═══════════════════════════════════════════════════════════════
    // Fiş Numarası Yönetimi
    // ═══════════════════════════════════════════════════════════════

    /**
     * Benzersiz fiş numarası oluşturur
     * Format: PREFIXyyMMdd-XXXX (örn: AK240201-0001)
     */
    fun generateReceiptNumber(): String {
        val prefix = getReceiptPrefix()
        // The counter is not tied to this date, so it keeps rising across days until
        // resetDailyCounter sets it back to 0.
        val date = SimpleDateFormat("yyMMdd", Locale("tr")).format(Date())

        // Sıra numarası
        val counter = prefs.getInt(KEY_RECEIPT_COUNTER, 0) + 1
        // Read, increment, write: with nothing saved yet, the first number gets counter 1.
        prefs.edit().putInt(KEY_RECEIPT_COUNTER, counter).apply()

        // The counter is padded to at least four digits: prefix AK, date 240201 and counter 7 give
        // AK240201-0007, while counter 12345 keeps all five digits.
        return "$prefix$date-${String.format("%04d", counter)}"
    }

    fun getReceiptPrefix(): String {
        // Falls back to AK when no prefix has been saved.
        return prefs.getString(KEY_RECEIPT_PREFIX, "AK") ?: "AK"
    }

    fun setReceiptPrefix(prefix: String) {
        prefs.edit().putString(KEY_RECEIPT_PREFIX, prefix).apply()
    }

    fun resetDailyCounter() {
        // After this, the next number ends in -0001. Nothing in this class calls it.
        prefs.edit().putInt(KEY_RECEIPT_COUNTER, 0).apply()
    }

    // ═══════════════════════════════════════════════════════════════
    // Otomatik Yazdırma Ayarları
    // ═══════════════════════════════════════════════════════════════

    fun isAutoPrintEnabled(): Boolean {
        // Auto print stays off until it is enabled.
        return prefs.getBoolean(KEY_AUTO_PRINT, false)
    }

    fun setAutoPrint(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_AUTO_PRINT, enabled).apply()
    }

    // ═══════════════════════════════════════════════════════════════
    // Fiş Oluşturma
    // ═══════════════════════════════════════════════════════════════

    /**
     * Sepet verilerinden fiş verisi oluşturur
     */
    fun createReceiptData(
        cartItems: List<CartItem>,
        paymentType: String,
        customerName: String? = null,
        discount: Double = 0.0
    ): ReceiptData {
        // No business address is read, so the receipt's address stays null.
        val businessName = SessionManager.getBusinessName(context)
        val businessPhone = SessionManager.getBusinessPhone(context)
        val cashierName = SessionManager.getUserName(context)
        // POS komisyonu sadece kart ödemelerinde uygulanır
        val posCommissionRate = if (paymentType == "card") {
            SessionManager.getPosCommission(context)
        } else {
            0.0
        }

        return ReceiptData.fromCartItems(
            businessName = businessName,
            businessPhone = businessPhone,
            receiptNo = generateReceiptNumber(),
            cartItems = cartItems,
            paymentType = paymentType,
            posCommissionRate = posCommissionRate,
            customerName = customerName,
            cashierName = cashierName,
            discount = discount
        )
    }

    // ═══════════════════════════════════════════════════════════════
    // Yazdırma İşlemleri
    // ═══════════════════════════════════════════════════════════════

    /**
     * Bluetooth termal yazıcıya yazdır
     */
    suspend fun printToBluetooth(receipt: ReceiptData): Result<Unit> {
        // The checks run in order, and the first one that fails returns its message without
        // touching the printer.
        if (!bluetoothPrinter.hasBluetoothPermission()) {
            return Result.failure(Exception("Bluetooth izni gerekli"))
        }

        if (!bluetoothPrinter.isBluetoothEnabled()) {
            return Result.failure(Exception("Bluetooth kapalı"))
        }

        // This only checks that a printer address is saved, not that the printer is connected.
        if (bluetoothPrinter.getSavedPrinterAddress() == null) {
            return Result.failure(Exception("Yazıcı seçilmedi. Ayarlardan yazıcı seçin."))
        }

        // The printer's own Result is returned unchanged.
        return bluetoothPrinter.printReceipt(receipt)
    }

    /**
     * PDF fişi oluşturup paylaş
     */
    fun generateAndSharePdf(receipt: ReceiptData): Result<Intent> {
        val result = pdfGenerator.generateReceipt(receipt)
        // If generation fails, that failure passes through and shareReceipt is not called; on
        // success, the generated value goes to shareReceipt and its Intent is wrapped.
        return result.map { pdfGenerator.shareReceipt(it) }
    }

    /**
     * PDF fişi oluşturup görüntüle
     */
    fun generateAndViewPdf(receipt: ReceiptData): Result<Intent> {
        val result = pdfGenerator.generateReceipt(receipt)
        // Same chain as sharing, but it ends in the view intent.
        return result.map { pdfGenerator.viewReceipt(it) }
    }

    /**
     * PDF fişi oluştur (paylaşmadan)
     */
    fun generatePdf(
        receipt: ReceiptData,
        paperSize: PdfReceiptGenerator.PaperSize = PdfReceiptGenerator.PaperSize.THERMAL_80MM
    ) = pdfGenerator.generateReceipt(receipt, paperSize)

    // ═══════════════════════════════════════════════════════════════
    // Yazıcı Yönetimi
    // ═══════════════════════════════════════════════════════════════

    fun getSelectedPrinterName(): String? {
        return bluetoothPrinter.getSavedPrinterName()
    }

    fun hasPrinterSelected(): Boolean {
        // A printer counts as selected as soon as an address is saved.
        return bluetoothPrinter.getSavedPrinterAddress() != null
    }

    fun isPrinterConnected(): Boolean {
        return bluetoothPrinter.isConnected()
    }
}
