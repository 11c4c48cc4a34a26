/*
 * Checks that CancelHandler calls cancel on its job once per invoke for modes 0, 1 and 2, and also
 * when invoked with null.
 */
package app.cancel

import org.junit.Assert.assertEquals
import org.junit.Test

class CancelHandlerTest {

    @Test
    fun invokingCancelsTheJobInEveryMode() {
        var cancels = 0
        val job = object : Cancellable {
            override fun cancel() { cancels++ }
        }
        for (mode in 0..2) CancelHandler(job, mode).invoke(RuntimeException())
        CancelHandler(job, 0).invoke(null)
        assertEquals(4, cancels)
    }
}
