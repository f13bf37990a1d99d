/*
 * Sends click reports for comment sorting under one of two event names. The static entry points go
 * through the single instance built in the static initializer into reportSort. reportSort maps the
 * sort type to a name with sortTypeToName, merges the caller's parameters and hands the result to
 * PageReporter2 together with ReportCenter's current page id. Every method first asks
 * PatchRedirectCenter for a redirector and, when one exists, lets it handle the call and skips the
 * body.
 */
package app.comment2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.comment_on.data.CommentListSortType;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import app.ai.digest.markdown.PageReporter2;
import n.z.h0.a.v2.report.ReportCenter;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommentSortReporter {
   @NotNull
   public static final String sortEventName = "comment_sort";
   @NotNull
   public static final String sortTypeKey = "sort_type";
   public static final int sortModeDefault = 0;
   public static final int sortModeSecond = 2;
   @NotNull
   public static final String sortSelectionEventName = "comment_sort_selection";
   @NotNull
   public static CommentSortReporter instance;

   private final void reportSort(String eventName, CommentListSortType sortType, Map<String, ? extends Object> extraParams) {
      IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6465, (short)4);
      if ($redirector_ != null) {
         $redirector_.redirect((short)4, new Object[]{this, eventName, sortType, extraParams});
      } else {
         // Example: sortType HOT with extraParams {"a": 1} produces {"sort_type": "heat", "a": 1}.
         Map params = MapsKt.mutableMapOf(TuplesKt.to("sort_type", this.sortTypeToName(sortType)));
         if (extraParams != null) {
            // putAll runs after sort_type is set, so a "sort_type" key in extraParams replaces the
            // computed name.
            params.putAll(extraParams);
         }

         PageReporter2.reportClickWithParams(eventName, ReportCenter.getCurPageId(), params);
      }

   }

   @JvmStatic
   public static final void reportCommentSort(@NotNull CommentListSortType sortType, @NotNull Map<String, Object> extraParams) {
      IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6465, (short)2);
      if ($redirector_ != null) {
         $redirector_.redirect((short)2, sortType, extraParams);
      } else {
         Intrinsics.checkNotNullParameter(sortType, "sortType");
         Intrinsics.checkNotNullParameter(extraParams, "extraParams");
         CommentSortReporter.instance.reportSort("comment_sort", sortType, extraParams);
      }

   }

   @JvmStatic
   public static final void reportCommentSortSelection(@NotNull CommentListSortType sortType, @Nullable Map<String, Object> extraParams) {
      IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6465, (short)3);
      if ($redirector_ != null) {
         $redirector_.redirect((short)3, sortType, extraParams);
      } else {
         Intrinsics.checkNotNullParameter(sortType, "sortType");
         CommentSortReporter.instance.reportSort("comment_sort_selection", sortType, extraParams);
      }

   }

   @NotNull
   public final String sortTypeToName(@NotNull CommentListSortType sortType) {
      IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6465, (short)5);
      if ($redirector_ != null) {
         return (String)$redirector_.redirect((short)5, this, sortType);
      } else {
         Intrinsics.checkNotNullParameter(sortType, "sortType");
         // Only TIME and HOT have names. Any other constant throws NoWhenBranchMatchedException,
         // so adding a sort type needs a new case here.
         switch(sortType) {
            case TIME:
               return "time";
            case HOT:
               return "heat";
            default:
               throw new NoWhenBranchMatchedException();
         }
      }
   }

   static {
      IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6465, (short)6);
      if ($redirector_ != null) {
         $redirector_.redirect((short)6);
      } else {
         CommentSortReporter reporter = new CommentSortReporter();
         instance = reporter;
      }
   }

   public CommentSortReporter() {
      IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(6465, (short)1);
      if ($redirector_ != null) {
         $redirector_.redirect((short)1, this);
      }
   }
}
