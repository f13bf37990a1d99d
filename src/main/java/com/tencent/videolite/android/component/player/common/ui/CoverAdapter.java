/*
 * RecyclerView adapter for a strip of frame thumbnails from which one cover is chosen. setData
 * replaces the list, the thumbnail width and the selected index. setSelectPosition moves the
 * selection and rebinds both the old and the new row. Binding shows the frame's bitmap, else the
 * image loaded from its file, else a transparent colour. It sizes the image and its "unselected"
 * overlay to mWidth and shows the overlay on every row except the selected one. A click reports
 * its row to the OnItemClickListener only when it differs from the current selection; the adapter
 * does not change the selection itself on click.
 */
package com.tencent.videolite.android.component.player.common.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.utils.BitmapUtil;
import com.tencent.videolite.android.cutvideo.player.CutVideoPlayerMgr;

import java.util.ArrayList;

public class CoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public ArrayList<CutVideoPlayerMgr.FrameInfo> coverList;
   /**
    * Row whose overlay is hidden; it is set by setData or setSelectPosition without any range
    * check.
    */
   public int curSelectPosition;
   public CoverAdapter.OnItemClickListener onClickListener;
   /**
    * -1 means no earlier selection; setData resets it to -1, and setSelectPosition sets it to the
    * old selection.
    */
   public int preSelectPosition;
   /**
    * Width applied to both the thumbnail and the overlay on every bind.
    */
   public int mWidth;

   public CoverAdapter() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7320, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this);
      } else {
         this.preSelectPosition = -1;
         this.coverList = new ArrayList();
         this.onClickListener = null;
      }
   }

   @Override
   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7320, (short) 9);
      if (redirector != null) {
         redirector.redirect((short) 9, this, holder, position);
      } else {
         // The cast holds because onCreateViewHolder only creates CoverViewHolder when it is not
         // redirected.
         this.onBindViewHolder((CoverViewHolder)holder, position);
      }
   }

   public void onBindViewHolder(@NonNull CoverViewHolder holder, int position) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7320, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, this, holder, position);
      } else {
         // The bitmap wins over the file path; a file-only frame is loaded again on every bind,
         // since this adapter keeps no cache.
         if (this.coverList.get(position).bitmap != null) {
            holder.coverSmall.setImageBitmap(this.coverList.get(position).bitmap);
         } else if (!TextUtils.isEmpty(this.coverList.get(position).filePath)) {
            holder.coverSmall.setImageBitmap(BitmapUtil.loadBitmapFromFile(this.coverList.get(position).filePath));
         } else {
            holder.coverSmall.setImageResource(R.color.transparent);
         }

         // A new listener is set on every bind. It reads the row from the view's tag at click
         // time, so it stays correct after the view is rebound to another index.
         holder.itemView.setOnClickListener(new View.OnClickListener() {
            {
               IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(7317, (short) 1);
               if (redirector1 != null) {
                  redirector1.redirect((short) 1, this, CoverAdapter.this);
               }
            }

            @Override
            public void onClick(View view) {
               IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7317, (short) 2);
               if (redirector != null) {
                  redirector.redirect((short) 2, this, view);
               } else {
                  Object tag = view.getTag();
                  if (tag instanceof Integer) {
                     int position = (Integer)tag;
                     CoverAdapter.this.onSelectCover(position);
                  }

                  // The collector is notified on every click, whether or not the tag held a row
                  // index.
                  EventCollector.getInstance().onViewClicked(view);
               }
            }
         });
         // Both casts require the parent of these views in item_select_cover to be a FrameLayout.
         FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)holder.coverSmall.getLayoutParams();
         lp.width = this.mWidth;
         holder.coverSmall.setLayoutParams(lp);
         FrameLayout.LayoutParams unSelectlp = (FrameLayout.LayoutParams)holder.coverUnSelect.getLayoutParams();
         unSelectlp.width = this.mWidth;
         holder.coverUnSelect.setLayoutParams(unSelectlp);
         if (position == this.preSelectPosition) {
            holder.coverUnSelect.setVisibility(View.VISIBLE);
         }

         // This branch alone decides the overlay: with cur=2 and pre=1, row 1 shows the overlay
         // and row 2 hides it.
         if (position == this.curSelectPosition) {
            holder.coverUnSelect.setVisibility(View.GONE);
         } else {
            holder.coverUnSelect.setVisibility(View.VISIBLE);
         }

         // The tag is what the click listener reads to find the row.
         holder.itemView.setTag(position);
      }
   }

   @NonNull
   public CoverAdapter.CoverViewHolder onCreateCoverViewHolder(@NonNull ViewGroup parent, int viewType) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7320, (short) 2);
      if (redirector != null) {
         return (CoverAdapter.CoverViewHolder) redirector.redirect((short) 2, this, parent, viewType);
      } else {
         // attachToRoot is false because RecyclerView attaches the item view itself.
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_cover, parent, false);
         return new CoverAdapter.CoverViewHolder(view);
      }
   }


   @Override
   @NonNull
   public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7320, (short) 10);
      if (redirector != null) {
         return (RecyclerView.ViewHolder) redirector.redirect((short) 10, this, parent, viewType);
      } else {
         return this.onCreateCoverViewHolder(parent, viewType);
      }
   }

   public void setData(ArrayList<CutVideoPlayerMgr.FrameInfo> bitmaps, int width, int position) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7320, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, new Object[]{this, bitmaps, Integer.valueOf(width), Integer.valueOf(position)});
      } else {
         this.curSelectPosition = position;
         this.preSelectPosition = -1;
         this.mWidth = width;
         this.coverList.clear();
         // The element references are copied into the adapter's own list, so later edits to the
         // caller's list have no effect; a null list throws.
         this.coverList.addAll(bitmaps);
         // A full refresh, because size, width and selection may all have changed.
         this.notifyDataSetChanged();
      }
   }

   public void setOnItemClickListener(CoverAdapter.OnItemClickListener clickListener) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7320, (short) 8);
      if (redirector != null) {
         redirector.redirect((short) 8, this, clickListener);
      } else {
         this.onClickListener = clickListener;
      }
   }

   public void setSelectPosition(int curSelectPosition) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7320, (short) 5);
      if (redirector != null) {
         redirector.redirect((short) 5, this, curSelectPosition);
      } else {
         // Both rows are notified so the old one shows its overlay again and the new one hides it.
         // Going from 2 to 5 rebinds rows 2 and 5; picking the same index notifies that row twice.
         this.preSelectPosition = this.curSelectPosition;
         this.notifyItemChanged(this.preSelectPosition);
         this.curSelectPosition = curSelectPosition;
         this.notifyItemChanged(this.curSelectPosition);
      }
   }

   private void onSelectCover(int position) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7320, (short) 7);
      if (redirector != null) {
         redirector.redirect((short) 7, this, position);
      } else if (this.onClickListener != null) {
         // A click on the current selection, or a click with no listener set, does nothing. The
         // caller must call setSelectPosition for the highlight to move.
         if (this.curSelectPosition != position) {
            this.onClickListener.onUpdatePlayTime(position, this.coverList.get(position));
         }

      }
   }

   @Override
   public int getItemCount() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7320, (short) 6);
      if (redirector != null) {
         return (Integer) redirector.redirect((short) 6, this);
      } else {
         return this.coverList.size();
      }
   }

   public interface OnItemClickListener {
      void onUpdatePlayTime(int position, CutVideoPlayerMgr.FrameInfo frameInfo);
   }

   /**
    * An inner class, so each holder keeps a reference to its adapter.
    */
   public class CoverViewHolder extends RecyclerView.ViewHolder {
      public ImageView coverSmall;
      public View coverUnSelect;

      public CoverViewHolder(View view) {
         super(view);
         IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7318, (short) 1);
         if (redirector != null) {
            redirector.redirect((short) 1, this, CoverAdapter.this, view);
         } else {
            this.coverSmall = (ImageView)view.findViewById(R.id.cover_small);
            this.coverUnSelect = view.findViewById(R.id.cover_unselect);
         }
      }
   }
}
