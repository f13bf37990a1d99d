/*
 * Lets the user pick the definition used for offline downloads and shows a tip below the list.
 * onCreate binds the list and tip views, then builds one row per definition from
 * OfflineDefinitionManager. Each row marks itself selected at bind time by comparing its
 * definition with the manager's current one. A tap stores the tapped definition in the manager and
 * rebinds all rows, but a non-VIP tap on FHD is ignored. The tip text starts with a transparent
 * image span that takes the place of its leading "-".
 */
package com.tencent.videolite.android.business.personalcenter.ui;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.gesture.ScreenUtils;
import app.config.flags.AppContextHolder;
import com.tencent.videolite.android.basicapi.view.TextMeasureUtils;
import com.tencent.videolite.android.business.framework.activity.TitleBarActivity;
import com.tencent.videolite.android.business.personalcenter.R;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.constants.ViewTypes;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Deprecated
public class DownloadDefinitionSettingActivity extends TitleBarActivity {

    private RecyclerView definitionsView;
    private TextView tipsView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // bindViews must run before setupViews, since setupList and setupTips use the fields it
        // fills.
        super.onCreate(savedInstanceState);
        bindViews();
        setupViews();
    }

    private void setupViews() {
        titleBar.backViewContainer.setEnabled(true);
        setupList();
        setupTips();
    }

    private void setupList() {
        com.tencent.videolite.android.offlinevideo.OfflineDefinitionManager.getDefinitionList();
        List<DefinitionChooseModel> models = new ArrayList<>();
        // Each definition is wrapped in a model, keeping the manager's order.
        for (DefinitionBean b : com.tencent.videolite.android.offlinevideo.OfflineDefinitionManager.getDefinitionList()) {
            models.add(new DefinitionChooseModel(b));
        }
        definitionsView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // Final so the click listener can read rows back from the adapter by position.
        final SimpleAdapter adapter = new SimpleAdapter(definitionsView, new SectionedItemList()
                .appendContentModels(models));
        adapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int subPosition) {
                super.onClick(holder, position, subPosition);
                // Only definition rows react; position is the adapter position of the tapped row.
                if (holder.getItemViewType() == ViewTypes.DEFINITION_CHOOSE) {
                    DefinitionChooseModel item = (DefinitionChooseModel) adapter.getItem(position).getModel();
                    // A non-VIP tap on FHD returns before setDefinition, so the stored definition
                    // and the selection mark stay as they were.
                    if (!app.account.AccountManager.getInstance().isVip() && item.mOriginData.equals(DefinitionBean.FHD)) {
                        // 非VIP用户不支持蓝光
                        return;
                    }
                    // Stores the definition first, then rebinds with the same data. Each bindView
                    // rereads getDefinition, which moves the selected mark to the tapped row.
                    com.tencent.videolite.android.offlinevideo.OfflineDefinitionManager.setDefinition(item.mOriginData);
                    adapter.notifyChanged(adapter.getDataBuilder());
                }
            }
        });
        definitionsView.setAdapter(adapter);
        // Adds 12 dp below every row, the last one included.
        definitionsView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = ScreenUtils.dpToPx(12.0F);
            }
        });
    }

    /**
     * Builds the tip as "-" plus the string resource, then covers the "-" with a drawable whose
     * size follows the label text. Its width is that label's width at 13 dp plus 4 dp, and its
     * height is one line at 9 dp. The tip therefore opens with a blank gap instead of a dash.
     */
    private void setupTips() {
        int width = (int) TextMeasureUtils.getTextWidth(ScreenUtils.dpToPx(13.0F), "小贴士") + ScreenUtils.dpToPx(4.0F);
        int height = (int) app.gesture.TextViewHelper.measureLineHeight(ScreenUtils.dpToPx(9.0F));
        ColorDrawable colorDrawable = new ColorDrawable();
        // Color 0 is ARGB 0, fully transparent, so the span draws nothing but still takes up its
        // space.
        colorDrawable.setColor(0);
        // These bounds set the size the ImageSpan reserves in the line.
        colorDrawable.setBounds(0, 0, width, height);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append("-").append(AppContextHolder.getAppContext().getString(R.string.download_definition_tip));
        //用ImageSpan指定要放置的文本位置以及图片大小
        ImageSpan span = new ImageSpan(colorDrawable);
        //"-" 一个字符长度
        sb.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置复合图片与文本之间的间隔
        tipsView.setCompoundDrawablePadding(ScreenUtils.dpToPx(0.0F));
        tipsView.setText(sb);
    }

    private void bindViews() {
        definitionsView = (RecyclerView) findViewById(R.id.definitions_rv);
        tipsView = (TextView) findViewById(R.id.download_tips);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_download_definition_setting;
    }

    @Override
    public boolean isNeedTitleBar() {
        return true;
    }

    @Override
    public String getPageName() {
        return "缓存清晰度";
    }

    /**
     * Adapter model for one DefinitionBean; createItem gives the row item that SimpleAdapter
     * binds.
     */
    private final static class DefinitionChooseModel extends SimpleModel<DefinitionBean> {

        public DefinitionChooseModel(DefinitionBean originData) {
            super(originData);
        }

        @Override
        public SimpleItem createItem() {
            return new DefinitionItem(this);
        }
    }

    private final static class DefinitionItem extends SimpleItem<DefinitionChooseModel> {
        public DefinitionItem(DefinitionChooseModel model) {
            super(model);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_definition_choose;
        }

        @Override
        public RecyclerView.ViewHolder createHolder(View view) {
            return new DefinitionViewHolder(view);
        }

        @Override
        public void bindView(RecyclerView.ViewHolder viewHolder, int position, List list) {
            // Selection is not stored in the model but recomputed from the manager on every bind.
            // That is why a full rebind after a tap is enough to update every mark.
            DefinitionViewHolder holder = (DefinitionViewHolder) viewHolder;
            holder.nameView.setText(mModel.mOriginData.getDefinitionName());
            setSelected(com.tencent.videolite.android.offlinevideo.OfflineDefinitionManager.getDefinition().equals(mModel.mOriginData));
            holder.selectIcon.setSelected(isSelected());
            // The whole row is the click target.
            holder.itemView.setOnClickListener(getOnItemClickListener());
        }

        @Override
        public int getViewType() {
            return ViewTypes.DEFINITION_CHOOSE;
        }

        @Override
        public void bindAction(HashMap<Integer, Object> actionMap) {

        }

        @Override
        public Object getImpression() {
            return null;
        }

        /**
         * Looks up the name label and the selection icon once per row view.
         */
        public static class DefinitionViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;
            ImageView selectIcon;

            public DefinitionViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.definition_name);
                selectIcon = (ImageView) itemView.findViewById(R.id.select_icon);
            }
        }
    }

}
