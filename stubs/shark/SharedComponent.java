// Stand-in for the carrier network SDK's process-wide sequence number source (request and packet numbers).
package shark;

import java.util.concurrent.atomic.AtomicInteger;

public final class SharedComponent {
    private final AtomicInteger seq = new AtomicInteger();

    /** The next number, counting up from 1. */
    public int nextId() {
        return seq.incrementAndGet();
    }

    /** The SDK's default listener held beside the sequence sources; it has no members its callers use. */
    public static final class Listener {
    }
}
