/*
 * Decides, before a scheme URL is opened, whether to divert it. shouldIntercept first stores the
 * context and URL in fields, because every private helper reads them from there. It then tries two
 * diversions in order and stops at the first that succeeds. The first opens an agreement screen
 * carrying the original URL when RouterConfig.isPipEnabled() is false. The second posts the URL on
 * the default EventBus when it targets PostDetailActivity with
 * interceptJumpScene=livePostDetailTab.
 */
package app.route;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.videolite.android.component.mta.MTAReport;

import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;
import model.TextHolder;
import app.ui.util.UriUtils2;
import org.greenrobot.eventbus.EventBus;

/**
 * 跳转拦截器
 */
public class SchemeJumpInterceptor implements JumpInterceptor {
    /**
     * These fields are overwritten on each shouldIntercept call, so concurrent calls on one
     * instance would share and clobber them.
     */
    public Context context;
    public String schemeUrl;

    /**
     * 跳转场景的取值：直播帖子详情Tab
     */
    public static final String KEY_LIVE_POST_DETAIL_TAB = "livePostDetailTab";

    /**
     * 标识跳转场景字段
     */
    public static final String KEY_INTERCEPT_JUMP_SCENE = "interceptJumpScene";

    /**
     * 获取scheme的目标页面
     */
    private String getTargetClassName() {
        // parseSchemeUri returns null for an empty URL, a mismatched scheme or host, or an empty
        // path. Here that becomes "", which never equals a class name.
        RouteUriData uriData = SchemeRouter.parseSchemeUri(schemeUrl);
        if (uriData == null) {
            return "";
        }
        Class<?> clz = RouterConfig.getActivityClass(uriData.activityName);
        return clz != null ? clz.getSimpleName() : "";
    }

    /**
     * 未开启时先打开协议页，并带上原始scheme
     */
    @Deprecated
    private boolean launchAgreement() {
        // The agreement activity is started by an action string rather than a class, and the
        // untouched scheme goes along as the "schemaUrl" extra.
        if (!RouterConfig.isPipEnabled()) {
            Intent mIntent = new Intent();
            mIntent.setAction("com.tencent.videolite.android.ui.huawei.AgreementActivity");
            mIntent.putExtra("schemaUrl", schemeUrl);
            context.startActivity(mIntent);
            return true;
        }
        return false;
    }

    /**
     * 目标为PostDetailActivity且跳转场景为livePostDetailTab时，
     * 不直接跳转，改为发送事件交给来源页面处理
     */
    private boolean handleLiveDetailTab() {
        // The simple name of the routed class is compared, not the full name, so any routed class
        // called PostDetailActivity matches.
        if (!"PostDetailActivity".equals(getTargetClassName())) {
            return false;
        }
        // The scene comes from the raw URL's query; a missing parameter fails the TextUtils.equals
        // check.
        String scene = UriUtils2.getQueryValue(schemeUrl, KEY_INTERCEPT_JUMP_SCENE);
        if (TextUtils.equals(scene, KEY_LIVE_POST_DETAIL_TAB)) {
            EventBus.getDefault().post(new TextHolder(schemeUrl));
            return true;
        }
        return false;
    }

    private boolean hasContextAndUrl() {
        return context != null && !TextUtils.isEmpty(schemeUrl);
    }

    private boolean tryHandle() {
        // Short-circuits, so when the agreement screen is launched the live-tab check never runs.
        return launchAgreement() || handleLiveDetailTab();
    }

    private void reportSchemeAccept(String url, boolean accept) {
        try {
            HashMap<String, Object> udfNeedDt = new HashMap<>();
            udfNeedDt.put("eid", "evvivo_scheme");
            udfNeedDt.put("scheme", url);
            udfNeedDt.put("accept", accept ? 0 : 1);

            Map<String, Object> data = new HashMap<>();
            Map<String, Object> curPg = new HashMap<>();
            Map<String, Object> refPg = new HashMap<>();

            // Page ids and depth come from ReportCenter when this runs. Depth and current id are
            // sent as strings, while the previous page id is left as returned.
            refPg.put("pgid", ReportCenter.getPrePageId());
            curPg.put("ref_pg", refPg);
            curPg.put("pg_stp", ReportCenter.getPageDepth() + "");
            curPg.put("pgid", ReportCenter.getCurPageId() + "");
            udfNeedDt.put("cur_pg", curPg);
            data.put("udf_kv", udfNeedDt);

            // The common parameters are added after udf_kv, so a common key named udf_kv would
            // replace the map built above.
            data.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues("imp", data, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean shouldIntercept(Context context, String scheme) {
        // These must be assigned before the checks below, because hasContextAndUrl and the
        // handlers read the fields rather than the arguments.
        this.context = context;
        this.schemeUrl = scheme;
        return hasContextAndUrl() && tryHandle();
    }

}
