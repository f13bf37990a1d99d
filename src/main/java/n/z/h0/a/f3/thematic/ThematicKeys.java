/*
 * Bundle key names ThematicChannelHelper uses to pack channel id, scene, mode id, paging context
 * and background color.
 */
package n.z.h0.a.f3.thematic;

public interface ThematicKeys {

    String CHANNEL_ID_KEY = "channel_id";
    String CHANNEL_SCENE_KEY = "channel_scene";
    String CHANNEL_MODE_ID_KEY = "channel_mode_id";
    String PAGE_CONTEXT_CHILD_KEY = "page_context_4_child";
    String PAGE_BG_COLOR_KEY = "page_bg_color";
}
