/*
 * Adapts the shared album grid to the snapshot flow by giving each shooting cell its own click
 * handler. Every other behaviour comes from AlbumListAdapter.
 */
package com.pelvania.yangshipin.app.androidp.msnapshot.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.gpai.album.adapter.AlbumListAdapter;

import album.selection.AlbumSelectionManager;

/**
 * The album grid of the snapshot flow; it works as the upload album grid does.
 */
public class SnapshotAlbumListAdapter extends AlbumListAdapter {

    /**
     * Adds no methods; it only narrows the listener type that this constructor accepts.
     */
    public interface AlbumItemListener extends AlbumListAdapter.AlbumItemListener {
    }

    public SnapshotAlbumListAdapter(Fragment host, RecyclerView recyclerView, AlbumSelectionManager selectionManager, AlbumItemListener listener) {
        // The superclass takes the RecyclerView before the host fragment, which is the reverse of
        // this constructor's order.
        super(recyclerView, host, selectionManager, listener);
    }

    @Override
    protected View.OnClickListener createShootingClickListener(ShootingViewHolder holder) {
        // Each shooting cell gets a ShootingClickListener built with this adapter, which
        // CameraPermissionCallback later follows to reach the host fragment.
        return new ShootingClickListener(holder, this);
    }
}
