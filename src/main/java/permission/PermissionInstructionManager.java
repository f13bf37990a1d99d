/*
 * Shows an instruction dialog for one permission at a time, always taking the last entry of a
 * mutable list. A permission stays at the end of the list until removePermission takes it out, so
 * callers remove the handled permission and then call dismissAndShowNext, which closes the current
 * dialog and shows the new last entry. A dialog is only shown when PermissionManager reports the
 * permission as missing. The activity must be a CommonActivity, because its support fragment
 * manager hosts the dialog.
 */
package permission;

import android.app.Activity;

import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.permission.PermissionInstructionDialog;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionInstructionManager {
    public static final String TAG = "PermissionInstructionMa";
    public           List<String>                      permissionList;
    public           boolean                           isSkippable;
    public           PermissionInstructionDialog dialog;
    
    public PermissionInstructionManager(String[] permissions) {
        // Arrays.asList returns a fixed-size list whose remove throws
        // UnsupportedOperationException, so it is copied into an ArrayList to let removePermission
        // shrink it.
        this.permissionList = new ArrayList<>(Arrays.asList(permissions));
    }
    
    public PermissionInstructionManager(String[] permissions, boolean isSkippable) {
        this.permissionList = new ArrayList<>(Arrays.asList(permissions));
        this.isSkippable = isSkippable;
    }
    
    public void dismiss() {
        LogTools.logVerbose2(TAG, "dismiss");
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    
    public void dismissAndShowNext(Activity activity) {
        LogTools.logVerbose2(TAG, "dismissAndShowNext");
        // Closes the old dialog before showPermissionInstruct replaces the dialog field with a new
        // one.
        dismiss();
        if (!Utils.isEmpty(permissionList)) {
            showPermissionInstruct(activity);
        }
    }
    
    public void removePermission(String permission) {
        if (!Utils.isEmpty(permissionList)) {
            permissionList.remove(permission);
        }
    }
    
    public void showPermissionInstruct(Activity activity) {
        LogTools.logVerbose2(TAG, "showPermissionInstruct");
        if (activity == null || Utils.isEmpty(permissionList)) {
            LogTools.logVerbose2(TAG, "activity == null || permissionList == null");
            return;
        }

        // Takes the last entry, so for ["A", "B"] the dialog for B shows first, and A shows only
        // after B is removed.
        String permission = permissionList.get(permissionList.size() - 1);
        LogTools.logVerbose2(TAG, permission);
        
        // If the permission is already held, nothing is shown and the list is left as it is, so
        // the call does not move on to an earlier entry.
        if (!PermissionManager.getInstance().hasPermission(activity, permission)) {
            LogTools.logVerbose2(TAG, "没有权限");

            try {
                dialog = PermissionInstructionDialog.newInstance(permission, isSkippable);
                // The cast throws for an activity that is not a CommonActivity, and any exception
                // here is swallowed, so no dialog appears in that case.
                dialog.show(((CommonActivity) activity).getSupportFragmentManager(), "PermissionInstructionDialog");
            } catch (Exception e) {
            
            }

        } else {
            LogTools.logVerbose2(TAG, "有权限");
        }
    }
    
}
