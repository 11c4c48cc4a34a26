/*
 * Checks DashboardFragment's figures and its low-stock flow against a new ApiStub. The first test
 * opens a shift and makes five cash sales through the ApiService from ApiClient before hosting the
 * fragment, so its first load already sees them. It then lays the view out at a phone's size to
 * count the recent-activity rows. The second test goes from the low-stock card to the add-stock
 * dialog and checks the product's stock in the stub db.
 */
package com.valvizo.veresiye.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvizo.veresiye.R
import com.valvizo.veresiye.TestServer
import com.valvizo.veresiye.data.model.SaleItem
import com.valvizo.veresiye.data.model.SaleRequest
import com.valvizo.veresiye.data.model.ShiftRequest
import com.valvizo.veresiye.data.remote.ApiClient
import com.valvizo.veresiye.stub.ApiStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DashboardFragmentTest {
    private lateinit var stub: ApiStub

    @Before fun start() { stub = TestServer.start() }
    @After fun stop() = stub.stop()

    @Test fun showsTodaysFiguresAfterASale() = runBlocking {
        val api = ApiClient.getApiService(RuntimeEnvironment.getApplication())
        api.shiftAction(1, ShiftRequest("open", user_id = 1, start_cash = 100.0))
        // Each sale is 2 units of product 1 at 5.0, which is 10.00, so five sales make 50.00 in
        // both cash and gross figures.
        repeat(5) { api.createSale(1, SaleRequest(null, "cash", listOf(SaleItem(1, 2, 5.0)))) }
        val (_, fragment) = host(DashboardFragment())
        val view = fragment.requireView()
        fun text(id: Int) = view.findViewById<TextView>(id).text.toString()

        // Waits for the first load to finish before reading the other figures.
        waitFor("dashboard") { text(R.id.tvCashSales) == "50.00 ₺" }
        assertEquals("Merkez Market", text(R.id.tvBusinessName))
        assertEquals("50.00 ₺", text(R.id.tvGrossSales))
        assertEquals("Vardiya Açık", text(R.id.tvShiftStatus))
        // The seeded customer balances total 150.00.
        assertEquals("150.00 ₺", text(R.id.tvTotalCreditBalance))
        // Exactly one seeded product counts as low stock: product 2, with 3 units, as the second
        // test shows.
        assertEquals("1", text(R.id.tvLowStock))

        // The page at a phone's size (360×800 dp) lays out a row for every recent activity.
        val dp = view.resources.displayMetrics.density
        // A RecyclerView creates child views only when laid out at a real size. Here 360×800 dp is
        // turned into pixels with the screen density.
        view.measure(View.MeasureSpec.makeMeasureSpec((360 * dp).toInt(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec((800 * dp).toInt(), View.MeasureSpec.EXACTLY))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val recent = view.findViewById<RecyclerView>(R.id.rvRecentActivities)
        // Five rows, one for each sale made above.
        assertEquals(5, recent.childCount)
        val row = recent.row(0)
        // A cash sale with no customer shows "Nakit Satış" where a customer name would go.
        assertEquals("Nakit Satış", row.findViewById<TextView>(R.id.tvCustomerName).text.toString())
    }

    @Test fun addStockRaisesTheProductsStockAndRefusesAnEmptyQuantity() {
        val (_, fragment) = host(DashboardFragment())
        val view = fragment.requireView()
        waitFor("dashboard") { view.findViewById<TextView>(R.id.tvLowStock).text.toString() == "1" }

        click(view.findViewById(R.id.cardLowStock))
        // Opens the add-stock dialog from the first row of the low-stock list.
        click(latestDialog().findViewById<RecyclerView>(R.id.rvLowStock).row(0).findViewById(R.id.btnAddStock))
        val addStock = latestDialog()
        // The dialog shows product 2's current stock of 3.
        assertEquals("Mevcut Stok: 3", addStock.findViewById<TextView>(R.id.tvCurrentStock).text.toString())

        // An empty quantity is refused locally and the stock stays at 3.
        click(addStock.findViewById(R.id.btnConfirm))
        assertEquals("Gecerli miktar girin", ShadowToast.getTextOfLatestToast())
        assertEquals(3, stub.db.products.first { it.id == 2 }.stock)

        addStock.findViewById<EditText>(R.id.etQuantity).setText("5")
        click(addStock.findViewById(R.id.btnConfirm))
        // 3 + 5 = 8 lifts product 2 out of low stock, so the count drops to 0 after the reload.
        waitFor("reload") { view.findViewById<TextView>(R.id.tvLowStock).text.toString() == "0" }
        assertEquals(8, stub.db.products.first { it.id == 2 }.stock)
    }
}
