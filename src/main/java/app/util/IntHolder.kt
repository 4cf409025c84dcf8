package app.util

/**
 * The version a bus observer starts at (LiveData's START_VERSION): an observer whose version still
 * equals it has had no delivery yet.
 */
object IntHolder {
    /**
     * Must stay equal to LiveData's START_VERSION, -1, for that comparison to hold.
     */
    const val value = -1
}
