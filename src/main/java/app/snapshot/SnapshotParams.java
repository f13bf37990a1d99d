/*
 * Holds the text, location and source fields of a snapshot post together with a GoShootDraft;
 * every field is public, and the setters and getters only assign and return them.
 */
package app.snapshot;

import com.pelvania.yangshipin.app.androidp.db.goshoot.GoShootDraft;

public class SnapshotParams {
    public String title;
    public String subject;
    public String content;
    public String actId;
    public String video;
    public String geo;
    /**
     * Defaults to false, as source defaults to 0, until a setter runs.
     */
    public boolean geoOn;
    public String location;
    public GoShootDraft draft;
    public int source;

    /**
     * Each instance starts with its own new GoShootDraft, so a SnapshotDraftNotifier built from
     * these params gets a non-null draft unless the public field is reassigned.
     */
    public SnapshotParams(){
        this.draft = new GoShootDraft();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGeo(String geo) {
        this.geo = geo;
    }

    public void setGeoOn(boolean geoOn) {
        this.geoOn = geoOn;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getTitle() {
        return title;
    }

    public String getSubject() {
        return subject;
    }

    public String getActId() {
        return actId;
    }

    public String getVideo() {
        return video;
    }

    public String getContent() {
        return content;
    }

    public String getGeo() {
        return geo;
    }

    public boolean isGeoOn() {
        return geoOn;
    }

    public GoShootDraft getDraft() {
        return draft;
    }

    public String getLocation() {
        return location;
    }

    public int getSource() {
        return source;
    }
}
