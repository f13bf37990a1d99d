/*
 * Builds the page-level report params from ReportCenter's current provider state.
 */
package n.z.h0.a.v2.report;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.JvmStatic;
import org.jetbrains.annotations.NotNull;

public final class PageParams2 {
    @NotNull
    public static final String CUR_PAGE_KEY = "cur_pg";
    public static final long DELAY_MS = 100L;
    @NotNull
    public static final String EID_KEY = "eid";
    @NotNull
    public static final PageParams2 INSTANCE = new PageParams2();
    @NotNull
    public static final String OBJECT_ID_KEY = "object_id";
    @NotNull
    public static final String OBJECT_TYPE_KEY = "object_type";
    @NotNull
    public static final String STATE_KEY = "state";

    @JvmStatic
    @NotNull
    public static final Map<String, Object> buildPageParams() {
        Map<String, Object> pageParams = new HashMap<>();
        Map pgParams = new HashMap<>();
        pgParams.put("pgid", ReportCenter.getPrePageId());
        pageParams.put("ref_pg", pgParams);
        pageParams.put("pg_stp", "" + ReportCenter.getPageDepth());
        pageParams.put("pgid", ReportCenter.getCurPageId());
        return pageParams;
    }
}
