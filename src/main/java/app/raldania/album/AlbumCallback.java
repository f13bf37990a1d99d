/*
 * Callback for reporting selection counts, edit availability and empty data.
 */
package app.raldania.album;

//回调接口
public interface AlbumCallback {
    void updateNumber(int selectedCount, int itemsCount);//更新数量

    void updateEditState(boolean canEdit);

    void isDataEmpty();//数据为空
}
