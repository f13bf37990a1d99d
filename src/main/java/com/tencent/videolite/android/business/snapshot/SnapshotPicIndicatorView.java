/*
 * Draws a horizontal row of dot views that tracks the current page of a paged sequence. setCount
 * rebuilds one View per page, shows the first dot as selected and, past five pages, shrinks the
 * dots from index 4 on. setSelect sends counts of five or fewer to a plain repaint, and larger
 * counts to scrollSelect. scrollSelect keeps a five-dot window [startIndex, endIndex] and scrolls
 * the layout by whole dot widths when the position reaches a window edge. It then posts a 100 ms
 * size repaint and a 200 ms selected-dot repaint. setCount must run before setSelect, because both
 * paths read count and indicators.
 */
package com.tencent.videolite.android.business.snapshot;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;

import java.util.ArrayList;

/**
 * 用来显示圆点指示器
 */
public class SnapshotPicIndicatorView extends LinearLayout {

    public String tag = "SnapshotPicIndicatorView";
    // 标记count的数量
    public int count;

    public ArrayList<View> indicators = new ArrayList<View>();
    /**
     * -1 means nothing is selected, so the first setSelect with any non-negative position passes
     * the equality check and repaints.
     */
    public int selectedIndex = -1;

    public int maxVisibleCount = 5;

    /**
     * Width and height of each dot in pixels, and also the distance scrollSelect scrolls per step;
     * dotSpacing is not added to that distance.
     */
    public int dotSize = AppUtils.dip2px(6f);
    public int dotSpacing = AppUtils.dip2px(2f);

    // 表示指示器button中应该从startIndex的索引开始显示
    public int startIndex = 0;
    // 表示指示器button中应该显示到endIndex的索引结束
    public int endIndex = 0;
    // 步进方向
    public static final int STEP_FORWARD = 1;
    /**
     * Value of finalScalePos when no window shift happened, so the delayed repaint has no extra
     * dot to keep small.
     */
    public static final int INVALID_INDEX = -1;

    public SnapshotPicIndicatorView(Context context) {
        super(context);
        initView(context);
    }

    public SnapshotPicIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SnapshotPicIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * 设置指示器底标
     */
    public void setCount(int count) {
        // Zero or one page hides the view and returns before count, the dots or the window are
        // touched, so earlier state stays.
        if (count <= 1) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        this.count = count;
        // Reset so that the next setSelect repaints even for position 0.
        selectedIndex = -1;
        removeAllViews();
        indicators.clear();

        for (int i = 0; i < count; i++) {
            // 选中图片
            View view = new View(getContext());
            if (i == 0) {
                view.setBackgroundResource(R.drawable.snapshot_indicator_selected_ic);
            } else {
                if (count <= 5) {
                    view.setBackgroundResource(R.drawable.snapshot_indicator_normal_ic);
                } else {
                    // With more than five dots, indices 1 to 3 use the normal drawable and index 4
                    // onward use the small one; e.g. count 8 gives 0 selected, 1..3 normal and
                    // 4..7 small.
                    if (i < 5 - 1) {
                        view.setBackgroundResource(R.drawable.snapshot_indicator_normal_ic);
                    } else {
                        view.setBackgroundResource(R.drawable.snapshot_indicator_normal_small_ic);
                    }
                }
            }

            addView(view, new LinearLayout.LayoutParams(dotSize, dotSize));
            indicators.add(view);
        }
        startIndex = 0;
        // The window starts at the left, e.g. count 8 gives 0..4 and count 3 gives 0..2.
        if (count > 5) {
            endIndex = 5 - 1;
        } else {
            endIndex = count - 1;
        }
    }

    /**
     * 通过外部传入选中位置变更圆点图标，通过 direction 记录左滑动还是右滑动
     */
    public void setSelect(int sliderNum, int position, int direction) {
        if (count <= 5) {
            setSelect4Normal(position);
        } else {
            scrollSelect(sliderNum, position, direction);
        }
    }

    /**
     * 只显示 5 个实心点放入的选中的改变处理
     */
    public void setSelect4Normal(int selectIndex) {
        // Same index as before, so nothing to repaint.
        if (selectIndex == selectedIndex) {
            return;
        }
        selectedIndex = selectIndex;
        int size = indicators.size();
        for (int i = 0; i < size; i++) {
            View view = indicators.get(i);
            if (i == selectIndex) {
                view.setBackgroundResource(R.drawable.snapshot_indicator_selected_ic);
            } else {
                view.setBackgroundResource(R.drawable.snapshot_indicator_normal_ic);
            }
        }
    }

    /**
     * 需要进行滑动的选中的圆点处理
     */
    private void scrollSelect(int sliderNum, int position, int direction) {
        if (position == selectedIndex) {
            return;
        }
        selectedIndex = position;
        // 延迟刷新时保持缩小的点
        int finalScalePos = INVALID_INDEX;
        // 向前滑动
        if (direction == STEP_FORWARD && position >= endIndex && endIndex != count - 1) {
            finalScalePos = startIndex;
            // step : 记录滑动步长
            int step = position - endIndex + 1;
            if (endIndex + step >= count) {
                step = count - endIndex - 1;
            }

            // 先缩小最左侧的小点
            indicators.get(startIndex).setBackgroundResource(R.drawable.snapshot_indicator_normal_small_ic);

            // Scrolls the contents left by step dot widths, so the new window slides into view.
            scrollBy(dotSize * step, 0);

            startIndex += step * direction;
            endIndex += step * direction;

            // 缩小新的首尾两点
            indicators.get(startIndex).setBackgroundResource(R.drawable.snapshot_indicator_normal_small_ic);
            indicators.get(endIndex).setBackgroundResource(R.drawable.snapshot_indicator_normal_small_ic);
        }
        // 向后滑动
        if (direction == -1 && position <= startIndex && startIndex != 0) {
            finalScalePos = endIndex;
            // Step is capped at startIndex so startIndex never goes below 0, e.g. startIndex 3 and
            // position 1 give 3 and a window of 0..4.
            int step = startIndex - position + 1 <= startIndex ? startIndex - position + 1 : startIndex;

            scrollBy(-dotSize * step, 0);

            startIndex += step * direction;
            endIndex += step * direction;
            indicators.get(startIndex).setBackgroundResource(R.drawable.snapshot_indicator_normal_small_ic);
            indicators.get(endIndex).setBackgroundResource(R.drawable.snapshot_indicator_normal_small_ic);
        }
        // Copied into a final local so that the anonymous Runnable can capture it.
        final int tmpFinalScalePos = finalScalePos;
        // After 100 ms every dot is resized: the first and last dots of the whole row are normal,
        // dots strictly inside the window are normal except finalScalePos, and the rest are small.
        // This also clears the selected drawable.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (indicators == null || indicators.size() == 0) {
                    return;
                }
                for (int i = 0; i < indicators.size(); i++) {
                    View view = indicators.get(i);
                    if (view == null) {
                        return;
                    }
                    if (i == 0 || i == indicators.size() - 1) {
                        view.setBackgroundResource(R.drawable.snapshot_indicator_normal_ic);
                    } else if (i > startIndex && i < endIndex && i != tmpFinalScalePos) {
                        view.setBackgroundResource(R.drawable.snapshot_indicator_normal_ic);
                    } else {
                        view.setBackgroundResource(R.drawable.snapshot_indicator_normal_small_ic);
                    }
                }
            }
        }, 100);
        // Posted with the longer delay so that it runs after the size repaint and puts the
        // selected drawable back on the chosen dot.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Bounds check, so a shorter list rebuilt by setCount in the meantime cannot cause
                // an index error.
                if (indicators == null || position >= indicators.size()) {
                    return;
                }
                View view = indicators.get(position);
                if (view != null) {
                    view.setBackgroundResource(R.drawable.snapshot_indicator_selected_ic);
                }
            }
        }, 200);
    }

}
