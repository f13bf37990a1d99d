/*
 * Shows a top-anchored dialog that explains why the app wants a given permission, with title and
 * body text picked by the permission type passed in its arguments. newInstance stores the type and
 * a first/default window flag in a Bundle. onCreateView then styles the window, binds the two text
 * views and fills them from a remote JSON config, falling back to the built-in defaultJson. The
 * type is also registered with NotificationPermissionHelper2 while the view exists and removed on
 * destroy or dismiss. show and dismiss both use the state-loss-tolerant calls.
 */
package com.tencent.videolite.android.business.framework.permission;

import android.Manifest;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.business.personalcenter.bean.RequestPermissionConfig;
import com.tencent.videolite.android.component.log.LogTools;

import app.common.GsonUtil;
import app.config.flags.RemoteConfig;
import app.ai.digest.markdown.NotificationPermissionHelper2;
import app.split.SplitScreenHelper;

public class PermissionInstructionDialog extends DialogFragment {

    /**
     * Argument key for the permission type; initView reads it back and matches it against Manifest
     * permission strings or the literal "push".
     */
    public static final String KEY = "type";
    public View       mRootView;
    public TextView   title;
    public TextView   text;
    /**
     * Set by initView from the arguments, so it stays null until onCreateView runs; the helper tag
     * calls in onDestroyView and dismiss pass this same value.
     */
    public String     type;
    /**
     * Used both when the remote config string is empty and as the fallback argument to
     * GsonUtil.fromJsonOrDefault; only some of these entries are read by the switch in initView.
     */
    public static final String defaultJson =
            "{\n"
                    + "  \"storage\": {\n"
                    + "    \"title\": \"请允许我们使用存储空间权限\",\n"
                    + "    \"text\": \"星河影音将使用存储空间权限，读取手机上的相册内容，以及向相册中添加内容。星河影音需要该权限，以便实现头像上传、主页封面图上传、帖子图片/视频上传功能；以及实现图片下载、视频缓存、文件保存等功能。拒绝星河影音使用该权限，可能会影响到您使用上述功能，但是不会影响您正常观看直播、浏览视频等功能\"\n"
                    + "  },\n"
                    + "  \"camera\": {\n"
                    + "    \"title\": \"请允许我们使用相机权限\",\n"
                    + "    \"text\": \"星河影音将使用相机权限，拍摄照片给到星河影音使用，并将照片存储到您手机上。星河影音需要该权限，以便实现发布帖子、修改用户头像、发布评论、发布视频功能\"\n"
                    + "  },\n"
                    + "  \"photo_album\": {\n"
                    + "    \"title\": \"请允许我们使用相册权限\",\n"
                    + "    \"text\": \"星河影音将使用相册权限，读取手机上的相册内容，以及向相册中添加内容。星河影音需要该权限，以便实现头像上传、主页封面图上传、帖子图片/视频上传功能；以及实现图片下载、视频缓存、文件保存等功能\"\n"
                    + "  },\n"
                    + "  \"push\": {\n"
                    + "    \"title\": \"请允许我们使用推送权限\",\n"
                    + "    \"text\": \"星河影音将使用推送权限，读取手机上的相册内容，以及向相册中添加内容。星河影音需要该权限，以便实现头像上传、主页封面图上传、帖子图片/视频上传功能；以及实现图片下载、视频缓存、文件保存等功能\"\n"
                    + "  },\n"
                    + "  \"microphone\": {\n"
                    + "    \"title\": \"请允许我们使用麦克风权限\",\n"
                    + "    \"text\": \"星河影音将使用麦克风权限，读取手机上的相册内容，以及向相册中添加内容。星河影音需要该权限，以便实现头像上传、主页封面图上传、帖子图片/视频上传功能；以及实现图片下载、视频缓存、文件保存等功能\"\n"
                    + "  },\n"
                    + "  \"find_local_equipment\": {\n"
                    + "    \"title\": \"请允许我们查询本地网络中的设备并连接\",\n"
                    + "    \"text\": \"星河影音将使用查询本地网络设备并连接的权限。星河影音需要该权限，以便实现投屏播放的功能。\"\n"
                    + "  },\n"
                    + "  \"tracking_device\": {\n"
                    + "    \"title\": \"请允许我们跟踪您的设备\",\n"
                    + "    \"text\": \"星河影音将使用跟踪您设备的权限。星河影音需要该权限，以便为您提供符合您兴趣的内容，提升您的浏览体验，开启该权限不会额外获取您在应用中的隐私信息。\"\n"
                    + "  },\n"
                    + "  \"read_only\": {\n"
                    + "    \"title\": \"请允许我们使用读取文件权限\",\n"
                    + "    \"text\": \"星河影音将使用读取权限，读取手机上的相册、文件内容。星河影音需要该权限，以便实现头像上传、主页封面图上传、帖子图片/视频上传功能\"\n"
                    + "  },\n" +
                        "   \"gps\":{\n"
                                    + "       \"title\":\"请允许我们使用定位权限\",\n"
                                    + "       \"text\":\"星河影音将使用定位权限，获取您的地理位置。星河影音需要该权限，以便实现提供更符合您兴趣的本地资讯，实现需要区分地区参加的活动，以及实现商品判断您所在地区是否还有备货等功能\"\n"
                                    + "   }\n"
                    + "}";

    /**
     * Argument key for the window flag; loadView changes the window type when its value is
     * WINDOW_TYPE_FIRST.
     */
    public static final String WINDOW_TYPE_KEY     = "window";
    public static final String WINDOW_TYPE_FIRST   = "first";
    public static final String WINDOW_TYPE_DEFAULT = "default";

    /**
     * Passing first=true stores WINDOW_TYPE_FIRST, anything else stores WINDOW_TYPE_DEFAULT; the
     * type string is stored unchanged under KEY.
     */
    public static PermissionInstructionDialog newInstance(String type, boolean first) {
        Bundle arguments = new Bundle();
        arguments.putString(KEY, type);
        arguments.putString(WINDOW_TYPE_KEY, first ? WINDOW_TYPE_FIRST : WINDOW_TYPE_DEFAULT);
        PermissionInstructionDialog fragment = new PermissionInstructionDialog();
        fragment.setArguments(arguments);
        return fragment;
    }

    private void loadView(@NonNull LayoutInflater inflater) {
        // With no dialog yet there is no window to style, so the method returns without inflating
        // and mRootView keeps its previous value.
        if (getDialog() == null) {
            return;
        }
        Window  window = getDialog().getWindow();
        ViewGroup rootView = window.findViewById(android.R.id.content);
        // The content view is passed only for layout params and attachToRoot is false, so the view
        // is returned from onCreateView rather than added here.
        mRootView = inflater.inflate(R.layout.dialog_permission_instruct, rootView, false);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 背景透明，让四个角都是圆角
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置宽度的内边距
        int width = AppUIUtils.getScreenWidth() - AppUIUtils.dip2px(32.0F);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Because gravity is TOP, y acts as a 20dp offset down from the top edge rather than from
        // the centre.
        layoutParams.y = AppUIUtils.dip2px(20.0F);
        window.setGravity(Gravity.TOP);
        // Missing arguments are treated the same as the first-window case.
        if (getArguments() == null || TextUtils.equals(getArguments().getString(WINDOW_TYPE_KEY), WINDOW_TYPE_FIRST)) {
            window.setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION);
        }
    }

    private void findView() {
        title = mRootView.findViewById(R.id.title);
        text = mRootView.findViewById(R.id.text);
    }

    private void initView() {
        if (getArguments() == null) {
            return;
        }
        type = getArguments().getString(KEY);
        // An empty or missing remote string selects defaultJson instead of trying to parse it.
        String json = RemoteConfig.loadConfigJson("permission_request_android");
        RequestPermissionConfig mConfig =
                GsonUtil.fromJsonOrDefault(TextUtils.isEmpty(json) ? defaultJson : json, RequestPermissionConfig.class,
                        defaultJson);
        // If parsing yields null, title and text keep whatever the layout defines.
        if (mConfig == null) {
            return;
        }
        // Types that match no case, such as the remaining keys in defaultJson, also leave the
        // layout text untouched; each case writes only when its config section is non-null.
        switch (type) {
            case Manifest.permission.RECORD_AUDIO:
                if (mConfig.getMicrophone() != null) {
                    text.setText(mConfig.getMicrophone().getText());
                    title.setText(mConfig.getMicrophone().getTitle());
                }
                break;
            case Manifest.permission.CAMERA:
                if (mConfig.getCamera() != null) {
                    text.setText(mConfig.getCamera().getText());
                    title.setText(mConfig.getCamera().getTitle());
                }
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                // 存储空间
                if (mConfig.getStorage() != null) {
                    text.setText(mConfig.getStorage().getText());
                    title.setText(mConfig.getStorage().getTitle());
                }
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                // 存储空间
                if (mConfig.getReadStorage() != null) {
                    text.setText(mConfig.getReadStorage().getText());
                    title.setText(mConfig.getReadStorage().getTitle());
                }
                break;
            case "push":
                if (mConfig.getPush() != null) {
                    text.setText(mConfig.getPush().getText());
                    title.setText(mConfig.getPush().getTitle());
                }
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                if (mConfig.getGps() != null) {
                    text.setText(mConfig.getGps().getText());
                    title.setText(mConfig.getGps().getTitle());
                }
                break;
        }
    }

    public PermissionInstructionDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate so the style is set before the dialog is built for onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.DialogNoTitle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: loadView creates mRootView, findView needs it to bind title and text, and
        // initView needs those views and sets type before it is used for the tag.
        loadView(inflater);
        findView();
        initView();
        NotificationPermissionHelper2.putActivityTag(getActivity(), type);
        // Passes the root view to the reporting library once it has been inflated.
        FragmentCollector.onAndroidXFragmentViewCreated(this, mRootView);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the tag added in onCreateView whenever the view is torn down, including
        // dismissals that bypass dismiss().
        NotificationPermissionHelper2.removeActivityTag(getActivity(), type);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // 允许状态丢失时提交
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.add(this, tag);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            LogTools.logVerbose2("ChannelAdDialog", e.getMessage());
        }
    }

    @Override
    public void dismiss() {
        // Runs only while attached to a fragment manager; the tag removal here can repeat the one
        // made later in onDestroyView.
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
            NotificationPermissionHelper2.removeActivityTag(getActivity(), type);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On devices that support split screen, any configuration change closes the dialog instead
        // of re-laying it out.
        if (SplitScreenHelper.isSplitSupported(getContext())) {
            dismissAllowingStateLoss();
        }
    }
}
