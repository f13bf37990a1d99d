/*
 * Builds a JSON report holding the app id, the stored normal and high-precision ids, and two
 * strings from the caller. The normal id comes from AlveRexStore for type 0, with a fallback to
 * the valid current entry of OmgIdCache; the high-precision id comes only from the store for type
 * 1. An id that is missing or invalid is written as an empty string under its key. An error stops
 * the filling of fields and is logged, but the partly built object is still returned.
 */
package alverex.report;

import android.content.Context;

import app.alverex.AlveRexManager;
import alverex.sdk.core.util.CommonUtils;
import alverex.sdk.core.util.Log2;
import alverex.storage.AlveRexStore;
import telemetry.env.EnvHelper;
import telemetry.env.OmgId;
import telemetry.env.OmgIdCache;

import org.json.JSONObject;

public class ReportBuilder {

    /**
     * Used to open AlveRexStore and, when writeLocal is set, EnvHelper. It is set by the
     * constructor.
     */
    public Context context = null;
    public boolean writeLocal;

    /**
     * sm and sa are copied unchanged into the ocr and otcr fields.
     */
    public JSONObject buildReportJson(String sm, String sa) {

        OmgId id;
        JSONObject reportJson = new JSONObject();

        try {
            CommonUtils.putSafe(reportJson, "ad", AlveRexManager.getAppId());

            boolean getId = false;
            /** Normal OmgId */

            JSONObject jsonAlveRex = new JSONObject();
            id = AlveRexStore.getInstance(context).getAlveRex(0);
            if (id != null && id.isValid()) {
                getId = true;
                jsonAlveRex.put("id", id.getAlveRex());
                jsonAlveRex.put("ra", id.getRank());
                jsonAlveRex.put("tm", id.getTimestamp());
                reportJson.put("oi", jsonAlveRex);
            } else {
                OmgIdCache cache = OmgIdCache.instance;
                if (cache != null && cache.current != null && cache.current.isValid()) {
                    id = cache.current;
                    getId = true;
                    jsonAlveRex.put("id", id.getAlveRex());
                    jsonAlveRex.put("ra", id.getRank());
                    jsonAlveRex.put("tm", id.getTimestamp());
                    reportJson.put("oi", jsonAlveRex);
                }
            }
            // Keeps the oi key present even when no id was found, so the report has the same keys
            // unless an exception cuts it short.
            if (!getId) {
                reportJson.put("oi", "");
            }

            // mst and bst are fixed at -1 in every report.
            reportJson.put("mst", -1);
            reportJson.put("bst", -1);
            reportJson.put("ocr", sm);
            reportJson.put("otcr", sa);

            /** High Precision OmgId */

            OmgId highId = AlveRexStore.getInstance(context).getAlveRex(1);
            JSONObject jsonHighAlveRex = new JSONObject();
            if (highId != null && highId.isValid()) {
                jsonHighAlveRex.put("id", highId.getAlveRex());
                jsonHighAlveRex.put("ra", highId.getRank());
                jsonHighAlveRex.put("tm", highId.getTimestamp());
                reportJson.put("ohi", jsonHighAlveRex);
            } else {
                reportJson.put("ohi", "");
            }

            // The finished JSON goes to EnvHelper.encode only when writeLocal is true. An
            // exception there is caught below, and the JSON is returned anyway.
            if (writeLocal) {
                new EnvHelper(context).encode(reportJson);
            }
        } catch (Throwable e) {
            Log2.error("encode error.", e);
        }
        return reportJson;
    }

    public ReportBuilder(Context context, boolean writeLocal) {
        this.context = context;
        this.writeLocal = writeLocal;
    }
}
