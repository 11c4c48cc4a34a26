package com.valvizo.veresiye.ui.fragment

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.valvizo.veresiye.R
import com.valvizo.veresiye.util.SessionManager
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Hosts a fragment in a plain activity whose content is R.id.fragmentContainer, logged in to business 1. */
fun <F : Fragment> host(fragment: F): Pair<AppCompatActivity, F> {
    // FileProvider caches its roots per JVM, but each Robolectric test has its own files directory.
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    SessionManager.saveSession(activity, "t", 1, "admin", "Ali Yönetici", "admin", 1, "Merkez Market")
    activity.setContentView(FrameLayout(activity).apply { id = R.id.fragmentContainer })
    activity.supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commitNow()
    return activity to fragment
}

/** Idles the main looper until [done] holds (network replies arrive on other threads). */
fun waitFor(what: String, done: () -> Boolean) {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(50)
    }
    assertTrue("timed out waiting for $what", done())
}

/** The row view of [position], after laying the list out so its holders exist. */
fun RecyclerView.row(position: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

fun click(view: View) {
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
