package com.tencent.videolite.android.component.publish.common.preview;

import me.kareluo.imaging.core.IMGImage;

/**
 * Posted when the photo cut page closes: the saved path and the edited image, or an empty path
 * when saving failed.
 */
public class PhotoCutEvent {

    public final String path;
    public final IMGImage image;

    public PhotoCutEvent(String path) {
        this(path, null);
    }

    public PhotoCutEvent(String path, IMGImage image) {
        this.path = path;
        this.image = image;
    }

    public String getPath() {
        return path;
    }

    public IMGImage getImage() {
        return image;
    }
}
