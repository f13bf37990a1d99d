package com.tencent.videolite.android.business.banner.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.banner.adapter.BannerAdapter;
import com.tencent.videolite.android.business.banner.indicator.BoardIndicator;
import com.tencent.videolite.android.business.banner.item.business.AdItem;
import com.tencent.videolite.android.business.banner.item.business.ImageItem;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.videodetail.feed.model.LoopBannerModel;
import com.tencent.videolite.android.business.videolive.VideoLiveActivity;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.LoopBoard;
import com.tencent.videolite.android.datamodel.cctvjce.ONALoopBannerListItem;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;

import java.util.ArrayList;
import java.util.Map;

import app.banner.model.BannerItemList;
import app.banner.model.BannerItemBuilder;
import app.pager.adapter.ItemAdapter2;
import app.pager.listener.ItemSelectListener;
import app.pager.listener.PageChangeListener;
import app.pager.outline.OutlineHelper;
import app.player.callback.DataReceiver;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PageReporter2;
import app.route2.ActionUtils;
import app.video.model.track.FloatLiveInfo;
import app.video.model.track.TitleHolder;
import app.video.model.track.UrlHolder;
import app.live.room.routing.TabSchemeUtils;
import n.z.h0.a.v2.report.ReportCenter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public final class LoopBannerView extends FrameLayout implements DataReceiver {
    public CommentBgView containerBg;
    public Banner<LoopBoard, BannerAdapter> banner;
    @NotNull
    public BannerItemList dataBuilder;
    public LoopBannerModel model;
    @NotNull
    public ItemSelectListener listener;
    public int startPosition;
    public int horizontalPadding;
    public float ratio;
    public int topMargin;
    public int bottomMargin;

    public static final BannerItemList getDataBuilder(LoopBannerView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2061, (short) 16);
        if (redirector != null) {
            return (BannerItemList) redirector.redirect((short) 16, view);
        }
        return view.dataBuilder;
    }

    public static final LoopBannerModel getModel(LoopBannerView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2061, (short) 17);
        if (redirector != null) {
            return (LoopBannerModel) redirector.redirect((short) 17, view);
        }
        return view.model;
    }

    public static final void reportFromView(LoopBannerView view, String eventKey, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2061, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, view, eventKey, impression);
            return;
        }
        view.report(eventKey, impression);
    }

    public LoopBannerView(@NotNull Context context, @NotNull AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2061, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, context, attributeSet);
            return;
        }
        this.startPosition = 1;
        this.horizontalPadding = AppUtils.dip2px(16.0f);
        this.ratio = 5.7166667f;
        this.dataBuilder = new BannerItemList();
        this.listener = new ItemSelectListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(2060, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, LoopBannerView.this);
                }
            }

            @Override
            public void onItemSelected(@NotNull ItemAdapter2<?> itemAdapter2, int position) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(2060, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this, itemAdapter2, position);
                    return;
                }
                Intrinsics.checkNotNullParameter(itemAdapter2, "data");
                if (itemAdapter2 instanceof ImageItem) {
                    String str = null;
                    Action action = null;
                    LoopBoard loopBoard = (LoopBoard) ((ImageItem) itemAdapter2).getData();
                    PosterInfo posterInfo;
                    LoopBannerView.reportFromView(LoopBannerView.this, "clck", (loopBoard == null || (posterInfo = loopBoard.poster) == null) ? null : posterInfo.impression);
                    if (LoopBannerView.this.getContext() instanceof VideoLiveActivity) {
                        LoopBoard loopBoard2 = (LoopBoard) ((ImageItem) itemAdapter2).getData();
                        PosterInfo posterInfo2;
                        Action action2;
                        if (!(loopBoard2 == null || (posterInfo2 = loopBoard2.poster) == null || (action2 = posterInfo2.action) == null)) {
                            str = action2.url;
                        }
                        if (TabSchemeUtils.isTabUrl(str)) {
                            EventBus.getDefault().post(new TitleHolder(str));
                            return;
                        } else if (TabSchemeUtils.isCameraUrl(str)) {
                            EventBus instance = EventBus.getDefault();
                            Intrinsics.checkNotNull(str);
                            instance.post(new UrlHolder(str));
                            return;
                        }
                        String floatUrl = TabSchemeUtils.extractFloatH5Url(str);
                        if (!TextUtils.isEmpty(floatUrl)) {
                            EventBus.getDefault().post(new FloatLiveInfo(floatUrl));
                            return;
                        }
                    }
                    Context context = LoopBannerView.this.getContext();
                    LoopBoard loopBoard3 = (LoopBoard) ((ImageItem) itemAdapter2).getData();
                    PosterInfo posterInfo3;
                    if (!(loopBoard3 == null || (posterInfo3 = loopBoard3.poster) == null)) {
                        action = posterInfo3.action;
                    }
                    ActionUtils.dispatchAction(context, action);
                }
            }
        };
        init(context);
    }

    public LoopBannerView(@NotNull Context context, @NotNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2061, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        this.startPosition = 1;
        this.horizontalPadding = AppUtils.dip2px(16.0f);
        this.ratio = 5.7166667f;
        this.dataBuilder = new BannerItemList();
        this.listener = new ItemSelectListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(2060, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, LoopBannerView.this);
                }
            }

            @Override
            public void onItemSelected(@NotNull ItemAdapter2<?> itemAdapter2, int position) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(2060, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this, itemAdapter2, position);
                    return;
                }
                Intrinsics.checkNotNullParameter(itemAdapter2, "data");
                if (itemAdapter2 instanceof ImageItem) {
                    String str = null;
                    Action action = null;
                    LoopBoard loopBoard = (LoopBoard) ((ImageItem) itemAdapter2).getData();
                    PosterInfo posterInfo;
                    LoopBannerView.reportFromView(LoopBannerView.this, "clck", (loopBoard == null || (posterInfo = loopBoard.poster) == null) ? null : posterInfo.impression);
                    if (LoopBannerView.this.getContext() instanceof VideoLiveActivity) {
                        LoopBoard loopBoard2 = (LoopBoard) ((ImageItem) itemAdapter2).getData();
                        PosterInfo posterInfo2;
                        Action action2;
                        if (!(loopBoard2 == null || (posterInfo2 = loopBoard2.poster) == null || (action2 = posterInfo2.action) == null)) {
                            str = action2.url;
                        }
                        if (TabSchemeUtils.isTabUrl(str)) {
                            EventBus.getDefault().post(new TitleHolder(str));
                            return;
                        } else if (TabSchemeUtils.isCameraUrl(str)) {
                            EventBus instance = EventBus.getDefault();
                            Intrinsics.checkNotNull(str);
                            instance.post(new UrlHolder(str));
                            return;
                        }
                        String floatUrl = TabSchemeUtils.extractFloatH5Url(str);
                        if (!TextUtils.isEmpty(floatUrl)) {
                            EventBus.getDefault().post(new FloatLiveInfo(floatUrl));
                            return;
                        }
                    }
                    Context context = LoopBannerView.this.getContext();
                    LoopBoard loopBoard3 = (LoopBoard) ((ImageItem) itemAdapter2).getData();
                    PosterInfo posterInfo3;
                    if (!(loopBoard3 == null || (posterInfo3 = loopBoard3.poster) == null)) {
                        action = posterInfo3.action;
                    }
                    ActionUtils.dispatchAction(context, action);
                }
            }
        };
        init(context);
    }

    private final void init(Context mContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2061, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, mContext);
            return;
        }
        setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        LayoutInflater.from(mContext).inflate(R.layout.loop_banner_view, this, true);
        View findViewById = findViewById(R.id.container_bg);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.container_bg)");
        setContainerBg((CommentBgView) findViewById);
        Banner<LoopBoard, BannerAdapter> findViewById2 = findViewById(R.id.loop_banner);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.setMarginStart(this.horizontalPadding);
        layoutParams.setMarginEnd(this.horizontalPadding);
        findViewById2.setLayoutParams(layoutParams);
        findViewById2.setBannerRadius(AppUtils.dip2px(6.0f));
        findViewById2.setAdapter(new BannerAdapter(this.dataBuilder));
        findViewById2.setLoopTime(5000);
        findViewById2.setScrollTime(500);
        findViewById2.setIndicator(new BoardIndicator(mContext));
        findViewById2.setStartPosition(this.startPosition);
        findViewById2.setOnBannerClickListener(new ItemSelectListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(2058, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, LoopBannerView.this, findViewById2);
                }
            }

            @Override
            public void onItemSelected(@NotNull ItemAdapter2<?> itemAdapter2, int position) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(2058, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this, itemAdapter2, position);
                    return;
                }
                Intrinsics.checkNotNullParameter(itemAdapter2, "data");
                if (itemAdapter2 instanceof ImageItem) {
                    String str = null;
                    Action action = null;
                    LoopBoard loopBoard = (LoopBoard) ((ImageItem) itemAdapter2).getData();
                    PosterInfo posterInfo;
                    LoopBannerView.reportFromView(LoopBannerView.this, "clck", (loopBoard == null || (posterInfo = loopBoard.poster) == null) ? null : posterInfo.impression);
                    if (findViewById2.getContext() instanceof VideoLiveActivity) {
                        LoopBoard loopBoard2 = (LoopBoard) ((ImageItem) itemAdapter2).getData();
                        PosterInfo posterInfo2;
                        Action action2;
                        if (!(loopBoard2 == null || (posterInfo2 = loopBoard2.poster) == null || (action2 = posterInfo2.action) == null)) {
                            str = action2.url;
                        }
                        if (TabSchemeUtils.isTabUrl(str)) {
                            EventBus.getDefault().post(new TitleHolder(str));
                            return;
                        } else if (TabSchemeUtils.isCameraUrl(str)) {
                            EventBus instance = EventBus.getDefault();
                            Intrinsics.checkNotNull(str);
                            instance.post(new UrlHolder(str));
                            return;
                        }
                        String floatUrl = TabSchemeUtils.extractFloatH5Url(str);
                        if (!TextUtils.isEmpty(floatUrl)) {
                            EventBus.getDefault().post(new FloatLiveInfo(floatUrl));
                            return;
                        }
                    }
                    Context context = findViewById2.getContext();
                    LoopBoard loopBoard3 = (LoopBoard) ((ImageItem) itemAdapter2).getData();
                    PosterInfo posterInfo3;
                    if (!(loopBoard3 == null || (posterInfo3 = loopBoard3.poster) == null)) {
                        action = posterInfo3.action;
                    }
                    ActionUtils.dispatchAction(context, action);
                }
            }
        });
        findViewById2.addOnPageChangeListener(new PageChangeListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(2059, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, LoopBannerView.this);
                }
            }

            // Reports an impression for each selected board that is not an ad.
            @Override
            public void onPageSelected(int position) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(2059, (short) 3);
                if (redirector1 != null) {
                    redirector1.redirect((short) 3, this, position);
                    return;
                }
                if (!(LoopBannerView.getDataBuilder(LoopBannerView.this).getItem(position) instanceof AdItem)) {
                    String str = "mModel";
                    if (position >= 0) {
                        LoopBannerModel model = LoopBannerView.getModel(LoopBannerView.this);
                        LoopBannerModel obj = null;
                        if (model == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(str);
                            model = null;
                        }
                        if (model.mOriginData != null) {
                            LoopBannerModel model2 = LoopBannerView.getModel(LoopBannerView.this);
                            if (model2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(str);
                                model2 = null;
                            }
                            if (((ONALoopBannerListItem) model2.mOriginData).boardList != null) {
                                LoopBannerModel model3 = LoopBannerView.getModel(LoopBannerView.this);
                                if (model3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException(str);
                                    model3 = null;
                                }
                                if (position < ((ONALoopBannerListItem) model3.mOriginData).boardList.size()) {
                                    LoopBannerModel model4 = LoopBannerView.getModel(LoopBannerView.this);
                                    if (model4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException(str);
                                        model4 = null;
                                    }
                                    if (((ONALoopBannerListItem) model4.mOriginData).boardList.get(position) != null) {
                                        LoopBannerModel model5 = LoopBannerView.getModel(LoopBannerView.this);
                                        if (model5 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException(str);
                                            model5 = null;
                                        }
                                        if (((ONALoopBannerListItem) model5.mOriginData).boardList.get(position).poster != null) {
                                            LoopBannerView loopBannerView = LoopBannerView.this;
                                            LoopBannerModel model6 = LoopBannerView.getModel(loopBannerView);
                                            if (model6 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException(str);
                                            } else {
                                                obj = model6;
                                            }
                                            LoopBannerView.reportFromView(loopBannerView, "imp", ((ONALoopBannerListItem) obj.mOriginData).boardList.get(position).poster.impression);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(2059, (short) 4);
                if (redirector1 != null) {
                    redirector1.redirect((short) 4, this, state);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(2059, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, new Object[]{this, Integer.valueOf(position), Float.valueOf(positionOffset), Integer.valueOf(positionOffsetPixels)});
                }
            }
        });
        Unit unit = Unit.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById<Banner<Loop…        start()\n        }");
        this.banner = findViewById2;
    }

    private final void report(String eventKey, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2061, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, eventKey, impression);
            return;
        }
        if (impression != null && !TextUtils.isEmpty(impression.reportParams)) {
            Map<String, Object> paramMap = ImpressionHelper.parseReportParamsAsObjects(impression.reportParams);
            Intrinsics.checkNotNullExpressionValue(paramMap, "getParamMap(impression.reportParams)");
            PageReporter2.reportEvent(eventKey, impression.reportKey, ReportCenter.getCurPageId(), paramMap);
        }
    }

    public final boolean isModelInitialized() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2061, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this);
        }
        return this.model != null;
    }

    @NotNull
    public final CommentBgView getContainerBg() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2061, (short) 1);
        if (redirector != null) {
            return (CommentBgView) redirector.redirect((short) 1, this);
        }
        CommentBgView commentBgView = this.containerBg;
        if (commentBgView != null) {
            return commentBgView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("containerBg");
        return null;
    }

    @NotNull
    public final ItemSelectListener getListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2061, (short) 11);
        if (redirector != null) {
            return (ItemSelectListener) redirector.redirect((short) 11, this);
        }
        return this.listener;
    }

    @Override
    public void onAttachedToWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2061, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        super.onAttachedToWindow();
        Banner<LoopBoard, BannerAdapter> banner2 = this.banner;
        if (banner2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("banner");
            banner2 = null;
        }
        banner2.setOnBannerClickListener(this.listener);
    }

    @Override
    public void onDetachedFromWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2061, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        Banner<LoopBoard, BannerAdapter> banner2 = this.banner;
        if (banner2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("banner");
            banner2 = null;
        }
        banner2.unRegisterBannerClickListener();
        super.onDetachedFromWindow();
    }

    // Height follows the banner width divided by the ratio, plus the vertical margins.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2061, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, new Object[]{this, Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)});
            return;
        }
        int originWidth = UIHelper.getContextScreenWidth(getContext());
        if (!(this.ratio == 0.0f)) {
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(((int) ((originWidth - (this.horizontalPadding * 2)) / this.ratio)) + this.topMargin + this.bottomMargin, 1073741824));
        }
    }

    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2061, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
        }
    }

    public final void setContainerBg(@NotNull CommentBgView commentBgView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2061, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, commentBgView);
            return;
        }
        Intrinsics.checkNotNullParameter(commentBgView, "<set-?>");
        this.containerBg = commentBgView;
    }

    @Override
    public void setData(@NotNull Object data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2061, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, data);
            return;
        }
        Intrinsics.checkNotNullParameter(data, "data");
        if (getContext() instanceof VideoLiveActivity) {
            this.ratio = 8.575f;
        }
        if (data instanceof LoopBannerModel) {
            LoopBannerModel loopBannerModel = null;
            if (isModelInitialized()) {
                LoopBannerModel loopBannerModel2 = this.model;
                if (loopBannerModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mModel");
                    loopBannerModel2 = null;
                }
                if (loopBannerModel2 == data) {
                    return;
                }
            }
            this.model = (LoopBannerModel) data;
            LoopBannerModel loopBannerModel3 = this.model;
            if (loopBannerModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mModel");
                loopBannerModel3 = null;
            }
            ArrayList<LoopBoard> arrayList = ((ONALoopBannerListItem) loopBannerModel3.mOriginData).boardList;
            if (arrayList != null && arrayList.isEmpty()) {
                UIHelper.setViewVisibility(this, 8);
                return;
            }
            this.dataBuilder.clear();
            BannerItemList bannerDataBuilder = this.dataBuilder;
            LoopBannerModel loopBannerModel4 = this.model;
            if (loopBannerModel4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mModel");
                loopBannerModel4 = null;
            }
            ArrayList<LoopBoard> arrayList2 = ((ONALoopBannerListItem) loopBannerModel4.mOriginData).boardList;
            LoopBannerModel loopBannerModel5 = this.model;
            if (loopBannerModel5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mModel");
                loopBannerModel5 = null;
            }
            BannerItemBuilder.addBoardItems(bannerDataBuilder, arrayList2, loopBannerModel5.getMap());
            Banner<LoopBoard, BannerAdapter> banner2 = this.banner;
            if (banner2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("banner");
                banner2 = null;
            }
            banner2.setData(this.dataBuilder);
            UIHelper.setViewVisibility(this, 0);
            int index = OutlineHelper.INSTANCE.wrapIndex(true, this.startPosition, ((ONALoopBannerListItem) loopBannerModel3.mOriginData).boardList.size());
            if (index < ((ONALoopBannerListItem) loopBannerModel3.mOriginData).boardList.size() && !(this.dataBuilder.getItem(index) instanceof AdItem)) {
                LoopBannerModel loopBannerModel6 = this.model;
                if (loopBannerModel6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mModel");
                    loopBannerModel6 = null;
                }
                PosterInfo posterInfo = ((ONALoopBannerListItem) loopBannerModel6.mOriginData).boardList.get(index).poster;
                report("imp", posterInfo == null ? null : posterInfo.impression);
            }
            LoopBannerModel loopBannerModel7 = this.model;
            if (loopBannerModel7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mModel");
                loopBannerModel7 = null;
            }
            // Margins are applied when either the bottom or the top margin is set.
            boolean hasMargin = loopBannerModel7.getFakeBottomMargin() != 0;
            if (!hasMargin) {
                LoopBannerModel loopBannerModel8 = this.model;
                if (loopBannerModel8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mModel");
                    loopBannerModel8 = null;
                }
                hasMargin = loopBannerModel8.getTopMargin() != 0;
            }
            if (hasMargin) {
                Banner<LoopBoard, BannerAdapter> banner3 = this.banner;
                if (banner3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("banner");
                    banner3 = null;
                }
                LoopBannerModel loopBannerModel9 = this.model;
                if (loopBannerModel9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mModel");
                    loopBannerModel9 = null;
                }
                int topMargin2 = loopBannerModel9.getTopMargin();
                LoopBannerModel loopBannerModel10 = this.model;
                if (loopBannerModel10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mModel");
                    loopBannerModel10 = null;
                }
                UIHelper.setMargins(banner3, -100, topMargin2, -100, loopBannerModel10.getFakeBottomMargin());
            }
            LoopBannerModel loopBannerModel11 = this.model;
            if (loopBannerModel11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mModel");
                loopBannerModel11 = null;
            }
            this.topMargin = loopBannerModel11.getTopMargin();
            LoopBannerModel loopBannerModel12 = this.model;
            if (loopBannerModel12 != null) {
                loopBannerModel = loopBannerModel12;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mModel");
            }
            this.bottomMargin = loopBannerModel.getFakeBottomMargin();
        }
    }

    public LoopBannerView(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2061, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        this.startPosition = 1;
        this.horizontalPadding = AppUtils.dip2px(16.0f);
        this.ratio = 5.7166667f;
        this.dataBuilder = new BannerItemList();
        this.listener = new ItemSelectListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(2060, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, LoopBannerView.this);
                }
            }

            @Override
            public void onItemSelected(@NotNull ItemAdapter2<?> itemAdapter2, int position) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(2060, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this, itemAdapter2, position);
                    return;
                }
                Intrinsics.checkNotNullParameter(itemAdapter2, "data");
                if (itemAdapter2 instanceof ImageItem) {
                    String str = null;
                    Action action = null;
                    LoopBoard loopBoard = (LoopBoard) ((ImageItem) itemAdapter2).getData();
                    PosterInfo posterInfo;
                    LoopBannerView.reportFromView(LoopBannerView.this, "clck", (loopBoard == null || (posterInfo = loopBoard.poster) == null) ? null : posterInfo.impression);
                    if (LoopBannerView.this.getContext() instanceof VideoLiveActivity) {
                        LoopBoard loopBoard2 = (LoopBoard) ((ImageItem) itemAdapter2).getData();
                        PosterInfo posterInfo2;
                        Action action2;
                        if (!(loopBoard2 == null || (posterInfo2 = loopBoard2.poster) == null || (action2 = posterInfo2.action) == null)) {
                            str = action2.url;
                        }
                        if (TabSchemeUtils.isTabUrl(str)) {
                            EventBus.getDefault().post(new TitleHolder(str));
                            return;
                        } else if (TabSchemeUtils.isCameraUrl(str)) {
                            EventBus instance = EventBus.getDefault();
                            Intrinsics.checkNotNull(str);
                            instance.post(new UrlHolder(str));
                            return;
                        }
                        String floatUrl = TabSchemeUtils.extractFloatH5Url(str);
                        if (!TextUtils.isEmpty(floatUrl)) {
                            EventBus.getDefault().post(new FloatLiveInfo(floatUrl));
                            return;
                        }
                    }
                    Context context = LoopBannerView.this.getContext();
                    LoopBoard loopBoard3 = (LoopBoard) ((ImageItem) itemAdapter2).getData();
                    PosterInfo posterInfo3;
                    if (!(loopBoard3 == null || (posterInfo3 = loopBoard3.poster) == null)) {
                        action = posterInfo3.action;
                    }
                    ActionUtils.dispatchAction(context, action);
                }
            }
        };
        init(context);
    }
}
