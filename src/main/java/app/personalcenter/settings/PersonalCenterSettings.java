/*
 * Builds the settings list and appends it to a SectionedItemList: a recommendation switch, a
 * permissions section, then a section for viewing and managing personal information. The
 * constructor creates the list, buildSettings fills it and getAdapter hands it out, so
 * buildSettings relies on the list made by the constructor. Each row carries an integer type id.
 * The id tells apart rows that share a model class or have no jump path.
 */
package app.personalcenter.settings;

import android.Manifest;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.personalcenter.simpledata.InfoSettingModel;
import com.tencent.videolite.android.business.personalcenter.simpledata.PermissionSettingModel;
import com.tencent.videolite.android.business.personalcenter.simpledata.PrivacySwitchSettingModel;
import com.tencent.videolite.android.business.personalcenter.simpledata.TitleSettingModel;

import app.feed.model.SectionedItemList;
import app.config.flags.AppContextHolder;
import app.config.flags.KvConfig;
import permission.PermissionManager;

public class PersonalCenterSettings {

    /**
     * Type ids handed to the setting models below. The personal info and watch history rows pass 0
     * instead of one of these.
     */
    public static final int PRIVACY_SWITCH_TYPE = 1;
    public static final int CAMERA_PERMISSION_TYPE = 2;
    public static final int ALBUM_PERMISSION_TYPE = 3;
    public static final int MICROPHONE_PERMISSION_TYPE = 4;
    public static final int RESERVED_TYPE = 5;
    public static final int SEARCH_HISTORY_TYPE = 6;
    public static final int POSTS_TYPE = 7;
    public static final int FOLLOW_LIST_TYPE = 8;
    public static final int FANS_LIST_TYPE = 9;
    public static final int ACCOUNT_REMOVAL_TYPE = 10;
    public static final int LOCATION_PERMISSION_TYPE = 11;

    /** 数据适配器 */
    public SectionedItemList adapter;

    public PersonalCenterSettings() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(249, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        adapter = new SectionedItemList();
    }

    public SectionedItemList getAdapter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(249, (short) 3);
        if (redirector != null) {
            return (SectionedItemList) redirector.redirect((short) 3, this);
        }
        return adapter;
    }

    public void buildSettings() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(249, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }

        // The recommendation switch row is tagged with PRIVACY_SWITCH_TYPE so it can be told apart
        // from the permission rows.
        PrivacySwitchSettingModel privacySwitchSettingModel = new PrivacySwitchSettingModel(
                "允许青橙个性化推荐内容",
                true,
                "开启后，我们将为您提供更合适的内容", "", PRIVACY_SWITCH_TYPE);

        TitleSettingModel permissionTitle = new TitleSettingModel("权限设置");
        // Each permission row reads its state from PermissionManager with the application context
        // at build time, so a later grant or revoke is not reflected until the rows are built
        // again. The album row checks WRITE_EXTERNAL_STORAGE and the location row checks
        // ACCESS_FINE_LOCATION.
        PermissionSettingModel permissionSetting1 = new PermissionSettingModel("允许青橙访问相机",
                PermissionManager.getInstance().hasPermission(AppContextHolder.getContext(), Manifest.permission.CAMERA),
                CAMERA_PERMISSION_TYPE,
                "相机权限的使用规则",
                "zalnetia://pelvania.com/H5InteractActivity?url=https://m.media.example/static/camera_privacy.html");
        PermissionSettingModel permissionSetting2 = new PermissionSettingModel("允许青橙访问相册权限",
                PermissionManager.getInstance().hasPermission(AppContextHolder.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE),
                ALBUM_PERMISSION_TYPE,
                "相册权限的使用规则",
                "zalnetia://pelvania.com/H5InteractActivity?url=https://m.media.example/static/photo_privacy.html");
        PermissionSettingModel permissionSetting3 = new PermissionSettingModel("允许青橙访问位置信息",
                PermissionManager.getInstance().hasPermission(AppContextHolder.getContext(), Manifest.permission.ACCESS_FINE_LOCATION),
                LOCATION_PERMISSION_TYPE,
                "位置信息的使用规则",
                "zalnetia://pelvania.com/H5InteractActivity?url=https://m.media.example/static/GPS_privacy.html");
        PermissionSettingModel permissionSetting4 = new PermissionSettingModel("允许青橙访问麦克风权限",
                PermissionManager.getInstance().hasPermission(AppContextHolder.getContext(), Manifest.permission.RECORD_AUDIO),
                MICROPHONE_PERMISSION_TYPE,
                "麦克风权限的使用规则",
                "zalnetia://pelvania.com/H5InteractActivity?url=https://m.media.example/static/microphone_privacy.html");

        TitleSettingModel infoAndMngTitle = new TitleSettingModel("个人信息查阅和管理");

        // The environment flag from KvConfig is cast to int. Only the value 1 switches the
        // personal info and account removal pages to their test variants.
        int flag = (int) KvConfig.kvEnv.getValue();
        // Example: flag 1 appends a test=on query to the personal info page address, while flag 0
        // or any other value leaves the address as is.
        String personalInfoSettingJumpPath = "zalnetia://pelvania.com/H5InteractActivity?url=" +
                "https://m.media.example/static/user.html" + (flag == 1 ? "?test=on" : "");
        InfoSettingModel personalInfoSetting = new InfoSettingModel("个人信息", personalInfoSettingJumpPath, 0);

        String historySettingJumpPath = "zalnetia://pelvania.com/WatchRecordListActivity";
        InfoSettingModel historySetting = new InfoSettingModel("观看历史", historySettingJumpPath, 0);

        // The search history, posts, follow list and fans list rows have empty jump paths, so only
        // their type ids identify them.
        String searchHistorySettingJumpPath = "";
        InfoSettingModel searchHistorySetting = new InfoSettingModel("搜索历史", searchHistorySettingJumpPath,
                SEARCH_HISTORY_TYPE);

        String statusSettingJumpPath = "";
        InfoSettingModel statusSetting = new InfoSettingModel("发表的帖子", statusSettingJumpPath, POSTS_TYPE);

        String followListSettingJumpPath = "";
        InfoSettingModel followListSetting = new InfoSettingModel("关注列表", followListSettingJumpPath,
                FOLLOW_LIST_TYPE);

        String fanListSettingJumpPath = "";
        InfoSettingModel fanListSetting = new InfoSettingModel("粉丝列表", fanListSettingJumpPath, FANS_LIST_TYPE);

        // With flag 1, both the page path and a test=on query change, not only the query as in the
        // personal info address.
        String accountRemovalSettingJumpPath = "zalnetia://pelvania.com/H5InteractActivity?url=" +
                "https://m.media.example/static/" +
                (flag == 1 ? "anode_test/account_remove.html?test=on" : "account_remove.html");
        InfoSettingModel accountRemovalSetting = new InfoSettingModel("注销账号", accountRemovalSettingJumpPath,
                ACCOUNT_REMOVAL_TYPE);

        // Rows are appended in this order: the switch, the permission title, and four permission
        // rows for camera, album, location and microphone. Then come the information title and six
        // information rows, ending with account removal.
        adapter.appendContentModel(privacySwitchSettingModel)
                .appendContentModel(permissionTitle)
                .appendContentModel(permissionSetting1)
                .appendContentModel(permissionSetting2)
                .appendContentModel(permissionSetting3)
                .appendContentModel(permissionSetting4)
                .appendContentModel(infoAndMngTitle)
                .appendContentModel(personalInfoSetting)
                .appendContentModel(historySetting)
                .appendContentModel(searchHistorySetting)
                .appendContentModel(statusSetting)
                .appendContentModel(followListSetting)
                .appendContentModel(fanListSetting)
                .appendContentModel(accountRemovalSetting);
    }
}
