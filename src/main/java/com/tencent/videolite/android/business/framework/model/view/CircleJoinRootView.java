/*
 * Shows a tappable row with a circle name taken from an entrance item, hiding the row when that
 * name is empty. setText stores the card, the entrance item and its action, then tags the visible
 * row for reporting with element id "circle_in" and parameters that getReport merges from both
 * objects' impressions. A tap notifies the optional bottom listener, opens the action URL when
 * there is one, and records the click with EventCollector. Every method first asks
 * PatchRedirectCenter for a redirector under id 3463 (the click listener uses 3461); when one
 * exists, the call is handed to it and the method's own body is skipped.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.CommonCommunityCard;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentCircleEntranceItem;

import java.util.HashMap;
import java.util.Map;

import app.impression.report.ImpressionHelper;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;

public class CircleJoinRootView extends LinearLayout {
    /**
     * Copied from the entrance item by setText and read by the click handler; it stays null until
     * setText receives a non-null entrance item.
     */
    public Action action;
    /**
     * Kept together with the entrance item so that getReport can build the report parameters from
     * both impressions.
     */
    public CommonCommunityCard content;
    public ONACommunityComponentCircleEntranceItem communityComponentCircleEntrance;
    public LinearLayout llCircleJoin;
    public TextView itemCircleJoinTvName;

    /**
     * Chains through the two-argument constructor to the three-argument one, so initView has
     * already run before this redirector check; the redirector call here has no return and is made
     * in addition to that setup.
     */
    public CircleJoinRootView(Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3463, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public CircleJoinRootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3463, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    /**
     * Only this constructor calls initView; if slot 3 is redirected, no layout is inflated and
     * llCircleJoin and itemCircleJoinTvName stay null.
     */
    public CircleJoinRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3463, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3463, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        // Passing this as the root attaches the inflated children to this view, which lets the
        // findViewById calls below find the row and its name text.
        LayoutInflater.from(context).inflate(R.layout.item_circle_join_layout, this);
        llCircleJoin = (LinearLayout) findViewById(R.id.item_circle_join_ll);
        itemCircleJoinTvName = (TextView) findViewById(R.id.item_circle_join_tvName);
        // Order inside onClick: the bottom callback first, then URL navigation, then
        // EventCollector, which records every click that is not redirected, even one with no
        // action.
        llCircleJoin.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(3461, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, CircleJoinRootView.this, context);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(3461, (short) 2);
                if (clickRedirector != null) {
                    clickRedirector.redirect((short) 2, this, v);
                    return;
                }
                if (bottomClickListener != null) {
                    bottomClickListener.onClick();
                }
                // When the action is null or its URL is empty, only the callback and the click
                // recording happen.
                if (action != null && !TextUtils.isEmpty(action.url)) {
                    ActionUtils.openUrl(context, action.url);
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    /*上报*/
    private void report(String eid, Object view) {
        // The provider gets a fresh HashMap copy of the parameters, not the map getReport
        // returned; when getReport yields null, the view is not tagged at all, not even with the
        // element id.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3463, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, eid, view);
            return;
        }
        if (getReport() != null) {
            Map<String, String> reportMaps = new HashMap(getReport());
            ReportCenter.getReportProvider().setElementId(view, eid);
            ReportCenter.getReportProvider().setElementParams(view, reportMaps);
        }
    }

    /*获取上报参数*/
    private Map<String, String> getReport() {
        // Merge rules. If only the card has an impression, its parsed map is returned; if only the
        // entrance item has one, its map is returned; if neither has one, null is returned. If
        // both have one, entrance keys overwrite card keys. For example, {a=1, b=2} from the card
        // and {b=3, c=4} from the entrance give {a=1, b=3, c=4}.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3463, (short) 7);
        if (redirector != null) {
            return (Map<String, String>) redirector.redirect((short) 7, this);
        }
        Map<String, String> reportParams = null;
        if (content != null && content.impression != null) {
            Map<String, String> firstReportParams = ImpressionHelper.parseReportParams(content.impression.reportParams);
            reportParams = firstReportParams;

            if (communityComponentCircleEntrance != null && communityComponentCircleEntrance.impression != null) {
                Map<String, String> secondReportParams = ImpressionHelper.parseReportParams(communityComponentCircleEntrance.impression.reportParams);
                if (secondReportParams != null) {
                    // The card's parse can yield null while the entrance map is non-null, so an
                    // empty map is created to receive the entrance entries.
                    if (reportParams == null) {
                        reportParams = new HashMap<>();
                    }
                    reportParams.putAll(secondReportParams);
                }
            }
        } else if (communityComponentCircleEntrance != null && communityComponentCircleEntrance.impression != null) {
            reportParams = ImpressionHelper.parseReportParams(communityComponentCircleEntrance.impression.reportParams);
        }
        return reportParams;
    }

    public void setText(CommonCommunityCard content, ONACommunityComponentCircleEntranceItem communityComponentCircleEntrance) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3463, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, content, communityComponentCircleEntrance);
            return;
        }
        // A null entrance item returns early and leaves action, content and the previous name and
        // visibility unchanged.
        if (communityComponentCircleEntrance == null) {
            return;
        }

        this.action = communityComponentCircleEntrance.action;
        this.content = content;
        this.communityComponentCircleEntrance = communityComponentCircleEntrance;
        // circleName must be non-null here, because isEmpty is called on it directly.
        if (communityComponentCircleEntrance.circleName.isEmpty()) {
            UIHelper.setViewVisibility(llCircleJoin, GONE);
        } else {
            UIHelper.setViewVisibility(llCircleJoin, VISIBLE);
            itemCircleJoinTvName.setText(communityComponentCircleEntrance.circleName);
            // Reporting is registered only when the row is shown; an empty name hides the row
            // without tagging it.
            report("circle_in", llCircleJoin);
        }
    }

    /**
     * May be null; the click handler checks for null before calling it.
     */
    public BottomClickListener bottomClickListener;

    public void setOnBottomClickListener(BottomClickListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3463, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, listener);
            return;
        }
        this.bottomClickListener = listener;
    }


    /**
     * A callback with no arguments, run on a row tap before any URL is opened.
     */
    public interface BottomClickListener {
        void onClick();
    }

}
