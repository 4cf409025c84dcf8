/*
 * Callback base whose isRetryable answers true; other hooks keep defaults.
 */
package app.session

abstract class ErrorCodeCallback<T> : ApiCallback<T>() {
    override fun isRetryable(): Boolean {
        return true
    }
}
