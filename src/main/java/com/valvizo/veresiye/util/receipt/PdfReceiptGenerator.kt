/*
 * Draws a sale's ReceiptData onto a one-page PDF sized for a 58 mm or 80 mm thermal roll or for
 * A4, saves it in the app's own documents folder, and builds intents that share or open the saved
 * file. generateReceipt picks the page size, passes the page canvas to one of two layout routines,
 * then writes and closes the document, turning any exception into a failed Result. Each layout
 * routine moves a running y baseline down the page, adding a fixed step for each line it draws,
 * and uses truncateText to fit item names into their column. The share and view intents need the
 * File returned by generateReceipt, and they reach it through a FileProvider whose authority is
 * the package name plus ".fileprovider".
 */
package com.valvizo.veresiye.util.receipt

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

/**
 * Keeps only the Context, which supplies the output folder, the package name and the FileProvider.
 * No drawing state lasts between calls, because each layout routine builds its own Paint objects
 * every time it runs.
 */
class PdfReceiptGenerator(private val context: Context) {
    
    /**
     * Both thermal sizes use the same layout routine and differ only in page width; A4 has its own
     * wider, table-style layout.
     */
    enum class PaperSize { THERMAL_58MM, THERMAL_80MM, A4 }
    
    /**
     * Returns the written File on success. On failure, the Result holds a new Exception that
     * carries only the original message, not the original exception as its cause.
     */
    fun generateReceipt(
        receipt: ReceiptData,
        paperSize: PaperSize = PaperSize.THERMAL_80MM
    ): Result<File> {
        return try {
            // Sayfa boyutlarını belirle (points - 72 dpi)
            val (width, height) = when (paperSize) {
                // 164 points is 58 mm at 72 points per inch (58 / 25.4 × 72 ≈ 164.4), and 227
                // comes from 80 mm the same way. The 800-point height is only a minimum, because
                // the page grows below.
                PaperSize.THERMAL_58MM -> Pair(THERMAL_58_WIDTH, THERMAL_58_HEIGHT)  // 58mm
                PaperSize.THERMAL_80MM -> Pair(THERMAL_80_WIDTH, THERMAL_80_HEIGHT)  // 80mm
                // 595 × 842 points is 210 × 297 mm.
                PaperSize.A4 -> Pair(A4_WIDTH, A4_HEIGHT)                            // A4
            }
            
            val pdfDocument = PdfDocument()
            // Exactly one page is created, numbered 1, and every draw call below goes onto it. It
            // grows past the paper's height when the sale needs it: the fixed lines take under 500
            // points and each item at most 20, so a long sale is not cut off.
            val pageInfo = PdfDocument.PageInfo.Builder(width, maxOf(height, 500 + receipt.items.size * 20), 1).create()
            // Example: a sale with 20 items gives max(800, 500 + 400) = 900 points of height on
            // thermal paper. A4 keeps its 842 points up to 17 items (840) and grows from 18 items
            // (860).
            val page = pdfDocument.startPage(pageInfo)
            // The canvas is usable only until finishPage, so all drawing must be done before that
            // call.
            val canvas = page.canvas
            
            when (paperSize) {
                PaperSize.THERMAL_58MM, PaperSize.THERMAL_80MM -> {
                    drawThermalReceipt(canvas, receipt, width)
                }
                PaperSize.A4 -> {
                    drawA4Receipt(canvas, receipt, width)
                }
            }
            
            // writeTo fails while a page is still open, so the page has to be finished before the
            // document is written.
            pdfDocument.finishPage(page)
            
            // Dosyaya kaydet
            val fileName = "Fis_${receipt.receiptNo}_${System.currentTimeMillis()}.pdf"
            // getExternalFilesDir points to app-specific storage, which needs no storage
            // permission and is removed when the app is uninstalled.
            val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), fileName)
            
            // The document is closed after the write, and also when opening or writing the file
            // fails.
            try {
                // use closes the stream even if writeTo throws. The exception then passes through
                // the finally block to the outer catch.
                FileOutputStream(file).use { outputStream ->
                    pdfDocument.writeTo(outputStream)
                }
            } finally {
                pdfDocument.close()
            }
            
            Result.success(file)
        } catch (e: Exception) {
            Result.failure(Exception("PDF oluşturma hatası: ${e.message}"))
        }
    }
    
    /**
     * Lays out a single narrow column with an 8-point margin. Labels start at the left margin and
     * amounts are right-aligned at width − 8. y is the baseline of the next line. Several Paints
     * have their size or typeface changed along the way, so the order of the steps decides how
     * later lines look.
     */
    private fun drawThermalReceipt(canvas: Canvas, data: ReceiptData, width: Int) {
        val padding = 8f
        val contentWidth = width - (padding * 2)
        var y = 18f
        
        // Başlık Paint'leri
        val titlePaint = Paint().apply {
            color = Color.BLACK
            textSize = 14f
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.CENTER
        }
        
        val smallTextPaint = Paint().apply {
            color = Color.BLACK
            textSize = 9f
            typeface = Typeface.DEFAULT
            textAlign = Paint.Align.LEFT
        }
        
        val boldTextPaint = Paint().apply {
            color = Color.BLACK
            textSize = 10f
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.LEFT
        }
        
        val rightAlignPaint = Paint().apply {
            color = Color.BLACK
            textSize = 9f
            typeface = Typeface.DEFAULT
            textAlign = Paint.Align.RIGHT
        }
        
        val centerPaint = Paint().apply {
            color = Color.BLACK
            textSize = 9f
            typeface = Typeface.DEFAULT
            textAlign = Paint.Align.CENTER
        }
        
        val linePaint = Paint().apply {
            color = Color.DKGRAY
            strokeWidth = 0.5f
        }
        
        // === İşletme Adı ===
        canvas.drawText(data.businessName, width / 2f, y, titlePaint)
        y += 16f
        
        // Adres (varsa)
        data.businessAddress?.let {
            // This 8-point size stays set on centerPaint. The phone line is therefore drawn at 8
            // points when an address exists, and at 9 points when there is no address.
            centerPaint.textSize = 8f
            canvas.drawText(it, width / 2f, y, centerPaint)
            y += 10f
        }
        
        // Telefon (varsa)
        data.businessPhone?.let {
            canvas.drawText("Tel: $it", width / 2f, y, centerPaint)
            y += 10f
        }
        
        // Çizgi
        y += 5f
        canvas.drawLine(padding, y, width - padding, y, linePaint)
        y += 10f
        
        // === Fiş Bilgileri ===
        canvas.drawText("Fiş No: ${data.receiptNo}", padding, y, smallTextPaint)
        y += 12f
        canvas.drawText("Tarih: ${data.date}", padding, y, smallTextPaint)
        y += 12f
        
        data.cashierName?.let {
            canvas.drawText("Kasiyer: $it", padding, y, smallTextPaint)
            y += 12f
        }
        
        data.customerName?.let {
            canvas.drawText("Müşteri: $it", padding, y, smallTextPaint)
            y += 12f
        }
        
        // Çizgi
        y += 3f
        canvas.drawLine(padding, y, width - padding, y, linePaint)
        y += 12f
        
        // === Ürünler ===
        canvas.drawText("ÜRÜN", padding, y, boldTextPaint)
        // The bold typeface is switched on just for the header and then switched back, so the item
        // amounts below use the regular typeface.
        rightAlignPaint.typeface = Typeface.DEFAULT_BOLD
        canvas.drawText("TUTAR", width - padding, y, rightAlignPaint)
        rightAlignPaint.typeface = Typeface.DEFAULT
        y += 12f
        
        for (item in data.items) {
            // Ürün adı ve miktar
            val itemText = if (item.quantity > 1) {
                "${item.name} x${item.quantity}"
            } else {
                item.name
            }
            
            // Uzun isimleri kısalt
            val displayName = truncateText(itemText, smallTextPaint, contentWidth - 50)
            canvas.drawText(displayName, padding, y, smallTextPaint)
            // format uses the default locale, so in a Turkish locale the amount prints with a
            // decimal comma, as in 12,50.
            canvas.drawText("%.2f".format(item.totalPrice), width - padding, y, rightAlignPaint)
            y += 11f
            
            // Miktar > 1 ise birim fiyat göster
            if (item.quantity > 1) {
                // The unit-price line uses a smaller size, and the size goes back to 9 straight
                // after, so the next item's name is not drawn at 7 points.
                smallTextPaint.textSize = 7f
                canvas.drawText("  @%.2f".format(item.unitPrice), padding, y, smallTextPaint)
                smallTextPaint.textSize = 9f
                y += 9f
            }
        }
        
        // Çizgi
        y += 3f
        canvas.drawLine(padding, y, width - padding, y, linePaint)
        y += 12f
        
        // === Toplamlar ===
        canvas.drawText("Ara Toplam:", padding, y, smallTextPaint)
        canvas.drawText("%.2f TL".format(data.subtotal), width - padding, y, rightAlignPaint)
        y += 11f
        
        // Only a positive discount gets a line, and it is drawn in green with its own paints. A
        // discount of zero or below is left out, and the POS commission follows the same rule.
        if (data.discount > 0) {
            val discountPaint = Paint().apply {
                color = Color.rgb(0, 128, 0)
                textSize = 9f
                typeface = Typeface.DEFAULT
                textAlign = Paint.Align.LEFT
            }
            val discountRightPaint = Paint().apply {
                color = Color.rgb(0, 128, 0)
                textSize = 9f
                typeface = Typeface.DEFAULT
                textAlign = Paint.Align.RIGHT
            }
            canvas.drawText("İndirim:", padding, y, discountPaint)
            canvas.drawText("-%.2f TL".format(data.discount), width - padding, y, discountRightPaint)
            y += 11f
        }
        
        if (data.posCommission > 0) {
            canvas.drawText("POS Komisyon:", padding, y, smallTextPaint)
            canvas.drawText("+%.2f TL".format(data.posCommission), width - padding, y, rightAlignPaint)
            y += 11f
        }
        
        // These changes enlarge only the TOPLAM line, since neither boldTextPaint nor
        // rightAlignPaint is used again in this routine.
        boldTextPaint.textSize = 12f
        rightAlignPaint.textSize = 12f
        rightAlignPaint.typeface = Typeface.DEFAULT_BOLD
        canvas.drawText("TOPLAM:", padding, y, boldTextPaint)
        canvas.drawText("%.2f TL".format(data.total), width - padding, y, rightAlignPaint)
        y += 15f
        
        // === Ödeme Tipi ===
        centerPaint.textSize = 10f
        centerPaint.typeface = Typeface.DEFAULT_BOLD
        canvas.drawText("Ödeme: ${data.paymentTypeText}", width / 2f, y, centerPaint)
        y += 15f
        
        // Çizgi
        canvas.drawLine(padding, y, width - padding, y, linePaint)
        y += 12f
        
        // === Teşekkür Mesajı ===
        centerPaint.textSize = 8f
        centerPaint.typeface = Typeface.DEFAULT
        canvas.drawText("Bizi tercih ettiğiniz için", width / 2f, y, centerPaint)
        y += 10f
        canvas.drawText("teşekkür ederiz!", width / 2f, y, centerPaint)
    }
    
    /**
     * Uses 50-point margins and a first baseline at y = 80, with the items laid out as a table. On
     * A4 the column starts are 50 for the name, 300 for quantity and 380 for unit price, and the
     * line amount is right-aligned at 595 − 50 = 545.
     */
    private fun drawA4Receipt(canvas: Canvas, data: ReceiptData, width: Int) {
        val padding = 50f
        var y = 80f
        
        // Başlık Paint'leri
        val titlePaint = Paint().apply {
            color = Color.BLACK
            textSize = 24f
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.CENTER
        }
        
        val subtitlePaint = Paint().apply {
            color = Color.DKGRAY
            textSize = 12f
            typeface = Typeface.DEFAULT
            textAlign = Paint.Align.CENTER
        }
        
        val normalPaint = Paint().apply {
            color = Color.BLACK
            textSize = 11f
            typeface = Typeface.DEFAULT
            textAlign = Paint.Align.LEFT
        }
        
        val boldPaint = Paint().apply {
            color = Color.BLACK
            textSize = 12f
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.LEFT
        }
        
        val rightPaint = Paint().apply {
            color = Color.BLACK
            textSize = 11f
            typeface = Typeface.DEFAULT
            textAlign = Paint.Align.RIGHT
        }
        
        val linePaint = Paint().apply {
            color = Color.LTGRAY
            strokeWidth = 1f
        }
        
        // === Başlık ===
        canvas.drawText(data.businessName, width / 2f, y, titlePaint)
        y += 20f
        
        data.businessAddress?.let {
            canvas.drawText(it, width / 2f, y, subtitlePaint)
            y += 15f
        }
        
        data.businessPhone?.let {
            canvas.drawText("Tel: $it", width / 2f, y, subtitlePaint)
            y += 15f
        }
        
        y += 10f
        canvas.drawLine(padding, y, width - padding, y, linePaint)
        y += 25f
        
        // === Fiş Başlığı ===
        canvas.drawText("Fiş No: ${data.receiptNo}", padding, y, boldPaint)
        // The date is drawn on the same baseline as the receipt number, right-aligned against the
        // margin.
        canvas.drawText("Tarih: ${data.date}", width - padding, y, rightPaint)
        y += 18f
        
        data.cashierName?.let {
            canvas.drawText("Kasiyer: $it", padding, y, normalPaint)
            y += 15f
        }
        
        data.customerName?.let {
            canvas.drawText("Müşteri: $it", padding, y, normalPaint)
            y += 15f
        }
        
        y += 10f
        canvas.drawLine(padding, y, width - padding, y, linePaint)
        y += 20f
        
        // === Ürün Tablosu ===
        // Başlık
        val colWidths = intArrayOf(250, 80, 80, 80) // Ürün, Adet, Fiyat, Toplam
        var x = padding
        
        canvas.drawText("Ürün Adı", x, y, boldPaint)
        x += colWidths[0]
        canvas.drawText("Adet", x, y, boldPaint)
        x += colWidths[1]
        canvas.drawText("Birim Fiyat", x, y, boldPaint)
        rightPaint.typeface = Typeface.DEFAULT_BOLD
        // This header is right-aligned so it lines up with the item totals drawn at the same x.
        canvas.drawText("Tutar", width - padding, y, rightPaint)
        rightPaint.typeface = Typeface.DEFAULT
        y += 5f
        canvas.drawLine(padding, y, width - padding, y, linePaint)
        y += 18f
        
        // Ürünler
        for (item in data.items) {
            x = padding
            // The name is clipped to 240 points, 10 less than its column, so it stops short of the
            // quantity column that starts at x = 300.
            canvas.drawText(truncateText(item.name, normalPaint, (colWidths[0] - 10).toFloat()), x, y, normalPaint)
            x += colWidths[0]
            canvas.drawText("${item.quantity}", x, y, normalPaint)
            x += colWidths[1]
            canvas.drawText("%.2f TL".format(item.unitPrice), x, y, normalPaint)
            canvas.drawText("%.2f TL".format(item.totalPrice), width - padding, y, rightPaint)
            y += 16f
        }
        
        y += 5f
        canvas.drawLine(padding, y, width - padding, y, linePaint)
        y += 20f
        
        // === Toplamlar ===
        x = padding + colWidths[0] + colWidths[1]
        
        canvas.drawText("Ara Toplam:", x, y, normalPaint)
        canvas.drawText("%.2f TL".format(data.subtotal), width - padding, y, rightPaint)
        y += 16f
        
        if (data.discount > 0) {
            val discountPaint = Paint().apply {
                color = Color.rgb(0, 128, 0)
                textSize = 11f
                typeface = Typeface.DEFAULT
                textAlign = Paint.Align.LEFT
            }
            val discountRightPaint = Paint().apply {
                color = Color.rgb(0, 128, 0)
                textSize = 11f
                typeface = Typeface.DEFAULT
                textAlign = Paint.Align.RIGHT
            }
            canvas.drawText("İndirim:", x, y, discountPaint)
            canvas.drawText("-%.2f TL".format(data.discount), width - padding, y, discountRightPaint)
            y += 16f
        }
        
        if (data.posCommission > 0) {
            canvas.drawText("POS Komisyon:", x, y, normalPaint)
            canvas.drawText("+%.2f TL".format(data.posCommission), width - padding, y, rightPaint)
            y += 16f
        }
        
        boldPaint.textSize = 14f
        rightPaint.textSize = 14f
        rightPaint.typeface = Typeface.DEFAULT_BOLD
        canvas.drawText("TOPLAM:", x, y, boldPaint)
        canvas.drawText("%.2f TL".format(data.total), width - padding, y, rightPaint)
        y += 25f
        
        // === Ödeme Tipi ===
        subtitlePaint.textSize = 14f
        subtitlePaint.typeface = Typeface.DEFAULT_BOLD
        subtitlePaint.color = Color.BLACK
        canvas.drawText("Ödeme Tipi: ${data.paymentTypeText}", width / 2f, y, subtitlePaint)
        y += 40f
        
        // === Alt Bilgi ===
        canvas.drawLine(padding, y, width - padding, y, linePaint)
        y += 25f
        
        subtitlePaint.textSize = 11f
        subtitlePaint.typeface = Typeface.DEFAULT
        subtitlePaint.color = Color.DKGRAY
        canvas.drawText("Bizi tercih ettiğiniz için teşekkür ederiz!", width / 2f, y, subtitlePaint)
    }
    
    /**
     * Returns the text unchanged when it fits. Otherwise it removes one character at a time until
     * the text plus ".." fits, which costs one measureText call per removed character. Example:
     * "Kaşar Peyniri" in a too-narrow width might become "Kaşar Pe..". If even ".." alone is wider
     * than maxWidth, the loop stops when the text is empty and returns "..".
     */
    private fun truncateText(text: String, paint: Paint, maxWidth: Float): String {
        return if (paint.measureText(text) <= maxWidth) {
            text
        } else {
            var truncated = text
            while (paint.measureText("$truncated..") > maxWidth && truncated.isNotEmpty()) {
                val endIndex = (truncated.length - 1).coerceAtLeast(0)
                truncated = truncated.take(endIndex)
            }
            "$truncated.."
        }
    }
    
    /**
     * Builds but does not start an ACTION_SEND intent; the caller starts it, for example through a
     * chooser. The read-permission flag lets the receiving app open the content URI without access
     * to the file path. getUriForFile throws if no provider is set up with this authority or if
     * the file lies outside that provider's configured paths.
     */
    fun shareReceipt(file: File): Intent {
        val uri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            file
        )
        
        return Intent(Intent.ACTION_SEND).apply {
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_SUBJECT, "Satış Fişi")
            putExtra(Intent.EXTRA_TEXT, "Satış fişiniz ekte yer almaktadır.")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }
    
    /**
     * setDataAndType sets the URI and the MIME type together. Calling setData and setType one
     * after the other would clear whichever was set first.
     */
    fun viewReceipt(file: File): Intent {
        val uri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            file
        )
        
        return Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/pdf")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }
    
    /**
     * All sizes are PDF points, 1/72 inch, which is the unit PdfDocument.PageInfo expects.
     */
    companion object {
        private const val A4_HEIGHT = 842
        private const val A4_WIDTH = 595
        private const val THERMAL_58_HEIGHT = 800
        private const val THERMAL_58_WIDTH = 164
        private const val THERMAL_80_HEIGHT = 800
        private const val THERMAL_80_WIDTH = 227
    }
}
