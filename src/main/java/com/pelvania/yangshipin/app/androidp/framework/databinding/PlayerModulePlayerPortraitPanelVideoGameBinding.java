/*
 * Binds the portrait video game panel item layout, whose root is itself a LinearLayout, to typed
 * fields. inflate loads the layout and hands its root to bind. bind finds eight child views by id,
 * uses the root itself as llVideoGameItem, and passes everything to the constructor. The first
 * missing child raises a NullPointerException naming its resource. Each method first asks
 * PatchRedirectCenter for a redirector under its own short index and, if one exists, returns its
 * result instead of running the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * One field per looked-up view plus the root. When built by bind, two fields point at the same
 * root object.
 */
public final class PlayerModulePlayerPortraitPanelVideoGameBinding implements ViewBinding {
    /**
     * When built by bind, this is the same object as llVideoGameItem, because the root is passed
     * for both constructor parameters.
     */
    @NonNull
    public LinearLayout rootView;

    /**
     * Typed as LiteImageView, so the view with id iv_video_game_item_btn in the layout must be
     * that class, or the cast in bind fails.
     */
    @NonNull
    public LiteImageView ivVideoGameItemBtn;

    /**
     * Not found by id. bind assigns the root view here, so changing its properties changes
     * rootView as well.
     */
    @NonNull
    public LinearLayout llVideoGameItem;

    @NonNull
    public LinearLayout llVideoGameItemBtn;

    @NonNull
    public TextView tvVideoGameItem;

    @NonNull
    public TextView tvVideoGameItemBtn;

    @NonNull
    public TextView tvVideoGameItemCountryOne;

    @NonNull
    public TextView tvVideoGameItemCountryTwo;

    @NonNull
    public TextView tvVideoGameItemTime;

    @NonNull
    public TextView tvVideoGameItemVs;

    /**
     * Stores each argument unchanged. bind passes the same LinearLayout as both rootView and
     * llVideoGameItem.
     */
    public PlayerModulePlayerPortraitPanelVideoGameBinding(@NonNull LinearLayout rootView,
            @NonNull LiteImageView ivVideoGameItemBtn, @NonNull LinearLayout llVideoGameItem,
            @NonNull LinearLayout llVideoGameItemBtn, @NonNull TextView tvVideoGameItem,
            @NonNull TextView tvVideoGameItemBtn, @NonNull TextView tvVideoGameItemCountryOne,
            @NonNull TextView tvVideoGameItemCountryTwo, @NonNull TextView tvVideoGameItemTime,
            @NonNull TextView tvVideoGameItemVs) {
        // A non-null redirector takes the full argument list with this first, and the constructor
        // returns before any assignment.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1742, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, ivVideoGameItemBtn, llVideoGameItem, llVideoGameItemBtn, tvVideoGameItem, tvVideoGameItemBtn, tvVideoGameItemCountryOne, tvVideoGameItemCountryTwo, tvVideoGameItemTime, tvVideoGameItemVs);
            return;
        }
        this.rootView = rootView;
        this.ivVideoGameItemBtn = ivVideoGameItemBtn;
        this.llVideoGameItem = llVideoGameItem;
        this.llVideoGameItemBtn = llVideoGameItemBtn;
        this.tvVideoGameItem = tvVideoGameItem;
        this.tvVideoGameItemBtn = tvVideoGameItemBtn;
        this.tvVideoGameItemCountryOne = tvVideoGameItemCountryOne;
        this.tvVideoGameItemCountryTwo = tvVideoGameItemCountryTwo;
        this.tvVideoGameItemTime = tvVideoGameItemTime;
        this.tvVideoGameItemVs = tvVideoGameItemVs;
    }

    /**
     * ViewBinding entry point. Unless redirected, it delegates to getRoot_2 and returns the root
     * widened to View.
     */
    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1742, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, (Object) this);
        }
        return getRoot_2();
    }

    /**
     * Returns the root as LinearLayout for callers that need the concrete type.
     */
    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1742, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, (Object) this);
        }
        return rootView;
    }

    /**
     * Inflates without a parent or attachment. The caller is responsible for adding the returned
     * root to a container.
     */
    @NonNull
    public static PlayerModulePlayerPortraitPanelVideoGameBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1742, (short) 3);
        if (redirector != null) {
            return (PlayerModulePlayerPortraitPanelVideoGameBinding) redirector.redirect((short) 3, (Object) inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerModulePlayerPortraitPanelVideoGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1742, (short) 4);
        if (redirector != null) {
            return (PlayerModulePlayerPortraitPanelVideoGameBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // parent is given only for layout params; attachment is left to the explicit addView
        // below.
        View root = inflater.inflate(R.layout.player_module_player_portrait_panel_video_game, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the subtree of rootView in a fixed order. It returns a binding only when all eight
     * id lookups succeed, otherwise it throws.
     */
    @NonNull
    public static PlayerModulePlayerPortraitPanelVideoGameBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1742, (short) 5);
        if (redirector != null) {
            return (PlayerModulePlayerPortraitPanelVideoGameBinding) redirector.redirect((short) 5, (Object) rootView);
        }
        // id always holds the view being looked up, so the error names the missing one
        int id = R.id.iv_video_game_item_btn;
        LiteImageView ivVideoGameItemBtn = (LiteImageView) rootView.findViewById(id);
        if (ivVideoGameItemBtn != null) {
            // The root is cast right after the first child is found, before any other lookups. A
            // root that is not a LinearLayout therefore fails with ClassCastException at this
            // point, not with the missing-view error.
            LinearLayout llVideoGameItem = (LinearLayout) rootView;
            id = R.id.ll_video_game_item_btn;
            LinearLayout llVideoGameItemBtn = (LinearLayout) rootView.findViewById(id);
            if (llVideoGameItemBtn != null) {
                id = R.id.tv_video_game_item;
                TextView tvVideoGameItem = (TextView) rootView.findViewById(id);
                if (tvVideoGameItem != null) {
                    id = R.id.tv_video_game_item_btn;
                    TextView tvVideoGameItemBtn = (TextView) rootView.findViewById(id);
                    if (tvVideoGameItemBtn != null) {
                        id = R.id.tv_video_game_item_country_one;
                        TextView tvVideoGameItemCountryOne = (TextView) rootView.findViewById(id);
                        if (tvVideoGameItemCountryOne != null) {
                            id = R.id.tv_video_game_item_country_two;
                            TextView tvVideoGameItemCountryTwo = (TextView) rootView.findViewById(id);
                            if (tvVideoGameItemCountryTwo != null) {
                                id = R.id.tv_video_game_item_time;
                                TextView tvVideoGameItemTime = (TextView) rootView.findViewById(id);
                                if (tvVideoGameItemTime != null) {
                                    id = R.id.tv_video_game_item_vs;
                                    TextView tvVideoGameItemVs = (TextView) rootView.findViewById(id);
                                    if (tvVideoGameItemVs != null) {
                                        // llVideoGameItem is passed twice, once as the root
                                        // parameter and once as the item parameter, which is how
                                        // the two fields end up sharing one object.
                                        return new PlayerModulePlayerPortraitPanelVideoGameBinding(llVideoGameItem, ivVideoGameItemBtn, llVideoGameItem, llVideoGameItemBtn, tvVideoGameItem, tvVideoGameItemBtn, tvVideoGameItemCountryOne, tvVideoGameItemCountryTwo, tvVideoGameItemTime, tvVideoGameItemVs);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the lookup that failed. For example, a missing tv_video_game_item_time leaves
        // id set to it, and getResourceName turns it into a package:type/entry string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
