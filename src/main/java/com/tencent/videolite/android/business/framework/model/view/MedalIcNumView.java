/*
 * Compound view that shows a medal icon with a number beside it. The constructors inflate
 * item_ic_num_view into this FrameLayout and keep its image and text views. setData then loads the
 * icon from a URL, sets the number text and colours it.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

import app.image.request.ImageRequestBuilder2;

public class MedalIcNumView extends FrameLayout {
    public LiteImageView medalIv;
    public TextView medalNumTv;

    public MedalIcNumView(@NonNull Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3598, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            // When redirected, initView is skipped and both views stay null, so setData turns into
            // a no-op through its null check.
            return;
        }
        initView();
    }

    public MedalIcNumView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3598, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        initView();
    }

    public MedalIcNumView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3598, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView();
    }

    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3598, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // A non-null root makes inflate attach the layout's views under this FrameLayout, where
        // findViewById then finds them.
        LayoutInflater.from(getContext()).inflate(R.layout.item_ic_num_view, this);
        this.medalIv = (LiteImageView) findViewById(R.id.medal_iv);
        this.medalNumTv = (TextView) findViewById(R.id.medal_num_tv);
    }

    public void setData(String icUrl, String medalNum, String medalNameColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3598, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, icUrl, medalNum, medalNameColor);
            return;
        }
        if (this.medalIv != null && this.medalNumTv != null) {
            // The icon is requested with MATRIX scaling, while the color_747884 placeholder and
            // error fill use FIT_XY so the solid colour covers the whole view.
            ImageRequestBuilder2.create().loadStringWithScale(this.medalIv, icUrl, ImageView.ScaleType.MATRIX).setError(R.color.color_747884, ImageView.ScaleType.FIT_XY).setPlaceholder(R.color.color_747884, ImageView.ScaleType.FIT_XY).execute();
            this.medalNumTv.setText(medalNum);
            // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a named colour and
            // throws IllegalArgumentException on anything else, so medalNameColor must be a valid
            // colour string. The icon and text are already set by the time this runs.
            UIHelper.setTextColorInt(this.medalNumTv, Color.parseColor(medalNameColor));
        }
    }
}
