/*
 * A serializable pair of title and content strings used as dialog copy, both starting empty.
 */
package com.tencent.qqlive.paylogic.metadata;

import java.io.Serializable;

/**
 * <pre>
 * @ClassName:DialogViewCopyWriting
 * @desc 弹窗文案
 * </pre>
 */
public class DialogViewCopyWriting implements Serializable {
    /**
     * 标题文案
     */
    public String title = "";

    /**
     * 内容文案
     */
    public String content = "";

    @Override
    public String toString() {
        // Wraps each string in single quotes, so an empty value shows as '' and stays distinct
        // from a null one.
        return "DialogViewCopyWriting{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
