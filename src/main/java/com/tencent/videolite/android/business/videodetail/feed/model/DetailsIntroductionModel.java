/*
 * Holds the state behind a video detail introduction card: the ONADetailsIntroduction plus
 * favorite, share, like, actor, topic, subtitle and download fields that callers fill in.
 * createItem turns this model into a DetailsIntroductionItem. Favorite and share counts are also
 * kept in two local maps so the card can show adjusted numbers. updateFavoriteNumByRecordKey and
 * updateShareNum write those maps, and getFavoriteStr and getShareNumStr read them first before
 * falling back to the counts in favoriteItem and shareItem. The favorite map is keyed by
 * FavoriteManager's normalized record id, so the writer and the reader both normalize before
 * touching it.
 */
package com.tencent.videolite.android.business.videodetail.feed.model;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.business.videodetail.feed.item.DetailsIntroductionItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.BigVideoTvGuideItem;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.LikeItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsIntroduction;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.TopicEntryItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailSubtitleInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.eventbus.index.FavoriteManager;
import app.ui.util.FormatUtils;
import app.feed.model.SimpleItem;

/**
 * 视频详情介绍
 */
public class DetailsIntroductionModel extends SimpleModel<ONADetailsIntroduction> {

    /**
     * Adjusted favorite counts keyed by normalized record id. An entry takes precedence over
     * favoriteItem.favoriteNum when the label is built.
     */
    public HashMap<String, Long> favoriteNumMap;
    /**
     * Share counts keyed by shareItem.shareNumId as given, without normalization. An entry takes
     * precedence over shareItem.shareNum.
     */
    public HashMap<String, Long> shareNumMap;

    public String vid;
    public boolean shareSwitch;
    public String subTitle;
    public LikeItem likeItem;
    public long likeCount;
    public boolean isClickFav;
    public List<String> briefInfo;
    public boolean hasAutoExpand;
    public FavoriteItem favoriteItem;//收藏
    public ShareItem shareItem;//分享
    public FollowActorItem followActorItem;//主创
    public boolean hasShowBrief;
    public List<FollowActorItem> followActorItems;//多个主创
    public boolean detailFollowItemHide;
    public DownloadModel mDownloadModel;
    public List<TopicEntryItem> topicEntryItems;//词条
    public BigVideoTvGuideItem tvGuideItem;
    public ArrayList<VideoDetailSubtitleInfo> subtitleList;

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5420, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new DetailsIntroductionItem(this);
    }

    public DetailsIntroductionModel(ONADetailsIntroduction originData) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5420, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, originData);
            return;
        }
        // Both maps are created here because the update and getter methods call get and put on
        // them without null checks.
        this.hasAutoExpand = false;
        this.hasShowBrief = false;
        this.isClickFav = false;
        this.favoriteNumMap = new HashMap<>();
        this.shareNumMap = new HashMap<>();
        this.mDownloadModel = new DownloadModel();
    }

    /**
     * Type 0 adds one to the current count and type 1 subtracts one. Type 0 does nothing if
     * FavoriteManager already holds the record, and type 1 does nothing if it does not. The base
     * is the stored map value or, on first use, favoriteItem.favoriteNum. Example: with
     * favoriteNum 10, an empty map and the record not yet a favorite, type 0 stores 11. A later
     * type 1, once the record is in FavoriteManager, stores 10. Any other type stores the current
     * count unchanged.
     */
    public void updateFavoriteNumByRecordKey(int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5420, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, type);
            return;
        }
        if (this.favoriteItem != null && !TextUtils.isEmpty(this.favoriteItem.recordId)) {
            if (type == 0 && FavoriteManager.getInstance().containsFavorite(this.favoriteItem.recordId)) {
                return;
            }

            if (1 == type && !FavoriteManager.getInstance().containsFavorite(this.favoriteItem.recordId)) {
                return;
            }

            // If normalization yields an empty id, the map is left untouched.
            String normalizedRecordId = FavoriteManager.getInstance().normalizeRecordId(this.favoriteItem.recordId);
            if (!TextUtils.isEmpty(normalizedRecordId)) {
                Long favoriteCount = this.favoriteNumMap.get(normalizedRecordId);
                long newFavoriteCount;
                if (favoriteCount == null) {
                    newFavoriteCount = this.favoriteItem.favoriteNum;
                } else {
                    newFavoriteCount = favoriteCount.longValue();
                }

                if (type == 0) {
                    newFavoriteCount += 1;
                } else if (1 == type) {
                    newFavoriteCount -= 1;
                }

                this.favoriteNumMap.put(normalizedRecordId, Long.valueOf(newFavoriteCount));
            }
        }
    }

    /**
     * Returns the mapped count for the normalized id if there is one, otherwise
     * favoriteItem.favoriteNum, both formatted by FavoriteManager.getFavoriteLabel. When
     * favoriteItem is null or not shown, it returns the fixed label text instead of a number.
     */
    public String getFavoriteStr() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5420, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        if (this.favoriteItem != null && this.favoriteItem.isShow) {
            String key = FavoriteManager.getInstance().normalizeRecordId(this.favoriteItem.recordId);
            if (!TextUtils.isEmpty(key)) {
                Long favoriteCount = this.favoriteNumMap.get(key);
                if (favoriteCount != null) {
                    return FavoriteManager.getFavoriteLabel(favoriteCount);
                }
            }

            return FavoriteManager.getFavoriteLabel(this.favoriteItem.favoriteNum);
        } else {
            return "收藏";
        }
    }

    /**
     * Overwrites the stored value rather than adding to it. The call is ignored when shareItem or
     * its shareNumId is missing, and getShareNumStr then keeps showing shareItem.shareNum.
     */
    public void updateShareNum(long shareNum) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5420, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, shareNum);
            return;
        }
        if (this.shareItem != null && !TextUtils.isEmpty(this.shareItem.shareNumId)) {
            this.shareNumMap.put(this.shareItem.shareNumId, Long.valueOf(shareNum));
        }
    }

    public String getShareNumStr() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5420, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, this);
        }
        // A stored count is formatted by ShareUtils.formatShareCount, while the fallback
        // shareItem.shareNum goes through FormatUtils.formatCountShort. When shareItem is null or
        // not shown, the fixed label text is returned.
        if (this.shareItem != null && this.shareItem.isShow) {
            if (!TextUtils.isEmpty(this.shareItem.shareNumId)) {
                Long shareCount = this.shareNumMap.get(this.shareItem.shareNumId);
                if (shareCount != null) {
                    return ShareUtils.formatShareCount(shareCount);
                }
            }

            return FormatUtils.formatCountShort(this.shareItem.shareNum);
        } else {
            return "分享";
        }
    }

    /**
     * Holds a download flag that starts false. One instance is created per introduction model and
     * kept in mDownloadModel.
     */
    public static class DownloadModel {
        public boolean downloaded;

        public DownloadModel() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5419, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
                return;
            }
            this.downloaded = false;
        }
    }
}
