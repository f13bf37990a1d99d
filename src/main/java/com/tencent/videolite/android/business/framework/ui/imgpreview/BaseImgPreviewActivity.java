/*
 * Base full-screen image preview screen that pages through images in a MultiTouchViewPager.
 * onCreate must run its steps in order: window flags, content view, intent extras, then the pager.
 * This order matters because initViewPager reads the lists and index that getDataFromIntent fills,
 * and it looks up views that exist only after setContentView. The pager runs in one of two modes.
 * With no local paths, it shows a dot indicator over the URL list. With paths, it shows "n/total"
 * text, starts far from position 0, and folds positions back modulo the path count. Each method
 * first checks PatchRedirectCenter and hands the call to a redirector when one exists.
 */
package com.tencent.videolite.android.business.framework.ui.imgpreview;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.ui.LocalSaveManager;
import com.tencent.videolite.android.business.banner.indicator.CircleIndicator;
import com.tencent.videolite.android.util.FullScreens;

import java.util.ArrayList;

import preview.photo.PreviewPageView;
import app.imgpreview.strategy.NineGridPreviewStrategyV21;

public abstract class BaseImgPreviewActivity extends CommonActivity {
    public static final float LONG_HORIZONTAL_PICTURE_ASPECT_RATIO = 0.33f;
    public static final float LONG_VERTICAL_PICTURE_ASPECT_RATIO = 3f;
    public boolean inDragStatus;
    public MultiTouchViewPager viewPager;
    public TextView numIndicator;
    public int index;
    /**
     * Both lists start empty and are later replaced by the intent extras. getSerializableExtra
     * returns null for a missing extra, so either list can end up null.
     */
    public ArrayList<PreviewImgInfo> imgUrlList;
    public ArrayList<String> imgPathList;
    public LocalSaveManager localSaveManager;
    public String postId; // 帖子id
    public ConstraintLayout ivPreviewCl;
    /**
     * True while the pager is dragging or settling, false when idle. Only onPageScrollStateChanged
     * sets it.
     */
    public boolean viewpagerScrolling;

    public BaseImgPreviewActivity() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4111, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.imgUrlList = new ArrayList<>();
        this.imgPathList = new ArrayList<>();
        this.postId = "";
    }

    private void getDataFromIntent() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4111, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this);
            return;
        }
        // index defaults to 0 when the extra is missing.
        this.index = getIntent().getIntExtra("index", 0);
        try {
            this.imgUrlList = (ArrayList<PreviewImgInfo>) getIntent().getSerializableExtra("photos");
            this.imgPathList = (ArrayList<String>) getIntent().getSerializableExtra("paths");
            this.postId = getIntent().getStringExtra("postId");
        } catch (Exception e) {
            this.imgUrlList = new ArrayList<>();
            this.imgPathList = new ArrayList<>();
        }
    }

    private MultiTouchViewPager initViewPager() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4111, (short) 3);
        if (iPatchRedirector != null) {
            return (MultiTouchViewPager) iPatchRedirector.redirect((short) 3, this);
        }
        final MultiTouchViewPager viewPager = (MultiTouchViewPager) findViewById(R.id.viewpager);

        // The adapter receives the current list references and postId, so it must be built after
        // getDataFromIntent.
        final CommonImgPreviewPagerAdapter commonImgPreviewPagerAdapter = new CommonImgPreviewPagerAdapter(
                this, viewPager, this.imgUrlList, this.imgPathList, this.postId);
        viewPager.setAdapter(commonImgPreviewPagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4109, (short) 1);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 1, this, BaseImgPreviewActivity.this, viewPager);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4109, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, new Object[]{this, Integer.valueOf(position), Float.valueOf(positionOffset), Integer.valueOf(positionOffsetPixels)});
                    return;
                }
                // Forwarded on every scroll callback to the overridable hook.
                onViewPagerScroll();
            }

            @Override
            public void onPageSelected(int position) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4109, (short) 3);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 3, this, position);
                    return;
                }
                // A null URL list stops all handling of the selection.
                if (imgUrlList == null) {
                    return;
                }
                // With paths present, the raw pager position is folded into 0..size-1. For
                // example, with 4 paths the raw position 1073741822 becomes 2. Every step below
                // uses the folded value.
                if (imgPathList != null && imgPathList.size() != 0) {
                    position = position % imgPathList.size();
                }
                // Shares the folded index through a static setter.
                NineGridPreviewStrategyV21.setCurrentIndex(position);

                // Only the immediate neighbours are touched: pages tagged position-1 or position+1
                // whose layout type is 2 get their scale reset to 1. Tags are matched against the
                // folded index, and the loop bound is the URL list size.
                for (int i = 0; i < imgUrlList.size(); i++) {
                    if (i == position - 1 || i == position + 1) {
                        PreviewPageView imageView = (PreviewPageView) viewPager.findViewWithTag(i);
                        if (imageView != null) {
                            if (imageView.getImgLayoutType() == 2) {
                                imageView.setScale(1.0f);
                            }
                        }
                    }
                }
                // numIndicator is assigned only in the paths branch of initViewPager, so in dot
                // mode this update is skipped. The text is 1-based: folded position 2 of 4 reads
                // "3/4".
                if (numIndicator != null) {
                    numIndicator.setText(String.format("%d/%d", position+1, imgPathList.size()));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4109, (short) 4);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 4, this, state);
                    return;
                }
                // State 0 is ViewPager.SCROLL_STATE_IDLE, so both dragging and settling count as
                // scrolling.
                viewpagerScrolling = state != 0;
            }
        });
        if (imgPathList == null || imgPathList.size() == 0) {
            // Dot mode: the dot count is the URL count, and the dots start at index.
            final CircleIndicator indicator = (CircleIndicator) findViewById(R.id.indicator);
            // The indicator shows one dot per image and follows the selected page.
            indicator.setPageProgress(imgUrlList.size(), index);
            // Added alongside the first listener, so both listeners run on each page change.
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    indicator.onPageSelected(position);
                }
            });
            // With one image or none, the dots become INVISIBLE and keep their layout space.
            indicator.setVisibility(imgUrlList.size() > 1 ? View.VISIBLE : View.INVISIBLE);
            viewPager.setCurrentItem(index);
        } else {
            numIndicator = (TextView) findViewById(R.id.num_indicator);
            // The text shows only for more than one path. With a single path it is GONE and takes
            // no space.
            if (imgPathList.size() > 1) {
                numIndicator.setVisibility(View.VISIBLE);
                numIndicator.setText(String.format("%d/%d", index+1, imgPathList.size()));
            } else {
                numIndicator.setVisibility(View.GONE);
            }
            if (imgPathList.size() > 1) {
                // Starts near the middle of the int range rather than at 0. Subtracting the
                // remainder aligns the start to a multiple of the path count, so centerValue +
                // index folds back to index. For 4 paths: init is 1073741823, the remainder is 3,
                // centerValue is 1073741820, and index 2 gives item 1073741822, which folds to 2.
                int init = Integer.MAX_VALUE / 2;
                int centerValue = init - (init % imgPathList.size());
                viewPager.setCurrentItem(centerValue + index);
            } else {
                // A single path uses plain index with no offset.
                viewPager.setCurrentItem(index);
            }
        }

        return viewPager;
    }

    public void configWindow() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4111, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this);
            return;
        }
        // Keeps a stable layout and makes the navigation bar translucent, so content can extend
        // behind it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4111, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        configWindow();
        setContentView(R.layout.activity_img_preview);
        getDataFromIntent();

        localSaveManager = new LocalSaveManager();

        ivPreviewCl = (ConstraintLayout) findViewById(R.id.iv_preview_cl);
        viewPager = initViewPager();

        // Turning off fitsSystemWindows lets the container draw under the system bars, and a dark
        // full-screen style is then applied.
        if (FullScreens.isEnabled()) {
            // 全屏沉浸布局适配
            ivPreviewCl.setFitsSystemWindows(false);
            FullScreens.setDarkFullScreenMode(this);
        }
    }

    @Override
    public void onDestroy() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4111, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, this);
            return;
        }
        super.onDestroy();
    }

    /**
     * viewpager的滚动事件回调
     */
    public void onViewPagerScroll() {
        // Apart from the redirect check this hook is empty here. It is called from onPageScrolled,
        // so overrides run on every scroll callback.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4111, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this);
        }
    }

    /**
     * Mutable holder for one page position. The constructor stores the value unless redirected.
     */
    public static class PositionHolder {

        public int position;

        public PositionHolder(int position) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4110, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this, position);
            } else {
                this.position = position;
            }
        }
    }
}
