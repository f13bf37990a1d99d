/*
 * Builds a panel with a message line, a row of action buttons and a refresh link. init inflates
 * the layout, binds the three child views and wires the refresh link to the optional CallBack.
 * setButtons rebuilds the button row from a list of ButtonInfo, shows the refresh link only when
 * that list is empty, and gives each button that carries an action a click handler that dispatches
 * it. setMessage and setCallBack only display or store their argument. Each method and click
 * handler first asks PatchRedirectCenter for a redirector and forwards the call to it instead of
 * running its own body.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.ButtonInfo;

import java.util.List;

import app.route2.ActionUtils;

public class VipHitView extends RelativeLayout {

    public TextView message_view;

    public LinearLayout vip_hit_button_container;

    public TextView vip_hit_refresh;

    /**
     * Receives taps on the refresh link, which setButtons hides whenever it is given at least one
     * button.
     */
    public interface CallBack {

        void onClickRefresh();

    }

    /**
     * May stay null; the refresh click handler checks for null before calling it.
     */
    public CallBack mCallBack;

    private void init(Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7426, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, context);
            return;
        }
        View rootView = LayoutInflater.from(context).inflate(R.layout.player_module_player_pay_vip_hit_layer, this);
        message_view = rootView.findViewById(R.id.message_view);
        vip_hit_button_container = rootView.findViewById(R.id.vip_hit_button_container);
        vip_hit_refresh = rootView.findViewById(R.id.vip_hit_refresh);
        vip_hit_refresh.setOnClickListener(new OnClickListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(7423, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, VipHitView.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(7423, (short) 2);
                if (clickRedirector != null) {
                    clickRedirector.redirect((short) 2, this, v);
                    return;
                }
                if (mCallBack != null) {
                    mCallBack.onClickRefresh();
                }
                // The click is reported to EventCollector whether or not a callback was set.
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    public void setButtons(final List<ButtonInfo> buttons) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7426, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this, buttons);
            return;
        }
        // Clearing first makes each call replace the button row instead of appending to the
        // buttons from an earlier call.
        vip_hit_button_container.removeAllViews();
        // With no buttons the refresh link is the only way to act, so it is shown. Otherwise it is
        // hidden and one TextView is added per button, in list order.
        if (Utils.isEmpty(buttons)) {
            UIHelper.setViewVisibility(vip_hit_refresh, VISIBLE);
        } else {
            UIHelper.setViewVisibility(vip_hit_refresh, GONE);
            for (int i = 0; i < buttons.size(); i++) {
                final ButtonInfo buttonInfo = buttons.get(i);
                TextView textView = new TextView(getContext());
                vip_hit_button_container.addView(textView);
                // Every button except the last gets a 24dp right margin as the gap to the next
                // one. With three buttons the first two get it, and a single button gets none
                // because it is also the last.
                if (buttons.size() != 1 && i != buttons.size() - 1) {
                    UIHelper.setMargins(textView, 0, 0, UIHelper.dpToPx(getContext(), 24.0F), 0);
                }
                // A missing text size defaults to "15" by writing into the caller's ButtonInfo, so
                // that object keeps the value after this call.
                if (TextUtils.isEmpty(buttonInfo.button.textSize)) {
                    buttonInfo.button.textSize = "15";
                }
                ONAViewHelper.bindTextInfo(textView, buttonInfo.button);
                // Buttons without an action are still shown, but this code gives them no click
                // listener.
                if (buttonInfo.action != null) {
                    textView.setOnClickListener(new OnClickListener() {
                        {
                            IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(7424, (short) 1);
                            if (initRedirector != null) {
                                initRedirector.redirect((short) 1, this, VipHitView.this, buttonInfo);
                            }
                        }

                        @Override
                        public void onClick(View v) {
                            IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(7424, (short) 2);
                            if (clickRedirector != null) {
                                clickRedirector.redirect((short) 2, this, v);
                                return;
                            }
                            // Dispatches the button's action with this view's context, then
                            // reports the click.
                            ActionUtils.dispatchAction(getContext(), buttonInfo.action);
                            EventCollector.getInstance().onViewClicked(v);
                        }
                    });
                }
            }
        }
    }

    public void setCallBack(CallBack callBack) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7426, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, this, callBack);
        } else {
            mCallBack = callBack;
        }
    }

    public void setMessage(String message) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7426, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this, message);
        } else {
            message_view.setText(message);
        }
    }

    /**
     * Each of the three constructors calls init unless it is redirected, so the child views exist
     * as soon as construction finishes.
     */
    public VipHitView(Context context) {
        super(context);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7426, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, context);
        } else {
            init(context);
        }
    }

    public VipHitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7426, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, context, attrs);
        } else {
            init(context);
        }
    }

    public VipHitView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7426, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, context, attrs, Integer.valueOf(defStyle));
        } else {
            init(context);
        }
    }
}
