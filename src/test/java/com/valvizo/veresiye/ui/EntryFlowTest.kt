/*
 * Drives the entry screens against a new ApiStub per test: the business code screen,
 * LoginActivity, and MainActivity's bottom navigation. Session state lives in SessionManager on
 * the Robolectric application. Helpers seed it (updateBusinessId before a login, saveSession
 * before opening main) or assert what a screen wrote there. Replies arrive off the main thread, so
 * any check that follows a request waits with waitFor until the toast, the button or the finishing
 * flag shows the reply.
 */
package com.valvizo.veresiye.ui

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvizo.veresiye.R
import com.valvizo.veresiye.TestServer
import com.valvizo.veresiye.data.model.Business
import com.valvizo.veresiye.stub.ApiStub
import com.valvizo.veresiye.ui.fragment.BusinessesFragment
import com.valvizo.veresiye.ui.fragment.CustomersFragment
import com.valvizo.veresiye.ui.fragment.DashboardFragment
import com.valvizo.veresiye.ui.fragment.ProductsFragment
import com.valvizo.veresiye.ui.fragment.SalesFragment
import com.valvizo.veresiye.ui.fragment.SettingsFragment
import com.valvizo.veresiye.ui.login.LoginActivity
import com.valvizo.veresiye.ui.main.MainActivity
import com.valvizo.veresiye.util.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.valvizo.veresiye.ui.fragment.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EntryFlowTest {

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var stub: ApiStub

    /**
     * Each test gets its own stub, so changes such as an added business do not carry over to the
     * next test. tearDown stops it.
     */
    @Before fun setUp() { stub = TestServer.start() }
    @After fun tearDown() = stub.stop()


    @Test
    fun businessCodeOpensLoginOnlyForAKnownSlug() {
        val activity = Robolectric.buildActivity(BusinessSelectActivity::class.java).setup().get()
        val etCode = activity.findViewById<EditText>(R.id.etBusinessCode)
        val btnContinue = activity.findViewById<Button>(R.id.btnContinue)

        // An empty code is refused before any request, so the toast is there at once, with no
        // wait.
        btnContinue.performClick()
        assertEquals("Is yeri kodunu girin", ShadowToast.getTextOfLatestToast())

        etCode.setText("yok")
        btnContinue.performClick()
        // The button is enabled again only after the lookup reply is handled, so this wait marks
        // the end of the request.
        waitFor { btnContinue.isEnabled }
        assertEquals("Gecersiz is yeri kodu", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        // The padded input still resolves to business 1 and opens LoginActivity.
        etCode.setText(" Merkez ")
        btnContinue.performClick()
        waitFor { activity.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(1, SessionManager.getBusinessId(app))
    }

    /**
     * Seeds the chosen business in the session, checks that the subtitle shows its name, fills in
     * the fields and taps login. It does not wait, so each caller decides what to await.
     */
    private fun login(username: String, password: String, businessId: Int = 1, businessName: String = "Merkez Market"): LoginActivity {
        SessionManager.updateBusinessId(app, businessId, businessName)
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals(businessName, activity.findViewById<TextView>(R.id.tvSubtitle).text.toString())
        activity.findViewById<EditText>(R.id.etUsername).setText(username)
        activity.findViewById<EditText>(R.id.etPassword).setText(password)
        activity.findViewById<Button>(R.id.btnLogin).performClick()
        return activity
    }

    @Test
    fun goodCredentialsSaveTheSessionAndOpenMain() {
        val activity = login("admin", "admin123")
        // Finishing means the login reply succeeded.
        waitFor { activity.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertNotNull(SessionManager.getToken(app))
        assertEquals(1, SessionManager.getUserId(app))
        assertEquals("Ali Yönetici", SessionManager.getFullName(app))
        assertTrue(SessionManager.isAdmin(app))
        assertEquals(1, SessionManager.getBusinessId(app))
        // The 2.0 commission comes from business 1 and is stored in the session at login.
        assertEquals(2.0, SessionManager.getPosCommission(app), 0.001)
    }

    @Test
    fun refusedLoginShowsAMessageAndStays() {
        // An empty password is refused before any request, so the toast is checked at once.
        val empty = login("admin", "")
        assertEquals("Kullanıcı adı ve şifre girin", ShadowToast.getTextOfLatestToast())

        val wrong = login("admin", "yanlis")
        // A wrong password needs the server's reply, so this waits for its toast.
        waitFor { ShadowToast.getTextOfLatestToast() == "Kullanıcı adı veya şifre hatalı" }
        assertFalse(empty.isFinishing || wrong.isFinishing)
        // Neither refused attempt saved a token.
        assertNull(SessionManager.getToken(app))
    }

    @Test
    fun loginIsForTheBusinessChosenOnTheCodeScreen() {
        // Adds a second business directly to the stub db, with commission 1.5 as the last
        // argument.
        stub.db.businesses += Business(2, "Kadıköy Şube", "kadikoy", "veresiye_kadikoy", null, null, 1.5)
        val user = login("kasiyer", "kasa123", 2, "Kadıköy Şube")
        // The cashier account is refused for business 2 even though the credentials are right.
        waitFor { ShadowToast.getTextOfLatestToast() == "Bu işletmeye erişim yetkiniz yok" }
        assertFalse(user.isFinishing)
        assertNull(SessionManager.getToken(app))

        // The dev account is let in to business 2, and the session then takes that business's name
        // and its 1.5 commission.
        val developer = login("dev", "dev123", 2, "Kadıköy Şube")
        waitFor { developer.isFinishing }
        assertEquals(2, SessionManager.getBusinessId(app))
        assertEquals("Kadıköy Şube", SessionManager.getBusinessName(app))
        assertEquals(1.5, SessionManager.getPosCommission(app), 0.001)
    }

    private fun openMain(role: String): MainActivity {
        // Writes a session directly, skipping login, so MainActivity starts for the given role in
        // business 1.
        SessionManager.saveSession(app, "tok", 1, role, null, role, 1, "Merkez Market", 2.0)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun eachBottomItemShowsItsFragment() {
        val activity = openMain("admin")
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Under the admin role the businesses item is not in the menu at all.
        assertNull(nav.menu.findItem(R.id.nav_businesses))
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is DashboardFragment)
        // nav_dashboard comes last, so returning to the start tab is checked too.
        listOf(
            R.id.nav_sales to SalesFragment::class.java,
            R.id.nav_customers to CustomersFragment::class.java,
            R.id.nav_products to ProductsFragment::class.java,
            R.id.nav_settings to SettingsFragment::class.java,
            R.id.nav_dashboard to DashboardFragment::class.java
        ).forEach { (item, type) ->
            nav.selectedItemId = item
            // Runs the fragment transaction posted by the selection before the container is
            // inspected.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(type.isInstance(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)))
            // The header title follows the selected item's title.
            assertEquals(nav.menu.findItem(item).title, activity.findViewById<TextView>(R.id.tvHeaderTitle).text)
        }
    }

    @Test
    fun developerSeesTheBusinessesItem() {
        val activity = openMain("developer")
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Under the developer role the businesses item exists and opens BusinessesFragment.
        nav.selectedItemId = R.id.nav_businesses
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is BusinessesFragment)
    }
}
