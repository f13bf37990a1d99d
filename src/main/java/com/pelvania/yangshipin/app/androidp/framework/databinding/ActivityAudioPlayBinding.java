/*
 * Keeps direct references to the views of the audio play screen, so callers can reach them without
 * repeated lookups. The static inflate methods build the view tree from
 * R.layout.activity_audio_play and hand it to bind. bind finds each required child by id and
 * passes them all to the constructor; the root view itself fills both rootView and audioContainer.
 * Every method first asks PatchRedirectCenter for a redirector, using this class's key and the
 * method's own index, and if one is returned the call goes to it and its result replaces the code
 * below. getRoot reaches the root through getRootView, so a redirect of either method changes what
 * the ViewBinding contract returns.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;

import eightbitlab.com.blurview.BlurView;

public final class ActivityAudioPlayBinding implements ViewBinding {
    /**
     * When the binding comes from bind, this is the same object as rootView, because bind casts
     * the inflated root to RelativeLayout and passes it for both parameters.
     */
    @NonNull
    public RelativeLayout audioContainer;
    /**
     * audioCurrentTime and audioTotalTime are separate TimeTextView instances from
     * bigProgressCurrentTime and bigProgressTotalTime, looked up under different ids, so the two
     * pairs must be updated separately.
     */
    @NonNull
    public TimeTextView audioCurrentTime;
    @NonNull
    public LoadingFlashView audioPlayLoading;
    /**
     * Typed as AppCompatSeekBar, not the framework SeekBar, so the layout must declare a view of
     * that class, or a subclass, under audio_seek_bar, or the lookup in bind fails on the cast.
     */
    @NonNull
    public AppCompatSeekBar audioSeekBar;
    @NonNull
    public RelativeLayout audioToolContainer;
    @NonNull
    public TimeTextView audioTotalTime;
    @NonNull
    public LiteImageView bgBottom;
    @NonNull
    public LinearLayout bigProgress;
    @NonNull
    public TimeTextView bigProgressCurrentTime;
    @NonNull
    public TimeTextView bigProgressTotalTime;
    @NonNull
    public BlurView blurView;
    @NonNull
    public LinearLayout bottomContainer;
    @NonNull
    public FrameLayout flPlayCtn;
    @NonNull
    public ImageView ivAudioJump;
    @NonNull
    public LiteImageView ivAudioPoster;
    @NonNull
    public ImageView ivAudioReturn;
    @NonNull
    public ImageView ivNxt;
    @NonNull
    public ImageView ivNxt15;
    @NonNull
    public ImageView ivPlay;
    @NonNull
    public ImageView ivPlayList;
    @NonNull
    public ImageView ivPlaySpeed;
    @NonNull
    public ImageView ivPre;
    @NonNull
    public ImageView ivPre15;
    @NonNull
    public ImageView ivSelectSound;
    @NonNull
    public ImageView ivShare;
    @NonNull
    public ImageView ivTimer;
    @NonNull
    public ConstraintLayout playControlCtn;
    @NonNull
    public CardView posterCtn;
    @NonNull
    public FrameLayout progressBar;
    @NonNull
    public TextView readPaperTimeSeq;
    /**
     * Returned by getRootView and, through it, by getRoot. bind stores whatever view it was given
     * here, so this is the layout's outermost view only when bind received the inflated root.
     */
    @NonNull
    public RelativeLayout rootView;
    @NonNull
    public RelativeLayout rlPlaylist;
    @NonNull
    public RelativeLayout rlSources;
    @NonNull
    public RelativeLayout rlSpeeder;
    @NonNull
    public RelativeLayout rlTimer;
    @NonNull
    public LinearLayout trueContainer;
    @NonNull
    public TextView tvCpName;
    @NonNull
    public TextView tvProgramName;
    @NonNull
    public TextView tvSpeed;
    @NonNull
    public TextView tvTimer;

    /**
     * Returns the root already typed as RelativeLayout, which spares callers the cast that
     * getRoot's View result would need; getRoot itself calls this method.
     */
    @NonNull
    public RelativeLayout getRootView() {
        // The first argument is the same in every method of this class and the second differs per
        // method: the constructor uses 1, getRootView 2, the inflate overloads 3 and 4, bind 5 and
        // getRoot 6.
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(993, (short) 2);
        // A registered redirector replaces the whole body: its return value is cast to
        // RelativeLayout and returned, and the field is never read.
        if (patchRedirector != null) {
            return (RelativeLayout) patchRedirector.redirect((short) 2, this);
        }
        // Without a redirector, this returns the field as it stands, including any value a caller
        // assigned after bind.
        return this.rootView;
    }

    /**
     * Stores each view exactly as given, in parameter order. The call in bind must match this list
     * one for one: many neighbouring parameters share a type, such as the run of ImageView and
     * RelativeLayout slots, so a swapped argument would still compile but wire the wrong view into
     * a field.
     */
    public ActivityAudioPlayBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout audioContainer, @NonNull TimeTextView audioCurrentTime, @NonNull LoadingFlashView audioPlayLoading, @NonNull AppCompatSeekBar audioSeekBar, @NonNull RelativeLayout audioToolContainer, @NonNull TimeTextView audioTotalTime, @NonNull LiteImageView bgBottom, @NonNull LinearLayout bigProgress, @NonNull TimeTextView bigProgressCurrentTime, @NonNull TimeTextView bigProgressTotalTime, @NonNull BlurView blurView, @NonNull LinearLayout bottomContainer, @NonNull FrameLayout flPlayCtn, @NonNull ImageView ivAudioJump, @NonNull LiteImageView ivAudioPoster, @NonNull ImageView ivAudioReturn, @NonNull ImageView ivNxt, @NonNull ImageView ivNxt15, @NonNull ImageView ivPlay, @NonNull ImageView ivPlayList, @NonNull ImageView ivPlaySpeed, @NonNull ImageView ivPre, @NonNull ImageView ivPre15, @NonNull ImageView ivSelectSound, @NonNull ImageView ivShare, @NonNull ImageView ivTimer, @NonNull ConstraintLayout playControlCtn, @NonNull CardView posterCtn, @NonNull FrameLayout progressBar, @NonNull TextView readPaperTimeSeq, @NonNull RelativeLayout rlPlaylist, @NonNull RelativeLayout rlSources, @NonNull RelativeLayout rlSpeeder, @NonNull RelativeLayout rlTimer, @NonNull LinearLayout trueContainer, @NonNull TextView tvCpName, @NonNull TextView tvProgramName, @NonNull TextView tvSpeed, @NonNull TextView tvTimer) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(993, (short) 1);
        // When redirected, the redirector receives this instance and every argument, and the
        // constructor returns before any assignment, so none of the fields below are set by this
        // code on that path.
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, rootView, audioContainer, audioCurrentTime, audioPlayLoading, audioSeekBar, audioToolContainer, audioTotalTime, bgBottom, bigProgress, bigProgressCurrentTime, bigProgressTotalTime, blurView, bottomContainer, flPlayCtn, ivAudioJump, ivAudioPoster, ivAudioReturn, ivNxt, ivNxt15, ivPlay, ivPlayList, ivPlaySpeed, ivPre, ivPre15, ivSelectSound, ivShare, ivTimer, playControlCtn, posterCtn, progressBar, readPaperTimeSeq, rlPlaylist, rlSources, rlSpeeder, rlTimer, trueContainer, tvCpName, tvProgramName, tvSpeed, tvTimer);
            return;
        }
        // No null checks are made here. The @NonNull contract depends on callers, and bind reaches
        // this constructor only after every lookup has succeeded.
        this.rootView = rootView;
        this.audioContainer = audioContainer;
        this.audioCurrentTime = audioCurrentTime;
        this.audioPlayLoading = audioPlayLoading;
        this.audioSeekBar = audioSeekBar;
        this.audioToolContainer = audioToolContainer;
        this.audioTotalTime = audioTotalTime;
        this.bgBottom = bgBottom;
        this.bigProgress = bigProgress;
        this.bigProgressCurrentTime = bigProgressCurrentTime;
        this.bigProgressTotalTime = bigProgressTotalTime;
        this.blurView = blurView;
        this.bottomContainer = bottomContainer;
        this.flPlayCtn = flPlayCtn;
        this.ivAudioJump = ivAudioJump;
        this.ivAudioPoster = ivAudioPoster;
        this.ivAudioReturn = ivAudioReturn;
        this.ivNxt = ivNxt;
        this.ivNxt15 = ivNxt15;
        this.ivPlay = ivPlay;
        this.ivPlayList = ivPlayList;
        this.ivPlaySpeed = ivPlaySpeed;
        this.ivPre = ivPre;
        this.ivPre15 = ivPre15;
        this.ivSelectSound = ivSelectSound;
        this.ivShare = ivShare;
        this.ivTimer = ivTimer;
        this.playControlCtn = playControlCtn;
        this.posterCtn = posterCtn;
        this.progressBar = progressBar;
        this.readPaperTimeSeq = readPaperTimeSeq;
        this.rlPlaylist = rlPlaylist;
        this.rlSources = rlSources;
        this.rlSpeeder = rlSpeeder;
        this.rlTimer = rlTimer;
        this.trueContainer = trueContainer;
        this.tvCpName = tvCpName;
        this.tvProgramName = tvProgramName;
        this.tvSpeed = tvSpeed;
        this.tvTimer = tvTimer;
    }

    /**
     * Meets the ViewBinding contract by calling getRootView instead of reading the field, so a
     * redirect registered for getRootView also changes this result unless getRoot has its own
     * redirect.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(993, (short) 6);
        // The redirected result is cast only to View, so a redirector may return any view type
        // here, while getRootView's redirect must return a RelativeLayout.
        return patchRedirector != null ? (View) patchRedirector.redirect((short) 6, this) : getRootView();
    }

    /**
     * Shortcut for the three-argument form with no parent and attachToParent false. The inflated
     * root therefore gets no layout params from a parent and stays detached until the caller adds
     * it somewhere.
     */
    @NonNull
    public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(993, (short) 3);
        // This path goes through the three-argument inflate, so a redirect on that overload also
        // covers this one when this overload has none of its own.
        return patchRedirector != null ? (ActivityAudioPlayBinding) patchRedirector.redirect((short) 3, inflater) : inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it. parent may be null only when attachToParent is false,
     * because the attach step calls parent.addView directly without checking.
     */
    @NonNull
    public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(993, (short) 4);
        // The arguments are packed into an Object array, with the boolean boxed, instead of being
        // passed one by one as the other methods do.
        if (patchRedirector != null) {
            return (ActivityAudioPlayBinding) patchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Always inflates with attachToRoot false, even when attaching, so the return value is the
        // layout's own root and not parent. A non-null parent still lets LayoutInflater build
        // matching layout params for that root.
        View root = inflater.inflate(R.layout.activity_audio_play, parent, false);
        // Attaching by hand after inflation keeps root pointing at the new view, which bind needs.
        // Passing true to inflate would return parent instead, and bind would then cast the wrong
        // view.
        if (attachToParent) {
            parent.addView(root);
        }
        // If any required view is missing, bind throws, so a mismatched layout fails here instead
        // of producing a partial binding; when attached, the view stays in parent even then.
        return bind(root);
    }

    /**
     * Looks up the other 38 fields' views one at a time, in a fixed order. Each lookup runs only
     * if the previous one returned non-null, and the binding is built only when all succeed.
     * findViewById searches the root and all its descendants, so the views may sit at any depth
     * below it.
     */
    @NonNull
    public static ActivityAudioPlayBinding bind(@NonNull View rootView) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(993, (short) 5);
        if (patchRedirector != null) {
            return (ActivityAudioPlayBinding) patchRedirector.redirect((short) 5, rootView);
        }
        // The cast runs before any lookup. A root of another type fails with ClassCastException,
        // not the missing-view error, and a null root passes the cast but fails at the first
        // findViewById call.
        RelativeLayout audioContainer = (RelativeLayout) rootView;
        // id is updated just before each lookup, so it always holds the id being tried. When the
        // nesting falls through, it names the first view that was not found; later ids are never
        // tried.
        int id = R.id.audio_current_time;
        // The generic findViewById takes its target type from the variable. A view that has this
        // id but an unrelated class therefore throws ClassCastException here instead of being
        // reported as missing.
        TimeTextView audioCurrentTime = rootView.findViewById(R.id.audio_current_time);
        if (audioCurrentTime != null) {
            id = R.id.audio_play_loading;
            LoadingFlashView audioPlayLoading = rootView.findViewById(R.id.audio_play_loading);
            if (audioPlayLoading != null) {
                id = R.id.audio_seek_bar;
                // Example: if the layout has audio_current_time and audio_play_loading but no
                // audio_seek_bar, this lookup returns null and id stays at R.id.audio_seek_bar.
                // Every deeper block is skipped, and the error after the nesting names that id.
                AppCompatSeekBar audioSeekBar = rootView.findViewById(R.id.audio_seek_bar);
                if (audioSeekBar != null) {
                    id = R.id.audio_tool_container;
                    RelativeLayout audioToolContainer = rootView.findViewById(R.id.audio_tool_container);
                    if (audioToolContainer != null) {
                        id = R.id.audio_total_time;
                        TimeTextView audioTotalTime = rootView.findViewById(R.id.audio_total_time);
                        if (audioTotalTime != null) {
                            id = R.id.bg_bottom;
                            LiteImageView bgBottom = rootView.findViewById(R.id.bg_bottom);
                            if (bgBottom != null) {
                                id = R.id.big_progress;
                                LinearLayout bigProgress = rootView.findViewById(R.id.big_progress);
                                if (bigProgress != null) {
                                    id = R.id.big_progress_current_time;
                                    TimeTextView bigProgressCurrentTime = rootView.findViewById(R.id.big_progress_current_time);
                                    if (bigProgressCurrentTime != null) {
                                        id = R.id.big_progress_total_time;
                                        TimeTextView bigProgressTotalTime = rootView.findViewById(R.id.big_progress_total_time);
                                        if (bigProgressTotalTime != null) {
                                            id = R.id.blur_view;
                                            BlurView blurView = rootView.findViewById(R.id.blur_view);
                                            if (blurView != null) {
                                                id = R.id.bottom_container;
                                                LinearLayout bottomContainer = rootView.findViewById(R.id.bottom_container);
                                                if (bottomContainer != null) {
                                                    id = R.id.fl_play_ctn;
                                                    FrameLayout flPlayCtn = rootView.findViewById(R.id.fl_play_ctn);
                                                    if (flPlayCtn != null) {
                                                        id = R.id.iv_audio_jump;
                                                        ImageView ivAudioJump = rootView.findViewById(R.id.iv_audio_jump);
                                                        if (ivAudioJump != null) {
                                                            id = R.id.iv_audio_poster;
                                                            LiteImageView ivAudioPoster = rootView.findViewById(R.id.iv_audio_poster);
                                                            if (ivAudioPoster != null) {
                                                                id = R.id.iv_audio_return;
                                                                ImageView ivAudioReturn = rootView.findViewById(R.id.iv_audio_return);
                                                                if (ivAudioReturn != null) {
                                                                    id = R.id.iv_nxt;
                                                                    ImageView ivNxt = rootView.findViewById(R.id.iv_nxt);
                                                                    if (ivNxt != null) {
                                                                        id = R.id.iv_nxt15;
                                                                        ImageView ivNxt15 = rootView.findViewById(R.id.iv_nxt15);
                                                                        if (ivNxt15 != null) {
                                                                            id = R.id.iv_play;
                                                                            ImageView ivPlay = rootView.findViewById(R.id.iv_play);
                                                                            if (ivPlay != null) {
                                                                                id = R.id.iv_play_list;
                                                                                ImageView ivPlayList = rootView.findViewById(R.id.iv_play_list);
                                                                                if (ivPlayList != null) {
                                                                                    id = R.id.iv_play_speed;
                                                                                    ImageView ivPlaySpeed = rootView.findViewById(R.id.iv_play_speed);
                                                                                    if (ivPlaySpeed != null) {
                                                                                        id = R.id.iv_pre;
                                                                                        ImageView ivPre = rootView.findViewById(R.id.iv_pre);
                                                                                        if (ivPre != null) {
                                                                                            id = R.id.iv_pre15;
                                                                                            ImageView ivPre15 = rootView.findViewById(R.id.iv_pre15);
                                                                                            if (ivPre15 != null) {
                                                                                                id = R.id.iv_select_sound;
                                                                                                ImageView ivSelectSound = rootView.findViewById(R.id.iv_select_sound);
                                                                                                // Past this depth the blocks keep the same
                                                                                                // indentation, but each if still sits inside the one
                                                                                                // before it; the closing braces below match these
                                                                                                // levels one for one.
                                                                                                if (ivSelectSound != null) {
                                                                                                id = R.id.iv_share;
                                                                                                ImageView ivShare = rootView.findViewById(R.id.iv_share);
                                                                                                if (ivShare != null) {
                                                                                                id = R.id.iv_timer;
                                                                                                ImageView ivTimer = rootView.findViewById(R.id.iv_timer);
                                                                                                if (ivTimer != null) {
                                                                                                id = R.id.play_control_ctn;
                                                                                                ConstraintLayout playControlCtn = rootView.findViewById(R.id.play_control_ctn);
                                                                                                if (playControlCtn != null) {
                                                                                                id = R.id.poster_ctn;
                                                                                                CardView posterCtn = rootView.findViewById(R.id.poster_ctn);
                                                                                                if (posterCtn != null) {
                                                                                                id = R.id.progress_bar;
                                                                                                FrameLayout progressBar = rootView.findViewById(R.id.progress_bar);
                                                                                                if (progressBar != null) {
                                                                                                id = R.id.read_paper_time_seq;
                                                                                                TextView readPaperTimeSeq = rootView.findViewById(R.id.read_paper_time_seq);
                                                                                                if (readPaperTimeSeq != null) {
                                                                                                id = R.id.rl_playlist;
                                                                                                RelativeLayout rlPlaylist = rootView.findViewById(R.id.rl_playlist);
                                                                                                if (rlPlaylist != null) {
                                                                                                id = R.id.rl_sources;
                                                                                                RelativeLayout rlSources = rootView.findViewById(R.id.rl_sources);
                                                                                                if (rlSources != null) {
                                                                                                id = R.id.rl_speeder;
                                                                                                RelativeLayout rlSpeeder = rootView.findViewById(R.id.rl_speeder);
                                                                                                if (rlSpeeder != null) {
                                                                                                id = R.id.rl_timer;
                                                                                                RelativeLayout rlTimer = rootView.findViewById(R.id.rl_timer);
                                                                                                if (rlTimer != null) {
                                                                                                id = R.id.true_container;
                                                                                                LinearLayout trueContainer = rootView.findViewById(R.id.true_container);
                                                                                                if (trueContainer != null) {
                                                                                                id = R.id.tv_cp_name;
                                                                                                TextView tvCpName = rootView.findViewById(R.id.tv_cp_name);
                                                                                                if (tvCpName != null) {
                                                                                                id = R.id.tv_program_name;
                                                                                                TextView tvProgramName = rootView.findViewById(R.id.tv_program_name);
                                                                                                if (tvProgramName != null) {
                                                                                                id = R.id.tv_speed;
                                                                                                TextView tvSpeed = rootView.findViewById(R.id.tv_speed);
                                                                                                if (tvSpeed != null) {
                                                                                                id = R.id.tv_timer;
                                                                                                TextView tvTimer = rootView.findViewById(R.id.tv_timer);
                                                                                                if (tvTimer != null) {
                                                                                                    // Reached only when every lookup is non-null. The
                                                                                                    // root is passed twice, as rootView and as
                                                                                                    // audioContainer, and the remaining views follow the
                                                                                                    // constructor's parameter order exactly.
                                                                                                    return new ActivityAudioPlayBinding(audioContainer, audioContainer, audioCurrentTime, audioPlayLoading, audioSeekBar, audioToolContainer, audioTotalTime, bgBottom, bigProgress, bigProgressCurrentTime, bigProgressTotalTime, blurView, bottomContainer, flPlayCtn, ivAudioJump, ivAudioPoster, ivAudioReturn, ivNxt, ivNxt15, ivPlay, ivPlayList, ivPlaySpeed, ivPre, ivPre15, ivSelectSound, ivShare, ivTimer, playControlCtn, posterCtn, progressBar, readPaperTimeSeq, rlPlaylist, rlSources, rlSpeeder, rlTimer, trueContainer, tvCpName, tvProgramName, tvSpeed, tvTimer);
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored id into its package:type/entry name, and it throws
        // Resources.NotFoundException if those resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails with the resolved name instead of returning a binding with a null field. With the
        // audio_seek_bar example above, the message ends in the full resource name for
        // audio_seek_bar.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
