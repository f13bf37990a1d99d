/*
 * Produces a hard-coded JSON string describing a single preview image entry. getInstance returns
 * the one instance held by the SingletonFactory. getPlstr fills an IntervalCaptureBean with a
 * one-element list and serializes it with Gson.
 */
package com.tencent.videolite.android.component.player.common.mgr;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.eventbus.index.SingletonFactory;

public class PreViewFakeDataManager {
    public PreViewFakeDataManager() {
    }

    public static SingletonFactory<PreViewFakeDataManager> instance =
            new SingletonFactory<PreViewFakeDataManager>() {
                @Override
                public PreViewFakeDataManager create(Object... params) {
                    return new PreViewFakeDataManager();
                }
            };

    public static PreViewFakeDataManager getInstance() {
        return instance.get();
    }

    public String getPlstr() {
        IntervalCaptureBean bean = new IntervalCaptureBean();

        List<IntervalCaptureBean.PreviewImgBean> list = new ArrayList<>();
        // The list is attached before it is filled, so the entry added below still ends up in the
        // bean.
        bean.setIntervalCapture(list);

        IntervalCaptureBean.PreviewImgBean imgBean = new IntervalCaptureBean.PreviewImgBean();
        // Fixed values: total 1, row 5, column 5, width 160, height 90, interval 10.
        imgBean.setUrl("https://img.example/a000017k39m.q1.1.jpg");
        imgBean.setTotal(1);
        imgBean.setRow(5);
        imgBean.setColumn(5);
        imgBean.setWidth(160);
        imgBean.setHeight(90);
        imgBean.setInterval(10);
        list.add(imgBean);

        // A new bean and string are built on every call; nothing is cached.
        Gson gson = new Gson();
        return gson.toJson(bean);
    }
}
