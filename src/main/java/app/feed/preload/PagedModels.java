/*
 * Bundles one page of loaded items with its optional paging info and cursor; the constructor only
 * checks that the item list is non-null, and the public fields can be read or replaced directly,
 * bypassing the getters.
 */
package app.feed.preload;

import com.tencent.videolite.android.datamodel.cctvjce.Paging;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/*
 * @Describe 包含分页数据的数据集
 */
public final class PagedModels {

    @NotNull
    public List<Object> models;
    @Nullable
    public Paging paging;
    @Nullable
    public String cursor;

    @NotNull
    public final List<Object> getModels() {
        return models;
    }

    @Nullable
    public final Paging getPaging() {
        return paging;
    }

    @Nullable
    public final String getCursor() {
        return cursor;
    }

    public PagedModels(@NotNull List<? extends Object> models, @Nullable Paging paging, @Nullable String cursor) {
        Intrinsics.checkNotNullParameter(models, "models");
        // Stores the caller's list itself, not a copy, so later changes to that list show through
        // getModels.
        this.models = (List<Object>) models;
        this.paging = paging;
        this.cursor = cursor;
    }

}
