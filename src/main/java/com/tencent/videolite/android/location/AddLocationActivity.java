/*
 * Lets the user attach a place. Tapping the add-location label checks that fine location
 * permission is held and that a system location provider is on, then opens SelectLocationActivity
 * and shows the chosen title when it returns. If permission is missing, it is requested at
 * runtime; if it is still missing, or the location service is off, a dialog offers to open the
 * matching system settings screen. Coming back from either settings screen or from the permission
 * prompt re-runs the same check in whereToGo, so the flow repeats until both conditions hold or
 * the user cancels. Every method first asks PatchRedirectCenter for a redirector and, when one is
 * returned, hands the call over and skips its own body.
 */
package com.tencent.videolite.android.location;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.component.log.LogTools;

public class AddLocationActivity extends CommonActivity {

    /**
     * Request code shared by both settings screens (app details and location source).
     * onActivityResult answers any reply with this code by re-running whereToGo, whatever the
     * result code is.
     */
    public static final int TO_SETTINGS = 1;
    /**
     * Request code for SelectLocationActivity. Only a RESULT_OK (-1) reply with a non-null Intent
     * updates the stored place.
     */
    public static final int TO_SELECT_LOCATION = 2;
    /**
     * Equals the literal request code 0 that the click handler passes to requestPermissions and
     * that onRequestPermissionsResult checks.
     */
    public static final int REQUEST_FINE_LOCATION = 0;
    public TextView addLocationTv;

    /**
     * Title and address of the current pick. They stay null until SelectLocationActivity returns
     * one, and are then overwritten with whatever extras the next result carries, which may be
     * null.
     */
    @Nullable
    public String title = null;
    @Nullable
    public String address = null;

    public AddLocationActivity() {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9119, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Shown when fine location permission is still missing after the runtime prompt. The positive
     * button opens this app's details page in system settings through a package: Uri, using
     * TO_SETTINGS so the return re-checks the state. The negative button has no listener, so
     * cancelling only closes the dialog and ends the flow.
     */
    private void dialogGoPermissionSettings() {

        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9119, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }

        new CommonDialog.Builder(AddLocationActivity.this)
                .setPriority(6)
                .setMessage("请授权位置权限")
                .setButton(DialogInterface.BUTTON_NEGATIVE, "取消", null)
                .setButton(DialogInterface.BUTTON_POSITIVE, "去设置", new DialogInterface.OnClickListener() {

                    {
                        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9118, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, AddLocationActivity.this);
                        }
                    }

                    @Override
                    public final void onClick(final DialogInterface dialogInterface, final int n) {
                        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9118, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, dialogInterface, n);
                            return;
                        }
                        final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", AddLocationActivity.this.getPackageName(), (String) null));
                        AddLocationActivity.this.startActivityForResult(intent, TO_SETTINGS);
                    }
                }).setWindowAnimations(1)
                .setButtonTextSize(DialogInterface.BUTTON_POSITIVE, 1)
                .setButtonTextSize(DialogInterface.BUTTON_NEGATIVE, 1)
                .show();
        LogTools.logVerbose2("SelectLocationActivityL", "onClick: 请授权位置权限");
    }

    /**
     * Passes the current title and address as extras so the selection page receives the previous
     * pick; its reply arrives in onActivityResult under TO_SELECT_LOCATION.
     */
    private void goLocationSelectPage() {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9119, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, (Object) this);
            return;
        }

        final Intent intent = new Intent(this, SelectLocationActivity.class);
        intent.putExtra("title", this.title);
        intent.putExtra("address", this.address);
        this.startActivityForResult(intent, TO_SELECT_LOCATION);
    }

    /**
     * Shown when permission is held but neither the GPS nor the network provider is enabled. The
     * positive button opens the system location source settings with TO_SETTINGS, so coming back
     * re-runs whereToGo.
     */
    private void goOpenLocationPage() {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9119, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this);
            return;
        }

        new CommonDialog.Builder(AddLocationActivity.this)
                .setPriority(6)
                .setMessage("请开启系统定位服务开关")
                .setButton(DialogInterface.BUTTON_NEGATIVE, "取消", null)
                .setButton(DialogInterface.BUTTON_POSITIVE, "去设置", new DialogInterface.OnClickListener() {

                    {
                        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9117, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, AddLocationActivity.this);
                        }
                    }

                    @Override
                    public final void onClick(final DialogInterface dialogInterface, final int n) {
                        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9117, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, dialogInterface, n);
                            return;
                        }
                        final Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                        AddLocationActivity.this.startActivityForResult(intent, TO_SETTINGS);
                    }
                }).setWindowAnimations(1)
                .setButtonTextSize(DialogInterface.BUTTON_POSITIVE, 1)
                .setButtonTextSize(DialogInterface.BUTTON_NEGATIVE, 1)
                .show();
        LogTools.logVerbose2("SelectLocationActivityL", "onClick: 请开启系统定位服务开关");
    }

    private boolean hasFineLocationPermission() {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9119, (short) 10);
        // Starts true and is cleared only when checkSelfPermission returns something other than
        // PERMISSION_GRANTED (0); coarse permission alone does not count.
        boolean b = true;
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 10, (Object) this);
        }

        if (ContextCompat.checkSelfPermission(this.getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
            b = false;
        }
        return b;
    }

    /**
     * Static, so any Context will do; the callers here pass the application context. Example: GPS
     * off and network on returns true.
     */
    public static boolean isLocServiceEnable(final Context context) {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9119, (short) 7);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 7, (Object) context);
        }

        // GPS 或网络定位任一开启即视为定位服务可用
        final LocationManager locationManager = (LocationManager) context.getSystemService("location");
        final boolean providerEnabled = locationManager.isProviderEnabled("gps");
        final boolean providerEnabled2 = locationManager.isProviderEnabled("network");
        return providerEnabled || providerEnabled2;
    }

    /**
     * Example: with permission granted but both providers off, the first two branches fail and the
     * location-service dialog opens; with permission denied, the permission dialog shows whatever
     * the provider state is.
     */
    private void whereToGo() {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9119, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, (Object) this);
            return;
        }

        // 根据位置权限和定位服务状态决定下一步
        if (this.hasFineLocationPermission() && isLocServiceEnable(this.getApplicationContext())) {
            this.goLocationSelectPage();
        } else if (!this.hasFineLocationPermission()) {
            this.dialogGoPermissionSettings();
        } else {
            this.goOpenLocationPage();
        }
    }

    @Override
    public void onActivityResult(final int n, final int n2, @Nullable final Intent intent) {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9119, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, new Object[]{this, n, n2, intent});
            return;
        }

        super.onActivityResult(n, n2, intent);
        if (n == 1) {
            this.whereToGo();
        } else if (n == 2 && n2 == -1) {
            if (intent == null) {
                return;
            }
            this.title = intent.getStringExtra("title");
            this.address = intent.getStringExtra("address");
            // The label shows only the title; the address is kept so the next selection launch can
            // pass it along.
            this.addLocationTv.setText(this.title);
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle bundle) {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9119, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, bundle);
            return;
        }
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_add_location);
        (this.addLocationTv = (TextView) this.findViewById(R.id.add_loaction_tv))
                .setOnClickListener(new View.OnClickListener() {

                    {
                        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9116, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, AddLocationActivity.this);
                        }
                    }

                    @Override
                    public void onClick(View view) {
                        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9116, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, view);
                            return;
                        }
                        // This differs from whereToGo in its first branch. Without permission it
                        // asks the system at runtime (coarse and fine, request code 0) instead of
                        // showing the settings dialog, so the settings route is reached only after
                        // the prompt returns without fine permission.
                        if (!hasFineLocationPermission()) {
                            ActivityCompat.requestPermissions(AddLocationActivity.this,
                                    new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                                            "android.permission.ACCESS_FINE_LOCATION"}, 0);
                        } else if (!isLocServiceEnable(getApplicationContext())) {
                            goOpenLocationPage();
                        } else {
                            goLocationSelectPage();
                        }
                        // The click is reported to EventCollector on every branch, after that
                        // branch has run.
                        EventCollector.getInstance().onViewClicked(view);
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(final int n, @NonNull final String[] array, @NonNull final int[] array2) {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9119, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, n, array, array2});
            return;
        }

        super.onRequestPermissionsResult(n, array, array2);
        if (n == 0) {
            this.whereToGo();
        }
    }
}
