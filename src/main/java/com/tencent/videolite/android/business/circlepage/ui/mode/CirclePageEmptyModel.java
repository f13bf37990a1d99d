/*
 * Holds the data for one empty-state row: texts, icon, mode, tap action, the login flag and the
 * row height. createItem wraps the model in a CirclePageEmptyItem, which reads these public fields
 * on bind and on click.
 */
package com.tencent.videolite.android.business.circlepage.ui.mode;

import android.graphics.drawable.Drawable;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.business.circlepage.ui.item.CirclePageEmptyItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import app.feed.model.SimpleItem;

public class CirclePageEmptyModel extends SimpleModel<String> {

    public String title;
    public String message;
    public String buttonTitle;
    public Drawable drawable;
    public int mode;
    public Action action;
    public boolean isNeedLogin;
    public int height;

    public CirclePageEmptyModel(String str) {
        super(str);
        // Height defaults to 200 dp in pixels. Callers may overwrite it before binding, since
        // bindView reads it on each bind.
        height = AppUIUtils.dip2px(200);
    }

    @Override
    public SimpleItem createItem() {
        return new CirclePageEmptyItem(this);
    }
}
