/*
 * Vertical picture-and-text list. setData accepts a VerticalPictureTextListModel, takes the list
 * from its ONAPictureTextListItem, and calls updateView, which installs the non-scrolling layout
 * manager and a new PicTxtRVAdapter over that list. The adapter builds one
 * VerticalPictureTextItemView per row and tells each row whether it is first or last. The view and
 * the adapter hold the same list reference. The background color is set separately through
 * setBgColor.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.VerticalPictureTextListModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAPictureTextItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAPictureTextListItem;

import java.util.List;

import app.player.callback.DataReceiver;

/**
 * 竖向排列的图文列表
 *
 */
public class VerticalPictureTextListView extends LinearLayout implements DataReceiver {

    /**
     * Assigned from itemData.list in setData and handed to the adapter as the same reference.
     */
    public List<ONAPictureTextItem> picTxtItems;

    public Context mContext;
    public RecyclerView rvPicTxtListView;
    public PicTxtRVAdapter rvAdapter;
    /**
     * The source item from the last accepted model; it stays unchanged when setData ignores its
     * input.
     */
    public ONAPictureTextListItem itemData;
    /**
     * 背景颜色，格式"#FFFFFF"
     */
    public String bgColor;

    public VerticalPictureTextListView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3771, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        init(context);
    }

    public VerticalPictureTextListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3771, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public VerticalPictureTextListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3771, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    public VerticalPictureTextListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3771, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context, attrs, Integer.valueOf(defStyleAttr), Integer.valueOf(defStyleRes));
        }
    }

    /**
     * Sets mContext and rvPicTxtListView. updateView uses both, so it needs this method to have
     * run first.
     */
    private void init(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3771, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, context);
            return;
        }
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.item_scroll_ver_pic_txt_list, this, true);
        rvPicTxtListView = findViewById(R.id.rv_pic_txt);
    }

    /**
     * Every call builds a new layout manager and adapter, so each setData rebuilds all rows
     * instead of updating the existing ones.
     */
    private void updateView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3771, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        LinearLayoutManager linearLayoutManager = new VerticalPictureTextListView$1(this, mContext, LinearLayoutManager.VERTICAL, false);
        rvPicTxtListView.setLayoutManager(linearLayoutManager);
        rvAdapter = new PicTxtRVAdapter(picTxtItems);
        rvPicTxtListView.setAdapter(rvAdapter);
    }

    /**
     * Returns the last string passed to setBgColor, even if that string failed to parse.
     */
    public String getBgColor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3771, (short) 9);
        if (redirector != null) {
            return (String) redirector.redirect((short) 9, this);
        }
        return bgColor;
    }

    /**
     * 设置背景颜色
     *
     * @param bgColor 背景颜色，格式"#FFFFFF"
     */
    public void setBgColor(String bgColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3771, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, bgColor);
            return;
        }
        // The string is stored before it is parsed, so an unparseable value is still kept and
        // returned by getBgColor while the background stays as it was.
        this.bgColor = bgColor;
        try {
            setBackgroundColor(Color.parseColor(bgColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setData(Object data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3771, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, data);
            return;
        }
        // Any other data type is ignored, and the currently shown list stays.
        if (!(data instanceof VerticalPictureTextListModel)) {
            return;
        }
        VerticalPictureTextListModel model = ((VerticalPictureTextListModel) data);
        itemData = model.mOriginData;
        // A model without source data also leaves the previous rows in place.
        if (itemData == null) {
            return;
        }
        picTxtItems = itemData.list;
        updateView();
    }

    /**
     * Holds the row view cast to VerticalPictureTextItemView, so it works only with views created
     * by onCreateViewHolder below.
     */
    public static class VHPictureTextItem extends RecyclerView.ViewHolder {

        public VHPictureTextItem(@NonNull View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3770, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            picTxtItemView = (VerticalPictureTextItemView) itemView;
        }

        public VerticalPictureTextItemView picTxtItemView;
    }

    /**
     * Adapter that binds each ONAPictureTextItem to a row, reading the list it was given at
     * construction.
     */
    public static class PicTxtRVAdapter extends RecyclerView.Adapter<VHPictureTextItem> {
        public List<ONAPictureTextItem> picTxtItems;

        public PicTxtRVAdapter(List<ONAPictureTextItem> pictureTextItems) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3769, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, pictureTextItems);
                return;
            }
            this.picTxtItems = pictureTextItems;
        }

        @NonNull
        @Override
        public VHPictureTextItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3769, (short) 2);
            if (redirector != null) {
                return (VHPictureTextItem) redirector.redirect((short) 2, this, parent, viewType);
            }
            // Every holder gets a fresh VerticalPictureTextItemView; viewType is not used, so all
            // rows share one layout.
            return new VHPictureTextItem(new VerticalPictureTextItemView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(@NonNull VHPictureTextItem holder, int position) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3769, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, holder, position);
                return;
            }
            // With three items, position 0 gets first true and last false, and position 2 gets
            // last true. With a single item, both flags are true.
            boolean first = position == 0;
            boolean last = position == picTxtItems.size() - 1;
            holder.picTxtItemView.setDataAndInitView(picTxtItems.get(position), first, last);
        }

        @Override
        public int getItemCount() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3769, (short) 4);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 4, this);
            }
            // The row count follows the shared list's current size.
            return picTxtItems.size();
        }
    }
}
