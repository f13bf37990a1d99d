/*
 * Global switch held as a string code, on by default. isEnabled is true only for the ON code.
 */
package n.z.h0.a.v2.report;

import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SwitchConfig {

  @Retention(RetentionPolicy.SOURCE)
  public @interface SwitchValue {
    String ON_VALUE = "1";
    String OFF_VALUE = "2";
  }

  public static String value = SwitchValue.ON_VALUE;

  public static String getValue() {
    return value;
  }

  public static boolean isEnabled() {
    return SwitchValue.ON_VALUE.equals(value);
  }

  /**
   * Null or empty input is ignored; any other string is stored, and every value except "1"
   * disables the switch.
   */
  public static void setValue(String value) {
    if (TextUtils.isEmpty(value)) {
      return;
    }
    SwitchConfig.value = value;
  }
}
