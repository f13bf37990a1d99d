/*
 * Serves as a Gson data model for a JSON object shaped like {"data": {"min_duration": ...,
 * "max_duration": ..., "min_duration_toast": ...}}, with DurationConfig holding the nested
 * DurationRange. All three values are kept as strings exactly as received. Nothing here parses
 * them as numbers or checks that the minimum is below the maximum, so callers must convert and
 * validate. Each getter, setter and constructor first defers to a PatchRedirectCenter redirector
 * under its own id pair when one is registered, and otherwise reads or writes the field directly.
 */
package app.identity.limit;

import com.google.gson.annotations.SerializedName;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class DurationConfig {
    /**
     * Stays null when the JSON has no "data" key, since Gson leaves absent fields at their
     * default; callers of getData must check for null before reading the range.
     */
    @SerializedName("data")
    public DurationRange data;

    /**
     * Static nested class, so Gson can build it without an enclosing DurationConfig instance.
     */
    public static class DurationRange {
        /**
         * The SerializedName string, not the Java field name, decides which JSON key fills each
         * field; renaming a field is harmless, but changing the string stops it from being filled.
         */
        @SerializedName("min_duration")
        public String minDuration;
        @SerializedName("max_duration")
        public String maxDuration;
        @SerializedName("min_duration_toast")
        public String minDurationToast;

        /**
         * Returns the raw string, or null when the key was missing; for example "max_duration":
         * "600" yields the string "600", not a number.
         */
        public String getMaxDuration() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10239, (short) 4);
            if (iPatchRedirector != null) {
                return (String) iPatchRedirector.redirect((short) 4, (Object) this);
            }
            return this.maxDuration;
        }

        /**
         * Same contract as getMaxDuration: the unparsed string from "min_duration", or null if
         * absent.
         */
        public String getMinDuration() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10239, (short) 2);
            if (iPatchRedirector != null) {
                return (String) iPatchRedirector.redirect((short) 2, (Object) this);
            }
            return this.minDuration;
        }

        public String getMinDurationToast() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10239, (short) 6);
            if (iPatchRedirector != null) {
                return (String) iPatchRedirector.redirect((short) 6, (Object) this);
            }
            return this.minDurationToast;
        }

        /**
         * Setters replace the stored string as given, including null, with no check against the
         * other bound.
         */
        public void setMaxDuration(String str) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10239, (short) 5);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 5, this, str);
                return;
            }
            this.maxDuration = str;
        }

        public void setMinDuration(String str) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10239, (short) 3);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 3, this, str);
                return;
            }
            this.minDuration = str;
        }

        public void setMinDurationToast(String str) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10239, (short) 7);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 7, this, str);
                return;
            }
            this.minDurationToast = str;
        }

        /**
         * Gson can call this no-argument constructor, so every field starts null and only keys
         * present in the JSON are then assigned.
         */
        public DurationRange() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10239, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, (Object) this);
            }
        }
    }

    public DurationRange getData() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10240, (short) 2);
        if (iPatchRedirector != null) {
            return (DurationRange) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.data;
    }

    /**
     * Accepts null, after which getData returns null as for JSON without a "data" key.
     */
    public void setData(DurationRange durationRange) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10240, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, durationRange);
            return;
        }
        this.data = durationRange;
    }

    public DurationConfig() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10240, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }
}
