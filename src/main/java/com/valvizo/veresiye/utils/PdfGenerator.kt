/*
 * Turns a customer's name, balance and history into an HTML account statement and passes it to
 * Android's print framework, where it can be printed or saved as a PDF. generateCustomerStatement
 * builds the markup through createHtmlContent and loads it into an off-screen WebView. Only after
 * that page finishes loading does it create a print adapter and start the job. The WebView sits in
 * the shared webView field between loading and printing. A second call before the first page
 * finishes overwrites that field.
 */
package com.valvizo.veresiye.utils

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.TextUtils
import android.webkit.WebView
import android.webkit.WebViewClient

import com.valvizo.veresiye.models.HistoryItem

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

object PdfGenerator {

    // Holds the WebView until onPageFinished hands its print adapter to the PrintManager, so it is
    // not collected before the page has loaded.
    private var webView: WebView? = null

    /**
     * Name, dates and types are HTML-escaped. Amounts, colours and the timestamp are inserted as
     * formatted.
     */
    private fun createHtmlContent(name: String, balance: Double, history: List<HistoryItem>): String {
        val historyRows = history.joinToString("") { item ->
            val amountColor = if (item.amount > 0) "red" else "green"
            val sign = if (item.amount > 0) "-" else "+"
            """
            <tr>
                <td>${TextUtils.htmlEncode(item.date.toString())}</td>
                <td>${TextUtils.htmlEncode(item.type.toString())}</td>
                <td style="color: $amountColor; font-weight: bold;">$sign${String.format("%.2f ₺", abs(item.amount))}</td>
            </tr>
            """
        }
        
        // A zero or negative balance is shown green.
        val balanceColor = if (balance > 0) "red" else "green"
        // String.format uses the default locale, so the decimal separator may be a comma, as in
        // "12,50 ₺".
        val formattedBalance = String.format("%.2f ₺", balance)
        val generationDate = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(Date())
        
        return """
        <!DOCTYPE html>
        <html>
        <head>
            <title>Müşteri Hesap Ekstresi</title>
            <style>
                body { font-family: sans-serif; padding: 20px; }
                h1 { color: #333; }
                .balance { font-size: 24px; font-weight: bold; color: $balanceColor; margin-bottom: 20px; }
                table { width: 100%; border-collapse: collapse; margin-top: 20px; }
                th, td { border: 1px solid #ddd; padding: 8px; text-align: left; font-size: 12px; }
                th { background-color: #f2f2f2; }
            </style>
        </head>
        <body>
            <h1>Hesap Ekstresi</h1>
            <h2>Müşteri: ${TextUtils.htmlEncode(name)}</h2>
            <div class="balance">Toplam Borç: $formattedBalance</div>
            
            <h3>Veresiye Geçmişi</h3>
            <table>
                <thead>
                    <tr>
                        <th>Tarih</th>
                        <th>İşlem Tipi</th>
                        <th>Tutar</th>
                    </tr>
                </thead>
                <tbody>
                    $historyRows
                </tbody>
            </table>
            <p style="margin-top: 50px; font-size: 10px;">$generationDate tarihinde oluşturulmuştur.</p>
        </body>
        </html>
        """
    }

    fun generateCustomerStatement(
        context: Context,
        name: String,
        balance: Double,
        history: List<HistoryItem>
    ) {
        val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
        // The job name is the customer name, "_Ekstresi_" and the current date as yyyyMMdd.
        val jobName = "${name}_Ekstresi_${SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())}"
        
        val webView = WebView(context)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                val printAdapter = view.createPrintDocumentAdapter(jobName)
                printManager.print(jobName, printAdapter, PrintAttributes.Builder().build())
                // Drops the stored reference once the adapter has been handed to the PrintManager.
                PdfGenerator.webView = null
            }
        }
        
        val htmlContent = createHtmlContent(name, balance, history)
        // Stored before loading starts, so the view is still referenced when onPageFinished fires.
        PdfGenerator.webView = webView
        // A null base URL is harmless here, since the page loads no relative resources.
        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null)
    }
}
