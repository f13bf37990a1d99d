/*
 * Declares one page id constant, page_video_play_long.
 */
package app.ai.digest.markdown;

public interface LongVideoPage {

    String PAGE_ID = "page_video_play_long";
}
