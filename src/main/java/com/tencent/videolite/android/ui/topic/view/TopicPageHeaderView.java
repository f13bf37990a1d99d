/*
 * Builds the header of a topic page: it inflates a fixed layout, binds its child views and
 * configures a horizontal list of related topics, then exposes update methods that callers use to
 * fill in the title, subtitle, brief, avatar and related topics. The title is drawn at once with
 * the last known icon, then again once the icon image loads or fails, through a callback that
 * reads the shared titleText field at run time. Each layout pass reports a changed header height
 * to the page's event bus, so listeners always hear of the latest measured height.
 */
package com.tencent.videolite.android.ui.topic.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import app.icc.IccProvider;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import app.image.loader.ImageLoader;
import app.image.request.ImageRequestBuilder2;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import app.feed.model.SectionedItemList;
import com.tencent.videolite.android.datamodel.cctvjce.TopicHomeIntroduceItem;
import com.tencent.videolite.android.datamodel.cctvjce.TopicHomeLoopBoardItem;
import app.lottie2.RichTextBuilder;
import ui.span.ColorSpan;
import com.tencent.videolite.android.ui.topic.icc.OnHeaderHeightChangedEvent;
import com.tencent.videolite.android.ui.topic.icc.TopicHomePageFragmentIcc;
import com.tencent.videolite.android.ui.topic.model.TopicRelatedEntryModel;

import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TopicPageHeaderView extends ConstraintLayout {

    @NotNull
    public static final Companion Companion = new Companion();
    public static final int LAYOUT_RES = R.layout.view_topic_feed_header;
    /**
     * Icon and margin sizes are converted from dp to pixels once, when the class loads, and are
     * later used as pixel values by the title spans and the avatar corner radius.
     */
    public static final int WIDTH_TAG = AppUIUtils.dip2px(24.0F);
    public static final int HEIGHT_TAG = AppUIUtils.dip2px(24.0F);
    public static final int MARGIN_TAG = AppUIUtils.dip2px(4.0F);
    public static final float RADIUS_AVATAR = AppUIUtils.dip2px(4.0F);
    /**
     * Last height reported to the bus; it starts at 0, so the first layout with a nonzero height
     * always posts an event.
     */
    public int layoutHeight;
    public LiteImageView livAvatar;
    public RecyclerView rvTopics;
    public SimpleAdapter topicsAdapter;
    public SectionedItemList topicsDataBuilder;
    public TextView tvBrief;
    public TextView tvDataCount;
    public TextView tvTitle;
    public View vAvatarBg;
    @NotNull
    public LinearLayoutManager relatedTopicsLLM;
    @NotNull
    public String titleText;
    @NotNull
    public Drawable defaultTagDrawable;
    /**
     * Icon used the last time the title was drawn; a later title change reuses it so the title
     * does not lose its icon while a new one loads.
     */
    @NotNull
    public Drawable lastDrawable;
    @NotNull
    public ImageLoader.ResultCallback leftIconFetcherCb;

    private void bindViews() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvDataCount = (TextView) findViewById(R.id.tv_data_count);
        tvBrief = (TextView) findViewById(R.id.tv_brief);
        livAvatar = (LiteImageView) findViewById(R.id.liv_avatar);
        vAvatarBg = findViewById(R.id.v_avatar_bg);
        rvTopics = (RecyclerView) findViewById(R.id.rv_topics);
    }

    /**
     * Posts only when the height differs from the cached value, e.g. a layout with top 0 and
     * bottom 480 posts 480 once, and repeated layouts at 480 post nothing.
     */
    private void notifyHeightChanged(int bottom, int top) {
        int height = bottom - top;
        if (height == layoutHeight) {
            return;
        }
        layoutHeight = height;
        IccProvider.getInstance().getBusForView(this, TopicHomePageFragmentIcc.class)
                .post(new OnHeaderHeightChangedEvent(layoutHeight));
    }

    private void safePost(Runnable runnable) {
        // On old platforms a post before attach may never run, so wait for the attach instead
        if (Build.VERSION.SDK_INT <= 23 && !isAttachedToWindow()) {
            addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(@NotNull View v) {
                    // The listener removes itself before running, so the runnable runs on the
                    // first attach only and not on later re-attaches.
                    TopicPageHeaderView.this.removeOnAttachStateChangeListener(this);
                    runnable.run();
                }

                @Override
                public void onViewDetachedFromWindow(@NotNull View v) {
                }
            });
            return;
        }
        // Newer platforms, or a view that is already attached, use the normal message queue.
        post(runnable);
    }

    /**
     * Requires bindViews to have run and relatedTopicsLLM to be set, since it uses the bound views
     * and the layout manager.
     */
    private void viewSettings() {
        UIHelper.setRoundCorner(livAvatar, RADIUS_AVATAR);
        UIHelper.setRoundCorner(vAvatarBg, RADIUS_AVATAR);
        rvTopics.setLayoutManager(relatedTopicsLLM);
        topicsDataBuilder = new SectionedItemList();
        topicsAdapter = new SimpleAdapter(rvTopics, topicsDataBuilder);
        rvTopics.setAdapter(topicsAdapter);
        rvTopics.addItemDecoration(new TopicRelatedEntryItemDecoration());
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after the superclass has placed the children, so the reported height reflects the
        // finished layout.
        notifyHeightChanged(bottom, top);
    }

    public final void updateAvatar(@Nullable String url) {
        ImageRequestBuilder2.create().load(livAvatar, url)
                .placeholder(R.drawable.bg_place_holder_page_avatar, ImageView.ScaleType.CENTER_CROP)
                .error(R.drawable.bg_place_holder_page_avatar, ImageView.ScaleType.CENTER_CROP).start();
    }

    /**
     * Only the first introduce item is shown; a null or empty list, or an empty first content,
     * hides the brief.
     */
    public final void updateBrief(@Nullable ArrayList<TopicHomeIntroduceItem> introduceList) {
        if (introduceList != null && !introduceList.isEmpty()) {
            CharSequence content = introduceList.get(0).content;
            if (content != null && content.length() != 0) {
                tvBrief.setVisibility(View.VISIBLE);
                tvBrief.setText(introduceList.get(0).content);
                return;
            }
        }
        tvBrief.setVisibility(View.GONE);
    }

    public final void updateRelatedTopics(@Nullable ArrayList<TopicHomeLoopBoardItem> itemList) {
        // Old entries are cleared before the empty check, so a null or empty list also leaves the
        // adapter empty instead of showing stale topics.
        topicsDataBuilder.clearContent();
        if (itemList == null || itemList.isEmpty()) {
            rvTopics.setVisibility(View.GONE);
            topicsAdapter.notifyDataSetChanged();
            return;
        }
        rvTopics.setVisibility(View.VISIBLE);
        ArrayList<TopicRelatedEntryModel> models = new ArrayList<>();
        for (TopicHomeLoopBoardItem item : itemList) {
            models.add(new TopicRelatedEntryModel(item));
        }
        topicsDataBuilder.appendContentModels(models);
        topicsAdapter.notifyDataSetChanged();
    }

    public final void updateSubtitle(@Nullable String subtitle) {
        if (subtitle == null || subtitle.length() == 0) {
            tvDataCount.setVisibility(View.GONE);
            return;
        }
        tvDataCount.setVisibility(View.VISIBLE);
        tvDataCount.setText(subtitle);
    }

    /**
     * Draws the title at once with the previous icon, then starts the icon load; the result
     * callback redraws it with the loaded bitmap or the default tag.
     */
    public final void updateTitle(@Nullable String title, @NotNull String titleIconUrl) {
        // A null title becomes empty text, so titleText and the span builder always receive a
        // non-null string.
        if (title == null) {
            title = "";
        }
        this.titleText = title;
        updateTitle(title, lastDrawable);
        ImageLoader.loadUrl(titleIconUrl, leftIconFetcherCb);
    }

    /**
     * The drawable is inserted at index 0, sized WIDTH_TAG by HEIGHT_TAG, so the spacing span at
     * index 1 sits right after the icon and before the text.
     */
    private void updateTitle(String title, Drawable leftIcon) {
        this.lastDrawable = leftIcon;
        SpannableStringBuilder builder = new SpannableStringBuilder(title);
        // Icon at the start of the title, followed by a margin before the text
        RichTextBuilder richTextBuilder = new RichTextBuilder(builder, tvTitle);
        richTextBuilder.insertDrawableWithSpan(leftIcon, 0, WIDTH_TAG, HEIGHT_TAG, null);
        richTextBuilder.insertSpan(new ColorSpan(MARGIN_TAG), 1);
        richTextBuilder.disableTextViewInteraction();
        tvTitle.setText(builder);
    }

    public TopicPageHeaderView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Created before inflation because viewSettings, called at the end of this constructor,
        // attaches it to the related-topics list.
        relatedTopicsLLM = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        titleText = "";
        // requireNonNull makes construction throw if the tag drawable cannot be resolved.
        defaultTagDrawable = Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.tag_topic_title));
        // Color 0 is fully transparent, so the first title draw keeps the icon slot empty until
        // the real icon arrives.
        lastDrawable = new ColorDrawable(0);
        leftIconFetcherCb = new ImageLoader.ResultCallback() {
            @Override
            public void onFail(@Nullable String url) {
                // A failed icon load falls back to the bundled tag drawable; the redraw goes
                // through safePost so it runs on the view's thread and waits for attach on old
                // platforms.
                safePost(() -> updateTitle(titleText, defaultTagDrawable));
            }

            @Override
            public void onSuccess(@Nullable Bitmap bitmap, @Nullable String url) {
                // The bitmap is wrapped with this view's resources, so it scales by the current
                // screen density.
                safePost(() -> updateTitle(titleText, new BitmapDrawable(getResources(), bitmap)));
            }

            // A cancelled load leaves the title as it is, still showing the previous icon.
            @Override
            public void onCancel(@Nullable String url) {
            }
        };
        // Inflation must come before bindViews, since the child views only exist once the layout
        // is attached to this view.
        LayoutInflater.from(context).inflate(LAYOUT_RES, this, true);
        bindViews();
        viewSettings();
    }

    public TopicPageHeaderView(@NotNull Context context) {
        this(context, null, 0);
    }

    public TopicPageHeaderView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void _$_clearFindViewByIdCache() {
    }

    public static final class Companion {
    }
}
