/*
 * onCreate parses the launch intent into a VideoPublishBean through SchemeRouter, and it finishes
 * before inflating any layout when the bean or its video path is missing. The editable state is
 * mCoverPath, mSavePhoto and mAgreeProtocol, and showCover and showSwitches redraw the views from
 * it after each change. Save-draft, publish and back each end in returnResult, which sends
 * RESULT_OK with the current title, cover and switches and then finishes. The draft itself is
 * written later on an IO thread.
 */
package com.pelvania.yangshipin.app.androidp.gpai;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelvania.yangshipin.app.androidp.db.DBManager;
import com.pelvania.yangshipin.app.androidp.db.gpai.Draft;
import com.pelvania.yangshipin.app.androidp.gpai.databinding.ActivityVideoPublishBinding;
import com.pelvania.yangshipin.app.androidp.gpai.model.VideoPublishBean;
import com.pelvania.yangshipin.app.androidp.gpai.model.VideoUploadBundleBean;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.OnResultManager;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.GShootTopic;

import app.album.permission.MediaFileUtils;
import app.route.SchemeRouter;
import app.route2.ActionUtils;
import app.threading.ThreadDispatcher;
import app.ui.util.TimeUtils;

/**
 * Publish page of the upload flow: title, topic, cover and the two switches (save to album, agree
 * to the protocol) for the edited video; publishing hands it to VideoUploadActivity. On leaving,
 * the title, cover and switches go back to the caller (VideoPublishLauncher).
 */
public class VideoPublishActivity extends CommonActivity {
    public ActivityVideoPublishBinding binding;
    public VideoPublishBean bean;
    public String mCoverPath;
    public boolean mSavePhoto;
    public boolean mAgreeProtocol;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        bean = SchemeRouter.parseIntent(getIntent(), VideoPublishBean.class);
        // Leaving binding null on this path is what onBackPressed checks for.
        if (bean == null || TextUtils.isEmpty(bean.videoPath)) {
            finish();
            return;
        }
        binding = ActivityVideoPublishBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Without a cover from the caller, a thumbnail extracted from the video is used.
        mCoverPath = TextUtils.isEmpty(bean.videoCoverPath) ? MediaFileUtils.extractThumbnail(bean.videoPath) : bean.videoCoverPath;
        mSavePhoto = bean.isSavePhoto;
        mAgreeProtocol = bean.isAgreeProtocol;
        if (!TextUtils.isEmpty(bean.videoTitle)) {
            binding.gpaiVideoPublishEditText.setText(bean.videoTitle);
        }
        // Topic views from the layout are cleared so that only the bean's topics show, each
        // prefixed with "#", e.g. "food" becomes "#food".
        binding.gpaiVideoPublishTopicList.removeAllViews();
        if (bean.topicContentList != null) {
            for (String topic : bean.topicContentList) {
                TextView topicView = new TextView(this);
                topicView.setText("#" + topic);
                binding.gpaiVideoPublishTopicList.addView(topicView);
            }
        }
        showCover();
        showSwitches();
        binding.gpaiVideoPublishSelectCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCover();
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        binding.gpaiVideoPublishSavePhotoControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each switch click flips its flag and redraws, which also enables or disables
                // publishing.
                mSavePhoto = !mSavePhoto;
                showSwitches();
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        binding.gpaiPublishProtocolControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAgreeProtocol = !mAgreeProtocol;
                showSwitches();
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        binding.gpaiVideoPublishSaveDraft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveDraft();
                // saveDraft only schedules the database write, so the page finishes without
                // waiting for it.
                returnResult();
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        binding.gpaiVideoPublishPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                publish();
                EventCollector.getInstance().onViewClicked(view);
            }
        });
    }

    public void showCover() {
        // A null URI clears the cover; otherwise the path is shown as a file URI.
        binding.gpaiVideoPublishCover.setImageURI(TextUtils.isEmpty(mCoverPath) ? null : android.net.Uri.fromFile(new java.io.File(mCoverPath)));
    }

    public void showSwitches() {
        binding.gpaiVideoPublishSavePhotoControl.setSelected(mSavePhoto);
        binding.gpaiPublishProtocolControl.setSelected(mAgreeProtocol);
        // Publishing is enabled only while the protocol is agreed, so the publish button cannot
        // start an upload without it.
        binding.gpaiVideoPublishPublish.setEnabled(mAgreeProtocol);
    }

    public void selectCover() {
        Intent intent = new Intent(this, SelectCoverActivity.class);
        intent.putExtra(SelectCoverActivity.KEY_VIDEO_PATH, bean.videoPath);
        new OnResultManager(this).startActivityForResult2(intent, new OnResultManager.ActivityResultCallback2() {
            @Override
            public void onActivityResult2(int resultCode, Intent data) {
                // Only a successful result with a non-empty path replaces the cover; cancelling
                // keeps the current one.
                if (resultCode == RESULT_OK && data != null) {
                    String coverPath = data.getStringExtra(SelectCoverActivity.KEY_COVER_PATH);
                    if (!TextUtils.isEmpty(coverPath)) {
                        mCoverPath = coverPath;
                        showCover();
                    }
                }
            }
        });
    }

    public String getTitleText() {
        return binding.gpaiVideoPublishEditText.getText().toString();
    }

    /** The first topic as the JSON that VideoUploadActivity and the drafts read. */
    public String getTopicJson() {
        // Only the first topic is sent, and with no topics the result is null.
        if (bean.topicContentList == null || bean.topicContentList.isEmpty()) {
            return null;
        }
        GShootTopic topic = new GShootTopic();
        topic.topicName = bean.topicContentList.get(0);
        // The first id is paired with the first name by index and is left unset when no ids are
        // given.
        if (bean.topicIdList != null && !bean.topicIdList.isEmpty()) {
            topic.topicId = bean.topicIdList.get(0);
        }
        return new Gson().toJson(topic);
    }

    public void publish() {
        Action action = new Action();
        // The upload page receives its data as parameters of a route URL, so the title, cover and
        // switch states are read at this moment.
        action.url = ActionUtils.createBaseUrlBuilder("VideoUploadActivity")
                .addParam(VideoUploadBundleBean.VIDEO_PATH, bean.videoPath)
                .addParam(VideoUploadBundleBean.COVER, mCoverPath)
                .addParam(VideoUploadBundleBean.TITLE, getTitleText())
                .addParam(VideoUploadBundleBean.TOPIC_JSON, getTopicJson())
                .addParam(VideoUploadBundleBean.SAVE2ALBUM, mSavePhoto)
                .addParam(VideoUploadBundleBean.AGREE_PROTOCOL, mAgreeProtocol)
                .addParam(VideoUploadBundleBean.JUMP_URL, bean.jumpUrl).build();
        ActionUtils.dispatchAction(this, action);
        // This page then closes and returns its state, leaving the upload page in front.
        returnResult();
    }

    public void saveDraft() {
        final Draft draft = new Draft();
        draft.setVideoCoverImagePath(mCoverPath);
        draft.setVideoDesc(getTitleText());
        draft.setVideoFilePath(bean.videoPath);
        // Creation time is stored in seconds, e.g. 12345678 ms becomes 12345.
        draft.setCreateTime(System.currentTimeMillis() / 1000L);
        draft.setTopicJsonList(getTopicJson());
        draft.setAgreeProtocol(mAgreeProtocol);
        draft.setSave2Album(mSavePhoto);
        // Reading the video duration touches the file, so it runs on an IO thread, which fills
        // playDuration just before the draft is saved.
        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            @Override
            public void run() {
                draft.setPlayDuration(TimeUtils.formatClockRounded(MediaFileUtils.getVideoDuration(draft.getVideoFilePath())));
                DBManager.getInstance().saveDraft(draft);
            }
        });
    }

    public void returnResult() {
        Intent data = new Intent();
        data.putExtra(VideoPublishBean.TITLE, getTitleText());
        data.putExtra(VideoPublishBean.COVER, mCoverPath);
        data.putExtra(VideoPublishBean.PHOTO_STATE, mSavePhoto);
        data.putExtra(VideoPublishBean.PROTOCOL_STATE, mAgreeProtocol);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (binding == null) {
            super.onBackPressed();
            return;
        }
        // Back is not a cancel here: like saving a draft, it returns RESULT_OK with the edited
        // state.
        returnResult();
    }
}
