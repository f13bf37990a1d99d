/*
 * Shows a search-result cube icon as a SearchCubeIconView built in code and opens its poster link
 * on tap. SearchCubeIconModel creates this item. The framework calls onCreateView to build the
 * view and onViewBind to refresh it with getDataCount() and attach the click handler, while
 * getImpression supplies the poster's impression data. The cubeIconView field is shared between
 * onViewBind and the click handler, which reads its context. Each method defers to a
 * PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.framework.model.view.SearchCubeIconView;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.IconItem;

import java.util.List;

import app.dialog.SafeClickListener;
import app.feed.model.ItemViewTypes;
import app.player.callback.DataReceiver;
import app.route2.ActionUtils;

public class SearchCubeIconItem extends SimpleViewItem<SearchCubeIconModel> {
    public static final String TAG = "CubeIconItem";

    /**
     * Holds the view from the latest onViewBind call; the click handler takes its context from
     * this field, not from the tapped view.
     */
    public SearchCubeIconView cubeIconView;

    public SearchCubeIconItem(SearchCubeIconModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2938, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2938, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return ItemViewTypes.CUBE_ICON_VIEW_TYPE;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2938, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this);
        }
        // Checks mModel, mOriginData, poster and impression for null in turn, so a missing link at
        // any point returns null instead of throwing.
        if (mModel != null && mModel.mOriginData != null && mModel.mOriginData.poster != null && mModel.mOriginData.poster.impression != null) {
            return mModel.mOriginData.poster.impression;
        }

        return null;
    }

    @Override
    public DataReceiver onCreateView(ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2938, (short) 4);
        if (redirector != null) {
            return (DataReceiver) redirector.redirect((short) 4, this, parent);
        }
        // The view is created from the parent's context instead of being inflated from a layout.
        // It is returned as the DataReceiver that the framework binds data to.
        return new SearchCubeIconView(parent.getContext());
    }

    @Override
    public void onViewBind(View view, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2938, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, view, Integer.valueOf(position), payloads});
            return;
        }
        // The superclass bind runs first, before the view is cast and updated.
        super.onViewBind(view, position, payloads);

        cubeIconView = (SearchCubeIconView) view;
        // updateUI receives the count that getDataCount() returns at bind time.
        cubeIconView.updateUI(getDataCount());
        // 设置事件
        cubeIconView.setOnClickListener(new SafeClickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(2937, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, SearchCubeIconItem.this);
                }
            }

            @Override
            public void onNoDoubleClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2937, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                Action action = mModel.mOriginData.poster.action;
                // Only a non-null action with a non-empty url opens anything; in any other case
                // the tap does nothing.
                if (action != null && !TextUtils.isEmpty(action.url)) {
                    ActionUtils.openUrl(cubeIconView.getContext(), action.url);
                }
            }
        });
    }
}
