/*
 * Base floating panel for publishing a live comment. It sets the bottom-in, top-out animations and
 * holds the target id and publish listener that subclasses read when they build and send a
 * comment.
 */
package app.live.comment.ui2;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.videolive.view.BaseFloatView;
import com.tencent.videolite.android.datamodel.cctvjce.LiveComment;

public class LiveCommentFloatView extends BaseFloatView {
    protected String targetId;

    protected OnPublishListener publishListener;

    public LiveCommentFloatView(Activity context, ViewGroup container) {
        super(context, container);
        setEnterAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in_from_bottom));
        setExitAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out_from_top));
    }

    public void detachListener() {
        // The listener is cleared before the dismiss, so a subclass that checks for null, as the
        // publish button does, sends nothing to the old listener after this call.
        publishListener = null;
        dismiss();
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setPublishListener(OnPublishListener listener) {
        this.publishListener = listener;
    }

    public static interface OnPublishListener {
        void publishLiveComment(boolean anonymous, LiveComment comment);
    }
}
