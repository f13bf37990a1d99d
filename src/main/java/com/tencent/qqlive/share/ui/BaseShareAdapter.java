/*
 * Base RecyclerView adapter that keeps its own list of ShareIcon items and asks the view to redraw
 * whenever that list changes. Subclasses supply view holder creation and binding, and read items
 * through getIcon, getIconName, getIconImage and getTagIconImage, which turn a missing icon into
 * an empty name or a 0 resource. The list is replaced by setIcons, extended by addIcons and shrunk
 * by removeIcon, and each of these calls notifyDataSetChanged after an actual change. Each method
 * first checks PatchRedirectCenter and hands the call to a redirector when one exists.
 */
package com.tencent.qqlive.share.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.share.util.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseShareAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Owned by the adapter: the constructors create a fresh ArrayList and setIcons copies elements
     * into it rather than keeping the caller's list.
     */
    public List<ShareIcon> mIconList;

    public BaseShareAdapter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11013, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.mIconList = new ArrayList<>();
    }

    public BaseShareAdapter(List<ShareIcon> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11013, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, list);
            return;
        }
        this.mIconList = new ArrayList<>();
        // Going through setIcons means a null list is ignored and the adapter starts empty.
        setIcons(list);
    }

    public void addIcons(List<ShareIcon> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11013, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, list);
            return;
        }
        // Appending is done by inserting at the current size.
        addIcons(this.mIconList.size(), list);
    }

    public ShareIcon getIcon(int i) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11013, (short) 7);
        return redirector != null ? (ShareIcon) redirector.redirect((short) 7, this, Integer.valueOf(i)) : ShareUtils.get(this.mIconList, i);
    }

    public int getIconImage(ShareIcon shareIcon) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11013, (short) 9);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 9, this, shareIcon)).intValue();
        }
        // 0 stands for no image; Android never assigns 0 as a resource id.
        return shareIcon != null ? shareIcon.getImg() : 0;
    }

    public String getIconName(ShareIcon shareIcon) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11013, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, this, shareIcon);
        }
        if (shareIcon == null) {
            return "";
        }
        String name = shareIcon.getName();
        return name != null ? name : "";
    }

    @Override
    public final int getItemCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11013, (short) 11);
        return redirector != null ? ((Integer) redirector.redirect((short) 11, this)).intValue() : ShareUtils.size(this.mIconList);
    }

    public int getTagIconImage(ShareIcon shareIcon) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11013, (short) 10);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 10, this, shareIcon)).intValue();
        }
        return shareIcon != null ? shareIcon.getTagImg() : 0;
    }

    public void removeIcon(int i) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11013, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, Integer.valueOf(i));
            return;
        }
        int size = ShareUtils.size(this.mIconList);
        int index = 0;
        while (true) {
            if (index < size) {
                ShareIcon shareIcon = this.mIconList.get(index);
                // Matches by icon id, not position; null entries are skipped, only the first match
                // is removed, and an unknown id changes nothing and triggers no redraw.
                if (shareIcon != null && shareIcon.getId() == i) {
                    this.mIconList.remove(index);
                    notifyDataSetChanged();
                    return;
                }
                index++;
            } else {
                return;
            }
        }
    }

    public void setIcons(List<ShareIcon> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11013, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, list);
        } else if (list != null) {
            this.mIconList.clear();
            this.mIconList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void addIcons(int i, List<ShareIcon> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11013, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, Integer.valueOf(i), list);
            return;
        }
        // When ShareUtils.isEmpty reports the list empty, nothing changes and no redraw is
        // requested.
        if (!ShareUtils.isEmpty(list)) {
            // The index is clamped to the size: with 3 icons and i = 10, the new icons go in at 3.
            // A negative i is not clamped, and ArrayList.addAll throws IndexOutOfBoundsException
            // for it.
            this.mIconList.addAll(Math.min(i, this.mIconList.size()), list);
            notifyDataSetChanged();
        }
    }
}
