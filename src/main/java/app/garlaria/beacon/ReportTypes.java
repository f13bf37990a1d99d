/*
 * Defines thirteen type codes as non-null strings such as "10" rather than ints, running from "1"
 * to "90" with gaps. Nothing here checks that a given value is one of them.
 */
package app.garlaria.beacon;

import org.jetbrains.annotations.NotNull;

public final class ReportTypes {

    @NotNull
    public static final String TYPE_1 = "1";

    @NotNull
    public static final String TYPE_2 = "2";

    @NotNull
    public static final String TYPE_3 = "3";

    @NotNull
    public static final String TYPE_10 = "10";

    @NotNull
    public static final String TYPE_20 = "20";

    @NotNull
    public static final String TYPE_21 = "21";

    @NotNull
    public static final String TYPE_22 = "22";

    @NotNull
    public static final String TYPE_23 = "23";

    @NotNull
    public static final String TYPE_30 = "30";

    @NotNull
    public static final String TYPE_31 = "31";

    @NotNull
    public static final String TYPE_40 = "40";

    @NotNull
    public static final String TYPE_50 = "50";

    @NotNull
    public static final String TYPE_90 = "90";

    /**
     * Carries no state; COMPANION holds its only instance, created when ReportTypes loads.
     */
    public static final class ReportTypesCompanion {
        public ReportTypesCompanion() {
        }

        ;
    }

    public static final ReportTypesCompanion COMPANION = new ReportTypesCompanion();
}
