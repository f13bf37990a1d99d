/*
 * Editor for a video draft: callers set the video, cover and ratio, check isValid, then save
 * writes the common fields plus these onto the draft and inserts or updates it.
 */
package app.snapshot.draft;

import com.pelvania.yangshipin.app.androidp.db.DBManager;

import app.ui.util.FileUtils2;

public class VideoSnapShotEditor extends AbstractSnapShotEditor {

    public String video3;
    public String videoCover;
    public float videoRatio;

    public VideoSnapShotEditor() {}

    public String getVideoCover() {
        return videoCover;
    }

    public String getVideo3() {
        return video3;
    }

    public float getVideoRatio() {
        return videoRatio;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public void setVideo3(String video3) {
        this.video3 = video3;
    }

    public void setVideoRatio(float videoRatio) {
        this.videoRatio = videoRatio;
    }

    /**
     * Stores the COS video and cover on the draft and persists at once, without refilling the
     * other fields.
     */
    public boolean updateVideo(String video, String videoCover) {
        draft.setVideoCOS(video);
        draft.setVideoCoverCOS(videoCover);
        return DBManager.getInstance().insertOrUpdateGoShoot(draft);
    }

    @Override
    public boolean isValid() {
        // Both the video file and the cover file must exist; either one missing fails.
        return FileUtils2.fileExists(video3) && FileUtils2.fileExists(videoCover);
    }

    @Override
    public boolean save() {
        fillDraft();
        draft.setVideo(video3);
        draft.setVideoCover(videoCover);
        draft.setVideoRatio(videoRatio);
        return DBManager.getInstance().insertOrUpdateGoShoot(draft);
    }

}
