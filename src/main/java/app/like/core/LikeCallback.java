/*
 * Receiver for like results and UI sync events, each carrying a cookie, item id, like count and
 * state; every method is an empty default, so a subclass overrides only the events it needs.
 */
package app.like.core;

public abstract class LikeCallback {

    /**
     * 成功回调
     *
     * @param likeNum 点赞数
     */
    public void likeSuccess(
            int cookie,
            String id,
            long likeNum,
            byte state) {}

    /**
     * 失败回调
     *
     * @param likeNum 点赞数
     */
    public void likeFail(
            int cookie,
            String id,
            long likeNum,
            byte state) {}

    /**
     * 往页面同步数据
     */
    public void syncUpdateUI(
            int cookie,
            String id,
            long likeNum,
            byte state) {}
}
