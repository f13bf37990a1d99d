/*
 * Renders one entry of the play-list chooser dialog. It binds the title and shows either a status
 * text or an animated playing indicator, depending on mOriginData.isPlaying. It also wires two tap
 * targets, each reporting its own source and then calling handleClick. handleClick asks for a
 * program change only when the entry is not already playing, and it always closes the dialog. Each
 * method first asks PatchRedirectCenter for a redirector under class id 2909 and a per-method
 * index; when one is returned, the call is handed to it and the local body is skipped.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.PlayListChooseModel;
import com.tencent.videolite.android.component.player.ArticlePlayControlEvent;
import com.tencent.videolite.android.component.player.ArticlePlayerMgr;
import com.tencent.videolite.android.component.player.common.mgr.PlayListChooseDialogManager;
import app.feed.model.SimpleItem;
import app.ui.ArticleReporter;

import java.util.HashMap;
import java.util.List;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * 播放列表选择弹框中的条目
 */
public class PlayListChooseItem extends SimpleItem<PlayListChooseModel> {

    public PlayListChooseItem(PlayListChooseModel model) {
        super(model);
        // There is no return after this redirect, so both super(model) and the redirector run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2909, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2909, (short) 2);
        if (redirector != null) {
            return (int) (redirector.redirect((short) 2, this));
        }
        return R.layout.item_play_list_choose;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View convertView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2909, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) (redirector.redirect((short) 3, this, convertView));
        }
        // bindView casts the holder back to this ViewHolder, so the adapter must pair this item
        // with the holder created here.
        return new ViewHolder(convertView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2909, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }

        // 标题
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.text.setText(mModel.mOriginData.title);
        // The whole row uses SimpleItem's shared item listener, while clickArea and container get
        // their own listeners further down.
        viewHolder.itemView.setOnClickListener(getOnItemClickListener());

        // Holders are recycled, so both branches set visibility and text color; otherwise a reused
        // row would keep the previous entry's state.
        if (mModel.mOriginData.isPlaying) {
            // 正在播放：隐藏状态文字，显示播放动画
            UIHelper.setViewVisibility(viewHolder.state, View.GONE);
            // The res-scheme URI carries the drawable's resource id as its path, which lets Fresco
            // load the local animated resource; setAutoPlayAnimations starts it once it is loaded.
            Uri uri = new Uri.Builder().scheme("res")
                    .path(String.valueOf(R.drawable.ic_live32)).build();
            com.facebook.drawee.controller.AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .build();
            viewHolder.readPaperPlayingAni.setController(controller);
            UIHelper.setViewVisibility(viewHolder.readPaperPlayingAni, View.VISIBLE);

            viewHolder.text.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.color_d7000f));
        } else {
            // 未在播放：显示状态文字，隐藏播放动画
            UIHelper.setViewVisibility(viewHolder.state, View.VISIBLE);
            UIHelper.setViewVisibility(viewHolder.readPaperPlayingAni, View.GONE);

            viewHolder.text.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.color_1d1b28));
        }

        // The lambdas capture the bind-time position, so a click reports and acts on the position
        // from the last bind. Redirector index 9 is used for clickArea and 8 for container, and
        // the reported source is "btn" or "title".
        viewHolder.clickArea.setOnClickListener(view -> {
            IPatchRedirector redirector_in = PatchRedirectCenter.getRedirector(2909, (short) 9);
            if (redirector_in != null) {
                redirector_in.redirect((short) 9, this, position, view);
                return;
            }

            ArticleReporter.reportPlaylistItem("clck", position, "btn");
            handleClick(position);
            EventCollector.getInstance().onViewClicked(view);
        });

        viewHolder.container.setOnClickListener(view -> {
            IPatchRedirector redirector_in = PatchRedirectCenter.getRedirector(2909, (short) 8);
            if (redirector_in != null) {
                redirector_in.redirect((short) 8, this, position, view);
                return;
            }

            ArticleReporter.reportPlaylistItem("clck", position, "title");
            handleClick(position);
            EventCollector.getInstance().onViewClicked(view);
        });
        // This runs on every bind, so rebinding a row that scrolls back into view reports another
        // impression.
        ArticleReporter.reportPlaylistItem("imp", position, "");
    }

    private void handleClick(int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2909, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, position);
            return;
        }

        // For example, tapping position 3 while it is not playing posts CHANGE_PROGRAM with 3.
        // Tapping the entry that is already playing posts nothing, and only the dialog closes.
        if (!mModel.mOriginData.isPlaying) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new ArticlePlayControlEvent(ArticlePlayerMgr.ControlType.CHANGE_PROGRAM, position));
        }
        PlayListChooseDialogManager.getInstance().dismiss();
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2909, (short) 6);
        if (redirector != null) {
            return (int) (redirector.redirect((short) 6, this));
        }
        // Every item of this type returns view type 0.
        return 0;
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actions) {
        // Apart from the redirect check, bindAction does nothing.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2909, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, actions);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView text, state;
        public SimpleDraweeView readPaperPlayingAni;
        public FrameLayout clickArea;

        /**
         * Views are looked up once per holder; when the redirector under id 2908 takes the call,
         * these lookups are skipped.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2908, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }

            container = itemView.findViewById(R.id.audio_program_container);
            text = itemView.findViewById(R.id.audio_program_text);
            state = itemView.findViewById(R.id.audio_state_text);
            readPaperPlayingAni = itemView.findViewById(R.id.read_paper_playing);
            clickArea = itemView.findViewById(R.id.click_area);
        }
    }
}
