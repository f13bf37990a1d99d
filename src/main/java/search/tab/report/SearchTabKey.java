/*
 * Map key for a search tab: two keys are equal only when both have a non-null tabInfo with equal
 * tabDataKey, and recyclerView plays no part in equality or hashing.
 */
package search.tab.report;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;

import java.util.Objects;

public class SearchTabKey {
    public NavTabInfo tabInfo;
    public RecyclerView recyclerView;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || SearchTabKey.class != o.getClass())
            return false;
        SearchTabKey key = (SearchTabKey) o;
        return tabInfo != null && key.tabInfo != null
                && Objects.equals(tabInfo.tabDataKey, key.tabInfo.tabDataKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tabInfo);
    }
}
