/*
 * Carries one playback command of type ArticlePlayerMgr.ControlType plus at most one argument,
 * chosen by constructor: a position, a speed model or an index.
 */
package com.tencent.videolite.android.component.player;

import com.tencent.videolite.android.business.framework.model.SpeedChooseModel;

public class ArticlePlayControlEvent {
    public ArticlePlayerMgr.ControlType controlType;
    public int index;
    public long pos;
    public SpeedChooseModel speedChooseModel;

    public ArticlePlayControlEvent(ArticlePlayerMgr.ControlType controlType) {
        // Every constructor sets pos to 0 first, and fields a constructor does not assign keep
        // their defaults, so index reads 0 and speedChooseModel null unless given.
        this.pos = 0L;
        this.controlType = controlType;
    }

    public ArticlePlayControlEvent(ArticlePlayerMgr.ControlType controlType, long pos) {
        this.pos = 0L;
        this.controlType = controlType;
        this.pos = pos;
    }

    public ArticlePlayControlEvent(ArticlePlayerMgr.ControlType controlType, SpeedChooseModel speedChooseModel) {
        this.pos = 0L;
        this.controlType = controlType;
        this.speedChooseModel = speedChooseModel;
    }

    public ArticlePlayControlEvent(ArticlePlayerMgr.ControlType controlType, int index) {
        this.pos = 0L;
        this.controlType = controlType;
        this.index = index;
    }
}
