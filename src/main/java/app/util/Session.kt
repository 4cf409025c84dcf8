package app.util

/**
 * Process-wide flag: OrderAutoDispatchActivity sets isDispatchShowing while it is shown, and the base
 * activity and fragment read it.
 */
class Session {
    /**
     * A plain field with no lock or volatile.
     */
    var isDispatchShowing = false

    companion object {
        /**
         * SYNCHRONIZED makes concurrent first calls still share one Session.
         */
        private val shared: Session by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Session()
        }

        fun getInstance(): Session {
            return shared
        }
    }
}
