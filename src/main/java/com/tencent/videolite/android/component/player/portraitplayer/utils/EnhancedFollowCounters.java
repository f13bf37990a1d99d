/*
 * Keeps one follow counter per feed fragment in a shared static weak map, so a garbage-collected
 * fragment loses its counter even without removePager. A fragment must be registered with addPager
 * first; a lookup on a null or unregistered fragment finds no counter, so queries return false and
 * updates do nothing. consumeChance spends a chance for a video and sets the disable flag on that
 * pager, and onPagerPageSelected clears the flag on the second selection after that.
 */
package com.tencent.videolite.android.component.player.portraitplayer.utils;

import kotlin.jvm.JvmStatic;

import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.WeakHashMap;

/**
 * 用于管理多个 feed 流中的追剧列表的计数
 */
public final class EnhancedFollowCounters {

    public static final EnhancedFollowCounters INSTANCE = new EnhancedFollowCounters();

    /**
     * Weak keys mean the map holds no strong reference to a fragment, so its entry disappears once
     * the fragment is otherwise unreachable.
     */
    public static final WeakHashMap<CommonFragment, EnhancedFollowCount> pagerToCounter = new WeakHashMap<>();

    public EnhancedFollowCounters() {

    }

    // 当有新的 feed 流加入时，需要将对应的 fragment 加入
    @JvmStatic
    public static void addPager(@NotNull CommonFragment pf) {
        EnhancedFollowCount counter = new EnhancedFollowCount();
        // Replaces any counter already stored for this fragment, so registering it twice resets
        // its state.
        pagerToCounter.put(pf, counter);
    }

    // 判断是否还有剩余的追剧机会
    @JvmStatic
    public static boolean hasLeftCount(@Nullable CommonFragment pf) {
        EnhancedFollowCount counter = pagerToCounter.get(pf);
        if (counter == null)
            return false;
        return counter.getLeftCount() > 0;
    }

    // 处理新进入进面的情况
    @JvmStatic
    public static void onPagerPageSelected(@NotNull CommonFragment pf) {
        final EnhancedFollowCount counter = pagerToCounter.get(pf);
        if (counter == null)
            return;

        // Example: after consumeChance sets the flag, the first selection raises disableCount to 1
        // and keeps the flag; the second raises it to 2, which exceeds 1, so the count resets to 0
        // and the flag clears.
        if (counter.getDisableOnThisPager()) {
            counter.setDisableCount(counter.getDisableCount() + 1);
            if (counter.getDisableCount() > 1) {
                counter.setDisableCount(0);
                counter.setDisableOnThisPager(false);
            }
        }
    }

    // 删除
    @JvmStatic
    public static void removePager(@NotNull CommonFragment pf) {
        pagerToCounter.remove(pf);
    }

    public void addNoChanceVideoIfNeeded(@Nullable CommonFragment pf, @NotNull String vid) {
        final EnhancedFollowCount counter = pagerToCounter.get(pf);
        if (counter == null)
            return;

        // A video that already spent a chance is never also recorded as having none.
        if (counter.getConsumeChanceVideos().contains(vid)) {
            return;
        }

        // 如果没有机会了，那么就不加入了
        if (counter.getLeftCount() <= 0)
            return;

        counter.getNoChanceVideos().add(vid);
    }

    public static void consumeChance(@Nullable CommonFragment pf, @NotNull String vid) {
        final EnhancedFollowCount counter = pagerToCounter.get(pf);
        if (counter == null)
            return;

        // Decrements without checking the current value; hasLeftCount reports true only while the
        // count stays above zero.
        counter.setLeftCount(counter.getLeftCount() - 1);
        counter.getConsumeChanceVideos().add(vid);
        counter.setDisableOnThisPager(true);
    }

    public static boolean hasChance(@Nullable CommonFragment pf, @NotNull String vid) {
        final EnhancedFollowCount counter = pagerToCounter.get(pf);
        if (counter == null)
            return false;

        return counter.hasChance(vid);
    }

    public boolean hasConsumeChance(@Nullable CommonFragment pf, @NotNull String vid) {
        final EnhancedFollowCount counter = pagerToCounter.get(pf);
        if (counter == null)
            return false;

        return counter.getConsumeChanceVideos().contains(vid);
    }

}
