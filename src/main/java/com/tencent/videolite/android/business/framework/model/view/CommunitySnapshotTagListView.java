/*
 * Shows up to two snapshot tags side by side and adjusts their widths after layout. setData hides
 * the view for a null or empty list. Otherwise it fills tagView1, and also tagView2 when there are
 * two or more items; items past the second are not shown. If the new first-line texts differ from
 * the previous list, both slots are reset to a stretching first slot and a 112dp second slot. Two
 * posted callbacks, 100 ms and then another 70 ms, read ellipsis state and the measured width to
 * shrink each slot toward its content. Each method first asks PatchRedirectCenter for a
 * redirector, and when one is returned it hands the call over and skips its own body.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.datamodel.cctvjce.SnapshotTagItem;

import java.util.List;

import app.route.SchemeRouter;

public class CommunitySnapshotTagListView extends FrameLayout {
    /**
     * Holds 112dp converted to pixels. For example, at a density of 3 this is 336 px.
     */
    public int TAG_ITEM_MIN_WIDTH;
    /**
     * Holds the screen width less 24dp. For example, a 1080 px screen at density 3 gives 1080 - 72
     * = 1008 px.
     */
    public int LIST_WIDTH;
    /**
     * Holds the last non-empty list given to setData, so the next call can compare against it. An
     * empty or null list hides the view but leaves this field unchanged.
     */
    public List<SnapshotTagItem> tagItems;
    /**
     * Its layout params are cast to LinearLayout.LayoutParams, so the inflated layout must place
     * this container inside a LinearLayout.
     */
    public View tagView1Container;
    public SnapshotTagView tagView1;
    public SnapshotTagView tagView2;

    public CommunitySnapshotTagListView(Context context) {
        super(context);
        // When a redirector is returned, neither width field is set and nothing is inflated by
        // this constructor.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3499, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) context);
            return;
        }
        this.TAG_ITEM_MIN_WIDTH = UIHelper.dpToPx(getContext(), 112.0f);
        this.LIST_WIDTH = UIHelper.getContextScreenWidth(getContext()) - UIHelper.dpToPx(getContext(), 24.0f);
        initView();
    }

    public CommunitySnapshotTagListView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3499, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this, (Object) context, (Object) attributeSet);
            return;
        }
        this.TAG_ITEM_MIN_WIDTH = UIHelper.dpToPx(getContext(), 112.0f);
        this.LIST_WIDTH = UIHelper.getContextScreenWidth(getContext()) - UIHelper.dpToPx(getContext(), 24.0f);
        initView();
    }

    public CommunitySnapshotTagListView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3499, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, new Object[]{this, context, attributeSet, Integer.valueOf(defStyleAttr)});
            return;
        }
        this.TAG_ITEM_MIN_WIDTH = UIHelper.dpToPx(getContext(), 112.0f);
        this.LIST_WIDTH = UIHelper.getContextScreenWidth(getContext()) - UIHelper.dpToPx(getContext(), 24.0f);
        initView();
    }

    private void initView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3499, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this);
            return;
        }
        // Inflating with this view as the root attaches the layout and returns this view, so the
        // lookups below search the new children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.community_snapshot_tag_list_view, this);
        this.tagView1Container = view.findViewById(R.id.tag_view_1_container);
        this.tagView1 = (SnapshotTagView) view.findViewById(R.id.tag_view_1);
        this.tagView2 = (SnapshotTagView) view.findViewById(R.id.tag_view_2);
    }

    /**
     * Reports whether the list has the same length as tagItems and the same first-line text at
     * every position. For example, ["A","B"] against ["A","B"] is true, and against ["A","C"] it
     * is false.
     */
    private boolean isCommonTags(List<SnapshotTagItem> list) {
        String currentText;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3499, (short) 5);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 5, (Object) this, (Object) list)).booleanValue();
        }
        List<SnapshotTagItem> currentItems = this.tagItems;
        // A null or empty list on either side, or differing sizes, counts as different, so the
        // first call always resets widths.
        if (currentItems == null || currentItems.size() == 0 || list == null || list.size() == 0 || this.tagItems.size() != list.size()) {
            return false;
        }
        for (int i = 0; i < this.tagItems.size(); i++) {
            SnapshotTagItem currentItem = this.tagItems.get(i);
            String otherText = "";
            // An item without a poster or first line compares as the empty string.
            boolean hasCurrentText = currentItem != null && currentItem.poster != null && currentItem.poster.firstLine != null;
            if (hasCurrentText) {
                currentText = currentItem.poster.firstLine.text;
            } else {
                currentText = otherText;
            }
            SnapshotTagItem otherItem = list.get(i);
            boolean hasOtherText = otherItem != null && otherItem.poster != null && otherItem.poster.firstLine != null;
            if (hasOtherText) {
                otherText = otherItem.poster.firstLine.text;
            }
            // TextUtils.equals treats two null texts as equal, but a null text does not equal the
            // empty string.
            if (!TextUtils.equals(currentText, otherText)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Restores the starting widths before new tags are measured, undoing any width pinned by an
     * earlier updateItemWidth.
     */
    private void resetItemWidth() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3499, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, (Object) this);
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.tagView1Container.getLayoutParams();
        // -2 is WRAP_CONTENT. With weight 1 the first container takes the row space left over
        // after tagView2.
        layoutParams.width = -2;
        layoutParams.weight = 1.0f;
        this.tagView1Container.setLayoutParams(layoutParams);
        UIHelper.setLayoutSize(this.tagView1, -2, -100);
        // tagView2 starts at the same 112dp used for TAG_ITEM_MIN_WIDTH.
        UIHelper.setLayoutSize(this.tagView2, UIHelper.dpToPx(getContext(), 112.0f), -100);
    }

    private void reviseTagView2Width() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3499, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, (Object) this);
        } else {
            // The check runs later from a posted callback, because ellipsis state and widths only
            // reflect the new text after a layout pass.
            HandlerUtils.postDelayed(new Runnable() {
                {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3497, (short) 1);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 1, (Object) this, (Object) CommunitySnapshotTagListView.this);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3497, (short) 2);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 2, (Object) this);
                    } else if (CommunitySnapshotTagListView.this.tagView1 != null && CommunitySnapshotTagListView.this.tagView2 != null) {
                        // If tagView2's text fits within 112dp, it shrinks to wrap its content. If
                        // the text is cut off, it keeps the fixed width.
                        if (!CommunitySnapshotTagListView.this.tagView2.isEllipsized()) {
                            CommunitySnapshotTagListView.this.setTagViewWidthWrapContent(CommunitySnapshotTagListView.this.tagView2);
                        }
                        // updateItemWidth is called whether or not tagView2 was ellipsized, and it
                        // waits another 70 ms.
                        CommunitySnapshotTagListView.this.updateItemWidth();
                    }
                }
            }, 100L);
        }
    }

    private void setTagViewWidthWrapContent(SnapshotTagView snapshotTagView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3499, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10, (Object) this, (Object) snapshotTagView);
        } else if (snapshotTagView != null && snapshotTagView.getVisibility() == 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) snapshotTagView.getLayoutParams();
            layoutParams.width = -2;
            snapshotTagView.setLayoutParams(layoutParams);
        }
    }

    private void updateItemWidth() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3499, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, (Object) this);
        } else {
            HandlerUtils.postDelayed(new Runnable() {
                {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3498, (short) 1);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 1, (Object) this, (Object) CommunitySnapshotTagListView.this);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3498, (short) 2);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 2, (Object) this);
                    } else if (CommunitySnapshotTagListView.this.tagView1 != null && CommunitySnapshotTagListView.this.tagView2 != null) {
                        // When tagView1 is already cut off, its container keeps stretching, and
                        // only a tagView2 that fits is shrunk.
                        if (CommunitySnapshotTagListView.this.tagView1.isEllipsized()) {
                            if (!CommunitySnapshotTagListView.this.tagView2.isEllipsized()) {
                                CommunitySnapshotTagListView.this.setTagViewWidthWrapContent(CommunitySnapshotTagListView.this.tagView2);
                            }
                        } else {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) CommunitySnapshotTagListView.this.tagView1Container.getLayoutParams();
                            // When tagView1 fits, its container is pinned to tagView1's laid-out
                            // width with weight 0 so it stops stretching. For example, a 300 px
                            // tag leaves the rest of the row to tagView2, which then wraps its
                            // content.
                            layoutParams.width = CommunitySnapshotTagListView.this.tagView1.getWidth();
                            layoutParams.weight = 0.0f;
                            CommunitySnapshotTagListView.this.tagView1Container.setLayoutParams(layoutParams);
                            CommunitySnapshotTagListView.this.setTagViewWidthWrapContent(CommunitySnapshotTagListView.this.tagView2);
                        }
                    }
                }
            }, 70L);
        }
    }

    public void setData(String url, List<SnapshotTagItem> list) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3499, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, (Object) this, (Object) url, (Object) list);
        } else if (list == null || list.size() == 0) {
            setVisibility(8);
        } else {
            // The comparison must run before tagItems is replaced, so it sees the previous list.
            // Matching texts keep the widths already tuned.
            if (!isCommonTags(list)) {
                resetItemWidth();
            }
            this.tagItems = list;
            setVisibility(0);
            // The dataKey query parameter of url is passed to each tag view along with that item's
            // poster.
            String dataKey = (String) SchemeRouter.parseQueryParams(Uri.parse(url)).get("dataKey");
            if (list.size() == 1) {
                this.tagView1.setData(dataKey, list.get(0).poster);
                this.tagView1.setVisibility(0);
                this.tagView2.setVisibility(8);
            } else if (list.size() >= 2) {
                this.tagView1.setData(dataKey, list.get(0).poster);
                this.tagView2.setData(dataKey, list.get(1).poster);
                this.tagView1.setVisibility(0);
                this.tagView2.setVisibility(0);
                // The width adjustment runs only when both tags are shown.
                reviseTagView2Width();
            }
        }
    }
}
