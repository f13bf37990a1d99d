/*
 * A frame that inflates a layout holding a title text view and a corner image, exposes both as
 * public fields, and offers setters for the title's text, color and background along with sizing
 * helpers. Each constructor calls its own super and then init, so the layout is inflated once per
 * instance. setTitle makes both the frame and the title visible, while hide sets the frame, title
 * and corner to GONE. Nothing in this class makes the corner visible again. CORNER_HEIGHT is
 * computed once per class load and gives the corner's height in resizeCorner. Every method first
 * checks for a redirector, which takes the call if one is found.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

import app.config.flags.AppContextHolder;

public class PayMarkButton extends FrameLayout {

    /**
     * Set by init; every method below that touches the title or the corner relies on init having
     * run in the constructor.
     */
    public TextView pay_btn_title;
    public LiteImageView pay_btn_corner;
    /**
     * Height in pixels shared by all instances, fixed when the class loads.
     */
    public static final int CORNER_HEIGHT;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7392, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15);
            // when patched, the height keeps its default value
            CORNER_HEIGHT = 0;
        } else {
            // Uses the application context rather than any view's context, so the value is the
            // same for every instance and is computed once.
            CORNER_HEIGHT = UIHelper.dpToPx(AppContextHolder.getAppContext(), 16.0f);
        }
    }

    public PayMarkButton(@NonNull Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7392, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        } else {
            init(context);
        }
    }

    public PayMarkButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7392, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        } else {
            init(context);
        }
    }

    public PayMarkButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7392, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        } else {
            init(context);
        }
    }

    private void init(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7392, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
        } else {
            // Inflating with this as root attaches the layout to this frame and returns this
            // frame, so the lookups search the inflated children.
            View view = LayoutInflater.from(context).inflate(R.layout.player_module_player_pay_mark_button, this);
            pay_btn_title = view.findViewById(R.id.pay_btn_title);
            pay_btn_corner = view.findViewById(R.id.pay_btn_corner);
        }
    }

    private void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7392, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
        } else {
            // The check skips a redundant setVisibility call when the frame is already visible.
            if (getVisibility() != VISIBLE)
                setVisibility(VISIBLE);
        }
    }

    /**
     * The argument is a color resource id resolved through getResources().getColor, not a packed
     * ARGB value; an id with no matching resource makes getColor throw
     * Resources.NotFoundException.
     */
    public void setColor(int color) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7392, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, color);
        } else {
            pay_btn_title.setTextColor(getResources().getColor(color));
        }
    }

    public void setTitle(String title) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7392, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, title);
        } else {
            // A null title returns before anything changes, so a frame hidden earlier stays
            // hidden; an empty string still shows the frame.
            if (title == null)
                return;
            show();
            // The title needs its own visibility call because hide sets the title to GONE as well
            // as the frame.
            pay_btn_title.setVisibility(VISIBLE);
            pay_btn_title.setText(title);
        }
    }

    /**
     * The argument is a drawable resource id used as the title's background.
     */
    public void setTitleBg(int playerModulePayMarkBtnBg1) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7392, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, playerModulePayMarkBtnBg1);
        } else {
            pay_btn_title.setBackgroundResource(playerModulePayMarkBtnBg1);
        }
    }

    public void setAlphaTitleBg(int bgResId, int alpha) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7392, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, new Object[]{this, Integer.valueOf(bgResId), Integer.valueOf(alpha)});
        } else {
            Drawable d = getResources().getDrawable(bgResId);
            // Drawable alpha ranges from 0, fully transparent, to 255, opaque; 128 gives about
            // half opacity.
            d.setAlpha(alpha);
            pay_btn_title.setBackground(d);
        }
    }

    public void setCorner(String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7392, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, url);
        } else {

        }
    }

    /**
     * Returns the title's size from its last measure pass, which is 0 before the view has been
     * measured.
     */
    public int getTextMeasureHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7392, (short) 11);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 11, this);
        } else {
            return pay_btn_title.getMeasuredHeight();
        }
    }

    /**
     * Sizes only the title view, not this frame.
     */
    public void resize(int titleWidth, int height) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7392, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, new Object[]{this, Integer.valueOf(titleWidth), Integer.valueOf(height)});
        } else {
            UIHelper.setLayoutSize(pay_btn_title, titleWidth, height);
        }
    }

    public void resizeCorner(float ratio) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7392, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, new Object[]{this, Float.valueOf(ratio)});
        } else {
            // Width is CORNER_HEIGHT times ratio, truncated toward zero: with a height of 48 px
            // and a ratio of 1.3, 62.4 becomes 62 px wide by 48 px high.
            UIHelper.setLayoutSize(pay_btn_corner, (int) (CORNER_HEIGHT * ratio), CORNER_HEIGHT);
        }
    }

    public void hide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7392, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
        } else {
            // The children are hidden as well as the frame, so setTitle must restore the title's
            // visibility on its own.
            setVisibility(GONE);
            pay_btn_title.setVisibility(GONE);
            pay_btn_corner.setVisibility(GONE);
        }
    }

}
