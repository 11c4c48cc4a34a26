/*
 * Tests SalesFragment's cart and checkout against a new ApiStub. Before each test a session is
 * saved for user 1 in business 1 with a 2.0% POS commission. launch() keeps one plain
 * AppCompatActivity and swaps a new SalesFragment into its container on every call, which shows
 * that the cart outlives a fragment instance. Shift state and products load asynchronously, so
 * pick() and awaitShiftOpen() tap again until the fragment answers. Results are read from toasts
 * and the stub's db, while printing and PDF sharing are followed through the Bluetooth shadows and
 * the started chooser intent.
 */
package com.valvizo.veresiye.ui.fragment

import android.Manifest
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.CaptureActivity
import com.valvizo.veresiye.R
import com.valvizo.veresiye.stub.ShadowPdfDocument
import com.valvizo.veresiye.TestServer
import com.valvizo.veresiye.data.model.CartItem
import com.valvizo.veresiye.data.model.ShiftRequest
import com.valvizo.veresiye.data.remote.ApiClient
import com.valvizo.veresiye.stub.ApiStub
import com.valvizo.veresiye.util.CartManager
import com.valvizo.veresiye.util.SessionManager
import com.valvizo.veresiye.util.receipt.BluetoothPrinterManager
import com.valvizo.veresiye.util.receipt.ReceiptManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class SalesFragmentTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private lateinit var stub: ApiStub
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        stub = TestServer.start(context)
        // The last argument, 2.0, is the POS commission that the card test multiplies.
        SessionManager.saveSession(context, "token", 1, "admin", "Ali Yönetici", "admin", 1, "Merkez Market", 2.0)
    }

    @After
    fun tearDown() = stub.stop()

    /**
     * Opens the shift through the API before the fragment starts, so the fragment's first shift
     * check sees it open.
     */
    private fun openShift() = runBlocking {
        ApiClient.getApiService(context).shiftAction(1, ShiftRequest("open", user_id = 1, start_cash = 100.0))
    }

    private fun launch(): View {
        // The activity is built on the first call only, so started activities and results stay on
        // one activity for the whole test.
        if (!::activity.isInitialized) {
            activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            activity.setContentView(FrameLayout(activity).apply { id = R.id.fragmentContainer })
        }
        val fragment = SalesFragment()
        // commitNow makes the fragment's view exist before requireView is called.
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commitNow()
        return fragment.requireView()
    }


    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun cart(view: View) = view.findViewById<RecyclerView>(R.id.rvCart)

    /** Adds products by their row in the picker; retries until the shift and the product list have loaded. */
    private fun pick(view: View, vararg rows: Int) = rows.forEach { row ->
        val before = ShadowAlertDialog.getLatestAlertDialog()
        // Each round taps the select button again. The wait ends only when an AlertDialog other
        // than the one seen before has appeared, meaning the product list has loaded.
        waitFor("ürün listesi") {
            view.findViewById<View>(R.id.btnSelectProduct).performClick()
            ShadowAlertDialog.getLatestAlertDialog().let { it != null && it !== before }
        }
        // Picks the given row in the picker. Row 0 is the 5.00 product with id 1, and row 2 is the
        // 20.00 product with id 3.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(row)
    }

    /** With an empty cart the credit button answers "Sepet bos!" only once the shift is known to be open. */
    private fun awaitShiftOpen(view: View) = waitFor("vardiya") {
        // Each round taps again, so the toast checked always comes from the latest tap.
        view.findViewById<View>(R.id.btnCredit).performClick()
        ShadowToast.getTextOfLatestToast() == "Sepet bos!"
    }

    private fun sellCash(view: View) {
        view.findViewById<View>(R.id.btnCash).performClick()
        // Waits for the success toast rather than for the db, because the toast is shown after the
        // reply.
        waitFor("nakit satış") { ShadowToast.getTextOfLatestToast()?.startsWith("Nakit satis") == true }
    }

    @Test
    fun cashSaleOfTwoProductsLowersStockAndShowsTotal() {
        openShift()
        val view = launch()
        // 5.00 + 20.00 gives the 25.00 subtotal.
        pick(view, 0, 2)
        assertEquals("25.00 ₺", text(view, R.id.tvSubtotal))

        // a second tap while the first sale is still in flight sends nothing
        synchronized(stub.db) { repeat(2) { view.findViewById<View>(R.id.btnCash).performClick() } }
        // Both taps were made while this thread held stub.db's monitor. The single entry in
        // stub.db.sales below shows that only one sale went through.
        waitFor("nakit satış") { ShadowToast.getTextOfLatestToast()?.startsWith("Nakit satis") == true }
        assertEquals("Nakit satis: 25.00 ₺", ShadowToast.getTextOfLatestToast())
        // Product 1 drops from 100 to 99 and product 3 from 50 to 49, and the cart is empty after
        // the sale.
        assertEquals(99, stub.db.products.first { it.id == 1 }.stock)
        assertEquals(49, stub.db.products.first { it.id == 3 }.stock)
        assertEquals(0, cart(view).adapter!!.itemCount)
        assertEquals(1, stub.db.sales.size)
    }

    @Test
    fun cardSaleAddsTheCommission() {
        openShift()
        val view = launch()
        pick(view, 2)
        // 20.00 × 2.0% = 0.40, which the card total adds to reach 20.40.
        assertEquals("+0.40 ₺ (%2.0)", text(view, R.id.tvPosCommission))
        assertEquals("20.40 ₺", text(view, R.id.tvTotal))

        view.findViewById<View>(R.id.btnCard).performClick()
        // Waits both for the recorded sale and for the toast, since either can come first.
        waitFor("kart satışı") { stub.db.sales.isNotEmpty() && ShadowToast.getTextOfLatestToast()?.startsWith("Kart") == true }
        assertEquals("Kart satisi: 20.40 ₺\n(+0.40 komisyon)", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun creditSaleRaisesTheBalanceOfAChosenOrANewCustomer() {
        openShift()
        val view = launch()
        pick(view, 0)
        view.findViewById<View>(R.id.btnCredit).performClick()
        // Item 1 of the customer chooser is the existing customer 1, whose balance goes from 150
        // to 155 with the 5.00 product.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        waitFor("veresiye") { stub.db.customers.first { it.id == 1 }.balance == 155.0 }

        pick(view, 2)
        view.findViewById<View>(R.id.btnCredit).performClick()
        // Item 0 opens the new-customer form. The 20.00 cart is then charged to "Veli Can" once
        // that customer is saved.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etName).setText("Veli Can")
        dialog.findViewById<View>(R.id.btnSave).performClick()
        waitFor("yeni müşteriye veresiye") { stub.db.customers.any { it.name == "Veli Can" && it.balance == 20.0 } }
    }

    @Test
    fun saleWithTheShiftClosedIsRefused() {
        // No shift is opened here. A cart with one unit of product 1 is saved for business 1
        // directly through CartManager, using the product fetched from the API.
        CartManager.saveCart(context, listOf(CartItem(runBlocking {
            ApiClient.getApiService(context).getProduct(1, 1).body()!!.data!!
        }, 1)), 1)
        val view = launch()
        // There is no visible state to wait on, so the looper is idled for about half a second to
        // let the shift check finish.
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        view.findViewById<View>(R.id.btnCash).performClick()
        // The sale is refused locally: nothing reaches the stub, and the cart keeps its line.
        assertEquals("Satis yapmak icin Ayarlar'dan vardiya acin", ShadowToast.getTextOfLatestToast())
        assertTrue(stub.db.sales.isEmpty())
        assertEquals(1, cart(view).adapter!!.itemCount)
    }

    @Test
    fun unknownBarcodeOpensTheAddProductDialogAndTheSavedProductLandsInTheCart() {
        openShift()
        val view = launch()
        awaitShiftOpen(view)
        val etBarcode = view.findViewById<EditText>(R.id.etBarcode)
        // This barcode is not among the seeded products, so the search leads to the add-product
        // dialog, recognised by its etPrice field.
        etBarcode.setText("8690000000999")
        etBarcode.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("ürün ekleme") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.etPrice) != null }

        val dialog = ShadowDialog.getLatestDialog()
        // The dialog comes pre-filled with the searched barcode.
        assertEquals("8690000000999", dialog.findViewById<EditText>(R.id.etBarcode).text.toString())
        dialog.findViewById<EditText>(R.id.etName).setText("Ayran")
        dialog.findViewById<EditText>(R.id.etPrice).setText("12.5")
        dialog.findViewById<View>(R.id.btnSave).performClick()
        // The saved product goes straight into the cart, and the stub holds it under that barcode.
        waitFor("sepete eklenen ürün") { cart(view).adapter!!.itemCount == 1 }
        assertEquals("12.50 ₺", text(view, R.id.tvSubtotal))
        assertEquals("Ayran", stub.db.products.single { it.barcode == "8690000000999" }.name)
    }

    @Test
    fun aScannedBarcodeComesBackThroughTheLauncherIntoTheCart() {
        openShift()
        val view = launch()
        awaitShiftOpen(view)
        view.findViewById<View>(R.id.btnScan).performClick()
        // The scan button starts the barcode CaptureActivity for a result.
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CaptureActivity::class.java.name, scan.intent.component!!.className)

        // Delivers the scanned barcode of product 1 (5.00) as if the scanner had returned it.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "8690000000011"))
        waitFor("taranan ürün") { cart(view).adapter!!.itemCount == 1 }
        assertEquals("5.00 ₺", text(view, R.id.tvSubtotal))

        // the same barcode typed again raises the line's quantity, and the saved cart keeps it
        view.findViewById<EditText>(R.id.etBarcode).apply { setText("8690000000011") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Entering the same barcode again raises the line to 2 units. The subtotal is read from a
        // newly launched fragment, so the 10.00 comes from the saved cart.
        assertEquals("10.00 ₺", text(launch(), R.id.tvSubtotal))
    }

    @Test
    fun cartQuantitiesSurviveANewFragment() {
        openShift()
        var view = launch()
        pick(view, 0)
        // Lays the cart out so the holder at position 0 exists. measure(0, 0) passes unspecified
        // specs.
        cart(view).apply { measure(0, 0); layout(0, 0, 1000, 1000) }
        // The plus button raises the quantity to 2, so 2 × 5.00 = 10.00.
        cart(view).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnPlus).performClick()
        assertEquals("10.00 ₺", text(view, R.id.tvSubtotal))

        view = launch()
        assertEquals("10.00 ₺", text(view, R.id.tvSubtotal))
        cart(view).apply { measure(0, 0); layout(0, 0, 1000, 1000) }
        // On the new fragment, two taps on minus take the quantity from 2 to 1 to 0, and a line at
        // 0 is removed from the cart.
        val minus = cart(view).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnMinus)
        minus.performClick()
        minus.performClick()
        assertEquals(0, cart(view).adapter!!.itemCount)
        assertEquals("0.00 ₺", text(view, R.id.tvSubtotal))
    }

    @Test
    fun printingSendsTheReceiptTextToThePrinterSocket() {
        val address = "00:11:22:33:44:55"
        // Printing needs this permission, an enabled adapter and a saved printer address.
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = context.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        BluetoothPrinterManager(context).savePrinter(address, "Termal")
        // Gives access to the sink of the shadow socket for that device and UUID, where the bytes
        // the app writes to its socket can be read.
        val sink = shadowOf(adapter.getRemoteDevice(address)
            .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))).outputStreamSink
        openShift()
        val view = launch()
        pick(view, 0)
        sellCash(view)
        // Picks item 0 of the dialog shown after the sale. With a printer saved, this test expects
        // it to print.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)

        val bytes = ByteArrayOutputStream()
        waitFor("yazıcı") {
            // Each round drains whatever bytes have arrived so far, because the print runs on
            // another thread.
            while (sink.available() > 0) bytes.write(sink.read())
            ShadowToast.getTextOfLatestToast() == "Fiş yazdırıldı!"
        }
        // The receipt bytes are decoded as IBM857, so Turkish letters such as the İ in "NAKİT"
        // must have been written in that charset to match.
        val receipt = String(bytes.toByteArray(), Charset.forName("IBM857"))
        // The output must begin with exactly this escape prefix before any text.
        assertTrue(receipt.startsWith("\u001B@"))
        for (line in listOf("Merkez Market", "Su 0.5L", "  1 x 5.00", "TOPLAM:", "5.00 TL", "Ödeme: NAKİT")) {
            assertTrue(line, receipt.contains(line))
        }
    }

    @Test
    @Config(shadows = [ShadowPdfDocument::class])
    fun sharingThePdfReceiptCarriesAFileProviderUri() {
        openShift()
        val view = launch()
        pick(view, 0)
        sellCash(view)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)

        // Picks item 0 after the sale. Here that shares the PDF through a chooser.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", share.type)
        // The shared stream URI comes from the app's FileProvider authority.
        assertEquals("com.valvizo.veresiye.fileprovider", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)

        // forty lines of two units take 20 points each below the header, and the page holds them all
        val items = (1..40).map { CartItem(stub.db.products[0].copy(id = 100 + it), 2) }
        // Forty items with distinct ids 101–140, two units each, are turned into a PDF. The file
        // is read as text to find its MediaBox: the width must be 227 points and the height at
        // least 154 + 40 × 20 + 100 = 1054.
        val pdf = ReceiptManager(context).run { generatePdf(createReceiptData(items, "cash")) }.getOrThrow().readText()
        assertTrue(Regex("MediaBox \\[0 0 227 (\\d+)]").find(pdf)!!.groupValues[1].toInt() >= 154 + 40 * 20 + 100)
    }
}
