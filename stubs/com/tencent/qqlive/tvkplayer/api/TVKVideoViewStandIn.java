// Stand-in for the player SDK's video view (not served): a plain FrameLayout that holds the app's mid layout and view callbacks; it shows no video.
package com.tencent.qqlive.tvkplayer.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.concurrent.CopyOnWriteArrayList;

public class TVKVideoViewStandIn extends FrameLayout implements ITVKVideoViewBase {
    private final CopyOnWriteArrayList<IVideoViewCallBack> mCallBacks = new CopyOnWriteArrayList<>();
    private View mMidLayout;

    public TVKVideoViewStandIn(Context context) {
        super(context);
    }

    @Override
    public void addViewCallBack(IVideoViewCallBack callBack) {
        if (callBack != null && !mCallBacks.contains(callBack)) {
            mCallBacks.add(callBack);
        }
    }

    @Override
    public void removeViewCallBack(IVideoViewCallBack callBack) {
        mCallBacks.remove(callBack);
    }

    @Override
    public View getCurrentDisplayView() {
        return this;
    }

    @Override
    public ViewGroup getMidLayout() {
        return mMidLayout instanceof ViewGroup ? (ViewGroup) mMidLayout : null;
    }

    @Override
    public void setMidLayout(View view) {
        if (mMidLayout != null) {
            removeView(mMidLayout);
        }
        mMidLayout = view;
        if (view != null && view.getParent() == null) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
