package android.itcs.webclock.commons

object SafePublicationLazyImplExternalSyntheticBackportWithForwarding0 {
    // Calls toString() on a non-null value and discards the result.
    @JvmStatic
    fun touch(value: Any?) {
        if (value != null) {
            // Exceptions thrown by toString still reach the caller.
            value.toString()
        }
    }

    // Invokes Throwable.addSuppressed reflectively, ignoring any failure.
    @JvmStatic
    fun addSuppressedQuietly(throwable: Throwable, suppressed: Throwable) {
        try {
            // A missing method or a throw inside the call is swallowed; Errors still propagate.
            Throwable::class.java.getDeclaredMethod("addSuppressed", Throwable::class.java).invoke(throwable, suppressed)
        } catch (e: Exception) {
        }
    }
}
