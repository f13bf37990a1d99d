/*
 * Shows a TV channel's icon and name. Each constructor inflates view_tv_program_container into
 * this LinearLayout and caches the icon and name views. setChannelInfo then loads the icon with a
 * placeholder and circle crop and sets the name text. A channel missing either its image URL or
 * its name hides the whole view. setIconSizeDp and setTextSizeSp resize the cached children, so
 * they depend on init having run; when a redirector takes a constructor, init is skipped and both
 * child fields stay null.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.text.TextUtils;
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
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.TVChannelInfo;

import app.image.request.ImageRequestBuilder2;

/**
 * 电视台图标 + 文本容器
 */
public class TVProgramContainerView extends LinearLayout {

    /**
     * Radius in dp, converted to pixels with dip2px each time it is applied.
     */
    public static final int ICON_RADIUS_DP = 12;
    public LiteImageView tvChannelIcon;
    public TextView tvChannelName;

    public TVProgramContainerView(Context context) {
        super(context);
        IPatchRedirector redirector = (IPatchRedirector)PatchRedirectCenter.getRedirector(3520, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this, context);
            return;
        }
        // Every constructor ends in init unless a redirector takes the call.
        init(context);
    }

    public TVProgramContainerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = (IPatchRedirector)PatchRedirectCenter.getRedirector(3520, (short)2);
        if (redirector != null) {
            redirector.redirect((short)2, this, context, attrs);
            return;
        }
        init(context);
    }

    public TVProgramContainerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = (IPatchRedirector)PatchRedirectCenter.getRedirector(3520, (short)3);
        if (redirector != null) {
            redirector.redirect((short)3, new Object[] { this, context, attrs, Integer.valueOf(defStyleAttr) });
            return;
        }
        init(context);
    }

    private void init(Context context) {
        IPatchRedirector redirector = (IPatchRedirector)PatchRedirectCenter.getRedirector(3520, (short)4);
        if (redirector != null) {
            redirector.redirect((short)4, this, context);
            return;
        }
        // With attachToRoot true, the inflated children go directly under this view, which is why
        // findViewById below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_tv_program_container, this, true);
        tvChannelIcon = (LiteImageView)findViewById(R.id.tv_channel_icon);
        tvChannelName = (TextView)findViewById(R.id.tv_channel_name);
        // The rounded outline is set here once and set again on every setChannelInfo.
        UIHelper.setRoundRectOutline(tvChannelIcon, AppUIUtils.dip2px((float) ICON_RADIUS_DP));
    }

    public void setChannelInfo(TVChannelInfo tvChannelInfo) {
        IPatchRedirector redirector = (IPatchRedirector)PatchRedirectCenter.getRedirector(3520, (short)5);
        if (redirector != null) {
            redirector.redirect((short)5, this, tvChannelInfo);
            return;
        }
        // A null channel leaves the view as it was, visibility included.
        if (tvChannelInfo == null) {
            return;
        }
        // Both fields are required: e.g. a channel with a name but an empty imageUrl makes the
        // view GONE, and the icon and text from an earlier call stay in place but hidden.
        if (TextUtils.isEmpty(tvChannelInfo.imageUrl) || TextUtils.isEmpty(tvChannelInfo.channelName)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            UIHelper.setRoundRectOutline(tvChannelIcon, AppUIUtils.dip2px((float) ICON_RADIUS_DP));
            // FIT_XY is used for the loaded image, the placeholder and the error drawable alike,
            // setCircleCrop clips the result to a circle, and execute starts the request.
            ImageRequestBuilder2.create().loadStringWithScale(tvChannelIcon, tvChannelInfo.imageUrl, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                    .setError(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                    .setCircleCrop()
                    .execute();
            tvChannelName.setText(tvChannelInfo.channelName);
        }
    }

    public void setIconSizeDp(int sizeDp) {
        IPatchRedirector redirector = (IPatchRedirector)PatchRedirectCenter.getRedirector(3520, (short)6);
        if (redirector != null) {
            redirector.redirect((short)6, this, sizeDp);
            return;
        }
        // The dp value is scaled to pixels by the display density; if the icon has no layout
        // params yet, its size is left unchanged.
        int size = AppUIUtils.dip2px(sizeDp);
        ViewGroup.LayoutParams layoutParams = tvChannelIcon.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = size;
            layoutParams.height = size;
            tvChannelIcon.setLayoutParams(layoutParams);
        }
    }

    public void setTextSizeSp(int sizeSp) {
        IPatchRedirector redirector = (IPatchRedirector)PatchRedirectCenter.getRedirector(3520, (short)7);
        if (redirector != null) {
            redirector.redirect((short)7, this, sizeSp);
            return;
        }
        // TextView.setTextSize(float) reads the value as sp, so sizeSp is passed through without
        // conversion.
        tvChannelName.setTextSize(sizeSp);
    }
}
