/*
 * Holds a title, a cover and two flags for a video publish flow, and `launchPublish` opens
 * `VideoPublishActivity` with them. It also sends the export path and the edited video's topics
 * and jump URL. Topics and both flags are turned into JSON strings through the router's JSON proxy
 * before they go into the intent. When the activity returns data, the callback writes the returned
 * title, cover and flags back into this object, so the next `launchPublish` on the same instance
 * sends the updated values.
 */
package app.publish.gpai;

import android.app.Activity;
import android.content.Intent;

import com.pelvania.yangshipin.app.androidp.gpai.VideoPublishActivity;
import com.pelvania.yangshipin.app.androidp.gpai.model.VideoPublishBean;
import com.tencent.videolite.android.basicapi.OnResultManager;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.publish.common.edit.VideoEditBean;

import app.route.RouterConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoPublishLauncher {

  @Nullable
  public String title;
  @Nullable
  public String cover;
  public boolean photoState;
  public boolean protocolState;

  public VideoPublishLauncher() {
  }

  public final void setCover(@Nullable String cover) {
    this.cover = cover;
  }

  public final void setTitle(@Nullable String title) {
    this.title = title;
  }

  public final void setPhotoState(boolean photoState) {
    this.photoState = photoState;
  }

  public final void setProtocolState(boolean protocolState) {
    this.protocolState = protocolState;
  }

  @Nullable
  public final String getTitle() {
    return title;
  }

  @Nullable
  public final String getCover() {
    return cover;
  }

  public final boolean isPhotoState() {
    return photoState;
  }

  public final boolean isProtocolState() {
    return protocolState;
  }

  /**
   * @param activity 调用所在的activity
   * @param exportPath 要发表的视频的路径
   * @param videoEditBean 视频编辑后的信息
   */
  public final void launchPublish(@NotNull Activity activity, @NotNull String exportPath,
      @NotNull VideoEditBean videoEditBean) {
    // Every value starts as null so that, if one `toJson` call throws, the values not yet set
    // still go into the intent as null extras and the launch goes ahead. Because `jumpUrl` is read
    // after the four `toJson` calls, a failure in any of them also leaves it null.
    String topicsJson = null;
    String topicIdJson = null;
    String photoStateJson = null;
    String protocolStateJson = null;
    String jumpUrl = null;
    try {
      topicsJson = RouterConfig.getJsonProxy().toJson(videoEditBean.videoTopicList);
      topicIdJson = RouterConfig.getJsonProxy().toJson(videoEditBean.videoTopicIdList);
      // The booleans go through the JSON proxy as well, so the photo and protocol extras are sent
      // as strings, not as boolean extras.
      photoStateJson = RouterConfig.getJsonProxy().toJson(photoState);
      protocolStateJson = RouterConfig.getJsonProxy().toJson(protocolState);
      jumpUrl = videoEditBean.videoJumpUrl;
    } catch (Exception e) {
      LogTools.dispatchReportWithThrowable(
          "SimpleTracer",
          "event_action_exception",
          "appendParams",
          "JSONProxy#toJson failed",
          e
      );
    }

    Intent intent = new Intent(activity, VideoPublishActivity.class);
    intent.putExtra(VideoPublishBean.VIDEO_PATH, exportPath);
    intent.putExtra(VideoPublishBean.TOPICS, topicsJson);
    intent.putExtra(VideoPublishBean.TOPICS_ID, topicIdJson);
    intent.putExtra(VideoPublishBean.TITLE, getTitle());
    intent.putExtra(VideoPublishBean.COVER, getCover());
    intent.putExtra(VideoPublishBean.PHOTO_STATE, photoStateJson);
    intent.putExtra(VideoPublishBean.PROTOCOL_STATE, protocolStateJson);
    intent.putExtra(VideoPublishBean.JUMP_URL, jumpUrl);

    OnResultManager onResultManager = new OnResultManager(activity);
    // The result code is never checked, so any result that carries data updates the fields.
    onResultManager.startActivityForResult2(
        intent,
        (resultCode, data) -> {
          // With no returned intent the fields keep their old values. When an intent comes back, a
          // missing boolean extra becomes false and a missing string extra becomes null.
          if (data != null) {
            setTitle(data.getStringExtra(VideoPublishBean.TITLE));
            setCover(data.getStringExtra(VideoPublishBean.COVER));
            setPhotoState(data.getBooleanExtra(VideoPublishBean.PHOTO_STATE, false));
            setProtocolState(data.getBooleanExtra(VideoPublishBean.PROTOCOL_STATE, false));
          }
        });
  }

}
