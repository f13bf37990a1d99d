package com.tencent.videolite.android.ui.topic.view.adpter;

import androidx.fragment.app.Fragment;

import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Pager adapter of the topic page tabs, built on the host fragment's child fragment manager.
 */
public final class TopicPageStickyAdapter extends SimplePagerAdapter {

    public TopicPageStickyAdapter(@NotNull Fragment fragment, @NotNull List<Class<? extends Fragment>> fragments) {
        super(fragment, fragments);
    }

    /**
     * Drops the cached page fragments, so none of them is handed out again once the tabs change.
     */
    public final void release() {
        for (int i = 0; i < this.mTabs.size(); i++) {
            this.mTabs.set(i, null);
        }
    }
}
