// Starts the app on this machine, where Robolectric stands in for the Android host: the API stand-in
// with its seed data on 127.0.0.1, the app pointed at it through its own setting ApiClient.setBaseUrl,
// the launcher activity BusinessSelectActivity launched, and what the screen shows written to
// target/start/ (BusinessSelectActivity.txt: its visible texts; BusinessSelectActivity.png: drawn with
// Robolectric's native graphics).
package com.valvizo.veresiye.stub

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valvizo.veresiye.data.remote.ApiClient
import com.valvizo.veresiye.ui.BusinessSelectActivity
import java.io.File
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Port from -Dstub.port (0: a free one); output directory from -Dstart.out (default target/start). */
fun main() {
    System.setProperty("robolectric.usePreinstrumentedJars", "false")
    val stub = ApiStub(System.getProperty("stub.port")?.toIntOrNull() ?: 0)
    System.setProperty("stub.url", stub.baseUrl)
    println("API stand-in: ${stub.baseUrl}")
    val result = JUnitCore.runClasses(StartScreen::class.java)
    result.failures.forEach { println(it.trace) }
    stub.stop()
    // Robolectric's threads would keep the JVM (and exec:java) waiting.
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

/** The host's part: launch the launcher activity against the stand-in and record its screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartScreen {
    @Test
    fun start() {
        ApiClient.setBaseUrl(RuntimeEnvironment.getApplication(), System.getProperty("stub.url"))
        val activity = Robolectric.buildActivity(BusinessSelectActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView) (v.text?.toString()?.ifEmpty { v.hint?.let { "($it)" } })?.let { texts += it }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File(System.getProperty("start.out") ?: "target/start").apply { mkdirs() }
        File(out, "BusinessSelectActivity.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        File(out, "BusinessSelectActivity.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Ekran: ${out.path}/BusinessSelectActivity.png\n" + texts.joinToString("\n"))
    }
}
