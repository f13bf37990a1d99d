/*
 * Builds a two-part sticky view: a vertical navigation list fed by one model, and a paged area
 * with one page per sub-channel of that model. updateViewBy drives both halves, first refilling
 * the navigation list and keeping its first item, then giving the pager a fresh adapter of page
 * data. Clicks on a navigation row read the model from the row's tag and move the pager to that
 * model's curPosition. Page selections travel back through contentsPageChangedListener to the kept
 * item when it is a SubChannelListItem. The constructor wires the list, adapter and listeners
 * once, so they must exist before any update method is called.
 */
package com.tencent.videolite.android.ui.topic.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.hippy.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.framework.model.SubChannelListModel;
import com.tencent.videolite.android.business.framework.model.item.SubChannelListItem;
import com.tencent.videolite.android.business.framework.model.view.newspaper.ColumnCollectionPageData;
import com.tencent.videolite.android.business.framework.model.view.newspaper.ColumnsCollectionAdapter2;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASubChannelListItem;
import com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem;

import java.util.ArrayList;

import kotlin.Deprecated;
import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Deprecated(message = "使用最新的StickyPagesView")
public class StickyPagesView extends ConstraintLayout {

    @NotNull
    public static final Companion Companion;
    /**
     * Layout inflated by getLayoutRes; it stays 0 when the patch takes over static setup.
     */
    public static final int LAYOUT_RES;

    // Every member first hands over to an installed hot patch, if there is one.
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16877, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22);
            // Both finals must be assigned on every path, so the patched branch leaves them null
            // and 0 and relies on the patch for the real setup.
            Companion = null;
            LAYOUT_RES = 0;
        } else {
            Companion = new Companion();
            LAYOUT_RES = R.layout.view_sticky_pages;
        }
    }

    @NotNull
    public LinearLayoutManager navigationLLM;
    @NotNull
    public SectionedItemList navigationDataBuilder;
    @NotNull
    public SimpleAdapter navigationAdapter;
    @NotNull
    public SSViewPager vpContents;
    /**
     * Null until the first updateNavigationViewBy or setStickModelItem call; onPageSelected reads
     * it to forward page changes.
     */
    @Nullable
    public SimpleItem<?> stickModelItem;
    /**
     * Named field so the same listener instance can be registered on navigationAdapter in the
     * constructor.
     */
    @NotNull
    public SimpleAdapter.OnItemListener onSizerItemClickListener;
    @NotNull
    public ViewPager.OnPageChangeListener contentsPageChangedListener;
    @NotNull
    public RecyclerView rvNavigation;

    @JvmOverloads
    public StickyPagesView(@NotNull Context context) {
        // The three-argument constructor runs in full first, so this redirect fires only after the
        // view is already built.
        this(context, null, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16877, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this, context);
        }
    }

    @JvmOverloads
    public StickyPagesView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16877, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this, context, attrs);
        }
    }

    @JvmOverloads
    public StickyPagesView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16877, (short) 1);
        if (redirector != null) {
            // A patch here replaces the whole body, so none of the fields below are set and the
            // layout is not inflated.
            redirector.redirect((short) 1, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        // Vertical and not reversed, so navigation rows stack top to bottom in adapter order.
        navigationLLM = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        // Created before inflation so it exists when the adapter is wired below.
        onSizerItemClickListener = new SimpleAdapter.OnItemListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16869, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, StickyPagesView.this);
                }
            }

            @Override
            public void onClick(@Nullable RecyclerView.ViewHolder holder, int position, int type) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16869, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, holder, Integer.valueOf(position), Integer.valueOf(type)});
                    return;
                }
                onNavigationItemClick(holder, position, type);
            }
        };
        contentsPageChangedListener = new ViewPager.OnPageChangeListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16871, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, StickyPagesView.this);
                }
            }

            // Without a patch this and onPageScrollStateChanged do nothing; only page selection is
            // acted on.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16871, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2,
                            new Object[]{this, Integer.valueOf(position), Float.valueOf(positionOffset), Integer.valueOf(positionOffsetPixels)});
                }
            }

            @Override
            public void onPageSelected(int position) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16871, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, position);
                    return;
                }
                // Qualified call, since the listener's own onPageSelected would otherwise recurse
                // into itself.
                StickyPagesView.this.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16871, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this, state);
                }
            }
        };
        // getLayoutRes is overridable and is called from the constructor, so an override runs
        // before any subclass fields are initialised and must not depend on them.
        LayoutInflater.from(context).inflate(getLayoutRes(), this, true);

        // Both ids must exist in the inflated layout, or the casts below get null and later calls
        // fail.
        View findViewById = findViewById(R.id.rv_navigation_bar);
        rvNavigation = (RecyclerView) findViewById;
        View findViewById2 = findViewById(R.id.vp_contents);
        vpContents = (SSViewPager) findViewById2;
        rvNavigation.setLayoutManager(navigationLLM);
        // Adapter and list share this builder, so later clear and add calls on it change what the
        // list shows after notifyDataSetChanged.
        navigationDataBuilder = new SectionedItemList();
        navigationAdapter = new SimpleAdapter(rvNavigation, navigationDataBuilder);
        navigationAdapter.setOnItemListener(onSizerItemClickListener);
        rvNavigation.setAdapter(navigationAdapter);
        vpContents.addOnPageChangeListener(contentsPageChangedListener);
    }

    /**
     * Returns the static layout id unless patched; subclasses can override it to inflate another
     * layout with the same two view ids.
     */
    public int getLayoutRes() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16877, (short) 10);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 10, this);
        }
        return LAYOUT_RES;
    }

    private final void onNavigationItemClick(RecyclerView.ViewHolder holder, int position, int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16877, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, new Object[]{this, holder, Integer.valueOf(position), Integer.valueOf(type)});
            return;
        }
        // Navigation items carry their model as the view tag.
        Object tag = holder != null && holder.itemView != null ? holder.itemView.getTag() : null;
        // Null holders, missing item views and tags of any other type are ignored, leaving the
        // pager where it is.
        if (!(tag instanceof SubChannelListModel)) {
            return;
        }
        // For example, a tag whose curPosition is 2 selects the third page, which then fires
        // onPageSelected(2) through the pager listener.
        vpContents.setCurrentItem(((SubChannelListModel) tag).curPosition);
    }

    private final void updateNavigationViewBy(SimpleModel<?> model) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16877, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, model);
            return;
        }
        // Clearing first makes index 0 below refer to the entry built from this model rather than
        // an older one.
        navigationDataBuilder.clear();
        navigationDataBuilder.add(model);
        stickModelItem = navigationDataBuilder.getItem(0);
        // The whole list is redrawn because its content was replaced, not edited in place.
        navigationAdapter.notifyDataSetChanged();
    }

    @NotNull
    public String getScene() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16877, (short) 11);
        if (redirector != null) {
            return (String) redirector.redirect((short) 11, this);
        }
        return "";
    }

    public void updateContents(@NotNull SimpleModel<?> stickModel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16877, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, stickModel);
            return;
        }
        // A model that is not a SubChannelListModel leaves this list empty, so the pager gets an
        // adapter with no pages.
        ArrayList<ColumnCollectionPageData> pageDataList = new ArrayList<>();
        if (stickModel instanceof SubChannelListModel) {
            // One page per sub-channel item, in list order: three items give pages 0, 1 and 2,
            // each built from that item's modId, the scene and its channelId.
            for (SubChannelItem item : ((ONASubChannelListItem) ((SubChannelListModel) stickModel).mOriginData).subChannelItemList) {
                ColumnCollectionPageData data = new ColumnCollectionPageData(item.modId, getScene(), item.channelId);
                LogTools.logInfo2("ColumnCollectionView", data + "   modId = " + item.modId);

                pageDataList.add(data);
            }
        }
        // A new adapter replaces any previous one on each call, so the old pages are not reused.
        vpContents.setAdapter(new ColumnsCollectionAdapter2(pageDataList));
    }

    public void updateViewBy(@NotNull SimpleModel<?> stickModel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16877, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, stickModel);
            return;
        }
        // Navigation is refreshed first so stickModelItem already points at the new item when the
        // new pages start reporting selections.
        updateNavigationViewBy(stickModel);
        updateContents(stickModel);
    }

    @Nullable
    public final SimpleItem<?> getStickModelItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16877, (short) 8);
        if (redirector != null) {
            return (SimpleItem<?>) redirector.redirect((short) 8, this);
        }
        return stickModelItem;
    }

    public final void setStickModelItem(@Nullable SimpleItem<?> simpleItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16877, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, simpleItem);
            return;
        }
        stickModelItem = simpleItem;
    }

    /**
     * Forwards the pager's selected index to the kept navigation item; nothing happens when no
     * item is kept or it is another item type.
     */
    public void onPageSelected(int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16877, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, position);
            return;
        }
        SimpleItem<?> simpleItem = stickModelItem;
        SubChannelListItem item = simpleItem instanceof SubChannelListItem ? (SubChannelListItem) simpleItem : null;
        if (item == null) {
            return;
        }
        item.onPageSelected(position);
    }

    @Override
    public void onConfigurationChanged(@Nullable Configuration newConfig) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16877, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, newConfig);
            return;
        }
        super.onConfigurationChanged(newConfig);
        // Rebinds every navigation row so they are laid out again after the configuration change.
        navigationAdapter.notifyDataSetChanged();
    }

    /**
     * Holds no members; its constructor only offers the patch a hook.
     */
    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16886, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }

    /**
     * Only calls the patch when one is installed; otherwise it does nothing.
     */
    public void _$_clearFindViewByIdCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16877, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this);
        }
    }

    /**
     * This and the getters below return the instances the constructor set up; this class never
     * reassigns them after that.
     */
    @NotNull
    public final RecyclerView getRvNavigation() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16877, (short) 3);
        if (redirector != null) {
            return (RecyclerView) redirector.redirect((short) 3, this);
        }
        return rvNavigation;
    }

    /**
     * Same manager passed to rvNavigation, so scrolling through it moves the visible list.
     */
    @NotNull
    public final LinearLayoutManager getNavigationLLM() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16877, (short) 4);
        if (redirector != null) {
            return (LinearLayoutManager) redirector.redirect((short) 4, this);
        }
        return navigationLLM;
    }

    /**
     * Changing this builder directly needs a notifyDataSetChanged on navigationAdapter to show up,
     * as updateNavigationViewBy does.
     */
    @NotNull
    public final SectionedItemList getNavigationDataBuilder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16877, (short) 5);
        if (redirector != null) {
            return (SectionedItemList) redirector.redirect((short) 5, this);
        }
        return navigationDataBuilder;
    }

    @NotNull
    public final SimpleAdapter getNavigationAdapter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16877, (short) 6);
        if (redirector != null) {
            return (SimpleAdapter) redirector.redirect((short) 6, this);
        }
        return navigationAdapter;
    }

    /**
     * Pager whose adapter updateContents replaces; its page changes reach onPageSelected through
     * the listener added in the constructor.
     */
    @NotNull
    public final SSViewPager getVpContents() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16877, (short) 7);
        if (redirector != null) {
            return (SSViewPager) redirector.redirect((short) 7, this);
        }
        return vpContents;
    }
}
