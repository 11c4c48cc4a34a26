package app.cancel

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CompletionHandler

/**
 * Both the Lambda arity of 1 and CompletionHandler route through invoke, so one instance serves
 * either caller.
 */
class CancelHandler(
    private val job: Cancellable, private val mode: Int
) : Lambda<Unit>(1), CompletionHandler {

    // Every mode cancels the job; the throwable is ignored.
    override fun invoke(t: Throwable?) {
        // Mode picks no different behaviour: every value, including unlisted ones, ends in
        // job.cancel().
        when (mode) {
            0 -> job.cancel()
            1 -> job.cancel()
            else -> job.cancel()
        }
    }
}
