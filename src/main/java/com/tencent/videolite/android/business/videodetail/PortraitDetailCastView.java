/*
 * Custom FrameLayout that fills itself with the portrait cast layout. Each of the three
 * constructors first asks PatchRedirectCenter for a redirector under class id 5139 and its own
 * method index. When a redirector exists, the call and its arguments go to it and inflateView is
 * skipped. Otherwise inflateView attaches the layout to this view.
 */
package com.tencent.videolite.android.business.videodetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PortraitDetailCastView extends FrameLayout {
    public PortraitDetailCastView(@NonNull Context context) {
        super(context);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5139, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, context);
        } else {
            inflateView(context);
        }
    }

    /**
     * Inflates with this view as the parent, so the layout's views become children of the frame.
     * Under index 4 a redirector takes the call instead and nothing is inflated here.
     */
    private void inflateView(Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5139, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, context);
        } else {
            LayoutInflater.from(context).inflate(R.layout.player_module_player_portrait_cast_view, this);
        }
    }

    public PortraitDetailCastView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5139, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, context, attrs);
        } else {
            inflateView(context);
        }
    }

    /**
     * This redirect form packs the receiver, context, attrs and the boxed style into one Object
     * array.
     */
    public PortraitDetailCastView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5139, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        } else {
            inflateView(context);
        }
    }
}
