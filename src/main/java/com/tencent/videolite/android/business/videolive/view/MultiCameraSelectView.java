/*
 * A horizontal picker for the camera angles of a live stream. setDataList copies in the cameras,
 * and setSelectStreamInfo marks one by matching streamId; both recompute selectedIndex and then
 * refresh the adapter. Binding a row lays out its edge padding, highlights the selected row and
 * loads a poster URL stamped with the current time. Taps go to the registered OnItemClickListener,
 * and a CameraItemClickListener also gets exposure and long-press calls. Poster size and pid are
 * read when a row holder is created, so set them before the first data is shown.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.DpUtils;
import com.tencent.qqlive.utils.TaskUtils;
import app.account.AccountManager;
import com.tencent.videolite.android.basicapi.view.ViewUtils;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.videolive.R;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.LiveCameraInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;
import app.image.loader.ImageLoader;
import n.z.h0.a.v2.report.ElementReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 多机位选择view
 *
 */
public class MultiCameraSelectView extends RecyclerView {

    /**
     * Created once in init and attached as this view's adapter; all rows come from cameraList.
     */
    private CameraListAdapter cameraAdapter;
    /**
     * Owned by this view: setDataList copies into it rather than keeping the caller's list.
     */
    private ArrayList<LiveCameraInfo> cameraList = new ArrayList<>();

    /**
     * Outer padding: the first row gets it on the left and the last row on the right. The default
     * is 12dp.
     */
    private int firstEndPadding = DpUtils.dp2px(12.0F);
    /**
     * Inner padding applied on the sides between rows, 4dp by default.
     */
    private int midPadding = DpUtils.dp2px(4.0F);
    /**
     * Position in cameraList of the selected camera, or -1 when nothing is selected.
     */
    private int selectedIndex = -1;

    /**
     * The selection is remembered by stream, so it survives a list reload as long as a camera with
     * the same streamId is present.
     */
    private LiveStreamInfo selectedStreamInfo;
    private Context context;
    private OnItemClickListener onItemClickListener = null;

    /**
     * Zero or less keeps the poster size from the row layout.
     */
    private int posterWidth;
    private int posterHeight;

    private String pid;     //页面id

    private ScreenMode screenMode = ScreenMode.HOR_SMALL;

    public MultiCameraSelectView(Context context) {
        super(context);
        init(context);
    }

    public MultiCameraSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MultiCameraSelectView(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * All three constructors end here; the layout manager is set to scroll horizontally before the
     * adapter is attached.
     */
    private void init(Context context) {
        this.context = context;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(linearLayoutManager);
        cameraAdapter = new CameraListAdapter();
        setAdapter(cameraAdapter);
    }

    /**
     * 设置第一个和最后一个节目左侧/右侧边距
     *
     * @param firstEndPadding
     */
    public void setFirstEndPadding(int firstEndPadding) {
        // Only rows bound after this call use the new value; no refresh is requested here.
        this.firstEndPadding = firstEndPadding;
    }

    /**
     * 设置中间节目左/右侧边距
     *
     * @param midPadding
     */
    public void setMidPadding(int midPadding) {
        // Like the outer padding, this takes effect on the next bind.
        this.midPadding = midPadding;
    }

    /**
     * 设置窗口大小
     *
     * @param posterWidth
     * @param posterHeight
     */
    public void setPosterSize(int posterWidth, int posterHeight) {
        // Read only in the CameraViewHolder constructor, so holders that already exist keep their
        // old size. The label overlay gets the same size as the poster.
        this.posterWidth = posterWidth;
        this.posterHeight = posterHeight;
    }

    /**
     * 设置页面id
     */
    public void setPid(String pid) {
        // Captured into each row's report parameters when its holder is created, so it must be set
        // before rows are first built.
        this.pid = pid;
    }

    /**
     * 设置数据
     *
     * @param list
     */
    public void setDataList(ArrayList<LiveCameraInfo> list) {
        // A null list leaves the picker empty.
        cameraList.clear();
        if (list != null) {
            cameraList.addAll(list);
        }

        // Runs after the list is replaced so the index points into the new contents before the
        // adapter redraws.
        updateSelectedIndex();
        cameraAdapter.notifyDataSetChanged();
    }

    /**
     * Finds the first camera whose streamId equals the selected one. For example, with streamIds
     * a, b and c and b selected, the index becomes 1. If no camera matches, selectedIndex keeps
     * its previous value.
     */
    private void updateSelectedIndex() {
        if (selectedStreamInfo == null) {
            selectedIndex = -1;
        } else {
            for (int i = 0; i < cameraList.size(); i++) {
                if (cameraList.get(i).streamInfo.streamId.equals(selectedStreamInfo.streamId)) {
                    selectedIndex = i;
                    break;
                }
            }
        }
    }


    /**
     * 设置选中内容
     *
     * @param streamInfo
     */
    public void setSelectStreamInfo(LiveStreamInfo streamInfo) {
        // A null argument is ignored, so this method cannot clear an existing selection.
        if (streamInfo == null)
            return;

        selectedStreamInfo = streamInfo;
        updateSelectedIndex();
        if (cameraAdapter != null) {
            cameraAdapter.notifyDataSetChanged();
        }
    }

    public LiveStreamInfo getSelectStreamInfo() {
        return selectedStreamInfo;
    }

    public ArrayList<LiveCameraInfo> getCameraInfoList() {
        // Returns the internal list itself. Changing it directly skips the index update and the
        // adapter refresh.
        return cameraList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, LiveCameraInfo cameraInfo);
    }

    /**
     * A click listener that is also told when an item is shown and when it is long-pressed.
     */
    public interface CameraItemClickListener extends OnItemClickListener {
        /**
         * Invoked from bind, so it fires on every bind of a row, including rebinds after
         * notifyDataSetChanged.
         */
        void onItemExposure(View view, LiveCameraInfo cameraInfo);

        /**
         * The long press is consumed only when the listener implements this interface; otherwise
         * onLongClick returns false.
         */
        void onItemLongClick(View view, LiveCameraInfo cameraInfo);
    }

    /**
     * The page layout the list is shown in.
     */
    public void setScreenMode(ScreenMode screenMode) {
        this.screenMode = screenMode;
    }

    public ScreenMode getScreenMode() {
        return screenMode;
    }

    /**
     * Scrolls the list so the selected item is in view; nothing happens with no selection.
     */
    public void moveToSelectPosition() {
        // The upper bound check also skips an index left over from a longer list.
        if (selectedIndex >= 0 && selectedIndex < cameraList.size()) {
            scrollToPosition(selectedIndex);
        }
    }


    class CameraListAdapter extends Adapter<CameraViewHolder> {
        @Override
        public void onBindViewHolder(CameraViewHolder holder, int position) {
            // Binding first stores cameraInfo in the holder, so click handlers and exposure see
            // the current camera.
            holder.bind(cameraList.get(position));

            // With 3 rows the padding is 0: (12dp, 4dp), 1: (4dp, 4dp) and 2: (4dp, 12dp). A
            // single row is both first and last but takes the first branch, so it gets (12dp,
            // 4dp).
            boolean isFirst = position == 0;
            boolean isLast = position == getItemCount() - 1;
            boolean isSelected = position == selectedIndex;
            if (isFirst) {
                holder.setItemPadding(firstEndPadding, midPadding);
            } else if (isLast) {
                holder.setItemPadding(midPadding, firstEndPadding);
            } else {
                holder.setItemPadding(midPadding, midPadding);
            }
            // Selection is shown two ways: the poster layout's selected state and the title's text
            // colour resource.
            holder.setItemSelected(position == selectedIndex);
            if (isSelected) {
                holder.titleView.setTextColor(context.getResources().getColor(R.color.color_d7000f));
            } else {
                holder.titleView.setTextColor(context.getResources().getColor(R.color.c5));
            }
            //item曝光
            EventCollector.getInstance().onBindViewHolder(holder, position, getItemId(position));
        }

        @Override
        public CameraViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated with its parent but not attached, so RecyclerView can add it
            // later with the layout's attributes applied.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.camera_list_item, parent, false);
            return new CameraViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return cameraList.size();
        }
    }

    public class CameraViewHolder extends RecyclerView.ViewHolder {

        private LiteImageView posterView;
        private MarkLabelView markLabelView;
        private TextView titleView;
        private ViewGroup posterLayout;
        private LiveCameraInfo cameraInfo;

        /**
         * The report element parameters take pid and the user id at holder creation time, so later
         * changes to either do not reach rows that already exist.
         */
        public CameraViewHolder(View itemView) {
            super(itemView);
            Map<String, Object> params = new HashMap<>();
            params.put("pid", pid);
            params.put("owner_id", AccountManager.getInstance().getUserId());
            ElementReport.bindElement(itemView, params, "multiview");
            posterView = itemView.findViewById(R.id.poster_iv);
            markLabelView = itemView.findViewById(R.id.markLabelView);
            // Resizing happens once per holder, and poster and label always get the same width and
            // height.
            if (posterWidth > 0) {
                //poster size
                ViewGroup.LayoutParams lp = posterView.getLayoutParams();
                lp.width = posterWidth;
                lp.height = posterHeight;
                posterView.setLayoutParams(lp);

                //label size
                ViewGroup.LayoutParams lpLabel = markLabelView.getLayoutParams();
                lpLabel.width = posterWidth;
                lpLabel.height = posterHeight;
                markLabelView.setLayoutParams(lpLabel);
            }

            titleView = itemView.findViewById(R.id.title);
            posterLayout = itemView.findViewById(R.id.poster_layout);
            // The listener field is read at click time, so a listener set after the rows exist
            // still receives taps. It gets the row view and the camera from the most recent bind.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(itemView, cameraInfo);
                    }
                    EventCollector.getInstance().onViewClicked(v);
                }
            });
            itemView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Only a CameraItemClickListener can take a long press.
                    if (onItemClickListener instanceof CameraItemClickListener) {
                        ((CameraItemClickListener) onItemClickListener).onItemLongClick(itemView, cameraInfo);
                        return true;
                    }
                    return false;
                }
            });
        }

        public void setItemPadding(int leftPadding, int rightPadding) {
            itemView.setPadding(leftPadding, 0, rightPadding, 0);
        }

        /**
         * Each call overwrites cameraInfo and notifies exposure before the poster and title are
         * filled in.
         */
        public void bind(LiveCameraInfo cameraInfo) {
            this.cameraInfo = cameraInfo;
            if (onItemClickListener instanceof CameraItemClickListener) {
                ((CameraItemClickListener) onItemClickListener).onItemExposure(itemView, cameraInfo);
            }
            String imgUrl = cameraInfo.picUrl;
            // The suffix makes every bind request a distinct URL. For example, a.jpg becomes
            // a.jpg?&time=<millis>, while a.jpg?w=1 becomes a.jpg?w=1&time=<millis>.
            imgUrl = imgUrl != null && !imgUrl.contains("?") ? imgUrl + "?" : imgUrl;
            imgUrl = imgUrl + "&time=" + System.currentTimeMillis();

            Object tag = posterView.getTag();
            // The tag holds the raw picUrl of the last bind. The placeholder is drawn only when
            // the row switches to a different picture, so rebinding the same camera keeps its old
            // bitmap visible while the new one loads.
            boolean needPlaceImg = tag == null || !tag.equals(cameraInfo.picUrl);

            posterView.setTag(cameraInfo.picUrl);

            if (needPlaceImg) {
                posterView.setScaleType(ImageView.ScaleType.FIT_XY);
                posterView.setImageResource(R.drawable.default_poster_bg);
            }

            ImageLoader.loadUrl(imgUrl, new ImageLoader.ResultCallback() {
                @Override
                public void onSuccess(final Bitmap bitmap, final String url) {
                    // The view is touched only on the UI thread, because the callback's thread is
                    // not fixed here.
                    TaskUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A recycled row may have been rebound to another camera by the time
                            // the load ends. The loaded URL is the raw picUrl plus a suffix, so it
                            // contains the current tag only if the result still belongs to this
                            // row.
                            Object tag = posterView.getTag();
                            if (url != null && tag != null
                                    && (tag instanceof String)
                                    && url.contains((String) tag)
                                    && bitmap != null) {
                                posterView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                posterView.setImageBitmap(bitmap);
                            }
                        }
                    });
                }

                @Override
                public void onFail(String url) {
                }

                @Override
                public void onCancel(String url) {
                }
            });

            // Poster corners are rounded at 5dp, and the label overlay at 6dp.
            ViewUtils.setRoundCorner(posterView, DpUtils.dp2px(5.0F));

            titleView.setText(cameraInfo.title);

            // The label overlay is hidden when the camera has no decorations, so a recycled row
            // does not keep labels from an earlier camera.
            if (cameraInfo.decorList != null && cameraInfo.decorList.size() > 0) {
                markLabelView.setVisibility(VISIBLE);
                markLabelView.setLabelAttr(ONAViewHelper.buildDecorList(cameraInfo.decorList));
                ViewUtils.setRoundCorner(markLabelView, DpUtils.dp2px(6.0F));
            } else {
                markLabelView.setVisibility(GONE);
            }
        }

        /**
         * Drives the poster layout's selected state, which its drawables can react to.
         */
        public void setItemSelected(boolean select) {
            posterLayout.setSelected(select);
        }
    }
}
