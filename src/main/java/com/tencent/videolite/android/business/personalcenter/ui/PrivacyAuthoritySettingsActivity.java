/*
 * Shows a settings list of personal-info entries, runtime permission toggles and server-backed
 * privacy switches, and routes each tap by the type of the model stored in the tapped row's tag.
 * onCreate builds the items through PersonalCenterSettings, wraps them in a SimpleAdapter and asks
 * PrivacyPresenter for the personal configuration. The presenter answers through getSuccess, which
 * copies server flags into the switch models, and through editSuccess, which flips one switch
 * after a change. Permission toggles are re-read from the system on every onResume, so they catch
 * up after the user returns from system settings. Entries that need a login either continue in the
 * login callback or wait for an account-info change through the shared listener and scheme fields.
 */
package com.tencent.videolite.android.business.personalcenter.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.business.framework.activity.TitleBarActivity;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.personalcenter.PrivacyPresenter;
import com.tencent.videolite.android.business.personalcenter.R;
import com.tencent.videolite.android.business.personalcenter.simpledata.InfoSettingModel;
import com.tencent.videolite.android.business.personalcenter.simpledata.PermissionSettingModel;
import com.tencent.videolite.android.business.personalcenter.simpledata.PrivacySwitchSettingModel;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.PersonalConfResponse;

import java.util.List;

import app.account.AccountManager;
import app.account.AccountUserInfoObservable;
import app.identity.QimeiManager;
import app.config.flags.KvConfig;
import app.personalcenter.settings.PersonalCenterReporter;
import app.personalcenter.settings.PersonalCenterSettings;
import app.route2.ActionUtils;
import app.dlna.SearchHotWordListener;
import app.dlna.ServiceRegistry;
import permission.PermissionManager;
import app.feed.model.SimpleItem;
import login.callback.LoginResultCallback;
import app.config.flags.AppContextHolder;
import app.comment2.PermissionHelper;

public class PrivacyAuthoritySettingsActivity extends TitleBarActivity implements PrivacyPresenter.PrivacyListener {
    /**
     * Owns the item list that both the adapter and the refresh loops in getSuccess and
     * notifyPermission read, so models changed there are the same objects the rows display.
     */
    public PersonalCenterSettings config;
    public SimpleAdapter adapter;
    public PrivacyPresenter presenter;
    /**
     * Registered only by goFollow and goFans when the user is logged out; it removes itself after
     * the first account-info change, so each registration opens at most one page.
     */
    public AccountUserInfoObservable.AccountUserInfoObserver listener;
    /**
     * URL prefix chosen by goFollow or goFans just before login; the listener appends the user id
     * to it, so it must be set before the listener is registered.
     */
    public String scheme;

    public PrivacyAuthoritySettingsActivity() {
        config = new PersonalCenterSettings();
        // Opens the pending list page once the account info arrives after login
        listener = new AccountUserInfoObservable.AccountUserInfoObserver() {
            @Override
            public void onAccountUserInfoChange(AccountUserInfoWrapper wrapper) {
                // The user id is read from KvConfig at callback time, after login has filled it,
                // rather than when the tap happened.
                ActionUtils.openUrl(PrivacyAuthoritySettingsActivity.this, scheme + ((String) KvConfig.userId.get()));
                AccountUserInfoObservable.getInstance().unregisterObserver(this);
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_authority_settings;
    }

    @Override
    public boolean isNeedTitleBar() {
        return true;
    }

    @Override
    public String getPageName() {
        return "隐私权限设置";
    }

    @Override
    public String getPageId() {
        return "page_privacy_setting";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first because initViews reads the items built by buildSettings and
        // calls the presenter created here.
        initData();
        initViews();
    }

    private void initData() {
        presenter = new PrivacyPresenter(this);
        config.buildSettings();
    }

    private void initViews() {
        RecyclerView root = findViewById(R.id.root);
        root.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SimpleAdapter(root, config.getAdapter());
        root.setAdapter(adapter);
        // Row taps and clicks on child views both arrive here, with viewId telling which view was
        // hit.
        adapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int itemPos, int viewId) {
                handleClick(viewHolder, itemPos, viewId);
            }
        });
        presenter.requestPersonalConf();
    }

    private void handleClick(RecyclerView.ViewHolder vh, int pos, int viewId) {
        // The model comes from the row's tag rather than from pos, so a row whose tag is none of
        // the three model types is ignored.
        Object obj = vh.itemView.getTag();
        if (obj instanceof InfoSettingModel) {
            handleInfoSettingClick((InfoSettingModel) obj, vh.itemView);
        } else if (obj instanceof PermissionSettingModel) {
            // On permission rows the switch area toggles the permission, while the subtitle opens
            // the rules page at model.actionUrl after reporting the click.
            if (viewId == R.id.switch_ll) {
                handlePermission((PermissionSettingModel) obj, pos);
            } else if (viewId == R.id.sub_title) {
                PermissionSettingModel model = (PermissionSettingModel) obj;
                PersonalCenterReporter.reportClick("privacy_setting_rules", model.actionUrl);
                ActionUtils.openUrl(PrivacyAuthoritySettingsActivity.this, model.actionUrl);
            }
        } else if (obj instanceof PrivacySwitchSettingModel) {
            if (viewId == R.id.setting_switch) {
                handleSwitchSetting((PrivacySwitchSettingModel) obj, pos);
            } else if (viewId == R.id.sub_title) {
                ActionUtils.openUrl(PrivacyAuthoritySettingsActivity.this, ((PrivacySwitchSettingModel) obj).actionUrl);
            }
        }
    }

    private void handleInfoSettingClick(InfoSettingModel model, View view) {
        PersonalCenterReporter.reportClick("personal_info_manage", model.title);
        // Types 9, 8 and 7 open the fans list, the follow list and the user's own home page. Type
        // 6 hands the tapped view to the registered SearchHotWordListener. Any other type opens
        // model.url directly.
        switch (model.type) {
            case 9:
                goFans();
                break;
            case 8:
                goFollow();
                break;
            case 7:
                goPerson();
                break;
            case 6:
                ServiceRegistry.getInstance(SearchHotWordListener.class).onHotWordClick(view, null, "4");
                break;
            default:
                ActionUtils.openUrl(PrivacyAuthoritySettingsActivity.this, model.url);
                break;
        }
    }

    private void goPerson() {
        LoginServer server = LoginServer.getInstance();
        // When logged in, the home page opens at once with the inner account id; otherwise the
        // login dialog is shown and the page opens from onSuccess, reading the id only after login
        // has set it.
        if (server.isLoggedIn()) {
            String uid = AccountManager.getInstance().getInnerId();
            ActionUtils.openUrl(PrivacyAuthoritySettingsActivity.this, "zalnetia://pelvania.com/UserHomePageActivity?dataKey=" + uid);
        } else {
            LoginServer.getInstance().login(PrivacyAuthoritySettingsActivity.this, "", 1, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                @Override
                public void onSuccess(LoginType loginType) {
                    super.onSuccess(loginType);
                    ActionUtils.openUrl(PrivacyAuthoritySettingsActivity.this, "zalnetia://pelvania.com/UserHomePageActivity?dataKey=" + AccountManager.getInstance().getInnerId());
                }
            });
        }
    }

    private void goFollow() {
        if (LoginServer.getInstance().isLoggedIn()) {
            ActionUtils.openUrl(PrivacyAuthoritySettingsActivity.this, "zalnetia://pelvania.com/FollowListActivity?vuid=" + ((String) KvConfig.userId.get()));
        } else {
            // Unlike goPerson, the login callback here does nothing beyond super; the page is
            // opened by listener once account info changes, using this prefix.
            scheme = "zalnetia://pelvania.com/FollowListActivity?vuid=";
            LoginServer.getInstance().login(PrivacyAuthoritySettingsActivity.this, "", 1, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                @Override
                public void onSuccess(LoginType loginType) {
                    super.onSuccess(loginType);
                }
            });
            AccountUserInfoObservable.getInstance().registerObserver(listener);
        }
    }

    private void goFans() {
        if (LoginServer.getInstance().isLoggedIn()) {
            ActionUtils.openUrl(PrivacyAuthoritySettingsActivity.this, "zalnetia://pelvania.com/FansListActivity?vuid=" + ((String) KvConfig.userId.get()));
        } else {
            // Same flow as goFollow but with the fans-list prefix; since scheme is a single field,
            // the most recent tap decides which list the listener opens.
            scheme = "zalnetia://pelvania.com/FansListActivity?vuid=";
            LoginServer.getInstance().login(PrivacyAuthoritySettingsActivity.this, "", 1, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                @Override
                public void onSuccess(LoginType loginType) {
                    super.onSuccess(loginType);
                }
            });
            AccountUserInfoObservable.getInstance().registerObserver(listener);
        }
    }

    private void handlePermission(PermissionSettingModel model, int pos) {
        PersonalCenterReporter.reportClick("privacy_setting", model.title);
        // Maps each permission row type to one Android permission and its tip string, which is
        // also passed as the request code. Types other than 2, 3, 4 and 11 do nothing.
        switch (model.type) {
            case 2:
                handlePermission(model, Manifest.permission.CAMERA, R.string.cream_settings_tip, pos, model.type);
                break;
            case 3:
                handlePermission(model, Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.photo_settings_tip, pos, model.type);
                break;
            case 4:
                handlePermission(model, Manifest.permission.RECORD_AUDIO, R.string.micro_settings_tip, pos, model.type);
                break;
            case 11:
                handlePermission(model, Manifest.permission.ACCESS_FINE_LOCATION, R.string.location_settings_tip, pos, model.type);
                break;
        }
    }

    private void handlePermission(PermissionSettingModel model, String permission, int reqCode, int pos, int type) {
        // An app cannot revoke a granted runtime permission itself, so turning a switch off sends
        // the user to system settings; onResume then reads the real state back into the model.
        if (model.switchOn) {
            PermissionManager.openPermissionSettings(PrivacyAuthoritySettingsActivity.this);
        } else {
            // Only a grant changes the model and redraws row pos; a denial leaves the switch off
            // and the row unchanged.
            PermissionHelper.requestPermissions(this, reqCode, new String[]{permission}, PermissionHelper.policyRationale, new PermissionHelper.PermissionCallback() {
                @Override
                public void granted(String permission) {
                    model.switchOn = true;
                    adapter.notifyItemChanged(pos);
                }
            });
        }
    }

    private void handleSwitchSetting(PrivacySwitchSettingModel model, int pos) {
        // Returns without reporting anything if no presenter exists to send the change.
        if (presenter == null)
            return;
        // Reports the state before the toggle: 0 when the switch is on and about to be turned off,
        // 1 otherwise.
        PersonalCenterReporter.reportState("recommendation", model.switchOn ? 0 : 1);
        switch (model.type) {
            case 1:
                handleRecommendSwitch(model, pos);
                break;
            // Type 5 goes straight to the presenter with code 2 and no confirmation. Types other
            // than 1 and 5 are reported but otherwise ignored.
            case 5:
                presenter.fixPersonalConf(2, model, pos);
                break;
        }
    }

    private void handleRecommendSwitch(PrivacySwitchSettingModel model, int pos) {
        // When the user is logged in or QimeiManager.getQimei36() is non-empty, the change is sent
        // through the presenter with code 1 and the switch flips in editSuccess once it succeeds;
        // otherwise it is handled only on the device. In both branches, turning the switch off
        // first needs confirmation in the dialog.
        if (LoginServer.getInstance().isLoggedIn() || !TextUtils.isEmpty(QimeiManager.getQimei36())) {
            if (model.switchOn) {
                showDialog(model, pos);
            } else {
                presenter.fixPersonalConf(1, model, pos);
            }
        } else {
            if (model.switchOn)
                showDialog(model, pos);
            else {
                model.switchOn = true;
                editSuccess(model, pos);
            }
        }
    }

    private void showDialog(PrivacySwitchSettingModel model, int pos) {
        // The positive button reports 0 and applies the change; the negative button reports 1 and
        // only dismisses, leaving the switch as it was.
        CommonDialog.Builder builder = new CommonDialog.Builder(this)
                .setMessageRes(R.string.recommend_message)
                .setDimAmount(15f)
                .setIcon(getDrawable(R.color.color_1d1b28))
                .setButton(DialogInterface.BUTTON_POSITIVE, R.string.close_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PersonalCenterReporter.reportState("toast_recommendation", 0);
                        // Checks the login and getQimei36() condition again at click time, so a
                        // login made while the dialog was open sends the change to the server.
                        if (LoginServer.getInstance().isLoggedIn() || !TextUtils.isEmpty(QimeiManager.getQimei36())) {
                            presenter.fixPersonalConf(1, model, pos);
                        } else {
                            model.switchOn = false;
                            editSuccess(model, pos);
                        }
                    }
                })
                .setButton(DialogInterface.BUTTON_NEGATIVE, R.string.think_again, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        PersonalCenterReporter.reportState("toast_recommendation", 1);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
        builder.show();
    }

    @Override
    public void editSuccess(PrivacySwitchSettingModel model, int pos) {
        // Flips rather than sets the value, so each call must match exactly one change; because
        // model is the same object held in the adapter's list, redrawing row pos shows the new
        // value.
        model.switchOn = !model.switchOn;
        if (adapter != null) {
            adapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void getSuccess(PersonalConfResponse response) {
        // The response can arrive after the activity has begun closing, so it is dropped then
        // instead of updating views.
        if (isFinishing())
            return;
        // Walks the same list that SimpleAdapter was built from, so updating these models and then
        // calling notifyChanged refreshes the visible switches.
        List<SimpleItem> items = config.getAdapter().getItemList();
        for (SimpleItem item : items) {
            Object pojo = item.getModel();
            if (pojo instanceof PrivacySwitchSettingModel) {
                resetPrivacySetting(response, (PrivacySwitchSettingModel) pojo);
            }
        }
        if (adapter != null) {
            adapter.notifyChanged(config.getAdapter());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener may still be registered if login never finished, so it is removed here to
        // stop a later account change from opening a page for this closed activity.
        AccountUserInfoObservable.getInstance().unregisterObserver(listener);
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so permission switches
        // always match the system state when the page becomes visible.
        notifyPermission();
        if (presenter != null) {
            // Refreshes the server-backed switches as well, so changes made elsewhere appear when
            // the user returns.
            presenter.requestPersonalConf();
        }
    }

    private void notifyPermission() {
        List<SimpleItem> items = config.getAdapter().getItemList();
        for (SimpleItem item : items) {
            Object pojo = item.getModel();
            if (pojo instanceof PermissionSettingModel) {
                resetPermissionSetting((PermissionSettingModel) pojo);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void resetPermissionSetting(PermissionSettingModel pojo) {
        // Uses the same type-to-permission mapping as handlePermission, and the two switches must
        // stay in step; types not listed keep their current switchOn.
        switch (pojo.type) {
            case 2:
                pojo.switchOn = PermissionManager.getInstance().hasPermission(AppContextHolder.getContext(), Manifest.permission.CAMERA);
                break;
            case 3:
                pojo.switchOn = PermissionManager.getInstance().hasPermission(AppContextHolder.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case 4:
                pojo.switchOn = PermissionManager.getInstance().hasPermission(AppContextHolder.getContext(), Manifest.permission.RECORD_AUDIO);
                break;
            case 11:
                pojo.switchOn = PermissionManager.getInstance().hasPermission(AppContextHolder.getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
                break;
        }
    }

    private void resetPrivacySetting(PersonalConfResponse response, PrivacySwitchSettingModel pojo) {
        switch (pojo.type) {
            case 1:
                // Type 1 takes pConf.recommend and type 5 takes pConf.allowAccess; any other
                // switch type keeps its local value.
                pojo.switchOn = response.pConf.recommend;
                break;
            case 5:
                pojo.switchOn = response.pConf.allowAccess;
                break;
        }
    }
}
