/*
 * Profile-editing screen: it shows the current user's avatar, cover image, nickname, sex, birthday
 * and description from AccountManager, tracks edits against those stored values, and submits the
 * changes. A save runs through onClick and checkInvalid, then either doUploadTask (when a new
 * avatar or cover was cropped) or doModify directly; upload completion arrives at uploadCallback,
 * which fills headUrl and coverUrl before calling doModify. Image picking goes through
 * PhotoSourcePopup, the camera or gallery, and then a crop activity whose results return via
 * onActivityResult. While the account's checkStatus is 0, edits are blocked with a hint dialog.
 */
package com.tencent.videolite.android.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.picker.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import app.picker.view.TimePickerView;
import com.example.hippy.R;
import com.tencent.qqlive.module.videoreport.VideoReport;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.constants.ReportPolicy;
import com.tencent.qqlive.modules.login.userinfo.UserAccount;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingDialog;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.ModifyUserInfoRequest;
import com.tencent.videolite.android.ui.view.CircleShadowView;
import com.tencent.videolite.android.upload.meta.UploadRecord;
import com.tencent.videolite.android.upload.meta.UploadState;
import com.tencent.videolite.android.upload.meta.UploadTask;
import com.tencent.videolite.android.util.FullScreens;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.AccountManager;
import app.net.util.NetworkUtil;
import app.ui.util.ClickThrottle;
import app.ui.util.ExactMatchInputFilter;
import app.ui.util.NumberParser;
import app.ui.util.TextFormatUtils;
import app.task.registry.HttpEngine;
import app.image.request.ImageRequestBuilder2;
import app.photo.PhotoSourcePopup;
import app.photo.PhotoUtils;
import n.z.h0.a.v2.report.ReportCenter;
import app.upload.UploadApiProvider;
import upload.listener.UploadListener;
import app.circle.popup.PictureCompressUtils;
import app.ai.digest.markdown.ScreenSizeUtil;
import app.media.path.MediaPathResolver;
import app.split.SplitScreenHelper;

public class UserInformationActivity extends CommonActivity implements View.OnClickListener {
    public static final String TAG = "UserInformationActivity";

    public LiteImageView headImage;
    public TextView birthday;
    public TextView saveButton;
    public TextView descriptionNum;
    public TextView tips;
    public EditText description;
    public ImageView woman;
    public ImageView man;
    public EditText nick;
    public View titleBar;
    public View header;
    public View changeHead;
    public View changeCoverImage;
    public ScrollView root;
    public PhotoSourcePopup imageWindow;
    public View backBtn;
    /**
     * Sex codes kept as strings; doModify parses them to integers for the request, and isMan and
     * isWoman compare them with the stored strSex.
     */
    public static final String SEX_MAN = "1", SEX_WOMAN = "2";
    /**
     * Built once in initTimePicker; the CustomTimeLayout listeners reach it through their host
     * field, and onClick shows it on a birthday tap.
     */
    public TimePickerView timePickerView;
    /**
     * Set only after a crop result returns OK; isModifyImage and isModifyCover also require the
     * matching popup and its cropped file to exist.
     */
    public boolean isModifyHeadImage = false;
    public boolean isModifyCoverImage = false;
    /**
     * Start as the stored avatar and cover URLs and are replaced by the uploaded URLs in
     * onUploadFinish before doModify sends them.
     */
    public String headUrl;
    public String coverUrl;
    /**
     * Names of changed fields, appended by checkModifyFiled on a save attempt and sent as the
     * request's modifyField list.
     */
    public ArrayList<String> modifyField = new ArrayList<>();
    public LiteImageView coverImage;
    public PhotoSourcePopup coverWindow;

    /**
     * Shared by the nickname, description, sex and birthday views: on gaining focus while
     * checkStatus is 0, it makes both text fields unfocusable and shows the review hint, so typing
     * cannot begin during review.
     */
    public View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            if (b) {
                AccountUserInfoWrapper userInfoWrapper = AccountManager.getInstance().getUserInfoWrapper();

                if (userInfoWrapper != null && userInfoWrapper.checkStatus == 0) {
                    nick.setFocusable(false);
                    description.setFocusable(false);
                    // 弹出提示框
                    showHintDialog();
                }
            }
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.pelvania.yangshipin.app.androidp.R.layout.activity_user_information);

        findView();
        initView();
        setFullScreenStyle();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return back();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (SplitScreenHelper.isSplitSupported(this)) {
            updateHeader();
        }
    }

    // region private

    private void findView() {
        root = findViewById(R.id.root);
        header = findViewById(R.id.header);
        coverImage = findViewById(com.pelvania.yangshipin.app.androidp.R.id.cover_image);
        backBtn = findViewById(com.pelvania.yangshipin.app.androidp.R.id.back_btn);
        // The on-screen back button goes through the same unsaved-changes check as the hardware
        // back key.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        titleBar = findViewById(R.id.title_bar);
        headImage = findViewById(R.id.head_image);
        changeHead = findViewById(R.id.head_layout);
        changeCoverImage = findViewById(com.pelvania.yangshipin.app.androidp.R.id.change_head_bg);
        tips = findViewById(R.id.tips);
        nick = findViewById(com.pelvania.yangshipin.app.androidp.R.id.nick);
        birthday = findViewById(com.pelvania.yangshipin.app.androidp.R.id.birthday);
        saveButton = findViewById(com.pelvania.yangshipin.app.androidp.R.id.save_button);
        // The save button starts disabled; the text watchers, sex, birthday and crop handlers
        // enable it after an edit.
        updateSaveEnable(false);
        man = findViewById(com.pelvania.yangshipin.app.androidp.R.id.man);
        woman = findViewById(com.pelvania.yangshipin.app.androidp.R.id.woman);
        description = findViewById(R.id.description);
        descriptionNum = findViewById(com.pelvania.yangshipin.app.androidp.R.id.description_num);

        changeHead.setOnClickListener(this);
        changeCoverImage.setOnClickListener(this);
        nick.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        man.setOnClickListener(this);
        woman.setOnClickListener(this);
        birthday.setOnClickListener(this);
        description.setOnClickListener(this);
        // Clips the avatar container to a rounded rectangle with a 40dp corner radius.
        UIHelper.setRoundRectOutline(changeHead, AppUIUtils.dip2px(40.0f));

        // The exposure report needs saveButton's divider and the current checkStatus, so it is set
        // up once the views are found.
        reportSubmitImp();
    }

    private void setFullScreenStyle() {
        // In full-screen mode the title bar gets a top margin equal to the status bar height; the
        // other margin arguments are passed as -100.
        FullScreens.setDarkFullScreenMode(this);
        if (FullScreens.isEnabled()) {
            int height = UIHelper.getStatusBarHeight(this);
            UIHelper.setMargins(titleBar, -100, height, -100, -100);
        }
    }

    /**
     * 刷新头图的区域
     */
    private void updateHeader() {
        int activityHeightWithoutStatusBar = ScreenSizeUtil.getActivityHeight(this);
        // Both sizes derive from the activity height: the second is that height divided by ratio
        // (4/3), so 1200 px gives 900 px.
        UIHelper.setLayoutSize(header, activityHeightWithoutStatusBar, (int) (activityHeightWithoutStatusBar / ratio));
    }

    /**
     * Returns true when the discard dialog is shown, letting onKeyDown consume the key; after
     * finish() it returns false.
     */
    private boolean back() {
        if (isModify()) {
            showNoSaveDialog();
            return true;
        } else {
            finish();
        }
        return false;
    }

    private void initView() {
        updateHeader();
        UserAccount currentUserAccount = AccountManager.getInstance().getCurrentUserAccount();
        AccountUserInfoWrapper userInfoWrapper = AccountManager.getInstance().getUserInfoWrapper();

        initHeadImage();

        initCoverImage();

        // Text, filters and watchers are set only when a current account exists; the review-status
        // block, picker and sex setup below run regardless.
        if (currentUserAccount != null) {

            // The same normalizeDirection call is used in isModifyName, so an untouched field
            // compares equal to the stored nickname.
            String nickStr = TextFormatUtils.normalizeDirection(currentUserAccount.getNickName());
            nick.setText(nickStr);
            nick.setOnFocusChangeListener(onFocusChangeListener);
            // The watcher is attached after setText, so loading the stored nickname does not
            // enable the save button.
            nick.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    updateSaveEnable(true);
                }
            });
            description.setOnFocusChangeListener(onFocusChangeListener);
            man.setOnFocusChangeListener(onFocusChangeListener);
            woman.setOnFocusChangeListener(onFocusChangeListener);
            birthday.setOnFocusChangeListener(onFocusChangeListener);
            // Caps the nickname at NAME_LENGTH_MAX (20) characters and adds an
            // ExactMatchInputFilter built with a newline.
            nick.setFilters(new InputFilter[]{new InputFilter.LengthFilter(NAME_LENGTH_MAX), new ExactMatchInputFilter("\n")});


            // Set before the watcher is added, so the stored description neither enables saving
            // nor updates the counter.
            description.setText(getDescription());
            description.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // limitDesMaxLines may call setText, which re-enters this watcher with the
                    // shortened text until the line limit holds.
                    limitDesMaxLines(editable);
                    String d = editable.toString();
                    updateSaveEnable(true);
                    updateDescriptionNum(d);
                    scrollDescription();
                }
            });

        }

        if (userInfoWrapper != null) {
            // checkStatus 0 blocks editing: the tip shows, save is disabled, relabelled and
            // recoloured; 2 shows only a rejection tip; any other value hides the tip.
            byte status = userInfoWrapper.checkStatus;
            if (status == 0) { // 全速审核中
                tips.setVisibility(View.VISIBLE);
                tips.setText(getString(com.pelvania.yangshipin.app.androidp.R.string.user_info_checking));
                updateSaveEnable(false);
                saveButton.setText(getString(com.pelvania.yangshipin.app.androidp.R.string.user_info_save_checking));
                saveButton.setBackgroundColor(getResources().getColor(org.cybergarage.R.color.color_f3b2b7));
            } else if (status == 2) { // 审核不通过
                tips.setVisibility(View.VISIBLE);
                tips.setText(getString(com.pelvania.yangshipin.app.androidp.R.string.user_info_check_disapprove));
            } else {
                tips.setVisibility(View.GONE);
            }
        }

        // The picker must exist before any birthday tap, since onClick calls timePickerView.show()
        // on it.
        initTimePicker();

        initSex();
    }

    /**
     * Prefers the wrapper's strHead, falls back to the account's head URL, and returns without
     * loading anything when neither source exists.
     */
    private void initHeadImage() {
        AccountUserInfoWrapper wrapper = AccountManager.getInstance().getUserInfoWrapper();
        if (wrapper != null && wrapper.accountUserInfo != null) {
            headUrl = wrapper.accountUserInfo.strHead;
        } else {
            UserAccount account = AccountManager.getInstance().getCurrentUserAccount();
            if (account == null) {
                return;
            }
            headUrl = account.getHeadImgUrl();
        }
        // Loaded with a circle crop; the same placeholder drawable is used for both the loading
        // and the error state.
        ImageRequestBuilder2.create().loadStringWithScale(headImage, headUrl, ImageView.ScaleType.CENTER_CROP)
                .setCircleCrop().setCacheEnabled(true)
                .setError(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                .execute();
    }

    /**
     * The cover loads only when the wrapper and its accountUserInfo exist; otherwise coverUrl
     * stays null and nothing is loaded.
     */
    private void initCoverImage() {
        AccountUserInfoWrapper wrapper = AccountManager.getInstance().getUserInfoWrapper();
        if (wrapper != null) {
            if (wrapper.accountUserInfo != null) {
                coverUrl = wrapper.accountUserInfo.coverImageUrl;
                ImageRequestBuilder2.create().loadStringWithScale(coverImage, coverUrl, ImageView.ScaleType.CENTER_CROP).setCacheEnabled(true)
                        .setError(org.cybergarage.R.color.black_60, ImageView.ScaleType.FIT_XY)
                        .execute();
            }

        }
    }

    /**
     * When the description exceeds DESCRIPTION_LINES_MAX (5) lines, one character is removed: the
     * one just before a collapsed cursor inside the text, otherwise the last one. Example:
     * "abcdef" with the cursor at 3 becomes "abdef"; with the cursor at the end it becomes
     * "abcde". The cursor then moves to the end.
     */
    private void limitDesMaxLines(Editable s) {
        // 上限5行
        if (s != null && description != null && description.getLineCount() > DESCRIPTION_LINES_MAX) {
            String content = s.toString();
            int oriStart = description.getSelectionStart();
            if (oriStart == description.getSelectionEnd() && oriStart < content.length() && oriStart >= 1) {
                content = content.substring(0, oriStart - 1) + content.substring(oriStart);
            } else {
                // Also taken when a range is selected or the cursor sits at position 0.
                content = content.substring(0, s.length() - 1);
            }
            description.setText(content);
            //setting cursor position
            description.setSelection(description.getText().length());
        }
    }

    private void initTimePicker() {

        // Must run before the builder: it parses the stored birthday for the picker's initial date
        // and, on success, also writes it into the birthday view.
        Calendar dateCurrent = initBirthdayDate();
        Calendar start = Calendar.getInstance();
        start.set(2000, 0, 1);
        timePickerView = new TimePickerBuilder(UserInformationActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A date after today is rejected with a toast, leaving the field and the save
                // button unchanged.
                if (isInvalidDate(date)) {
                    ToastHelper.showShortToast(UserInformationActivity.this, "不能选择未来的日期哦");
                    return;
                }
                // Written as yyyy.MM.dd, the dot-separated form that initBirthdayDate splits and
                // isModifyBirthday compares with the stored value.
                birthday.setText(getTime(date));
                updateSaveEnable(true);
            }
        })
                .setLayoutRes(com.pelvania.yangshipin.app.androidp.R.layout.pickerview_custom_time,
                        new UserInformationActivity$CustomTimeLayout(this))
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setOutSideVisibleCount(7)
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .setCyclic(true)
                .setCancelColor(-14869720)
                .setSubmitColor(-14869720)
                .setSubCalSize(16)
                .setContentTextSize(22)
                .setTextColorCenter(-14869720)
                .setDate(dateCurrent)
                .setLabels("", "", "", "", "", "")
                .build();

        //底部弹窗风格
        Dialog mDialog = timePickerView.getDialog();
        // The picker runs as a dialog, so its container is pinned full-width to the bottom and the
        // window gets a slide animation and a 0.3 dim.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == changeHead) {
            // checkExamine shows the review hint and returns true while checkStatus is 0, so the
            // photo popup opens only outside review.
            if (!checkExamine()) {
                // The soft keyboard is hidden before the popup is created.
                hindWindow(changeHead);
                // A new popup replaces imageWindow on each tap; HEAD_IMAGE_TYPE tells its results
                // apart from those of the cover popup.
                imageWindow = new PhotoSourcePopup(this, changeHead, HEAD_IMAGE_TYPE);
            }

        } else if (v == saveButton) {
            // ClickThrottle drops rapid repeat taps; the network check comes before validation, so
            // offline taps never reach checkInvalid.
            if (!ClickThrottle.isRapidRepeat()) {
                if (!NetworkUtil.isNetworkReady()) {
                    ToastHelper.showShortToast(getApplicationContext(), "网络不可用，请稍后再试");
                } else {
                    checkInvalid();
                }
            }

        } else if (v == nick) {
            // Nickname and description taps only show the hint during review; otherwise the fields
            // edit normally.
            showEditHintDialog();

        } else if (v == birthday) {
            if (!showEditHintDialog()) {
                timePickerView.show();
            }

        } else if (v == man) {
            if (!showEditHintDialog()) {
                updateSex(SEX_MAN);
            }

        } else if (v == woman) {
            if (!showEditHintDialog()) {
                updateSex(SEX_WOMAN);
            }
        } else if (v == description) {
            showEditHintDialog();
        } else if (v == changeCoverImage) {
            if (!checkExamine()) {
                hindWindow(changeCoverImage);
                coverWindow = new PhotoSourcePopup(this, changeCoverImage, COVER_IMAGE_TYPE);
            }
        }
        // Every click, whichever branch ran, is reported to EventCollector.
        EventCollector.getInstance().onViewClicked(v);
    }

    /**
     * Returns true when the review hint was shown, letting the caller skip opening the photo
     * popup.
     */
    private boolean checkExamine() {
        AccountUserInfoWrapper userInfoWrapper = AccountManager.getInstance().getUserInfoWrapper();

        if (userInfoWrapper != null && userInfoWrapper.checkStatus == 0) {
            // 全速审核中
            showHintDialog();
            return true;
        }
        return false;
    }

    /**
     * Returns true when the review hint was shown, letting the caller skip the picker or the sex
     * change.
     */
    private boolean showEditHintDialog() {
        AccountUserInfoWrapper userInfoWrapper = AccountManager.getInstance().getUserInfoWrapper();

        if (userInfoWrapper != null && userInfoWrapper.checkStatus == 0) {
            // 弹出提示框
            showHintDialog();
            return true;
        }
        return false;
    }

    /**
     * Reflects the stored strSex: "1" selects man, "2" selects woman, and anything else, including
     * the "0" fallback, selects neither.
     */
    private void initSex() {
        if (isMan()) {
            man.setSelected(true);
            woman.setSelected(false);
        } else if (isWoman()) {
            man.setSelected(false);
            woman.setSelected(true);
        } else {
            man.setSelected(false);
            woman.setSelected(false);
        }
    }

    /**
     * Tapping the selected option clears it and tapping the other moves the selection, so at most
     * one is selected and both may be off.
     */
    private void updateSex(String sex) {
        if (SEX_MAN.equals(sex)) {
            if (man.isSelected()) {
                man.setSelected(false);
            } else {
                man.setSelected(true);
            }
            woman.setSelected(false);

        } else if (SEX_WOMAN.equals(sex)) {
            if (woman.isSelected()) {
                woman.setSelected(false);
            } else {
                woman.setSelected(true);
            }
            man.setSelected(false);
        }

        // Saving is enabled only when isModifySex reports a difference; toggling back afterwards
        // does not disable it again.
        if (isModifySex()) {
            updateSaveEnable(true);
        }
    }

    private boolean isMan() {
        return SEX_MAN.equals(getSex());
    }

    private boolean isWoman() {
        return SEX_WOMAN.equals(getSex());
    }

    /**
     * The negative button only closes the dialog and keeps editing; the positive one closes it and
     * finishes the activity, dropping the edits.
     */
    private void showNoSaveDialog() {
        new CommonDialog.Builder(this).setContentText("")
                .setButton(DialogInterface.BUTTON_NEGATIVE, "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setButton(DialogInterface.BUTTON_POSITIVE, "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).show();
    }

    private void doModify() {

        ModifyUserInfoRequest modifyUserInfoRequest = new ModifyUserInfoRequest();
        // The nickname is trimmed before sending, matching the trimmed check in checkNameIsEmpty.
        modifyUserInfoRequest.nick = nick.getText().toString().trim();
        // headUrl and coverUrl hold either the stored URLs or, after an upload, the ones set in
        // onUploadFinish.
        modifyUserInfoRequest.headerUrl = headUrl;
        modifyUserInfoRequest.coverImageUrl = coverUrl;

        // When neither sex view is selected, the request's sex field keeps its default value.
        if (man.isSelected()) {
            modifyUserInfoRequest.sex = Integer.parseInt(SEX_MAN);
        } else if (woman.isSelected()) {
            modifyUserInfoRequest.sex = Integer.parseInt(SEX_WOMAN);
        }

        modifyUserInfoRequest.birthday = birthday.getText().toString();
        modifyUserInfoRequest.description = description.getText().toString();

        modifyUserInfoRequest.modifyField = modifyField;


        // The request is bound to the activity lifecycle, and UserInformationActivity$13 handles
        // the result, dismissing the loading dialog and finishing on success.
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(modifyUserInfoRequest)
                .setStatePending()
                .setLifecycle(getLifecycle())
                .setCallback(new UserInformationActivity$13(this))
                .getRequestType();

    }

    private void showHintDialog() {
        // Single-button dialog that only dismisses itself; callers have already skipped the edit.
        new CommonDialog.Builder(this).setContentText("全速审核中，稍后再来修改吧")
                .setButton(DialogInterface.BUTTON_POSITIVE, "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private boolean isModify() {
        // True if any field differs from its stored value; back() uses it to decide on the discard
        // dialog, and checkInvalid uses it to reject a save with no changes.
        return isModifyImage() || isModifyCover() || (isModifyName() || isModifySex() || isModifyBirthday() || isModifyDescription());
    }

    public boolean isModifyImage() {
        // Requires a cropped file and the flag set after an OK crop result, so opening the popup
        // or cancelling the crop counts as no change.
        return imageWindow != null && imageWindow.photoCoreFile != null && isModifyHeadImage;
    }

    private boolean isModifyCover() {
        return coverWindow != null && coverWindow.photoCoreFile != null && isModifyCoverImage;
    }

    public boolean isModifyName() {
        UserAccount currentUserAccount = AccountManager.getInstance().getCurrentUserAccount();
        String nickStr;
        String newNickStr;
        // Without a current account the nickname counts as unchanged.
        if (currentUserAccount == null) {
            return false;
        }
        nickStr = TextFormatUtils.normalizeDirection(AccountManager.getInstance().getCurrentUserAccount().getNickName());
        newNickStr = nick.getText().toString();
        return nick != null && !nickStr.equals(newNickStr);
    }

    private boolean isModifySex() {

        String sex = getSex();
        String s = (man != null && man.isSelected()) ? "" : ((woman != null && woman.isSelected()) ? "2" : "0");
        return !s.equals(sex);
    }

    private boolean isModifyBirthday() {

        // A null stored value counts as unchanged; a stored empty string against a picked date
        // counts as changed.
        String s = getBirthday();
        String birthdayStr = birthday.getText().toString();
        return s != null && !s.equals(birthdayStr);
    }

    private boolean isModifyDescription() {

        String s = getDescription();
        String desStr = description.getText().toString();
        return s != null && !s.equals(desStr);
    }

    /**
     * Falls back to "0" when no user info exists, which initSex treats as no selection.
     */
    private String getSex() {
        AccountUserInfoWrapper userInfoWrapper = AccountManager.getInstance().getUserInfoWrapper();

        if (userInfoWrapper != null && userInfoWrapper.accountUserInfo != null) {
            return userInfoWrapper.accountUserInfo.strSex;
        } else {
            return "0";
        }
    }

    private void updateSaveEnable(boolean enable) {
        saveButton.setEnabled(enable);
    }

    private void afterNickChanged() {
        updateSaveEnable(true);
        Editable text = nick.getText();
        if (text.length() > NAME_LENGTH_MAX) {
            int selEndIndex = Selection.getSelectionEnd(text);
            String newStr = text.toString().substring(0, NAME_LENGTH_MAX);
            nick.setText(newStr);

            text = nick.getText();
            int newLen = text.length();

            if (selEndIndex > newLen) {
                selEndIndex = text.length();
            }

            Selection.setSelection(text, selEndIndex);
        }
    }


    /**
     * Shows how many characters remain out of DESCRIPTION_LENGTH_MAX (50) and hides the counter
     * for empty text. Example: 53 characters show -3 in the warning colour, 40 show 10 in the
     * normal colour.
     */
    private void updateDescriptionNum(String description) {

        if (TextUtils.isEmpty(description)) {
            descriptionNum.setVisibility(View.GONE);
            return;
        }

        descriptionNum.setVisibility(View.VISIBLE);

        int descriptionNumInt = DESCRIPTION_LENGTH_MAX - description.length();
        descriptionNum.setText(descriptionNumInt + "");

        if (descriptionNumInt < 0) {
            descriptionNum.setTextColor(getResources().getColor(org.cybergarage.R.color.color_d7000f));
        } else {
            descriptionNum.setTextColor(getResources().getColor(org.cybergarage.R.color.c3));
        }
    }

    private String getTime(Date date) {
        // A null date gives an empty string; otherwise the date is formatted in the default locale
        // and time zone.
        if (date == null) return "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(date);
    }

    /**
     * Parses a stored yyyy.MM.dd birthday into a Calendar, defaulting to 1 January 2000 for empty
     * input, a split that does not give three parts, or a part that falls back to -1. Example: if
     * "1995.7.4" parses to 1995, 7 and 4, the month becomes Calendar's zero-based 6. Only on
     * success is the stored text copied into the birthday view.
     */
    private Calendar initBirthdayDate() {
        String s = getBirthday();

        Calendar defaultCalendar = Calendar.getInstance();
        defaultCalendar.set(2000, 0, 1);
        if (TextUtils.isEmpty(s)) {
            return defaultCalendar;
        }

        String[] birthdays = s.split("\\.");
        if (birthdays.length != 3) {
            return defaultCalendar;
        }

        int yearInt = NumberParser.parsePixelOrDefault(birthdays[0], -1);
        int mouthInt = NumberParser.parsePixelOrDefault(birthdays[1], -1);
        int dayInt = NumberParser.parsePixelOrDefault(birthdays[2], -1);
        // Calendar months are zero-based, so a parsed 1 becomes 0, while the -1 fallback becomes
        // -2 and is rejected below.
        mouthInt--;

        if (yearInt <= 0 || mouthInt < 0 || dayInt <= 0) {
            return defaultCalendar;
        }

        defaultCalendar.set(yearInt, mouthInt, dayInt);
        birthday.setText(s);
        return defaultCalendar;
    }

    /**
     * Both calendars are cut to midnight so only the day matters: today is allowed, tomorrow is
     * rejected, and a null date counts as invalid.
     */
    private boolean isInvalidDate(Date date) {

        if (date == null) {
            return true;
        }

        Calendar nowCal = Calendar.getInstance();
        nowCal.set(Calendar.HOUR_OF_DAY, 0);
        nowCal.set(Calendar.MINUTE, 0);
        nowCal.set(Calendar.SECOND, 0);
        nowCal.set(Calendar.MILLISECOND, 0);

        Calendar choseCal = Calendar.getInstance();
        choseCal.setTime(date);
        choseCal.set(Calendar.HOUR_OF_DAY, 0);
        choseCal.set(Calendar.MINUTE, 0);
        choseCal.set(Calendar.SECOND, 0);
        choseCal.set(Calendar.MILLISECOND, 0);

        return choseCal.after(nowCal);
    }

    private String getBirthday() {
        AccountUserInfoWrapper userInfoWrapper = AccountManager.getInstance().getUserInfoWrapper();

        // Without user info an empty string is returned, so a picked date then counts as a change
        // in isModifyBirthday.
        if (userInfoWrapper != null && userInfoWrapper.accountUserInfo != null) {
            return userInfoWrapper.accountUserInfo.birthday;
        } else {
            return "";
        }
    }

    private String getDescription() {
        AccountUserInfoWrapper userInfoWrapper = AccountManager.getInstance().getUserInfoWrapper();

        if (userInfoWrapper != null && userInfoWrapper.accountUserInfo != null) {
            return userInfoWrapper.accountUserInfo.description;
        } else {
            return "";
        }
    }

    /**
     * 按当前弹窗类型处理头像或封面图片的返回结果
     */
    private void handleOnActivityResult(int requestCode, int resultCode, Intent data) {
        // The static PhotoSourcePopup.popupId selects the handler; a value other than the two
        // image types leaves the result unhandled.
        int flag = PhotoSourcePopup.popupId;
        if (flag == HEAD_IMAGE_TYPE) {
            handleHeadImageResult(requestCode, resultCode, data);
        } else if (flag == COVER_IMAGE_TYPE) {
            handleCoverImageResult(requestCode, resultCode, data);
        }
    }

    /**
     * Request code 1 is the camera result and 2 the gallery result; both start the crop activity
     * with request code 162 (CODE_RESULT_REQUEST). Code 162 is the crop result, which marks the
     * avatar as changed and loads the cropped file. Any exception is caught and printed, so a
     * failing step does not crash the activity.
     */
    private void handleHeadImageResult(int requestCode, int resultCode, Intent data) {
        try {
            if (imageWindow == null) {
                return;
            }

            Uri cameraUri = imageWindow.cameraUri;
            String path = "";
            if (requestCode == 1 && resultCode == RESULT_OK) {   // 判断是否是拍照
                // From API 24 the popup's photoFile path is used; older versions read the camera
                // URI's encoded path, leaving the path empty when that URI is null.
                if (Build.VERSION.SDK_INT >= 24) {
                    path = String.valueOf(imageWindow.photoFile);
                } else {
                    if (cameraUri != null) {
                        path = cameraUri.getEncodedPath();
                    }
                }
                LogTools.logDebug2("", path);
                // A new timestamped file in the external cache receives the crop output; its
                // presence is part of what isModifyImage checks later.
                imageWindow.photoCoreFile = new File(
                        this.getExternalCacheDir() + "/"
                                + "photoCore" + System.currentTimeMillis() + ".jpg");

                LogTools.logDebug2(TAG, "cameraCoreSavePath == " + imageWindow.photoCoreFile);
                // 剪切图片
                PhotoUtils.startCropActivity(this, path,
                        imageWindow.photoCoreFile.getAbsolutePath(),
                        1, 1, 480, 480, CircleShadowView.ShadowShape.SHAPE_CIRCLE, 162);

            } else if (requestCode == 2 && resultCode == RESULT_OK) {
                // 判断是否是从相册返回
                Uri uri = data.getData();
                imageWindow.photoCoreFile = new File(
                        this.getExternalCacheDir() + "/"
                                + "photoCore" + System.currentTimeMillis() + ".jpg");

                // 剪切图片
                PhotoUtils.startCropActivity(this, MediaPathResolver.getFilePath(this, uri),
                        imageWindow.photoCoreFile.getAbsolutePath(), 1, 1, 480, 480,
                        CircleShadowView.ShadowShape.SHAPE_CIRCLE, 162);

            } else if (requestCode == 162 && resultCode == RESULT_OK) {
                final String corePath = String.valueOf(imageWindow.photoCoreFile);

                // The change flag is set only here, after the crop returned OK, and not when the
                // file is created.
                if (!corePath.equals("")) {
                    // 刷新头像
                    isModifyHeadImage = true;
                    updateSaveEnable(true);
                    LogTools.logDebug2(TAG, "corePath == " + corePath);
                }

                // Unlike initHeadImage, the local cropped file is loaded with disk caching turned
                // off.
                ImageRequestBuilder2.create().loadStringWithScale(headImage, corePath, ImageView.ScaleType.CENTER_CROP)
                        .setCircleCrop().setCacheEnabled(true)
                        .setDisableDiskCache(true)
                        .setError(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                        .execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request-code flow as the avatar handler, but the crop is a rectangle at the header
     * ratio (4/3) instead of a 480x480 circle, and success marks the cover as changed.
     */
    private void handleCoverImageResult(int requestCode, int resultCode, Intent data) {
        try {
            if (coverWindow == null) {
                return;
            }

            Uri cameraUri = coverWindow.cameraUri;
            String path = "";
            if (requestCode == 1 && resultCode == RESULT_OK) {   // 判断是否是拍照
                if (Build.VERSION.SDK_INT >= 24) {
                    path = String.valueOf(coverWindow.photoFile);
                } else {
                    if (cameraUri != null) {
                        path = cameraUri.getEncodedPath();
                    }
                }
                LogTools.logDebug2("", path);
                coverWindow.photoCoreFile = new File(
                        this.getExternalCacheDir() + "/"
                                + "photoCore" + System.currentTimeMillis() + ".jpg");

                LogTools.logDebug2(TAG, "cameraCoreSavePath == " + coverWindow.photoCoreFile);
                // 剪切图片
                PhotoUtils.startCropActivityWithRatio(this, path,
                        coverWindow.photoCoreFile.getAbsolutePath(),
                        CircleShadowView.ShadowShape.SHAPE_RECTANGLE, ratio, 162);

            } else if (requestCode == 2 && resultCode == RESULT_OK) {
                // 判断是否是从相册返回
                Uri uri = data.getData();
                coverWindow.photoCoreFile = new File(
                        this.getExternalCacheDir() + "/"
                                + "photoCore" + System.currentTimeMillis() + ".jpg");

                // 剪切图片
                PhotoUtils.startCropActivityWithRatio(this, MediaPathResolver.getFilePath(this, uri),
                        coverWindow.photoCoreFile.getAbsolutePath(),
                        CircleShadowView.ShadowShape.SHAPE_RECTANGLE, ratio, 162);

            } else if (requestCode == 162 && resultCode == RESULT_OK) {
                final String corePath = String.valueOf(coverWindow.photoCoreFile);

                if (!corePath.equals("")) {
                    // 刷新封面
                    isModifyCoverImage = true;
                    updateSaveEnable(true);
                    LogTools.logDebug2(TAG, "corePath == " + corePath);
                }

                ImageRequestBuilder2.create().loadStringWithScale(coverImage, corePath, ImageView.ScaleType.CENTER_CROP).setCacheEnabled(true)
                        .setError(org.cybergarage.R.color.black_60, ImageView.ScaleType.FIT_XY)
                        .execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also used as upload sub-task ids in doUploadTask and matched back to headUrl or coverUrl in
     * onUploadFinish.
     */
    public static final int HEAD_IMAGE_TYPE = 0;
    public static final int COVER_IMAGE_TYPE = 1;

    /**
     * Task name and listener key of the latest upload; onUploadFinish compares it with the
     * record's key.
     */
    public String uploadKey;

    private boolean needDoUploadTask() {
        // Only a new avatar or cover needs an upload; text-only edits go straight to doModify.
        return isModifyImage() || isModifyCover();
    }

    /**
     * Order: with no change, a toast shows and state "0" is reported; otherwise the changed fields
     * are recorded, and an empty nickname is checked before the description length, so at most one
     * error toast shows. Valid edits with new images upload first and doModify runs later from the
     * upload callback; otherwise doModify runs now and state "1" is reported.
     */
    private void checkInvalid() {
        if (!isModify()) {
            ToastHelper.showShortToast(this, "您未作出任何修改");
            reportSubmitClck("0");
            return;
        }

        // Must run before any request, since doModify sends modifyField as filled here.
        checkModifyFiled();
        boolean invalid = false;
        invalid = checkNameIsEmpty();
        if (invalid) {
            ToastHelper.showShortToast(this, "");
        } else {
            invalid = checkDescIsInvalid();
            if (invalid) {
                ToastHelper.showShortToast(this, "简介字数不能超过" + 50);
            }
        }

        if (!invalid && needDoUploadTask()) {

            doUploadTask();
            return;
        }

        if (!invalid) {
            doModify();
            reportSubmitClck("1");
        }
    }

    private boolean checkDescIsInvalid() {
        // Only a changed description is length-checked; 50 equals DESCRIPTION_LENGTH_MAX.
        return isModifyDescription() && description.getText().toString().length() > 50;
    }

    private void checkModifyFiled() {
        if (isModifyName()) {
            modifyField.add("nick");
        }

        if (isModifyImage()) {
            modifyField.add("headerUrl");
        }

        if (isModifySex()) {
            modifyField.add("");
        }

        if (isModifyBirthday()) {
            modifyField.add("birthday");
        }

        if (isModifyDescription()) {
            modifyField.add("description");
        }

        if (isModifyCover()) {
            modifyField.add("coverImageUrl");
        }
    }

    private boolean checkNameIsEmpty() {
        // A nickname of only spaces counts as empty, matching the trim in doModify; an unchanged
        // nickname is never flagged.
        return isModifyName() && nick.getText().toString().trim().length() == 0;
    }

    /**
     * Builds one sub-task per changed image, id "0" for the avatar and "1" for the cover, and
     * submits them as a single named upload. The avatar is compressed first, falling back to the
     * cropped file when the compressed path is empty; the cover is sent as cropped. The loading
     * dialog is created lazily, cannot be closed by touching outside it, and is dismissed by the
     * modify callback.
     */
    private void doUploadTask() {
        List<UploadTask> uploadTasks = new ArrayList<>();
        if (isModifyImage()) {
            UploadTask uploadTask = new UploadTask();
            uploadTask.setId(HEAD_IMAGE_TYPE + "");
            uploadTask.setType(1);
            if (imageWindow != null && imageWindow.photoCoreFile != null) {
                // 压缩处理
                String compressedPath = PictureCompressUtils.compressAndSave(imageWindow.photoCoreFile.toString());
                uploadTask.setPath(TextUtils.isEmpty(compressedPath) ? imageWindow.photoCoreFile.toString() : compressedPath);
            }
            uploadTasks.add(uploadTask);
        }

        if (isModifyCover()) {
            UploadTask coverTask = new UploadTask();
            coverTask.setId(COVER_IMAGE_TYPE + "");
            coverTask.setType(1);
            if (coverWindow != null && coverWindow.photoCoreFile != null) {
                coverTask.setPath(coverWindow.photoCoreFile.toString());
            }
            uploadTasks.add(coverTask);
        }
        // Returns before showing the dialog when no image qualified.
        if (uploadTasks.size() == 0) {
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();

        uploadKey = generateUploadKey();
        // The listener is registered under the key before the task is submitted, so a FINISH state
        // for that key finds it in place.
        UploadApiProvider.getUploadApi().addListener(uploadKey, uploadCallback);
        UploadApiProvider.getUploadApi().createTask().setTaskName(uploadKey).setSubTasks(uploadTasks).submit();
    }

    private String generateUploadKey() {
        // The millisecond timestamp keeps keys distinct between successive saves.
        return "UserInformationActivity_" + System.currentTimeMillis();
    }

    public LoadingDialog loadingDialog;

    /**
     * 上传API 回调
     */
    public UploadListener uploadCallback = new UploadListener() {
        @Override
        public void onStateChanged(@NonNull UploadState state, @NonNull UploadRecord record) {
            // Only FINISH is acted on; the listener removes itself first, so one registration
            // leads to at most one onUploadFinish.
            if (state == UploadState.FINISH) {
                UploadApiProvider.getUploadApi().removeListener(uploadKey, uploadCallback);
                onUploadFinish(record);
            }
        }

        @Override
        public void onProgress(long loaded, long total, @NonNull UploadRecord record) {

        }
    };

    /**
     * 上传完成
     */
    private void onUploadFinish(final UploadRecord record) {
        // A null record is ignored. The record is accepted when its key is empty or equals
        // uploadKey, and every sub-task must succeed; if any failed, the method returns and no
        // modify request is sent. Otherwise the task ids map the uploaded URLs back, "0" to
        // headUrl and "1" to coverUrl, before doModify sends them.
        if (record == null) {
            return;
        }

        String key = record.getUniqueKey();
        if (TextUtils.isEmpty(key) || key.equals(uploadKey)) {

            List<UploadTask> tasks = record.getTaskList();
            boolean isSuccess = true;
            for (UploadTask task : tasks) {
                if (!task.isSucceed()) {
                    isSuccess = false;
                    break;
                }
            }

            if (!isSuccess) {
                return;
            }

            for (UploadTask task : tasks) {
                final String id = task.getId();
                if (String.valueOf(HEAD_IMAGE_TYPE).equals(id)) {// 头像地址
                    headUrl = task.getUrl();
                } else if (String.valueOf(COVER_IMAGE_TYPE).equals(id)) {// 头图地址
                    coverUrl = task.getUrl();
                }
            }

            uploadSuc = true;
            doModify();
        }
    }

    public boolean uploadSuc;

    public void hindWindow(View view) {
        // Hides the soft keyboard for the given view's window; HIDE_NOT_ALWAYS leaves a keyboard
        // that was forced open.
        InputMethodManager imm = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    final void dismissUploadingDialog() {
        // Dismissal is posted through HandlerUtils and skipped when the dialog is absent or
        // hidden, or the activity is finishing or destroyed.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing() && !isDestroyed()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    private void scrollDescription() {

        // Posted so positions are read after the current text change has been handled. The scroll
        // target is the des view's bottom minus the root's bottom; for example, 1500 and 1200
        // scroll to y 300.
        HandlerUtils.post(new Runnable() {

            @Override
            public void run() {
                int top = findViewById(R.id.des).getBottom() - root.getBottom();
                root.scrollTo(0, top);
            }
        });
    }

    // endregion

    /**
     * 上报点击数据
     *
     * @param button_state button状态
     */
    private void reportSubmitClck(String button_state) {
        // Marks the save button for click reporting under the id info_submit, with state "0" for a
        // save with no changes and "1" for a direct modify.
        VideoReport.setElementReportPolicy(saveButton, ReportPolicy.REPORT_POLICY_CLICK);
        ReportCenter.getReportProvider().setElementId(saveButton, "info_submit");
        Map<String, String> elements = new HashMap<>();
        elements.put("state", button_state);
        ReportCenter.getReportProvider().setElementParams(saveButton, elements);
    }

    /**
     * 上报曝光数据
     */
    private void reportSubmitImp() {
        // Exposure reporting is set on the divider next to the save button. The state is "2" while
        // checkStatus is 0, "1" when it is 1, and absent for other values; without user info only
        // the policy is set, with no id.
        final View view = findViewById(com.pelvania.yangshipin.app.androidp.R.id.save_button_divider);
        VideoReport.setElementReportPolicy(view, ReportPolicy.REPORT_POLICY_EXPOSURE);
        String state = "";
        AccountUserInfoWrapper userInfoWrapper = AccountManager.getInstance().getUserInfoWrapper();
        if (userInfoWrapper == null) {
            return;
        }
        byte status = userInfoWrapper.checkStatus;
        ReportCenter.getReportProvider().setElementId(view, "info_submit");
        Map<String, String> elements = new HashMap<>();
        if (status == 0) {
            state = "2";
            // 全速审核中
            elements.put("state", state);
        } else if (status == 1) {
            state = "1";
            elements.put("state", state);
        }
        ReportCenter.getReportProvider().setElementParams(view, elements);
    }


    /**
     * Request code passed to the crop activity and matched by both image result handlers.
     */
    public static final int CODE_RESULT_REQUEST = 162;
    public static final int NAME_LENGTH_MAX = 20;
    public static final int DESCRIPTION_LENGTH_MAX = 50;
    public static final int DESCRIPTION_LINES_MAX = 5;
    /**
     * About 1.333; it divides the activity height for the header size and sets the cover crop's
     * aspect.
     */
    public static final float ratio = (float) 4 / 3;
}
