/*
 * Renders the author header of a community post in search results (avatar, nickname, decoration
 * marks, a time line and a more button) and opens a share dialog from that button. setData stores
 * the header, the post card and the component map, binds the views and wires every author view to
 * the same actor action. The more button goes through onClick to morePlane, which copies the
 * header's forward, share and report items and calls getContent to build a ForwardBean from the
 * stored card and map. Before its own body, each method looks up a redirector with fixed numbers
 * and, when one is returned, hands the call over.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.bean.MoreItemBean;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.MoreUtils;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.CommonCommunityCard;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentFeedLiteVideoItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentFullVideoItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentImageItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentLiteVideoItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentSearchTextItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentSimpleHeaderItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentTextItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityVoteItem;
import com.tencent.videolite.android.datamodel.cctvjce.ReportItem;
import com.tencent.videolite.android.datamodel.cctvjce.RichTextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.forward.bean.ForwardBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.image.request.ImageRequestBuilder2;
import app.ui.util.DebounceClickListener;
import app.ui.mark.MarkLabel;
import app.route2.ActionUtils;

/**
 * 搜索页圈子--基本信息
 */
public class CommunityCircleHeadForSearchView extends LinearLayout implements View.OnClickListener {
    public Context context;

    public TextView headCircleNameTv;
    public TextView headCirclePublishNameTv;
    /**
     * Stand-alone time line, shown instead of the avatar column when the header has neither an
     * avatar URL nor nickname text.
     */
    public TextView headCirclePublishName;

    public LiteImageView headCircleIv;
    public ImageView headCircleMoreIv;
    /**
     * Decoration mark label; setData hides it when the actor has no decorations.
     */
    public MarkLabelView mlvV;
    public FrameLayout iconBox;
    public RelativeLayout container;
    /**
     * Set by setData and read later by morePlane and getContent; morePlane returns early while it
     * is still null.
     */
    public ONACommunityComponentSimpleHeaderItem communityComponentHeader;
    public CommonCommunityCard content;
    /**
     * Components of the card keyed as "index_itemType", e.g. the component at position 2 with type
     * 81 is looked up as "2_81"; getContent casts each value according to that type.
     */
    public Map<String, Object> objectList;
    /**
     * Copied from the header in morePlane just before getContent reads it, so getContent depends
     * on that call order.
     */
    public ForwardItem forwardItem;
    /**
     * Rebuilt on each morePlane call; null when the card or the component map is missing, and
     * passed to the share dialog either way.
     */
    public ForwardBean forwardBean;

    /**
     * Each constructor calls init after the super call, unless a redirector takes over, in which
     * case init is not run here.
     */
    public CommunityCircleHeadForSearchView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3469, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        init(context);
    }

    /**
     * Constructor used for layout inflation; the attributes and style go only to the superclass.
     */
    public CommunityCircleHeadForSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3469, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        init(context);
    }

    public CommunityCircleHeadForSearchView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3469, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyle)});
            return;
        }
        init(context);
    }

    /**
     * Inflates the layout with this view as root, then caches the child views; only the more icon
     * gets a listener here, and the other click targets are wired in setData.
     */
    public void init(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3469, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_community_head_circle_view_for_search, this);
        container = findViewById(R.id.container);
        headCirclePublishName = findViewById(R.id.head_circle_publish_name);

        iconBox = findViewById(R.id.icon_box);
        headCircleIv = findViewById(R.id.head_circle_iv);
        mlvV = findViewById(R.id.mlv_v);
        headCircleNameTv = findViewById(R.id.head_circle_name_tv);
        headCirclePublishNameTv = findViewById(R.id.head_circle_publish_name_tv);
        headCircleMoreIv = findViewById(R.id.head_circle_more_iv);
        // Clicks reach onClick through a DebounceClickListener wrapping this view.
        headCircleMoreIv.setOnClickListener(new DebounceClickListener(this));
    }

    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3469, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, v);
            return;
        }
        // Only the more icon is routed to the share flow; the click is reported to EventCollector
        // whatever the view id.
        if (v.getId() == R.id.head_circle_more_iv) {
            morePlane();
        }
        EventCollector.getInstance().onViewClicked(v);
    }


    /**
     * communityComponentHeader and its nested actorItem.actorItem must be non-null here; content
     * and objectList may be null, in which case the share dialog later gets no ForwardBean.
     */
    public void setData(ONACommunityComponentSimpleHeaderItem communityComponentHeader, CommonCommunityCard content, Map<String, Object> objectList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3469, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, communityComponentHeader, content, objectList);
            return;
        }
        this.communityComponentHeader = communityComponentHeader;
        this.content = content;
        this.objectList = objectList;
        // Placeholder and error use the same drawable, and the avatar is cropped to a circle.
        ImageRequestBuilder2.create()
                .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .loadString(headCircleIv, this.communityComponentHeader.actorItem.actorItem.headUrl)
                .setCircleCrop()
                .execute();
        // Avatar, nickname, stand-alone time and time-under-name all dispatch the actor's action
        // and then report the click; only the avatar wraps the dispatch in a try that ignores
        // exceptions.
        headCircleIv.setOnClickListener(new OnClickListener() {
            {
                // The initializer block passes construction to a redirector if one exists, but
                // does not stop the listener from being created.
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3467, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, CommunityCircleHeadForSearchView.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3467, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                try {
                    // The header is read through the outer field when the click happens, not
                    // captured when the listener is set.
                    ActionUtils.dispatchAction(v.getContext(), CommunityCircleHeadForSearchView.this.communityComponentHeader.actorItem.actorItem.action);
                } catch (Exception e) {
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        headCircleNameTv.setOnClickListener(new OnClickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3468, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, CommunityCircleHeadForSearchView.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3468, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                ActionUtils.dispatchAction(v.getContext(), CommunityCircleHeadForSearchView.this.communityComponentHeader.actorItem.actorItem.action);
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        // Inside these lambdas this is the outer view, so the redirector receives the view itself.
        headCirclePublishName.setOnClickListener(v -> {
            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3469, (short) 10);
            if (redirector1 != null) {
                redirector1.redirect((short) 10, this, v);
                return;
            }
            ActionUtils.dispatchAction(v.getContext(), this.communityComponentHeader.actorItem.actorItem.action);
            EventCollector.getInstance().onViewClicked(v);
        });

        headCirclePublishNameTv.setOnClickListener(v -> {
            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3469, (short) 9);
            if (redirector1 != null) {
                redirector1.redirect((short) 9, this, v);
                return;
            }
            ActionUtils.dispatchAction(v.getContext(), this.communityComponentHeader.actorItem.actorItem.action);
            EventCollector.getInstance().onViewClicked(v);
        });

        // Hides the mark label when there are no decorations; otherwise the decor list is
        // converted to MarkLabels and shown.
        if (CollectionUtils.size(this.communityComponentHeader.actorItem.actorItem.decorPoster.decorList) == 0) {
            UIHelper.setViewVisibility(mlvV, GONE);
        } else {
            UIHelper.setViewVisibility(mlvV, VISIBLE);
            ArrayList<MarkLabel> markList = ONAViewHelper.buildDecorList(this.communityComponentHeader.actorItem.actorItem.decorPoster.decorList);
            mlvV.setLabelAttr(markList);
        }
        ONAViewHelper.bindTextInfo(headCircleNameTv, this.communityComponentHeader.actorItem.actorItem.nickName);
        // Bound in both layouts; it stays hidden in the compact one below.
        ONAViewHelper.bindTextInfo(headCirclePublishNameTv, this.communityComponentHeader.timeInfo);
        // Uses the compact layout only when both the avatar URL and the nickname text are empty,
        // so a header with just one of them keeps the avatar column. The compact row is 44dp tall
        // and the full one 60dp.
        if (TextUtils.isEmpty(this.communityComponentHeader.actorItem.actorItem.headUrl) && TextUtils.isEmpty(this.communityComponentHeader.actorItem.actorItem.nickName.text)) {
            UIHelper.setViewVisibility(iconBox, GONE);
            UIHelper.setViewVisibility(headCircleNameTv, GONE);
            UIHelper.setViewVisibility(headCirclePublishNameTv, GONE);
            UIHelper.setViewVisibility(headCirclePublishName, VISIBLE);
            UIHelper.setLayoutSize(this.container, -100, UIHelper.dpToPx(getContext(), 44.0F));
            ONAViewHelper.bindTextInfo(headCirclePublishName, this.communityComponentHeader.timeInfo);
        } else {
            UIHelper.setLayoutSize(this.container, -100, UIHelper.dpToPx(getContext(), 60.0F));
            UIHelper.setViewVisibility(iconBox, VISIBLE);
            UIHelper.setViewVisibility(headCircleNameTv, VISIBLE);
            UIHelper.setViewVisibility(headCirclePublishNameTv, VISIBLE);
            UIHelper.setViewVisibility(headCirclePublishName, GONE);
        }
        // The more icon is shown only when a share item exists and allows sharing; a report item
        // alone does not show it.
        if (communityComponentHeader.shareItem != null && communityComponentHeader.shareItem.canShare) {
            UIHelper.setViewVisibility(this.headCircleMoreIv, VISIBLE);
        } else {
            UIHelper.setViewVisibility(this.headCircleMoreIv, GONE);
        }
    }

    /**
     * Runs on a more-icon click. It tags the share item with the scene and item-type map, then
     * packs report, share and forward data into one MoreItemBean for MoreUtils.showShareDialog.
     */
    private void morePlane() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3469, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        if (this.communityComponentHeader == null) {
            return;
        }
        this.forwardItem = this.communityComponentHeader.forwardItem;
        ShareItem shareItem = this.communityComponentHeader.shareItem;
        ReportItem reportItem = this.communityComponentHeader.reportItem;
        // Must follow the forwardItem assignment above, since getContent reads this.forwardItem.
        getContent();
        Map<String, String> map = new HashMap<>();
        map.put("scene", "1");
        map.put("item_type", "1");
        // setTag is called on the header's own ShareItem object, so the map stays attached to it
        // after the dialog.
        if (shareItem != null) {
            shareItem.setTag(map);
        }
        MoreItemBean moreItemBean = new MoreItemBean();
        moreItemBean.setReportItem(reportItem);
        moreItemBean.setShareItem(shareItem);
        moreItemBean.setForwardBean(this.forwardBean);
        MoreUtils.showShareDialog(getContext(), moreItemBean);
    }

    /**
     * Builds this.forwardBean instead of returning a value. Identity fields come from forwardItem,
     * the name and poster link from the card, and the body from walking content.componentList in
     * order and looking up each component in objectList.
     */
    private void getContent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3469, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        if (this.content == null || this.objectList == null) {
            this.forwardBean = null;
            return;
        }
        this.forwardBean = new ForwardBean();
        this.forwardBean.forwardId = this.forwardItem.forwardId;
        this.forwardBean.forwardType = this.forwardItem.forwardType;
        this.forwardBean.forwardName = this.content.posterName;
        this.forwardBean.posterActionUrl = this.content.posterActionUrl;
        // Circle fields are copied only as a pair: if either the id or the name is empty, neither
        // is set.
        if (!(TextUtils.isEmpty(this.forwardItem.circleId) || TextUtils.isEmpty(this.forwardItem.circleName))) {
            this.forwardBean.circleId = this.forwardItem.circleId;
            this.forwardBean.circleName = this.forwardItem.circleName;
        }
        ArrayList<ONACommunityComponentTextItem> textItems = new ArrayList<>();
        // Each later match overwrites the image and video fields, so with two image components the
        // second one's images win; text items are collected in component order.
        for (int i = 0; i < this.content.componentList.size(); i++) {
            TemplateItem templateItem = this.content.componentList.get(i);
            ONACommunityComponentImageItem imageItem;
            ONACommunityComponentTextItem myTextItem;
            ONACommunityComponentFullVideoItem onaCommunityComponentFullVideoItem;
            ONACommunityComponentLiteVideoItem onaCommunityComponentLiteVideoItem;
            ONACommunityVoteItem onaCommunityVoteItem;
            switch (templateItem.itemType) {
                case 80:
                    // The key is position plus type, e.g. index 0 of type 80 gives "0_80"; a
                    // missing entry leaves the bean unchanged for that component.
                    imageItem = (ONACommunityComponentImageItem) this.objectList.get(i + "_" + templateItem.itemType);
                    if (imageItem != null) {
                        this.forwardBean.forwardImg = imageItem.images;
                    }
                    break;
                case 81:
                    myTextItem = (ONACommunityComponentTextItem) this.objectList.get(i + "_" + templateItem.itemType);
                    if (myTextItem != null) {
                        textItems.add(myTextItem);
                        break;
                    }
                    break;
                case 83:
                    onaCommunityComponentLiteVideoItem = (ONACommunityComponentLiteVideoItem) this.objectList.get(i + "_" + templateItem.itemType);
                    if (onaCommunityComponentLiteVideoItem != null) {
                        this.forwardBean.forwardVideoImg = onaCommunityComponentLiteVideoItem.poster;
                        this.forwardBean.forwardVideoUrl = onaCommunityComponentLiteVideoItem.videoInfo;
                        break;
                    }
                    break;
                case 84:
                    onaCommunityComponentFullVideoItem = (ONACommunityComponentFullVideoItem) this.objectList.get(i + "_" + templateItem.itemType);
                    if (onaCommunityComponentFullVideoItem != null) {
                        this.forwardBean.forwardVideoImg = onaCommunityComponentFullVideoItem.poster;
                        this.forwardBean.forwardVideoUrl = onaCommunityComponentFullVideoItem.videoInfo;
                        break;
                    }
                    break;
                case 135:
                    // Search text is wrapped into a plain text item, so it lands in the same
                    // forwardContent list as type 81.
                    ONACommunityComponentSearchTextItem searchTextItem = (ONACommunityComponentSearchTextItem) this.objectList.get(i + "_" + templateItem.itemType);
                    if (searchTextItem != null) {
                        myTextItem = new ONACommunityComponentTextItem();
                        RichTextInfo richTextInfo = new RichTextInfo();
                        richTextInfo.textInfo = searchTextItem.text;
                        myTextItem.content = richTextInfo;
                        textItems.add(myTextItem);
                        break;
                    }
                    break;
                case 170:
                    onaCommunityVoteItem = (ONACommunityVoteItem) this.objectList.get(i + "_" + templateItem.itemType);
                    // For this type the vote drawable is always set, and the looked-up item is
                    // stored as found, including null.
                    this.forwardBean.localImage = R.drawable.vote;
                    this.forwardBean.onaCommunityVoteItem = onaCommunityVoteItem;
                    break;
                case 181:
                    ONACommunityComponentFeedLiteVideoItem onaCommunityComponentFeedLiteVideoItem = (ONACommunityComponentFeedLiteVideoItem) this.objectList.get(i + "_" + templateItem.itemType);
                    if (onaCommunityComponentFeedLiteVideoItem != null) {
                        // Poster and info come from the nested bigVideoItem.bigVideoItem of the
                        // feed item.
                        this.forwardBean.forwardVideoImg = onaCommunityComponentFeedLiteVideoItem.bigVideoItem.bigVideoItem.poster;
                        this.forwardBean.forwardVideoUrl = onaCommunityComponentFeedLiteVideoItem.bigVideoItem.bigVideoItem.info;
                        break;
                    }
                    break;
                default:
                    break;
            }
        }
        // An empty list, not null, when no text component matched.
        this.forwardBean.forwardContent = textItems;
    }
}
