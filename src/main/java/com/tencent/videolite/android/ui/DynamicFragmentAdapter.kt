/*
 * Backs a ViewPager2 with pages whose stable ids are supplied by the caller. An ordered list gives
 * page positions, and a map from id to fragment gives fast lookup. Pages are appended or inserted
 * one at a time, and each change is reported to the pager by position. A repeated id never adds a
 * second page.
 */
package com.tencent.videolite.android.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tencent.videolite.android.component.log.LogTools

class DynamicFragmentAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    companion object {
        const val TAG = "DynamicFragmentAdapter"
    }

    /**
     * Holds the same entries as fragmentMap, kept in page order; every add or insert updates both
     * together, because getItemId reads this list while containsItem reads the map.
     */
    private var fragmentItems: MutableList<FragmentItem> = mutableListOf()
    private var fragmentMap: MutableMap<Long, Fragment> = mutableMapOf()

    fun addFragment(id: Long, fragment: Fragment, title: String = "") {
        LogTools.logInfo2(TAG, "addFragment: $id,${fragmentMap.containsKey(id)}")
        // A repeated id leaves both collections unchanged and only rebinds the existing page at
        // its current index.
        if (fragmentMap.containsKey(id)) {
            // Already present: only refresh the existing page
            val index = fragmentItems.indexOfFirst { it.id == id }
            if (index != -1) notifyItemChanged(index)
            return
        }
        fragmentItems.add(FragmentItem(id, fragment, title))
        fragmentMap[id] = fragment
        // The new page lands at the end, so its index is size minus one; for example, a third page
        // is at index 2.
        notifyItemInserted(fragmentItems.size - 1)
    }

    fun insertFragment(id: Long, fragment: Fragment, title: String = "", position: Int) {
        LogTools.logInfo2(
            TAG,
            "insertFragment: $id,${fragmentMap.containsKey(id)},$position,${fragmentItems.size}"
        )
        if (fragmentMap.containsKey(id)) return
        // A position equal to the size appends the page; a duplicate id or an out-of-range
        // position is ignored without any notification.
        if (position < 0 || position > fragmentItems.size) return

        fragmentItems.add(position, FragmentItem(id, fragment, title))
        fragmentMap[id] = fragment
        notifyItemInserted(position)
    }

    fun getFragmentById(id: Long) = fragmentMap[id]

    fun containsFragment(id: Long) = fragmentMap.containsKey(id)

    override fun getItemCount() = fragmentItems.size

    override fun getItemId(position: Int): Long {
        return fragmentItems[position].id
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragmentMap.containsKey(itemId)
    }

    /**
     * Hands back the instance stored at add time rather than building a new fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return fragmentItems[position].fragment
    }

    fun destroy() {
        fragmentItems.clear()
        fragmentMap.clear()
    }

    data class FragmentItem(val id: Long, val fragment: Fragment, val title: String)
}
