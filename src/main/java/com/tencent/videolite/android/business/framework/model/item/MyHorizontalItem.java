/*
 * Binds a horizontal row of four entry sections (the personal, download, comment and solicit
 * containers found by view id) from a HorizontalSettingItemData. bindView walks the normal setting
 * items, and setItem matches each item's title against four fixed strings to pick the section
 * whose visibility it sets; the entry handled by doPersonHome also shows or hides mSolicitRedDot.
 * Afterwards every section gets the shared item click listener and a report element id with
 * matching params. Each method first defers to a PatchRedirectCenter redirector (id 2863, 2862 for
 * the holder) and skips its body when one is returned.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.HorizontalSettingItemData;
import com.tencent.videolite.android.business.framework.model.MyHorizontalItemModel;
import com.tencent.videolite.android.business.framework.model.SettingItemData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import n.z.h0.a.v2.report.ReportCenter;

public class MyHorizontalItem extends SimpleItem<MyHorizontalItemModel> {
    public MyHorizontalItem(MyHorizontalItemModel myHorizontalItemModel) {
        super(myHorizontalItemModel);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2863, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, myHorizontalItemModel);
        }
    }

    /**
     * Shows mCommentItemRl (0, VISIBLE) or removes it from layout (8, GONE) according to the
     * item's isVisible flag.
     */
    private void doCommentHome(SettingItemData settingItemData, ViewHolder viewHolder) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2863, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, this, settingItemData, viewHolder);
            return;
        }
        if (settingItemData.isVisible()) {
            UIHelper.setViewVisibility(viewHolder.mCommentItemRl, 0);
        } else {
            UIHelper.setViewVisibility(viewHolder.mCommentItemRl, 8);
        }
    }

    /**
     * Same visibility rule as doCommentHome, applied to mDownloadVideoItemRl.
     */
    private void doDownloadHome(SettingItemData settingItemData, ViewHolder viewHolder) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2863, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, this, settingItemData, viewHolder);
            return;
        }
        if (settingItemData.isVisible()) {
            UIHelper.setViewVisibility(viewHolder.mDownloadVideoItemRl, 0);
        } else {
            UIHelper.setViewVisibility(viewHolder.mDownloadVideoItemRl, 8);
        }
    }

    /**
     * Same visibility rule, applied to mSolicitItemRl.
     */
    private void doGPaiHome(SettingItemData settingItemData, ViewHolder viewHolder) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2863, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this, settingItemData, viewHolder);
            return;
        }
        if (settingItemData.isVisible()) {
            UIHelper.setViewVisibility(viewHolder.mSolicitItemRl, 0);
        } else {
            UIHelper.setViewVisibility(viewHolder.mSolicitItemRl, 8);
        }
    }

    /**
     * Besides toggling mPersonalItemRl, sets mSolicitRedDot from isShowRedDot.
     */
    private void doPersonHome(SettingItemData settingItemData, ViewHolder viewHolder) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2863, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, this, settingItemData, viewHolder);
            return;
        }
        if (settingItemData.isVisible()) {
            UIHelper.setViewVisibility(viewHolder.mPersonalItemRl, 0);
        } else {
            UIHelper.setViewVisibility(viewHolder.mPersonalItemRl, 8);
        }
        if (settingItemData.isShowRedDot()) {
            UIHelper.setViewVisibility(viewHolder.mSolicitRedDot, 0);
        } else {
            // Hiding the dot uses 4 (INVISIBLE), so it keeps its space instead of collapsing the
            // way the GONE sections do.
            UIHelper.setViewVisibility(viewHolder.mSolicitRedDot, 4);
        }
    }

    /**
     * Sets str as the view's element id and also stores it under "eid" in the map before attaching
     * that map as the element params, so the map passed in is modified.
     */
    private void reportData(String str, View view, Map<String, Object> map) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2863, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, this, str, view, map);
            return;
        }
        ReportCenter.getReportProvider().setElementId(view, str);
        map.put("eid", str);
        ReportCenter.getReportProvider().setElementParams(view, map);
    }

    private void setItem(SettingItemData settingItemData, ViewHolder viewHolder) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2863, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this, settingItemData, viewHolder);
            return;
        }
        String title = settingItemData.getTitle();
        // Map the item title to the section it controls
        int itemIndex = -1;
        // Titles outside the four cases leave itemIndex at -1, which fails every check below and
        // returns without touching the holder.
        switch (title) {
            case "主页":
                itemIndex = 0;
                break;
            case "征集":
                itemIndex = 3;
                break;
            case "缓存":
                itemIndex = 1;
                break;
            case "评论":
                itemIndex = 2;
                break;
            default:
                break;
        }
        // Nested checks dispatch by index: 0 calls doPersonHome, 1 doDownloadHome, 2
        // doCommentHome, 3 doGPaiHome. For example, the second case string sets 3, which fails the
        // 0, 1 and 2 tests and reaches doGPaiHome on mSolicitItemRl.
        if (itemIndex != 0) {
            if (itemIndex != 1) {
                if (itemIndex != 2) {
                    if (itemIndex != 3) {
                        return;
                    }
                    doGPaiHome(settingItemData, viewHolder);
                    return;
                }
                doCommentHome(settingItemData, viewHolder);
                return;
            }
            doDownloadHome(settingItemData, viewHolder);
            return;
        }
        doPersonHome(settingItemData, viewHolder);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int i2, List list) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2863, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, new Object[]{this, viewHolder, Integer.valueOf(i2), list});
            return;
        }
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        Object obj = this.mModel;
        // Items are applied only when the data and a non-empty list exist; a section with no
        // matching item keeps its current visibility, whether from the layout or from a previous
        // bind.
        if (((MyHorizontalItemModel) obj).mOriginData != null && ((HorizontalSettingItemData) ((MyHorizontalItemModel) obj).mOriginData).getNormalSettingItems() != null && !((HorizontalSettingItemData) ((MyHorizontalItemModel) this.mModel).mOriginData).getNormalSettingItems().isEmpty()) {
            Iterator<SettingItemData> it = ((HorizontalSettingItemData) ((MyHorizontalItemModel) this.mModel).mOriginData).getNormalSettingItems().iterator();
            // Items are applied in list order, so if two items share a title, the later one
            // decides that section's visibility.
            while (it.hasNext()) {
                setItem(it.next(), viewHolder2);
            }
        }
        // All four sections share the listener from getOnItemClickListener, and it is set even
        // when no settings data was bound.
        viewHolder2.mPersonalItemRl.setOnClickListener(getOnItemClickListener());
        viewHolder2.mDownloadVideoItemRl.setOnClickListener(getOnItemClickListener());
        viewHolder2.mCommentItemRl.setOnClickListener(getOnItemClickListener());
        viewHolder2.mSolicitItemRl.setOnClickListener(getOnItemClickListener());
        // Each section gets its own fresh map because reportData writes "eid" into the map it
        // receives.
        reportData("my_profile", viewHolder2.mPersonalItemRl, new HashMap());
        reportData("mycache", viewHolder2.mDownloadVideoItemRl, new HashMap());
        reportData("mycomment", viewHolder2.mCommentItemRl, new HashMap());
        reportData("my_video", viewHolder2.mSolicitItemRl, new HashMap());
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2863, (short) 3);
        if (iPatchRedirector != null) {
            return (RecyclerView.ViewHolder) iPatchRedirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2863, (short) 2);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 2, this)).intValue();
        }
        return R.layout.item_home_tab_horizontal_config;
    }

    @Override
    public int getViewType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2863, (short) 10);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 10, this)).intValue();
        }
        // The shared ItemViewTypes constant keys holder reuse, so it must stay paired with the
        // layout and ViewHolder returned above.
        return ItemViewTypes.MY_HORIZONTAL_ITEM;
    }

    /**
     * Looks up the four section containers and the red dot once per holder;
     * item_home_tab_horizontal_config must provide these ids with these view types.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mCommentItemRl;
        public RelativeLayout mDownloadVideoItemRl;
        public RelativeLayout mPersonalItemRl;
        public RelativeLayout mSolicitItemRl;
        public TextView mSolicitRedDot;

        public ViewHolder(@NonNull View view) {
            super(view);
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2862, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this, view);
                return;
            }
            this.mPersonalItemRl = (RelativeLayout) view.findViewById(R.id.personal_item_rl);
            this.mDownloadVideoItemRl = (RelativeLayout) view.findViewById(R.id.download_video_item__rl);
            this.mCommentItemRl = (RelativeLayout) view.findViewById(R.id.comment_item_rl);
            this.mSolicitItemRl = (RelativeLayout) view.findViewById(R.id.solicit_item_rl);
            this.mSolicitRedDot = (TextView) view.findViewById(R.id.solicit_red_dot);
        }
    }
}
