/*
 * Shows an empty-state panel built from the community_empty_view layout: an icon, two text lines
 * and an optional button. A tap on the center area asks the registered RefreshListener to reload.
 * bindViews looks up the child views and wires the center click. The setters then change the icon,
 * texts, button and colors, and setText also resizes the icon through applyIconSize. Each method
 * first asks PatchRedirectCenter for a redirector under id 10033 and its own short number; outside
 * the constructors, a registered redirector takes the call and the local body is skipped.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.R;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

import app.image.request.ImageRequestBuilder2;
import refresh.ui.api.ErrorButtonView;
import refresh.ui.api.ClickListener;
import refresh.ui.api.RefreshListener;
import app.gesture.TextViewHelper;
import refresh.ui.impl.PlaceholderDrawable;

public class CommunityEmptyView extends CommonEmptyView implements ErrorButtonView {
    /**
     * Icon edge lengths in dp, turned into pixels by AppUIUtils.dip2px in applyIconSize. An
     * iconSize of 1 picks the 56 dp size and any other value picks 212 dp.
     */
    public static final float LARGE_ICON_SIZE_DP = 212.0F;
    public static final float SMALL_ICON_SIZE_DP = 56.0F;
    public LiteImageView icon;
    public TextView firstText;
    public TextView secondText;
    public Button button;
    /**
     * Assigned by setOnRefreshListener and read on each tap of the center layout; while it is
     * null, a tap only reports the click to EventCollector.
     */
    public RefreshListener onRefreshListener;
    /**
     * Icon edge length in pixels, applied as-is without dp conversion. The default 0 means the
     * size comes from the iconSize passed to setText.
     */
    public int customEmptySize;

    public CommunityEmptyView(@NonNull Context context) {
        super(context);
        // The redirector only receives the call here; with none registered, nothing beyond the
        // superclass constructor runs.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10033, (short) 1);
        if(redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public CommunityEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10033, (short) 2);
        if(redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public CommunityEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10033, (short) 3);
        if(redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    /**
     * Takes effect on the next setText, which calls applyIconSize; an icon already laid out is not
     * resized by this call.
     */
    public void setCustomEmptySize(int customEmptySize) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10033, (short) 9);
        if(redirector != null) {
            redirector.redirect((short) 9, this, customEmptySize);
            return;
        }

        this.customEmptySize = customEmptySize;
    }

    @Override
    public int getLayoutId() {
        // A registered redirector supplies the layout id in place of community_empty_view.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10033, (short) 4);
        if(redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }

        return R.layout.community_empty_view;
    }

    @Override
    public void bindViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10033, (short) 5);
        if(redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }

        // setText, setIcon, setButtonText, setOnClickListener, setButtonTextColor,
        // setButtonBackground and setTextBlackStyle use these fields without null checks, so they
        // depend on bindViews having run first.
        this.icon = (LiteImageView)this.findViewById(R.id.image);
        this.firstText = (TextView)this.findViewById(R.id.first_text);
        this.secondText = (TextView)this.findViewById(R.id.second_text);
        this.button = (Button)this.findViewById(R.id.button);
        // centerLayout is an inherited field assigned here. Only this view is null-checked, so a
        // layout without center_layout simply gets no refresh click.
        this.centerLayout = (LinearLayout)this.findViewById(R.id.center_layout);
        if(this.centerLayout != null) {
            this.centerLayout.setOnClickListener(new OnClickListener(){
                {
                    // The anonymous listener's initializer also offers itself to a redirector,
                    // under id 10031 rather than this class's id.
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(10031, (short) 1);
                    if(initRedirector != null) {
                        initRedirector.redirect((short) 1, this, CommunityEmptyView.this);
                    }
                }

                @Override
                public void onClick(View v) {
                    IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(10031, (short) 2);
                    if(clickRedirector != null) {
                        clickRedirector.redirect((short) 2, this, v);
                        return;
                    }

                    // Refresh is requested before the click is reported to EventCollector; with no
                    // listener set, only the report happens.
                    if(CommunityEmptyView.this.onRefreshListener != null) {
                        CommunityEmptyView.this.onRefreshListener.onRefresh(1003);
                    }

                    EventCollector.getInstance().onViewClicked(v);
                }
            });
        }

        TextViewHelper.setBoldWeight(this.firstText, 600);
    }

    @Override
    public void setIcon(Drawable drawable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10033, (short) 7);
        if(redirector != null) {
            redirector.redirect((short) 7, this, drawable);
            return;
        }

        // A null drawable leaves the current icon unchanged.
        if(drawable != null) {
            if(drawable instanceof PlaceholderDrawable) {
                PlaceholderDrawable placeholderDrawable = (PlaceholderDrawable)drawable;
                // A PlaceholderDrawable is not drawn itself; its image URL is loaded into icon
                // through ImageRequestBuilder2, with disk caching disabled for that request.
                ImageRequestBuilder2.create().loadString(this.icon, placeholderDrawable.getImageUrl()).setDisableDiskCache(true).execute();
            } else {
                this.icon.setImageDrawable(drawable);
            }
        }

    }

    @Override
    public void setOnRefreshListener(RefreshListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10033, (short) 6);
        if(redirector != null) {
            redirector.redirect((short) 6, this, listener);
            return;
        }

        this.onRefreshListener = listener;
    }

    @Override
    public void setText(String text1, String text2, int iconSize) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10033, (short) 8);
        if(redirector != null) {
            redirector.redirect((short) 8, new Object[]{this, text1, text2, Integer.valueOf(iconSize)});
            return;
        }

        // The icon size is applied first, so setText is the call through which a new
        // customEmptySize reaches the icon.
        this.applyIconSize(iconSize);
        // Empty or null text hides its line with GONE (8) so it takes no space; non-empty text is
        // set and shown with VISIBLE (0).
        if(TextUtils.isEmpty(text1)) {
            this.firstText.setVisibility(8);
        } else {
            this.firstText.setText(text1);
            this.firstText.setVisibility(0);
        }

        if(TextUtils.isEmpty(text2)) {
            this.secondText.setVisibility(8);
        } else {
            this.secondText.setVisibility(0);
            this.secondText.setText(text2);
        }

        // The button shows only when it already holds text and iconSize is 1. For example,
        // setButtonText("Retry") followed by setText(a, b, 2) leaves it hidden. setButtonText
        // hides the button on empty text but keeps the old label, so a later setText with iconSize
        // 1 shows that earlier label again.
        if(!this.button.getText().toString().isEmpty() && iconSize == 1) {
            this.button.setVisibility(0);
        } else {
            this.button.setVisibility(8);
        }

    }

    // A custom size, when set, takes precedence over the size picked from the icon type.
    private void applyIconSize(int iconSize) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10033, (short) 10);
        if(redirector != null) {
            redirector.redirect((short) 10, this, iconSize);
            return;
        }

        // Worked case: customEmptySize 300 gives a 300 by 300 pixel icon whatever iconSize is.
        // With 0 and iconSize 1 the icon is dip2px(56) square; with 0 and any other iconSize it is
        // dip2px(212) square.
        if(this.customEmptySize != 0) {
            UIHelper.setLayoutSize(this.icon, this.customEmptySize, this.customEmptySize);
        } else if(iconSize == 1) {
            UIHelper.setLayoutSize(this.icon, AppUIUtils.dip2px(SMALL_ICON_SIZE_DP), AppUIUtils.dip2px(SMALL_ICON_SIZE_DP));
        } else {
            UIHelper.setLayoutSize(this.icon, AppUIUtils.dip2px(LARGE_ICON_SIZE_DP), AppUIUtils.dip2px(LARGE_ICON_SIZE_DP));
        }

    }

    @Override
    public void setButtonText(String text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10033, (short) 12);
        if(redirector != null) {
            redirector.redirect((short) 12, this, text);
            return;
        }

        // Visibility set here can be overridden by the next setText, which applies its own rule
        // for the button.
        if(!TextUtils.isEmpty(text)) {
            this.button.setText(text);
            this.button.setVisibility(View.VISIBLE);
        } else {
            this.button.setVisibility(View.GONE);
        }

    }

    /**
     * The button is null-checked here, so a call before bindViews does nothing.
     */
    public void setButtonVisibility(int visibility) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10033, (short) 13);
        if(redirector != null) {
            redirector.redirect((short) 13, this, visibility);
            return;
        }

        if(this.button != null) {
            this.button.setVisibility(visibility);
        }

    }

    @Override
    public void setOnClickListener(final ClickListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10033, (short) 11);
        if(redirector != null) {
            redirector.redirect((short) 11, this, listener);
            return;
        }

        this.button.setOnClickListener(new OnClickListener(){
            {
                // The listener's initializer offers itself, the outer view and the captured
                // listener to a redirector under id 10032.
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(10032, (short) 1);
                if(initRedirector != null) {
                    initRedirector.redirect((short) 1, this, CommunityEmptyView.this, listener);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(10032, (short) 2);
                if(clickRedirector != null) {
                    clickRedirector.redirect((short) 2, this, v);
                    return;
                }

                // A null listener still lets the click be reported to EventCollector.
                if(listener != null) {
                    listener.onClick();
                }

                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    public void setFirstTextVisibility(int visibility) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10033, (short) 15);
        if(redirector != null) {
            redirector.redirect((short) 15, this, visibility);
            return;
        }

        // Null-checked like setButtonVisibility, so a call before bindViews is ignored.
        if(this.firstText != null) {
            this.firstText.setVisibility(visibility);
        }

    }

    public void setButtonTextColor(int color) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10033, (short) 16);
        if(redirector != null) {
            redirector.redirect((short) 16, this, color);
            return;
        }

        this.button.setTextColor(color);
    }

    public void setButtonBackground(Drawable drawable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10033, (short) 17);
        if(redirector != null) {
            redirector.redirect((short) 17, this, drawable);
            return;
        }

        // A null drawable keeps the current background.
        if(drawable != null) {
            this.button.setBackground(drawable);
        }

    }

    @Override
    public void setTextBlackStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10033, (short) 14);
        if(redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }

        // Only the two text colors change; the button keeps its own colors.
        this.firstText.setTextColor(this.getResources().getColor(R.color.color_BCC4D1));
        this.secondText.setTextColor(this.getResources().getColor(R.color.color_99BCC4D1));
    }
}
