/*
 * Tests the settings screen in Robolectric against an in-process HTTP server and a saved admin
 * session. Each test checks the effect of an action in three places: the views, the session store
 * and the server's lists. Every test hosts the fragment in a plain activity through launch(). The
 * small helpers click views or dialog buttons and then drain the main looper, so that posted work
 * and newly shown dialogs are in place before the next assertion. Dialogs are always read as the
 * latest one shown, so a test keeps its own reference whenever it must act on an older dialog
 * after a newer one has opened.
 */
package com.valvizo.veresiye.ui.fragment

import android.Manifest
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.valvizo.veresiye.R
import com.valvizo.veresiye.TestServer
import com.valvizo.veresiye.data.model.ShiftRequest
import com.valvizo.veresiye.data.remote.ApiClient
import com.valvizo.veresiye.stub.ApiStub
import com.valvizo.veresiye.ui.BusinessSelectActivity
import com.valvizo.veresiye.util.SessionManager
import com.valvizo.veresiye.util.receipt.BluetoothPrinterManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    private lateinit var stub: ApiStub
    private lateinit var activity: AppCompatActivity
    /**
     * Read on each use instead of stored, because Robolectric gives each test its own application.
     */
    private val ctx: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        stub = TestServer.start()
        // Saved before each launch. The logout test checks that this token and business id are
        // cleared.
        SessionManager.saveSession(ctx, "t", 1, "admin", "Ali Yönetici", "admin", 1, "Merkez Market", 2.0)
    }

    @After
    fun tearDown() = stub.stop()

    private fun launch(): View {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the not-yet-created activity so that onCreate, run by setup(),
        // already uses it. AppCompat views need an AppCompat theme.
        controller.get().setTheme(R.style.Theme_Veresiye)
        activity = controller.setup().get()
        // Uses the fragmentContainer id so that code replacing R.id.fragmentContainer finds it, as
        // the commission test does. commitNow ensures the fragment's view exists when this
        // returns.
        val container = FrameLayout(activity).apply { id = R.id.fragmentContainer }
        activity.setContentView(container)
        activity.supportFragmentManager.beginTransaction().replace(container.id, SettingsFragment()).commitNow()
        return container
    }


    /**
     * Null until some AlertDialog has been shown. dialog() asserts that one exists.
     */
    private fun latest(): AlertDialog? = ShadowAlertDialog.getLatestAlertDialog()
    private fun dialog(): AlertDialog = latest()!!
    /**
     * Each click idles the main looper so that work the click posted to the main thread runs
     * before the caller asserts.
     */
    private fun click(v: View, id: Int) { v.findViewById<View>(id).performClick(); shadowOf(Looper.getMainLooper()).idle() }
    private fun press(which: Int) { dialog().getButton(which).performClick(); shadowOf(Looper.getMainLooper()).idle() }
    private fun type(d: AlertDialog, id: Int, text: String) = d.findViewById<EditText>(id).setText(text)
    /**
     * The latest toast's text, or null if no toast has been shown in this test.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun commissionChangeShowsOnCardAndInSession() {
        val root = launch()
        click(root, R.id.cardPosCommission)
        (shadowOf(dialog()).view as EditText).setText("2.5")
        press(AlertDialog.BUTTON_POSITIVE)
        // The card shows the rate after a percent sign, so 2.5 appears as "%2.5".
        waitFor("card") { root.findViewById<TextView>(R.id.tvPosCommission).text == "%2.5" }
        assertEquals(2.5, SessionManager.getPosCommission(ctx), 0.001)
        // The server keeps its own copy of the rate, which is checked here beside the session
        // copy.
        assertEquals(2.5, stub.db.businesses.first().pos_commission, 0.001)

        // leaving the screen while the next change is still in flight cancels it with no error shown
        click(root, R.id.cardPosCommission)
        (shadowOf(dialog()).view as EditText).setText("3")
        // The server's handle() routes every request inside synchronized(db). Holding the same
        // lock here keeps the server from answering the second change until the fragment has been
        // replaced.
        synchronized(stub.db) {
            press(AlertDialog.BUTTON_POSITIVE)
            activity.supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, Fragment()).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // No later toast replaced the first change's message, so leaving the screen produced no
        // error toast.
        assertEquals("Komisyon orani guncellendi", toast())
    }

    @Test
    fun openShiftThenCloseShowsSummary() {
        val root = launch()
        val status = root.findViewById<TextView>(R.id.tvShiftStatus)
        // The server's seed() loads no shifts, so the status first reads closed.
        waitFor("closed") { status.text == "Vardiya Kapalı" }
        click(root, R.id.cardShift)
        type(dialog(), R.id.etStartCash, "100")
        // Buttons inside the custom dialog are found through its window's decor view.
        click(dialog().window!!.decorView, R.id.btnConfirm)
        waitFor("open") { status.text == "Vardiya Açık" }
        assertEquals(100.0, stub.db.shifts.single().start_cash, 0.001)

        click(root, R.id.cardShift)
        val close = dialog()
        // Confirming with no end cash only shows the toast. The same dialog is then reused for the
        // retry below.
        click(close.window!!.decorView, R.id.btnConfirm)
        assertEquals("Kasadaki tutari girin", toast())
        type(close, R.id.etEndCash, "100")
        type(close, R.id.etNotes, "Gün sonu")
        click(close.window!!.decorView, R.id.btnConfirm)
        // The wait ends once the newest dialog is the summary, the only dialog with a
        // cash-in-register field.
        waitFor("summary") { dialog().findViewById<TextView>(R.id.tvCashInRegister) != null }
        // The server computes cash in register as start cash + cash sales + cash credit payments,
        // here 100 + 0 + 0 = 100. The expected text is formatted with the default locale.
        assertEquals("Kasadaki Nakit: %.2f ₺".format(100.0), dialog().findViewById<TextView>(R.id.tvCashInRegister).text.toString())
        assertEquals("closed", stub.db.shifts.single().status)
        assertEquals("Gün sonu", stub.db.shifts.single().notes)
        waitFor("status closed") { status.text == "Vardiya Kapalı" }
    }

    @Test
    fun reportIsListedAndDeleteNeedsTheRightPassword() {
        runBlocking {
            val api = ApiClient.getApiService(ctx)
            // Opening and closing a shift through the API makes the server file one daily report
            // for the business. The report is dated with the first ten characters of the closing
            // time.
            api.shiftAction(1, ShiftRequest("open", user_id = 1, start_cash = 50.0))
            api.shiftAction(1, ShiftRequest("close", user_id = 1, end_cash = 50.0))
        }
        val root = launch()
        click(root, R.id.cardReports)
        waitFor("list") { latest()?.listView?.adapter?.count == 1 }
        // The list entry begins with that report date.
        assertTrue(dialog().listView.adapter.getItem(0).toString().startsWith(stub.db.reports.single().report_date))
        shadowOf(dialog()).clickOnItem(0)
        val detail = dialog()
        // The detail dialog's neutral button opens the delete dialog. Both dialogs are kept in
        // variables because each new dialog becomes the latest one.
        press(AlertDialog.BUTTON_NEUTRAL)
        val delete = dialog()
        type(delete, R.id.etPassword, "yanlis")
        click(delete.window!!.decorView, R.id.btnDelete)
        // The server refuses when the password does not match the user named in the request, and
        // it also requires an admin or developer role. Its message reaches the toast, and both
        // dialogs stay open.
        waitFor("refused") { toast() == "Şifre hatalı" }
        assertEquals(1, stub.db.reports.size)
        assertTrue(delete.isShowing && detail.isShowing)

        type(delete, R.id.etPassword, "admin123")
        click(delete.window!!.decorView, R.id.btnDelete)
        // After the delete, the screen reloads the list, finds no reports and shows this toast
        // instead of a list. Both dialogs are dismissed.
        waitFor("deleted and list reloaded") { toast() == "Henuz rapor yok" }
        assertTrue(stub.db.reports.isEmpty())
        assertTrue(!delete.isShowing && !detail.isShowing)
    }

    @Test
    fun usersListAfterAdminPasswordThenAddUser() {
        val root = launch()
        click(root, R.id.cardUsers)
        val users = dialog().window!!.decorView
        val rvUsers = users.findViewById<RecyclerView>(R.id.rvUsers)
        users.findViewById<EditText>(R.id.etAdminPassword).setText("admin123")
        click(users, R.id.btnVerify)
        // The list fills only after the admin password is verified. Once it shows three rows, the
        // add button is visible.
        waitFor("list") { rvUsers.adapter?.itemCount == 3 }
        assertEquals(View.VISIBLE, users.findViewById<Button>(R.id.btnAddUser).visibility)

        click(users, R.id.btnAddUser)
        val add = dialog()
        type(add, R.id.etUsername, "yeni")
        type(add, R.id.etFullName, "Yeni Kasiyer")
        type(add, R.id.etPassword, "abc123")
        type(add, R.id.etPasswordConfirm, "abc124")
        click(add.window!!.decorView, R.id.btnSave)
        // The app refuses the mismatched confirmation without sending anything, so no user named
        // yeni reaches the server.
        assertEquals("Sifreler eslesmiyor", toast())
        assertTrue(stub.db.users.none { it.username == "yeni" })

        type(add, R.id.etPasswordConfirm, "abc123")
        click(add.window!!.decorView, R.id.btnSave)
        waitFor("reloaded") { rvUsers.adapter?.itemCount == 4 }
        val added = stub.db.users.single { it.username == "yeni" }
        // The server stores the role "user" when the request leaves role null. It takes the
        // business from the X-Business-ID header when the request gives none.
        assertEquals("user", added.role)
        assertEquals(1, added.business_id)
    }

    @Test
    fun addCategoryRefusesEmptyName() {
        val root = launch()
        click(root, R.id.cardCategories)
        // The category list dialog shows two entries at first, and its positive button opens the
        // edit dialog.
        waitFor("list") { latest()?.listView?.adapter?.count == 2 }
        press(AlertDialog.BUTTON_POSITIVE)
        val edit = dialog()
        click(edit.window!!.decorView, R.id.btnSave)
        // The app refuses the empty name itself: this toast text differs from the server's message
        // for the same case.
        assertEquals("Kategori adi gerekli", toast())
        type(edit, R.id.etCategoryName, "Temizlik")
        click(edit.window!!.decorView, R.id.btnSave)
        // Saving replaces the list dialog with a new one, so the wait also requires a different
        // dialog instance before it counts three entries.
        waitFor("list reloaded") { dialog() !== edit && dialog().listView?.adapter?.count == 3 }
        assertTrue(stub.db.categories.any { it.name == "Temizlik" })
    }

    @Test
    fun logoutClearsSessionAndGoesToStart() {
        val root = launch()
        click(root, R.id.cardLogout)
        // Confirming clears the token and business id, starts the business selection screen and
        // finishes this activity.
        press(AlertDialog.BUTTON_POSITIVE)
        assertNull(SessionManager.getToken(ctx))
        assertEquals(0, SessionManager.getBusinessId(ctx))
        assertEquals(BusinessSelectActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun printerAsksPermissionThenIsChosenAndRemoved() {
        val adapter = shadowOf(BluetoothAdapter.getDefaultAdapter())
        // Sets up one enabled adapter with one bonded device. Denying BLUETOOTH_CONNECT makes the
        // first card click ask for that permission.
        adapter.setEnabled(true)
        val device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")
        shadowOf(device).setName("Termal-58")
        adapter.setBondedDevices(setOf(device))
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val root = launch()
        val status = root.findViewById<TextView>(R.id.tvPrinterStatus)
        assertEquals("Seçilmedi", status.text)

        click(root, R.id.cardPrinter)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.BLUETOOTH_CONNECT, request.requestedPermissions.single())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        // Robolectric records the permission request but doesn't answer it. The test therefore
        // grants the permission and delivers the result to the activity itself.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        // The chooser lists bonded devices by name. Picking one shows its name on the card and
        // saves the device address.
        assertEquals("Termal-58", shadowOf(dialog()).items.single().toString())
        shadowOf(dialog()).clickOnItem(0)
        assertEquals("Termal-58", status.text)
        assertEquals("00:11:22:33:44:55", BluetoothPrinterManager(ctx).getSavedPrinterAddress())

        click(root, R.id.cardPrinter)
        // Reopening the card and pressing the neutral button forgets the printer: the card shows
        // "not selected" again and no address stays saved.
        press(AlertDialog.BUTTON_NEUTRAL)
        assertEquals("Seçilmedi", status.text)
        assertNull(BluetoothPrinterManager(ctx).getSavedPrinterAddress())
    }
}
