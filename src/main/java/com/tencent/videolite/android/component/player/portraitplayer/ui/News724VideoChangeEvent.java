/*
 * Bundles a decorated poster with a video id into one event value. The constructor sets both
 * public fields.
 */
package com.tencent.videolite.android.component.player.portraitplayer.ui;

import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;

public class News724VideoChangeEvent {
    public DecorPoster poster;
    public String vid;

    public News724VideoChangeEvent(DecorPoster poster, String vid) {
        this.poster = poster;
        this.vid = vid;
    }
}
