/*
 * Handles a tap on one bot entry in the comment dialog's bot list. It first reports a click event.
 * If the network is not ready, it shows a toast and stops. Otherwise it stores the chosen position
 * on the dialog, scrolls the bot list to it, redraws the adapter and tells the dialog a bot was
 * selected.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;

import java.util.HashMap;
import java.util.Map;

import app.net.util.NetworkUtil;
import app.dialog.SafeClickListener;
import app.live.room.routing.LiveCommentExposure;

/**
 * The three final fields are set once in the constructor, so each listener always acts on the bot
 * and position it was built with.
 */
public class BotClickListener extends SafeClickListener {

    public final LiveCommentDialog.AICommentAdapter adapter;
    public final String bot;
    public final int position;

    /**
     * @param adapter 所属的适配器。
     * @param bot 点击的bot名字。
     * @param position 点击的bot的位置。
     */
    public BotClickListener(LiveCommentDialog.AICommentAdapter adapter, String bot, int position) {
        this.adapter = adapter;
        this.bot = bot;
        this.position = position;
        // This redirector runs after the fields are assigned and does not return early, so the
        // fields are set either way.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6093, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, adapter, bot, Integer.valueOf(position)});
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        // When a redirector exists, all of the click handling below is skipped, including the
        // report.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6093, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, v);
            return;
        }
        // 打点。
        Map<String, String> eleParams = new HashMap<>();
        // The report goes out before the network check, so a click is counted even when the
        // selection is then rejected.
        eleParams.put("pid", LiveCommentDialog.getProgramId(adapter.dialog));
        eleParams.put("bot", bot);
        LiveCommentExposure.reportEvent("comment_bot", "clck", eleParams);
        if (!NetworkUtil.isNetworkReady()) { // 没网时的错误处理。
            ToastHelper.showShortToast(adapter.dialog.getHostContext(), "网络错误，请检查您的网络");
            return;
        }
        // The new position is stored before the list is redrawn and before onBotSelected, so both
        // run with the new selection already in place.
        LiveCommentDialog.setSelectedBotPosition(adapter.dialog, this.position);
        RecyclerHelper.scrollToPosition(LiveCommentDialog.getBotRecyclerView(adapter.dialog), this.position, 100);
        adapter.notifyDataSetChanged();
        LiveCommentDialog.onBotSelected(adapter.dialog);
    }
}
