/*
 * Holds the string keys that modules use to tag messages passed between them, for playing video,
 * collection circle edits, picked pictures, video or cover, and a forwarded object.
 */
package app.home.cache;

/**模块间消息传递所使用的key
 */
//action consts
public class ActionKeys {
    ///播放视频
    public static final String PLAY = "play";

    ///收藏编辑回调
    public static final String CIRCLE_EDIT_POST = "circle_edit_post";
    ///收藏编辑撤销操作
    public static final String CIRCLE_EDIT_CANCEL = "circle_edit_cancel";
    ///收藏圈名称编辑
    public static final String CIRCLE_NAME = "circle_name";

    /**
     * These two keys are distinct strings, so a receiver registered for one never sees messages
     * sent under the other.
     */
    public static final String BINK_PHONE = "bink_phone";
    public static final String BINK_PHONE_POPUP = "bink_phone_popup";

    ///系统相册单图模式 选择
    public static final String SELECTED_PICS = "selected_pics";
    ///系统相册单视频模式 选择
    public static final String SELECTED_VIDEO = "selected_video";
    ///修改封面 选择封面返回
    public static final String SELECT_COVER = "select_cover";
    ///选择仓对应收藏圈
    public static final String CIRCLE_SELECT = "circle_select";
    ///仓对象
    public static final String FORWARD_OBJECT = "forward_object";
}
