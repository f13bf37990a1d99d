/*
 * RecyclerView adapter for share icons, each shown as an image with an optional label and an
 * optional tag image. Subclasses supply the item layout and view ids, and the base adapter
 * supplies the icons and their images and names. Setting text visibility or color rebinds every
 * row. Each bind attaches report data and a click handler for that row's icon.
 */
package com.tencent.qqlive.share.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Subclasses return the item layout and the ids of its views; the has* methods decide whether the
 * label and tag views are looked up.
 */
public abstract class SimpleShareAdapter extends BaseShareAdapter<SimpleShareAdapter.ShareIconViewHolder> {
    public OnShareIconClickListener mShareIconClickListener;
    public ShareReportDataBinder mReportDataBinder;
    public boolean mTextVisible = true;
    /**
     * 0 means no color override, so the label keeps the color from its layout.
     */
    public int mTextColor = 0;

    public abstract int getLayoutId();

    public abstract boolean hasTextView();

    public abstract int getTextViewId();

    public abstract int getImageViewId();

    public abstract boolean hasTagImageView();

    public abstract int getTagImageViewId();

    public void setShareIconClickListener(OnShareIconClickListener listener) {
        mShareIconClickListener = listener;
    }

    public void setReportDataBinder(ShareReportDataBinder binder) {
        mReportDataBinder = binder;
    }

    public void setTextVisibility(boolean visible) {
        mTextVisible = visible;
        // Rebinds every visible row so the new visibility is applied through onBindViewHolder.
        notifyDataSetChanged();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ShareIconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new ShareIconViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ShareIconViewHolder holder, int position) {
        // When icon is null, the checks below skip both report binding and the click callback.
        final ShareIcon icon = getIcon(position);
        if (holder.imageView != null) {
            holder.imageView.setImageResource(getIconImage(icon));
        }
        if (holder.textView != null) {
            holder.textView.setVisibility(mTextVisible ? View.VISIBLE : View.GONE);
            holder.textView.setText(getIconName(icon));
            if (mTextColor != 0) {
                holder.textView.setTextColor(mTextColor);
            }
        }
        if (holder.tagImageView != null) {
            int tagImage = getTagIconImage(icon);
            // A tag image of 0 means none: the tag view is hidden and no resource is set on it.
            holder.tagImageView.setVisibility(tagImage != 0 ? View.VISIBLE : View.GONE);
            if (tagImage != 0) {
                holder.tagImageView.setImageResource(tagImage);
            }
        }
        if (mReportDataBinder != null && icon != null) {
            mReportDataBinder.bindElement(holder.itemView, icon);
        }
        // A new listener is set on every bind, so a recycled holder reports the icon it currently
        // shows. The listener field is read at click time, so a listener set later still applies.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareIconClickListener != null && icon != null) {
                    mShareIconClickListener.onShareIconClick(icon);
                }
            }
        });
    }

    /**
     * Not static, because the constructor calls the adapter's abstract id getters.
     */
    public class ShareIconViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView textView;
        public final ImageView tagImageView;

        public ShareIconViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(getImageViewId());
            // When the layout has no label, textView stays null and binding skips all text work.
            textView = hasTextView() ? (TextView) itemView.findViewById(getTextViewId()) : null;
            tagImageView = hasTagImageView() ? (ImageView) itemView.findViewById(getTagImageViewId()) : null;
        }
    }
}
