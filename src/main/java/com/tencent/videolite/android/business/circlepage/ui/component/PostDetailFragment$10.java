/*
 * Callback for the post-detail request. A successful response is checked step by step. Processing
 * stops when the result is not a PostDetailResponse, when the fragment has no request context, or
 * when errCode is nonzero; in the last case errMsg is shown as a short toast. Otherwise the
 * comment-closed flag goes to the fragment and each TemplateItem in data is built into a model.
 * One PostDetailFragment$10$1 per model is posted, then one PostDetailFragment$10$2 carrying all
 * the models.
 */
package com.tencent.videolite.android.business.circlepage.ui.component;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.PostDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;

import java.util.ArrayList;

import app.feed.server.ItemServerInfo;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;

public class PostDetailFragment$10 extends BaseRequest.RequestCallback {
    public final PostDetailFragment owner;

    @Override
    public void onFailure(int i2, RequestData requestData, ResponseData responseData, Throwable th) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2100, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, Integer.valueOf(i2), requestData, responseData, th);
        } else {
            // A failed request is only printed. No toast is shown and the page keeps its current
            // content.
            th.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int i2, RequestData requestData, ResponseData responseData) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2100, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, new Object[]{this, Integer.valueOf(i2), requestData, responseData});
            return;
        }
        if (responseData == null || !(responseData.getResult() instanceof PostDetailResponse)) {
            return;
        }
        PostDetailResponse postDetailResponse = (PostDetailResponse) responseData.getResult();
        // A null request context from the fragment ends processing before any toast or model work.
        if (postDetailResponse == null || PostDetailFragment.getRequestContext(this.owner) == null) {
            return;
        }
        if (postDetailResponse.errCode != 0) {
            ToastHelper.showShortToast(PostDetailFragment.getToastContext(this.owner), postDetailResponse.errMsg);
            return;
        }
        // The comment-closed state is applied before the empty check, so it takes effect even when
        // data turns out to be empty.
        PostDetailFragment.handleCommentClose(this.owner, postDetailResponse.commentClose);
        if (Utils.isEmpty(postDetailResponse.data)) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        for (int i3 = 0; i3 < postDetailResponse.data.size(); i3++) {
            TemplateItem templateItem = (TemplateItem) postDetailResponse.data.get(i3);
            // buildModel may return null for an item. Such items are skipped, so the list can be
            // shorter than data. For example, if item 0 fails and item 1 builds, index 0 of the
            // list comes from item 1.
            ItemServerInfo buildModel = PostDetailFragment.buildModel(this.owner, PostDetailFragment.getModelProvider(this.owner).getDataParser(), templateItem);
            if (buildModel != null) {
                buildModel.setServerId(templateItem.groupId);
                // Only a duplicate value of exactly 1 allows duplicates; 0 or any other value
                // disallows them.
                buildModel.setAllowDuplicate(templateItem.duplicate == 1);
                // The built model is cast to SimpleModel for the list. A model that is not one
                // throws here and aborts the loop.
                arrayList.add((SimpleModel) buildModel);
                HandlerUtils.post(new PostDetailFragment$10$1(this, buildModel, postDetailResponse));
            }
        }
        // This task is posted even when no model was built; it then sees an empty list and does
        // nothing.
        HandlerUtils.post(new PostDetailFragment$10$2(this, arrayList));
    }

    public PostDetailFragment$10(PostDetailFragment postDetailFragment) {
        this.owner = postDetailFragment;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2100, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, postDetailFragment);
        }
    }
}
