package com.valvizo.veresiye

import android.graphics.pdf.PdfDocument
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.OutputStream

/**
 * Test stand-in for PdfDocument's native PDF writer, which Robolectric lacks: pages are drawn on
 * Robolectric's canvas and writeTo writes an empty PDF file.
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    @Implementation
    protected fun nativeCreateDocument(): Long = 1

    @Implementation
    protected fun nativeFinishPage(document: Long) {}

    @Implementation
    protected fun nativeWriteTo(document: Long, out: OutputStream, chunk: ByteArray) =
        out.write("%PDF-1.4\n%%EOF\n".toByteArray())

    @Implementation
    protected fun nativeClose(document: Long) {}

    companion object {
        @JvmStatic
        @Implementation
        protected fun nativeStartPage(document: Long, width: Int, height: Int, left: Int, top: Int, right: Int, bottom: Int): Long = 1
    }
}
