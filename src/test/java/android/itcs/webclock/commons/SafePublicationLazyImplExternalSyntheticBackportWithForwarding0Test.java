/*
 * Tests two static helpers. touch calls toString on a non-null value and lets its exceptions out,
 * while null passes without error. addSuppressedQuietly records the second throwable as suppressed
 * on the first.
 */
package android.itcs.webclock.commons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class SafePublicationLazyImplExternalSyntheticBackportWithForwarding0Test {

    @Test
    public void touchCallsToStringOnNonNullOnly() {
        IllegalStateException broken = new IllegalStateException("toString");
        Object value = new Object() {
            @Override
            public String toString() {
                throw broken;
            }
        };

        // This must return normally; toString is never reached for null.
        SafePublicationLazyImplExternalSyntheticBackportWithForwarding0.touch(null);

        // assertSame proves the thrown exception is the same object, not wrapped or replaced.
        assertSame(broken, assertThrows(IllegalStateException.class,
                () -> SafePublicationLazyImplExternalSyntheticBackportWithForwarding0.touch(value)));
    }

    @Test
    public void addSuppressedQuietlyAddsTheSuppressedThrowable() {
        Exception main = new Exception("main");
        Exception suppressed = new Exception("suppressed");

        SafePublicationLazyImplExternalSyntheticBackportWithForwarding0.addSuppressedQuietly(main, suppressed);

        // Exactly one suppressed entry is expected, and it must be that same object.
        assertArrayEquals(new Throwable[]{suppressed}, main.getSuppressed());
    }
}
