/*
 * A popup bubble that shows a text label and an arrow image next to an anchor point. show() styles
 * both views for the source type, picks an up or down arrow from direction, starts a show
 * animation, and then positions the arrow and the text by setting their margins relative to the
 * anchor. The static safeMargin and halfAnchorWidth are shared by all instances, while titleTvSize
 * and safeScreenWidth are set per instance by each constructor. Both child views are given
 * FrameLayout.LayoutParams, so the inflated layout must place them inside a FrameLayout. setText
 * clears the text margins, and hide only changes visibility.
 */
package com.tencent.videolite.android.component.player.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.business.framework.utils.SourcePlayerType;

import com.tencent.videolite.android.basicapi.view.TextMeasureUtils;
import shared.common.ui.utils.popup.control.PopupUtils;
import com.tencent.videolite.android.reportapi.FontScaleManager;

public class TvChannelTitlePopView extends RelativeLayout {
    /**
     * This is a size in dp. The constructors convert it to pixels in titleTvSize; setText passes
     * the same value 14.0f as a literal.
     */
    public static final float TITLE_SIZE = 14.0f;
    /**
     * Pixels for 6 dp, set once in the static block. It is the arrow's offset from the anchor and
     * the gap between the arrow and the text.
     */
    public static int halfAnchorWidth;
    /**
     * Pixels for 16 dp. It is subtracted whole or halved when the text's left margin is computed.
     */
    public static int safeMargin;
    /**
     * Pixels for 342 dp. The text is positioned within this fixed width, not within the measured
     * screen width.
     */
    public int safeScreenWidth;
    /**
     * Pixel text size, used only to measure the title's width in updateTitleViewLayout.
     */
    public int titleTvSize;
    public ImageView ivChannelDes;
    public TextView tvChannelDes;

    private void initView(Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8201, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this, context);
            return;
        }
        // getLayoutId is public and can be overridden, but any replacement layout must still
        // contain both ids looked up below.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        this.tvChannelDes = (TextView) findViewById(R.id.tv_tv_channel_des);
        this.ivChannelDes = (ImageView) findViewById(R.id.iv_tv_channel_des);
    }

    private void updateAnchorViewLayout(int locationX, int locationY, int direction) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8201, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, this, Integer.valueOf(locationX), Integer.valueOf(locationY), Integer.valueOf(direction));
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.ivChannelDes.getLayoutParams();
        // Above the anchor (direction 0), the arrow's top is locationY - halfAnchorWidth; for
        // example, 300 - 18 = 282 px at 3x density. Below, the top is locationY itself. In both
        // cases the left edge is shifted halfAnchorWidth left of locationX.
        layoutParams.topMargin = direction == 0 ? locationY - halfAnchorWidth : locationY;
        layoutParams.leftMargin = locationX - halfAnchorWidth;
        this.ivChannelDes.setLayoutParams(layoutParams);
    }

    // Places the title above (direction 0) or below the anchor, centered on it
    // where it fits and kept within the safe screen width otherwise.
    private void updateTitleViewLayout(int locationX, int locationY, int direction) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8201, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10, this, Integer.valueOf(locationX), Integer.valueOf(locationY), Integer.valueOf(direction));
            return;
        }
        // The width is measured from the text alone at titleTvSize pixels, so the text must
        // already be set when this runs.
        int textWidth = (int) TextMeasureUtils.getTextWidth((float) titleTvSize, this.tvChannelDes.getText().toString());
        int screenWidth = safeScreenWidth;
        int leftMargin = 0;
        // Text as wide as safeScreenWidth or wider skips all of this and falls to the block below,
        // which uses left margin 0.
        if (textWidth < screenWidth) {
            int halfTextWidth = textWidth / 2;
            // This is the centered case. At 3x density (screen 1026, safeMargin 48) with textWidth
            // 300 and locationX 500, half is 150, which fits both sides, so the margin is 500 -
            // 150 - 24 = 326. A negative result leaves 0.
            if (halfTextWidth <= locationX && halfTextWidth <= screenWidth - locationX) {
                int centeredMargin = (locationX - halfTextWidth) - (safeMargin / 2);
                if (centeredMargin >= 0) {
                    leftMargin = centeredMargin;
                }
            } else if (halfTextWidth < locationX) {
                // Example at 3x with text 300 and x 950: 1026 - 150 - 48 = 828, which overflows
                // (1128 > 1026), so it becomes 678 and the text ends at 978. With x 1000, 978 ≤
                // 1000, so the margin becomes 1000 - 300 + 18 = 718.
                int alignedMargin = (screenWidth - halfTextWidth) - safeMargin;
                if (textWidth + alignedMargin > screenWidth) {
                    alignedMargin = (screenWidth - textWidth) - safeMargin;
                }
                // If the right-aligned text would end at or before the anchor, it is moved so its
                // right end sits halfAnchorWidth past locationX.
                if (textWidth + alignedMargin <= locationX) {
                    alignedMargin = (locationX - textWidth) + halfAnchorWidth;
                }
                if (alignedMargin >= 0) {
                    leftMargin = alignedMargin;
                }
            }
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.tvChannelDes.getLayoutParams();
            layoutParams.leftMargin = leftMargin;
            // Above the anchor, the text's bottom sits halfAnchorWidth above locationY, using the
            // height from the last measure pass (0 if the view has not been measured yet). Below,
            // the text's top starts halfAnchorWidth below locationY.
            layoutParams.topMargin = direction == 0 ? (locationY - halfAnchorWidth) - this.tvChannelDes.getMeasuredHeight() : locationY + halfAnchorWidth;
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
            layoutParams.width = -2;
            this.tvChannelDes.setLayoutParams(layoutParams);
            return;
        }
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) this.tvChannelDes.getLayoutParams();
        layoutParams2.leftMargin = 0;
        layoutParams2.topMargin = direction == 0 ? (locationY - halfAnchorWidth) - this.tvChannelDes.getMeasuredHeight() : locationY + halfAnchorWidth;
        layoutParams2.width = -2;
        this.tvChannelDes.setLayoutParams(layoutParams2);
    }

    public int getLayoutId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8201, (short) 4);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 4, this)).intValue() : R.layout.item_tv_channel_data_pop;
    }

    public TextView getView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8201, (short) 7);
        return iPatchRedirector != null ? (TextView) iPatchRedirector.redirect((short) 7, this) : this.tvChannelDes;
    }

    public void hide() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8201, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, this);
        } else {
            // 8 is View.GONE. No animation runs, and the margins are left as they are.
            setVisibility(8);
        }
    }

    public void setText(String text) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8201, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this, text);
            return;
        }
        // Resetting the margins to 0 and the width to wrap-content drops any anchor placement from
        // an earlier show().
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.tvChannelDes.getLayoutParams();
        layoutParams.leftMargin = 0;
        layoutParams.topMargin = 0;
        layoutParams.width = -2;
        this.tvChannelDes.setLayoutParams(layoutParams);
        FontScaleManager.getInstance().applyTextSize(this.tvChannelDes, 14.0f);
        this.tvChannelDes.setText(text);
    }

    /**
     * Direction 0 opens the bubble above the anchor with a down arrow; any other value places it
     * below with an up arrow.
     */
    public void show(SourcePlayerType sourcePlayerType, String text, int locationX, int locationY, int direction) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8201, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, this, sourcePlayerType, text, Integer.valueOf(locationX), Integer.valueOf(locationY), Integer.valueOf(direction));
            return;
        }
        PopupUtils.beforeShow();
        // Only DLNA gets the dark bubble and white text, and every other type gets the
        // pressed-corner style. TvChannelAnimationView instead tests for NORMAL.
        if (sourcePlayerType == SourcePlayerType.DLNA) {
            this.tvChannelDes.setBackground(getResources().getDrawable(R.drawable.bg_seek_preview));
            this.tvChannelDes.setTextColor(getResources().getColor(R.color.white));
        } else {
            this.tvChannelDes.setBackground(getResources().getDrawable(R.drawable.tv_channel_press_corner));
            this.tvChannelDes.setTextColor(getResources().getColor(R.color.c1));
        }
        // 0 is View.VISIBLE.
        setVisibility(0);
        // Unlike setText, this keeps the old margins, but both update calls below overwrite the
        // left and top margins.
        this.tvChannelDes.setText(text);
        if (direction == 0) {
            if (sourcePlayerType == SourcePlayerType.DLNA) {
                this.ivChannelDes.setImageResource(R.drawable.icon_tv_channel_down_point_black);
            } else {
                this.ivChannelDes.setImageResource(R.drawable.icon_tv_channel_down_point);
            }
        } else if (sourcePlayerType == SourcePlayerType.DLNA) {
            this.ivChannelDes.setImageResource(R.drawable.icon_tv_channel_up_point_black);
        } else {
            this.ivChannelDes.setImageResource(R.drawable.icon_tv_channel_up_point);
        }
        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.completed_title_pop_show_anim));
        updateAnchorViewLayout(locationX, locationY, direction);
        // The text is set before this runs, so the width measured for positioning matches the
        // label that is shown.
        updateTitleViewLayout(locationX, locationY, direction);
    }

    public TvChannelTitlePopView(Context context) {
        super(context);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8201, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, context);
            return;
        }
        // Pixel sizes are computed per instance in each constructor, while the static block
        // computes the shared ones once per class load.
        titleTvSize = AppUIUtils.dip2px(TITLE_SIZE);
        safeScreenWidth = AppUIUtils.dip2px(342.0f);
        initView(context);
    }

    public TvChannelTitlePopView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8201, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, context, attributeSet);
            return;
        }
        titleTvSize = AppUIUtils.dip2px(TITLE_SIZE);
        safeScreenWidth = AppUIUtils.dip2px(342.0f);
        initView(context);
    }

    public TvChannelTitlePopView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8201, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, context, attributeSet, Integer.valueOf(defStyleAttr));
            return;
        }
        titleTvSize = AppUIUtils.dip2px(TITLE_SIZE);
        safeScreenWidth = AppUIUtils.dip2px(342.0f);
        initView(context);
    }

    static {
        // When this block is redirected, safeMargin and halfAnchorWidth stay 0, so every anchor
        // offset in the layout math becomes 0.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8201, (short) 12);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 12);
        } else {
            safeMargin = AppUIUtils.dip2px(16.0f);
            halfAnchorWidth = AppUIUtils.dip2px(6.0f);
        }
    }
}
