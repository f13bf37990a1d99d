// Stand-in for LogicDataManager of the camera effects SDK, which is not served: the process-wide holder of the texts
// currently recognised (speech-to-text) that text-triggered stickers match against.
package com.tencent.ttpic.openapi.watermark;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LogicDataManager {
    private static final LogicDataManager INSTANCE = new LogicDataManager();

    private final List<String> curTextList = new CopyOnWriteArrayList<>();

    public static LogicDataManager getInstance() {
        return INSTANCE;
    }

    public void setCurTextList(List<String> texts) {
        curTextList.clear();
        if (texts != null) {
            curTextList.addAll(texts);
        }
    }

    public List<String> getCurTextList() {
        return curTextList;
    }
}
