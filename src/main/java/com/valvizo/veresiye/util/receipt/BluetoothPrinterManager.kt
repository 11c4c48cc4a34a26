/*
 * Remembers one chosen printer's address and name in private SharedPreferences and keeps a single
 * RFCOMM socket open across prints. A printer must be saved before printReceipt can connect.
 * Saving or removing a printer closes the socket, so the next print opens a link to the current
 * address. printReceipt turns ReceiptData into one ESC/POS byte array with formatReceipt and
 * writes it on the IO dispatcher. Any failure there closes the socket and is returned as a Result
 * failure rather than thrown.
 */
package com.valvizo.veresiye.util.receipt

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import java.util.UUID

/**
 * Bluetooth termal yazıcı (ESC/POS, 58mm) yönetimi
 * Seçilen yazıcı SharedPreferences'ta saklanır, fiş RFCOMM (SPP) soketi ile gönderilir
 */
@SuppressLint("MissingPermission")
class BluetoothPrinterManager(private val context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences(
        PREFS_NAME, Context.MODE_PRIVATE
    )

    /**
     * The adapter is looked up from the system service on every access, so it is null on devices
     * without a Bluetooth manager or adapter.
     */
    private val bluetoothAdapter: BluetoothAdapter?
        get() = context.getSystemService(BluetoothManager::class.java)?.adapter

    /**
     * This is the one open connection shared by printReceipt, connect and disconnect. It is null
     * when nothing is open.
     */
    private var socket: BluetoothSocket? = null

    companion object {
        private const val PREFS_NAME = "printer_prefs"
        private const val KEY_PRINTER_ADDRESS = "printer_address"
        private const val KEY_PRINTER_NAME = "printer_name"
        private val SPP_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
        /**
         * This is the number of characters per printed line; row and the divider are built to this
         * width.
         */
        private const val LINE_WIDTH = 32

        // ESC/POS komutları
        private val INIT = byteArrayOf(0x1B, 0x40)
        private val CODE_PAGE_TURKISH = byteArrayOf(0x1B, 0x74, 13) // PC857
        private val ALIGN_LEFT = byteArrayOf(0x1B, 0x61, 0)
        private val ALIGN_CENTER = byteArrayOf(0x1B, 0x61, 1)
        private val BOLD_ON = byteArrayOf(0x1B, 0x45, 1)
        private val BOLD_OFF = byteArrayOf(0x1B, 0x45, 0)
        private val FEED_AND_CUT = byteArrayOf(0x1B, 0x64, 4, 0x1D, 0x56, 0x01)
    }

    fun hasBluetoothPermission(): Boolean {
        // BLUETOOTH_CONNECT is a runtime permission only from API 31 on, so older versions report
        // true here.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.BLUETOOTH_CONNECT
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

    fun isBluetoothEnabled(): Boolean = bluetoothAdapter?.isEnabled == true

    fun getPairedDevices(): List<BluetoothDevice> {
        if (!hasBluetoothPermission()) return emptyList()
        return bluetoothAdapter?.bondedDevices?.toList() ?: emptyList()
    }

    fun getSavedPrinterAddress(): String? = prefs.getString(KEY_PRINTER_ADDRESS, null)

    fun getSavedPrinterName(): String? = prefs.getString(KEY_PRINTER_NAME, null)

    /**
     * Closing the current socket first makes the next print connect to the newly saved address
     * instead of reusing the old link.
     */
    fun savePrinter(address: String, name: String) {
        disconnect()
        prefs.edit()
            .putString(KEY_PRINTER_ADDRESS, address)
            .putString(KEY_PRINTER_NAME, name)
            .apply()
    }

    fun removeSavedPrinter() {
        disconnect()
        prefs.edit()
            .remove(KEY_PRINTER_ADDRESS)
            .remove(KEY_PRINTER_NAME)
            .apply()
    }

    fun isConnected(): Boolean = socket?.isConnected == true

    /**
     * Fişi kayıtlı yazıcıya gönderir; bağlantı açık kalır ve sonraki fişlerde tekrar kullanılır
     */
    suspend fun printReceipt(receipt: ReceiptData): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // connect may block while the socket opens, which is why the whole body runs on
            // Dispatchers.IO.
            val output = connect().outputStream
            output.write(formatReceipt(receipt))
            output.flush()
            Result.success(Unit)
        } catch (e: Exception) {
            // Any failure in connecting or writing drops the socket, so the next call starts with
            // a fresh connection. The cause's message is kept inside the returned failure.
            disconnect()
            Result.failure(Exception("Yazdırma hatası: ${e.message}"))
        }
    }

    private fun connect(): BluetoothSocket {
        // An existing socket is reused only while it still reports being connected.
        socket?.takeIf { it.isConnected }?.let { return it }
        val address = getSavedPrinterAddress() ?: throw IllegalStateException("Yazıcı seçilmedi")
        val adapter = bluetoothAdapter ?: throw IllegalStateException("Bluetooth desteklenmiyor")
        // Discovery is cancelled because an ongoing scan slows down a new connection.
        adapter.cancelDiscovery()
        val newSocket = adapter.getRemoteDevice(address).createRfcommSocketToServiceRecord(SPP_UUID)
        try {
            newSocket.connect()
        } catch (e: Exception) {
            // The half-opened socket is closed and the field is left unchanged, so a failed
            // attempt leaves no stale socket behind.
            newSocket.close()
            throw e
        }
        socket = newSocket
        return newSocket
    }

    private fun disconnect() {
        try {
            socket?.close()
        } catch (_: Exception) {
        }
        socket = null
    }

    private fun formatReceipt(data: ReceiptData): ByteArray {
        // Text is encoded with IBM857 to match the code page that is selected on the printer just
        // after INIT.
        val charset = Charset.forName("IBM857")
        val out = ByteArrayOutputStream()
        fun text(line: String) = out.write((line + "\n").toByteArray(charset))
        // right keeps its full length, and left is cut and padded to fill the rest. With right
        // "12.50 TL" (8 chars), left is cut to 23 chars and padded to 24, giving 32 in total with
        // at least one space. right must be at most 31 characters, since take needs a non-negative
        // count.
        fun row(left: String, right: String) =
            text(left.take(LINE_WIDTH - right.length - 1).padEnd(LINE_WIDTH - right.length) + right)
        val divider = "-".repeat(LINE_WIDTH)

        // INIT resets the printer's settings, so the code page and alignment commands must follow
        // it.
        out.write(INIT)
        out.write(CODE_PAGE_TURKISH)
        out.write(ALIGN_CENTER)
        out.write(BOLD_ON)
        text(data.businessName)
        out.write(BOLD_OFF)
        data.businessAddress?.let { text(it) }
        data.businessPhone?.let { text("Tel: $it") }
        out.write(ALIGN_LEFT)
        text(divider)
        text("Fiş No: ${data.receiptNo}")
        text("Tarih: ${data.date}")
        data.cashierName?.let { text("Kasiyer: $it") }
        data.customerName?.let { text("Müşteri: $it") }
        text(divider)
        data.items.forEach { item ->
            text(item.name)
            // With quantity 2, unit price 3.5 and total 7.0, this prints "  2 x 3.50" on the left
            // and "7.00" on the right. %.2f uses the default locale's decimal separator.
            row("  ${item.quantity} x %.2f".format(item.unitPrice), "%.2f".format(item.totalPrice))
        }
        text(divider)
        row("Ara Toplam:", "%.2f TL".format(data.subtotal))
        // Discount and commission lines appear only for positive amounts.
        if (data.discount > 0) row("İndirim:", "-%.2f TL".format(data.discount))
        if (data.posCommission > 0) row("POS Komisyon:", "+%.2f TL".format(data.posCommission))
        out.write(BOLD_ON)
        row("TOPLAM:", "%.2f TL".format(data.total))
        out.write(BOLD_OFF)
        text("Ödeme: ${data.paymentTypeText}")
        text(divider)
        out.write(ALIGN_CENTER)
        text("Bizi tercih ettiğiniz için")
        text("teşekkür ederiz!")
        out.write(FEED_AND_CUT)
        return out.toByteArray()
    }
}
