/*
 * Builds the ordered list of ShareIcon entries for a share panel. Callers toggle platform ids
 * through the fluent setters, which add ids to or remove them from `mIconIds` in the order they
 * were first added, and then call build. build maps each id to an icon through a static table of
 * drawable and name per id. It drops ids whose app check fails or which have no table entry. When
 * show-all is off and more than `mMaxIcons` remain, it truncates the list and appends a "more"
 * icon. The dialog style from ShareConfig is applied to each icon at build time.
 */
package com.tencent.qqlive.share.ui;

import android.util.SparseArray;

import com.tencent.qqlive.share.R;
import com.tencent.qqlive.share.ShareConfig;
import com.tencent.qqlive.share.ShareTool;
import com.tencent.qqlive.share.qq.QQShareManager;
import com.tencent.qqlive.share.sina.SinaShareManager;
import com.tencent.qqlive.share.util.ShareUtils;
import com.tencent.qqlive.share.wx.WXShareManager;

import java.util.ArrayList;
import java.util.List;

public class ShareIconBuilder {
    public final static int DEFAULT_MAX_ICONS = 6;
    /**
     * Defaults to true, which turns off the truncation in handleMoreIcon.
     */
    public boolean mIsShowAll;
    /**
     * Order of this list is the order of the built icons; setVisibility keeps it free of
     * duplicates.
     */
    public List<Integer> mIconIds;
    public int mMaxIcons;

    public static class IconHolder{
        public int mImageId;
        public String mName;
        public IconHolder(int imageId, String name){
            mImageId = imageId;
            mName = name;
        }
    }

    /**
     * Filled once by the static block when the class is first loaded, so the names are read
     * through ShareUtils.getString only at that moment and then kept.
     */
    public static SparseArray<IconHolder> sIconHolderMap = new SparseArray<>();
    static{

        // id和资源存储MAP
        int[] iconIds = {
                ShareTool.SHARE_WX_FRIEND_ID, ShareTool.SHARE_WX_CIRCLE_ID, ShareTool.SHARE_WX_GLOOK_ID,
                ShareTool.SHARE_QQ_FRIEND_ID, ShareTool.SHARE_QZONE_ID, ShareTool.SHARE_SINA_BLOG_ID,
                ShareTool.SHARE_LOCAL_ID, ShareTool.SHARE_MOER_ID, ShareTool.SHARE_COPY_ID
        };

        // The three arrays are parallel: index i in each describes the same icon, so any entry
        // must be added at the same index in all three.
        int[] iconImgs = {
                R.drawable.share_panel_icon_wechat, R.drawable.share_panel_icon_moment, R.drawable.share_panel_icon_wechatlook,
                R.drawable.share_panel_icon_qq, R.drawable.share_panel_icon_qzone, R.drawable.share_panel_icon_weibo,
                R.drawable.share_panel_icon_download, R.drawable.share_panel_icon_more, R.drawable.share_panel_icon_copylink
        };

        String[] nameString = {
                ShareUtils.getString(R.string.share_weixin_friend), ShareUtils.getString(R.string.share_weixin_circel),
                ShareUtils.getString(R.string.share_weixin_glook), ShareUtils.getString(R.string.share_mobile_qq),
                ShareUtils.getString(R.string.share_qzone), ShareUtils.getString(R.string.share_sina_blog),
                ShareUtils.getString(R.string.share_video_local), ShareUtils.getString(R.string.share_more),
                ShareUtils.getString(R.string.share_copy)
        };

        for (int i = 0; i < iconIds.length; i++) {
            sIconHolderMap.put(iconIds[i], new IconHolder(iconImgs[i], nameString[i]));
        }
    }

    public ShareIconBuilder(){
        mIconIds = new ArrayList<>();
        mIsShowAll = true;
        mMaxIcons = DEFAULT_MAX_ICONS;
    }


    /**
     * Install state is checked again on every call, so the same builder can give different lists
     * over time; createCommonIcons returns null only for a null `mIconIds`, which the constructor
     * rules out.
     */
    public List<ShareIcon> build(){
        List<ShareIcon> icons = createCommonIcons(mIconIds);
        icons = handleMoreIcon(icons, mIsShowAll, mMaxIcons);
        return icons;
    }

    public ShareIconBuilder setShowAll(boolean mIsShowAll) {
        this.mIsShowAll = mIsShowAll;
        return this;
    }


    public ShareIconBuilder setMaxIcons(int mMaxIcons) {
        this.mMaxIcons = mMaxIcons;
        return this;
    }

    /**
     * 处理更多选项
     */
    private List<ShareIcon> handleMoreIcon(List<ShareIcon> shareIconList, boolean showAll, int max){
        // Truncation happens only when show-all is off and the list is longer than max; a list of
        // exactly max icons is returned unchanged.
        if(shareIconList != null
                && !showAll
                && shareIconList.size() > max){
                // subList is a view backed by the list, and add inserts through it, so the "more"
                // icon takes the last slot: with max 6 and 8 icons, indices 0–4 are kept and
                // "more" follows, 6 in all.
                shareIconList = shareIconList.subList(0, max-1);
                shareIconList.add(createCommonIcon(ShareTool.SHARE_MOER_ID));
        }
        return shareIconList;
    }

    /**
     * Returns null when the app check for the id fails or the id has no table entry; copy, local
     * and "more" skip the app checks and depend only on the table.
     */
    public ShareIcon createCommonIcon(int id){
        IconHolder holder = null;
        int colorFilterResId = 0;
        switch (id) {
            case ShareTool.SHARE_COPY_ID:
                holder = getIconHolder(id);
                break;
            case ShareTool.SHARE_SINA_BLOG_ID:
                // The app checks here run at build time and apply even to ids added through
                // setShareVisible, which does no checking of its own.
                if (SinaShareManager.isWeiboInstall()) {
                    holder = getIconHolder(id);
                }
                break;
            case ShareTool.SHARE_LOCAL_ID:
                // Only the local and "more" icons get the configured filter color; all others keep
                // 0.
                colorFilterResId = ShareConfig.getDialogStyleConfig().iconFilterColorResId;
                holder = getIconHolder(id);
                break;
            case ShareTool.SHARE_WX_FRIEND_ID:
            case ShareTool.SHARE_WX_CIRCLE_ID:
                if (WXShareManager.getInstance().isWeixinInstalled()) {
                    holder = getIconHolder(id);
                }
                break;
            case ShareTool.SHARE_WX_GLOOK_ID:
                if (WXShareManager.getInstance().isSupportWeixinGLook()) {
                    holder = getIconHolder(id);
                }
                break;
            case ShareTool.SHARE_QQ_FRIEND_ID:
            case ShareTool.SHARE_QZONE_ID:
                if (QQShareManager.getInstance().isMobileQQInstalled()) {
                    holder = getIconHolder(id);
                }
                break;
            case ShareTool.SHARE_MOER_ID:
                colorFilterResId = ShareConfig.getDialogStyleConfig().iconFilterColorResId;
                holder = getIconHolder(id);
                break;
            // Ids outside the table give a null holder here, and the icon is dropped.
            default:
                holder = getIconHolder(id);
        }
        if (null == holder) {
            return null;
        }
        ShareIcon icon = new ShareIcon(id, holder.mImageId, holder.mName);

        // The style config is read on each call, so a config change applies to icons built
        // afterwards.
        icon.setIconRes(ShareConfig.getDialogStyleConfig().iconBgDrawableResId,colorFilterResId,
                ShareConfig.getDialogStyleConfig().textColorResId);
        return icon;
    }

    public IconHolder getIconHolder(int id){
        return sIconHolderMap.get(id);
    }

    /**
     * Skips null ids and unavailable icons while keeping the order of `mIconIds`.
     */
    private List<ShareIcon> createCommonIcons(List<Integer> iconids){
        if(iconids == null)
            return null;
        List<ShareIcon> list = new ArrayList<>();
        for (Integer id : iconids) {
            if (id != null) {
                ShareIcon shareIcon = createCommonIcon(id);
                if (shareIcon != null) {
                    list.add(shareIcon);
                }
            }
        }
        return list;
    }

    /**
     * Toggles only the six platform ids and leaves copy and local as they are; it does not check
     * installation itself.
     */
    public ShareIconBuilder setShareVisible(boolean visible){
        int[] ids={
                ShareTool.SHARE_WX_FRIEND_ID, ShareTool.SHARE_WX_CIRCLE_ID,  ShareTool.SHARE_WX_GLOOK_ID,
                 ShareTool.SHARE_QQ_FRIEND_ID, ShareTool.SHARE_QZONE_ID, ShareTool.SHARE_SINA_BLOG_ID
        };
        for (int i = 0; i < ids.length; i++) {
            setVisibility(ids[i], visible);
        }
        return this;
    }

    public ShareIconBuilder setWeiXinFriendVisible(boolean visible){
        // When the app check fails, the id is removed even if visible is true.
        setVisibility(ShareTool.SHARE_WX_FRIEND_ID, visible && ShareTool.isWXInstalled());
        return this;
    }

    public ShareIconBuilder setWeiXinCircleVisible(boolean visible){
        setVisibility(ShareTool.SHARE_WX_CIRCLE_ID, visible && ShareTool.isWXInstalled());
        return this;
    }

    public ShareIconBuilder setWeiXinGLookVisible(boolean visible){
        setVisibility(ShareTool.SHARE_WX_GLOOK_ID, visible && ShareTool.isSupportGLook());
        return this;
    }

    public ShareIconBuilder setQQFriendVisible(boolean visible){
        setVisibility(ShareTool.SHARE_QQ_FRIEND_ID, visible && ShareTool.isQQInstalled());
        return this;
    }
    public ShareIconBuilder setQZoneVisible(boolean visible){
        setVisibility(ShareTool.SHARE_QZONE_ID, visible && ShareTool.isQQInstalled());
        return this;
    }
    public ShareIconBuilder setSinaBlogVisible(boolean visible){
        setVisibility(ShareTool.SHARE_SINA_BLOG_ID, visible && ShareTool.canUseSinaWeiBo());
        return this;
    }
    public ShareIconBuilder setCopyVisible(boolean visible){
        setVisibility(ShareTool.SHARE_COPY_ID, visible );
        return this;
    }

    public ShareIconBuilder setLocalVisible(boolean visible){
        setVisibility(ShareTool.SHARE_LOCAL_ID, visible );
        return this;
    }

    /**
     * remove(Integer.valueOf) removes by value, because remove(int) would remove by index. An id
     * that is already present keeps its position, and an id that is removed and added again moves
     * to the end.
     */
    public void setVisibility(int iconId, boolean visible){
        if(!visible){
            mIconIds.remove(Integer.valueOf(iconId));
        }else if(!mIconIds.contains(iconId)){
                mIconIds.add(iconId);
        }
    }
}
