/*
 * Base for request listeners: subclasses must implement onSuccess and onFailure, and may override
 * hooks for other result codes and error text, plus flags for retry (default false), auto-retry,
 * loading, error toasts (default true) and silence (default false).
 */
package app.session

abstract class ApiCallback<T> {
    var errorCode = 0;

    abstract fun onSuccess(data: T?)

    abstract fun onFailure(msg: String?)
    // optional callback for server error codes other than success
    open fun onResultCode(code: Int, data: T?) {

    }

    open fun onErrorMessage(msg: String) {

    }

    open fun isRetryable(): Boolean {
        return false
    }

    open fun isAutoRetry(): Boolean {
        return true
    }

    open fun isLoadingVisible(): Boolean {
        return true
    }

    // 是否显示错误提示, default true
    open fun shouldShowErrorToast(): Boolean {
        return true
    }

    open fun isSilent(): Boolean {
        return false
    }
}
