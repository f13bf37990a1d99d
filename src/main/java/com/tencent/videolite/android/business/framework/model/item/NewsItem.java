/*
 * Turns one news entry (a NewsModel wrapping an ONANewsItem) into a RecyclerView row, with
 * separate looks for the video-detail list and the normal feed, and handles the row's click and
 * exposure reporting. createHolder builds a MyViewHolder, which looks up the child views once.
 * bindView then runs updateBaseStyle for the poster, text, dashed lines, labels, padding and
 * playing icon, then handleClick, then either updateVideoDetailStyle or updateNormalStyle, and
 * finally report and the poster shadow. Every method first asks PatchRedirectCenter for a
 * redirector keyed by a class id and a method index. When one is returned, the call goes to it and
 * the local body is skipped.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.NewsModel;
import com.tencent.videolite.android.business.framework.ui.VerticalDashedLine;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.player.portraitplayer.ui.News724VideoChangeEvent;
import com.tencent.videolite.android.datamodel.cctvjce.ONANewsItem;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import app.route2.ActionUtils;
import app.ai.digest.markdown.PageReporter2;
import app.impression.report.ImpressionHelper;
import n.z.h0.a.v2.report.ReportCenter;
import org.greenrobot.eventbus.EventBus;

/**
 * Feed item backed by a NewsModel; mModel comes from SimpleItem, and its mOriginData is cast to
 * ONANewsItem throughout without a type check.
 */
public class NewsItem extends SimpleItem<NewsModel> {
    public static final String TAG = "NewsItemTAG";
    /**
     * Holder passed to the latest bindView call; each bind overwrites it, so with recycling it
     * points only at the most recently bound row.
     */
    public NewsItem.MyViewHolder currentVH;

    /**
     * Top padding for the first entry: dip2px(8) pixels when the model's needTopSpace is set,
     * otherwise 0; only updateVerticalSpace calls it.
     */
    private int getFirstNewsTopSpace() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2888, (short) 7);
        return redirector != null ? (Integer)redirector.redirect((short)7, this) : (((NewsModel)this.mModel).needTopSpace ? AppUIUtils.dip2px(8.0F) : 0);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Class id 2888 with index 4; a non-null redirector takes over the whole bind and none of
        // the steps below run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2888, (short) 4);
        if (redirector != null) {
            redirector.redirect((short)4, this, holder, position, payloads);
        } else {
            // A holder of any other type is ignored, so binding a foreign holder does nothing
            // instead of failing the cast.
            if (!(holder instanceof NewsItem.MyViewHolder)) {
                return;
            }

            NewsItem.MyViewHolder myVH = (NewsItem.MyViewHolder)holder;
            this.currentVH = myVH;
            // Base style runs first because it fills the content and visibility shared by both
            // modes; the mode-specific step afterwards only overrides colours, background and
            // typeface.
            this.updateBaseStyle(myVH);
            this.handleClick(myVH);
            // isFromVideoDetail chooses the player-list colours; otherwise the white feed styling
            // is applied.
            if (((NewsModel)this.mModel).isFromVideoDetail) {
                this.updateVideoDetailStyle(myVH);
            } else {
                this.updateNormalStyle(myVH);
            }

            this.report(myVH);
            this.updatePosterBottomShadowView(myVH);
        }

    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2888, (short) 3);
        return redirector != null ? (RecyclerView.ViewHolder)redirector.redirect((short)3, this, itemView) : new NewsItem.MyViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2888, (short) 2);
        return redirector != null ? (Integer)redirector.redirect((short)2, this) : R.layout.item_news;
    }

    @NonNull
    public String getPageId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2888, (short) 11);
        // Page id for click reports: video-detail rows use page_player_vertical and all others
        // page_7x24; report() writes the first string directly instead of calling this.
        return redirector != null ? (String)redirector.redirect((short)11, this) : (((NewsModel)this.mModel).isFromVideoDetail ? "page_player_vertical" : "page_7x24");
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2888, (short) 16);
        return redirector != null ? (Integer)redirector.redirect((short)16, this) : ItemViewTypes.NEWS_ITEM;
    }

    public void handleClick(@NonNull NewsItem.MyViewHolder myVH) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2888, (short) 9);
        if (redirector != null) {
            redirector.redirect((short)9, this, myVH);
        } else {
            // A new listener is set on every bind, so a recycled view always clicks through to the
            // item bound to it last.
            myVH.itemView.setOnClickListener(new View.OnClickListener() {
                {
                    // Instance initializer of the anonymous listener, checked under class id 2886
                    // index 1 with the outer item passed along.
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(2886, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short)1, this, NewsItem.this);
                    }
                }

                @Override
                public void onClick(View v) {
                    IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(2886, (short) 2);
                    if (clickRedirector != null) {
                        clickRedirector.redirect((short)2, this, v);
                    } else {
                        // Item logic runs first, then the click is forwarded to EventCollector.
                        NewsItem.this.onItemClick(v);
                        EventCollector.getInstance().onViewClicked(v);
                    }
                }
            });
        }
    }

    public void onItemClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2888, (short) 10);
        if (redirector != null) {
            redirector.redirect((short)10, this, v);
        } else {
            // In video detail the click posts a News724VideoChangeEvent carrying the poster and
            // vid on the default EventBus; elsewhere it dispatches the inner poster's action with
            // the clicked view's context.
            if (((NewsModel)this.mModel).isFromVideoDetail) {
                EventBus.getDefault().post(new News724VideoChangeEvent(((ONANewsItem)((NewsModel)this.mModel).mOriginData).poster, ((NewsModel)this.mModel).vid));
            } else {
                ActionUtils.dispatchAction(v.getContext(), ((ONANewsItem)((NewsModel)this.mModel).mOriginData).poster.poster.action);
            }

            // The click is reported only when mOriginData, poster, inner poster and impression are
            // all non-null; if any is null, the step above still runs but nothing is reported.
            if (((NewsModel)this.mModel).mOriginData != null && ((ONANewsItem)((NewsModel)this.mModel).mOriginData).poster != null && ((ONANewsItem)((NewsModel)this.mModel).mOriginData).poster.poster != null && ((ONANewsItem)((NewsModel)this.mModel).mOriginData).poster.poster.impression != null) {
                PageReporter2.reportClickWithParams(((ONANewsItem)((NewsModel)this.mModel).mOriginData).poster.poster.impression.reportKey, this.getPageId(), ImpressionHelper.parseReportParamsAsObjects(((ONANewsItem)((NewsModel)this.mModel).mOriginData).poster.poster.impression.reportParams));
            }

        }
    }

    public void report(@NonNull NewsItem.MyViewHolder myVH) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2888, (short) 14);
        if (redirector != null) {
            redirector.redirect((short)14, this, myVH);
        } else {
            // Same null chain as the click report; if any link is missing, no exposure is set up
            // at all.
            if (((NewsModel)this.mModel).mOriginData != null && ((ONANewsItem)((NewsModel)this.mModel).mOriginData).poster != null && ((ONANewsItem)((NewsModel)this.mModel).mOriginData).poster.poster != null && ((ONANewsItem)((NewsModel)this.mModel).mOriginData).poster.poster.impression != null) {
                // Video-detail rows send the impression straight through PageReporter2 on every
                // bind; feed rows instead attach the element id and params to the item view and
                // call bindExposure on it.
                if (((NewsModel)this.mModel).isFromVideoDetail) {
                    PageReporter2.reportImpressionWithParams(((ONANewsItem)((NewsModel)this.mModel).mOriginData).poster.poster.impression.reportKey, "page_player_vertical", ImpressionHelper.parseReportParamsAsObjects(((ONANewsItem)((NewsModel)this.mModel).mOriginData).poster.poster.impression.reportParams));
                } else {
                    ReportCenter.getReportProvider().setElementId(myVH.itemView, ((ONANewsItem)((NewsModel)this.mModel).mOriginData).poster.poster.impression.reportKey);
                    // Parsed params are copied into a new HashMap before being attached to the
                    // view.
                    HashMap params = new HashMap(ImpressionHelper.parseReportParams(((ONANewsItem)((NewsModel)this.mModel).mOriginData).poster.poster.impression.reportParams));
                    ReportCenter.getReportProvider().setElementParams(myVH.itemView, params);
                    ReportCenter.getReportProvider().bindExposure(myVH.itemView);
                }

            }
        }
    }

    public void updateBaseStyle(@NonNull NewsItem.MyViewHolder myVH) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2888, (short) 5);
        if (redirector != null) {
            redirector.redirect((short)5, this, myVH);
        } else {
            // A non-empty imageUrl is loaded centre-cropped and the card is shown (0 is
            // View.VISIBLE). An empty imageUrl, or a null poster, hides the container (8 is
            // View.GONE).
            if (((ONANewsItem)((NewsModel)this.mModel).mOriginData).poster != null && ((ONANewsItem)((NewsModel)this.mModel).mOriginData).poster.poster != null) {
                if (!TextUtils.isEmpty(((ONANewsItem)((NewsModel)this.mModel).mOriginData).poster.poster.imageUrl)) {
                    ImageRequestBuilder2.create().loadStringWithScale(myVH.posterView, ((ONANewsItem)((NewsModel)this.mModel).mOriginData).poster.poster.imageUrl, ImageView.ScaleType.CENTER_CROP).execute();
                    UIHelper.setViewVisibility(myVH.posterContainer, 0);
                } else {
                    UIHelper.setViewVisibility(myVH.posterContainer, 8);
                }

                // firstLine fills tvDate and secondLine fills tvTitle via ONAViewHelper, while
                // thirdLine's text is set on tvContent directly.
                ONAViewHelper.bindTextInfo(myVH.tvDate, ((ONANewsItem)((NewsModel)this.mModel).mOriginData).poster.poster.firstLine);
                ONAViewHelper.bindTextInfo(myVH.tvTitle, ((ONANewsItem)((NewsModel)this.mModel).mOriginData).poster.poster.secondLine);
                myVH.tvContent.setText(((ONANewsItem)((NewsModel)this.mModel).mOriginData).poster.poster.thirdLine.text);
            } else {
                UIHelper.setViewVisibility(myVH.posterContainer, 8);
            }

            // Layer type 1 is View.LAYER_TYPE_SOFTWARE, set on both dashed lines before they are
            // shown.
            myVH.dashLineTop.setLayerType(1, null);
            myVH.dashLineBottom.setLayerType(1, null);
            // Both lines are shown first so a recycled row that used to be first or last gets them
            // back. Then the top line is hidden for the first entry and the bottom line for the
            // last; a single-entry list with both flags hides both.
            UIHelper.setViewVisibility(myVH.dashLineTop, 0);
            UIHelper.setViewVisibility(myVH.dashLineBottom, 0);
            if (((NewsModel)this.mModel).isFirstNews) {
                UIHelper.setViewVisibility(myVH.dashLineTop, 8);
            }

            if (((NewsModel)this.mModel).isLastNews) {
                UIHelper.setViewVisibility(myVH.dashLineBottom, 8);
            }

            // The mark label shows only for a non-empty decorList; a null poster, null list or
            // empty list hides it.
            if (((ONANewsItem)((NewsModel)this.mModel).mOriginData).poster != null && ((ONANewsItem)((NewsModel)this.mModel).mOriginData).poster.decorList != null && !((ONANewsItem)((NewsModel)this.mModel).mOriginData).poster.decorList.isEmpty()) {
                myVH.posterMarkLabel.setVisibility(0);
                myVH.posterMarkLabel.setTopBottomPadding(false);
                myVH.posterMarkLabel.setLabelAttr(ONAViewHelper.buildDecorList(((ONANewsItem)((NewsModel)this.mModel).mOriginData).poster.decorList));
            } else {
                myVH.posterMarkLabel.setVisibility(8);
            }

            this.updateVerticalSpace(myVH);
            // The playing icon needs both flags; a playing row in the normal feed still hides it.
            if (((NewsModel)this.mModel).isFromVideoDetail && ((NewsModel)this.mModel).isPlaying) {
                UIHelper.setViewVisibility(myVH.playingIcon, 0);
            } else {
                UIHelper.setViewVisibility(myVH.playingIcon, 8);
            }

        }
    }

    /**
     * Forwards padding to UIHelper.setPaddingIfChanged; updateVerticalSpace passes -100 for every
     * side except the one it sets.
     */
    public void updateLayoutSpace(View itemView, int layoutLeft, int layoutTop, int layoutRight, int layoutBottom) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2888, (short) 8);
        if (redirector != null) {
            redirector.redirect((short)8, this, itemView, layoutLeft, layoutTop, layoutRight, layoutBottom);
        } else {
            UIHelper.setPaddingIfChanged(itemView, layoutLeft, layoutTop, layoutRight, layoutBottom);
        }
    }

    /**
     * Feed rows get a white background and c1 content text. Both are set on every bind, so a view
     * last used in video-detail style is repainted.
     */
    public void updateNormalStyle(@NonNull NewsItem.MyViewHolder myVH) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2888, (short) 12);
        if (redirector != null) {
            redirector.redirect((short)12, this, myVH);
        } else {
            Context context = myVH.itemView.getContext();
            myVH.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            myVH.tvContent.setTextColor(context.getResources().getColor(R.color.c1));
            myVH.tvContent.requestLayout();
        }
    }

    /**
     * Returns quietly when the holder or its shade view is null. The shade shows only when the
     * poster's showPosterBottomShadow is true. A positive bottomShadowHeight in dp then sets its
     * height: for example 20.0 becomes dip2px(20) pixels. A height of 0 or less leaves the height
     * as it was.
     */
    public void updatePosterBottomShadowView(NewsItem.MyViewHolder myVH) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2888, (short) 15);
        if (redirector != null) {
            redirector.redirect((short)15, this, myVH);
        } else {
            if (myVH != null && myVH.shadeView != null) {
                if (((ONANewsItem)((NewsModel)this.mModel).mOriginData).poster != null && ((ONANewsItem)((NewsModel)this.mModel).mOriginData).poster.showPosterBottomShadow) {
                    myVH.shadeView.setVisibility(0);
                    if (((ONANewsItem)((NewsModel)this.mModel).mOriginData).poster.bottomShadowHeight > 0.0F) {
                        UIHelper.setLayoutSize(myVH.shadeView, -100, AppUtils.dip2px(((ONANewsItem)((NewsModel)this.mModel).mOriginData).poster.bottomShadowHeight));
                    }
                } else {
                    myVH.shadeView.setVisibility(8);
                }

            }
        }
    }

    /**
     * Padding is first reset to zero on all sides so a recycled row drops any earlier first/last
     * spacing. The first entry then gets top padding from getFirstNewsTopSpace (8dp or 0), and the
     * last entry gets 16dp at the bottom. An entry that is both first and last gets both calls, in
     * that order.
     */
    public void updateVerticalSpace(@NonNull NewsItem.MyViewHolder myVH) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2888, (short) 6);
        if (redirector != null) {
            redirector.redirect((short)6, this, myVH);
        } else {
            this.updateLayoutSpace(myVH.itemView, 0, 0, 0, 0);
            int space;
            int space2;
            if (((NewsModel)this.mModel).isFirstNews) {
                space = this.getFirstNewsTopSpace();
                space2 = -100;
                this.updateLayoutSpace(myVH.itemView, space2, space, space2, space2);
            }

            if (((NewsModel)this.mModel).isLastNews) {
                space = -100;
                space2 = AppUIUtils.dip2px(16.0F);
                this.updateLayoutSpace(myVH.itemView, space, space, space, space2);
            }

        }
    }

    /**
     * Playing row: content white and bold (style 1 is Typeface.BOLD), date and title
     * color_E5FFFFFF. Other rows: content color_E5FFFFFF at normal weight (style 0), date and
     * title color_747884. Each branch sets all three views, so recycled rows never keep the other
     * state.
     */
    public void updateVideoDetailStyle(@NonNull NewsItem.MyViewHolder myVH) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2888, (short) 13);
        if (redirector != null) {
            redirector.redirect((short)13, this, myVH);
        } else {
            Context context = myVH.itemView.getContext();
            if (((NewsModel)this.mModel).isPlaying) {
                myVH.tvContent.setTextColor(context.getResources().getColor(R.color.white));
                myVH.tvContent.setTypeface(Typeface.defaultFromStyle(1));
                myVH.tvDate.setTextColor(context.getResources().getColor(R.color.color_E5FFFFFF));
                myVH.tvTitle.setTextColor(context.getResources().getColor(R.color.color_E5FFFFFF));
            } else {
                myVH.tvContent.setTextColor(context.getResources().getColor(R.color.color_E5FFFFFF));
                myVH.tvContent.setTypeface(Typeface.defaultFromStyle(0));
                myVH.tvDate.setTextColor(context.getResources().getColor(R.color.color_747884));
                myVH.tvTitle.setTextColor(context.getResources().getColor(R.color.color_747884));
            }

            // Weight and colour changes can alter the measured text, so the content view is asked
            // to lay out again.
            myVH.tvContent.requestLayout();
        }
    }

    /**
     * super stores the model first; the redirector is only called with it afterwards, and there is
     * no local body to skip.
     */
    public NewsItem(NewsModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2888, (short) 1);
        if (redirector != null) {
            redirector.redirect((short)1, this, model);
        }

    }

    /**
     * Holds the child views of item_news, looked up once per view so each bind skips the tree
     * search.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView redDot;
        public LinearLayout rootLl;
        public ConstraintLayout contentContainer;
        public CardView posterContainer;
        public LiteImageView posterView;
        public MarkLabelView posterMarkLabel;
        public TextView tvDate;
        public TextView tvTitle;
        public TextView tvContent;
        public VerticalDashedLine dashLineTop;
        public VerticalDashedLine dashLineBottom;
        public TextView playingIcon;
        public View shadeView;
        /**
         * Restores an opaque white background (-1 is 0xFFFFFFFF); it is created in the constructor
         * so setTargetStyle can post the same instance each time.
         */
        public Runnable resetBgColorRunnable;

        /**
         * Tints the row with a highlight colour and posts resetBgColorRunnable on the item view to
         * run 3000 ms later, so the tint is temporary.
         */
        public void setTargetStyle() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2887, (short) 2);
            if (redirector != null) {
                redirector.redirect((short)2, this);
            } else {
                this.itemView.setBackgroundColor(ColorUtils.parseColor("#1AD7000F"));
                this.itemView.postDelayed(this.resetBgColorRunnable, 3000L);
            }
        }

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2887, (short) 1);
            if (redirector != null) {
                redirector.redirect((short)1, this, itemView);
            } else {
                // The runnable and every lookup below happen only without a redirector; otherwise
                // all these fields stay null.
                this.resetBgColorRunnable = () -> {
                    IPatchRedirector runnableRedirector = PatchRedirectCenter.getRedirector(2887, (short) 3);
                    if (runnableRedirector != null) {
                        runnableRedirector.redirect((short)3, this);
                    } else {
                        this.itemView.setBackgroundColor(-1);
                    }
                };
                // Each field is cast to the view class the binding methods expect for that id.
                this.redDot = (ImageView)itemView.findViewById(R.id.red_dot);
                this.rootLl = (LinearLayout)itemView.findViewById(R.id.root_ll);
                this.contentContainer = (ConstraintLayout)itemView.findViewById(R.id.content_container);
                this.tvDate = (TextView)itemView.findViewById(R.id.tv_date);
                this.tvTitle = (TextView)itemView.findViewById(R.id.tv_title);
                this.tvContent = (TextView)itemView.findViewById(R.id.tv_content);
                this.posterContainer = (CardView)itemView.findViewById(R.id.news_poster_container);
                this.posterView = (LiteImageView)itemView.findViewById(R.id.news_poster_view);
                this.posterMarkLabel = (MarkLabelView)itemView.findViewById(R.id.news_poster_mark_label);
                this.dashLineTop = (VerticalDashedLine)itemView.findViewById(R.id.dash_line_top);
                this.dashLineBottom = (VerticalDashedLine)itemView.findViewById(R.id.dash_line_bottom);
                this.playingIcon = (TextView)itemView.findViewById(R.id.playing_icon);
                this.shadeView = itemView.findViewById(R.id.news_poster_shade);
            }
        }
    }
}
