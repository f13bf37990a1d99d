/*
 * Inflates a title layout into this FrameLayout, with the layout chosen by the overridable
 * getLayoutId. The one- and two-argument constructors chain into the three-argument one, which
 * calls initView. initView inflates whatever resource getLayoutId returns. Each method except
 * getLayoutId first asks PatchRedirectCenter for a redirector for its slot and delegates to it
 * when one exists.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PortraitSWPlayerTitleView extends FrameLayout {

    /**
     * The resource id comes from getLayoutId, so a subclass can swap the whole layout without
     * changing this method.
     */
    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7406, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) context);
        } else {
            LayoutInflater.from(context).inflate(getLayoutId(), this);
        }
    }

    public PortraitSWPlayerTitleView(Context context) {
        // Inflation through the chained constructor is already done when this constructor's own
        // redirector is checked.
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7406, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) context);
        }
    }

    public PortraitSWPlayerTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7406, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public PortraitSWPlayerTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only this constructor calls initView, so each instance inflates once regardless of entry
        // point.
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7406, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        } else {
            initView(context);
        }
    }

    /**
     * Runs during construction, before a subclass's own fields are initialized, so an override
     * must not depend on instance state set in the subclass.
     */
    protected int getLayoutId() {
        return R.layout.player_module_player_portrait_sw_title_view;
    }
}
