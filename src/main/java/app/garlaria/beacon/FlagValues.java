/*
 * Defines the two flag values "0" and "1" as non-null string constants, plus an empty companion
 * instance created when the class loads.
 */
package app.garlaria.beacon;

import org.jetbrains.annotations.NotNull;

public final class FlagValues {

    @NotNull
    public static final String FLAG_OFF = "0";

    @NotNull
    public static final String FLAG_ON = "1";

    public static final class FlagValuesCompanion {
        public FlagValuesCompanion() {
        }

        ;
    }

    public static final FlagValuesCompanion COMPANION = new FlagValuesCompanion();
}
