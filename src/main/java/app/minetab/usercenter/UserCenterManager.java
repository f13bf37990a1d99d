/*
 * Holds the mine-tab layout configuration in one shared instance and turns it into the list of
 * display models, falling back to a hard-coded layout and default items whenever nothing has been
 * received. The constructor restores the last configuration from the KV byte cache. setConfig
 * replaces it in memory and writes it back, and getMineTabModels then either converts each server
 * template or builds the default rows. Toolbar and VIP getters return the stored item when present
 * and otherwise build a fresh default object on every call. VIP entry items live as JSON in a KV
 * string: setVipEnterItems writes it, and getVipEnterItem parses it lazily into a map kept on the
 * instance.
 */
package app.minetab.usercenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.framework.utils.Jce2ModelUtils;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.data.model.MineTabLoginModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.MineGridItem;
import com.tencent.videolite.android.datamodel.cctvjce.MineRectangleItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMineTabGridItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMineTabHistoryItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMineTabLoginItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMineTabRectangleItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONASpaceItem;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.UserCenterConfig;
import com.tencent.videolite.android.datamodel.cctvjce.UserCenterItem;
import com.tencent.videolite.android.datamodel.cctvjce.UserCenterVipEnterItem;
import com.tencent.videolite.android.kv.KV;
import com.tencent.videolite.android.minetab.LocalSpaceModel;
import com.tencent.videolite.android.minetab.MineTabGridListModel;
import com.tencent.videolite.android.minetab.MineTabRectangleListModel;
import com.tencent.videolite.android.minetab.MineTabVipModel;
import com.tencent.videolite.android.minetab.MineTabWatchRecordListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.eventbus.index.SingletonFactory;
import app.common.GsonUtil;
import app.config.flags.KvConfig;
import app.ai.digest.markdown.JceCodec;
import app.obmetec.typed.KvString;

public class UserCenterManager {
    public static final String VIP_PAY_URL = "zalnetia://pelvania.com/H5InteractActivity?url=https://m.yangshipin.cn/static/ysp_vip_pay.html&style=fullScreen";
    public static final String SCAN_ACTIVITY_URL = "zalnetia://pelvania.com/ScanActivity";
    public static final String NOTIFICATION_CENTER_URL = "zalnetia://pelvania.com/NotificationCenterActivity";
    public static final String VIP_ZONE_ICON_URL = "https://wimg.yangshipin.cn/pics/20210725_zcgt46cso33x.png";
    /**
     * The action strings on the two default points cards in getMineTabModels are written inline
     * with the same text as POINTS_MALL_URL and INTEGRAL_URL, so editing these constants does not
     * change those cards.
     */
    public static final String POINTS_MALL_URL = "zalnetia://pelvania.com/H5InteractActivity?url=https%3A%2F%2Fm.yangshipin.cn%2Fstatic%2Fduiba.html%3Fredirect%3Dhttps%253A%252F%252Factivity.m.duiba.com.cn%252Fchw%252Fvisual-editor%252Fskins%253Fid%253D132601";
    public static final String INTEGRAL_URL = "zalnetia://pelvania.com/H5InteractActivity?isCoverStatusBar=true&style=fullScreen&url=https%3A%2F%2Fm.yangshipin.cn%2Fstatic%2Fintegral.html%3Fysp_fullscreen%3D1";
    /**
     * getVipEnterItem looks up its map by the exact status string it receives, so a stored entry
     * is found only when its JSON key equals that string, such as one of these values.
     */
    public static final String VIP_STATUS = "vip";
    public static final String EXPIRED_STATUS = "expired";
    public static final String NORMAL_STATUS = "normal";
    public static final String SCAN_ICON_URL = "https://wimg.yangshipin.cn/pics/20230906_jvtdcehj02k.png";

    /**
     * Null until the constructor finds a cached copy or setConfig accepts one; each getter below
     * checks it before reading.
     */
    public UserCenterConfig config;
    /**
     * Set only through the setters; while null, getVipItem and getVipZoneItem return built
     * defaults instead.
     */
    public UserCenterItem vipItem;
    public UserCenterItem vipZoneItem;
    /**
     * Filled lazily from vipEntryConfigStore by getVipEnterItem; while Utils.isEmpty reports it
     * empty, each call rereads the stored JSON.
     */
    public Map<String, UserCenterVipEnterItem> vipEnterItems;
    /**
     * KV key for the serialized UserCenterConfig, written by setConfig and decoded by the
     * constructor.
     */
    public static final String CACHE_KEY = "mine_tab_cache";

    /**
     * Delegates to INSTANCE_HOLDER, whose create builds the manager the first time it is needed.
     */
    public static UserCenterManager getInstance() {
        return INSTANCE_HOLDER.get();
    }

    public static final SingletonFactory<UserCenterManager> INSTANCE_HOLDER = new SingletonFactory<UserCenterManager>() {
        @Override
        public UserCenterManager create(Object[] args) {
            return new UserCenterManager();
        }
    };

    public UserCenterManager() {
        // A missing or zero-length cache leaves config null, so getMineTabModels falls back to its
        // built-in layout.
        if (KV.getBytes(CACHE_KEY) != null && KV.getBytes(CACHE_KEY).length != 0) {
            byte[] data = KV.getBytes(CACHE_KEY);
            UserCenterConfig mConfig = new UserCenterConfig();
            // Decoding fills a fresh object that is assigned to the field only afterward, so this
            // path never leaves config pointing at a half-filled instance.
            JceCodec.decode(mConfig, data);
            config = mConfig;
        }
    }

    public String getBackgroundUrl() {
        if (config == null) {
            return "";
        }
        return config.bgUrl;
    }

    public String getBackgroundSmallPicUrl() {
        if (config == null) {
            return "";
        }
        return config.bgSmallPicUrl;
    }

    /**
     * A server toolbar item is used when present; otherwise a new default with a fixed icon and
     * the notification-center action is built on each call.
     */
    public UserCenterItem getNotificationItem() {
        if (config != null && config.toolbar != null && config.toolbar.notificationItem != null) {
            return config.toolbar.notificationItem;
        } else {
            UserCenterItem item = new UserCenterItem();
            item.iconUrl = "https://wimg.yangshipin.cn/pics/20250703_txo5e38nzwh.png";
            item.action = new Action(NOTIFICATION_CENTER_URL);
            return item;
        }
    }

    public UserCenterItem getScanItem() {
        if (config != null && config.toolbar != null && config.toolbar.scanItem != null) {
            return config.toolbar.scanItem;
        } else {
            UserCenterItem item = new UserCenterItem();
            item.iconUrl = SCAN_ICON_URL;
            item.action = new Action(SCAN_ACTIVITY_URL);
            return item;
        }
    }

    /**
     * Unlike scan and notification, the fallback has no icon or action and is marked valid =
     * false, so callers can tell that no search entry was configured.
     */
    public UserCenterItem getSearchItem() {
        if (config != null && config.toolbar != null && config.toolbar.searchItem != null) {
            return config.toolbar.searchItem;
        } else {
            UserCenterItem item = new UserCenterItem();
            item.valid = false;
            return item;
        }
    }

    public ArrayList<SimpleModel> getMineTabModels() {
        ArrayList<SimpleModel> models = new ArrayList<>();
        // An empty data list counts as no config. Within this class the cache is written only by
        // setConfig, which rejects empty lists, so a cached config reaches the else branch.
        if (config == null || config.data == null || config.data.isEmpty()) {
            // Default rows appear in the order added: login, VIP, two points cards, a four-cell
            // grid, watch history, then a three-cell grid with a "更多功能" header. A spacer follows
            // each block from VIP onward.
            models.add(new MineTabLoginModel(new ONAMineTabLoginItem("")));

            // This one spacer item is shared by every LocalSpaceModel in the default layout, so
            // changing its color or height changes all the gaps.
            ONASpaceItem spaceItem = new ONASpaceItem();
            spaceItem.bgColor = "#EFF2F6";
            spaceItem.height = 12;

            models.add(new MineTabVipModel(null));
            models.add(new LocalSpaceModel(spaceItem));

            //积分商城
            MineRectangleItem mineRectangleItem1 = new MineRectangleItem();
            mineRectangleItem1.type = MineTabRectangleListModel.TYPE_POINTS_MALL;
            mineRectangleItem1.poster = new PosterInfo();
            mineRectangleItem1.poster.firstLine = new TextInfo();
            mineRectangleItem1.poster.firstLine.text = "央视频商城";
            mineRectangleItem1.poster.secondLine = new TextInfo();
            mineRectangleItem1.poster.secondLine.text = "积分兑换好物";
            mineRectangleItem1.poster.action = new Action("zalnetia://pelvania.com/H5InteractActivity?url=https%3A%2F%2Fm.yangshipin.cn%2Fstatic%2Fduiba.html%3Fredirect%3Dhttps%253A%252F%252Factivity.m.duiba.com.cn%252Fchw%252Fvisual-editor%252Fskins%253Fid%253D132601", "", "", "");

            MineRectangleItem mineRectangleItem2 = new MineRectangleItem();
            mineRectangleItem2.type = MineTabRectangleListModel.TYPE_POINTS_CENTER;
            mineRectangleItem2.poster = new PosterInfo();
            mineRectangleItem2.poster.firstLine = new TextInfo();
            mineRectangleItem2.poster.firstLine.text = "积分中心";
            mineRectangleItem2.poster.secondLine = new TextInfo();
            mineRectangleItem2.poster.secondLine.text = "做任务 赚积分";
            mineRectangleItem2.poster.action = new Action("zalnetia://pelvania.com/H5InteractActivity?isCoverStatusBar=true&style=fullScreen&url=https%3A%2F%2Fm.yangshipin.cn%2Fstatic%2Fintegral.html%3Fysp_fullscreen%3D1", "", "", "");

            ONAMineTabRectangleItem rectangleItem = new ONAMineTabRectangleItem();
            rectangleItem.rectangleItems = new ArrayList<>();
            rectangleItem.rectangleItems.add(mineRectangleItem1);
            rectangleItem.rectangleItems.add(mineRectangleItem2);
            models.add(new MineTabRectangleListModel(rectangleItem, true));
            models.add(new LocalSpaceModel(spaceItem));

            ArrayList<MineGridItem> mineGridItems1 = new ArrayList<>();
            mineGridItems1.add(new MineGridItem(MineTabGridListModel.TYPE_FOLLOW, "", "我的关注", null, null));
            mineGridItems1.add(new MineGridItem(MineTabGridListModel.TYPE_DOWNLOAD, "", "我的缓存", null, null));
            mineGridItems1.add(new MineGridItem(MineTabGridListModel.TYPE_BOOKMARK, "", "收藏和预约", null, null));
            mineGridItems1.add(new MineGridItem(MineTabGridListModel.TYPE_COMMENTS, "", "我的评论", null, null));

            ONAMineTabGridItem gridItem1 = new ONAMineTabGridItem(mineGridItems1, null);
            models.add(new MineTabGridListModel(gridItem1, true));
            models.add(new LocalSpaceModel(spaceItem));

            ONAMineTabHistoryItem historyItem = new ONAMineTabHistoryItem();
            models.add(new MineTabWatchRecordListModel(historyItem));
            models.add(new LocalSpaceModel(spaceItem));

            ArrayList<MineGridItem> mineGridItems2 = new ArrayList<>();
            mineGridItems2.add(new MineGridItem(MineTabGridListModel.TYPE_G_SHOT, "", "征集", null, null));
            mineGridItems2.add(new MineGridItem(MineTabGridListModel.TYPE_FEEDBACK, "", "用户反馈", null, null));
            mineGridItems2.add(new MineGridItem(MineTabGridListModel.TYPE_SETTING, "", "设置", null, null));


            PosterInfo posterInfo = new PosterInfo();
            TextInfo textInfo = new TextInfo();
            textInfo.text = "更多功能";
            posterInfo.firstLine = textInfo;

            ONAMineTabGridItem gridItem2 = new ONAMineTabGridItem(mineGridItems2, posterInfo);

            models.add(new MineTabGridListModel(gridItem2, true));
            models.add(new LocalSpaceModel(spaceItem));
        } else {
            // Each template becomes a model through createModel, keyed on its itemType as a
            // string; for example, itemType 12 is passed as "12". A null result is skipped, so
            // server order is kept but those templates produce no row.
            for (int i = 0; i < config.data.size(); i++) {
                TemplateItem templateItem = config.data.get(i);
                SimpleModel model = (SimpleModel) Jce2ModelUtils.createModel(templateItem, String.valueOf(templateItem.itemType));
                if(model != null) {
                    models.add(model);
                }
            }
        }
        return models;
    }

    public UserCenterItem getVipZoneItem() {
        // The fallback zone item is rebuilt on every call with a fixed title, icon and the pay
        // action, so callers never receive null.
        return vipZoneItem == null ?
                new UserCenterItem("会员权益专区", VIP_ZONE_ICON_URL, new Action(VIP_PAY_URL, "", "", ""), false, null) : vipZoneItem;
    }

    public UserCenterItem getVipItem() {
        // The fallback's action URL is read from KvConfig.vipActionUrl at each call, so a change
        // to that flag takes effect without resetting vipItem.
        return vipItem == null ?
                new UserCenterItem("央视频会员", "", new Action(KvConfig.vipActionUrl.getValue(), "", "", ""), true, null) : vipItem;
    }

    public UserCenterVipEnterItem getVipEnterItem(String status) {
        if (Utils.isEmpty(vipEnterItems)) {
            // This local config shadows the field and holds the raw JSON string, not the
            // UserCenterConfig.
            String config = vipEntryConfigStore.getValue();
            if (TextUtils.isEmpty(config)) {
                return new UserCenterVipEnterItem("央视频会员", "", "开通会员", "");
            }
            // The parsed map is kept in the field, so later calls skip the KV read until the map
            // is empty again.
            vipEnterItems = GsonUtil.getGson().fromJson(config, new TypeToken<HashMap<String, UserCenterVipEnterItem>>() {
            }.getType());
        }
        // Stored JSON such as {} parses to an empty map, which gets the same default as an empty
        // string.
        if (Utils.isEmpty(vipEnterItems)) {
            return new UserCenterVipEnterItem("央视频会员", "", "开通会员", "");
        }
        try {
            // For example, with stored keys "vip" and "normal", a status of "expired" finds
            // nothing and gets the default entry.
            UserCenterVipEnterItem item = vipEnterItems.get(status);
            if (item == null) {
                return new UserCenterVipEnterItem("央视频会员", "", "开通会员", "");
            }
            return item;
        } catch (Exception e) {
            return new UserCenterVipEnterItem("央视频会员", "", "开通会员", "");
        }
    }

    public void setConfig(UserCenterConfig data) {
        // A null or empty-data update is ignored, which keeps both the current config and the
        // cached bytes, so an empty update does not wipe the last stored layout.
        if (data == null) {
            return;
        }
        if (data.data.isEmpty()) {
            return;
        }
        this.config = data;
        // Persisting right after assignment lets a new instance restore this layout through the
        // constructor.
        KV.putBytes(CACHE_KEY, data.toByteArray());
    }

    public void setVipZoneItem(UserCenterItem item) {
        vipZoneItem = item;
    }

    public void setVipItem(UserCenterItem item) {
        vipItem = item;
    }

    /**
     * Backing store for the VIP entry JSON. Its default is an empty string, which getVipEnterItem
     * treats as nothing stored.
     */
    public static KvString vipEntryConfigStore = new KvString("vip_entry_config", "");

    public void setVipEnterItems(Map<String, UserCenterVipEnterItem> items) {
        if (Utils.isEmpty(items)) {
            return;
        }
        // Only the stored JSON changes here. If getVipEnterItem has already loaded a non-empty
        // map, it keeps serving that map, and the new entries are not seen on this instance.
        vipEntryConfigStore.writeString(GsonUtil.getGson().toJson(items));
    }

}
