/*
 * Static helpers for an ad SDK. They build small horizontal rows of "广告" and caption labels and
 * place them in a FrameLayout, convert dp to pixels, read screen, navigation bar, notch and
 * network state, and wrap org.json access so failures return null, empty, false or zero. They also
 * hash strings to cache file names, persist strings in the private CMGAD preferences file and
 * delete file trees. The label builders share dpToPx for all sizes and the bg_ad_text background.
 * The class holds no state; only getSavedString and saveString share data, through the same
 * preferences file.
 */
package ad.sdk.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import okhttp3.HttpUrl;

import com.dalvofen.R;
import com.dalvofen.ads.LogoPostion;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every method first asks the hot-patch center for a replacement and delegates to it when one is registered.
 */
public class ClearScreenModel {
    /**
     * Returns the platform navigation_bar_height dimension in pixels when a bar is detected, else
     * 0. isEdgeTouch and getScreenWidth add this value to display metrics, so a change here moves
     * their results too.
     */
    public static int getNavBarHeight(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)2);
        if (redirector != null) {
            return (Integer)redirector.redirect((short)2, new Object[]{context});
        } else {
            boolean hasNavBar;
            if (Build.VERSION.SDK_INT >= 17) {
                // A navigation bar is present when the usable size differs from the real display size
                Display display = ((WindowManager)context.getSystemService("window")).getDefaultDisplay();
                Point size = new Point();
                Point realSize = new Point();
                display.getSize(size);
                display.getRealSize(realSize);
                hasNavBar = realSize.x != size.x || realSize.y != size.y;
            } else {
                // Before API 17 a bar is assumed when the device has neither a permanent menu key
                // nor a hardware back key (keycode 4).
                hasNavBar = !ViewConfiguration.get(context).hasPermanentMenuKey() && !KeyCharacterMap.deviceHasKey(4);
            }

            if (hasNavBar) {
                Resources resources = context.getResources();
                // If the platform has no such dimen, getIdentifier yields 0 and the following
                // getDimensionPixelSize throws Resources.NotFoundException.
                int resId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                return resources.getDimensionPixelSize(resId);
            } else {
                // hasNavBar is always false on this branch, so the result is always 0.
                return hasNavBar ? 1 : 0;
            }
        }
    }

    /**
     * Reads from the private CMGAD file that saveString writes. The result is null when context is
     * null or the key was never stored.
     */
    public static String getSavedString(Context context, String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)22);
        if (redirector != null) {
            return (String)redirector.redirect((short)22, new Object[]{context, key});
        } else {
            return context != null ? context.getSharedPreferences("CMGAD", 0).getString(key, (String)null) : null;
        }
    }

    /**
     * Returns lowercase hex of the SHA-256 digest. Null or empty input returns an empty string
     * without hashing.
     */
    public static String sha256Hex(String input) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)10);
        if (redirector != null) {
            return (String)redirector.redirect((short)10, new Object[]{input});
        } else if (TextUtils.isEmpty(input)) {
            return "";
        } else {
            byte[] hash;
            try {
                // getBytes uses the platform default charset, UTF-8 on Android, so the same text
                // hashes to the same value on every device with that default.
                hash = MessageDigest.getInstance("SHA-256").digest(input.getBytes());
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException("没有md5这个算法！");
            }

            // Signum 1 makes the digest read as a non-negative number. toString(16) then drops
            // leading zero nibbles, so a digest whose first byte is 0x0a produces a string
            // starting with "a".
            String hex = (new BigInteger(1, hash)).toString(16);
            // The length is captured before the loop so that prepending doesn't move the bound. A
            // 30-character result gets exactly two zeros.
            int length = hex.length();

            // Left-pad with zeros up to 32 characters
            for(int i = 0; i < 32 - length; ++i) {
                hex = "0" + hex;
            }

            return hex;
        }
    }

    /**
     * Adds 0.5 before the int cast so positive results round to nearest: 5dp at density 2.75 is
     * 13.75, plus 0.5 is 14.25, giving 14. A negative input such as -5dp gives -13.25, truncated
     * toward zero to -13.
     */
    public static int dpToPx(Context context, float dp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)33);
        if (redirector != null) {
            return (Integer)redirector.redirect((short)33, new Object[]{context, Float.valueOf(dp)});
        } else {
            float density = context.getResources().getDisplayMetrics().density;
            return (int)(dp * density + 0.5F);
        }
    }

    /**
     * Builds a row with the ad label first and the caption after it, then pins the row at pixel
     * margins from the container's top-left. The margins are used as given, not converted from dp.
     * Returns the added row so the caller can move or remove it later.
     */
    public static View addPositionedAdView(Context context, FrameLayout container, int topMargin, int leftMargin, String text, boolean showAdLabel, boolean showText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)30);
        if (redirector != null) {
            return (View)redirector.redirect((short)30, new Object[]{context, container, topMargin, leftMargin, text, showAdLabel, showText});
        } else {
            LinearLayout labels = createAdLabelLayout(context, true, showAdLabel, showText, text);
            // -2 is WRAP_CONTENT, so the row is only as large as its labels.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
            params.leftMargin = leftMargin;
            params.topMargin = topMargin;
            container.addView(labels, params);
            return labels;
        }
    }

    /**
     * Works on raw screen coordinates, so the result doesn't depend on where the touched view
     * sits. At density 2.0 the band is 80px wide. With widthPixels 1080 and no detected bar, an x
     * of 60 or 1010 counts as an edge and 500 does not. The same 80px band applies at the top and
     * bottom.
     */
    public static boolean isEdgeTouch(Context context, MotionEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)6);
        if (redirector != null) {
            return (Boolean)redirector.redirect((short)6, new Object[]{context, event});
        } else {
            // True when the touch lies within 40dp of any screen edge
            int edge = (int)TypedValue.applyDimension(1, 40.0F, context.getResources().getDisplayMetrics());
            float edgeSize = (float)edge;
            // The right and bottom limits both add getNavBarHeight to a metric size (the width
            // through getScreenWidth with true). When a bar is detected, both bands shift outward
            // by its height.
            return event.getRawX() < edgeSize || event.getRawX() > (float)(getScreenWidth(context, true) - edge) || event.getRawY() < edgeSize || event.getRawY() > (float)(context.getResources().getDisplayMetrics().heightPixels + getNavBarHeight(context) - edge);
        }
    }

    /**
     * Uses alignLeft false, so any caption sits before the ad label with its 5dp gap on the right.
     * The row is anchored 8dp in from the top and end edges.
     */
    public static View addCornerAdView(Context context, FrameLayout container, String text, boolean showAdLabel, boolean showText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)27);
        if (redirector != null) {
            return (View)redirector.redirect((short)27, new Object[]{context, container, text, showAdLabel, showText});
        } else {
            LinearLayout labels = createAdLabelLayout(context, false, showAdLabel, showText, text);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
            // END | TOP
            params.gravity = 8388661;
            params.rightMargin = dpToPx(context, 8.0F);
            params.topMargin = dpToPx(context, 8.0F);
            container.addView(labels, params);
            return labels;
        }
    }

    /**
     * Builds the row inline rather than through createAdLabelLayout. The caption comes first, and
     * the ad label follows it with a 5dp left margin. The row sits 20dp below the top and 8dp from
     * the right edge.
     */
    public static View addCornerTextAdView(Context context, FrameLayout container, String text, boolean showAdLabel, boolean showText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)29);
        if (redirector != null) {
            return (View)redirector.redirect((short)29, new Object[]{context, container, text, showAdLabel, showText});
        } else {
            LinearLayout labels = new LinearLayout(context);
            // Orientation 0 is HORIZONTAL, so the labels sit side by side.
            labels.setOrientation(0);
            int horizontalPadding = dpToPx(context, 4.0F);
            int verticalPadding = dpToPx(context, 2.0F);
            TextView label;
            // Null or empty text skips the caption even when showText is true. With both flags
            // off, the container still receives an empty row.
            if (showText && !TextUtils.isEmpty(text)) {
                label = new TextView(context);
                label.setIncludeFontPadding(false);
                label.setText(text);
                label.setTextColor(-855310);
                label.setBackgroundResource(R.drawable.bg_ad_text);
                label.setTextSize(1, 9.0F);
                label.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                labels.addView(label);
            }

            if (showAdLabel) {
                label = new TextView(context);
                label.setIncludeFontPadding(false);
                label.setText("广告");
                label.setTextColor(-855310);
                label.setBackgroundResource(R.drawable.bg_ad_text);
                label.setTextSize(1, 9.0F);
                label.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-2, -2);
                labelParams.setMargins(dpToPx(context, 5.0F), 0, 0, 0);
                label.setLayoutParams(labelParams);
                labels.addView(label);
            }

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
            // RIGHT | TOP
            params.gravity = 53;
            params.topMargin = dpToPx(context, 20.0F);
            params.rightMargin = dpToPx(context, 8.0F);
            container.addView(labels, params);
            return labels;
        }
    }

    /**
     * Left-side gravities build the row with the ad label first and right-side ones with the
     * caption first. Either way the caption sits on the side away from the anchored screen edge.
     */
    public static View addLogoView(Context context, FrameLayout container, String text, boolean showAdLabel, boolean showText, LogoPostion position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)28);
        if (redirector != null) {
            return (View)redirector.redirect((short)28, new Object[]{context, container, text, showAdLabel, showText, position});
        } else {
            LinearLayout labels = createAdLabelLayout(
                    context,
                    position.gravity == LogoPostion.Gravity.LEFT_TOP || position.gravity == LogoPostion.Gravity.LEFT_BOTTOM,
                    showAdLabel,
                    showText,
                    text
            );
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
            // 51 = LEFT|TOP, 83 = LEFT|BOTTOM, 53 = RIGHT|TOP, 85 = RIGHT|BOTTOM
            switch (position.gravity.ordinal()) {
                case 0:
                    params.gravity = 51;
                    break;
                case 1:
                    params.gravity = 83;
                    break;
                case 2:
                    params.gravity = 53;
                    break;
                case 3:
                    params.gravity = 85;
            }

            // All four margins are converted from dp and taken from position whichever corner is
            // chosen.
            params.leftMargin = dpToPx(context, position.getLeftMargin());
            params.topMargin = dpToPx(context, position.getTopMargin());
            params.bottomMargin = dpToPx(context, position.getBottomMargin());
            params.rightMargin = dpToPx(context, position.getRightMargin());
            container.addView(labels, params);
            return labels;
        }
    }

    /**
     * Returns an unattached horizontal row of up to two 9sp labels with the same colour,
     * bg_ad_text background and 4dp by 2dp padding. The "广告" label is added when showAdLabel is
     * set; the caption is added when showText is set and text is non-empty. Callers attach the row
     * themselves.
     */
    public static LinearLayout createAdLabelLayout(Context context, boolean alignLeft, boolean showAdLabel, boolean showText, String text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)31);
        if (redirector != null) {
            return (LinearLayout)redirector.redirect((short)31, new Object[]{context, alignLeft, showAdLabel, showText, text});
        } else {
            LinearLayout labels = new LinearLayout(context);
            labels.setOrientation(0);
            int horizontalPadding = dpToPx(context, 4.0F);
            int verticalPadding = dpToPx(context, 2.0F);
            TextView label;
            if (showAdLabel) {
                label = new TextView(context);
                label.setIncludeFontPadding(false);
                label.setText("广告");
                label.setTextColor(-855310);
                label.setBackgroundResource(R.drawable.bg_ad_text);
                label.setTextSize(1, 9.0F);
                label.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                labels.addView(label);
            }

            // Null or empty text skips the caption even when showText is set. When showAdLabel is
            // also false, the row comes back empty.
            if (showText && !TextUtils.isEmpty(text)) {
                label = new TextView(context);
                label.setIncludeFontPadding(false);
                label.setText(text);
                label.setTextColor(-855310);
                label.setBackgroundResource(R.drawable.bg_ad_text);
                label.setTextSize(1, 9.0F);
                label.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-2, -2);
                int spacing = dpToPx(context, 5.0F);
                // The 5dp gap always faces the ad label: a left margin when the caption follows
                // it, a right margin when the caption is inserted before it.
                if (alignLeft) {
                    labelParams.setMargins(spacing, 0, 0, 0);
                } else {
                    labelParams.setMargins(0, 0, spacing, 0);
                }

                label.setLayoutParams(labelParams);
                // Text goes after the ad label when left-aligned, before it otherwise
                if (alignLeft) {
                    labels.addView(label);
                } else {
                    // Index 0 places the caption ahead of an ad label already added. Without an ad
                    // label, the row holds just the caption.
                    labels.addView(label, 0);
                }
            }

            return labels;
        }
    }

    /**
     * Same arrangement as addPositionedAdView but built inline with 12sp text and 5dp by 3dp
     * padding. Nothing is returned, so the caller can't reach the row afterwards except through
     * the container.
     */
    public static void addAdLabelAt(Context context, FrameLayout container, int topMargin, int leftMargin, String text, boolean showAdLabel, boolean showText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)26);
        if (redirector != null) {
            redirector.redirect((short)26, new Object[]{context, container, topMargin, leftMargin, text, showAdLabel, showText});
        } else {
            LinearLayout labels = new LinearLayout(context);
            labels.setOrientation(0);
            int horizontalPadding = dpToPx(context, 5.0F);
            int verticalPadding = dpToPx(context, 3.0F);
            TextView label;
            if (showAdLabel) {
                label = new TextView(context);
                label.setIncludeFontPadding(false);
                label.setText("广告");
                label.setTextColor(-855310);
                label.setBackgroundResource(R.drawable.bg_ad_text);
                label.setTextSize(1, 12.0F);
                label.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                labels.addView(label);
            }

            if (showText && !TextUtils.isEmpty(text)) {
                label = new TextView(context);
                label.setIncludeFontPadding(false);
                label.setText(text);
                label.setTextColor(-855310);
                label.setBackgroundResource(R.drawable.bg_ad_text);
                label.setTextSize(1, 12.0F);
                label.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-2, -2);
                labelParams.setMargins(dpToPx(context, 5.0F), 0, 0, 0);
                label.setLayoutParams(labelParams);
                labels.addView(label);
            }

            // topMargin and leftMargin are raw pixels, placed from the container's default
            // top-left anchor.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
            params.topMargin = topMargin;
            params.leftMargin = leftMargin;
            container.addView(labels, params);
        }
    }

    /**
     * Same 12sp row as addAdLabelAt, anchored to the bottom-left 22dp from the left and 44dp above
     * the container's bottom edge.
     */
    public static void addBottomAdView(Context context, FrameLayout container, String text, boolean showAdLabel, boolean showText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)24);
        if (redirector != null) {
            redirector.redirect((short)24, new Object[]{context, container, text, showAdLabel, showText});
        } else {
            LinearLayout labels = new LinearLayout(context);
            labels.setOrientation(0);
            int horizontalPadding = dpToPx(context, 5.0F);
            int verticalPadding = dpToPx(context, 3.0F);
            TextView label;
            if (showAdLabel) {
                label = new TextView(context);
                label.setIncludeFontPadding(false);
                label.setText("广告");
                label.setTextColor(-855310);
                label.setBackgroundResource(R.drawable.bg_ad_text);
                label.setTextSize(1, 12.0F);
                label.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                labels.addView(label);
            }

            if (showText && !TextUtils.isEmpty(text)) {
                label = new TextView(context);
                label.setIncludeFontPadding(false);
                label.setText(text);
                label.setTextColor(-855310);
                label.setBackgroundResource(R.drawable.bg_ad_text);
                label.setTextSize(1, 12.0F);
                label.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-2, -2);
                labelParams.setMargins(dpToPx(context, 5.0F), 0, 0, 0);
                label.setLayoutParams(labelParams);
                labels.addView(label);
            }

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
            // 80 is Gravity.BOTTOM. With no horizontal gravity, the row starts at the left and
            // leftMargin offsets it.
            params.gravity = 80;
            params.leftMargin = dpToPx(context, 22.0F);
            params.bottomMargin = dpToPx(context, 44.0F);
            container.addView(labels, params);
        }
    }

    /**
     * Identical to addBottomAdView except the row sits 20dp from the left and 36dp from the
     * bottom.
     */
    public static void addSmallBottomAdView(Context context, FrameLayout container, String text, boolean showAdLabel, boolean showText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)25);
        if (redirector != null) {
            redirector.redirect((short)25, new Object[]{context, container, text, showAdLabel, showText});
        } else {
            LinearLayout labels = new LinearLayout(context);
            labels.setOrientation(0);
            int horizontalPadding = dpToPx(context, 5.0F);
            int verticalPadding = dpToPx(context, 3.0F);
            TextView label;
            if (showAdLabel) {
                label = new TextView(context);
                label.setIncludeFontPadding(false);
                label.setText("广告");
                label.setTextColor(-855310);
                label.setBackgroundResource(R.drawable.bg_ad_text);
                label.setTextSize(1, 12.0F);
                label.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                labels.addView(label);
            }

            if (showText && !TextUtils.isEmpty(text)) {
                label = new TextView(context);
                label.setIncludeFontPadding(false);
                label.setText(text);
                label.setTextColor(-855310);
                label.setBackgroundResource(R.drawable.bg_ad_text);
                label.setTextSize(1, 12.0F);
                label.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-2, -2);
                labelParams.setMargins(dpToPx(context, 5.0F), 0, 0, 0);
                label.setLayoutParams(labelParams);
                labels.addView(label);
            }

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
            params.gravity = 80;
            params.leftMargin = dpToPx(context, 20.0F);
            params.bottomMargin = dpToPx(context, 36.0F);
            container.addView(labels, params);
        }
    }

    /**
     * Default Options decode the full-size image without subsampling. decodeFile returns null for
     * a missing or undecodable file, and the catch maps any thrown exception to null as well.
     */
    public static Bitmap loadBitmap(String path) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)32);
        if (redirector != null) {
            return (Bitmap)redirector.redirect((short)32, new Object[]{path});
        } else {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                return BitmapFactory.decodeFile(path, options);
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Returns 0 for null, empty, non-numeric or out-of-range input: "12" gives 12, while "12.5"
     * and "3000000000" both give 0. A 0 result can't be told apart from the input "0".
     */
    public static int parseIntSafe(String value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)34);
        if (redirector != null) {
            return (Integer)redirector.redirect((short)34, new Object[]{value});
        } else {
            try {
                return Integer.valueOf(value);
            } catch (Exception e) {
                return 0;
            }
        }
    }

    /**
     * Loads the vendor utility class by name through the context's class loader and invokes
     * hasNotchInScreen on it. If the class is absent, as on most devices, or any reflection step
     * fails, the Throwable catch returns false.
     */
    public static boolean hasNotch(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)35);
        if (redirector != null) {
            return (Boolean)redirector.redirect((short)35, new Object[]{context});
        } else {
            // Huawei-specific notch check via reflection
            try {
                ClassLoader classLoader = context.getClassLoader();
                Class notchUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
                Method hasNotchInScreen = notchUtil.getMethod("hasNotchInScreen");
                return (Boolean)hasNotchInScreen.invoke(notchUtil);
            } catch (Throwable e) {
                return false;
            }
        }
    }

    /**
     * Unwraps the context to its Activity. On API 28 and above it sets layoutInDisplayCutoutMode
     * to 1 (short edges) or 0 (default). It does nothing when no Activity is found in the wrapper
     * chain or on older versions.
     */
    public static void setDisplayCutoutEnabled(Context context, boolean enabled) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, new Object[]{context, enabled});
        } else {
            Activity activity = getActivity(context);
            if (activity != null) {
                if (Build.VERSION.SDK_INT >= 28) {
                    WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                    if (enabled) {
                        attributes.layoutInDisplayCutoutMode = 1;
                    } else {
                        attributes.layoutInDisplayCutoutMode = 0;
                    }

                    // The attributes object is edited in place, but the window only applies the
                    // change once setAttributes is called.
                    activity.getWindow().setAttributes(attributes);
                }

            }
        }
    }

    /**
     * Reads up to 10 header bytes but checks only the first three. A file shorter than 10 bytes, a
     * short read, or any I/O error returns false.
     */
    public static boolean isGifFile(File file) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)23);
        if (redirector != null) {
            return (Boolean)redirector.redirect((short)23, new Object[]{file});
        } else {
            byte[] header = new byte[10];

            try {
                FileInputStream stream = new FileInputStream(file);
                int read = stream.read(header);
                stream.close();
                if (read != 10) {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }

            // "GIF" signature
            return header[0] == 71 && header[1] == 73 && header[2] == 70;
        }
    }

    /**
     * Accepts every method hasRequestBody accepts, plus OPTIONS, DELETE, PROPFIND, MKCOL and LOCK.
     * Matching is case-sensitive, so "post" gives false, and a null method throws
     * NullPointerException.
     */
    public static boolean allowsBody(String method) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)37);
        if (redirector != null) {
            return (Boolean)redirector.redirect((short)37, new Object[]{method});
        } else {
            return hasRequestBody(method) || method.equals("OPTIONS") || method.equals("DELETE") || method.equals("PROPFIND") || method.equals("MKCOL") || method.equals("LOCK");
        }
    }

    /**
     * Every method accepted here is also accepted by allowsBody, which builds on this check.
     */
    public static boolean hasRequestBody(String method) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)36);
        if (redirector != null) {
            return (Boolean)redirector.redirect((short)36, new Object[]{method});
        } else {
            return method.equals("POST") || method.equals("PUT") || method.equals("PATCH") || method.equals("PROPPATCH") || method.equals("REPORT");
        }
    }

    /**
     * With includeNavBar set, widthPixels is widened by getNavBarHeight. For example, 1080 plus a
     * 126px bar gives 1206, while a device with no detected bar gives 1080 either way.
     */
    public static int getScreenWidth(Context context, boolean includeNavBar) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)3);
        if (redirector != null) {
            return (Integer)redirector.redirect((short)3, new Object[]{context, includeNavBar});
        } else {
            return includeNavBar ? context.getResources().getDisplayMetrics().widthPixels + getNavBarHeight(context) : context.getResources().getDisplayMetrics().widthPixels;
        }
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it reaches an Activity,
     * recursing once per wrapper. An application context, or any context that is neither an
     * Activity nor a wrapper, ends the walk with null.
     */
    public static Activity getActivity(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)4);
        if (redirector != null) {
            return (Activity)redirector.redirect((short)4, new Object[]{context});
        } else if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity)context;
        } else {
            return context instanceof ContextWrapper ? getActivity(((ContextWrapper)context).getBaseContext()) : null;
        }
    }

    /**
     * Truncates instead of rounding, so it can come out a pixel below dpToPx for the same input:
     * 5dp at density 2.75 gives 13 here and 14 there.
     */
    public static int dipToPixels(Context context, float dip) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)5);
        if (redirector != null) {
            return (Integer)redirector.redirect((short)5, new Object[]{context, dip});
        } else {
            Resources resources = context.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            return (int)TypedValue.applyDimension(1, dip, metrics);
        }
    }

    /**
     * Null, empty or malformed text prints the stack trace and a message, then returns null, so
     * callers must check the result.
     */
    public static JSONObject parseJsonObject(String json) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)19);
        if (redirector != null) {
            return (JSONObject)redirector.redirect((short)19, new Object[]{json});
        } else {
            try {
                JSONObject object = new JSONObject(json);
                return object;
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("JsonUtils.parseActionArray err: " + e);
                return null;
            }
        }
    }

    /**
     * A missing key, a value that isn't an object, or a null object all end in the catch and give
     * null.
     */
    public static JSONObject getJsonObject(JSONObject object, String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)18);
        if (redirector != null) {
            return (JSONObject)redirector.redirect((short)18, new Object[]{object, key});
        } else {
            try {
                JSONObject child = object.getJSONObject(key);
                return child;
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("JsonUtils.getJSONObject err: " + key);
                return null;
            }
        }
    }

    /**
     * Invalid text gives null rather than an empty array, after printing the error.
     */
    public static JSONArray parseJsonArray(String json) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)15);
        if (redirector != null) {
            return (JSONArray)redirector.redirect((short)15, new Object[]{json});
        } else {
            try {
                JSONArray array = new JSONArray(json);
                return array;
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("get Obj From Str error: " + e);
                return null;
            }
        }
    }

    /**
     * Failures give an empty string, not null, so a missing key and a stored empty string look the
     * same. getString also converts non-string values, so a stored 5 comes back as "5".
     */
    public static String getJsonString(JSONObject object, String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)17);
        if (redirector != null) {
            return (String)redirector.redirect((short)17, new Object[]{object, key});
        } else {
            try {
                return object.getString(key);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("get obj json string error: " + e);
                return "";
            }
        }
    }

    /**
     * A missing key or a value that isn't an array gives null.
     */
    public static JSONArray getJsonArray(JSONObject object, String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)20);
        if (redirector != null) {
            return (JSONArray)redirector.redirect((short)20, new Object[]{object, key});
        } else {
            try {
                JSONArray array = object.getJSONArray(key);
                return array;
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("get json array error: " + e);
                return null;
            }
        }
    }

    /**
     * A bad index or a non-object element leaves the fresh empty JSONObject created first in
     * place. Unlike getJsonObject, this never returns null from its own branch.
     */
    public static JSONObject getJsonObjectAt(JSONArray array, int index) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)16);
        if (redirector != null) {
            return (JSONObject)redirector.redirect((short)16, new Object[]{array, index});
        } else {
            JSONObject object = new JSONObject();

            try {
                object = array.getJSONObject(index);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return object;
        }
    }

    /**
     * Any failure, including a missing key or a null object, gives false. A stored false and an
     * absent key therefore look the same.
     */
    public static Boolean getJsonBoolean(JSONObject object, String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)14);
        if (redirector != null) {
            return (Boolean)redirector.redirect((short)14, new Object[]{object, key});
        } else {
            try {
                return object.getBoolean(key);
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * A null object, a missing key or an unparseable value all give 0. getInt truncates numeric
     * values, so a stored 3.9 gives 3.
     */
    public static int getJsonInt(JSONObject object, String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)13);
        if (redirector != null) {
            return (Integer)redirector.redirect((short)13, new Object[]{object, key});
        } else if (object == null) {
            return 0;
        } else {
            try {
                return object.getInt(key);
            } catch (Exception e) {
                return 0;
            }
        }
    }

    /**
     * Joins the still-encoded path with the decoded query and adds "?" only when a query exists;
     * scheme, host, port and fragment are dropped. A URL with path /a/b and query x=1 gives
     * /a/b?x=1, and one with path /a and no query gives /a.
     */
    public static String buildUrl(HttpUrl url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)38);
        if (redirector != null) {
            return (String)redirector.redirect((short)38, new Object[]{url});
        } else {
            String path = url.encodedPath();
            String query = url.query();
            return query != null ? path + "?" + query : path;
        }
    }

    /**
     * Wifi is checked first, so a connected or connecting wifi wins even when mobile data is also
     * up. The result is "no" when the service, the active network or the mobile entry is missing,
     * or when mobile is neither connected nor connecting. Types 1 and 0 are ConnectivityManager's
     * wifi and mobile.
     */
    public static String getNetworkType(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)12);
        if (redirector != null) {
            return (String)redirector.redirect((short)12, new Object[]{context});
        } else {
            ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService("connectivity");
            if (connectivity == null) {
                return "no";
            } else {
                NetworkInfo activeInfo = connectivity.getActiveNetworkInfo();
                if (activeInfo != null && activeInfo.isAvailable()) {
                    NetworkInfo wifiInfo = connectivity.getNetworkInfo(1);
                    NetworkInfo.State state;
                    if (wifiInfo != null) {
                        state = wifiInfo.getState();
                        if (state != null && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
                            return "wifi";
                        }
                    }

                    NetworkInfo mobileInfo = connectivity.getNetworkInfo(0);
                    if (mobileInfo != null) {
                        state = mobileInfo.getState();
                        String subtypeName = mobileInfo.getSubtypeName();
                        if (state != null && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
                            // The generation comes from the active network's subtype, not from
                            // mobileInfo. The values are TelephonyManager network types, where 13
                            // is LTE and 20 is NR.
                            switch(activeInfo.getSubtype()) {
                                case 1:
                                case 2:
                                case 4:
                                case 7:
                                case 11:
                                    return "2g";
                                case 3:
                                case 5:
                                case 6:
                                case 8:
                                case 9:
                                case 10:
                                case 12:
                                case 14:
                                case 15:
                                    return "3g";
                                case 13:
                                    return "4g";
                                case 20:
                                    return "5g";
                                default:
                                    // Unlisted subtypes fall back to matching the subtype name
                                    // against three 3G standard names. Any other name returns the
                                    // string "6".
                                    return !subtypeName.equalsIgnoreCase("TD-SCDMA") && !subtypeName.equalsIgnoreCase("WCDMA") && !subtypeName.equalsIgnoreCase("CDMA2000") ? "6" : "3g";
                            }
                        } else {
                            return "no";
                        }
                    } else {
                        return "no";
                    }
                } else {
                    return "no";
                }
            }
        }
    }

    /**
     * Uses a 24-hour clock in the default locale and time zone, for example "09:05" or "21:40".
     */
    public static String getCurrentTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)7);
        if (redirector != null) {
            return (String)redirector.redirect((short)7);
        } else {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
            return format.format(new Date());
        }
    }

    /**
     * Integer division drops the milliseconds first. 3725999 ms becomes 3725 s and prints
     * "1:02:05", and 65000 ms prints "01:05". Hours never wrap, so 90000 s prints "25:00:00".
     */
    public static String formatDuration(int millis) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)8);
        if (redirector != null) {
            return (String)redirector.redirect((short)8, new Object[]{millis});
        } else {
            millis /= 1000;
            int seconds = millis % 60;
            int minutes = millis / 60 % 60;
            int hours = millis / 3600;
            return hours > 0 ? String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds) : String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        }
    }

    /**
     * Copies into a new list in iteration order, skipping null elements. Duplicates are kept and
     * the input collection is not changed.
     */
    public static <T> List<T> filterNonNull(Collection<T> collection) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)9);
        if (redirector != null) {
            return (List)redirector.redirect((short)9, new Object[]{collection});
        } else {
            // The input size is an upper bound on the result, so the list never has to grow.
            ArrayList result = new ArrayList(collection.size());
            Iterator iterator = collection.iterator();

            while(iterator.hasNext()) {
                Object item = iterator.next();
                if (item != null) {
                    result.add(item);
                }
            }

            return result;
        }
    }

    /**
     * Deletes children depth-first before their directory, since File.delete fails on a non-empty
     * directory. A missing path only prints a message. Delete results are not checked, so nothing
     * reports a partial removal.
     */
    public static void deleteRecursively(File file) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)11);
        if (redirector != null) {
            redirector.redirect((short)11, new Object[]{file});
        } else {
            if (file.exists()) {
                if (file.isFile()) {
                    file.delete();
                } else if (file.isDirectory()) {
                    File[] children = file.listFiles();
                    int i = 0;

                    for(int count = children.length; i < count; ++i) {
                        deleteRecursively(children[i]);
                    }
                }

                // For a directory this removes it once its children are gone. For a plain file the
                // earlier delete already removed it, so this call just returns false.
                file.delete();
            } else {
                System.out.println("文件不存在！\n");
            }

        }
    }

    /**
     * commit writes synchronously and its result is returned, so true means the value was written.
     * A null value removes the key, and a null context throws here, whereas getSavedString returns
     * null.
     */
    public static boolean saveString(Context context, String key, String value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13152, (short)21);
        if (redirector != null) {
            return (Boolean)redirector.redirect((short)21, new Object[]{context, key, value});
        } else {
            SharedPreferences preferences = context.getSharedPreferences("CMGAD", 0);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, value);
            boolean committed = editor.commit();
            return committed;
        }
    }

    /**
     * Forwards to dpToPx without a redirect lookup of its own, so any patch registered for dpToPx
     * still applies.
     */
    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * The cached file's bitmap, or null when the file is missing or doesn't decode.
     */
    public static Bitmap decodeBitmapFile(String path) {
        return loadBitmap(path);
    }

    /**
     * Name of the file an ad material is cached under: the SHA-256 of its URL, as the loaders
     * write it.
     */
    public static String toCacheFileName(String url) {
        // trim finds nothing to strip in the hex output. A null or empty url gives an empty name,
        // because sha256Hex returns an empty string for it.
        return sha256Hex(url).trim();
    }

    /**
     * Same result as toCacheFileName for every URL, so either finds the same cached file.
     */
    public static String getCacheFileName(String url) {
        return toCacheFileName(url);
    }
}
