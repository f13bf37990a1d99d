package n.z.h0.a.v.drag;

/**
 * 条目拖动的回调接口。
 */
public interface ItemDragCallback {

  /** 条目被选中时调用。 */
  void onItemSelected();

  /** 条目被松手时调用。 */
  void onItemFinish();
}
