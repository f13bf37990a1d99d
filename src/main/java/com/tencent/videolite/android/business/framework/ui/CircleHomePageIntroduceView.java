/*
 * Shows a circle introduction's title and content. Tapping the content opens CircleIntroduceDialog
 * with the item serialized as UTF-8 bytes and sends a "clck" report. setTextInfo stores the item
 * that the click handler reads later. Until it is set, a tap opens nothing and only reaches
 * EventCollector.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.framework.ui.dialog.CircleIntroduceDialog;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.CircleHomeIntroduceItem;

import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;

public class CircleHomePageIntroduceView extends LinearLayout {
    public TextView titleView;
    public TextView contentView;
    /**
     * Set by setTextInfo and read at click time by the listener and by reportClick.
     */
    public CircleHomeIntroduceItem introduceItem;

    public CircleHomePageIntroduceView(Context context) {
        this(context, null);
    }

    public CircleHomePageIntroduceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleHomePageIntroduceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with this view as the parent, so the title and content ids are found among its
        // children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_circle_home_page_introduce, this);
        titleView = ((TextView) view.findViewById(R.id.title));
        contentView = ((TextView) view.findViewById(R.id.content));
        contentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog needs a FragmentActivity's support fragment manager; with any other
                // context, both the dialog and the report are skipped.
                if (getContext() != null && getContext() instanceof FragmentActivity && introduceItem != null) {
                    DialogFragment dialog = CircleIntroduceDialog.newInstance(
                            introduceItem.toByteArray("UTF-8")
                    );
                    FragmentActivity activity = (FragmentActivity) getContext();
                    // The report is sent only when the dialog is actually shown, which does not
                    // happen while the activity is finishing.
                    if (activity != null && !activity.isFinishing()) {
                        dialog.show(activity.getSupportFragmentManager(), "CircleIntroduceDialog");
                        reportClick();
                    }
                }
                // Called on every click, whether or not the dialog opened.
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    private void reportClick() {
        // eid stays empty when there is no item or the title is empty; a title containing "简介"
        // gives circle_intro, and any other title gives circle_tips.
        String eid = "";
        if (introduceItem != null && !TextUtils.isEmpty(introduceItem.title)) {
            if (introduceItem.title.contains("简介")) {
                eid = "circle_intro";
            } else {
                eid = "circle_tips";
            }
        }
        Map<String, Object> reportKeyValue = new HashMap<>();
        Map<String, Object> udfKv = new HashMap<>();
        udfKv.put("eid", eid);
        // The circle id is the fixed string "channel" rather than a value taken from the item.
        udfKv.put("circle_id", "channel");
        reportKeyValue.put("udf_kv", udfKv);

        Map<String, Object> curPg = new HashMap<>();
        Map<String, Object> refPg = new HashMap<>();
        refPg.put("pgid", ReportCenter.getLastPageId());
        curPg.put("ref_pg", refPg);
        // The page depth is stored as a string.
        curPg.put("pg_stp", ReportCenter.getPageDepth() + "");
        udfKv.put("cur_pg", curPg);

        if (ReportCenter.getReportProvider() != null && ReportCenter.getReportProvider().getCommonParams() != null) {
            // The common params are merged at the top level, so a common key named udf_kv would
            // replace the map built above.
            reportKeyValue.putAll(ReportCenter.getReportProvider().getCommonParams());
        }
        MTAReport.reportWithKeyValues("clck", reportKeyValue, "");
    }

    public void setTextInfo(CircleHomeIntroduceItem item) {
        this.introduceItem = item;
        // A null item clears the stored item but leaves the current text on screen.
        if (item != null) {
            titleView.setText(item.title);
            contentView.setText(item.content);
        }
    }
}
