/*
 * Static helpers that lay out the login screen: they size and place views inside a RelativeLayout
 * from margin, size and offset values in which -1 means "not set", tint or hide the status and
 * navigation bars of a Window, size the Activity window, and start a looping background video.
 * Every method first asks PatchRedirectCenter for a redirector keyed by class id 14933 and its own
 * index, and when one exists it hands the arguments over and skips the local body. Dimension
 * arguments pass through c_2.a before use; the window x and y offsets do not. The two bar-tint
 * methods share one flag sequence and both fall back to initStatusBarTint when it throws.
 * startBackgroundVideo wires VideoCompletionListener and VideoPreparedListener, which in turn
 * install the info listeners that loop playback and drop the placeholder background.
 */
package app.login.privacy;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.lcm.util.LogUtil;

import com.zalvetia.sdk.tool.CLCustomViewSetting;
import com.zalvetia.sdk.tool.LoginUIConfig;
import com.zalvetia.sdk.utils.c_2;
import com.zalvetia.sdk.view.a_2;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;

public class LoginViewHelper {
    public LoginViewHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14933, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Builds fresh RelativeLayout params for the setting's view, with margins taken straight from
     * the setting's getters. A width or height of -1 keeps the default, and any other value goes
     * through c_2.a. The whole body is inside a try, so a null setting or a null view is printed
     * and swallowed, and the view keeps its old params.
     */
    public static void applyCustomViewSetting(Context context, CLCustomViewSetting cLCustomViewSetting) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14933, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, context, cLCustomViewSetting);
            return;
        }
        try {
            LogUtil.logInfo("UILoginTask", "clCustomViewSetting", cLCustomViewSetting.toString());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            layoutParams.setMargins(cLCustomViewSetting.getMarginLeft(), cLCustomViewSetting.getMarginTop(), cLCustomViewSetting.getMarginRight(), cLCustomViewSetting.getMarginBottom());
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the defaults are full width and
            // wrapped height, replacing the wrap/wrap passed to the constructor; the margins set
            // above are kept.
            layoutParams.width = -1;
            layoutParams.height = -2;
            if (-1 != cLCustomViewSetting.getWidth()) {
                layoutParams.width = c_2.a(context, cLCustomViewSetting.getWidth());
            }
            if (-1 != cLCustomViewSetting.getHeight()) {
                layoutParams.height = c_2.a(context, cLCustomViewSetting.getHeight());
            }
            // addRule(int) sets each verb to TRUE with no anchor id; the ints come from the
            // setting unchanged.
            layoutParams.addRule(cLCustomViewSetting.getHorizontalRule());
            layoutParams.addRule(cLCustomViewSetting.getVerticalRule());
            cLCustomViewSetting.getView().setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as applyStatusBar, driven by the privacy getters of LoginUIConfig.
     * setSystemUiVisibility replaces the whole flag set, so each later call overrides the earlier
     * ones, except the final one, which ORs into the current value.
     */
    public static void applyPrivacyStatusBar(Window window, LoginUIConfig loginUIConfig) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14933, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, window, loginUIConfig);
            return;
        }
        try {
            if (loginUIConfig.isPrivacyStatusBarHidden()) {
                // 1024 is FLAG_FULLSCREEN, which hides the status bar; clearing it shows the bar
                // again.
                window.addFlags(1024);
            } else {
                window.clearFlags(1024);
            }
            // 0 clears every system UI flag, leaving light icons; 8192 is
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which gives dark icons. Below API 23 the dark-icon
            // value is always chosen.
            if (Build.VERSION.SDK_INT >= 23 && loginUIConfig.isPrivacyLightColor()) {
                window.getDecorView().setSystemUiVisibility(0);
            } else {
                window.getDecorView().setSystemUiVisibility(8192);
            }
            // A color of -1 selects a transparent status bar laid out edge to edge; any other
            // value is painted onto both the status bar and the navigation bar.
            if (-1 == loginUIConfig.getPrivacyStatusBarColor()) {
                if (Build.VERSION.SDK_INT >= 21) {
                    // 201326592 is FLAG_TRANSLUCENT_STATUS together with
                    // FLAG_TRANSLUCENT_NAVIGATION; translucent status must be off for
                    // setStatusBarColor to take effect.
                    window.clearFlags(201326592);
                    window.getDecorView().setSystemUiVisibility(1024);
                    // 1024 is SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN and 9216 adds the light-status-bar
                    // flag to it. Example on API 23 with light color false: the visibility goes
                    // 8192, then 1024, then 9216, ending with dark icons over a full-screen
                    // layout. With light color true it ends at 1024.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (loginUIConfig.isPrivacyLightColor()) {
                            window.getDecorView().setSystemUiVisibility(1024);
                        } else {
                            window.getDecorView().setSystemUiVisibility(9216);
                        }
                    }
                    // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which
                    // setStatusBarColor needs; color 0 is fully transparent.
                    window.addFlags(Integer.MIN_VALUE);
                    window.setStatusBarColor(0);
                } else if (Build.VERSION.SDK_INT >= 19) {
                    // Before API 21 only a translucent status bar is available, and there is no
                    // color.
                    window.addFlags(67108864);
                }
            } else if (Build.VERSION.SDK_INT >= 21) {
                // Translucent status is added and then cleared again, so the net result is
                // translucent navigation plus bar backgrounds. Below API 21 a custom color changes
                // nothing here.
                window.addFlags(67108864);
                window.addFlags(134217728);
                window.addFlags(Integer.MIN_VALUE);
                window.clearFlags(67108864);
                window.setStatusBarColor(loginUIConfig.getPrivacyStatusBarColor());
                window.setNavigationBarColor(loginUIConfig.getPrivacyStatusBarColor());
            }
            // Runs after either color branch, so it overrides the navigation color set above.
            // OR-ing in 512 (SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) keeps the visibility flags
            // chosen earlier.
            if (Build.VERSION.SDK_INT >= 21 && loginUIConfig.isPrivacyVirtualKeyTransparent()) {
                window.clearFlags(134217728);
                window.addFlags(Integer.MIN_VALUE);
                window.setNavigationBarColor(0);
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | 512);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logError("ExceptionLoginTask", "initPrivacySystemBarTint Exception_e=", e);
            // The fallback has its own try, so a second failure is logged there and does not
            // escape.
            initStatusBarTint(window);
        }
    }

    /**
     * Counterpart of applyPrivacyStatusBar that reads isStatusBarHidden, isLightColor,
     * getStatusBarColor and isVirtualKeyTransparent instead; each step has the same effect.
     */
    public static void applyStatusBar(Window window, LoginUIConfig loginUIConfig) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14933, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, window, loginUIConfig);
            return;
        }
        try {
            if (loginUIConfig.isStatusBarHidden()) {
                window.addFlags(1024);
            } else {
                window.clearFlags(1024);
            }
            if (Build.VERSION.SDK_INT >= 23 && loginUIConfig.isLightColor()) {
                window.getDecorView().setSystemUiVisibility(0);
            } else {
                window.getDecorView().setSystemUiVisibility(8192);
            }
            if (-1 == loginUIConfig.getStatusBarColor()) {
                if (Build.VERSION.SDK_INT >= 21) {
                    window.clearFlags(201326592);
                    window.getDecorView().setSystemUiVisibility(1024);
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (loginUIConfig.isLightColor()) {
                            window.getDecorView().setSystemUiVisibility(1024);
                        } else {
                            window.getDecorView().setSystemUiVisibility(9216);
                        }
                    }
                    window.addFlags(Integer.MIN_VALUE);
                    window.setStatusBarColor(0);
                } else if (Build.VERSION.SDK_INT >= 19) {
                    window.addFlags(67108864);
                }
            } else if (Build.VERSION.SDK_INT >= 21) {
                window.addFlags(67108864);
                window.addFlags(134217728);
                window.addFlags(Integer.MIN_VALUE);
                window.clearFlags(67108864);
                window.setStatusBarColor(loginUIConfig.getStatusBarColor());
                window.setNavigationBarColor(loginUIConfig.getStatusBarColor());
            }
            if (Build.VERSION.SDK_INT >= 21 && loginUIConfig.isVirtualKeyTransparent()) {
                window.clearFlags(134217728);
                window.addFlags(Integer.MIN_VALUE);
                window.setNavigationBarColor(0);
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | 512);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logError("ExceptionLoginTask", "initSystemBarTint config Exception_e=", e);
            initStatusBarTint(window);
        }
    }

    /**
     * Sets one combined visibility value on the decor view, replacing any flags set earlier by the
     * bar-tint methods. A null window is only printed.
     */
    public static void hideSystemUi(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14933, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, activity);
            return;
        }
        int visibility;
        try {
            // Full screen with hidden navigation; immersive flags where the platform supports them
            if (Build.VERSION.SDK_INT >= 19) {
                visibility = 7942;
            } else {
                visibility = 3847;
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(visibility);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Default bar setup, also used as the fallback of both tint methods. On API 21 and later it
     * gives a transparent status bar over a full-screen layout, with dark icons from API 23 (9216
     * replaces the 1024 set just before). On API 19 and 20 it gives a translucent status bar.
     */
    public static void initStatusBarTint(Window window) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14933, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, window);
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                window.clearFlags(67108864);
                window.getDecorView().setSystemUiVisibility(1024);
                if (Build.VERSION.SDK_INT >= 23) {
                    window.getDecorView().setSystemUiVisibility(9216);
                }
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(0);
            } else if (Build.VERSION.SDK_INT >= 19) {
                window.addFlags(67108864);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logError("ExceptionLoginTask", "initSystemBarTint Exception_e=", e);
        }
    }

    /**
     * Anchors a full-width view to the top or bottom of its RelativeLayout parent. A bottomDp of
     * -1 anchors it to the top using topDp; otherwise it is anchored to the bottom using bottomDp,
     * and topDp is ignored. A leftDp of -1 centers it horizontally; otherwise it is aligned left.
     */
    public static void layoutFullWidthView(Context context, View view, int leftDp, int topDp, int bottomDp, int widthDp, int heightDp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14933, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, context, view, Integer.valueOf(leftDp), Integer.valueOf(topDp), Integer.valueOf(bottomDp),
                    Integer.valueOf(widthDp), Integer.valueOf(heightDp));
            return;
        }
        // The view's current params are edited in place before being copied, so the view must
        // already have layout params. There is no try here, so a null throws to the caller.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -2;
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(layoutParams);
        // All three values go to c_2.a even when they are -1; the branches below simply do not use
        // those results.
        int topPx = c_2.a(context, topDp);
        int leftPx = c_2.a(context, leftDp);
        int bottomPx = c_2.a(context, bottomDp);
        // Example: leftDp 20 and bottomDp 30 take the last branch, giving a left margin and a
        // bottom margin with no top margin. Below, that branch gets ALIGN_PARENT_BOTTOM and
        // ALIGN_PARENT_LEFT.
        if (leftDp == -1 && bottomDp == -1) {
            marginParams.setMargins(0, topPx, 0, 0);
        } else if (leftDp == -1 && bottomDp != -1) {
            marginParams.setMargins(0, 0, 0, bottomPx);
        } else if (leftDp != -1 && bottomDp == -1) {
            marginParams.setMargins(leftPx, topPx, 0, 0);
        } else if (leftDp != -1 && bottomDp != -1) {
            marginParams.setMargins(leftPx, 0, 0, bottomPx);
        }
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(marginParams);
        if (heightDp != -1) {
            layoutParams2.height = c_2.a(context, heightDp);
        }
        // With no width the view stays MATCH_PARENT and gets side margins from c_2.a(context,
        // 47.0f). This overwrites the left margin set above, so leftDp then only affects the
        // choice of rule.
        if (widthDp == -1) {
            layoutParams2.leftMargin = c_2.a(context, 47.0f);
            layoutParams2.rightMargin = c_2.a(context, 47.0f);
        } else {
            layoutParams2.width = c_2.a(context, widthDp);
        }
        // Rule ids: 10 is ALIGN_PARENT_TOP, 12 is ALIGN_PARENT_BOTTOM, 9 is ALIGN_PARENT_LEFT and
        // 14 is CENTER_HORIZONTAL; the pairs mirror the margin branches above.
        if (leftDp == -1 && bottomDp == -1) {
            layoutParams2.addRule(10);
            layoutParams2.addRule(14);
        } else if (leftDp == -1 && bottomDp != -1) {
            layoutParams2.addRule(12);
            layoutParams2.addRule(14);
        } else if (leftDp != -1 && bottomDp == -1) {
            layoutParams2.addRule(10);
            layoutParams2.addRule(9);
        } else if (leftDp != -1 && bottomDp != -1) {
            layoutParams2.addRule(12);
            layoutParams2.addRule(9);
        }
        view.setLayoutParams(layoutParams2);
    }

    /**
     * Places a wrap-content view at the left or right edge of its RelativeLayout parent and sizes
     * a companion ImageView. A topDp of -1 centers the view vertically; otherwise it is aligned to
     * the top. A rightDp of -1 aligns it left using leftDp; otherwise it is aligned right using
     * rightDp.
     */
    public static void layoutViewWithImage(Context context, View view, int leftDp, int topDp, int rightDp, int imageWidthDp, int imageHeightDp, ImageView imageView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14933, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, context, view, Integer.valueOf(leftDp), Integer.valueOf(topDp), Integer.valueOf(rightDp),
                    Integer.valueOf(imageWidthDp), Integer.valueOf(imageHeightDp), imageView);
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = -2;
        layoutParams.height = -2;
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(layoutParams);
        int topPx = c_2.a(context, topDp);
        int leftPx = c_2.a(context, leftDp);
        int rightPx = c_2.a(context, rightDp);
        if (topDp == -1 && rightDp == -1) {
            marginParams.setMargins(leftPx, 0, 0, 0);
        } else if (topDp == -1 && rightDp != -1) {
            marginParams.setMargins(0, 0, rightPx, 0);
        } else if (topDp != -1 && rightDp == -1) {
            marginParams.setMargins(leftPx, topPx, 0, 0);
        } else if (topDp != -1 && rightDp != -1) {
            marginParams.setMargins(0, topPx, rightPx, 0);
        }
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(marginParams);
        // The image's own params are edited in place. -1 for either image dimension means
        // WRAP_CONTENT, and any other value goes through c_2.a.
        ViewGroup.LayoutParams layoutParams3 = imageView.getLayoutParams();
        if (imageHeightDp != -1) {
            layoutParams3.height = c_2.a(context, imageHeightDp);
        } else {
            layoutParams3.height = -2;
        }
        if (imageWidthDp == -1) {
            layoutParams3.width = -2;
        } else {
            layoutParams3.width = c_2.a(context, imageWidthDp);
        }
        imageView.setLayoutParams(layoutParams3);
        // Rule ids: 9 is ALIGN_PARENT_LEFT, 11 is ALIGN_PARENT_RIGHT, 10 is ALIGN_PARENT_TOP and
        // 15 is CENTER_VERTICAL. Example: topDp -1 and rightDp 16 give a right margin with
        // ALIGN_PARENT_RIGHT and CENTER_VERTICAL.
        if (topDp == -1 && rightDp == -1) {
            layoutParams2.addRule(9);
            layoutParams2.addRule(15);
        } else if (topDp == -1 && rightDp != -1) {
            layoutParams2.addRule(11);
            layoutParams2.addRule(15);
        } else if (topDp != -1 && rightDp == -1) {
            layoutParams2.addRule(10);
            layoutParams2.addRule(9);
        } else if (topDp != -1 && rightDp != -1) {
            layoutParams2.addRule(10);
            layoutParams2.addRule(11);
        }
        view.setLayoutParams(layoutParams2);
    }

    /**
     * Same anchoring cases as layoutFullWidthView, but the view starts as WRAP_CONTENT in both
     * directions. A widthDp or heightDp of -1 just keeps that size.
     */
    public static void layoutViewWithMargins(Context context, View view, int leftDp, int topDp, int bottomDp, int widthDp, int heightDp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14933, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, context, view, Integer.valueOf(leftDp), Integer.valueOf(topDp), Integer.valueOf(bottomDp),
                    Integer.valueOf(widthDp), Integer.valueOf(heightDp));
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = -2;
        layoutParams.height = -2;
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(layoutParams);
        int topPx = c_2.a(context, topDp);
        int leftPx = c_2.a(context, leftDp);
        int bottomPx = c_2.a(context, bottomDp);
        if (leftDp == -1 && bottomDp == -1) {
            marginParams.setMargins(0, topPx, 0, 0);
        } else if (leftDp == -1 && bottomDp != -1) {
            marginParams.setMargins(0, 0, 0, bottomPx);
        } else if (leftDp != -1 && bottomDp == -1) {
            marginParams.setMargins(leftPx, topPx, 0, 0);
        } else if (leftDp != -1 && bottomDp != -1) {
            marginParams.setMargins(leftPx, 0, 0, bottomPx);
        }
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(marginParams);
        if (heightDp != -1) {
            layoutParams2.height = c_2.a(context, heightDp);
        }
        // Unlike layoutFullWidthView, the width never touches the margins, so the left margin from
        // leftDp survives.
        if (widthDp != -1) {
            layoutParams2.width = c_2.a(context, widthDp);
        }
        if (leftDp == -1 && bottomDp == -1) {
            layoutParams2.addRule(10);
            layoutParams2.addRule(14);
        } else if (leftDp == -1 && bottomDp != -1) {
            layoutParams2.addRule(12);
            layoutParams2.addRule(14);
        } else if (leftDp != -1 && bottomDp == -1) {
            layoutParams2.addRule(10);
            layoutParams2.addRule(9);
        } else if (leftDp != -1 && bottomDp != -1) {
            layoutParams2.addRule(12);
            layoutParams2.addRule(9);
        }
        view.setLayoutParams(layoutParams2);
    }

    /**
     * Pads a RelativeLayout and positions it so that, after padding, its content begins at the
     * requested offset from the parent's left or top edge. An offset of -1 gives that axis a zero
     * margin. If the params are not RelativeLayout.LayoutParams, the cast fails, the error is
     * printed and nothing is changed.
     */
    public static void setLayoutPadding(Context context, RelativeLayout relativeLayout, int leftDp, int topDp, int rightDp, int bottomDp, int offsetXDp, int offsetYDp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14933, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, context, relativeLayout, Integer.valueOf(leftDp), Integer.valueOf(topDp),
                    Integer.valueOf(rightDp), Integer.valueOf(bottomDp), Integer.valueOf(offsetXDp), Integer.valueOf(offsetYDp));
            return;
        }
        try {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams((ViewGroup.MarginLayoutParams) layoutParams);
            int leftPx = c_2.a(context, leftDp);
            int topPx = c_2.a(context, topDp);
            int rightPx = c_2.a(context, rightDp);
            int bottomPx = c_2.a(context, bottomDp);
            int offsetXPx = c_2.a(context, offsetXDp);
            int offsetYPx = c_2.a(context, offsetYDp);
            relativeLayout.setPadding(leftPx, topPx, rightPx, bottomPx);
            // Shift the layout back by its padding so the content lands at the requested offset
            if (offsetXDp != -1 && offsetYDp != -1) {
                // Example: with leftPx 30 and offsetXPx 60 the left margin is 30, so the 30 of
                // padding puts the content 60 from the parent's left edge.
                layoutParams2.setMargins((-leftPx) + offsetXPx, (-topPx) + offsetYPx, 0, 0);
            } else if (offsetXDp != -1 && offsetYDp == -1) {
                layoutParams2.setMargins((-leftPx) + offsetXPx, 0, 0, 0);
            } else if (offsetXDp == -1 && offsetYDp != -1) {
                layoutParams2.setMargins(0, (-topPx) + offsetYPx, 0, 0);
            } else {
                layoutParams2.setMargins(0, 0, 0, 0);
            }
            // With a vertical offset the layout is pinned to the top (10); without one it is
            // centered vertically (15). It is always aligned to the parent's left (9), even when
            // offsetXDp is -1.
            if (offsetYDp != -1) {
                layoutParams2.addRule(10);
            } else {
                layoutParams2.addRule(15);
            }
            layoutParams2.addRule(9);
            relativeLayout.setLayoutParams(layoutParams2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites both dimensions with c_2.a results and gives -1 no special meaning. A view
     * without params is printed and ignored.
     */
    public static void setViewDpSize(Context context, View view, int widthDp, int heightDp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14933, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{context, view, Integer.valueOf(widthDp), Integer.valueOf(heightDp)});
            return;
        }
        try {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = c_2.a(context, heightDp);
            layoutParams.width = c_2.a(context, widthDp);
            view.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same effect as setViewDpSize, but without a try, so a view with no layout params throws to
     * the caller.
     */
    public static void setViewFixedSize(Context context, View view, int widthDp, int heightDp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14933, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, new Object[]{context, view, Integer.valueOf(widthDp), Integer.valueOf(heightDp)});
            return;
        }
        int widthPx = c_2.a(context, widthDp);
        int heightPx = c_2.a(context, heightDp);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = widthPx;
        layoutParams.height = heightPx;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Uses the anchoring cases of layoutViewWithMargins with no size override: the view stays
     * WRAP_CONTENT and only its margins and rules change.
     */
    public static void setViewPosition(Context context, View view, int leftDp, int topDp, int bottomDp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14933, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, context, view, Integer.valueOf(leftDp), Integer.valueOf(topDp), Integer.valueOf(bottomDp));
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = -2;
        layoutParams.height = -2;
        // Built from the params just edited in place, so the WRAP_CONTENT sizes carry into the new
        // RelativeLayout params.
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
        int topPx = c_2.a(context, topDp);
        int leftPx = c_2.a(context, leftDp);
        int bottomPx = c_2.a(context, bottomDp);
        if (leftDp == -1 && bottomDp == -1) {
            marginParams.setMargins(0, topPx, 0, 0);
        } else if (leftDp == -1 && bottomDp != -1) {
            marginParams.setMargins(0, 0, 0, bottomPx);
        } else if (leftDp != -1 && bottomDp == -1) {
            marginParams.setMargins(leftPx, topPx, 0, 0);
        } else if (leftDp != -1 && bottomDp != -1) {
            marginParams.setMargins(leftPx, 0, 0, bottomPx);
        }
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(marginParams);
        if (leftDp == -1 && bottomDp == -1) {
            layoutParams2.addRule(10);
            layoutParams2.addRule(14);
        } else if (leftDp == -1 && bottomDp != -1) {
            layoutParams2.addRule(12);
            layoutParams2.addRule(14);
        } else if (leftDp != -1 && bottomDp == -1) {
            layoutParams2.addRule(10);
            layoutParams2.addRule(9);
        } else if (leftDp != -1 && bottomDp != -1) {
            layoutParams2.addRule(12);
            layoutParams2.addRule(9);
        }
        view.setLayoutParams(layoutParams2);
    }

    /**
     * Width and height go through c_2.a using the application context, while x and y are written
     * unchanged. With alignBottom the gravity becomes 80 (Gravity.BOTTOM) and y keeps its previous
     * value. Otherwise y is set and the gravity is left as it was. The edited attributes only take
     * effect through setAttributes.
     */
    public static void setWindowLayout(Activity activity, int widthDp, int heightDp, int x, int y, boolean alignBottom) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14933, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, activity, Integer.valueOf(widthDp), Integer.valueOf(heightDp), Integer.valueOf(x),
                    Integer.valueOf(y), Boolean.valueOf(alignBottom));
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = c_2.a(activity.getApplicationContext(), widthDp);
        attributes.height = c_2.a(activity.getApplicationContext(), heightDp);
        attributes.x = x;
        if (alignBottom) {
            attributes.gravity = 80;
        } else {
            attributes.y = y;
        }
        window.setAttributes(attributes);
    }

    /**
     * Loads url into the given view, shows it, and paints a frame of the video as its background.
     * It then starts playback and installs listeners that loop the video, clear the background
     * once frames render, and absorb errors. A null or bad url, or a failing view call, is printed
     * and not rethrown.
     */
    public static void startBackgroundVideo(a_2 videoView, Context context, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14933, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, videoView, context, url);
            return;
        }
        Bitmap bitmap = null;
        try {
            Uri uri = Uri.parse(url);
            videoView.setVideoURI(uri);
            // 0 is View.VISIBLE.
            videoView.setVisibility(0);
            // The first frame serves as the background until playback starts
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                // http and https sources use the string form with an empty header map; any other
                // uri, such as a file or content uri, uses the context-and-uri form.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    mediaMetadataRetriever.setDataSource(context, uri);
                } else {
                    mediaMetadataRetriever.setDataSource(url, new HashMap());
                }
                // If extraction throws, bitmap stays null and the background below is still set,
                // with no image.
                bitmap = mediaMetadataRetriever.getFrameAtTime();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // The retriever is released whether or not extraction worked; an error while
                    // releasing is only printed.
                    mediaMetadataRetriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            videoView.setBackground(new BitmapDrawable(context.getResources(), bitmap));
            videoView.start();
            // VideoPreparedListener later installs PreparedInfoListener, which clears this
            // background when rendering starts.
            videoView.setOnCompletionListener(new VideoCompletionListener(videoView));
            videoView.setOnPreparedListener(new VideoPreparedListener(videoView));
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(14932, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this);
                    }
                }

                @Override // android.media.MediaPlayer.OnErrorListener
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    IPatchRedirector errorRedirector = PatchRedirectCenter.getRedirector(14932, (short) 2);
                    if (errorRedirector != null) {
                        return (Boolean) errorRedirector.redirect((short) 2,
                                new Object[]{this, mediaPlayer, Integer.valueOf(what), Integer.valueOf(extra)});
                    }
                    // Returning true marks the error as handled, so the player does not go on to
                    // call the completion listener and the loop is not restarted.
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bitmap != null) {
                try {
                    bitmap.isRecycled();
                } catch (Exception e) {
                    LogUtil.logError("ExceptionLoginTask", "startBgVideo Exception_e=", e);
                    e.printStackTrace();
                }
            }
        }
    }
}
