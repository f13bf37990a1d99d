/*
 * Portrait variant of the completed-title pop-up that changes only the layout resource. The parent
 * constructors call initViews, which calls the overridable getLayoutId. So this override takes
 * effect during super(...), and the portrait layout is inflated before any constructor body here
 * runs.
 */
package com.tencent.videolite.android.business.videodetail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PortraitVideoCompletedTitlePopView extends VideoCompletedTitlePopView {
    /**
     * A redirector under class id 5140, index 4, supplies an Integer that is unboxed and returned
     * in place of the portrait layout id.
     */
    @Override
    public int getLayoutId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5140, (short) 4);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 4, (Object) this)).intValue();
        }
        return R.layout.item_portrait_video_completed_title_pop;
    }

    /**
     * The redirector check runs only after the parent has already inflated and bound the views. A
     * redirector here therefore adds work after construction rather than replacing it.
     */
    public PortraitVideoCompletedTitlePopView(Context context) {
        super(context);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5140, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, context);
        }
    }

    public PortraitVideoCompletedTitlePopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5140, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, context, attrs);
        }
    }

    public PortraitVideoCompletedTitlePopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5140, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }
}
