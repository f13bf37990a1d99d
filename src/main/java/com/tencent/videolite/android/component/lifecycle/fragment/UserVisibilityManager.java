/*
 * Works out whether a fragment in a pager is really seen, using its own user-visible hint, its
 * parent's hint and whether it is resumed, and reports changes through
 * Callback.onVisibleToUserChanged. A child shown while its parent is hidden is marked waiting and
 * its hint is forced to false. When the parent becomes visible, it re-shows its waiting children;
 * when it hides, it marks its visible children waiting and hides them. The owning fragment must
 * forward onActivityCreated, onResume, onPause and setUserVisibleHint here, and child fragments
 * take part only if they implement Callback.
 */
package com.tencent.videolite.android.component.lifecycle.fragment;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Works out whether a fragment inside a pager is really seen by the user: its own hint, its
 * parent's hint and its resumed state together. A child whose parent is hidden waits until the
 * parent is shown.
 */
public class UserVisibilityManager {

    public interface Callback {
        boolean isWaitingShowToUser();

        void setWaitingShowToUser(boolean waiting);

        /**
         * Sets the fragment's own hint without coming back into setUserVisibleHint here.
         */
        void callSuperSetUserVisibleHint(boolean isVisibleToUser);

        void updateTriggeredByViewPagerSelect(boolean triggeredByViewPagerSelect);

        void onVisibleToUserChanged(boolean isVisibleToUser, boolean triggeredByViewPagerSelect);
    }

    public final Fragment fragment;
    public final Callback callback;
    public boolean waitingShowToUser;
    public boolean triggeredByViewPagerSelect;

    public UserVisibilityManager(Fragment fragment, Callback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    /**
     * A fragment created with hint true under a hidden parent is held back and its hint is cleared
     * until the parent shows.
     */
    public void onActivityCreated() {
        if (fragment.getUserVisibleHint()) {
            Fragment parent = fragment.getParentFragment();
            if (parent != null && !parent.getUserVisibleHint()) {
                waitingShowToUser = true;
                callback.callSuperSetUserVisibleHint(false);
            }
        }
    }

    /**
     * Resume and pause report a change only while the hint is true, and always pass true as the
     * second argument.
     */
    public void onResume() {
        if (fragment.getUserVisibleHint()) {
            callback.onVisibleToUserChanged(true, true);
        }
    }

    public void onPause() {
        if (fragment.getUserVisibleHint()) {
            callback.onVisibleToUserChanged(false, true);
        }
    }

    public void setTriggeredByViewPagerSelect(boolean triggered) {
        triggeredByViewPagerSelect = triggered;
        callback.updateTriggeredByViewPagerSelect(triggered);
    }

    public boolean isWaitingShowToUser() {
        return waitingShowToUser;
    }

    public void setWaitingShowToUser(boolean waiting) {
        waitingShowToUser = waiting;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        Fragment parent = fragment.getParentFragment();
        // Same hold-back as onActivityCreated: showing a child of a hidden parent only marks it
        // waiting, with no report and no pass to children.
        if (isVisibleToUser && parent != null && !parent.getUserVisibleHint()) {
            waitingShowToUser = true;
            callback.callSuperSetUserVisibleHint(false);
            return;
        }
        // A change is reported only while resumed; before that, onResume reports it.
        if (fragment.isResumed()) {
            callback.onVisibleToUserChanged(isVisibleToUser, triggeredByViewPagerSelect);
        }
        // The child fragment manager is used only while the fragment is attached to an activity.
        if (fragment.getActivity() == null || !fragment.isAdded()) {
            return;
        }
        List<Fragment> children = fragment.getChildFragmentManager().getFragments();
        for (Fragment child : children) {
            if (!(child instanceof Callback)) {
                continue;
            }
            Callback childCallback = (Callback) child;
            // For example, parent A turns visible with child B waiting: B's flag is cleared and
            // B.setUserVisibleHint(true) runs B's own manager, which reports B and then checks B's
            // children the same way.
            if (isVisibleToUser && childCallback.isWaitingShowToUser()) {
                childCallback.setWaitingShowToUser(false);
                child.setUserVisibleHint(true);
            } else if (!isVisibleToUser && child.getUserVisibleHint()) {
                // Marking the child waiting before hiding it lets the parent's next show bring it
                // back.
                childCallback.setWaitingShowToUser(true);
                child.setUserVisibleHint(false);
            }
        }
    }
}
