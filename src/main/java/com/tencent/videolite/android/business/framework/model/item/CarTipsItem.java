/*
 * Renders an ONACarTipsItem as a tip card in a RecyclerView, with up to three text lines and one
 * button. createHolder looks up the four views once. bindView fills them from the model, hides the
 * second and third lines when their text is empty, and sends button clicks to the item click
 * listener. The button's reporting element id is picked from the login state at the time of each
 * bind.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.datamodel.cctvjce.ONACarTipsItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.HashMap;
import java.util.List;

import app.feed.model.SimpleItem;
import n.z.h0.a.v2.report.ReportCenter;

public class CarTipsItem extends SimpleItem<ONACarTipsItem> {
    public final static String TAG = "CarTipsItem";

    public CarTipsItem(ONACarTipsItem model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_follow_login_tip;
    }

    @Override
    public int getViewType() {
        // Fixed view type 20. It has to differ from every other item type in the same adapter;
        // otherwise a holder of another class could be reused here, and the cast in bindView would
        // throw.
        return 20;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder vh = (ViewHolder) holder;
        ONAViewHelper.bindTextInfo(vh.firstLine, mModel.firstLine);

        TextView secondLine = vh.secondLine;
        TextView thirdLine = vh.thirdLine;

        // 第二行
        TextInfo secondLineInfo = mModel.secondLine;
        // secondLineInfo is dereferenced directly, so the model's secondLine must be non-null.
        // Null or empty text hides the row with GONE, so it takes up no space.
        if (!TextUtils.isEmpty(secondLineInfo.text)) {
            secondLine.setVisibility(View.VISIBLE);
            secondLine.setText(secondLineInfo.text);
        } else {
            secondLine.setVisibility(View.GONE);
        }

        // 第三行
        TextInfo thirdLineInfo = mModel.thirdLine;
        if (!TextUtils.isEmpty(thirdLineInfo.text)) {
            thirdLine.setVisibility(View.VISIBLE);
            thirdLine.setText(thirdLineInfo.text);
        } else {
            thirdLine.setVisibility(View.GONE);
        }

        ONAViewHelper.bindButtonInfo(vh.firstButton, mModel.firstButton);
        // The background is set after bindButtonInfo, so this drawable is the one the button ends
        // up with.
        vh.firstButton.setBackgroundResource(R.drawable.shape_follow_login);
        vh.firstButton.setOnClickListener(getOnItemClickListener());

        // The element id is chosen on every bind: "login" when a user is logged in, "allaccount"
        // otherwise. A rebind after a login change therefore updates it.
        if (LoginServer.getInstance().isLoggedIn()) {
            ReportCenter.getReportProvider().setElementId(vh.firstButton, "login");
        } else {
            ReportCenter.getReportProvider().setElementId(vh.firstButton, "allaccount");
        }
    }

    @Override
    public Object getImpression() {
        return mModel.impression;
    }

    @Override
    public void bindElement(View v, HashMap<View, String> elementMapInPage) {
        super.bindElement(v, elementMapInPage);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView firstLine;
        public TextView secondLine;
        public TextView thirdLine;
        public TextView firstButton;

        public ViewHolder(View v) {
            super(v);
            firstLine = v.findViewById(R.id.first_line);
            secondLine = v.findViewById(R.id.second_line);
            thirdLine = v.findViewById(R.id.third_line);
            firstButton = v.findViewById(R.id.first_button);
        }
    }
}
