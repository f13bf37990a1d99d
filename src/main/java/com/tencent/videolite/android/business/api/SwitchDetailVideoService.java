package com.tencent.videolite.android.business.api;

import com.tencent.videolite.android.datamodel.model.VideoBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners that follow the video the detail page switches to (e.g. a picker sheet opened over
 * the page).
 */
public class SwitchDetailVideoService {

    public interface Callback {
        void onSwitch(VideoBean videoBean);
    }

    private final List<Callback> mCallbacks = new CopyOnWriteArrayList<>();

    public void addCallback(Callback callback) {
        mCallbacks.add(callback);
    }

    public void removeCallback(Callback callback) {
        mCallbacks.remove(callback);
    }
}
