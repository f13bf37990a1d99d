/*
 * Binds a list of upload media items to square thumbnail cells in a RecyclerView, each with a
 * delete icon and a wrapper that opens a preview when tapped. Taps on either view go through this
 * adapter's onClick to a single OnItemClickListener, keyed by the position stored in the view's
 * tag. A touch on the wrapper that moves more than SPACE_TIME ms after touch-down hands the holder
 * to the caller's ItemTouchHelper to start a drag, and onItemMove then reorders the backing list.
 * Every method and constructor first asks PatchRedirectCenter for a redirector and, when one is
 * returned, passes its arguments to it and skips its own body.
 */
package com.pelvania.yangshipin.app.androidp.msnapshot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.msnapshot.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.imgpreview.UploadMediaBean;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import app.material.ShaderHolder;
import app.image.request.ImageRequestBuilder2;
import app.imgpreview.listener.ItemActionListener;
import app.imgpreview.listener.ItemMoveListener;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SnapshotPublishPhotoBottomAdapter extends RecyclerView.Adapter<SnapshotPublishPhotoBottomAdapter.MyViewHolder>
        implements View.OnClickListener, ItemMoveListener {

    /**
     * Corner radius in dp, converted with AppUIUtils.dip2px both for the outline clip and for the
     * image loader's rounded corners, so the two shapes match.
     */
    public static final int RADIUS_VERTICAL = 6;

    /**
     * Holds the constructor's list by reference, so removeData and onItemMove change the caller's
     * list as well.
     */
    public List<UploadMediaBean> uploadMediaBeanList;
    /**
     * The touch listener set in onBindViewHolder calls startDrag on this, so it must be set before
     * any cell is touched.
     */
    public ItemTouchHelper mItemTouchHelper;

    // 单击事件的监听
    public OnItemClickListener mOnItemClickListener;
    /**
     * Optional; told each time the touch listener starts a drag.
     */
    public OnDragStartListener moveListener;
    public interface OnDragStartListener {
        void onDragStart();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * item view holder
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder implements ItemActionListener {

        /**
         * imagesWrap is the tap and drag target, images the thumbnail, imagesDel the delete icon;
         * all three are looked up once when the holder is built.
         */
        public ViewGroup imagesWrap;
        public LiteImageView images;
        public ImageView imagesDel;

        public MyViewHolder(@NonNull View view) {
            super(view);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(503, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, view);
                return;
            }
            imagesWrap = (ViewGroup) view.findViewById(R.id.rl_h_pai_photo_wrap);
            images = (LiteImageView) view.findViewById(R.id.iv_snapshot_photo_bottom);
            imagesDel = (ImageView) view.findViewById(R.id.iv_snapshot_photo_bottom_del);
        }

        @Override
        public void onItemSelected() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(503, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this);
                return;
            }
            // Dims the thumbnail to 55% opacity and runs the R.anim.vodani animation on the
            // wrapper; onItemFinish restores full opacity and clears that animation.
            images.setAlpha(0.55f);
            Animation shakeAnim = AnimationUtils.loadAnimation(imagesWrap.getContext(), R.anim.vodani);
            imagesWrap.startAnimation(shakeAnim);
        }

        @Override
        public void onItemFinish() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(503, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this);
                return;
            }
            // If either view is missing, it returns without restoring anything and without posting
            // the event.
            if (images == null || imagesWrap == null) {
                return;
            }
            images.setAlpha(1.0f);
            imagesWrap.clearAnimation();
            // Posts a new ShaderHolder to the default EventBus each time a cell is restored, for
            // whatever subscribers listen for it.
            EventBus.getDefault().post(new ShaderHolder());
        }
    }

    public SnapshotPublishPhotoBottomAdapter(List<UploadMediaBean> uploadMediaBeans, ItemTouchHelper mItemTouchHelper) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(506, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, uploadMediaBeans, mItemTouchHelper);
            return;
        }
        this.uploadMediaBeanList =  uploadMediaBeans;
        this.mItemTouchHelper = mItemTouchHelper;
    }

    @Override
    public int getItemCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(506, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        // Counts the shared list directly, so changes made by removeData or onItemMove show up on
        // the next layout pass.
        return uploadMediaBeanList.size();
    }

    @Override
    public void onClick(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(506, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, view);
            return;
        }
        // The tag holds the position written during the last bind. The delete icon and the wrapper
        // get the same callback, so the listener must tell delete from preview by view.getId().
        int postion = (int) view.getTag();
        if (mOnItemClickListener != null) {
            if (view.getId() == R.id.iv_snapshot_photo_bottom_del) {
                //删除操作
                mOnItemClickListener.onItemClick(view, postion);
            } else if (view.getId() == R.id.rl_h_pai_photo_wrap) {
                //预览图片操作
                mOnItemClickListener.onItemClick(view, postion);
            }
        }
        // Reports every click to EventCollector, whether or not a listener is set or the ID
        // matched.
        EventCollector.getInstance().onViewClicked(view);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(506, (short) 2);
        if (redirector != null) {
            return (MyViewHolder) redirector.redirect((short) 2, this, parent, viewType);
        }
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_snapshot_photo_bottom, parent, false);
        MyViewHolder holder = new MyViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(506, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, holder, position);
            return;
        }

        final Context context = holder.itemView.getContext();
        int w = UIHelper.getContextScreenWidth(context);
        ImageView img = holder.images;
        img.setBackgroundResource(R.color.transparent);
        ViewGroup.LayoutParams lp = img.getLayoutParams();
        // Makes each thumbnail a square a third of the screen width after 42dp is taken off; e.g.
        // a 1080px screen at density 3 gives (1080 - 126) / 3 = 318px per side.
        lp.width = lp.height = (w - UIHelper.dpToPx(context, 42.0f)) / 3;
        // The cast requires the image's parent in item_snapshot_photo_bottom to be a
        // RelativeLayout, otherwise it throws ClassCastException. Zeroing the margins keeps the
        // computed size as the whole slot.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lp;
        params.leftMargin = 0;
        params.rightMargin = 0;
        params.topMargin = 0;
        params.bottomMargin = 0;

        img.setLayoutParams(lp);

        // Clips the view with the same radius the loader applies below, so the placeholder and the
        // loaded image have the same rounded shape.
        UIHelper.setRoundRectOutline(img, AppUIUtils.dip2px(RADIUS_VERTICAL));

        // The placeholder and the error image both use bg_place_holder stretched with FIT_XY. The
        // item's url is center-cropped.
        ImageRequestBuilder2.create()
                .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .loadStringWithScale(img, uploadMediaBeanList.get(position).url, ImageView.ScaleType.CENTER_CROP).setRoundedCorners(AppUIUtils.dip2px(RADIUS_VERTICAL))
                .execute();

        // Each bind sets a new listener that replaces the old one, so the listener always captures
        // the holder being bound now.
        holder.imagesWrap.setOnTouchListener(new View.OnTouchListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(502, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, SnapshotPublishPhotoBottomAdapter.this, holder);
                }
            }

            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(502, (short) 2);
                if (redirector1 != null) {
                    return (Boolean) redirector1.redirect((short) 2, this, v, ev);
                }
                // ACTION_DOWN records the time, and any ACTION_MOVE later than SPACE_TIME starts a
                // drag. For example, a move 150 ms after down starts one, but a move after 50 ms
                // does nothing. Every further move past the threshold calls startDrag and
                // onDragStart again. UP and CANCEL reset the timer.
                switch (MotionEventCompat.getActionMasked(ev)) {
                    case MotionEvent.ACTION_DOWN:
                        startTime = System.currentTimeMillis();
                        break;
                    //当手指移动的时候
                    case MotionEvent.ACTION_MOVE:
                        long intervalTime = System.currentTimeMillis() - startTime;
                        if (intervalTime > SPACE_TIME) {
                            mItemTouchHelper.startDrag(holder);
                            if (moveListener != null) {
                                moveListener.onDragStart();
                            }
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        startTime = 0;
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the wrapper's click listener
                // still receives taps.
                return false;
            }
        });

        // 设置条目的点击事件
        holder.imagesDel.setTag(position);
        // Both tags store the position at the time of this bind, and onClick reads it back.
        holder.imagesWrap.setTag(position);
        // Both views share this adapter as their listener, and onClick tells them apart by ID.
        holder.imagesDel.setOnClickListener(this);
        holder.imagesWrap.setOnClickListener(this);
    }

    /**
     * 移除数据
     */
    public void removeData(int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(506, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, position);
            return;
        }
        // Removes the item from the shared list. notifyDataSetChanged then rebinds every cell so
        // the position tags match the shorter list; e.g. removing index 1 from [A,B,C] leaves
        // [A,C], and C's tags become 1.
        uploadMediaBeanList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * 条目的点击事件
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(506, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, mOnItemClickListener);
            return;
        }
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 设置 开始拖动监听
     */
    public void setOnMoveListener(OnDragStartListener moveListener){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(506, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, moveListener);
            return;
        }
        this.moveListener = moveListener;
    }

    /**
     * @param source 数据原来位置
     * @param target 数据移动到的位置
     */
    @Override
    public void onItemMove(RecyclerView.ViewHolder holder, int source, int target) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(506, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{this, holder, source, target});
            return;
        }
        // Takes the item out and reinserts it at target. For example, with [A,B,C], source 0 and
        // target 2: removing A gives [B,C], then adding at 2 gives [B,C,A].
        UploadMediaBean prev = uploadMediaBeanList.get(source);
        uploadMediaBeanList.remove(source);
        uploadMediaBeanList.add(target,prev);
        notifyItemMoved(source,target);
    }

    /**
     * Touch-down time in ms, 0 while no touch is in progress. It is a field of the adapter, so all
     * cells share it.
     */
    public long startTime;
    /**
     * Delay in ms between touch-down and a move before that move counts as a drag.
     */
    public static final long SPACE_TIME = 100;
}
