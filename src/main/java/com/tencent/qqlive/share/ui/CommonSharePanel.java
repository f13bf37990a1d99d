/*
 * Shows share items in a RecyclerView either as one horizontal row or as a vertical grid, choosing
 * a LinearLayoutManager or a GridLayoutManager from mStyle. Configuration comes first from XML
 * attributes read in init, then from the setters, which store the new value and rebuild only what
 * the current style uses. At most one item decoration is attached and it is tracked in
 * mDecoration, so each rebuild removes the tracked one before adding a new one; writing the public
 * fields directly skips these rebuilds.
 */
package com.tencent.qqlive.share.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.modules.safewidget.SafeRecyclerView;
import com.tencent.qqlive.share.R;
import com.tencent.qqlive.share.ui.decoration.DividerDecoration;
import com.tencent.qqlive.share.ui.decoration.GridSpacingDecoration;

/**
 * 通用分享面板
 * 一些属性可以静态配置或动态设置，如果setter方法增加新的属性或逻辑，注意同步更新静态配置逻辑
 */
public class CommonSharePanel extends SafeRecyclerView {

    public static final int DEFAULT_NUM_COLUMNS = 4;

    public static final int STYLE_HORIZONTAL_LIST = 0;
    public static final int STYLE_GRID = 1;

    /**
     * 面板显示模式
     * 支持{@link #STYLE_HORIZONTAL_LIST}或{@link #STYLE_GRID}
     */
    public int mStyle = STYLE_HORIZONTAL_LIST;
    /**
     * 横向面板的分割线宽度，像素
     */
    public int mDividerWidth = 0;
    /**
     * 网格面板的列数
     */
    public int mColumns = DEFAULT_NUM_COLUMNS;
    /**
     * 网格面板的水平间距，像素
     */
    public int mHorizontalSpacing = 0;
    /**
     * 网格面板的竖直间距，像素
     */
    public int mVerticalSpacing = 0;

    /**
     * 当前添加的 item decoration
     */
    @Nullable
    public RecyclerView.ItemDecoration mDecoration = null;

    public CommonSharePanel(Context context) {
        this(context, null);
    }

    public CommonSharePanel(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSharePanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs after super, so the first layout manager and decoration already reflect the
        // XML attributes rather than the field defaults.
        init(context, attrs);
    }

    /**
     * @return 面板显示模式
     */
    public int getStyle() {
        return mStyle;
    }

    /**
     * @return 面板显示模式是否为网格
     */
    public boolean isGridStyle() {
        return mStyle == STYLE_GRID;
    }

    /**
     * @return 面板显示模式是否为横向列表
     */
    public boolean isHorizontalListStyle() {
        return mStyle == STYLE_HORIZONTAL_LIST;
    }

    /**
     * 设置面板显示模式
     *
     * @param style 支持{@link #STYLE_HORIZONTAL_LIST}或{@link #STYLE_GRID}
     */
    public void setStyle(int style) {
        // Any int is accepted; a value other than the two constants gets the horizontal
        // LinearLayoutManager and no decoration, because neither decoration branch matches it.
        if (style != mStyle) {
            mStyle = style;
            createLayoutManager(getContext());
            // The old decoration must go before the new one is added, or a divider and grid
            // spacing would both apply after a style switch.
            removeItemDecoration();
            createItemDecoration();
        }
    }

    /**
     * 设置横向面板的分割线宽度，像素
     *
     * @param width 分割线宽度
     */
    public void setDividerWidth(int width) {
        if (mDividerWidth == width) {
            return;
        }
        mDividerWidth = width;
        if (isHorizontalListStyle()) {
            removeItemDecoration();
            createItemDecoration();
        }
    }

    /**
     * 设置网格面板的列数
     *
     * @param columns 列数
     */
    public void setColumns(int columns) {
        if (mColumns == columns) {
            return;
        }
        mColumns = columns;
        // Only the layout manager depends on the column count; in horizontal style the value is
        // just stored and used on a later switch to grid.
        if (isGridStyle()) {
            createLayoutManager(getContext());
        }
    }

    /**
     * 设置网格面板的水平间距，像素
     *
     * @param horizontalSpacing 水平间距
     */
    public void setHorizontalSpacing(int horizontalSpacing) {
        if (mHorizontalSpacing != horizontalSpacing) {
            mHorizontalSpacing = horizontalSpacing;
            updateGridDecoration();
        }
    }

    /**
     * 设置网格面板的竖直间距，像素
     *
     * @param verticalSpacing 竖直间距
     */
    public void setVerticalSpacing(int verticalSpacing) {
        if (mVerticalSpacing != verticalSpacing) {
            mVerticalSpacing = verticalSpacing;
            updateGridDecoration();
        }
    }

    /**
     * 设置网格面板的水平和竖直间距，像素
     *
     * @param horizontalSpacing 水平间距
     * @param verticalSpacing 竖直间距
     */
    public void setGridSpacing(int horizontalSpacing, int verticalSpacing) {
        if (mHorizontalSpacing != horizontalSpacing || mVerticalSpacing != verticalSpacing) {
            mHorizontalSpacing = horizontalSpacing;
            mVerticalSpacing = verticalSpacing;
            updateGridDecoration();
        }
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Attributes are read once here and the array is recycled right after; any attribute
            // left out keeps the default passed to its getter.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonSharePanel);
            if (ta != null) {
                mStyle = ta.getInt(R.styleable.CommonSharePanel_csp_style, STYLE_HORIZONTAL_LIST);
                mColumns = ta.getInt(R.styleable.CommonSharePanel_csp_numColumns, DEFAULT_NUM_COLUMNS);
                // getDimension yields pixels as a float and the cast drops the fraction, so 7.5px
                // becomes 7.
                mDividerWidth = (int) ta.getDimension(R.styleable.CommonSharePanel_csp_dividerWidth, 0);
                mHorizontalSpacing = (int) ta.getDimension(R.styleable.CommonSharePanel_csp_horizontalSpacing, 0);
                mVerticalSpacing = (int) ta.getDimension(R.styleable.CommonSharePanel_csp_verticalSpacing, 0);
                ta.recycle();
            }
        }

        createLayoutManager(context);
        createItemDecoration();
    }

    private void createItemDecoration() {
        // Zero sizes add nothing and leave mDecoration null; for example, grid style with spacing
        // 0 and 0 attaches no decoration at all.
        if (isHorizontalListStyle() && mDividerWidth != 0) {
            addItemDecoration(mDecoration = new DividerDecoration(mDividerWidth));
        } else if (isGridStyle() && (mHorizontalSpacing != 0 || mVerticalSpacing != 0)) {
            addItemDecoration(mDecoration = new GridSpacingDecoration(mHorizontalSpacing, mVerticalSpacing));
        }
    }

    private void createLayoutManager(Context context) {
        RecyclerView.LayoutManager layoutManager;
        if (isGridStyle()) {
            // GridLayoutManager scrolls vertically by default, so the grid grows downward in rows
            // of mColumns items; it rejects a column count below 1.
            layoutManager = new GridLayoutManager(context, mColumns);
        } else {
            layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        }
        // A new layout manager replaces the previous one, so repeated calls on style or column
        // changes do not stack.
        setLayoutManager(layoutManager);
    }

    private void removeItemDecoration() {
        if (mDecoration != null) {
            removeItemDecoration(mDecoration);
            // Clearing the field keeps a later remove from acting on a decoration that is no
            // longer attached.
            mDecoration = null;
        }
    }

    /**
     * Spacing is stored in any style but only rebuilds the decoration in grid style, since the
     * horizontal list uses mDividerWidth instead.
     */
    private void updateGridDecoration() {
        if (isGridStyle()) {
            removeItemDecoration();
            createItemDecoration();
        }
    }
}
