/*
 * Shows one icon from the icon data as a CubeIconView. The item passes the view its position in
 * the list and opens the poster action's URL on click. It also reports the poster's impression
 * object, or null when any part of that chain is missing.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.framework.model.view.CubeIconView;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.IconItem;

import java.util.List;

import app.route2.ActionUtils;
import app.dialog.SafeClickListener;
import app.player.callback.DataReceiver;

public class CubeIconItem extends SimpleViewItem<CubeIconModel> {
    public static final String TAG = "CubeIconItem";

    public CubeIconView cubeIconView;

    public CubeIconItem(CubeIconModel model) {
        super(model);
    }

    @Override
    public int getViewType() {
        // The fixed value 70 is the view type the adapter uses to tell this kind of item apart.
        return 70;
    }

    @Override
    public Object getImpression() {
        // Each step of the chain is checked, so a missing model, data, poster or impression yields
        // null instead of throwing.
        return (mModel == null || mModel.mOriginData == null || ((IconItem) mModel.mOriginData).poster == null || ((IconItem) mModel.mOriginData).poster.impression == null) ? null : ((IconItem) mModel.mOriginData).poster.impression;
    }

    @Override
    public DataReceiver onCreateView(ViewGroup parent) {
        return new CubeIconView(parent.getContext());
    }

    @Override
    public void onViewBind(View view, int position, List payloads) {
        super.onViewBind(view, position, payloads);
        cubeIconView = (CubeIconView) view;
        // The view receives the data count and first/last flags so it can adjust its look for
        // where it sits in the list.
        cubeIconView.updateUI(getDataCount(), isFirst(), isLast());
        cubeIconView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // 点击跳转链接
                Action action = ((IconItem) mModel.mOriginData).poster.action;
                // Clicks with no action or an empty URL do nothing.
                if (action != null && !TextUtils.isEmpty(action.url)) {
                    ActionUtils.openUrl(cubeIconView.getContext(), action.url);
                }
            }
        });
    }
}
