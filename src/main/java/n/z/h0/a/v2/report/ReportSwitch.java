/*
 * Global report switch held as a string code, on by default. Only the ON code counts as enabled.
 */
package n.z.h0.a.v2.report;

import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ReportSwitch {

  @Retention(RetentionPolicy.SOURCE)
  public @interface ReportSwitchValue {
    String ON_VALUE = "1";
    String OFF_VALUE = "2";
  }

  public static String value = ReportSwitchValue.ON_VALUE;

  public static String getValue() {
    return value;
  }

  public static boolean isEnabled() {
    return ReportSwitchValue.ON_VALUE.equals(value);
  }

  /**
   * Null or empty input is ignored, but any other string is stored, and every value except "1"
   * reads as disabled.
   */
  public static void setValue(String value) {
    if (TextUtils.isEmpty(value)) {
      return;
    }
    ReportSwitch.value = value;
  }
}
