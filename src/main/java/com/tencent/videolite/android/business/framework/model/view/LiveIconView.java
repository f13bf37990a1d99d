/*
 * Small live badge made of a box that holds an icon and a text label, configured from XML
 * attributes or by calling setData. The three constructors chain down to the three-argument one,
 * which calls init. init inflates the layout, reads the attributes with their defaults and passes
 * them to setData. setData applies visibility, text, color, icon and background, and installs the
 * click handler. Clicks on the box are debounced and forwarded to the listener given to
 * setOnLiveClickListener, if there is one. setLiveIconParams and updateLayout resize the box after
 * it has been created.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import app.ui.util.DebounceClickListener;

/**
 * 直播小icon
 */

public class LiveIconView extends LinearLayout {

    public static final String TAG = "LiveIconView";
    /**
     * Kept so that setLiveIconParams can convert dp to px.
     */
    public Context context;
    /**
     * These attribute fields keep the values read from XML in init; setData works from its
     * parameters and never writes them back.
     */
    public boolean isIconVisible;//是否显示icon
    public boolean isTextVisible;//是否显示文字
    public boolean isIconGif;//是否显示动态icon
    public String textContent;
    public int textColor;
    public int iconId;
    public int backgroundId;
    public LinearLayout llMatchLiveButtonBox;
    public LiteImageView livMatchLiveIcon;
    public TextView tvMatchLiveText;
    /**
     * Null until setOnLiveClickListener is called; until then a click is only reported to the
     * event collector.
     */
    public OnLiveClickListener onLiveClickListener;

    /**
     * Chains to the two-argument constructor, which chains to the three-argument one; the
     * redirectors in these two constructors run after the whole chain has finished.
     */
    public LiveIconView(Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3567, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public LiveIconView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3567, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public LiveIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3567, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        // init, and with it the inflation and all view lookups, runs only when no redirector was
        // returned.
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3567, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context, attrs);
            return;
        }
        this.context = context;
        // Inflates into this view so that the box, icon and text can be found by id right after.
        LayoutInflater.from(context).inflate(R.layout.live_icon_view, this);
        llMatchLiveButtonBox = findViewById(R.id.match_live_btn_box_ll);
        livMatchLiveIcon = findViewById(R.id.match_live_icon_liv);
        tvMatchLiveText = findViewById(R.id.match_live_text_tv);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LiveIconView);

        // Defaults when an attribute is absent: the icon, text, animated icon and background are
        // all shown, the text color is #d7000f, the icon is ic_live32 and the background is
        // bg_grey_radius_4dip.
        isIconVisible = a.getBoolean(R.styleable.LiveIconView_live_icon_visibility, true);
        isTextVisible = a.getBoolean(R.styleable.LiveIconView_live_text_visibility, true);
        // A missing or empty live_icon_text falls back to the label "直播".
        textContent = TextUtils.isEmpty(a.getString(R.styleable.LiveIconView_live_icon_text)) ? "直播" : a.getString(R.styleable.LiveIconView_live_icon_text);
        textColor = a.getColor(R.styleable.LiveIconView_live_text_color, Color.parseColor("#d7000f"));
        iconId = a.getResourceId(R.styleable.LiveIconView_live_icon_src, R.drawable.ic_live32);
        backgroundId = a.getResourceId(R.styleable.LiveIconView_android_background, R.drawable.bg_grey_radius_4dip);
        isIconGif = a.getBoolean(R.styleable.LiveIconView_is_icon_gif, true);
        boolean isBgVisibility = a.getBoolean(R.styleable.LiveIconView_live_background_visibility, true);
        // Recycled right after the last read and before setData, because a TypedArray must not be
        // used once it is recycled.
        a.recycle();

        setData(isIconVisible, isTextVisible, textContent, textColor, iconId, backgroundId,isIconGif, isBgVisibility);
    }

    public void setData(boolean isIconVisible, boolean isTextVisible, String textContent, int textColor, int iconId,
                        int backgroundId, boolean isIconGif, boolean isBgVisibility) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3567, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, Boolean.valueOf(isIconVisible), Boolean.valueOf(isTextVisible),
                    textContent, Integer.valueOf(textColor), Integer.valueOf(iconId), Integer.valueOf(backgroundId),
                    Boolean.valueOf(isIconGif), Boolean.valueOf(isBgVisibility));
            return;
        }
        UIHelper.setViewVisibility(livMatchLiveIcon, isIconVisible ? VISIBLE : GONE);
        // The text shows only when isTextVisible is true and textContent is non-empty; for
        // example, (true, "") and (false, "直播") both hide it.
        if (isTextVisible) {
            if (!TextUtils.isEmpty(textContent)) {
                UIHelper.setViewVisibility(tvMatchLiveText, VISIBLE);
                tvMatchLiveText.setText(textContent);
            } else {
                UIHelper.setViewVisibility(tvMatchLiveText, GONE);
            }
        } else {
            UIHelper.setViewVisibility(tvMatchLiveText, GONE);
        }
        // The color is applied even when the text is hidden.
        tvMatchLiveText.setTextColor(textColor);

        // The animated path gives Fresco a "res"-scheme URI built from the resource id and plays
        // it automatically; the static path sets the drawable directly. The icon's visibility does
        // not affect which path runs.
        if (isIconGif){

            Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(iconId)).build();
            AbstractDraweeController mAnimatedDrawableController = Fresco.newDraweeControllerBuilder().setUri(uri)
                    .setAutoPlayAnimations(true)
                    .build();

            livMatchLiveIcon.setController((mAnimatedDrawableController));
        } else {
            livMatchLiveIcon.setImageResource(iconId);
        }
        if (isBgVisibility) {
            llMatchLiveButtonBox.setBackgroundResource(backgroundId);
        } else {
            // Clears the box's background completely, instead of swapping in another resource.
            llMatchLiveButtonBox.setBackground(null);
        }

        // Each setData call installs a new debounced listener that replaces the previous one.
        llMatchLiveButtonBox.setOnClickListener(new DebounceClickListener(new OnClickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3565, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, LiveIconView.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3565, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // Without a listener the click is still passed to the event collector below.
                if (onLiveClickListener != null) {
                    onLiveClickListener.onLiveClick(v);
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        }));
    }

    public void setLiveIconParams(int width, int height) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3567, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, Integer.valueOf(width), Integer.valueOf(height)});
            return;
        }
        // Replaces the box's layout params with new LinearLayout params sized from dp via
        // UIHelper.dpToPx, so margins or gravity set on the old params are not carried over.
        llMatchLiveButtonBox.setLayoutParams(new LinearLayout.LayoutParams(UIHelper.dpToPx(context, width), UIHelper.dpToPx(context, height)));
    }

    public void setOnLiveClickListener(OnLiveClickListener onLiveClickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3567, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, onLiveClickListener);
            return;
        }
        this.onLiveClickListener = onLiveClickListener;
    }

    /**
     * Callback for taps on the badge box, receiving the box view that was clicked.
     */
    public interface OnLiveClickListener {
        void onLiveClick(View view);
    }

    public void updateLayout(int dpWidth, int dpHeight) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3567, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, new Object[]{this, Integer.valueOf(dpWidth), Integer.valueOf(dpHeight)});
            return;
        }
        // Unlike setLiveIconParams, this method does no dp conversion itself; the values go
        // straight to UIHelper.setLayoutSize.
        UIHelper.setLayoutSize(llMatchLiveButtonBox, dpWidth, dpHeight);
    }
}
