/*
 * Callback that PermissionManager fires when the last permission of a request is granted or
 * skipped.
 */
package permission;

public interface PermissionGrantedListener {
    void onGranted();
}
