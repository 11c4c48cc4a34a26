package com.valvizo.veresiye.ui.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.CaptureActivity
import com.valvizo.veresiye.R
import com.valvizo.veresiye.TestServer
import com.valvizo.veresiye.stub.ApiStub
import com.valvizo.veresiye.ui.main.MainActivity
import com.valvizo.veresiye.util.SessionManager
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProductsBusinessesTest {

    private lateinit var stub: ApiStub
    private lateinit var activity: MainActivity

    @Before fun setUp() { stub = TestServer.start() }
    @After fun tearDown() = stub.stop()

    private fun waitFor(cond: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(25)
        }
        fail("zaman aşımı")
    }

    private fun openTab(role: String, item: Int) {
        SessionManager.saveSession(RuntimeEnvironment.getApplication(), "tok", 1, role, null, role, 1, "Merkez Market", 2.0)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = item
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(v: View): String = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).joinToString(" ") { text(v.getChildAt(it)) }
        else -> ""
    }

    /** The rows the list shows now, each as the text of its views. */
    private fun rows(id: Int): List<String> {
        val rv = activity.findViewById<RecyclerView>(id)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 5000)
        return (0 until rv.childCount).map { text(rv.getChildAt(it)) }
    }

    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    private fun fillProduct(name: String, price: String) {
        dialog().findViewById<EditText>(R.id.etName).setText(name)
        dialog().findViewById<EditText>(R.id.etPrice).setText(price)
        dialog().findViewById<Button>(R.id.btnSave).performClick()
    }

    @Test
    fun productsAreGroupedUnderTheirCategoryAndAHeaderExpands() {
        openTab("admin", R.id.nav_products)
        waitFor { rows(R.id.rvProducts).size == 2 }
        assertTrue(rows(R.id.rvProducts)[0].contains("İçecek 2 ürün"))
        assertTrue(rows(R.id.rvProducts)[1].contains("Atıştırmalık 1 ürün"))

        activity.findViewById<RecyclerView>(R.id.rvProducts).getChildAt(0).performClick()
        val expanded = rows(R.id.rvProducts)
        assertEquals(4, expanded.size)
        assertTrue(expanded[1].contains("Su 0.5L") && expanded[2].contains("Kola 1L") && expanded[3].contains("Atıştırmalık"))
    }

    @Test
    fun aScannedBarcodeFillsTheSearchAndShowsTheMatchingProduct() {
        openTab("admin", R.id.nav_products)
        waitFor { rows(R.id.rvProducts).size == 2 }
        activity.findViewById<View>(R.id.btnScanSearch).performClick()
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CaptureActivity::class.java.name, scan.intent.component?.className)
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "8690000000035"))
        assertEquals("8690000000035", activity.findViewById<EditText>(R.id.etSearch).text.toString())
        val found = rows(R.id.rvProducts)
        assertEquals(2, found.size)
        assertTrue(found[0].contains("Atıştırmalık") && found[1].contains("Cips"))
    }

    @Test
    fun addAProductButNotOneWithoutAName() {
        openTab("admin", R.id.nav_products)
        waitFor { rows(R.id.rvProducts).size == 2 }
        activity.findViewById<Button>(R.id.btnAddProduct).performClick()

        fillProduct("", "10")
        assertEquals("Ürün adı gerekli", ShadowToast.getTextOfLatestToast())
        assertEquals(3, stub.db.products.size)

        dialog().findViewById<Spinner>(R.id.spinnerCategory).setSelection(1)
        dialog().findViewById<EditText>(R.id.etStock).setText("20")
        fillProduct("Ayran", "10")
        waitFor { rows(R.id.rvProducts).firstOrNull()?.contains("İçecek 3 ürün") == true }
        val added = stub.db.products.single { it.name == "Ayran" }
        assertEquals(1, added.category_id)
        assertEquals(10.0, added.price, 0.001)
        assertEquals(20, added.stock)
    }

    @Test
    fun editAPrice() {
        openTab("admin", R.id.nav_products)
        waitFor { rows(R.id.rvProducts).size == 2 }
        activity.findViewById<RecyclerView>(R.id.rvProducts).getChildAt(0).performClick()
        rows(R.id.rvProducts)
        activity.findViewById<RecyclerView>(R.id.rvProducts).getChildAt(2).performClick()
        assertEquals("Kola 1L", dialog().findViewById<EditText>(R.id.etName).text.toString())

        fillProduct("Kola 1L", "32.5")
        waitFor { !dialog().isShowing }
        val kola = stub.db.products.single { it.id == 2 }
        assertEquals(32.5, kola.price, 0.001)
        assertEquals("8690000000028", kola.barcode)
        assertEquals(1, kola.category_id)
    }

    @Test
    fun businessesListAndAddShowsTheAdminLogin() {
        openTab("developer", R.id.nav_businesses)
        waitFor { rows(R.id.rvBusinesses).size == 1 }
        assertTrue(rows(R.id.rvBusinesses)[0].contains("Merkez Market"))

        activity.findViewById<Button>(R.id.btnAdd).performClick()
        val form = dialog()
        form.findViewById<Button>(R.id.btnSave).performClick()
        assertEquals("İşletme adı gerekli", ShadowToast.getTextOfLatestToast())
        assertEquals(1, stub.db.businesses.size)

        form.findViewById<EditText>(R.id.etName).setText("Çiçek Büfesi")
        form.findViewById<Button>(R.id.btnSave).performClick()
        waitFor { dialog() !== form && rows(R.id.rvBusinesses).size == 2 }
        val admin = stub.db.users.single { it.business_id == 2 }
        val shown = dialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertTrue(shown, shown.contains(admin.username) && shown.contains(admin.password!!))
    }
}
