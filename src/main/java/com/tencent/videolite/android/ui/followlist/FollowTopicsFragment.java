/*
 * Specialises FollowAccountsFragment for followed topics. It reports list type 2 and page id
 * page_followlist_forum, wraps each FollowingRelateInfo in a FollowTopicListModel, and adds a
 * FollowTopicsItemDecoration after the inherited refresh setup has run. The follow-listener hooks
 * override the inherited ones with bodies that do nothing beyond the redirector check. Each method
 * and the static initializer first ask PatchRedirectCenter for a redirector and delegate to it
 * when one is returned.
 */
package com.tencent.videolite.android.ui.followlist;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.FollowTopicListModel;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.FollowingRelateInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FollowTopicsFragment extends FollowAccountsFragment {

    /**
     * Equals the literal 2 that getListType returns; changing one without the other makes them
     * disagree.
     */
    public static final int LIST_TYPE_TOPIC = 2;
    @NotNull
    public static final Companion Companion;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16815, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9);
            // the patch takes over class initialization, the companion stays unset
            Companion = null;
        } else {
            Companion = new Companion(null);
        }
    }

    public void _$_clearFindViewByIdCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16815, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
        }
    }

    @Override
    public int getListType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16815, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return 2;
    }

    @Override
    @NotNull
    public String getPageId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16815, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7, this);
        }
        return "page_followlist_forum";
    }

    /**
     * Performs no registration of its own; only a returned redirector supplies any behaviour here.
     */
    @Override
    public void registerFollowListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16815, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
        }
    }

    /**
     * super.initRefreshManager() runs first so the base setup is complete before the decoration is
     * added to swipe_target; calling this method twice would add the decoration twice.
     */
    @Override
    public void initRefreshManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16815, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        super.initRefreshManager();
        swipe_target.addItemDecoration(new FollowTopicsItemDecoration());
    }

    @Override
    public void unregisterFollowListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16815, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
        }
    }

    /**
     * No setup of its own beyond the redirector check; all other state comes from
     * FollowAccountsFragment.
     */
    public FollowTopicsFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16815, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Returns a new FollowTopicListModel on each call and passes the possibly null info to it
     * unchanged.
     */
    @Override
    @NotNull
    public SimpleModel<?> createSimpleModel(@Nullable FollowingRelateInfo followingRelateInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16815, (short) 4);
        if (redirector != null) {
            return (SimpleModel<?>) redirector.redirect((short) 4, this, followingRelateInfo);
        }
        return new FollowTopicListModel(followingRelateInfo);
    }

    /**
     * Type of the static Companion field, which the static initializer creates once through the
     * marker constructor.
     */
    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16809, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        /**
         * The marker is only forwarded to the redirector; otherwise construction matches the
         * no-argument constructor it chains to.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16809, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }
}
