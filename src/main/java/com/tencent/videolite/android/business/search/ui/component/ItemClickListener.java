/*
 * Handles taps on suggested question items in AIQAActivity. Each tap is reported first. A
 * logged-in user's question goes straight to handleNewQuestion. Otherwise a login dialog opens,
 * and LoginSuccessCallback carries the tapped position so the question can be looked up again
 * after login.
 */
package com.tencent.videolite.android.business.search.ui.component;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.business.framework.model.item.AIQAQueryModel;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;

import app.ai.digest.markdown.PageReporter2;

public class ItemClickListener extends SimpleAdapter.OnItemListener {

    public final AIQAActivity activity;

    public ItemClickListener(AIQAActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(RecyclerView.ViewHolder holder, int position, int eventId) {
        super.onClick(holder, position, eventId);
        // The click is reported before the login check, so it counts even if login is then
        // abandoned.
        PageReporter2.reportClick("swift_input", activity.getPageId());
        AIQAQueryModel model;
        if (LoginServer.getInstance().isLoggedIn()) {
            // The position indexes activity.queryListModels directly, so the adapter must show items
            // in the same order as that list.
            model = activity.queryListModels.get(position);
            activity.handleNewQuestion(model.mOriginData);
        } else {
            // Only the index is kept, so the list must still hold the same item at that position
            // when login completes.
            LoginServer.getInstance().login(activity, "", 0, LoginPageType.LOGIN_DIALOG, new LoginSuccessCallback(this, position));
        }
    }
}
