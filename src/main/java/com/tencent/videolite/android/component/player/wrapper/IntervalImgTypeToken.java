package com.tencent.videolite.android.component.player.wrapper;

import com.google.gson.reflect.TypeToken;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.mgr.IntervalImgPreviewBean;

import java.util.List;

/**
 * Subclassing with a fixed type argument keeps List<IntervalImgPreviewBean> available to Gson at
 * runtime despite erasure.
 */
public class IntervalImgTypeToken extends TypeToken<List<IntervalImgPreviewBean>> {
    public final IntervalImgPreviewCallback owner;

    public IntervalImgTypeToken(IntervalImgPreviewCallback owner) {
        super();
        this.owner = owner;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8170, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.owner);
        }
    }
}
