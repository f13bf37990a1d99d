/*
 * Shows a short bar after a post is published, with a success or failure icon, a message and a
 * "查看" action. showResult records the outcome, picks the message and action visibility, fills the
 * views and sends an impression report. By default, tapping the action opens the current user's
 * home page and sends a click report. Both reports read resultState and publishResult, which only
 * showResult sets, so before the first showResult they carry status 0 and a null result.
 */
package app.ui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.R;
import com.tencent.videolite.android.business.circlepage.ui.util.PostPublishResult;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.userpage.UserHomePageActivity;

import java.util.HashMap;
import java.util.Map;

import app.activity.util.ActivityMonitor;
import app.account.AccountManager;
import app.ai.digest.markdown.PageIdProvider;
import app.config.flags.AppContextHolder;
import app.circle.popup.PublishMessages;
import app.circle.popup.PublishSnapshotHelper;
import app.config.flags.KvConfig;
import n.z.h0.a.v2.report.ReportCenter;
import app.route2.ActionUtils;

public class PublishResultPopup extends PopupWindow {
    public static final int STYLE_DEFAULT = 2;

    public static final String TEXT_SUCCESS = "帖子发布成功";
    public static final String TEXT_FAILURE = "帖子发布失败";

    public RelativeLayout rootLayout;
    public RelativeLayout containerLayout;
    public TextView contentView;
    public ImageView iconView;
    public TextView actionView;
    public Context context;
    /**
     * Set only by showResult.
     */
    public int resultState; // 0 发表失败 1 发表成功
    /**
     * The last result passed to showResult, which may be null; sendReport uses it to add the
     * snapshot type.
     */
    public PostPublishResult publishResult;

    /**
     * In half-screen mode, the width is half the display's pixel width; otherwise it matches the
     * parent. The height is fixed at 40dp.
     */
    public PublishResultPopup(Context context, boolean isHalfScreen) {
        super(context);
        this.context = context;

        if (isHalfScreen) {
            setWidth(context.getResources().getDisplayMetrics().widthPixels / 2);
        } else {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setHeight(UIHelper.dpToPx(AppContextHolder.getContext(), 40.0f));
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(false);
        setTouchable(true);
        rootLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.post_publish_result_view, null);
        UIHelper.setRoundRectOutline(rootLayout, 6.0f);
        setContentView(rootLayout);
        // Needs rootLayout assigned first, since every view is looked up inside it.
        initViews();
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Returns the same inflated root that was passed to setContentView.
     */
    @Override
    public View getContentView() {
        return getRootLayout();
    }

    private void initViews() {
        actionView = rootLayout.findViewById(R.id.publish_action);
        contentView = rootLayout.findViewById(R.id.publish_content);
        iconView = rootLayout.findViewById(R.id.publish_icon);
        containerLayout = rootLayout.findViewById(R.id.container);
        // The container's radius is converted from dp to pixels.
        UIHelper.setRoundRectOutline(containerLayout, AppUIUtils.dip2px(6.0f));
        // This is the default action behavior; setActionClickListener replaces it.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 我发布跳转页
                Action action = new Action();
                // The target page is keyed by the current user's id.
                action.url = "zalnetia://pelvania.com/UserHomePageActivity?dataKey=" + AccountManager.getInstance().getUserId();
                ActionUtils.dispatchAction(context, action);
                sendReport("upload_popup", "clck");
            }
        });
    }

    public void showResult(boolean success, PostPublishResult result) {
        String text = getResultText(success, result);
        // Runs before sendReport below, so the impression carries the new status and result.
        updateResultState(success, result);
        updateActionVisibility(success, result);
        // The label is fixed; only the visibility set above decides whether it shows.
        actionView.setText("查看");
        contentView.setText(text);
        Drawable drawable = success ? context.getResources().getDrawable(R.drawable.icon_publish_success) :
                context.getResources().getDrawable(R.drawable.icon_publish_faile);
        iconView.setImageDrawable(drawable);
        sendReport("upload_popup", "imp");
    }


    /**
     * Replaces the default listener, so the home-page navigation and the click report stop unless
     * the new listener performs them.
     */
    public void setActionClickListener(View.OnClickListener clickListener) {
        actionView.setOnClickListener(clickListener);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * A null result gives a fixed success or failure text, a valid result gets its message from
     * PublishMessages, and an invalid one yields an empty string.
     */
    private String getResultText(boolean success, PostPublishResult result) {
        if (result == null) {
            return success ? TEXT_SUCCESS : TEXT_FAILURE;
        } else {
            if (result.isValid()) {
                return PublishMessages.getPublishMessage(success, result);
            } else {
                return "";
            }
        }
    }

    /**
     * For a valid result, visibility depends on the top activity. Otherwise, success hides the
     * action with INVISIBLE, which keeps its space in the layout, and failure shows it.
     */
    private void updateActionVisibility(boolean success, PostPublishResult result) {
        if (result != null && result.isValid()) {
            updateVisibilityForActivity();
        } else {
            this.actionView.setVisibility(success ? View.INVISIBLE : View.VISIBLE);
        }
    }

    private void updateVisibilityForActivity() {
        // The action is GONE when the user's home page is already on top, since tapping it would
        // open that page.
        boolean isSpaceActivity = ActivityMonitor.getTopActivity() instanceof UserHomePageActivity;

        actionView.setVisibility(isSpaceActivity ? View.GONE : View.VISIBLE);
    }

    private void updateResultState(boolean success, PostPublishResult result) {
        resultState = success ? 1 : 0;
        publishResult = result;
    }

    /**
     * Builds udf_kv holding eid, cur_pg (ref_pg.pgid, pg_stp, pgid and the snapshot type), vuserid
     * and status, then merges the common params at the top level. Exceptions from building or
     * sending are caught, so they never reach showResult or the click handler.
     */
    private void sendReport(String eid, String type) {
        try {
            Map<String, Object> mtaParamMap = new HashMap<>();
            Map<String, Object> refMap = new HashMap<>();
            refMap.put("eid", eid);
            Map<String, Object> curMap = new HashMap<>();
            Map<String, Object> refPg = new HashMap<>();
            refPg.put("pgid", ReportCenter.getPrePageId());
            curMap.put("ref_pg", refPg);
            curMap.put("pg_stp", "" + ReportCenter.getPageDepth());
            curMap.put("pgid", "" + PageIdProvider.getPageId());
            PublishSnapshotHelper.putSnapshotType(curMap, publishResult);
            refMap.put("cur_pg", curMap);
            refMap.put("vuserid", KvConfig.userId.get());
            refMap.put("status", resultState);
            mtaParamMap.put("udf_kv", refMap);
            //公参
            Map<String, String> commonParam = ReportCenter.getReportProvider().getCommonParams();
            mtaParamMap.putAll(commonParam);
            MTAReport.reportWithKeyValues(type, mtaParamMap, "");
        } catch (Exception e) {
        }
    }
}
