package app.common.video.android.basic.media.album.event;

/**
 * Posted when the album selection has become empty.
 */
public class AlbumSelectionEmptyEvent {
}
