// Stand-in for the native side of android.graphics.pdf.PdfDocument, which Robolectric does not have
// (there the document counts as closed from the start). It writes a small valid PDF with one empty
// page of the given size per finished page; what was drawn on the page canvas is not rendered.
// Tests that write PDFs enable it with @Config(shadows = [ShadowPdfDocument::class]).
package com.valvizo.veresiye.stub

import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import java.io.OutputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(PdfDocument::class)
class ShadowPdfDocument {
    private val pages = mutableListOf<Pair<Int, Int>>()
    private var open: Pair<Int, Int>? = null

    @Implementation
    protected fun nativeCreateDocument(): Long {
        val handle = next++
        documents[handle] = this
        return handle
    }

    @Implementation
    protected fun nativeFinishPage(document: Long) {
        open?.let { pages += it }
        open = null
    }

    @Implementation
    protected fun nativeWriteTo(document: Long, out: OutputStream, chunk: ByteArray) {
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [${pages.indices.joinToString(" ") { "${it + 3} 0 R" }}] /Count ${pages.size} >>") +
            pages.map { (w, h) -> "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 $w $h] >>" }
        val pdf = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> pdf.length.also { pdf.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = pdf.length
        pdf.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { pdf.append("%010d 00000 n \n".format(it)) }
        pdf.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        // The chunk buffer is ignored and the whole file goes out in one write, unlike the
        // platform's native writer, which streams through that buffer.
        out.write(pdf.toString().toByteArray(Charsets.US_ASCII))
    }

    @Implementation
    protected fun nativeClose(document: Long) {
        documents.remove(document)
    }

    companion object {
        private var next = 1L
        private val documents = mutableMapOf<Long, ShadowPdfDocument>()

        /** Returns a new native canvas of Robolectric's, which the page's canvas then owns. */
        @JvmStatic
        @Implementation
        protected fun nativeStartPage(document: Long, width: Int, height: Int, left: Int, top: Int, right: Int, bottom: Int): Long {
            documents.getValue(document).open = width to height
            return Canvas::class.java.getDeclaredMethod("nInitRaster", Long::class.javaPrimitiveType)
                .apply { isAccessible = true }.invoke(null, 0L) as Long
        }
    }
}
