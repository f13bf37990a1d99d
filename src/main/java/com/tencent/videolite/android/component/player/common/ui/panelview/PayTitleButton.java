/*
 * A horizontal row inflated from a layout with a refresh text, a sign-in text and a placeholder
 * view. Each setter shows its text, and the placeholder is shown once both texts are visible,
 * whichever setter is called second. Clicks on the two texts go to the ButtonCallBack stored in
 * mCallBack and are then reported to EventCollector. hide sets all three children to GONE.
 * setCallBack must run before either text can be clicked, since the listeners call mCallBack
 * directly. The methods, and the two anonymous listeners, first look up a redirector under their
 * own keys, and it takes the call if one is found.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import app.gesture.TextViewHelper;

public class PayTitleButton extends LinearLayout {

    public TextView pay_refresh;
    public TextView pay_sign_in;
    public View place_holder;
    /**
     * Receives the two click events, called from the views' click listeners on the thread that
     * dispatches clicks.
     */
    public interface ButtonCallBack{
        void onClickRefresh();
        void onClickSignIn();
    }

    /**
     * Null until setCallBack or a direct assignment sets it.
     */
    public ButtonCallBack mCallBack;

    public PayTitleButton(@NonNull Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7396, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        } else {
            init(context);
        }
    }

    public PayTitleButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7396, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        } else {
            init(context);
        }
    }

    public PayTitleButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7396, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        } else {
            init(context);
        }
    }

    private void init(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7396, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
        } else {
            setOrientation(HORIZONTAL);
            // Inflating with this as root attaches the layout to this row, and the returned view
            // is this row itself.
            View view = LayoutInflater.from(context).inflate(R.layout.player_module_player_pay_title_button, this);
            pay_refresh = view.findViewById(R.id.pay_refresh);
            pay_refresh.setOnClickListener(new OnClickListener() {
                {
                    IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(7393, (short) 1);
                    if (listenerRedirector != null) {
                        listenerRedirector.redirect((short) 1, this, PayTitleButton.this);
                    }
                }

                @Override
                public void onClick(View v) {
                    IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(7393, (short) 2);
                    if (clickRedirector != null) {
                        clickRedirector.redirect((short) 2, this, v);
                    } else {
                        // The callback runs before the click is reported, so an exception thrown
                        // by the callback means the report is never made.
                        mCallBack.onClickRefresh();
                        EventCollector.getInstance().onViewClicked(v);
                    }
                }
            });
            pay_sign_in = view.findViewById(R.id.pay_sign_in);
            pay_sign_in.setOnClickListener(new OnClickListener() {
                {
                    IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(7394, (short) 1);
                    if (listenerRedirector != null) {
                        listenerRedirector.redirect((short) 1, this, PayTitleButton.this);
                    }
                }

                @Override
                public void onClick(View v) {
                    IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(7394, (short) 2);
                    if (clickRedirector != null) {
                        clickRedirector.redirect((short) 2, this, v);
                    } else {
                        mCallBack.onClickSignIn();
                        EventCollector.getInstance().onViewClicked(v);
                    }
                }
            });
            place_holder = view.findViewById(R.id.place_holder);
        }
    }

    public void setRefreshTitle(String title) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7396, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, title);
        } else {
            // The refresh text is made visible before the sign-in check, so either call order
            // shows the placeholder: calling setSignTitle and then setRefreshTitle finds sign-in
            // visible on the second call.
            pay_refresh.setVisibility(VISIBLE);
            TextViewHelper.setHtmlOrText(pay_refresh, title);
            if (UIHelper.isVisible(pay_sign_in)) {
                UIHelper.setViewVisibility(place_holder, VISIBLE);
            }
        }
    }

    public void setSignTitle(String title) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7396, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, title);
        } else {
            // This mirrors setRefreshTitle, with the roles of the two texts swapped.
            pay_sign_in.setVisibility(VISIBLE);
            TextViewHelper.setHtmlOrText(pay_sign_in, title);
            if (UIHelper.isVisible(pay_refresh)) {
                UIHelper.setViewVisibility(place_holder, VISIBLE);
            }
        }
    }

    public void hide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7396, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
        } else {
            pay_refresh.setVisibility(GONE);
            pay_sign_in.setVisibility(GONE);
            // The placeholder is hidden too, so it reappears only after both setters have run
            // again.
            place_holder.setVisibility(GONE);
        }
    }

    public void setCallBack(ButtonCallBack callBack) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7396, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, callBack);
        } else {
            // Replaces any earlier callback; both listeners read this field at click time.
            mCallBack = callBack;
        }
    }

}
