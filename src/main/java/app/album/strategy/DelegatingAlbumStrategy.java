/*
 * Provides one shared strategy that forwards every album call to a business strategy chosen by
 * createDelegate. The singleton is created inside InstanceHolder, and createDelegate must run with
 * a known buzEnv before any other method, because each forwarding method first calls
 * ensureDelegate, which throws when no delegate is set. Because the delegate is shared, switching
 * it changes the behaviour seen by every caller of getInstance.
 */
package app.album.strategy;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.component.publish.common.album.AlbumSelectorConfig;
import com.tencent.videolite.android.component.publish.common.album.LocalMediaInfoBean;
import com.tencent.videolite.android.datamodel.model.AlbumInputParam;

import java.util.ArrayList;
import java.util.List;

import album.selection.AlbumSelectionManager;

public class DelegatingAlbumStrategy extends AlbumStrategy {

    /**
     * Receives every forwarded call; null until createDelegate matches a buzEnv, and replaced on
     * each later match.
     */
    public AlbumStrategy delegate;

    public DelegatingAlbumStrategy(AlbumInputParam inputParam) {
        // Null is passed up whatever the argument, so this wrapper's own inputParam stays null;
        // only the delegate carries real parameters.
        super(null);
    }

    /**
     * 获取单例
     */
    public static DelegatingAlbumStrategy getInstance() {
        return DelegatingAlbumStrategy.InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        /**
         * Set when InstanceHolder is first initialised, which Java does once per class loader.
         */
        public static DelegatingAlbumStrategy instance = new DelegatingAlbumStrategy(null);

        public static DelegatingAlbumStrategy getInstance() {
            return instance;
        }
    }

    @Override
    public boolean canSelect(@Nullable LocalMediaInfoBean select, List<LocalMediaInfoBean> selectList) {
        ensureDelegate();
        return delegate.canSelect(select, selectList);
    }

    @Override
    public boolean canFinish() {
        ensureDelegate();
        return delegate.canFinish();
    }

    @Override
    public boolean canAddMore() {
        ensureDelegate();
        // canAddMore is forwarded too, so the base default of true only applies if the delegate
        // does not override it.
        return delegate.canAddMore();
    }

    @Override
    public boolean isPreviewAllowed() {
        ensureDelegate();
        return delegate.isPreviewAllowed();
    }

    @Override
    public int getMaxSelectCount() {
        ensureDelegate();
        return delegate.getMaxSelectCount();
    }

    @Override
    public int getColumnCount() {
        ensureDelegate();
        return delegate.getColumnCount();
    }

    @Override
    public String getAlbumName() {
        ensureDelegate();
        return delegate.getAlbumName();
    }

    @Override
    public int getMinDuration() {
        ensureDelegate();
        return delegate.getMinDuration();
    }

    @Override
    public int getMaxDuration() {
        ensureDelegate();
        return delegate.getMaxDuration();
    }

    @Override
    public int getMinCount() {
        ensureDelegate();
        return delegate.getMinCount();
    }

    @Override
    public String getMinDurationTip() {
        ensureDelegate();
        return delegate.getMinDurationTip();
    }

    @Override
    public AlbumSelectorConfig getSelectorConfig() {
        ensureDelegate();
        return delegate.getSelectorConfig();
    }

    @Override
    public void onItemClick(CommonFragment parent, AlbumSelectionManager albumSelectionManager, LocalMediaInfoBean item, int adapterIndex) {
        ensureDelegate();
        delegate.onItemClick(parent, albumSelectionManager, item, adapterIndex);
    }

    @Override
    public void onConfirm(View view, final ArrayList<LocalMediaInfoBean> selectedMedias, Bundle extra) {
        ensureDelegate();
        delegate.onConfirm(view, selectedMedias, extra);
    }

    @Override
    public void addCameraItem(ArrayList<LocalMediaInfoBean> selectedMediaList, String albumId) {
        ensureDelegate();
        delegate.addCameraItem(selectedMediaList, albumId);
    }

    public void ensureDelegate() {
        if (delegate == null) {
            // Throws an unchecked exception instead of returning defaults, so a missing
            // createDelegate call shows up at the first album call.
            throw new RuntimeException("albumBusinessDifStrategy not set!");
        }
    }

    /**
     * 根据 buzEnv 创建对应业务的策略，未知的 buzEnv 不改变当前策略
     *
     * @param inputParam
     */
    public void createDelegate(AlbumInputParam inputParam) {
        // buzEnv 2, 3, 4 and 5 build GpaiAlbumStrategy, CommunityAlbumStrategy,
        // SingleImageAlbumStrategy and CommunityAlbumStrategy2; e.g. buzEnv 3 builds a
        // CommunityAlbumStrategy that takes selectCountLimit as its limit. With any other value
        // the old delegate, possibly still null, keeps serving calls.
        if (inputParam.buzEnv == 2) {
            delegate = new GpaiAlbumStrategy(inputParam);
        } else if (inputParam.buzEnv == 3) {
            delegate = new CommunityAlbumStrategy(inputParam);
        } else if (inputParam.buzEnv == 4) {
            delegate = new SingleImageAlbumStrategy(inputParam);
        } else if (inputParam.buzEnv == 5) {
            delegate = new CommunityAlbumStrategy2(inputParam);
        }
    }
}
