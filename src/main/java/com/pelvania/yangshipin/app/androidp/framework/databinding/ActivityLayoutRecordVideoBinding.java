/*
 * Binds the activity_layout_record_video layout to twenty-two typed child views plus its
 * RelativeLayout root. inflate builds the tree from the layout resource and passes it to bind,
 * which finds each child by id in a fixed order. bind then either constructs the binding or
 * throws, naming the first id it could not find. Every method first asks PatchRedirectCenter for a
 * redirector under the number 1001 and its own short index; when one is returned, the call and its
 * arguments are handed over and the body below is skipped. getRoot reads the root through
 * getRoot_2, so each can be redirected separately.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.publish.common.shooting.deprecated.RecordProgressBar;

/**
 * The fields are public and not final, so callers can replace any view after binding, and nothing
 * in this class checks them again.
 */
public final class ActivityLayoutRecordVideoBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public LottieAnimationView recordIdAnimation;

    @NonNull
    public RelativeLayout recordIdBtnLayout;

    @NonNull
    public ImageView recordIdClose;

    @NonNull
    public LinearLayout recordIdCountDown;

    @NonNull
    public ImageView recordIdCountDownIv;

    @NonNull
    public TextView recordIdCountDownNum;

    @NonNull
    public RelativeLayout recordIdDelete;

    @NonNull
    public ImageView recordIdDeleteIv;

    @NonNull
    public LinearLayout recordIdFlash;

    @NonNull
    public ImageView recordIdFlashIv;

    @NonNull
    public RelativeLayout recordIdNext;

    @NonNull
    public ImageView recordIdNextIv;

    @NonNull
    public RelativeLayout recordIdOpenAlbum;

    @NonNull
    public FrameLayout recordIdOpenAlbumBg;

    @NonNull
    public ImageView recordIdOpenAlbumIv;

    @NonNull
    public RecordProgressBar recordIdProgress;

    @NonNull
    public TextView recordIdSegments;

    @NonNull
    public ImageView recordIdStart;

    @NonNull
    public SurfaceView recordIdSurfaceView;

    @NonNull
    public TextView recordIdTime;

    @NonNull
    public LinearLayout recordIdTurn;

    @NonNull
    public ImageView recordIdTurnIv;

    public ActivityLayoutRecordVideoBinding(@NonNull RelativeLayout rootView,
        @NonNull LottieAnimationView recordIdAnimation,
        @NonNull RelativeLayout recordIdBtnLayout, @NonNull ImageView recordIdClose,
        @NonNull LinearLayout recordIdCountDown, @NonNull ImageView recordIdCountDownIv,
        @NonNull TextView recordIdCountDownNum, @NonNull RelativeLayout recordIdDelete,
        @NonNull ImageView recordIdDeleteIv, @NonNull LinearLayout recordIdFlash,
        @NonNull ImageView recordIdFlashIv, @NonNull RelativeLayout recordIdNext,
        @NonNull ImageView recordIdNextIv, @NonNull RelativeLayout recordIdOpenAlbum,
        @NonNull FrameLayout recordIdOpenAlbumBg, @NonNull ImageView recordIdOpenAlbumIv,
        @NonNull RecordProgressBar recordIdProgress, @NonNull TextView recordIdSegments,
        @NonNull ImageView recordIdStart, @NonNull SurfaceView recordIdSurfaceView,
        @NonNull TextView recordIdTime, @NonNull LinearLayout recordIdTurn,
        @NonNull ImageView recordIdTurnIv) {
        // With a redirector present, all twenty-three views are handed to it along with this, and
        // no field is assigned here. Without one, each parameter is stored in the field of the
        // same name.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1001, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, recordIdAnimation, recordIdBtnLayout, recordIdClose, recordIdCountDown, recordIdCountDownIv, recordIdCountDownNum, recordIdDelete, recordIdDeleteIv, recordIdFlash, recordIdFlashIv, recordIdNext, recordIdNextIv, recordIdOpenAlbum, recordIdOpenAlbumBg, recordIdOpenAlbumIv, recordIdProgress, recordIdSegments, recordIdStart, recordIdSurfaceView, recordIdTime, recordIdTurn, recordIdTurnIv);
            return;
        }
        this.rootView = rootView;
        this.recordIdAnimation = recordIdAnimation;
        this.recordIdBtnLayout = recordIdBtnLayout;
        this.recordIdClose = recordIdClose;
        this.recordIdCountDown = recordIdCountDown;
        this.recordIdCountDownIv = recordIdCountDownIv;
        this.recordIdCountDownNum = recordIdCountDownNum;
        this.recordIdDelete = recordIdDelete;
        this.recordIdDeleteIv = recordIdDeleteIv;
        this.recordIdFlash = recordIdFlash;
        this.recordIdFlashIv = recordIdFlashIv;
        this.recordIdNext = recordIdNext;
        this.recordIdNextIv = recordIdNextIv;
        this.recordIdOpenAlbum = recordIdOpenAlbum;
        this.recordIdOpenAlbumBg = recordIdOpenAlbumBg;
        this.recordIdOpenAlbumIv = recordIdOpenAlbumIv;
        this.recordIdProgress = recordIdProgress;
        this.recordIdSegments = recordIdSegments;
        this.recordIdStart = recordIdStart;
        this.recordIdSurfaceView = recordIdSurfaceView;
        this.recordIdTime = recordIdTime;
        this.recordIdTurn = recordIdTurn;
        this.recordIdTurnIv = recordIdTurnIv;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1001, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Delegating means a redirector registered for index 2 also changes what the ViewBinding
        // interface sees.
        return getRoot_2();
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1001, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        // Returns the field as it currently stands, so a caller that reassigned rootView gets its
        // own value back here.
        return rootView;
    }

    @NonNull
    public static ActivityLayoutRecordVideoBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1001, (short) 3);
        if (redirector != null) {
            return (ActivityLayoutRecordVideoBinding) redirector.redirect((short) 3, inflater);
        }
        // Passes a null parent and no attach, so the root is inflated without layout params from a
        // container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLayoutRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1001, (short) 4);
        if (redirector != null) {
            return (ActivityLayoutRecordVideoBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is always false here even when attaching. The parent still lends its layout
        // params, and the view is added by hand below.
        View root = inflater.inflate(R.layout.activity_layout_record_video, parent, false);
        if (attachToParent) {
            // Attaching happens before bind runs, so if bind then throws for a missing view, the
            // inflated tree is already inside parent. A true flag with a null parent throws a
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLayoutRecordVideoBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1001, (short) 5);
        if (redirector != null) {
            return (ActivityLayoutRecordVideoBinding) redirector.redirect((short) 5, rootView);
        }
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // The labeled block gathers every failed lookup into one exit: any null breaks to the
        // throw after the block, and only a complete set of twenty-two views reaches the return
        // inside it.
        missingId: {
            // findViewById searches rootView and all its descendants. A view found under this id
            // but of another class fails at this assignment with ClassCastException, not at the
            // null check.
            id = R.id.record_id_animation;
            LottieAnimationView recordIdAnimation = rootView.findViewById(id);
            if (recordIdAnimation == null) {
                break missingId;
            }

            id = R.id.record_id_btn_layout;
            RelativeLayout recordIdBtnLayout = rootView.findViewById(id);
            if (recordIdBtnLayout == null) {
                break missingId;
            }

            id = R.id.record_id_close;
            ImageView recordIdClose = rootView.findViewById(id);
            if (recordIdClose == null) {
                break missingId;
            }

            // The count down container and its two children are each found from the root, not from
            // the LinearLayout, so the lookups do not depend on how these views are nested.
            id = R.id.record_id_count_down;
            LinearLayout recordIdCountDown = rootView.findViewById(id);
            if (recordIdCountDown == null) {
                break missingId;
            }

            id = R.id.record_id_count_down_iv;
            ImageView recordIdCountDownIv = rootView.findViewById(id);
            if (recordIdCountDownIv == null) {
                break missingId;
            }

            id = R.id.record_id_count_down_num;
            TextView recordIdCountDownNum = rootView.findViewById(id);
            if (recordIdCountDownNum == null) {
                break missingId;
            }

            id = R.id.record_id_delete;
            RelativeLayout recordIdDelete = rootView.findViewById(id);
            if (recordIdDelete == null) {
                break missingId;
            }

            id = R.id.record_id_delete_iv;
            ImageView recordIdDeleteIv = rootView.findViewById(id);
            if (recordIdDeleteIv == null) {
                break missingId;
            }

            // The lookups run strictly in this order, so moving one changes which id is reported
            // when several are missing at once.
            id = R.id.record_id_flash;
            LinearLayout recordIdFlash = rootView.findViewById(id);
            if (recordIdFlash == null) {
                break missingId;
            }

            id = R.id.record_id_flash_iv;
            ImageView recordIdFlashIv = rootView.findViewById(id);
            if (recordIdFlashIv == null) {
                break missingId;
            }

            id = R.id.record_id_next;
            RelativeLayout recordIdNext = rootView.findViewById(id);
            if (recordIdNext == null) {
                break missingId;
            }

            id = R.id.record_id_next_iv;
            ImageView recordIdNextIv = rootView.findViewById(id);
            if (recordIdNextIv == null) {
                break missingId;
            }

            id = R.id.record_id_open_album;
            RelativeLayout recordIdOpenAlbum = rootView.findViewById(id);
            if (recordIdOpenAlbum == null) {
                break missingId;
            }

            id = R.id.record_id_open_album_bg;
            FrameLayout recordIdOpenAlbumBg = rootView.findViewById(id);
            if (recordIdOpenAlbumBg == null) {
                break missingId;
            }

            id = R.id.record_id_open_album_iv;
            ImageView recordIdOpenAlbumIv = rootView.findViewById(id);
            if (recordIdOpenAlbumIv == null) {
                break missingId;
            }

            // Custom view types are found the same way as framework ones; only the assigned type
            // differs.
            id = R.id.record_id_progress;
            RecordProgressBar recordIdProgress = rootView.findViewById(id);
            if (recordIdProgress == null) {
                break missingId;
            }

            id = R.id.record_id_segments;
            TextView recordIdSegments = rootView.findViewById(id);
            if (recordIdSegments == null) {
                break missingId;
            }

            id = R.id.record_id_start;
            ImageView recordIdStart = rootView.findViewById(id);
            if (recordIdStart == null) {
                break missingId;
            }

            // The SurfaceView is only located here; the binding neither creates nor configures its
            // surface.
            id = R.id.record_id_surface_view;
            SurfaceView recordIdSurfaceView = rootView.findViewById(id);
            if (recordIdSurfaceView == null) {
                break missingId;
            }

            id = R.id.record_id_time;
            TextView recordIdTime = rootView.findViewById(id);
            if (recordIdTime == null) {
                break missingId;
            }

            id = R.id.record_id_turn;
            LinearLayout recordIdTurn = rootView.findViewById(id);
            if (recordIdTurn == null) {
                break missingId;
            }

            // Passing this last check is the only way to reach the constructor. A layout missing
            // several ids reports just the earliest one in this order.
            id = R.id.record_id_turn_iv;
            ImageView recordIdTurnIv = rootView.findViewById(id);
            if (recordIdTurnIv == null) {
                break missingId;
            }

            // The root is cast only after all children are found. A layout with every child
            // present but a non-RelativeLayout root fails here with ClassCastException, while a
            // missing child is reported first.
            return new ActivityLayoutRecordVideoBinding((RelativeLayout) rootView, recordIdAnimation,
                    recordIdBtnLayout, recordIdClose, recordIdCountDown, recordIdCountDownIv,
                    recordIdCountDownNum, recordIdDelete, recordIdDeleteIv, recordIdFlash,
                    recordIdFlashIv, recordIdNext, recordIdNextIv, recordIdOpenAlbum,
                    recordIdOpenAlbumBg, recordIdOpenAlbumIv, recordIdProgress, recordIdSegments,
                    recordIdStart, recordIdSurfaceView, recordIdTime, recordIdTurn, recordIdTurnIv);
        }
        // Example: if record_id_flash is missing, the eight lookups before it succeed and id is
        // left at R.id.record_id_flash. getResourceName then yields its full package:id/name form
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
