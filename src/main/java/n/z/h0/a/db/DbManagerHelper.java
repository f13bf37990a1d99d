/*
 * Starts the app database and the services that depend on it. initWithContext calls initDb, which
 * initializes DBManager and logs any failure together with whether write-external-storage
 * permission is granted. initDbSafely runs initOrDefer. That method starts the circle upload
 * status helper and draft sync at once if DBManager reports it is initialized, and otherwise
 * queues that start as an after-init mission. Each method passes the call to a redirector from
 * PatchRedirectCenter when one exists.
 */
package n.z.h0.a.db;

import android.content.Context;

import com.pelvania.yangshipin.app.androidp.db.DBManager;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import app.config.flags.AppContextHolder;
import permission.PermissionManager;
import n.z.h0.a.draft.DraftSyncManager;
import app.follow.CircleUploadStatusHelper;

public class DbManagerHelper {
   public static final String TAG = "DBManagerHelper";

   public static void initWithContext(Context context) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15319, (short)2);
      if (redirector != null) {
         redirector.redirect((short)2, context);
      } else {
         initDb(context);
      }
   }

   public static void initDb(Context context) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15319, (short)3);
      if (redirector != null) {
         redirector.redirect((short)3, context);
      } else {
         // Exceptions from DBManager.init are printed and logged, not rethrown, so callers of
         // initWithContext cannot tell whether the database started.
         try {
            DBManager.getInstance().init(context);
         } catch (Exception e) {
            boolean hasPermission = PermissionManager.getInstance().hasPermission(AppContextHolder.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
            e.printStackTrace();
            LogTools.logVerbose2("DBManagerHelper", "initDb exception e = " + e.toString() + "," + "hasPermission = " + hasPermission);
         }

      }
   }

   public static void initDependencies() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15319, (short)6);
      if (redirector != null) {
         redirector.redirect((short)6);
      } else {
         CircleUploadStatusHelper.start();
         DraftSyncManager.start();
      }
   }

   public static void initDbSafely() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15319, (short)4);
      if (redirector != null) {
         redirector.redirect((short)4);
      } else {
         try {
            // Any exception from the readiness check or from starting the dependencies is logged
            // here and dropped.
            initOrDefer();
         } catch (Exception e) {
            LogTools.logVerbose2("DBManagerHelper", e.toString());
         }

      }
   }

   public static void initOrDefer() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15319, (short)5);
      if (redirector != null) {
         redirector.redirect((short)5);
      } else {
         // The dependencies start right away when the database reports it is ready. Otherwise they
         // run later from DBManager's after-init queue, so their start waits for initialization.
         boolean hasInit = DBManager.getInstance().hasInit();
         if (hasInit) {
            initDependencies();
         } else {
            DBManager.getInstance().addAfterInitMission(DbManagerHelper::initDependencies);
         }
      }
   }

   public DbManagerHelper() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15319, (short)1);
      if (redirector != null) {
         redirector.redirect((short)1, this);
      }

   }
}
