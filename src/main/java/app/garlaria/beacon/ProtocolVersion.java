/*
 * Runtime-visible annotation that carries protocol version 102 twice: as its own constant and
 * through a singleton nested holder.
 */
package app.garlaria.beacon;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ProtocolVersion {
    int VERSION = 102;
    VersionHolder DEFAULT = VersionHolder.INSTANCE;

    final class VersionHolder {
        public static final int VERSION = 102;
        public static final VersionHolder INSTANCE = new VersionHolder();
    }
}
