/*
 * Renders the content part of a snapshot detail page: a swipeable photo carousel, a title, body
 * text capped at ten lines with an expand button, a publish time or under-review label, a
 * location, a bottom text line and an optional activity entry. The constructors inflate the layout
 * and wire listeners. bindData then fills each section from a SnapshotDetailInfo. It also creates
 * pagerAdapter, so page jumps and preview lookups only work after it runs. reportExtra is set at
 * bind time and merged into the analytics events sent through PageReporter2. Each carousel page is
 * a PhotoPagerItem that fits its image into the shared carousel height; a tap opens a preview
 * using shadowImage, and a double tap goes to the attached bottom view.
 */
package com.tencent.videolite.android.business.snapshot;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.imgpreview.MultiTouchViewPager;
import com.tencent.videolite.android.business.framework.ui.imgpreview.PreviewImgInfo;
import com.tencent.videolite.android.business.framework.ui.imgpreview.VPNormalImgLLayout;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.player.portraitplayer.ui.LikeView;
import com.tencent.videolite.android.component.simperadapter.pager.ViewPagerAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.Location;
import com.tencent.videolite.android.datamodel.cctvjce.RichTextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.SnapshotPhotoItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import app.player.callback.DataReceiver;
import app.dialog.SafeClickListener;
import app.impression.report.ImpressionHelper;
import n.z.h0.a.u.f.n.ninegrid.ViewHost;
import preview.photo.OnItemInteractListener;
import preview.photo.PreviewDataSource;
import preview.photo.PreviewLauncher;
import app.ai.digest.markdown.ItemParamFilter;
import app.ai.digest.markdown.PageReporter2;
import com.tencent.videolite.android.business.framework.utils.TextLineUtils;
import app.client.mobile.core.business.snapshot.SnapshotDetailInfo;
import app.route2.ActionUtils;
import app.adapter.item.AbstractAdapterItem;
import app.image.request.ImageRequestBuilder2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ViewHost by returning each page's image layout by position and this view's own
 * context.
 */
public class SnapshotPicTxtDetailContentView extends FrameLayout implements DataReceiver, ViewHost {

    // --------------- 图片 ----------------------
    private View photoContainer;
    private MultiTouchViewPager photoPager;
    private SnapshotPicIndicatorView pageIndicator;
    /**
     * Carousel height in px, set by bindPhotos from calcPhotoHeight. A value of 0 means there are
     * no photos and the container is hidden. Each page reads it to fit its image.
     */
    private int photoHeight;
    private TextView photoNumText;
    /**
     * Index of the last selected page. onPageSelected compares the new index against it to choose
     * the indicator's direction, then overwrites it.
     */
    private int currentPos = 0;

    // --------------- 文本 ----------------------
    private TextView titleText;
    private View contentLayout;
    private TextView contentText;
    private View fullContentBtn;
    /**
     * Untruncated subtitle, kept so the expand button can rebind the full text after bindData has
     * replaced it with a clipped string.
     */
    private TextInfo contentTextInfo;

    // --------------- 数据 ----------------------
    private TextView publishTimeText;
    private ImageView locationIcon;
    private TextView locationText;
    private TextView readNumText;
    private LiteImageView shadowImage; // 用于图片预览动画

    // --------------- 活动 ----------------------
    private LinearLayout actionLayout;
    private LiteImageView actionIcon;
    private TextView actionTitleText;

    /**
     * Carousel height bounds as fractions of screen width. On a 1080 px wide screen, maxHeight is
     * 1440 and minHeight is 607, because 1080 * 9/16 = 607.5 and the int cast truncates it.
     */
    private float maxHeightRatio = 4 / 3f;
    private float minHeightRatio = 9 / 16f;
    private int maxHeight;
    private int minHeight;
    private ViewPagerAdapter pagerAdapter;

    // bottom
    private SnapshotPicTxtDetailBottomView bottomView; // bottom view

    // statistics
    private Map<String, Object> reportExtra;
    private int screenWidth;
    /**
     * Must be set before bindData, which reads it once when filling the publish time row.
     */
    private boolean mockData; //表明当前数据完全自己造

    /**
     * Each constructor computes screenWidth and both height bounds before initView, because
     * bindPhotos and every page's fitting logic read them later.
     */
    public SnapshotPicTxtDetailContentView(@NonNull Context context) {
        super(context);
        screenWidth = UIHelper.getContextScreenWidth(getContext());
        maxHeight = (int) (screenWidth * maxHeightRatio);
        minHeight = (int) (screenWidth * minHeightRatio);
        initView(context);
    }

    /**
     * Same setup as the single-argument constructor, for inflation with attributes.
     */
    public SnapshotPicTxtDetailContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        screenWidth = UIHelper.getContextScreenWidth(getContext());
        maxHeight = (int) (screenWidth * maxHeightRatio);
        minHeight = (int) (screenWidth * minHeightRatio);
        initView(context);
    }

    /**
     * Same setup again, with a default style attribute.
     */
    public SnapshotPicTxtDetailContentView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screenWidth = UIHelper.getContextScreenWidth(getContext());
        maxHeight = (int) (screenWidth * maxHeightRatio);
        minHeight = (int) (screenWidth * minHeightRatio);
        initView(context);
    }

    @Override
    public void setData(Object object) {

    }

    /**
     * Inflating with this view as parent attaches the layout as children, so bindViews can find
     * them directly on this FrameLayout.
     */
    private void initView(Context context) {
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.pai_pic_txt_content_view, this);
        bindViews();
    }

    private void bindViews() {
        photoContainer = findViewById(R.id.photo_container_view);
        photoPager = findViewById(R.id.pic_view_pager);
        pageIndicator = findViewById(R.id.pic_indicator_view);
        titleText = findViewById(R.id.pai_title_tv);
        contentLayout = findViewById(R.id.pai_content_layout);
        contentText = findViewById(R.id.pai_content_tv);
        fullContentBtn = findViewById(R.id.pai_full_content_btn);
        publishTimeText = findViewById(R.id.pai_publish_time_tv);
        locationIcon = findViewById(R.id.pai_location_ic_img);
        locationText = findViewById(R.id.pai_location_tv);
        readNumText = findViewById(R.id.pai_read_num_tv);
        actionLayout = findViewById(R.id.pai_action_layout);
        actionIcon = findViewById(R.id.pai_action_ic_img);
        actionTitleText = findViewById(R.id.pai_action_title_tv);
        photoNumText = findViewById(R.id.photo_num_tv);
        shadowImage = findViewById(R.id.shadow_img_4_preview);
        // Text areas span the screen width minus 16 dp on each side. For example, on a 1080 px
        // screen at density 3 that is 1080 - 96 = 984 px.
        int titleWidth =
                UIHelper.getContextScreenWidth(getContext()) - UIHelper.dpToPx(getContext(), 16 * 2);
        UIHelper.setLayoutSize(titleText, titleWidth, -100);
        UIHelper.setLayoutSize(contentLayout, titleWidth, -100);
        UIHelper.setLayoutSize(contentText, titleWidth, -100);
        photoPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

                // The counter is 1-based: selecting index 2 of 5 pages shows 3/5.
                photoNumText.setText((position + 1) + "/" + pagerAdapter.getCount());
                // Direction is 1 for a forward move and -1 otherwise, so the indicator moves from
                // the old selection to the new one.
                if (position > currentPos) {
                    pageIndicator.setSelect(currentPos, position, 1);
                } else {
                    pageIndicator.setSelect(currentPos, position, -1);
                }
                // currentPos is updated before reporting, so the exposure carries the new 1-based
                // position.
                currentPos = position;
                reportPicCarouselExpose(currentPos + 1, pagerAdapter.getCount());
                // Resizes the preview shadow to the selected page's displayed photo size. The
                // page's sizes stay 0 until its bindView has run.
                AbstractAdapterItem item = pagerAdapter.getItem(position);
                if (item instanceof SnapshotPicTxtDetailContentView.PhotoPagerItem) {
                    SnapshotPicTxtDetailContentView.PhotoPagerItem photoPagerItem = (SnapshotPicTxtDetailContentView.PhotoPagerItem) item;
                    int height = photoPagerItem.photoDisplayHeight;
                    int width = photoPagerItem.photoWidth;
                    UIHelper.setLayoutSize(shadowImage, width, height);
                }
            }
        });

        // Expand rebinds the full subtitle from contentTextInfo, lifts the ten-line cap, hides the
        // button and logs the full_text click.
        fullContentBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ONAViewHelper.bindTextInfo(contentText, contentTextInfo);
                fullContentBtn.setVisibility(GONE);
                contentText.setMaxLines(Integer.MAX_VALUE);
                PageReporter2
                        .reportClickWithUdf("full_text", "page_snapshot",
                                reportExtra, ItemParamFilter.filterItemParams(reportExtra));
                EventCollector.getInstance().onViewClicked(v);
            }
        });

    }

    /**
     * Optional. If it is never set, a double tap only reports and touches no bottom view.
     */
    public void setBottomView(SnapshotPicTxtDetailBottomView bottomView) {
        this.bottomView = bottomView;
    }

    /**
     * Jumps without animation. Out-of-range positions are ignored, and so are calls before
     * bindData, when pagerAdapter is still null.
     */
    public void setPhotoPageSelectPos(final int position) {
        if (photoPager != null && pagerAdapter != null) {
            final int count = pagerAdapter.getCount();
            if (position >= 0 && position < count) {
                photoPager.setCurrentItem(position, false);
            }
        }
    }

    public void setMockData(boolean mockData) {
        this.mockData = mockData;
    }

    /**
     * detail must not be null, since its extras are read first. reportExtra is assigned before
     * bindPhotos so the first carousel exposure already carries the page extras.
     */
    public void bindData(final SnapshotDetailInfo detail) {
        reportExtra = detail.extras;
        bindPhotos(detail.photoItems);
        RichTextInfo titleInfo = detail.titleText;
        if (titleInfo != null) {
            ONAViewHelper.bindTextInfo(titleText, titleInfo.textInfo);
        }
        RichTextInfo subtitleInfo = detail.subtitleText;
        if (subtitleInfo != null) {
            contentTextInfo = subtitleInfo.textInfo;
            ONAViewHelper.bindTextInfo(contentText, contentTextInfo);
            // Measures the subtitle at the content width less one extra dp to count its lines. Any
            // exception leaves the full text bound and the button untouched.
            try {
                int width = UIHelper.getContextScreenWidth(getContext()) - UIHelper
                        .dpToPx(getContext(), 16 * 2 + 1);
                StaticLayout layout = TextLineUtils
                        .createStaticLayout(detail.subtitleText.textInfo, width, 15);
                int maxLine = layout.getLineCount();
                // Over ten lines, the text is capped at ten and cut at the end of line ten (index
                // 9) minus three characters, then the dots are appended. For example, if line ten
                // ends at char 412, chars 0..408 are shown. The expand button and its impression
                // appear only when the cut index lies strictly inside the text.
                if (maxLine > 10) {
                    contentText.setMaxLines(10);
                    int lastCharIndex = layout.getLineEnd(9);
                    lastCharIndex = lastCharIndex - 3;
                    if (lastCharIndex > 0 && lastCharIndex < contentTextInfo.text.length()) {
                        String textStr = contentTextInfo.text.subSequence(0, lastCharIndex)
                                + "......";
                        contentText.setText(textStr);
                        fullContentBtn.setVisibility(VISIBLE);
                        PageReporter2
                                .reportImpressionWithUdf("full_text", "page_snapshot",
                                        reportExtra, ItemParamFilter.filterItemParams(reportExtra));
                    }
                } else {
                    // Ten lines or fewer fit, so the expand button stays hidden.
                    fullContentBtn.setVisibility(GONE);
                }
            } catch (Exception e) {
            }
        }

        // Locally built data gets an under-review label in an accent color. Otherwise the grey
        // color is set on every bind, so an earlier label's color does not persist.
        if (mockData) { //自造数据，显示审核中
            publishTimeText.setText("审核中...");
            publishTimeText.setTextColor(Color.parseColor("#F08C34"));
        } else {
            publishTimeText.setTextColor(Color.parseColor("#C2C4CB"));
            RichTextInfo summaryInfo = detail.summaryText;
            if (summaryInfo != null) {
                ONAViewHelper.bindTextInfo(publishTimeText, summaryInfo.textInfo);

            }
        }

        Location location = detail.location;
        // INVISIBLE rather than GONE keeps the row's space reserved when there is no location
        // name.
        if (location == null || TextUtils.isEmpty(location.locationName)) {
            locationIcon.setVisibility(INVISIBLE);
            locationText.setVisibility(INVISIBLE);
        } else {
            locationIcon.setVisibility(VISIBLE);
            locationText.setVisibility(VISIBLE);
            locationText.setText(detail.location.locationName);
        }

        RichTextInfo bottomInfo = detail.bottomText;
        if (bottomInfo != null) {
            // The bottom text is only rebound when present; a missing bottomText leaves whatever
            // the view already shows.
            ONAViewHelper.bindTextInfo(readNumText, bottomInfo.textInfo);
        }

        // 投稿活动
        if (detail.poster != null) {
            // The entry is shown when a poster exists. Icon and title are each hidden on their own
            // when empty, and the whole entry is hidden when both are.
            actionLayout.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(detail.poster.imageUrl)) {
                actionIcon.setVisibility(VISIBLE);
                ImageRequestBuilder2.create().loadString(actionIcon, detail.poster.imageUrl)
                        .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                        .execute();
            } else {
                actionIcon.setVisibility(GONE);
            }

            if (detail.poster.firstLine != null && !TextUtils.isEmpty(detail.poster.firstLine.text)) {
                actionTitleText.setVisibility(VISIBLE);
                ONAViewHelper.bindTextInfo(actionTitleText, detail.poster.firstLine);
            } else {
                actionTitleText.setVisibility(GONE);
            }

            // The shared click and impression params hold the poster's parsed impression params
            // first, then reportExtra, so on a key clash the page extras win.
            final Map<String, Object> params = new HashMap<>();
            Impression impression = detail.poster.impression;
            if (impression != null) {
                Map<String, Object> impressionMap = ImpressionHelper
                        .parseReportParamsAsObjects(impression.reportParams);
                if (impressionMap != null) {
                    params.putAll(impressionMap);
                }
            }
            if (reportExtra != null && reportExtra.size() > 0) {
                params.putAll(reportExtra);
            }
            if (actionIcon.getVisibility() == GONE && actionTitleText.getVisibility() == GONE) {
                actionLayout.setVisibility(GONE);  //如果两个都没有显示 隐藏 活动入口
            } else {
                // The impression is sent only when at least one of icon or title is visible.
                PageReporter2.reportImpressionWithUdf("activity_entrance",
                        "page_snapshot", params,
                        ItemParamFilter.filterItemParams(reportExtra));
            }
            // A click dispatches detail.poster.action through ActionUtils, then reports
            // activity_entrance with the same merged params.
            actionLayout.setOnClickListener(new SafeClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    ActionUtils.dispatchAction(SnapshotPicTxtDetailContentView.this.getContext(),
                            detail.poster.action);
                    PageReporter2
                            .reportClickWithUdf("activity_entrance", "page_snapshot",
                                    params, ItemParamFilter.filterItemParams(reportExtra));
                }
            });
        } else {
            // Without a poster, the entry is hidden and its old click listener is left in place.
            actionLayout.setVisibility(GONE);
        }

    }

    private void bindPhotos(ArrayList<SnapshotPhotoItem> photoItems) {
        // A zero height means the list is null or empty, so the photo container is hidden and no
        // adapter is created.
        photoHeight = calcPhotoHeight(photoItems);
        if (photoHeight == 0) {
            UIHelper.setViewVisibility(photoContainer, GONE);
            return;
        }
        int width = UIHelper.getContextScreenWidth(getContext());
        UIHelper.setViewVisibility(photoContainer, VISIBLE);
        // The container spans the screen width, while the pager and the preview shadow both take
        // the computed carousel height.
        UIHelper.setLayoutSize(photoContainer, width, -100);
        UIHelper.setLayoutSize(photoPager, width, photoHeight);
        UIHelper.setLayoutSize(shadowImage, width, photoHeight);
        setPhotoAdapterData(photoItems);
        // 图片指示器
        if (photoItems != null && photoItems.size() > 1) {
            photoNumText.setText("1/" + photoItems.size());
            photoNumText.setVisibility(VISIBLE);
        } else {
            photoNumText.setVisibility(GONE);
        }
        // The first photo's exposure is sent here, since showing the initial page involves no
        // selection change.
        if (photoItems != null && photoItems.size() > 0) {
            reportPicCarouselExpose(1, photoItems.size());
        }

        pageIndicator.setCount(photoItems.size());
    }

    /**
     * Builds a new adapter on each bind. convertMapping turns each list element into a page item,
     * returning null for anything that is not a SnapshotPhotoItem. Every page gets the whole list
     * so the preview can show all photos.
     */
    private void setPhotoAdapterData(@NonNull final ArrayList<SnapshotPhotoItem> photoItems) {
        pagerAdapter = new ViewPagerAdapter(photoPager, photoItems) {

            @Override
            public AbstractAdapterItem convertMapping(Object obj) {
                if (!(obj instanceof SnapshotPhotoItem)) {
                    return null;
                }
                SnapshotPhotoItem item = (SnapshotPhotoItem) obj;
                return new PhotoPagerItem(item, photoItems);
            }
        };
        photoPager.setAdapter(pagerAdapter);
    }

    /**
     * 计算高度
     */
    private int calcPhotoHeight(ArrayList<SnapshotPhotoItem> itemList) {
        // Height comes from the first photo only: screen width times its height/width ratio,
        // clamped to [minHeight, maxHeight]. On a 1080 px screen, a 3000x4000 photo gives 1440
        // (kept), a 4000x1000 photo gives 270 (raised to 607) and a 1000x3000 photo gives 3240
        // (lowered to 1440).
        if (itemList == null || itemList.size() == 0) {
            return 0;
        }
        SnapshotPhotoItem itemModel = itemList.get(0);
        float itemRatio = 1.0f * itemModel.height / itemModel.width;
        // 比较，确定采用最大尺寸还是最小尺寸
        int realHeight = Math.max(0, (int) (screenWidth * itemRatio));
        if (realHeight < minHeight) {
            return minHeight;
        }
        if (realHeight > maxHeight) {
            return maxHeight;
        }
        return realHeight;
    }

    /**
     * Impression for the reload control, sent when a page's image fails to load.
     */
    private void exposeCarouselRefresh() {
        Map<String, Object> params = new HashMap<>();
        if (reportExtra != null && reportExtra.size() > 0) {
            params.putAll(reportExtra);
        }
        PageReporter2
                .reportImpressionWithUdf("pic_carousel_refresh", "page_snapshot",
                        params, ItemParamFilter.filterItemParams(reportExtra));
    }

    /**
     * Click on a page's reload control.
     */
    private void reportCarouselRefresh() {
        Map<String, Object> params = new HashMap<>();
        if (reportExtra != null && reportExtra.size() > 0) {
            params.putAll(reportExtra);
        }
        PageReporter2
                .reportClickWithUdf("pic_carousel_refresh", "page_snapshot",
                        params, ItemParamFilter.filterItemParams(reportExtra));
    }

    /**
     * pos is 1-based. reportExtra is added after the count and position, so same-named keys from
     * the extras replace them.
     */
    private void reportDoubleLike(int pos, int total) {
        Map<String, Object> params = new HashMap<>();
        params.put("pics_count", total);
        params.put("pic_position", pos);
        if (reportExtra != null && reportExtra.size() > 0) {
            params.putAll(reportExtra);
        }
        PageReporter2.reportClickWithUdf("double_like", "page_snapshot", params,
                ItemParamFilter.filterItemParams(reportExtra));
    }

    /**
     * Exposure of a shown page, sent by bindPhotos for the first photo and by onPageSelected
     * afterwards.
     */
    private void reportPicCarouselExpose(int pos, int total) {
        Map<String, Object> params = new HashMap<>();
        params.put("pics_count", total);
        params.put("pic_position", pos);
        if (reportExtra != null && reportExtra.size() > 0) {
            params.putAll(reportExtra);
        }
        PageReporter2
                .reportImpressionWithUdf("pic_carousel", "page_snapshot",
                        params, ItemParamFilter.filterItemParams(reportExtra));
    }

    /**
     * Click on a photo that opens the preview, with the 1-based position.
     */
    private void reportPicCarousel(int pos, int total) {
        Map<String, Object> params = new HashMap<>();
        params.put("pics_count", total);
        params.put("pic_position", pos);
        if (reportExtra != null && reportExtra.size() > 0) {
            params.putAll(reportExtra);
        }
        PageReporter2
                .reportClickWithUdf("pic_carousel", "page_snapshot", params,
                        ItemParamFilter.filterItemParams(reportExtra));
    }

    /**
     * One carousel page: a photo fitted inside the carousel height, an optional caption, a like
     * tap area and a reload control shown on load failure. As an inner class it reads the outer
     * view's photoHeight, screenWidth, pagerAdapter and reporting state.
     */
    public class PhotoPagerItem extends AbstractAdapterItem<SnapshotPhotoItem> {

        private LinearLayout itemContainer;
        private VPNormalImgLLayout photoLayout;
        private TextView paramsText;
        private LikeView likeView;
        private View reloadLayout;
        private ImageView reloadIcon;
        /**
         * The whole photo list, shared by all pages and used to build preview data.
         */
        private ArrayList<SnapshotPhotoItem> photoList;
        // 图片的实际展示尺寸
        private int photoWidth;
        private int photoDisplayHeight;

        public PhotoPagerItem(SnapshotPhotoItem data, ArrayList<SnapshotPhotoItem> photoList) {
            super(data);
            this.photoList = photoList;
        }

        @Override
        public int getLayoutId() {
            return R.layout.snapshot_photo_pager;
        }

        @Override
        public void bindView(View convertView, final int position, List payload) {
            itemContainer = convertView.findViewById(R.id.snapshot_photo_container);
            paramsText = convertView.findViewById(R.id.photo_params_tv);
            likeView = convertView.findViewById(R.id.photo_like_view);
            reloadIcon = convertView.findViewById(R.id.ic_reload_img);
            reloadLayout = convertView.findViewById(R.id.ic_reload_layout);

            // Carries the photo's URL and intrinsic size into createPhotoLayout, which adds the
            // image layout to itemContainer.
            final PreviewImgInfo info = new PreviewImgInfo(data.imageUrl, data.width, data.height, "");

            // The load result toggles the reload control: it is hidden on success, and shown with
            // its exposure on failure.
            photoLayout = createPhotoLayout(itemContainer, info, position,
                    new VPNormalImgLLayout.ImgLoadCallback() {
                        @Override
                        public void onSuccess() {
                            reloadLayout.setVisibility(GONE);
                        }

                        @Override
                        public void onFailure() {
                            reloadLayout.setVisibility(VISIBLE);
                            exposeCarouselRefresh();

                        }
                    });
            photoLayout.getPhotoDraweeView().setEnabled(false); // 不处理事件

            // Fits the photo inside a screenWidth by photoHeight box, keeping its ratio. With a
            // 1080 screen and a 1440 height, a 2000x1000 photo has ratio 0.5 <= 1.333, giving
            // 1080x540. A 1000x3000 photo has ratio 3 > 1.333, giving height 1440 and width 1440/3
            // = 480.
            float viewRatio = 1.0f * photoHeight / screenWidth;
            float itemRatio = 1.0f * data.height / data.width;
            if (viewRatio >= itemRatio) {
                // view尺寸更大，以宽度为准展示
                photoWidth = screenWidth;
                photoDisplayHeight = (int) (screenWidth * itemRatio);
            } else {
                photoWidth = (int) (photoHeight / itemRatio);
                photoDisplayHeight = photoHeight;
            }
            UIHelper.setLayoutSize(photoLayout, photoWidth, photoDisplayHeight);

            // The caption shows only when the photo has a non-empty parameter string.
            if (!TextUtils.isEmpty(data.photoParam)) {
                paramsText.setVisibility(VISIBLE);
                paramsText.setText(data.photoParam);
            } else {
                paramsText.setVisibility(GONE);
            }
            // Single and double taps on the like view go to LikeClickListener with this page's
            // index.
            likeView.setOnClickListener(new LikeClickListener(this, position));
            // Reload reports the click, hides the control and calls resetController on this page's
            // image layout.
            reloadIcon.setOnClickListener(new SafeClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    reportCarouselRefresh();
                    reloadLayout.setVisibility(GONE);
                    photoLayout.resetController();
                }
            });
        }

        @Override
        public Object getImpression() {
            return null;
        }

        @Override
        public void bindElement(View convertView, HashMap<View, String> viewDataMap) {
        }

        /**
         * Keeps the page and its index so tap callbacks can report the 1-based position and build
         * preview data from the page's photo list.
         */
        public class LikeClickListener implements LikeView.LikeClickCallBack {

            private final PhotoPagerItem pagerItem;
            private final int position;

            public LikeClickListener(PhotoPagerItem pagerItem, int position) {
                this.pagerItem = pagerItem;
                this.position = position;
            }

            @Override
            public void oneClick() {
                // 触发大图预览
                reportPicCarousel(position + 1, pagerAdapter.getCount());
                // The context is cast to Activity, so this view must sit in an Activity context.
                // shadowImage, sized on page selection or by bindPhotos for the first page, is
                // passed as the preview's source view.
                PreviewLauncher.getInstance().openPreview((Activity) getContext(), shadowImage, position,
                        new PreviewUrlProvider(this));
            }

            @Override
            public void doubleClick() {
                reportDoubleLike(position + 1, pagerAdapter.getCount());
                if (bottomView != null) {
                    bottomView.resetLike();
                }
            }

            /**
             * Supplies the preview with the page's full photo list in list order: plain URLs from
             * getPathList, URLs with sizes from getUrlList, and an empty post id.
             */
            private class PreviewUrlProvider implements PreviewDataSource {

                private final LikeClickListener clickListener;

                public PreviewUrlProvider(LikeClickListener listener) {
                    this.clickListener = listener;
                }

                @Override
                public ArrayList<String> getPathList() {
                    ArrayList<String> list = new ArrayList<>();
                    for (SnapshotPhotoItem item : clickListener.pagerItem.photoList) {
                        list.add(item.imageUrl);
                    }
                    return list;
                }

                @Override
                public ArrayList<PreviewImgInfo> getUrlList() {
                    ArrayList<PreviewImgInfo> list = new ArrayList<>();
                    for (SnapshotPhotoItem item : clickListener.pagerItem.photoList) {
                        list.add(new PreviewImgInfo(item.imageUrl, item.width, item.height, ""));
                    }
                    return list;
                }

                @Override
                public String getPostId() {
                    return "";
                }
            }
        }
    }

    @Override
    public View findViewById2(int position) {
        if (pagerAdapter != null) {
            return ((PhotoPagerItem) pagerAdapter.getItem(position)).photoLayout;
        }
        return null;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    /**
     * Creates a page's image layout, tags it with its index, links it to the pager, installs click
     * and long-click handlers that do nothing, and adds it to fill the container.
     */
    private VPNormalImgLLayout createPhotoLayout(@NonNull ViewGroup container,
            PreviewImgInfo photoItem, int position, VPNormalImgLLayout.ImgLoadCallback callback) {
        VPNormalImgLLayout photoLayout = new VPNormalImgLLayout(
                container.getContext(), photoItem, position, true, callback);
        photoLayout.setTag(position);
        photoLayout.setMultiTouchViewPager(photoPager);
        photoLayout.setOnInteractListener(new OnItemInteractListener() {
            @Override
            public void onItemClick(View view, int pos) {
            }

            @Override
            public boolean onItemLongClick(View view, int pos) {
                return false;
            }
        });
        container.addView(photoLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        return photoLayout;
    }

}
