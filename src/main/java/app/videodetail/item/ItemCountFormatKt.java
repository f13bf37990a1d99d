/*
 * Formats a count as compact Chinese text: below ten thousand as plain digits, otherwise scaled to
 * 万 or 亿 with one truncated decimal. The item argument is only checked for null.
 */
package app.videodetail.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.feed.item.MatchViewItem;

import java.math.BigDecimal;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import org.jetbrains.annotations.NotNull;

public final class ItemCountFormatKt {
    @NotNull
    public static final String formatCount(@NotNull MatchViewItem matchViewItem,
            @NotNull BigDecimal bigDecimal) {
        // an installed hot-fix patch takes over this method
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5364, (short) 1);
        if (redirector != null) {
            return (String) redirector.redirect((short) 1, matchViewItem, bigDecimal);
        }
        Intrinsics.checkNotNullParameter(matchViewItem, "<this>");
        Intrinsics.checkNotNullParameter(bigDecimal, "number");
        // Values under 10000, negatives included, print via BigDecimal.toString, e.g. 9876 gives
        // "9876"; a negative-scale value could print in exponent form.
        if (bigDecimal.compareTo(new BigDecimal("10000")) < 0) {
            String plainText = bigDecimal.toString();
            Intrinsics.checkNotNullExpressionValue(plainText, "{\n        number.toString()\n    }");
            return plainText;
        } else if (bigDecimal.compareTo(new BigDecimal("10000")) < 0 || bigDecimal.compareTo(new BigDecimal("100000000")) >= 0) {
            if (bigDecimal.compareTo(new BigDecimal("100000000")) < 0) {
                return "";
            }
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            // Divides by 100000000 and truncates to one decimal, e.g. 123456789 becomes 1.23456789
            // then "1.2亿"; dividing by a power of ten always terminates, so divide() without a
            // rounding mode cannot throw.
            String format = String.format("%s亿", Arrays.copyOf(new Object[]{bigDecimal.divide(new BigDecimal("100000000")).setScale(1, BigDecimal.ROUND_DOWN).toString()}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            return format;
        } else {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            // Counts from 10000 to 99999999 scale by 10000, e.g. 15678 gives "1.5万", and 99999
            // gives "9.9万" since rounding is down.
            String format = String.format("%s万", Arrays.copyOf(new Object[]{bigDecimal.divide(new BigDecimal("10000")).setScale(1, BigDecimal.ROUND_DOWN).toString()}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            return format;
        }
    }
}
