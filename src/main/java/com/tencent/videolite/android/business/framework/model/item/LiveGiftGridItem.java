package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.pelvania.yangshipin.app.androidp.framework.databinding.ItemLiveGiftItemBinding;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.LiveGiftItemModel;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.LiveGiftItem;

import java.util.List;

import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;

/**
 * One gift of the live gift grid: icon, name and price in points. The selected gift shows its send
 * button; the send button and the price buy it, any other tap selects it (LiveGiftGridPanelView
 * tells the clicks apart by view id).
 */
public class LiveGiftGridItem extends SimpleItem<LiveGiftItemModel> {

    public LiveGiftGridItem(LiveGiftItemModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_live_gift_item;
    }

    @Override
    public int getViewType() {
        // The grid's adapter holds gifts only, so the layout id serves as their one view type.
        return R.layout.item_live_gift_item;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ItemLiveGiftItemBinding binding = ((ViewHolder) holder).binding;
        LiveGiftItem gift = mModel.mOriginData;
        ImageRequestBuilder2.create().loadString(binding.giftIconImage, gift.imageUrl).execute();
        binding.giftNameTv.setText(gift.giftName);
        binding.giftPriceTv.setText(gift.price + "积分");
        if (gift.decorList == null || gift.decorList.isEmpty()) {
            UIHelper.setViewVisibility(binding.posterMarklabel, View.GONE);
        } else {
            UIHelper.setViewVisibility(binding.posterMarklabel, View.VISIBLE);
            binding.posterMarklabel.setLabelAttr(ONAViewHelper.buildDecorList(gift.decorList));
        }
        UIHelper.setViewVisibility(binding.btnGiftSend, isSelected() ? View.VISIBLE : View.GONE);
        binding.itemContainer.setSelected(isSelected());
        binding.getRoot().setOnClickListener(getOnItemClickListener());
        binding.btnGiftSend.setOnClickListener(getOnItemClickListener());
        binding.giftPriceTv.setOnClickListener(getOnItemClickListener());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemLiveGiftItemBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = ItemLiveGiftItemBinding.bind(itemView);
        }
    }
}
