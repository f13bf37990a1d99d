package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAChatMessageItem;

import app.feed.model.SimpleItem;

/**
 * One row of the AI Q&A chat (user question, AI reply or summary) and the state of its sending or
 * answering.
 */
public class ChatMessageModel extends SimpleModel<ONAChatMessageItem> {

    /** The user's question: being sent, failed (retry), sent. */
    public enum UserState {
        NORMAL,
        LOADING,
        ERROR
    }

    /** The AI's reply: streaming, failed (retry), done. */
    public enum AIState {
        NORMAL,
        LOADING,
        ERROR
    }

    /** Time label shown above the row; empty hides it. */
    public String time;
    public ActorItem userActorItem;
    /** The question an AI reply answers, sent again on retry. */
    public String question;
    public UserState userState = UserState.NORMAL;
    public AIState aiState = AIState.NORMAL;

    public ChatMessageModel(ONAChatMessageItem data) {
        super(data);
    }

    @Override
    public SimpleItem createItem() {
        return new ChatMessageItem(this);
    }
}
