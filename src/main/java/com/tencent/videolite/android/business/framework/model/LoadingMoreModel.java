/*
 * Describes the footer row of a refreshable list, rendered by LoadingMoreItem, and passes the
 * page, block and extra strings and the offset on to FooterModel. Each constructor overload fills
 * a different subset of the styling fields (text colors, background color, height, alignment); any
 * field it does not set keeps its declared default. createItem builds a LoadingMoreItem and keeps
 * it in item, and isShowToUser asks that stored item, so isShowToUser can report true only after
 * createItem has run locally. Every method first checks PatchRedirectCenter under class id 2420;
 * if a redirector exists, the call goes to it and the method's own body is skipped.
 */
package com.tencent.videolite.android.business.framework.model;

import androidx.annotation.ColorInt;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.LoadingMoreItem;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.defaultimpl.FooterModel;

import app.feed.model.SimpleItem;

public class LoadingMoreModel extends FooterModel {
    // msgTvColor: 表达色值的字符串
    // 如：#4c4c4c
    public String msgTvColor;

    /**
     * Only the seven-argument constructor sets retryMsgTvColor; it is null otherwise.
     */
    public String retryMsgTvColor;

    /**
     * createItem sets item when it runs locally. isShowToUser reads it and treats null as not
     * shown.
     */
    public LoadingMoreItem item;
    public boolean alignTop;

    public int bgColor = -1;

    /**
     * Only the constructor that takes loadingMoreHeight sets it; otherwise it stays -1.
     */
    public int loadingMoreHeight = -1;

    /**
     * No constructor sets isWhiteBg, isWhiteLoading or isFrameworkGrayTv4k. They default to false
     * until a caller assigns them after construction.
     */
    public boolean isWhiteBg;

    public boolean isWhiteLoading;
    public boolean isFrameworkGrayTv4k;

    public LoadingMoreModel(String pageId, String blockId, String extraStr) {
        super(pageId, blockId, extraStr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2420, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, pageId, blockId, extraStr);
        }
    }

    public LoadingMoreModel(String pageId, String blockId, String extraStr, int offset) {
        super(pageId, blockId, extraStr, offset);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2420, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, pageId, blockId, extraStr, Integer.valueOf(offset));
        }
    }

    /**
     * Java picks this overload or the int bgColor one by the fifth argument's type: passing true
     * reaches this one and sets alignTop, while passing 0xFF000000 reaches the bgColor overload.
     */
    public LoadingMoreModel(String pageId, String blockId, String extraStr, int offset, boolean alignTop) {
        super(pageId, blockId, extraStr, offset);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2420, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, pageId, blockId, extraStr, Integer.valueOf(offset),
                    Boolean.valueOf(alignTop));
            // The return keeps a redirected call from also assigning the field locally. The same
            // pattern holds in every overload below.
            return;
        }
        this.alignTop = alignTop;
    }

    // RGB色值
    public LoadingMoreModel(String pageId, String blockId, String extraStr, int offset, @ColorInt int bgColor) {
        super(pageId, blockId, extraStr, offset);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2420, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, pageId, blockId, extraStr, Integer.valueOf(offset),
                    Integer.valueOf(bgColor));
            return;
        }
        this.bgColor = bgColor;
    }


    public LoadingMoreModel(String pageId, String blockId, String extraStr, int offset, @ColorInt int bgColor,
                            int loadingMoreHeight) {
        super(pageId, blockId, extraStr, offset);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2420, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, pageId, blockId, extraStr, Integer.valueOf(offset),
                    Integer.valueOf(bgColor), Integer.valueOf(loadingMoreHeight));
            return;
        }
        this.bgColor = bgColor;
        this.loadingMoreHeight = loadingMoreHeight;
    }

    /**
     * Sets msgTvColor only. bgColor, loadingMoreHeight and retryMsgTvColor keep their defaults.
     */
    public LoadingMoreModel(String pageId, String blockId, String extraStr, int offset, String msgTvColor,
                            String bgColor) {
        super(pageId, blockId, extraStr, offset);
        // Redirect indices do not follow declaration order: this overload is 4 and the int bgColor
        // one is 5. Each overload's index must stay unique within class id 2420 and match its
        // redirect call.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2420, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, pageId, blockId, extraStr, Integer.valueOf(offset), msgTvColor,
                    bgColor);
            return;
        }
        this.msgTvColor = msgTvColor;
    }

    public LoadingMoreModel(String pageId, String blockId, String extraStr, int offset, String msgTvColor,
                            @ColorInt int bgColor, String retryMsgTvColor) {
        super(pageId, blockId, extraStr, offset);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2420, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, pageId, blockId, extraStr, Integer.valueOf(offset), msgTvColor,
                    Integer.valueOf(bgColor), retryMsgTvColor);
            return;
        }
        this.msgTvColor = msgTvColor;
        this.bgColor = bgColor;
        this.retryMsgTvColor = retryMsgTvColor;
    }

    @Override
    public SimpleItem createItem() {
        // The redirected path skips the assignment to item, so the local isShowToUser would see
        // whatever item held before.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2420, (short) 8);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 8, this);
        }
        // Each call replaces item with a fresh LoadingMoreItem, so isShowToUser follows the most
        // recently created one.
        item = new LoadingMoreItem(this);
        return item;
    }

    public boolean isShowToUser() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2420, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, this);
        }
        // Before createItem has run, item is null and the footer counts as not shown.
        if (item != null) {
            return item.isShowToUser();
        }
        return false;
    }
}
