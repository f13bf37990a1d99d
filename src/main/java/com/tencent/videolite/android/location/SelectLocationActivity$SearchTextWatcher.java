/*
 * Watches the search box and starts a new search after each change, but only while fine location
 * permission is granted. Empty text leads to a nearby search around the activity's stored
 * coordinates. Any other text leads to a keyword suggestion request for that text.
 * beforeTextChanged and onTextChanged act only through a registered redirector.
 */
package com.tencent.videolite.android.location;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.log.LogTools;

import app.gesture.TextUtil;

public class SelectLocationActivity$SearchTextWatcher implements TextWatcher {
    public final SelectLocationActivity owner;

    public SelectLocationActivity$SearchTextWatcher(SelectLocationActivity selectLocationActivity) {
        this.owner = selectLocationActivity;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9132, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, selectLocationActivity);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Unlike afterTextChanged, this does not return after redirecting, but it has no body of
        // its own, so only the redirector does anything here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9132, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, s, Integer.valueOf(start), Integer.valueOf(count), Integer.valueOf(after));
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9132, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9132, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, s);
            return;
        }
        // Without fine location permission an edit leaves both the list and any search untouched.
        if (!this.owner.hasFineLocationPermission()) {
            return;
        }
        // Items are cleared before the new text is stored and before any search is issued, so the
        // results for the old text are dropped.
        this.owner.initAddressItems();
        // The stored text drives both the emptiness check below and the keyword request.
        this.owner.text = TextUtil.trimSafe(s.toString());
        // The posted refresh clears the list again and resets suggestionPageIndex to 1, so the new
        // keyword search pages from its first page.
        HandlerUtils.post(new SelectLocationActivity$SearchTextWatcher$RefreshRunnable(this));
        if (TextUtils.isEmpty(this.owner.text)) {
            LogTools.logVerbose2("SelectLocationActivityL", "搜索框内容变为空 则进行周边位置搜索");
            this.owner.searchPoi(this.owner.latitude, this.owner.longitude);
        } else {
            LogTools.logVerbose2("SelectLocationActivityL", "搜索框有内容 进行关键字搜索");
            this.owner.suggestion(this.owner.text);
        }
    }
}
