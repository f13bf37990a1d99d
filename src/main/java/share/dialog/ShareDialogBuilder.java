/*
 * Collects settings for a share dialog through chained setters, then hands them to the factory
 * from ShareApi.getDialogFactory. That factory builds either a ShareDialog2 through create or a
 * PortraitMoreDialog through createMoreDialog. The two build methods read different lists: create
 * uses shareItemTypes and channels, while createMoreDialog uses firstRow and secondRow, and the
 * other fields go to both. Setters must run before the build call, since the fields are read only
 * then. Every method first checks for a redirector under id 9601 and, if one is returned,
 * delegates the whole call to it.
 */
package share.dialog;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.share.api.bean.ShareExtraInfo;
import com.tencent.videolite.android.share.api.bean.SimpleShareItemType;
import com.tencent.videolite.android.share.impl.PortraitMoreDialog;

import java.util.ArrayList;

import app.share2.ShareApi;
import app.share.dialog.ShareActionHandler;
import app.share.dialog.ShareDialogPresenter;
import app.share.model.ExtraShareItem;
import app.share.model.ShareItem2;

public class ShareDialogBuilder {

    public static final String TAG = "ShareDialogBuilder";
    /**
     * These fields are public, so they may be set directly instead of through the setters; the
     * build methods read whatever is stored here at call time.
     */
    public Activity activity;
    public boolean fullScreen;
    public String title;
    public ShareDialogPresenter listener;
    /**
     * Each list starts empty in the constructor, not null, unless the constructor is redirected.
     */
    public ArrayList<SimpleShareItemType> shareItemTypes;
    public ArrayList<ShareItem2> channels;
    public ArrayList<ExtraShareItem> firstRow;
    public ArrayList<ExtraShareItem> secondRow;
    /**
     * The config and listener fields are passed unchanged to both factory calls.
     */
    public ShareActionHandler config;
    public String sourceTag;
    public ShareExtraInfo extraInfo;

    public ShareDialogBuilder(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9601, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, activity);
            // Returning here skips all setup, so the lists stay null and activity is never stored;
            // the build methods would then pass nulls to the factory.
            return;
        }
        this.fullScreen = false;
        shareItemTypes = new ArrayList<>();
        channels = new ArrayList<>();
        firstRow = new ArrayList<>();
        secondRow = new ArrayList<>();
        // The parameter is already typed Activity, so this test fails only for null; a null
        // activity is logged and then stored anyway.
        if (!(activity instanceof Activity)) {
            LogTools.dispatchAction("SimpleTracer", TAG, "initUploadLog", "show dialog must use activity context");
        }

        this.activity = activity;
    }

    /**
     * Setters return this so calls can be chained; a redirected setter instead returns whatever
     * the redirector gives back, cast to the builder type.
     */
    public ShareDialogBuilder setFullScreen(boolean fullScreen) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9601, (short) 2);
        if (redirector != null) {
            return (ShareDialogBuilder) redirector.redirect((short) 2, this, fullScreen);
        }
        this.fullScreen = fullScreen;
        return this;
    }

    public ShareDialogBuilder setShareItemTypes(ArrayList<SimpleShareItemType> shareItemTypes) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9601, (short) 3);
        if (redirector != null) {
            return (ShareDialogBuilder) redirector.redirect((short) 3, this, shareItemTypes);
        }
        // Keeps the caller's list by reference, and passing null replaces the empty default with
        // null.
        this.shareItemTypes = shareItemTypes;
        return this;
    }

    public ShareDialogBuilder setChannels(ArrayList<ShareItem2> channels) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9601, (short) 4);
        if (redirector != null) {
            return (ShareDialogBuilder) redirector.redirect((short) 4, this, channels);
        }
        // Read only by create; createMoreDialog ignores channels.
        this.channels = channels;
        return this;
    }

    public ShareDialogBuilder setFirstRow(ArrayList<ExtraShareItem> firstRow) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9601, (short) 5);
        if (redirector != null) {
            return (ShareDialogBuilder) redirector.redirect((short) 5, this, firstRow);
        }
        // Read only by createMoreDialog, together with secondRow; create ignores both rows.
        this.firstRow = firstRow;
        return this;
    }

    public ShareDialogBuilder setSecondRow(ArrayList<ExtraShareItem> secondRow) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9601, (short) 6);
        if (redirector != null) {
            return (ShareDialogBuilder) redirector.redirect((short) 6, this, secondRow);
        }
        this.secondRow = secondRow;
        return this;
    }

    public ShareDialogBuilder setTitle(String title) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9601, (short) 7);
        if (redirector != null) {
            return (ShareDialogBuilder) redirector.redirect((short) 7, this, title);
        }
        this.title = title;
        return this;

    }

    public ShareDialogBuilder setListener(ShareDialogPresenter listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9601, (short) 8);
        if (redirector != null) {
            return (ShareDialogBuilder) redirector.redirect((short) 8, this, listener);
        }
        this.listener = listener;
        return this;
    }

    public ShareDialogBuilder setConfig(ShareActionHandler config) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9601, (short) 9);
        if (redirector != null) {
            return (ShareDialogBuilder) redirector.redirect((short) 9, this, config);
        }
        this.config = config;
        return this;
    }

    public ShareDialogBuilder setSourceTag(String sourceTag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9601, (short) 10);
        if (redirector != null) {
            return (ShareDialogBuilder) redirector.redirect((short) 10, this, sourceTag);
        }
        this.sourceTag = sourceTag;
        return this;
    }

    /**
     * Extra info is marked nullable and is passed to the factory as given, including null.
     */
    public ShareDialogBuilder setExtraInfo(@Nullable ShareExtraInfo extraInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9601, (short) 11);
        if (redirector != null) {
            return (ShareDialogBuilder) redirector.redirect((short) 11, this, extraInfo);
        }
        this.extraInfo = extraInfo;
        return this;

    }


    /**
     * Builds the standard dialog from the current fields. Nothing in the builder is reset, so
     * calling it again passes the same settings again.
     */
    public ShareDialog2 create() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9601, (short) 12);
        if (redirector != null) {
            return (ShareDialog2) redirector.redirect((short) 12, this);
        }
        return ShareApi.getDialogFactory().createDialog(activity, fullScreen, shareItemTypes, channels, title, listener, config, sourceTag, extraInfo);
    }

    public PortraitMoreDialog createMoreDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9601, (short) 13);
        if (redirector != null) {
            return (PortraitMoreDialog) redirector.redirect((short) 13, this);
        }
        // Passes firstRow and secondRow where create passes channels; the remaining arguments
        // match create in order.
        return ShareApi.getDialogFactory().createPortraitDialog(activity, fullScreen, shareItemTypes, firstRow, secondRow, title, listener, config, sourceTag, extraInfo);

    }


}
