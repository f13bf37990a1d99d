/*
 * Loads a fixed set of label drawing sizes from Android dimension resources once, in the static
 * initializer, using the context obtained from AppInitializer, and exposes them as constants.
 * Because the values are assigned when the class loads, AppInitializer must already hold a context
 * before any field here is first read, including through the sizes MarkDrawer derives from them.
 * The nested classes only define integer codes for label levels, kinds and positions.
 */
package app.ui.mark;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basiccomponent.R;

import app.common.AppInitializer;

/**
 * 定义标签绘制过程中的尺寸单位
 *
 */
public class MarkDimens {

    /**
     * One Rect instance shared by every caller; Rect fields are public and mutable, so a change
     * made through this reference is seen everywhere else it is used.
     */
    public static final Rect emptyRect = new Rect();
    public static final int fixedSize = 11;

    //尺寸列表
    public static final int dimen01;
    public static final int dimen02;
    public static final int dimen03;
    public static final int dimen04;
    public static final int dimen07;
    public static final int dimen08;
    public static final int dimen10;
    public static final int dimen11;
    public static final int dimen12;
    public static final int dimen14;
    public static final int dimen15;
    public static final int dimen16;
    public static final int dimen17;
    public static final int dimen18;
    public static final int dimen20;
    public static final int dimen24;
    public static final int dimen25;
    public static final int dimen26;
    public static final int dimen27;
    public static final int dimen30;
    public static final int dimen38;
    public static final int dimen40;
    public static final int dimen64;
    public static final int dimen200;

    static {
        // Runs on first use of the class; if this context is null the call on the next line
        // throws, the class fails to initialize, and every later access to MarkDimens fails as
        // well.
        final Context context = AppInitializer.getContext();
        Resources resources = context.getResources();

        dimen01 = AppUIUtils.getDimen(resources, R.dimen.d01);
        dimen02 = AppUIUtils.getDimen(resources, R.dimen.d02);
        dimen03 = AppUIUtils.getDimen(resources, R.dimen.d03);
        dimen04 = AppUIUtils.getDimen(resources, R.dimen.d04);
        dimen07 = AppUIUtils.getDimen(resources, R.dimen.d07);
        dimen08 = AppUIUtils.getDimen(resources, R.dimen.d08);
        dimen10 = AppUIUtils.getDimen(resources, R.dimen.d10);
        dimen11 = AppUIUtils.getDimen(resources, R.dimen.d11);
        dimen12 = AppUIUtils.getDimen(resources, R.dimen.d12);
        dimen14 = AppUIUtils.getDimen(resources, R.dimen.d14);
        dimen15 = AppUIUtils.getDimen(resources, R.dimen.d15);
        dimen16 = AppUIUtils.getDimen(resources, R.dimen.d16);
        dimen17 = AppUIUtils.getDimen(resources, R.dimen.d17);
        dimen18 = AppUIUtils.getDimen(resources, R.dimen.d18);
        dimen20 = AppUIUtils.getDimen(resources, R.dimen.d20);
        dimen24 = AppUIUtils.getDimen(resources, R.dimen.d24);
        dimen25 = AppUIUtils.getDimen(resources, R.dimen.d25);
        dimen26 = AppUIUtils.getDimen(resources, R.dimen.d26);
        dimen27 = AppUIUtils.getDimen(resources, R.dimen.d27);
        dimen30 = AppUIUtils.getDimen(resources, R.dimen.d30);
        dimen38 = AppUIUtils.getDimen(resources, R.dimen.d38);
        dimen40 = AppUIUtils.getDimen(resources, R.dimen.d40);
        dimen64 = AppUIUtils.getDimen(resources, R.dimen.d64);
        dimen200 = AppUIUtils.getDimen(resources, R.dimen.d200);

    }

    /**
     * 标签层级抽象
     */
    public static class MarkLevels {
        public static final int level0 = 0;
        public static final int level1 = 1;
        public static final int level2 = 2;
        public static final int level3 = 3;
        public static final int level4 = 4;
    }

    /**
     * 标签类型抽象
     */
    public static class MarkKinds {
        public static final int kind0 = 0;
        public static final int kind1 = 1;
        public static final int kind2 = 2;
        public static final int kind3 = 3;
        public static final int kind4 = 4;
        public static final int kind5 = 5;
        public static final int kind6 = 6;
        public static final int kind7 = 7;
        public static final int kind8 = 8;
        public static final int kind9 = 9;
        public static final int kind10 = 10;

    }

    /**
     * 标签位置抽象
     */
    public static class MarkPositions {
        public static final int position0 = 0;
        public static final int position1 = 1;
        public static final int position2 = 2;
        public static final int position3 = 3;
        public static final int position4 = 4;
        public static final int position5 = 5;
        public static final int position6 = 6;
        public static final int position7 = 7;
    }
}
