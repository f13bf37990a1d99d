/*
 * Builds the tappable consent sentence on a login screen and places its container.
 * buildPrivacyText puts together an ordered protocol list from the operator entry and any extra
 * entries in LoginUIConfig. It joins a head, each protocol name with its middle text, and a tail
 * into the static textBuilder, then copies the result into the static spannableText. For each name
 * it calls setPrivacySpan to attach a PrivacyClickableSpan and a colour. setPrivacyLayout then
 * turns dp offsets into RelativeLayout rules. Both static builders are rebuilt on every call and
 * emptied in its finally block, so they hold text only while a call is running.
 */
package app.login.privacy;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvetia.sdk.tool.ConfigPrivacyBean;
import com.zalvetia.sdk.tool.LoginUIConfig;
import com.zalvetia.sdk.utils.UiUtils;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;

import app.lcm.util.LogUtil;
import app.lcm.util.LoginTracker;
import com.tencent.videolite.android.basicapi.utils.StringUtil;
import app.zalvetia.login.PrivacyConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装隐私协议控制相关的逻辑
 */
public class PrivacyViewHelper {

    // 用于构建隐私协议文本的可变字符串构建器
    public static StringBuilder textBuilder;
    // 用于设置Span的Spannable字符串构建器
    public static SpannableStringBuilder spannableText;

    public PrivacyViewHelper() {
        // Every method here first asks PatchRedirectCenter for a redirector keyed by 14898 and a
        // per-method slot. When one is returned, the arguments go to it and, in methods with a
        // return, the local body below is skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14898, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * dp 转 px
     */
    public static int dpToPx(Context context, float dp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14898, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, context, Float.valueOf(dp));
        }
        // Multiplies by screen density and adds 0.5 before the int cast truncates toward zero.
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28. For negatives, -1 dp at density 3
        // gives -3 + 0.5 = -2.5, which truncates to -2.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 设置隐私名称Span
     */
    public static void setPrivacySpan(Context context, SpannableStringBuilder spannableStringBuilder, String name, int color, boolean underline, View.OnClickListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14898, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, context, spannableStringBuilder, name, Integer.valueOf(color), Boolean.valueOf(underline), listener);
            return;
        }
        // An empty builder or empty name adds no spans. name must not be null, because isEmpty is
        // called on it directly.
        if (TextUtils.isEmpty(spannableStringBuilder) || name.isEmpty()) {
            return;
        }
        ClickableSpan clickableSpan = new PrivacyClickableSpan(context, underline, listener);
        // Only the first occurrence of name gets spans, so a name that appears twice is linked
        // once. The name is expected to be present in the builder.
        int index = spannableStringBuilder.toString().indexOf(name);
        // With INCLUSIVE_EXCLUSIVE, text inserted at the start of the range joins the span and
        // text inserted at its end does not.
        spannableStringBuilder.setSpan(clickableSpan, index, index + name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The colour span covers exactly the same range as the clickable span.
        ForegroundColorSpan clolrSpan = new ForegroundColorSpan(color);
        spannableStringBuilder.setSpan(clolrSpan, index, index + name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * 设置隐私布局
     */
    public static void setPrivacyLayout(Context context, View layout, float privacyOffsetX, float privacyOffsetY, float privacyMarginRight, LoginUIConfig uiConfig) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14898, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, context, layout, Float.valueOf(privacyOffsetX), Float.valueOf(privacyOffsetY), Float.valueOf(privacyMarginRight), uiConfig);
            return;
        }
        RelativeLayout.LayoutParams params = null;
        // This is the view's own params object, so the view must already have layout params.
        // Setting WRAP_CONTENT here changes that object in place.
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        int privacyOffsetXInt = dpToPx(context, privacyOffsetX);
        int privacyOffsetYInt = dpToPx(context, privacyOffsetY);
        int privacyMarginRightInt = dpToPx(context, privacyMarginRight);
        // -1 means "not set" for privacyMarginRight and privacyOffsetX. privacyOffsetX becomes the
        // top margin, privacyOffsetY the bottom margin and privacyMarginRight the left margin.
        // Example: both -1 and offsetY 30 gives only a bottom margin of dpToPx(30).
        if (privacyMarginRight == -1 && privacyOffsetX == -1) {
            marginLayoutParams.setMargins(0, 0, 0, privacyOffsetYInt);
        } else if (privacyMarginRight != -1 && privacyOffsetX == -1) {
            marginLayoutParams.setMargins(privacyMarginRightInt, 0, 0, privacyOffsetYInt);
        } else if (privacyMarginRight == -1 && privacyOffsetX != -1) {

            marginLayoutParams.setMargins(0, privacyOffsetXInt, 0, 0);
        } else if (privacyMarginRight != -1 && privacyOffsetX != -1) {

            marginLayoutParams.setMargins(privacyMarginRightInt, privacyOffsetXInt, 0, 0);
        }
        // Every branch below reassigns leftMargin and rightMargin, so only the top and bottom
        // values set above carry through.
        params = new RelativeLayout.LayoutParams(marginLayoutParams);
        if (privacyMarginRight == -1 && privacyOffsetX == -1) {
            // With neither value set, the text is inset 40 dp on the left and 60 dp on the right,
            // pinned to the bottom and centred horizontally.
            params.leftMargin = UiUtils.dp2px(context, 40);
            params.rightMargin = UiUtils.dp2px(context, 60);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (privacyMarginRight != -1 && privacyOffsetX == -1) {
            params.leftMargin = UiUtils.dp2px(context, privacyMarginRight);
            params.rightMargin = UiUtils.dp2px(context, privacyMarginRight);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // A null uiConfig, or one without horizontal centring, aligns the text to the parent's
            // left edge.
            if (uiConfig != null && uiConfig.isPrivacyGravityHorizontalCenter()) {
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
        } else if (privacyMarginRight == -1 && privacyOffsetX != -1) {
            params.leftMargin = UiUtils.dp2px(context, 40);
            params.rightMargin = UiUtils.dp2px(context, 60);
            // An explicit privacyOffsetX switches the anchor from the bottom to the top of the
            // parent, using the top margin set above.
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (privacyMarginRight != -1 && privacyOffsetX != -1) {
            params.leftMargin = UiUtils.dp2px(context, privacyMarginRight);
            params.rightMargin = UiUtils.dp2px(context, privacyMarginRight);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            if (uiConfig != null && uiConfig.isPrivacyGravityHorizontalCenter()) {
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
        }
        // A privacyWidth of -1 keeps WRAP_CONTENT; any other value becomes a fixed width in dp.
        if (uiConfig != null && uiConfig.getPrivacyWidth() != -1) {
            params.width = UiUtils.dp2px(context, uiConfig.getPrivacyWidth());
        }
        layout.setLayoutParams(params);
    }

    /**
     * 构建隐私协议文本
     *
     * @param uiConfig                  隐私配置和 UIConfig
     * @param context                   上下文
     * @param txtPrivacy                文本信息视图
     * @param colorProtocol             协议名称的默认颜色
     * @param colorProtocolName         整段文本的颜色
     * @param layout                    需要设置布局参数的隐私区域视图
     * @param privacyOffsetX            偏移X
     * @param privacyOffsetY            偏移Y
     * @param privacyMarginRight        边距
     * @param privacyConfigForAttribute 点击回调中透传的字段
     **/
    public static void buildPrivacyText(LoginUIConfig uiConfig, Context context, TextView txtPrivacy, final int colorProtocol
            , int colorProtocolName, final View layout, int privacyOffsetX, int privacyOffsetY, int privacyMarginRight, final String privacyConfigForAttribute) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14898, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, uiConfig, context, txtPrivacy, Integer.valueOf(colorProtocol), Integer.valueOf(colorProtocolName), layout,
                    Integer.valueOf(privacyOffsetX), Integer.valueOf(privacyOffsetY), Integer.valueOf(privacyMarginRight), privacyConfigForAttribute);
            return;
        }
        // Any exception inside, including a null uiConfig or TextView, is printed and swallowed,
        // and the finally block still runs.
        try {
            // 创建协议列表
            List<ConfigPrivacyBean> protocols = new ArrayList<>();
            // 添加运营商隐私协议到列表
            if (!uiConfig.isOperatorPrivacyAtLast()) {
                // Unless the operator entry goes last, it comes first and is followed by
                // getPrivacyTextMidOne as its joining text.
                protocols.add(new ConfigPrivacyBean(PrivacyConstants.operatorName, PrivacyConstants.operatorUrl, colorProtocol, uiConfig.getPrivacyTextMidOne()));
            }
            // 添加额外的隐私协议到列表
            if (uiConfig.getMorePrivacy() != null) {
                // Extra protocols keep the order in which the config returns them.
                protocols.addAll(uiConfig.getMorePrivacy());
            }
            // 添加运营商隐私协议到列表的末尾
            if (uiConfig.isOperatorPrivacyAtLast()) {
                // When the operator entry is placed last, its middle text is empty, so textEnd
                // follows its name directly.
                protocols.add(new ConfigPrivacyBean(PrivacyConstants.operatorName, PrivacyConstants.operatorUrl, colorProtocol, ""));
            }
            // 确定隐私文本的开头和结尾
            String textHead;
            String textEnd;
            // The built-in head and tail are used only when both configured values are empty. If
            // just one is set, the other is used as returned, with no default.
            if (StringUtil.isEmpty(uiConfig.getPrivacyTextHead()) && StringUtil.isEmpty(uiConfig.getPrivacyTextEnd())) {
                textHead = "同意";
                textEnd = "并授权" + DeviceInfo2.getOperatorName(context) + "获取本机号码";
            } else {
                textHead = uiConfig.getPrivacyTextHead();
                textEnd = uiConfig.getPrivacyTextEnd();
            }
            // 构建隐私协议文本
            textBuilder = new StringBuilder();
            textBuilder.append(textHead);
            // 循环拼接每个协议的名称和中间文本
            for (int i = 0; i < protocols.size(); i++) {
                // Unless brackets are hidden, each name is wrapped in 《》. Example: head "同意",
                // names A (mid "和") and B (mid "") give "同意《A》和《B》" followed by textEnd.
                String name = uiConfig.isPrivacySmhHidden() ? protocols.get(i).getName() : ("《" + protocols.get(i).getName() + "》");
                textBuilder.append(name).append(protocols.get(i).getMidStr());
            }
            textBuilder.append(textEnd);
            // 设置隐私协议内容
            spannableText = new SpannableStringBuilder(textBuilder.toString());
            // 设置每个协议名称的点击事件和颜色
            for (int i = 0; i < protocols.size(); i++) {
                // This must build exactly the same string as the first loop, or indexOf in
                // setPrivacySpan will not find the name.
                String name = uiConfig.isPrivacySmhHidden() ? protocols.get(i).getName() : ("《" + protocols.get(i).getName() + "》");
                int privacyColor = protocols.get(i).getColor();
                // A bean colour of 0 falls back to colorProtocol, so an entry cannot ask for
                // colour value 0 itself.
                privacyColor = privacyColor == 0 ? colorProtocol : privacyColor;
                final String url = protocols.get(i).getUrl();
                // The click reports getTitle, not the displayed getName.
                final String privacyName = protocols.get(i).getTitle();
                final int index = i;
                setPrivacySpan(context, spannableText, name, privacyColor, uiConfig.isPrivacyNameUnderline(), new View.OnClickListener() {
                    {
                        // This instance initializer cannot return, so the redirector is only told
                        // about the captured values. Construction goes on either way.
                        IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(14896, (short) 1);
                        if (listenerRedirector != null) {
                            listenerRedirector.redirect((short) 1, this, Integer.valueOf(index), privacyName, privacyConfigForAttribute, url, uiConfig, context);
                        }
                    }

                    @Override
                    public void onClick(View v) {
                        IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(14896, (short) 2);
                        if (listenerRedirector != null) {
                            listenerRedirector.redirect((short) 2, this, v);
                            return;
                        }
                        try {
                            // Each non-null static listener in PrivacyConstants is called in turn.
                            // Adding "" turns a null title into the string "null".
                            if (PrivacyConstants.onClickPrivacyListener != null) {
                                PrivacyConstants.onClickPrivacyListener.getOnClickPrivacyStatus(index, privacyName + "", privacyConfigForAttribute);
                            }
                            if (PrivacyConstants.authPageActionListener != null) {
                                // The third argument joins the title and the passed-through
                                // attribute with "|".
                                PrivacyConstants.authPageActionListener.setAuthPageActionListener(1, index, privacyName + "|" + privacyConfigForAttribute);
                            }
                            if (PrivacyConstants.pricacyOnClickListener != null) {
                                PrivacyConstants.pricacyOnClickListener.onClick(url, privacyName);
                            }
                            // The privacy activity is started only when the config enables it,
                            // after all listeners have run.
                            if (uiConfig.isPrivacyActivityEnabled()) {
                                LoginTracker.startPrivacyActivity(context, url, privacyName);
                            }
                        } catch (Exception e) {
                            // A throwing listener stops the remaining listeners and is logged, but
                            // the click is not rethrown.
                            e.printStackTrace();
                            LogUtil.logError("ExceptionLoginTask", "clickableSpan1 Exception_e=", e);
                        }
                        // This sits outside the try, so the click is reported to EventCollector
                        // even when a listener fails.
                        EventCollector.getInstance().onViewClicked(v);
                    }
                });
            }
            // 设置隐私文本布局
            setPrivacyLayout(context, layout, privacyOffsetX, privacyOffsetY, privacyMarginRight, uiConfig);
            // 设置TextView属性
            txtPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
            // colorProtocolName is the colour of the whole sentence; protocol names get their own
            // colour from setPrivacySpan.
            txtPrivacy.setTextColor(colorProtocolName);
            // A transparent highlight stops LinkMovementMethod from drawing a coloured box over a
            // tapped name.
            txtPrivacy.setHighlightColor(Color.TRANSPARENT);

            // Horizontal alignment is left only when the config asks for it; otherwise it is
            // centred.
            if (uiConfig.isPrivacyOffsetGravityLeft()) {
                txtPrivacy.setGravity(Gravity.LEFT);
            } else {
                txtPrivacy.setGravity(Gravity.CENTER);
            }
            txtPrivacy.setText(spannableText);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on failure, emptying the shared builder of both text and spans.
            spannableText.clear();
            spannableText.clearSpans();
        }
    }

    /**
     * 自定义ClickableSpan
     */
    public static class PrivacyClickableSpan extends ClickableSpan {
        /**
         * Set only by the constructor, and only when no redirector takes the call.
         */
        public Context mContext;
        public boolean underline;
        public View.OnClickListener listener;

        public PrivacyClickableSpan(Context context, boolean underline, View.OnClickListener listener) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14897, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, context, Boolean.valueOf(underline), listener);
                return;
            }
            this.mContext = context;
            this.underline = underline;
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14897, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, view);
                return;
            }
            // The listener is called directly, so it must not be null. Resetting the highlight
            // afterwards keeps the tap from leaving a visible background.
            listener.onClick(view);
            if (view instanceof TextView) {
                ((TextView) view).setHighlightColor(Color.TRANSPARENT);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14897, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, ds);
                return;
            }
            // super applies the default link style first; the lines below then override its
            // underline and colour.
            super.updateDrawState(ds);
            try {
                if (underline) {
                    ds.setUnderlineText(true);
                } else {
                    ds.setUnderlineText(false);
                }
                // The paint colour is set to transparent and any shadow is removed.
                ds.setColor(Color.TRANSPARENT);
                ds.clearShadowLayer();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
