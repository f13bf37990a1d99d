/*
 * Bridges a WebView's file-input request to a system file picker and routes the picked content
 * back. A caller stores its ValueCallback through showChooser (one Uri) or showMultiChooser (Uri
 * array), which launches an ACTION_GET_CONTENT chooser with request code
 * REQUEST_CODE_FILE_CHOOSER. The host Activity must later forward its result to onActivityResult,
 * which delivers it to the pending callback and clears that callback. The single callback is
 * checked first, so only one request should be outstanding at a time.
 */
package app.h5.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;

import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.qqlive.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 启动Activity，获取在Activity.onActivityResult()里面得到的文件选择结果，把结果通过Callback传回给WebView
 */
public class FileChooser {


    /**
     * Held weakly so a pending chooser does not keep a finished Activity alive; launchChooser does
     * nothing once the Activity has been collected.
     */
    public WeakReference<Activity> activityRef;

    /**
     * Each callback is set to null right after it receives a value, so it is invoked at most once
     * per request.
     */
    public ValueCallback<Uri> singleCallback;
    public ValueCallback<Uri[]> multiCallback;

    private Activity getActivity() {
        if (activityRef == null) {
            return null;
        }
        return activityRef.get();
    }

    public FileChooser(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Any result other than RESULT_OK, including a cancel, reports null; on OK the Intent's data
     * Uri is passed, or null when no Intent came back. onActivityResult has already checked that
     * singleCallback is non-null.
     */
    private void handleSingleResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            singleCallback.onReceiveValue(null);
            singleCallback = null;
        } else {
            Uri uri = data == null ? null : data.getData();
            singleCallback.onReceiveValue(uri);
            singleCallback = null;
        }
    }

    private void handleMultiResult(int resultCode, Intent data) {
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK && data != null) {

            final String dataString = data.getDataString();
            // A single pick arrives as the data string and takes precedence even if ClipData is
            // also present.
            if (dataString != null) { // 一张的情况

                results = new Uri[]{Uri.parse(dataString)};

            } else if (AndroidUtils.hasJellyBean()) {
                ClipData clipData = data.getClipData();
                if (clipData != null) { // 多张的情况

                    // Item Uris are copied in order, so three picked files give a three-element
                    // array.
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
            }

        }

        // Null is delivered on cancel, on a missing Intent, or when neither data string nor
        // ClipData was set.
        multiCallback.onReceiveValue(results);
        multiCallback = null;
    }

    private void launchChooser(String[] acceptTypes, boolean isMuti) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType("*/*");
            if (acceptTypes != null && acceptTypes.length != 0) {
                List<String> acceptTypesList = new ArrayList<>();
                for (String type : acceptTypes) {
                    if (StringUtils.isEmpty(type)) {
                        continue;
                    }

                    acceptTypesList.addAll(Arrays.asList(type.trim().split(",")));
                }
                // If every entry was empty, an empty array is passed here rather than the image
                // default.
                intent.putExtra(Intent.EXTRA_MIME_TYPES, acceptTypesList.toArray(new String[acceptTypesList.size()]));
            } else {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*"});
            }
        } else {
            StringBuilder types = new StringBuilder();
            if (acceptTypes != null && acceptTypes.length != 0) {
                boolean isFirst = true;
                for (String type : acceptTypes) {
                    if (StringUtils.isEmpty(type)) {
                        continue;
                    }

                    if (isFirst) {
                        isFirst = false;
                    } else {
                        types.append(",");
                    }

                    if (type.contains("*/*")) {
                        types.append("image/*");
                    } else {
                        types.append(type);
                    }
                }

            } else { // 默认选image
                types = new StringBuilder("image/*");
            }
            intent.setType(types.toString());
        }


        // EXTRA_ALLOW_MULTIPLE is honoured only from API 18, so on older systems a multi request
        // still picks one file.
        if (isMuti && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // 支持多选
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }

        // The request code lets the host Activity recognise this result and pass it to
        // onActivityResult.
        activity.startActivityForResult(Intent.createChooser(intent, "文件选择器"), H5Constants.REQUEST_CODE_FILE_CHOOSER);
    }

    // ========================= public api ==============================


    public void onActivityResult(int resultCode, Intent data) {
        // If neither callback is set, the result is dropped.
        if (singleCallback != null) {
            handleSingleResult(resultCode, data);
        } else if (multiCallback != null) {
            handleMultiResult(resultCode, data);
        }
    }

    /**
     * The callback is stored before launching; if the Activity is gone, nothing launches and the
     * callback stays pending.
     */
    public void showMultiChooser(ValueCallback<Uri[]> callback, String[] acceptTypes, boolean isMulti) {
        this.multiCallback = callback;
        launchChooser(acceptTypes, isMulti);
    }

    /**
     * The single accept type is wrapped in an array so both entry points share the same filter
     * building in launchChooser.
     */
    public void showChooser(ValueCallback<Uri> callback, String acceptType) {
        this.singleCallback = callback;
        launchChooser(new String[]{acceptType}, false);
    }
}
