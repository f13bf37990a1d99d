/*
 * A serializable description of one bar entry: title, subtitle, background and text colors, an
 * icon url and the Action to run. It also holds a second set of title, color and icon values used
 * in the selected state. Strings start empty and the action starts null.
 */
package com.tencent.qqlive.paylogic.metadata;

import java.io.Serializable;

public class ActionBarInfo implements Serializable {
    public String title = "";
    public String bgColor = "";
    /**
     * Stays null unless set, and toString then prints "null" for it.
     */
    public Action action = null;
    public String imgUrl = "";
    public String textColor = "";

    public String subTitle = "";

    public String titleForSelected = "";//选中状态显示的标题
    public String bgColorForSelected = "";//选中状态显示的背景色
    public String imgUrlForSelected = "";//选中状态显示的Icon
    public String textColorForSelected = "";//选中状态显示的文字颜色

    @Override
    public String toString() {
        // Nests Action.toString, so the action's url and report fields appear inside this output.
        return "ActionBarInfo{" +
                "title='" + title + '\'' +
                ", bgColor='" + bgColor + '\'' +
                ", action=" + action +
                ", imgUrl='" + imgUrl + '\'' +
                ", textColor='" + textColor + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", titleForSelected='" + titleForSelected + '\'' +
                ", bgColorForSelected='" + bgColorForSelected + '\'' +
                ", imgUrlForSelected='" + imgUrlForSelected + '\'' +
                ", textColorForSelected='" + textColorForSelected + '\'' +
                '}';
    }
}
