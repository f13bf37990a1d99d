/*
 * A RecyclerView adapter that shows local photos and videos as a grid of square cells for picking
 * media. It keeps its own copy of the media list, but the selection state lives in the owning
 * LocalAlbumActivity and is queried on each bind and each check tap. Each ViewHolder sizes its
 * cell from mItemLength, loads the cover, shows a duration only for non-image items, and applies
 * the check and mask state. Cover taps and check taps go back through ItemSelectionCallback. Item
 * length and checkbox visibility are read only when a holder is created, so they need to be set
 * before the list is laid out.
 */
package com.pelvania.yangshipin.app.androidp.gpai.album.deprecated;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.request.ImageRequestBuilder2;
import app.ui.util.TimeUtils;
import com.pelvania.yangshipin.app.androidp.gpai.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.publish.common.album.LocalMediaInfoBean;
import n.z.h0.a.v2.report.ReportCenter;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class LocalAlbumRecyclerAdapter extends RecyclerView.Adapter<LocalAlbumRecyclerAdapter.ViewHolder> {

    /**
     * Owner of the selection state, and the Context used to build the inflater in the constructor.
     */
    public LocalAlbumActivity mLocalAlbumActivity;
    /**
     * Width and height given to each new cell and its cover; changing it later does not resize
     * holders that already exist.
     */
    public int mItemLength;
    public ItemSelectionCallback mOnClickItemCallback;
    public LayoutInflater mInflater;
    /**
     * Read only in the ViewHolder constructor, so a change affects only holders created
     * afterwards.
     */
    public boolean mShowSelectCheckBox = true;
    /**
     * When true, unselected items show the mask overlay; read on every bind and check tap.
     */
    public boolean mShowMask = false;
    /**
     * Adapter-owned list: setData replaces its contents, addDatas appends, and both refresh the
     * whole list.
     */
    public ArrayList<LocalMediaInfoBean> imageList = new ArrayList<>();

    private int getSelectIdx(@NonNull LocalMediaInfoBean media) {
        return mLocalAlbumActivity.getSelectIdx(media);
    }

    private boolean isSelectedItem(@NonNull LocalMediaInfoBean media) {
        return mLocalAlbumActivity.isSelected(media);
    }

    private boolean isSelected(@NonNull LocalMediaInfoBean media) {
        return mLocalAlbumActivity.isSelected(media);
    }

    private int getSelectSize() {
        return mLocalAlbumActivity.getSelectSize();
    }

    public void setShowSelectCheckBox(boolean showSelectCheckBox) {
        mShowSelectCheckBox = showSelectCheckBox;
    }

    public void setShowMask(boolean showMask) {
        mShowMask = showMask;
    }

    public void setItemLength(int itemLength) {
        mItemLength = itemLength;
    }

    /**
     * A null list is ignored and the current items stay shown; otherwise the items are copied in,
     * so later changes to the caller's list do not reach the adapter.
     */
    public void setData(ArrayList<LocalMediaInfoBean> list) {
        if (list != null) {
            this.imageList.clear();
            this.imageList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Null is ignored; otherwise the items go after the existing ones, e.g. 20 shown plus 10 added
     * gives 30.
     */
    public void addDatas(List<LocalMediaInfoBean> list) {
        if (list != null) {
            this.imageList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public LocalAlbumRecyclerAdapter(LocalAlbumActivity localAlbumActivity, ItemSelectionCallback onClickItemCallback) {
        mLocalAlbumActivity = localAlbumActivity;
        mOnClickItemCallback = onClickItemCallback;
        mInflater = LayoutInflater.from(mLocalAlbumActivity);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.local_album_selector_item,
                viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        viewHolder.setData(imageList.get(i), i);
    }

    /**
     * The position serves as the id, so an item's id changes when items before it are added or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public View maskView;
        public View durationContainer;
        public TextView durationView;
        public View checkContainer;
        public TextView checkView;
        public LiteImageView mediaCover;

        public ViewHolder(View itemView) {
            super(itemView);
            // The view was inflated with its parent and attachToRoot false, so it already has
            // layout params from the parent to resize here.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = mItemLength;
            layoutParams.height = mItemLength;
            itemView.setLayoutParams(layoutParams);

            mediaCover = itemView.findViewById(R.id.local_album_selector_item_photo);
            ViewGroup.LayoutParams coverLP = mediaCover.getLayoutParams();
            coverLP.width = mItemLength;
            coverLP.height = mItemLength;
            mediaCover.setLayoutParams(coverLP);


            maskView = itemView.findViewById(R.id.local_album_selector_item_mask);
            durationContainer = itemView.findViewById(R.id.local_album_selector_item_duration_container);
            durationView = itemView.findViewById(R.id.local_album_selector_item_duration);

            checkContainer = itemView.findViewById(R.id.local_album_selector_item_check_container);
            checkView = itemView.findViewById(R.id.local_album_selector_item_check);
            checkContainer.setVisibility(mShowSelectCheckBox?View.VISIBLE:View.GONE);
        }

        /**
         * The position is captured at bind time and passed to both callbacks, so it reflects the
         * list as it was when this view was bound.
         */
        public void setData(final LocalMediaInfoBean bean, final int position) {
            // Selection is read once per bind; later changes show up only after a rebind or a tap
            // on this item.
            boolean selectedItem = isSelectedItem(bean);

            mediaCover.setVisibility(View.VISIBLE);
            mediaCover.setAdjustViewBounds(false);
            mediaCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnClickItemCallback.onClickCover(bean, position);
                    EventCollector.getInstance().onViewClicked(v);
                }
            });
            // Videos load from their uri and images from their path; a missing bean or empty path
            // clears the cover so a recycled view does not keep an old image.
            if (bean != null && !TextUtils.isEmpty(bean.getPath())) {
                //图片视频加载保持一致
                if (bean.isVideo()) {
                    ImageRequestBuilder2.create()
                            .loadUri(mediaCover, bean.uri)
                            .execute();
                } else {
                    ImageRequestBuilder2.create()
                            .loadString(mediaCover, bean.getPath())
                            .execute();
                }

            } else {
                mediaCover.setImageDrawable(null);
            }

            // A null bean formats as zero duration; the text is used only for non-image items.
            final String durationStr = TimeUtils.formatClockRounded(bean != null ? bean.mDuration : 0L);

            if (bean == null || bean.isImage()) {
                durationContainer.setVisibility(View.GONE);
            } else {
                durationView.setText(durationStr);
                durationContainer.setVisibility(View.VISIBLE);
            }

            // The check shows as selected only when the activity's index is positive, so an index
            // of 0 or less appears unchecked.
            if (selectedItem) {
                int idx = getSelectIdx(bean);
                checkView.setSelected(idx > 0);
                maskView.setVisibility(View.GONE);

            } else {
                checkView.setSelected(false);
                if (mShowMask) {
                    maskView.setVisibility(View.VISIBLE);
                } else {
                    maskView.setVisibility(View.GONE);
                }

            }
            checkContainer.setTag(bean);
            checkContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // This is the state after the tap, the opposite of what the activity reports
                    // now. The view is updated first, and the activity hears of the change
                    // afterwards through the callback.
                    final boolean selected = !isSelected(bean);
                    if (selected) {
                        int idx = getSelectIdx(bean);
                        // A positive index is shown as its number, for example "2"; otherwise the
                        // text is cleared.
                        checkView.setText(idx > 0 ? (String.valueOf(idx)) : "");
                        checkView.setSelected(idx > 0);
                        maskView.setVisibility(View.GONE);

                        ReportCenter.getReportProvider().setElementId(checkContainer, "select_video");
                    } else {
                        checkView.setText("");
                        checkView.setSelected(false);
                        if (mShowMask) {
                            maskView.setVisibility(View.VISIBLE);
                        } else {
                            maskView.setVisibility(View.GONE);
                        }

                    }
                    // Passes the new state together with the position captured when the item was
                    // bound.
                    mOnClickItemCallback.onItemSelectedChange(bean, selected, position);
                    EventCollector.getInstance().onViewClicked(v);
                }
            });
        }
    }

    /**
     * Implemented by the caller to learn of cover taps and selection toggles.
     */
    public interface ItemSelectionCallback {
        void onItemSelectedChange(LocalMediaInfoBean media, boolean selected, int position);

        void onClickCover(LocalMediaInfoBean media, int position);
    }
}
