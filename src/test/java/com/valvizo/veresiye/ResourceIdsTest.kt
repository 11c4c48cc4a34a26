/*
 * Checks that every resource pinned in src/main/res/values/public.xml keeps its id: each entry's
 * hex id must equal the static field of the matching R inner class, and the Robolectric
 * application's Resources must map that id back to the same type and entry name.
 */
package com.valvizo.veresiye

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {

    @Test
    fun everyPinnedRJavaIdResolvesToItsOwnTypeAndName() {
        val resources = RuntimeEnvironment.getApplication().resources
        // Each match yields type, name and hex id. The hex is parsed as Long and then narrowed, so
        // an id with the top bit set wraps to a negative Int instead of throwing.
        val pinned = Regex("""<public type="(\w+)" name="([^"]+)" id="0x(\w+)"""")
            .findAll(File("src/main/res/values/public.xml").readText())
            .map { Triple(it.groupValues[1], it.groupValues[2], it.groupValues[3].toLong(16).toInt()) }
            .toList()
        // If no entry matched, the loop below would pass with nothing checked.
        assertTrue(pinned.isNotEmpty())
        for ((type, name, id) in pinned) {
            // R field names hold underscores where resource names hold dots, so a style named
            // Theme.App is the field Theme_App.
            val field = Class.forName("com.valvizo.veresiye.R$$type").getField(name.replace('.', '_'))
            assertEquals("$type/$name", id, field.getInt(null))
            assertEquals("$type/$name", type, resources.getResourceTypeName(id))
            assertEquals("$type/$name", name, resources.getResourceEntryName(id))
        }
    }
}
