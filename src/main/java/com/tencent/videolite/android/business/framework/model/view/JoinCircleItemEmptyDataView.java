/*
 * Shows the empty state of a joined-circle card. The constructor inflates the layout and finds a
 * tips text and a button. refreshData binds both from the card item and routes button clicks
 * through a debounce wrapper to onClick, which dispatches the button's action. refreshData must
 * run with a non-null item before the button is tapped, because onClick reads the stored data.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.ONAJoinedCircleInfoCardItem;

import app.ui.util.DebounceClickListener;
import app.route2.ActionUtils;

public class JoinCircleItemEmptyDataView extends LinearLayout implements View.OnClickListener {

    public TextView mTvTips;
    public TextView mBtn;

    public ONAJoinedCircleInfoCardItem data;

    public JoinCircleItemEmptyDataView(Context context) {
        // Delegates to the two-argument constructor, which inflates the layout. The redirector
        // check here runs after that and skips nothing.
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3557, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public JoinCircleItemEmptyDataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3557, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        View.inflate(context, R.layout.join_circle_item_empty_data_view, this);
        mTvTips = (TextView) findViewById(R.id.tips);
        mBtn = (TextView) findViewById(R.id.btn);
    }

    public void refreshData(ONAJoinedCircleInfoCardItem data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3557, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, data);
            return;
        }
        // The field is assigned before the null check, so a null item clears data while the views
        // keep showing the previous binding.
        this.data = data;
        if (data == null) {
            return;
        }

        ONAViewHelper.bindTextInfo(mTvTips, data.emptyListTextInfo);
        ONAViewHelper.bindButtonInfo(mBtn, data.emptyListButtonInfo);

        mBtn.setBackgroundResource(R.drawable.shape_follow_login);
        mBtn.setOnClickListener(new DebounceClickListener(this));
    }

    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3557, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, v);
            return;
        }
        // Only the btn id dispatches an action. The click is reported to EventCollector for any
        // view.
        if (v.getId() == R.id.btn) {
            if (data.topRightStrAction != null) {
                ActionUtils.dispatchAction(v.getContext(), data.emptyListButtonInfo.action);
            }
        }
        EventCollector.getInstance().onViewClicked(v);
    }

}
