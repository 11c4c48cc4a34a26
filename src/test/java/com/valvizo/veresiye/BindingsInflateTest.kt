/*
 * Robolectric test that finds the generated binding sources in the databinding folder, loads each
 * class by reflection and calls its static inflate with a themed context. It collects every
 * failure instead of stopping at the first one.
 */
package com.valvizo.veresiye

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    @Test
    fun everyBindingClassInflatesItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Veresiye)
        // The path is relative to the test's working directory. A missing folder makes list()
        // return null, so the !! throws.
        val names = File("src/main/java/com/valvizo/veresiye/databinding").list()!!
            .filter { it.endsWith("Binding.java") }.map { it.removeSuffix(".java") }.sorted()
        assertTrue(names.size >= 44)
        val failures = names.mapNotNull { name ->
            try {
                Class.forName("com.valvizo.veresiye.databinding.$name")
                    .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, LayoutInflater.from(context), FrameLayout(context), false)
                null
            } catch (e: Exception) {
                "$name: ${(e.cause ?: e).message}"
            }
        }
        // Comparing with an empty list shows every failing binding and its cause in the assertion
        // message.
        assertEquals(emptyList<String>(), failures)
    }
}
