package app.cancel

/** Work that CancelHandler can cancel. */
interface Cancellable {
    /**
     * Stops the work; the interface itself sets no rule on repeated calls.
     */
    fun cancel()
}
