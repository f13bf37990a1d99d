package com.tencent.videolite.android.basiccomponent.fragment.api;

import app.icc.binding.PayloadMarker;

import app.configchange.FragmentConfigListener;
import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = {"\u0000\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&J\u0010\u0010\u0006\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&¨\u0006\u0007"}, d2 = {"Lcom/tencent/videolite/android/basiccomponent/fragment/api/CommonFragmentIcc;", "Lcom/elvomex/icc/api/PayloadMarker;", "addFragmentEventListener", "", "l", "Lcom/tencent/videolite/android/basiccomponent/fragment/api/FragmentEventListener;", "removeFragmentEventListener", "component_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public interface CommonFragmentIcc extends PayloadMarker {
    public void addFragmentEventListener(@NotNull FragmentConfigListener fragmentEventListener);

    public void removeFragmentEventListener(@NotNull FragmentConfigListener fragmentEventListener);
}
