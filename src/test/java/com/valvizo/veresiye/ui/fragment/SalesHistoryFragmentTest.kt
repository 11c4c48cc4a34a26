/*
 * Drives the sales history screen in Robolectric against an in-process HTTP server whose lists the
 * tests also change directly. Setup opens a shift and posts two sales through the app's own API
 * client, then redates the credit sale so the two sales fall on different days. Each test reaches
 * the history through the dashboard link, waits for the day rows, and then expands, filters or
 * prints a receipt.
 */
package com.valvizo.veresiye.ui.fragment

import android.content.Intent
import android.os.Environment
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.valvizo.veresiye.R
import com.valvizo.veresiye.TestServer
import com.valvizo.veresiye.data.model.SaleItem
import com.valvizo.veresiye.data.model.SaleRequest
import com.valvizo.veresiye.data.model.ShiftRequest
import com.valvizo.veresiye.data.remote.ApiClient
import com.valvizo.veresiye.stub.ApiStub
import com.valvizo.veresiye.stub.ShadowPdfDocument
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfDocument::class])
class SalesHistoryFragmentTest {
    private lateinit var stub: ApiStub

    /** A cash sale today and a credit sale to Ahmet Yılmaz moved to yesterday. */
    @Before fun start() = runBlocking {
        stub = TestServer.start()
        val api = ApiClient.getApiService(RuntimeEnvironment.getApplication())
        // The shift has to be opened first, because the server's createSale refuses any sale while
        // the business has no open shift.
        api.shiftAction(1, ShiftRequest("open", user_id = 1, start_cash = 100.0))
        api.createSale(1, SaleRequest(null, "cash", listOf(SaleItem(1, 2, 5.0))))
        // A credit sale needs a customer, so customer id 1 is passed. The server adds the sale
        // total, 1 x 20.0 = 20.0, to that customer's balance.
        api.createSale(1, SaleRequest(1, "credit", listOf(SaleItem(3, 1, 20.0))))
        // The credit sale is the only sale with a customer, so this finds it. The Sale is copied
        // with the new date and written back at the same index.
        val i = stub.db.sales.indexOfFirst { it.customer_id == 1 }
        stub.db.sales[i] = stub.db.sales[i].copy(created_at = "2024-03-05 10:00:00")
    }

    @After fun stop() = stub.stop()

    /** Opens the history through the dashboard's "all transactions" link. */
    private fun openHistory(): Pair<AppCompatActivity, RecyclerView> {
        val (activity, dashboard) = host(DashboardFragment())
        click(dashboard.requireView().findViewById(R.id.btnAllTransactions))
        // Commits the navigation that the click started, so the container already holds the
        // history fragment when it is looked up. The cast fails if the link opened any other
        // screen.
        activity.supportFragmentManager.executePendingTransactions()
        val history = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as SalesHistoryFragment
        val rv = history.requireView().findViewById<RecyclerView>(R.id.rvSales)
        // The two sales sit on different days and every day starts collapsed, so the adapter holds
        // one row per day: two rows.
        waitFor("sales") { rv.adapter?.itemCount == 2 }
        return activity to rv
    }

    @Test fun groupsByDayExpandsADayAndSearchNarrows() {
        val (activity, rv) = openHistory()
        // Expanding one day adds its single sale, so 2 + 1 = 3 rows. The search then leaves only
        // the credit customer's day and its sale, which is two rows. The second of those rows is
        // the sale, whose dialog is checked.
        click(rv.row(1))
        assertEquals(3, rv.adapter!!.itemCount)

        activity.findViewById<EditText>(R.id.etSearch).setText("ahmet")
        assertEquals(2, rv.adapter!!.itemCount)
        click(rv.row(1))
        assertEquals("Ahmet Yılmaz", latestDialog().findViewById<TextView>(R.id.tvCustomer).text.toString())
    }

    @Test fun receiptPdfIsWrittenAndOfferedThroughTheFileProvider() {
        // Repeats the first sale's product text 50 times, joined by commas, so the receipt is long
        // enough to test the page height.
        stub.db.sales[0] = stub.db.sales[0].let { it.copy(products_info = List(50) { _ -> it.products_info }.joinToString(", ")) }
        val (activity, rv) = openHistory()
        // Row 0 is expanded first so that row 1 becomes that day's sale instead of the next day.
        click(rv.row(0))
        click(rv.row(1))
        click(latestDialog().findViewById(R.id.btnPrintReceipt))

        val dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)!!
        // The name prefix carries sale id 1. The cash sale was the first one created in an empty
        // list, so nextId gave it 1.
        val pdf = dir.listFiles()!!.single { it.name.startsWith("fis_1_") }.readText()
        // 50 product rows of 14 points each, below the header, still fit on the page
        assertTrue(Regex("MediaBox \\[0 0 280 (\\d+)]").find(pdf)!!.groupValues[1].toInt() >= 200 + 50 * 14 + 100)
        // The chooser wraps the actual view intent in EXTRA_INTENT. The flag is masked so that any
        // other flags set on the intent don't affect the check.
        val chooser = shadowOf(activity).nextStartedActivity
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.valvizo.veresiye.fileprovider", view.data!!.authority)
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}
