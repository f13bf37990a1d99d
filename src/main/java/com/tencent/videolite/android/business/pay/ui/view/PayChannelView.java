/*
 * A single payment channel row made of an icon, a name, and a state icon that shows whether the
 * row is selected. When the row is inflated from XML, the icon, the name and an integer channel id
 * are read from the PayChannelView styleable attributes. The owning view reads the id through
 * getChannel and drives the state icon through setSelectState. Each method first asks
 * PatchRedirectCenter for a redirector under id 4601 and hands the call to it when one exists.
 */
package com.tencent.videolite.android.business.pay.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

public class PayChannelView extends LinearLayout {
    public ImageView channelIcon;
    public TextView channelName;
    public ViewGroup payChannelContainer;
    public ImageView payStateIcon;
    /**
     * Stays 0 when the view is built without attributes; when attributes are given but carry no
     * channel value, it becomes -1.
     */
    public int channel;

    public PayChannelView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4601, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        initView(context, null);
    }

    public PayChannelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4601, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        initView(context, attrs);
    }

    public PayChannelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4601, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4601, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context, attrs);
            return;
        }
        // Inflates view_pay_channel into this row, then looks up the four children by id.
        View view = LayoutInflater.from(context).inflate(R.layout.view_pay_channel, this);
        channelIcon = view.findViewById(R.id.channel_icon);
        channelName = view.findViewById(R.id.channel_name);
        payChannelContainer = view.findViewById(R.id.pay_channel);
        payStateIcon = view.findViewById(R.id.pay_state);
        // Styling is skipped when attrs is null, which leaves the layout's own icon and name.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PayChannelView);
            // Falls back to icon_pay_wechat when no channel_icon is given.
            int iconResId = array.getResourceId(R.styleable.PayChannelView_channel_icon, R.drawable.icon_pay_wechat);
            // A missing channel_name yields null, and setText(null) shows empty text.
            String nameText = array.getString(R.styleable.PayChannelView_channel_name);
            channel = array.getInteger(R.styleable.PayChannelView_channel, -1);
            channelIcon.setImageResource(iconResId);
            channelName.setText(nameText);
            // The TypedArray is recycled only after all reads, as the platform requires.
            array.recycle();
        }
    }

    /**
     * 设置渠道图标的左边距和选中图标的右边距
     *
     * @param offset dp值
     */
    public void setIconOffset(int offset) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4601, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, offset);
            return;
        }
        // offset is in dp and converted to pixels. It becomes the left margin of the channel icon
        // here and the right margin of the state icon below; for example, 12 gives 12dp on both
        // outer edges.
        UIHelper.setMargins(channelIcon, AppUtils.dip2px((float) offset), -100, -100, -100);
        UIHelper.setMargins(payStateIcon, -100, -100, AppUtils.dip2px((float) offset), -100);
    }

    public int getChannel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4601, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        return channel;
    }

    /**
     * Only swaps the state drawable between the selected and unselected icons; the view's own
     * selected flag is left unchanged.
     */
    public void setSelectState(boolean isSelected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4601, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, isSelected);
            return;
        }
        payStateIcon.setImageResource(isSelected ? R.drawable.icon_select_product_list :
                R.drawable.icon_un_select_product_list);
    }
}
