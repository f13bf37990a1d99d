/*
 * Album-picker strategy for choosing exactly one image. Each override first asks
 * PatchRedirectCenter for a redirector in group 8403 under its own index and returns that result
 * when a patch is registered. Tapping an item runs canSelect, and an accepted item ends the picker
 * at once with its path as the result. Because selection finishes on tap, the confirm, camera-item
 * and preview hooks do nothing by default. getSelectorConfig restricts the grid to images with
 * options turned off.
 */
package app.album.strategy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.component.publish.common.album.AlbumSelectorConfig;
import com.tencent.videolite.android.component.publish.common.album.LocalMediaInfoBean;
import com.tencent.videolite.android.datamodel.model.AlbumInputParam;

import java.util.ArrayList;
import java.util.List;

import app.album.permission.ToastUtils;
import app.album.permission.MediaStoreUtil;
import album.selection.AlbumSelectionManager;

public class SingleImageAlbumStrategy extends AlbumStrategy {

    /**
     * super(param) must run first in Java, so the redirector sees an already-initialised base and
     * also receives param.
     */
    public SingleImageAlbumStrategy(AlbumInputParam param) {
        super(param);
        // Hotfix hook: a registered patch replaces the method body
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8403, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, param);
        }
    }

    @Override
    public void onItemClick(CommonFragment fragment, AlbumSelectionManager manager, LocalMediaInfoBean item, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8403, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, fragment, manager, item, Integer.valueOf(position));
            return;
        }
        // Validation reads the selected list from the AlbumSelectionManager singleton, not from
        // the manager argument.
        if (canSelect(item, AlbumSelectionManager.getInstance().getSelectedList())) {
            Activity activity = fragment.getActivity();
            Intent data = new Intent();
            // The caller reads the chosen file from the "photo" extra, and setResult precedes
            // finish so the result is delivered with RESULT_OK.
            data.putExtra("photo", item.getPath());
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }

    @Override
    public void onConfirm(View view, ArrayList<LocalMediaInfoBean> result, Bundle bundle) {
        // With no patch this does nothing, since a valid tap already returned the result in
        // onItemClick.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8403, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, view, result, bundle);
        }
    }

    @Override
    public boolean canFinish() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8403, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        // Returns false unless a patch supplies another answer.
        return false;
    }

    @Override
    public boolean canSelect(@Nullable LocalMediaInfoBean item, List<LocalMediaInfoBean> fileList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8403, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this, item, fileList);
        }
        // Checks run in a fixed order, and the first failure returns false before later checks
        // run. Only this MIME check shows a toast in this method.
        if (!MediaStoreUtil.isMimeTypeSupported(item)) {
            ToastUtils.showResourceToast(context, R.string.not_support_mime);
            return false;
        }
        if (!checkMediaValid(item)) {
            return false;
        }
        // checkSupported is applied only when mediaType equals 1, and items of any other type skip
        // it.
        if (item.mediaType == 1 && !checkSupported(context, item)) {
            return false;
        }
        return true;
    }

    @Override
    public AlbumSelectorConfig getSelectorConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8403, (short) 10);
        if (redirector != null) {
            return (AlbumSelectorConfig) redirector.redirect((short) 10, this);
        }
        AlbumSelectorConfig config = new AlbumSelectorConfig();
        config.enableOption = false;
        // TYPE_IMAGE limits the grid to images, and enableOption is false.
        config.selectMediaType = AlbumSelectorConfig.SelectMediaType.TYPE_IMAGE;
        return config;
    }

    @Override
    public void addCameraItem(ArrayList<LocalMediaInfoBean> items, String content) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8403, (short) 6);
        // No camera tile is added unless patched, so items is left unchanged.
        if (redirector != null) {
            redirector.redirect((short) 6, this, items, content);
        }
    }


    @Override
    public boolean isPreviewAllowed() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8403, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this);
        }
        // Preview stays disabled, so a tap goes straight to selection.
        return false;
    }

    @Override
    public int getMaxSelectCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8403, (short) 9);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 9, this);
        }
        // A limit of 1 matches onItemClick, which finishes on the first valid pick.
        return 1;
    }

    @Override
    public int getColumnCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8403, (short) 11);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 11, this);
        }
        // The grid shows three columns.
        return 3;
    }

    @Override
    public String getAlbumName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8403, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        // The album title is returned as a literal rather than through a string resource like the
        // toast text above.
        return "所有图片";
    }

}
