package com.tencent.videolite.android.business.webview.interact.jsapi;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.ui.ArticleActivity;

import org.json.JSONArray;

import preview.photo.PreviewLauncher;

/**
 * Opens the image preview at startIndex and passes view and the data source through to
 * openPreview.
 */
public class BusinessCommonJSApi$23 implements Runnable {
    public final BusinessCommonJSApi api;
    public final ArticleActivity activity;
    public final int startIndex;
    public final SimpleDraweeView view;
    public final JSONArray jsonArray;

    /**
     * The argument order is api, activity, view, startIndex, jsonArray. Fields are assigned before
     * the redirector check, so a redirector sees them set.
     */
    public BusinessCommonJSApi$23(BusinessCommonJSApi api,
            ArticleActivity activity,
            SimpleDraweeView view,
            int startIndex,
            JSONArray jsonArray) {
        this.api = api;
        this.activity = activity;
        this.view = view;
        this.startIndex = startIndex;
        this.jsonArray = jsonArray;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6334, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.api, this.activity, this.view, Integer.valueOf(this.startIndex),
                    this.jsonArray);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6334, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // startIndex is not range-checked here and goes to openPreview as given.
        PreviewLauncher.getInstance()
                .openPreview(this.activity, this.view, this.startIndex, new BusinessCommonJSApi$23$1(this));
    }
}
