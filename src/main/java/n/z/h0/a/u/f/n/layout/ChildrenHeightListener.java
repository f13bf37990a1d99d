package n.z.h0.a.u.f.n.layout;

/**
 * Callback that receives a child's height after the child is replaced.
 */
public interface ChildrenHeightListener {

    /**
     * @param height 替换后的 child 的高度
     */
    void onUseChildrenHeight(int height);
}
