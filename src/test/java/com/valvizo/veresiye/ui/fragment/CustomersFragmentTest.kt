/*
 * Tests CustomersFragment hosted through host() against a new ApiStub. It covers adding,
 * searching, taking a cash payment, deleting, writing a debt PDF and opening a WhatsApp reminder.
 * Every test starts only once the list shows the two seeded customers, so row positions are
 * stable. Taps go through click() and dialogs through latestDialog(), and each effect is checked
 * in the stub's db. ShadowPdfDocument is registered for PdfDocument so the PDF test can write a
 * file.
 */
package com.valvizo.veresiye.ui.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.valvizo.veresiye.R
import com.valvizo.veresiye.TestServer
import com.valvizo.veresiye.stub.ApiStub
import com.valvizo.veresiye.stub.ShadowPdfDocument
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfDocument::class])
class CustomersFragmentTest {
    private lateinit var stub: ApiStub
    private lateinit var activity: AppCompatActivity
    private lateinit var rv: RecyclerView

    @Before fun start() {
        stub = TestServer.start()
        activity = host(CustomersFragment()).first
        rv = activity.findViewById(R.id.rvCustomers)
        // Waits for the two seeded customers, Ahmet Yılmaz and Ayşe Kaya, to be listed.
        waitFor("customers") { rv.adapter?.itemCount == 2 }
    }

    @After fun stop() = stub.stop()

    /**
     * Reads the balance on the server side straight from the stub db.
     */
    private fun balance(id: Int) = stub.db.customers.first { it.id == id }.balance

    /** Opens the detail dialog of the listed customer named [name]. */
    private fun detail(name: String): android.app.Dialog {
        // Lays the list out row by row and finds the one whose name text matches. If none does,
        // first throws.
        val position = (0 until rv.adapter!!.itemCount).first { rv.row(it).findViewById<TextView>(R.id.tvCustomerName).text == name }
        click(rv.row(position))
        return latestDialog()
    }

    @Test fun addsACustomerAndRequiresAName() {
        click(activity.findViewById(R.id.btnAddCustomer))
        val dialog = latestDialog()
        dialog.findViewById<EditText>(R.id.etName).setText("Mehmet Demir")
        dialog.findViewById<EditText>(R.id.etPhone).setText("05551112233")
        // The new customer is sent with the phone number, and the list grows to 3 once the reply
        // reloads it.
        click(dialog.findViewById(R.id.btnSave))
        waitFor("new customer listed") { rv.adapter?.itemCount == 3 }
        assertEquals("05551112233", stub.db.customers.first { it.name == "Mehmet Demir" }.phone)

        click(activity.findViewById(R.id.btnAddCustomer))
        // Saving with an empty name is refused locally, so the toast is immediate and the db still
        // holds 3.
        click(latestDialog().findViewById(R.id.btnSave))
        assertEquals("Musteri adi gerekli", ShadowToast.getTextOfLatestToast())
        assertEquals(3, stub.db.customers.size)
    }

    @Test fun searchNarrowsByNameOrPhone() {
        val search = activity.findViewById<EditText>(R.id.etSearch)
        search.setText("ayşe")
        // The filter applies at once on a text change and ignores case: "ayşe" matches "Ayşe
        // Kaya".
        assertEquals(1, rv.adapter!!.itemCount)
        // The same box also matches phone numbers: only Ahmet Yılmaz's number contains "0532".
        search.setText("0532")
        assertEquals("Ahmet Yılmaz", rv.row(0).findViewById<TextView>(R.id.tvCustomerName).text.toString())
        assertEquals(1, rv.adapter!!.itemCount)
    }

    @Test fun cashPaymentLowersTheDebtAndRefusesMoreThanTheDebt() {
        click(detail("Ahmet Yılmaz").findViewById(R.id.btnPaymentCash))
        val payment = latestDialog()
        val amount = payment.findViewById<EditText>(R.id.etAmount)
        // 200 is more than the 150 debt, so the payment is refused locally and the server balance
        // stays at 150.
        amount.setText("200")
        click(payment.findViewById(R.id.btnConfirm))
        assertEquals("Tutar borctan fazla olamaz", ShadowToast.getTextOfLatestToast())
        assertEquals(150.0, balance(1), 0.0)

        // 150 − 50 = 100, and the row shows it as "100.00 ₺" once the list reloads.
        amount.setText("50")
        click(payment.findViewById(R.id.btnConfirm))
        waitFor("list reload") { rv.row(0).findViewById<TextView>(R.id.tvCustomerBalance).text == "100.00 ₺" }
        assertEquals(100.0, balance(1), 0.0)
    }

    @Test fun deleteIsRefusedWhileInDebtAndWorksAtZero() {
        click(detail("Ahmet Yılmaz").findViewById(R.id.btnDelete))
        // Ahmet still owes money, so the dialog is titled "Silinemez" and offers no confirmation.
        // It is dismissed so the next latestDialog() finds the new one.
        assertEquals("Silinemez", shadowOf(latestDialog() as AlertDialog).title)
        (latestDialog() as AlertDialog).dismiss()

        // Ayşe Kaya's delete passes the debt check. The positive button confirms it, and the
        // deletion finishes asynchronously.
        click(detail("Ayşe Kaya").findViewById(R.id.btnDelete))
        click((latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        waitFor("deleted") { stub.db.customers.none { it.id == 2 } }
        assertEquals(1, stub.db.customers.size)
    }

    @Test fun debtPdfIsWritten() {
        click(detail("Ahmet Yılmaz").findViewById(R.id.btnPdfDebt))
        // The PDF goes to the app's documents directory under external files.
        val dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)!!
        // The file name starts with "borc_" and the customer name with its space turned into an
        // underscore, and the file must not be empty.
        waitFor("pdf") { dir.listFiles()!!.any { it.name.startsWith("borc_Ahmet_Yılmaz_") && it.length() > 0 } }
        val chooser = shadowOf(activity).nextStartedActivity
        // The chooser wraps a view or share intent whose URI comes from the app's FileProvider
        // authority.
        assertEquals("com.valvizo.veresiye.fileprovider", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data!!.authority)
    }

    @Test fun reminderOpensWhatsAppWithTheInternationalNumber() {
        click(detail("Ahmet Yılmaz").findViewById(R.id.btnWhatsapp))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The reminder link uses the number 905321234567 in international form.
        assertTrue(intent.dataString!!, intent.dataString!!.startsWith("https://wa.me/905321234567?text="))
    }
}
