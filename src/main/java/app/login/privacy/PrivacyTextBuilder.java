/*
 * Builds the agreement sentence shown on an authorization page, makes the operator agreement and
 * up to three extra clause names clickable, positions the view that holds the sentence, and
 * reports taps to listeners. setPrivacyText is the entry point: it saves the Context, config and
 * page tag in static fields, assembles privacyText from config pieces, attaches one ClickableSpan
 * per agreement, calls layoutPrivacyView and hands the result to the TextView. A tap on a span
 * goes through jumpToClause to notifyPrivacyClick, which reads those static fields, so
 * setPrivacyText must run before any tap is handled. Every public method first looks for a
 * redirector under its own short id; if one is present, it receives the arguments and the method's
 * own body is skipped.
 */
package app.login.privacy;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalvetia.login.PrivacyConstants;
import app.lcm.util.LogUtil;
import app.lcm.util.LoginTracker;
import com.tencent.videolite.android.basicapi.utils.StringUtil;

import com.zalvetia.sdk.listener.AuthPageActionListener;
import com.zalvetia.sdk.listener.OnClickPrivacyListener;
import com.zalvetia.sdk.listener.PricacyOnClickListener;
import com.zalvetia.sdk.tool.LoginUIConfig;
import com.zalvetia.sdk.utils.UiUtils;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 该类主要用于处理授权页相关协议的动态给值
 */
public class PrivacyTextBuilder {
    /**
     * Context from the most recent setPrivacyText call; notifyPrivacyClick later passes it on when
     * it opens the agreement page.
     */
    public static Context context;
    /**
     * Config from the most recent setPrivacyText call; notifyPrivacyClick reads it without a null
     * check, so it must be set before any tap is handled.
     */
    public static LoginUIConfig loginConfig;
    //协议文字内容
    public static String privacyText;
    /**
     * Shared builder that receives privacyText and the spans; setPrivacyText recreates it on every
     * call and empties it again in its finally block.
     */
    public static SpannableStringBuilder privacySpannable;
    /**
     * Text piece for the first extra clause: its name plus its connector, with the order and 《》
     * chosen by config, or empty when the config has no first clause name; the span step tests its
     * length to decide whether to search for that name.
     */
    public static String clauseText1;
    /**
     * Same as clauseText1 for the second clause, using the second connector.
     */
    public static String clauseText2;
    /**
     * Same as clauseText1 for the third clause, using the third connector.
     */
    public static String clauseText3;
    /**
     * Page tag of the most recent setPrivacyText call; it is sent to the click listeners along
     * with the tapped name.
     */
    public static String pageTag;

    /**
     * Only consults the redirector; all state lives in static fields, so instances carry nothing.
     */
    public PrivacyTextBuilder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14895, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * 根据上下文对象和密度将dp单位的值转换为px为单位的值
     *
     * @param context 上下文对象
     * @param dpValue dp单位的值
     * @return px为单位的值
     */
    public static int dpToPx(Context context, float dpValue) {
        // When a redirector is registered, its boxed Integer result is returned instead of the
        // computed value.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14895, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, new Object[]{context, Float.valueOf(dpValue)});
        }
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative input: 16 dp
        // at density 2.0 gives 32.5, which casts to 32; 15 dp at density 1.5 gives 22.5 + 0.5 =
        // 23.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 该方法用于初始化协议布局位置以及宽高
     *
     * @param context     上下文对象
     * @param privacyView 协议view
     * @param top         协议布局顶部的值
     * @param bottom      协议布局底部的值
     * @param left        协议布局左侧的值
     */
    public static void layoutPrivacyView(Context context, View privacyView, float top, float bottom, float left, LoginUIConfig loginConfig) {
        // A registered redirector receives all six arguments, with the floats boxed, and replaces
        // the layout logic entirely.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14895, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{context, privacyView, Float.valueOf(top), Float.valueOf(bottom), Float.valueOf(left), loginConfig});
            return;
        }
        //设置位置
        ViewGroup.LayoutParams layoutParams = privacyView.getLayoutParams();
        // privacyView must already have layout params; they are reset to wrap content before being
        // copied into margin params.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        // All three offsets are converted even when a branch does not use them; the -1 checks
        // compare the raw dp arguments, not these pixel values.
        int mtop = dpToPx(context, top);
        int mbottom = dpToPx(context, bottom);
        int mleft = dpToPx(context, left);
        // -1 means not set. When top is unset, only the bottom offset becomes a margin. When top
        // is set, only the top offset applies and bottom is ignored. The left margin set here is
        // overwritten in every branch below.
        if (left == -1 && top == -1) {
            marginLayoutParams.setMargins(0, 0, 0, mbottom);
        } else if (left != -1 && top == -1) {
            marginLayoutParams.setMargins(mleft, 0, 0, mbottom);
        } else if (left == -1 && top != -1) {
            marginLayoutParams.setMargins(0, mtop, 0, 0);
        } else if (left != -1 && top != -1) {
            marginLayoutParams.setMargins(mleft, mtop, 0, 0);
        }
        // Copying into RelativeLayout params keeps the top and bottom margins; the alignment rules
        // added below only take effect when privacyView's parent is a RelativeLayout.
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(marginLayoutParams);
        // Example: left = -1, top = -1, bottom = 20 gives a bottom margin of dpToPx(20), side
        // margins from UiUtils.dp2px of 40 and 60, and alignment to the parent's bottom, centered
        // horizontally.
        if (left == -1 && top == -1) {
            // 都为-1时，默认布局在屏幕下方,
            relativeLayoutParams.leftMargin = UiUtils.dp2px(context, 40);
            relativeLayoutParams.rightMargin = UiUtils.dp2px(context, 60);
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (left != -1 && top == -1) {
            //top为-1时，布局在屏幕下方
            relativeLayoutParams.leftMargin = UiUtils.dp2px(context, left);
            relativeLayoutParams.rightMargin = UiUtils.dp2px(context, left);
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // A null config falls through to left alignment.
            if (loginConfig != null && loginConfig.isPrivacyGravityHorizontalCenter())
                relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            else
                relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (left == -1 && top != -1) {
            //left为-1时，布局在水平居中的位置
            relativeLayoutParams.leftMargin = UiUtils.dp2px(context, 40);
            // Same fixed side margins as the default case, but aligned to the parent's top, so the
            // top margin set above takes effect.
            relativeLayoutParams.rightMargin = UiUtils.dp2px(context, 60);
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            // Both offsets set: even side margins from left, aligned to the top, then centered or
            // left-aligned by config as in the bottom case.
            relativeLayoutParams.leftMargin = UiUtils.dp2px(context, left);
            relativeLayoutParams.rightMargin = UiUtils.dp2px(context, left);
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            if (loginConfig != null && loginConfig.isPrivacyGravityHorizontalCenter())
                relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            else
                relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        // A configured width other than MATCH_PARENT is converted with UiUtils.dp2px and replaces
        // WRAP_CONTENT; with no config, or with MATCH_PARENT, the width stays WRAP_CONTENT.
        if (loginConfig != null && loginConfig.getPrivacyWidth() != ViewGroup.LayoutParams.MATCH_PARENT)
            relativeLayoutParams.width = UiUtils.dp2px(context, loginConfig.getPrivacyWidth());
        // Assigning new params replaces whatever params the view had.
        privacyView.setLayoutParams(relativeLayoutParams);
    }

    /**
     * 该方法用于设置协议文字内容
     *
     * @param config          登录配置参数
     * @param context         上下文对象
     * @param textView        协议的TextView
     * @param otherClauseName 协议名称
     * @param color           协议文字颜色
     * @param top             协议布局顶部的值
     * @param bottom          协议布局底部的值
     * @param left            协议布局左侧的值
     */
    public static void setPrivacyText(LoginUIConfig config, Context context, TextView textView, String otherClauseName, String otherClauseNameTwo, String otherClauseNameThree, String otherClauseUrl,
                                      String otherClauseUrlTwo, String otherClauseUrlThree,
                                      int color, int textColor, View privacyView, int top, int bottom, int left,String pageTag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14895, (short) 2);
        if (redirector != null) {
            // A registered redirector receives all sixteen arguments, with the ints boxed, and
            // then nothing is built here.
            redirector.redirect((short) 2, new Object[]{config, context, textView, otherClauseName, otherClauseNameTwo, otherClauseNameThree, otherClauseUrl, otherClauseUrlTwo, otherClauseUrlThree, Integer.valueOf(color), Integer.valueOf(textColor), privacyView, Integer.valueOf(top), Integer.valueOf(bottom), Integer.valueOf(left),pageTag});
            return;
        }
        try {
            // These are stored first, so taps handled later by notifyPrivacyClick see this call's
            // Context, config and page tag.
            PrivacyTextBuilder.context = context;
            loginConfig = config;
            PrivacyTextBuilder.pageTag = pageTag;
            // The second connector starts as the enumeration comma and is overwritten only in the
            // branch that reads the connectors from config.
            String textMidTwo = "、";
            String textMidOne;
            String textEnd;
            String textMidThree;
            String textHead;
            // When all five text pieces in config pass StringUtil.isValidText, fixed connectors
            // are used, with an ending built around DeviceInfo2.getOperatorName; otherwise the
            // five config pieces are used exactly as given.
            if (StringUtil.isValidText(config.getPrivacyTextHead()) && StringUtil.isValidText(config.getPrivacyTextMidOne()) && StringUtil.isValidText(config.getPrivacyTextMidTwo()) && StringUtil.isValidText(config.getPrivacyTextMidThree()) && StringUtil.isValidText(config.getPrivacyTextEnd())) {
                textMidOne = "和";
                textEnd = "并授权" + DeviceInfo2.getOperatorName(context) + "获取本机号码";
                textMidThree = "、";
                textHead = "同意";
            } else {
                // In this branch each piece comes straight from config, whatever
                // StringUtil.isValidText said about it.
                textMidOne = config.getPrivacyTextMidOne();
                textMidTwo = config.getPrivacyTextMidTwo();
                textMidThree = config.getPrivacyTextMidThree();
                textHead = config.getPrivacyTextHead();
                textEnd = config.getPrivacyTextEnd();
            }
            // There are four layouts. isPrivacySmhHidden chooses bare names (true) or names
            // wrapped in 《》 (false). isOperatorPrivacyAtLast chooses between the operator
            // agreement last, with each clause followed by its connector, and the operator
            // agreement first, with each clause preceded by its connector.
            if (config.isPrivacySmhHidden()) {
                if (!config.isOperatorPrivacyAtLast()) {
                    // Bare names, operator first. Example: head H, operator O, clauses A and C
                    // with no second clause give H + O + mid1 + A + mid3 + C + end.
                    if (StringUtil.hasContent(config.getClauseName()))
                        clauseText1 = textMidOne + config.getClauseName();
                    else
                        clauseText1 = "";
                    if (StringUtil.hasContent(config.getClauseNameTwo()))
                        clauseText2 = textMidTwo + config.getClauseNameTwo();
                    else
                        clauseText2 = "";
                    if (StringUtil.hasContent(config.getClauseNameThree()))
                        clauseText3 = textMidThree + config.getClauseNameThree();
                    else
                        clauseText3 = "";
                    // An absent clause adds nothing, so its connector disappears along with it.
                    privacyText = textHead + PrivacyConstants.operatorName + clauseText1 + clauseText2 + clauseText3 + textEnd;
                } else {
                    // Bare names, operator last: each clause that is present is followed by its
                    // connector, so the connector after the last clause sits directly before the
                    // operator name.
                    if (StringUtil.hasContent(config.getClauseName()))
                        clauseText1 = config.getClauseName() + textMidOne;
                    else
                        clauseText1 = "";
                    if (StringUtil.hasContent(config.getClauseNameTwo()))
                        clauseText2 = config.getClauseNameTwo() + textMidTwo;
                    else
                        clauseText2 = "";
                    if (StringUtil.hasContent(config.getClauseNameThree()))
                        clauseText3 = config.getClauseNameThree() + textMidThree;
                    else
                        clauseText3 = "";
                    // Example: clauses A and B only give H + A + mid1 + B + mid2 + O + end.
                    privacyText = textHead + clauseText1 + clauseText2 + clauseText3 + PrivacyConstants.operatorName + textEnd;
                }
            } else {
                if (config.isOperatorPrivacyAtLast()) {
                    // Bracketed names, operator last. Example: clauses A and B only give H + 《A》 +
                    // mid1 + 《B》 + mid2 + 《O》 + end.
                    if (StringUtil.hasContent(config.getClauseName()))
                        clauseText1 = "《" + config.getClauseName() + "》" + textMidOne;
                    else
                        clauseText1 = "";
                    if (StringUtil.hasContent(config.getClauseNameTwo()))
                        clauseText2 = "《" + config.getClauseNameTwo() + "》" + textMidTwo;
                    else
                        clauseText2 = "";
                    if (StringUtil.hasContent(config.getClauseNameThree()))
                        clauseText3 = "《" + config.getClauseNameThree() + "》" + textMidThree;
                    else
                        clauseText3 = "";
                    privacyText = textHead + clauseText1 + clauseText2 + clauseText3 + "《" + PrivacyConstants.operatorName + "》" + textEnd;
                } else {
                    // Bracketed names, operator first: H + 《O》, then mid1 + 《A》 and so on for each
                    // clause present, then end.
                    if (StringUtil.hasContent(config.getClauseName()))
                        clauseText1 = textMidOne + "《" + config.getClauseName() + "》";
                    else
                        clauseText1 = "";
                    if (StringUtil.hasContent(config.getClauseNameTwo()))
                        clauseText2 = textMidTwo + "《" + config.getClauseNameTwo() + "》";
                    else
                        clauseText2 = "";
                    if (StringUtil.hasContent(config.getClauseNameThree()))
                        clauseText3 = textMidThree + "《" + config.getClauseNameThree() + "》";
                    else
                        clauseText3 = "";
                    privacyText = textHead + "《" + PrivacyConstants.operatorName + "》" + clauseText1 + clauseText2 + clauseText3 + textEnd;
                }
            }
            // A new builder is created on each call, so spans from an earlier call are not carried
            // over; spans are placed by index into privacyText, which this holds unchanged.
            privacySpannable = new SpannableStringBuilder();
            privacySpannable.append(privacyText);

            // 运营商服务协议
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                {
                    // Span for the operator agreement. The instance initializer only reports the
                    // captured config and color to a registered redirector; it skips nothing.
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14891, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, config, color);
                    }
                }

                @Override
                public void onClick(View view) {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14891, (short) 2);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 2, this, view);
                        return;
                    }
                    try {
                        // The operator agreement reports type 1 and status 0; its URL and name
                        // come from PrivacyConstants, not from the method arguments.
                        jumpToClause(PrivacyConstants.operatorUrl, PrivacyConstants.operatorName, 1, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Exceptions are logged rather than rethrown, so a failed tap does not
                        // escape into the TextView's touch handling.
                        LogUtil.logError("ExceptionLoginTask","clickableSpan1 Exception_e=",e);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14891, (short) 3);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 3, this, ds);
                        return;
                    }
                    try {
                        // Underline follows the config, and is off when config is null. Every span
                        // draws in the same link color, and clearShadowLayer removes any shadow
                        // from the paint.
                        if (config != null && config.isPrivacyNameUnderline()) {
                            ds.setUnderlineText(true);
                        } else {
                            ds.setUnderlineText(false);
                        }
                        ds.setColor(color);
                        ds.clearShadowLayer();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            ClickableSpan clickableSpan2 = new ClickableSpan() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14892, (short) 1);
                    if (redirector1 != null) {
                        // Span for the first extra clause; the initializer passes the captured
                        // name, URL and color to a registered redirector.
                        redirector1.redirect((short) 1, this, config, otherClauseName, otherClauseUrl, Integer.valueOf(color));
                    }
                }

                @Override
                public void onClick(View view) {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14892, (short) 2);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 2, this, view);
                        return;
                    }
                    try {
                        // The reported name prefers entry 0 of the config's title array and falls
                        // back to otherClauseName when the array is null or empty; the tap reports
                        // status 1.
                        String clickablestr = (config.getPrivacyTitleArray() != null && config.getPrivacyTitleArray().length > 0) ? config.getPrivacyTitleArray()[0] : otherClauseName;
                        jumpToClause(otherClauseUrl, clickablestr, 1, 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.logError("ExceptionLoginTask","clickableSpan2 Exception_e=",e);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14892, (short) 3);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 3, this, ds);
                        return;
                    }
                    try {
                        // Drawn the same way as the operator span.
                        if (config != null && config.isPrivacyNameUnderline()) {
                            ds.setUnderlineText(true);
                        } else {
                            ds.setUnderlineText(false);
                        }
                        ds.setColor(color);
                        ds.clearShadowLayer();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            ClickableSpan clickableSpan3 = new ClickableSpan() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14893, (short) 1);
                    if (redirector1 != null) {
                        // Span for the second extra clause, built like the first.
                        redirector1.redirect((short) 1, this, config, otherClauseNameTwo, otherClauseUrlTwo, Integer.valueOf(color));
                    }
                }

                @Override
                public void onClick(View view) {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14893, (short) 2);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 2, this, view);
                        return;
                    }
                    try {
                        // Title array entry 1 is used only when the array has at least two
                        // entries, otherwise otherClauseNameTwo; the tap reports status 2.
                        String clickablestr = (config.getPrivacyTitleArray() != null && config.getPrivacyTitleArray().length > 1) ? config.getPrivacyTitleArray()[1] : otherClauseNameTwo;
                        jumpToClause(otherClauseUrlTwo, clickablestr, 1, 2);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.logError("ExceptionLoginTask","clickableSpan3 Exception_e=",e);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14893, (short) 3);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 3, this, ds);
                        return;
                    }
                    try {
                        if (config != null && config.isPrivacyNameUnderline()) {
                            ds.setUnderlineText(true);
                        } else {
                            ds.setUnderlineText(false);
                        }
                        ds.setColor(color);
                        ds.clearShadowLayer();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            ClickableSpan clickableSpan4 = new ClickableSpan() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14894, (short) 1);
                    if (redirector1 != null) {
                        // Span for the third extra clause, built like the first.
                        redirector1.redirect((short) 1, this, config, otherClauseNameThree, otherClauseUrlThree, Integer.valueOf(color));
                    }
                }

                @Override
                public void onClick(View view) {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14894, (short) 2);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 2, this, view);
                        return;
                    }
                    try {
                        // Entry 2 needs at least three entries, otherwise otherClauseNameThree is
                        // used; the tap reports status 3.
                        String clickablestr = (config.getPrivacyTitleArray() != null && config.getPrivacyTitleArray().length > 2) ? config.getPrivacyTitleArray()[2] : otherClauseNameThree;
                        jumpToClause(otherClauseUrlThree, clickablestr, 1, 3);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.logError("ExceptionLoginTask","clickableSpan4 Exception_e=",e);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(14894, (short) 3);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 3, this, ds);
                        return;
                    }
                    try {
                        if (config != null && config.isPrivacyNameUnderline()) {
                            ds.setUnderlineText(true);
                        } else {
                            ds.setUnderlineText(false);
                        }
                        ds.setColor(color);
                        ds.clearShadowLayer();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            // Spans are located by searching privacyText, so the otherClauseName arguments must
            // equal the config names that went into the text. Each search starts after the
            // previous match, so the spans are assigned in the order the pieces appear.
            if (config.isPrivacySmhHidden()) {
                // The operator-last search order is used only when a first clause exists; with the
                // operator last and no first clause, the branch below searches for the operator
                // name from index 0.
                if (config.isOperatorPrivacyAtLast() && clauseText1 != null && clauseText1.length() != 0) {
                    int startIndex = privacyText.indexOf(otherClauseName);
                    // Bare names: each span covers exactly the name.
                    privacySpannable.setSpan(clickableSpan2, startIndex, startIndex + otherClauseName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (clauseText2 != null && clauseText2.length() > 0) {
                        // The second and third clauses are nested, so each is searched for only
                        // when the one before it exists; the operator name is searched for last,
                        // after the final clause found.
                        startIndex = privacyText.indexOf(otherClauseNameTwo, startIndex + otherClauseName.length());
                        privacySpannable.setSpan(clickableSpan3, startIndex, startIndex + otherClauseNameTwo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (clauseText3 != null && clauseText3.length() > 0) {
                            startIndex = privacyText.indexOf(otherClauseNameThree, startIndex + otherClauseNameTwo.length());
                            privacySpannable.setSpan(clickableSpan4, startIndex, startIndex + otherClauseNameThree.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            startIndex = privacyText.indexOf(PrivacyConstants.operatorName, startIndex + otherClauseNameThree.length());
                            privacySpannable.setSpan(clickableSpan1, startIndex, startIndex + PrivacyConstants.operatorName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            startIndex = privacyText.indexOf(PrivacyConstants.operatorName, startIndex + otherClauseNameTwo.length());
                            privacySpannable.setSpan(clickableSpan1, startIndex, startIndex + PrivacyConstants.operatorName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else {
                        // With only the first clause present, the operator name is searched for
                        // right after it.
                        startIndex = privacyText.indexOf(PrivacyConstants.operatorName, startIndex + otherClauseName.length());
                        privacySpannable.setSpan(clickableSpan1, startIndex, startIndex + PrivacyConstants.operatorName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    // Operator first: its span is set before any clause span, and each clause
                    // search starts after the previous span.
                    int startIndex = privacyText.indexOf(PrivacyConstants.operatorName);
                    privacySpannable.setSpan(clickableSpan1, startIndex, startIndex + PrivacyConstants.operatorName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (clauseText1 != null && clauseText1.length() > 0) {
                        startIndex = privacyText.indexOf(otherClauseName, startIndex + PrivacyConstants.operatorName.length());
                        privacySpannable.setSpan(clickableSpan2, startIndex, startIndex + otherClauseName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        // When a clause is absent, the offset drops back to 0 before the next
                        // clause is searched for.
                        startIndex = 0;
                    }
                    if (clauseText2 != null && clauseText2.length() > 0) {
                        startIndex = privacyText.indexOf(otherClauseNameTwo, startIndex + otherClauseName.length());
                        privacySpannable.setSpan(clickableSpan3, startIndex, startIndex + otherClauseNameTwo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        startIndex = 0;
                    }
                    if (clauseText3 != null && clauseText3.length() > 0) {
                        // The third clause is searched for from the second clause's position plus
                        // the second name's length.
                        startIndex = privacyText.indexOf(otherClauseNameThree, startIndex + otherClauseNameTwo.length());
                        privacySpannable.setSpan(clickableSpan4, startIndex, startIndex + otherClauseNameThree.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            } else {
                // 点击区域包含名称两侧的书名号《》
                if (config.isOperatorPrivacyAtLast() && clauseText1 != null && clauseText1.length() != 0) {
                    // Bracketed names: the span starts one character before the name to include 《
                    // and extends two past its length to include 》. Example: in 同意《O》 with a
                    // four-character O found at index 3, the span is [2, 8).
                    int startIndex = privacyText.indexOf(otherClauseName) - 1;
                    privacySpannable.setSpan(clickableSpan2, startIndex, startIndex + otherClauseName.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (clauseText2 != null && clauseText2.length() > 0) {
                        // Each later search starts at the previous span's start plus the previous
                        // name's length, which is past the opening bracket of that earlier name.
                        startIndex = privacyText.indexOf(otherClauseNameTwo, startIndex + otherClauseName.length()) - 1;
                        privacySpannable.setSpan(clickableSpan3, startIndex, startIndex + otherClauseNameTwo.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (clauseText3 != null && clauseText3.length() > 0) {
                            startIndex = privacyText.indexOf(otherClauseNameThree, startIndex + otherClauseNameTwo.length()) - 1;
                            privacySpannable.setSpan(clickableSpan4, startIndex, startIndex + otherClauseNameThree.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            startIndex = privacyText.indexOf(PrivacyConstants.operatorName, startIndex + otherClauseNameThree.length()) - 1;
                            // The operator span is widened by one character on each side, the same
                            // as the clause spans.
                            privacySpannable.setSpan(clickableSpan1, startIndex, startIndex + PrivacyConstants.operatorName.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            startIndex = privacyText.indexOf(PrivacyConstants.operatorName, startIndex + otherClauseNameTwo.length()) - 1;
                            privacySpannable.setSpan(clickableSpan1, startIndex, startIndex + PrivacyConstants.operatorName.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else {
                        // With only the first clause present, the bracketed operator name is
                        // searched for right after it.
                        startIndex = privacyText.indexOf(PrivacyConstants.operatorName, startIndex + otherClauseName.length()) - 1;
                        privacySpannable.setSpan(clickableSpan1, startIndex, startIndex + PrivacyConstants.operatorName.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    // Operator first, bracketed: the same order as the bare case, with every span
                    // widened to cover its brackets.
                    int startIndex = privacyText.indexOf(PrivacyConstants.operatorName) - 1;
                    privacySpannable.setSpan(clickableSpan1, startIndex, startIndex + PrivacyConstants.operatorName.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (clauseText1 != null && clauseText1.length() > 0) {
                        startIndex = privacyText.indexOf(otherClauseName, startIndex + PrivacyConstants.operatorName.length()) - 1;
                        privacySpannable.setSpan(clickableSpan2, startIndex, startIndex + otherClauseName.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        // As in the bare case, an absent clause resets the offset to 0.
                        startIndex = 0;
                    }
                    if (clauseText2 != null && clauseText2.length() > 0) {
                        startIndex = privacyText.indexOf(otherClauseNameTwo, startIndex + otherClauseName.length()) - 1;
                        privacySpannable.setSpan(clickableSpan3, startIndex, startIndex + otherClauseNameTwo.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        startIndex = 0;
                    }
                    if (clauseText3 != null && clauseText3.length() > 0) {
                        startIndex = privacyText.indexOf(otherClauseNameThree, startIndex + otherClauseNameTwo.length()) - 1;
                        privacySpannable.setSpan(clickableSpan4, startIndex, startIndex + otherClauseNameThree.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            // Layout runs after the spans are attached; the int offsets widen to float, so -1
            // keeps its not-set meaning in layoutPrivacyView.
            layoutPrivacyView(context, privacyView, top, bottom, left, config);
            // LinkMovementMethod routes taps on the text to the ClickableSpans; without it their
            // onClick is not called.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setTextColor(textColor);
            // A transparent highlight stops a tapped link from showing a colored selection
            // background.
            textView.setHighlightColor(Color.TRANSPARENT);
            // Left gravity when the config asks for it, centered otherwise.
            if (config.isPrivacyOffsetGravityLeft())
                textView.setGravity(Gravity.LEFT);
            else
                textView.setGravity(Gravity.CENTER);
            // The spannable is set last, after color, gravity and movement method are in place.
            textView.setText(privacySpannable);
        } catch (Exception e) {
            // Any failure while building the text or layout is printed and swallowed; the method
            // still returns normally.
            e.printStackTrace();
        } finally {
            // Runs on success and on failure alike, leaving the shared builder with no text and no
            // spans after every call.
            privacySpannable.clear();
            privacySpannable.clearSpans();
        }
    }

    /**
     * 点击协议时调用
     *
     * @param OtherClauseUrl 协议的url地址
     * @param clauseName     协议名称
     */
    public static void jumpToClause(String OtherClauseUrl, String clauseName, int type, int status) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14895, (short) 6);
        if (redirector != null) {
            // A registered redirector receives the URL, name, type and status and replaces the
            // dispatch.
            redirector.redirect((short) 6, new Object[]{OtherClauseUrl, clauseName, Integer.valueOf(type), Integer.valueOf(status)});
            return;
        }
        // Only forwards to notifyPrivacyClick; every call from the spans above passes type 1 and a
        // status from 0 to 3.
        notifyPrivacyClick(OtherClauseUrl, clauseName, type, status);
    }

    /**
     * Tells each registered listener about a tap and then, if the config allows it, opens the
     * agreement page; it depends on context, loginConfig and pageTag from the last setPrivacyText
     * call.
     */
    public static void notifyPrivacyClick(String otherClauseUrl, String clickbableName, int type, int status) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14895, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{otherClauseUrl, clickbableName, Integer.valueOf(type), Integer.valueOf(status)});
            return;
        }
        // Listeners are read from PrivacyConstants at tap time, so a listener registered after the
        // text was built is still notified; any listener that is null is skipped.
        OnClickPrivacyListener onClickPrivacyListener = PrivacyConstants.onClickPrivacyListener;
        if (onClickPrivacyListener != null) {
            // Concatenating with an empty string turns a null name into the text null instead of
            // failing.
            onClickPrivacyListener.getOnClickPrivacyStatus(status, "" + clickbableName, pageTag);
        }
        AuthPageActionListener authPageActionListener = PrivacyConstants.authPageActionListener;
        if (authPageActionListener != null) {
            // This listener gets the name and page tag joined by a bar; for example, clause A on
            // page tag P gives A|P.
            authPageActionListener.setAuthPageActionListener(type, status, clickbableName + "|" + pageTag);
        }
        PricacyOnClickListener pricacyOnClickListener = PrivacyConstants.pricacyOnClickListener;
        if (pricacyOnClickListener != null) {
            // Receives the raw URL and name, without the page tag.
            pricacyOnClickListener.onClick(otherClauseUrl, clickbableName);
        }
        // The page is opened only after every listener has been notified, and only when the stored
        // config enables it; loginConfig must be non-null here.
        if (loginConfig.isPrivacyActivityEnabled()) {
            LoginTracker.startPrivacyActivity(context, otherClauseUrl, clickbableName);
        }
    }
}
