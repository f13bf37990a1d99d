/*
 * Payload contract that lets callers attach and detach FragmentConfigListener callbacks on a
 * fragment; both methods require a non-null listener.
 */
package com.tencent.videolite.android.basiccomponent.fragment.api;

import app.icc.binding.PayloadMarker;

import app.configchange.FragmentConfigListener;

import org.jetbrains.annotations.NotNull;

public interface CommonFragmentIcc extends PayloadMarker {
    public void addFragmentEventListener(@NotNull FragmentConfigListener fragmentEventListener);

    public void removeFragmentEventListener(@NotNull FragmentConfigListener fragmentEventListener);
}
