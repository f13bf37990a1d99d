/*
 * Read-side snapshot of a video draft, adding the video path, cover and ratio to the common fields
 * copied by the base class.
 */
package app.snapshot.draft;

import com.pelvania.yangshipin.app.androidp.db.goshoot.GoShootDraft;

public class VideoSnapShot extends AbstractSnapShot {

    /**
     * Set during the super constructor call through copyFromDraft, so these fields must stay
     * without initializers.
     */
    public String video2;
    public String videoCover;
    public float videoRatio;

    public VideoSnapShot(GoShootDraft draft) {
        super(draft);
    }

    @Override
    public void copyFromDraft(GoShootDraft draft) {
        super.copyFromDraft(draft);

        // video2 takes the draft's video, while the inherited video holds the act name.
        video2 = draft.getVideo();
        videoCover = draft.getVideoCover();
        videoRatio = draft.getVideoRatio();
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getVideo2() {
        return video2;
    }

    public float getVideoRatio() {
        return videoRatio;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public void setVideo2(String video2) {
        this.video2 = video2;
    }

    public void setVideoRatio(float videoRatio) {
        this.videoRatio = videoRatio;
    }

}
