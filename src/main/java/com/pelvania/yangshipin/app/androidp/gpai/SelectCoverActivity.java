/*
 * onCreate takes the video path from the extra or, failing that, from the same-named query
 * parameter of the intent's data URI, and finishes with no result when both are empty. loadFrames
 * samples thumbnails on an IO thread and posts them to the main thread, which fills the parallel
 * lists behind the horizontal strip and previews the first one. Tapping a thumbnail calls select.
 * OK runs confirm on an IO thread, which extracts the full frame and posts the result back, while
 * Cancel returns RESULT_CANCELED.
 */
package com.pelvania.yangshipin.app.androidp.gpai;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.gpai.databinding.ActivitySelectCoverBinding;
import com.pelvania.yangshipin.app.androidp.gpai.databinding.ItemSelectCoverBinding;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.ThreadManager;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;

import java.util.ArrayList;
import java.util.List;

import app.album.permission.MediaFileUtils;

/**
 * Picks one frame of the video (extra "video_path") as its cover. The result carries the frame's
 * position ("cover_position", ms) and the saved frame ("cover_path").
 */
public class SelectCoverActivity extends CommonActivity {
    public static final String KEY_VIDEO_PATH = "video_path";
    public static final String KEY_COVER_PATH = "cover_path";
    public static final String KEY_COVER_POSITION = "cover_position";
    /**
     * Upper bound on thumbnails; frames that cannot be read are skipped, so fewer may appear.
     */
    public static final int FRAME_COUNT = 10;

    public ActivitySelectCoverBinding binding;
    public String mVideoPath;
    /**
     * Parallel to mPositions: entry i is the thumbnail whose time in ms is mPositions.get(i), and
     * both are filled in the posted main-thread step of loadFrames.
     */
    public final List<Bitmap> mFrames = new ArrayList<>();
    public final List<Long> mPositions = new ArrayList<>();
    /**
     * Index into both lists; it stays 0 until select changes it, even while the lists are empty.
     */
    public int mSelected;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivitySelectCoverBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        mVideoPath = intent.getStringExtra(KEY_VIDEO_PATH);
        if (TextUtils.isEmpty(mVideoPath) && intent.getData() != null) {
            mVideoPath = intent.getData().getQueryParameter(KEY_VIDEO_PATH);
        }
        if (TextUtils.isEmpty(mVideoPath)) {
            // Finishing without setResult leaves the caller with RESULT_CANCELED.
            finish();
            return;
        }
        binding.coverList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.coverList.setAdapter(new FrameAdapter());
        binding.selectCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_CANCELED);
                finish();
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        binding.selectOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // confirm decodes and saves a frame, so it runs off the main thread and posts its
                // result back.
                ThreadManager.getInstance().execIo(new Runnable() {
                    @Override
                    public void run() {
                        SelectCoverActivity.this.confirm();
                    }
                });
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        ThreadManager.getInstance().execIo(new Runnable() {
            @Override
            public void run() {
                loadFrames();
            }
        });
    }

    /** Reads FRAME_COUNT frames spread evenly over the video (IO thread). */
    public void loadFrames() {
        long duration = MediaFileUtils.getVideoDuration(mVideoPath);
        final List<Bitmap> frames = new ArrayList<>();
        final List<Long> positions = new ArrayList<>();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mVideoPath);
            for (int i = 0; i < FRAME_COUNT; i++) {
                // Example: a 60000 ms video gives 0, 6000, ..., 54000 ms. Multiplying before
                // dividing keeps precision, and the last sample lands at 90% rather than at the
                // end.
                long position = duration * i / FRAME_COUNT;
                // getFrameAtTime takes microseconds, hence the factor 1000; OPTION_CLOSEST_SYNC
                // picks the nearest sync frame, which may sit slightly off the requested time.
                Bitmap frame = retriever.getFrameAtTime(position * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                // A null frame drops its position too, so the two lists stay aligned by index.
                if (frame != null) {
                    frames.add(frame);
                    positions.add(position);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Release failures are swallowed so they cannot stop the frames from being posted.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        // The shared lists and views are written here on the main thread; select(0) does nothing
        // when no frame was read.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                mFrames.addAll(frames);
                mPositions.addAll(positions);
                binding.coverList.getAdapter().notifyDataSetChanged();
                select(0);
            }
        });
    }

    public void select(int index) {
        if (index < 0 || index >= mFrames.size()) {
            return;
        }
        mSelected = index;
        binding.coverBig.setImageBitmap(mFrames.get(index));
        // A full refresh lets the previously selected thumbnail show its coverUnselect overlay
        // again.
        binding.coverList.getAdapter().notifyDataSetChanged();
    }

    /** Saves the chosen frame and returns it to the caller (IO thread). */
    public void confirm() {
        // With no frames loaded, the position falls back to 0 ms.
        final long position = mSelected < mPositions.size() ? mPositions.get(mSelected) : 0L;
        // Dividing by 1000f passes seconds, e.g. 18000 ms becomes 18.0.
        final String coverPath = MediaFileUtils.extractFrame(mVideoPath, position / 1000f);
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent();
                data.putExtra(KEY_COVER_POSITION, position);
                data.putExtra(KEY_COVER_PATH, coverPath);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    public class FrameAdapter extends RecyclerView.Adapter<FrameHolder> {
        @Override
        public FrameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FrameHolder(ItemSelectCoverBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(FrameHolder holder, final int position) {
            holder.item.coverSmall.setImageBitmap(mFrames.get(position));
            // Only the selected thumbnail hides its coverUnselect overlay.
            holder.item.coverUnselect.setVisibility(position == mSelected ? View.GONE : View.VISIBLE);
            holder.item.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bound position stays valid because the lists change only through full
                    // refreshes.
                    select(position);
                    EventCollector.getInstance().onViewClicked(view);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mFrames.size();
        }
    }

    public static class FrameHolder extends RecyclerView.ViewHolder {
        public final ItemSelectCoverBinding item;

        public FrameHolder(ItemSelectCoverBinding item) {
            super(item.getRoot());
            this.item = item;
        }
    }
}
