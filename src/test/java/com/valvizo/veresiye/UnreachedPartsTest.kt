/*
 * Exercises three separate paths. SaleActivity's demo credit sale is checked through toasts. The
 * customer service of com.valvizo.veresiye.utils.ApiClient runs against an ApiStub from
 * TestServer, with balances checked in the stub's db. PdfGenerator's customer statement HTML is
 * checked by registering the LastWebView shadow, which records the WebView that PdfGenerator
 * builds internally so the test can read the HTML it loaded.
 */
package com.valvizo.veresiye

import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.TextView
import com.valvizo.veresiye.models.HistoryItem
import com.valvizo.veresiye.models.NewCustomer
import com.valvizo.veresiye.ui.activities.SaleActivity
import com.valvizo.veresiye.utils.ApiClient
import com.valvizo.veresiye.utils.PdfGenerator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
class UnreachedPartsTest {

    @Test
    fun saleActivityNeedsACustomerAndCompletesTheDemoSaleOnce() {
        val activity = Robolectric.buildActivity(SaleActivity::class.java).setup().get()
        val complete = activity.findViewById<Button>(R.id.btnCompleteSale)
        // The button starts disabled, but performClick still calls its listener, so the tap
        // reaches the no-customer check.
        assertFalse(complete.isEnabled)
        complete.performClick()
        assertEquals("Veresiyeye kaydetmek için önce müşteri seçmelisiniz.", ShadowToast.getTextOfLatestToast())

        // This selects the demo customer shown in tvSelectedCustomer.
        activity.findViewById<Button>(R.id.btnCreditSale).performClick()
        assertTrue(activity.findViewById<TextView>(R.id.tvSelectedCustomer).text.contains("Demo Müşteri"))
        complete.performClick()
        assertEquals("Satış 150.75 ₺ veresiye olarak kaydedildi (simülasyon).", ShadowToast.getTextOfLatestToast())
        // A completed sale disables the button again.
        assertFalse(complete.isEnabled)

        // Choosing the customer again and completing gives the empty-cart toast, so the 150.75
        // sale cannot be recorded twice.
        activity.findViewById<Button>(R.id.btnCreditSale).performClick()
        complete.performClick()
        assertEquals("Sepet boş veya tutar sıfır.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun olderCustomerClientListsAddsAndTakesAPaymentThroughTheStandIn() {
        val stub = TestServer.start()
        try {
            // This ApiClient keeps its own baseUrl, separate from the one TestServer sets, so it
            // has to be pointed at the stub as well.
            ApiClient.baseUrl = stub.baseUrl
            val service = ApiClient.customerService
            assertEquals(listOf("Ahmet Yılmaz", "Ayşe Kaya"), service.getAllCustomers().execute().body()!!.map { it.name })
            assertTrue(service.addCustomer(NewCustomer("Mehmet Demir", "05551112233")).execute().isSuccessful)
            assertEquals("Mehmet Demir", service.getAllCustomers().execute().body()!!.last().name)

            // Customer 1 starts at 150: paying 50 leaves 100, and the reply carries new_balance as
            // the string "100.00".
            val paid = service.recordPayment(1, mapOf("amount" to 50.0)).execute()
            assertEquals("100.00", paid.body()!!["new_balance"])
            assertEquals(100.0, stub.db.customers.first { it.id == 1 }.balance, 0.001)
            // A payment of 500 is more than the remaining 100, so it gets HTTP 400 and the balance
            // stays at 100.00, as the next line confirms.
            assertEquals(400, service.recordPayment(1, mapOf("amount" to 500.0)).execute().code())
            assertEquals("100.00", service.getCustomerDetail(1).execute().body()!!.balance)
        } finally {
            stub.stop()
        }
    }

    /** Keeps the last WebView that got a client, so the test can reach the statement's page. */
    @Implements(WebView::class)
    class LastWebView : ShadowWebView() {
        /**
         * The real WebView this shadow wraps, injected by Robolectric.
         */
        @RealObject lateinit var view: WebView

        @Implementation
        public override fun setWebViewClient(client: WebViewClient) {
            super.setWebViewClient(client)
            // Set after the superclass has stored the client, so the recorded view already has it.
            last = view
        }

        /**
         * A single static slot; whichever WebView most recently got a client overwrites it.
         */
        companion object { var last: WebView? = null }
    }

    @Test
    @Config(shadows = [LastWebView::class])
    fun statementHtmlShowsTheDebtAndThePayment() {
        val history = listOf(
            HistoryItem(1, "2024-03-05 10:00:00", 80.0, "Veresiye", "📝"),
            HistoryItem(2, "2024-03-06 11:00:00", -30.0, "Tahsilat", "💰")
        )
        // The name holds angle brackets so the next assertions can check that the HTML escapes
        // them.
        PdfGenerator.generateCustomerStatement(RuntimeEnvironment.getApplication(), "Ahmet <Yılmaz>", 50.0, history)
        val page = shadowOf(LastWebView.last!!)
        val html = page.lastLoadDataWithBaseURL.data
        assertTrue(html.contains("Müşteri: Ahmet &lt;Yılmaz&gt;"))
        assertTrue(html.contains("Toplam Borç: 50.00 ₺"))
        // Signs are flipped for display: an 80.0 debt entry is shown as -80.00 in red, and a -30.0
        // payment as +30.00 in green.
        assertTrue(html.contains("<td style=\"color: red; font-weight: bold;\">-80.00 ₺</td>"))
        assertTrue(html.contains("<td style=\"color: green; font-weight: bold;\">+30.00 ₺</td>"))
        // Runs the client's page-load callbacks, so whatever PdfGenerator does once the page has
        // loaded also runs in this test.
        page.performSuccessfulPageLoadClientCallbacks()
    }
}
