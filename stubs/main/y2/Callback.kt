// Stand-in for library code that can't be had: the callback type that app.cancel.CancelHandler
// implements, a function of the failure (or null) that returns nothing.
package y2

interface Callback : (Throwable?) -> Unit
