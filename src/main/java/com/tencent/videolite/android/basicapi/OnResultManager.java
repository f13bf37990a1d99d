/*
 * Delivers activity results and permission results to callbacks instead of requiring overrides in
 * the caller. A headless fragment, found by tag or added to the activity, issues each request. The
 * request code is the callback's hashCode(), and the callback is stored under that key in a
 * SparseArray. When the platform returns a result, the fragment looks up the callback by request
 * code, removes it and invokes it. Managers created for the same activity reuse one fragment, so
 * they share these maps.
 */
package com.tencent.videolite.android.basicapi;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.tencent.qqlive.module.videoreport.inject.fragment.ReportFragment;

public class OnResultManager {
    public static final String FRAGMENT_TAG = "OnResultManager";
    /**
     * The single agent fragment for the activity; requests from every manager on that activity
     * pass through it.
     */
    public OnResultAgentFragment agentFragment;

    public OnResultManager(@NonNull Activity activity) {
        agentFragment = getOrAddAgentFragment(activity);
    }

    public OnResultManager(@NonNull Fragment fragment) {
        // Uses the fragment's host activity, so the fragment must be attached when this is called.
        this(fragment.getActivity());
    }

    private OnResultAgentFragment findAgentFragment(Activity activity) {
        return (OnResultAgentFragment) activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
    }

    private OnResultAgentFragment getOrAddAgentFragment(Activity activity) {
        OnResultAgentFragment fragment = findAgentFragment(activity);
        if (fragment == null) {
            fragment = new OnResultAgentFragment();
            FragmentManager fragmentManager = activity.getFragmentManager();
            // executePendingTransactions makes the add take effect now. The fragment is therefore
            // attached before any request, and a later findFragmentByTag call finds it instead of
            // adding a second one.
            fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return fragment;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissions2(@NonNull String[] permissions, @NonNull PermissionResultCallback callback) {
        OnResultAgentFragment.requestPermissionsFor(agentFragment, permissions, callback);
    }

    public void startActivityForResult2(@NonNull Intent intent, @NonNull ActivityResultCallback2 callback) {
        OnResultAgentFragment.startIntentForResult(agentFragment, intent, callback);
    }

    public void launchActivityForResult(@NonNull Class<?> clazz, @NonNull ActivityResultCallback2 callback) {
        // The intent uses the agent fragment's activity as its context, so the fragment must still
        // be attached.
        Intent intent = new Intent(agentFragment.getActivity(), clazz);
        startActivityForResult2(intent, callback);
    }

    public interface ActivityResultCallback2 {
        void onActivityResult2(int resultCode, Intent data);
    }

    public interface PermissionResultCallback {
        void onPermissionResult(String[] permissions, int[] grantResults);
    }

    public static class OnResultAgentFragment extends ReportFragment {
        public SparseArray<ActivityResultCallback2> activityCallbacks;
        public SparseArray<PermissionResultCallback> permissionCallbacks;

        public OnResultAgentFragment() {
            activityCallbacks = new SparseArray<>();
            permissionCallbacks = new SparseArray<>();
        }

        public static void startIntentForResult(OnResultAgentFragment fragment, Intent intent, ActivityResultCallback2 callback) {
            fragment.startIntentInternal(intent, callback);
        }

        public static void requestPermissionsFor(OnResultAgentFragment fragment, String[] permissions, PermissionResultCallback callback) {
            fragment.requestPermissionsInternal(permissions, callback);
        }

        private void startIntentInternal(@NonNull Intent intent, @NonNull ActivityResultCallback2 callback) {
            // A callback instance is keyed by its own hashCode(). Reusing the same instance
            // replaces the earlier entry, so one result removes it for both requests.
            activityCallbacks.put(callback.hashCode(), callback);
            startActivityForResult(intent, callback.hashCode());
        }

        @TargetApi(Build.VERSION_CODES.M)
        private void requestPermissionsInternal(@NonNull String[] permissions, @NonNull PermissionResultCallback callback) {
            permissionCallbacks.put(callback.hashCode(), callback);
            // Fragment.requestPermissions requires API 23, hence the TargetApi annotation on this
            // method and on the public wrapper.
            requestPermissions(permissions, callback.hashCode());
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retaining the instance keeps the callback maps across activity recreation, so a
            // result that arrives afterwards still finds its callback.
            setRetainInstance(true);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            ActivityResultCallback2 activityResultCallback = activityCallbacks.get(requestCode);
            if (activityResultCallback != null) {
                // The entry is removed before invoking, so each request's callback fires at most
                // once. Request codes with no stored callback are ignored.
                activityCallbacks.remove(requestCode);
                activityResultCallback.onActivityResult2(resultCode, data);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            PermissionResultCallback permissionResultCallback = permissionCallbacks.get(requestCode);
            if (permissionResultCallback != null) {
                // As with activity results, the entry is removed first, and unknown request codes
                // are skipped.
                permissionCallbacks.remove(requestCode);
                permissionResultCallback.onPermissionResult(permissions, grantResults);
            }
        }
    }
}
