/*
 * Binds a title cell in the past-show row and shows the model's title text. When isMore is set,
 * the arrow logo is shown, the text is end-aligned and the margins are 4dp left and 16dp right.
 * Otherwise the logo is hidden, the text is centred and the margins are 16dp left and 8dp right.
 * Nothing is bound when the model or its poster data is null.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import java.util.List;

import app.config.flags.AppContextHolder;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class TvOldShowLocalItem extends SimpleItem<TvOldShowLocalModel> {
    //定义Tag
    public static final String TAG = "TvOldShowLocalItem";

    public TvOldShowLocalItem(TvOldShowLocalModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tv_old_show_local_item;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (mModel != null && mModel.mOriginData != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The text comes from the model's own title field, not from the poster, although the
            // poster must be non-null for binding to happen.
            viewHolder.title_name.setText(mModel.title);
            // Each branch sets visibility, gravity and margins, so a recycled holder does not keep
            // the other mode's layout.
            if(mModel.isMore){
                viewHolder.title_logo.setVisibility(View.VISIBLE);
                viewHolder.title_name.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                // dp values are converted on every bind from the app-wide context rather than read
                // from cached constants.
                UIHelper.setMargins(viewHolder.content, UIHelper.dpToPx(AppContextHolder.getContext(),4), 0, UIHelper.dpToPx(AppContextHolder.getContext(),16), 0);
            }else{
                viewHolder.title_logo.setVisibility(View.GONE);
                viewHolder.title_name.setGravity(Gravity.CENTER);
                UIHelper.setMargins(viewHolder.content, UIHelper.dpToPx(AppContextHolder.getContext(),16), 0, UIHelper.dpToPx(AppContextHolder.getContext(),8), 0);
            }
            viewHolder.content.setOnClickListener(getOnItemClickListener());
        }

    }

    @Override
    public int getViewType() {
        return ItemViewTypes.TV_OLD_SHOW_LOCAL_VIEW_TYPE;
    }

    @Override
    public Object getImpression() {
        return null;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title_name;
        public ViewGroup content;
        public ImageView title_logo;

        public ViewHolder(View view) {
            super(view);
            this.content = (ViewGroup) view.findViewById(R.id.content);
            this.title_name = (TextView) view.findViewById(R.id.title_name);
            this.title_logo = (ImageView) view.findViewById(R.id.title_logo);
        }
    }


}
