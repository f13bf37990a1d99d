/*
 * Builds a target for jumping to a comment from four strings. parent and commentId are kept as
 * passed. actionType and objectType become ints only when FormatUtils.isInteger accepts them, and
 * otherwise they stay 0.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

import app.ui.util.FormatUtils;

public class JumpCommentBean implements Serializable {
    public String parent;  //前端后菜单每一项跳转页面的key值
    public String commentId;   //用于跳转对应评论用的评论id，可以为空，为空时不设置
    public int actionType; //用于跳转对应评论用的评论actionType值，可以为空，为空时不设置，默认为0
    public int objectType;  //投票评论数据类型

    public JumpCommentBean(String parent, String commentId, String actionType, String objectType) {
        super();
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11406, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, parent, commentId, actionType, objectType);
            return;
        }
        // parent and commentId are overwritten two lines below, so they end up exactly as passed,
        // even when null. Only actionType actually relies on its default of 0 here.
        this.parent = "";
        this.commentId = "";
        this.actionType = 0;
        this.parent = parent;
        this.commentId = commentId;
        // When the check fails, actionType keeps 0; if the check accepts "3", parseInt sets it to
        // 3.
        if (FormatUtils.isInteger(actionType)) {
            this.actionType = Integer.parseInt(actionType);
        }
        // objectType has no explicit default, so it stays at Java's default 0 when the check
        // fails.
        if (FormatUtils.isInteger(objectType)) {
            this.objectType = Integer.parseInt(objectType);
        }
    }
}
