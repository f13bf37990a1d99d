/*
 * Builds page reference parameters for reports from ReportCenter's previous page id, page depth
 * and current page id. A fixed page id is used instead when the top activity is a
 * PostDetailActivity. buildRefParams uses no instance state and returns a new map on each
 * non-redirected call.
 */
package app.pagestats;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.circlepage.ui.component.PostDetailActivity;

import java.util.HashMap;
import java.util.Map;

import app.activity.util.ActivityMonitor;
import n.z.h0.a.v2.report.ReportCenter;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PageRefReporter {
   @NotNull
   public static PageRefReporter instance;

   @JvmStatic
   @NotNull
   public static final Map<String, Object> buildRefParams() {
      IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6391, (short)2);
      if ($redirector_ != null) {
         return (Map)$redirector_.redirect((short)2);
      } else {
         Map<String, Object> params = new HashMap<>();
         HashMap refPage = new HashMap();
         String prePageId = ReportCenter.getPrePageId();
         // A null previous page id throws here instead of being stored.
         Intrinsics.checkNotNullExpressionValue(prePageId, "getPrePageId()");
         refPage.put("pgid", prePageId);
         params.put("ref_pg", refPage);
         // stringPlus("", depth) turns the depth into text, so a depth of 3 is stored as "3".
         params.put("pg_stp", Intrinsics.stringPlus("", ReportCenter.getPageDepth()));
         String pageId;
         // Example result when a PostDetailActivity is on top: {"ref_pg": {"pgid": previous id},
         // "pg_stp": "3", "pgid": "page_object_detail"}; otherwise pgid is the current page id,
         // which must be non-null.
         if (ActivityMonitor.getTopActivity() instanceof PostDetailActivity) {
            pageId = "page_object_detail";
         } else {
            pageId = ReportCenter.getCurPageId();
         }

         Intrinsics.checkNotNullExpressionValue(pageId, "if (LifeCycleModule.getT\u2026tApiModule.getCurPageId()");
         params.put("pgid", pageId);
         return params;
      }
   }

   static {
      IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6391, (short)3);
      if ($redirector_ != null) {
         $redirector_.redirect((short)3);
      } else {
         PageRefReporter reporter = new PageRefReporter();
         instance = reporter;
      }
   }

   public PageRefReporter() {
      IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6391, (short)1);
      if ($redirector_ != null) {
         $redirector_.redirect((short)1, this);
      }
   }
}
