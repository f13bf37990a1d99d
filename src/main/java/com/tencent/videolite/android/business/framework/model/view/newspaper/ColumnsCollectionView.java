package com.tencent.videolite.android.business.framework.model.view.newspaper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.framework.model.SubChannelListModel;
import com.tencent.videolite.android.business.framework.model.item.SubChannelListItem;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASubChannelListItem;
import com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem;

import java.util.ArrayList;

import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ColumnsCollectionView extends ConstraintLayout {
    public static final int LAYOUT_RES;
    public static final String SCENE = "tv_column_data";
    public SectionedItemList navigationDataBuilder;
    public LinearLayoutManager navigationLLM;
    public RecyclerView rvNavigation;
    public SSViewPager vpContents;
    public SimpleItem<?> stickModelItem;
    public SimpleAdapter navigationAdapter;
    public SimpleAdapter.OnItemListener onSizerItemClickListener;
    public ViewPager.OnPageChangeListener contentsPageChangedListener;
    public static final Companion Companion;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3787, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13);
            // fields keep their default values when redirected
            Companion = null;
            LAYOUT_RES = 0;
        } else {
            Companion = new Companion(null);
            LAYOUT_RES = R.layout.layout_tv_newspaper_column_collection;
        }
    }

    @JvmOverloads
    public ColumnsCollectionView(@NotNull Context context) {
        this(context, null, 0, 6, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3787, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, context);
        }
    }

    @JvmOverloads
    public ColumnsCollectionView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3787, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, context, attributeSet);
        }
    }

    @JvmOverloads
    public ColumnsCollectionView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3787, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, attributeSet, Integer.valueOf(defStyleAttr)});
            return;
        }
        this.onSizerItemClickListener = new SimpleAdapter.OnItemListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3786, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, ColumnsCollectionView.this);
                }
            }

            @Override
            public void onClick(@Nullable RecyclerView.ViewHolder holder, int position, int id) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3786, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, holder, Integer.valueOf(position), Integer.valueOf(id)});
                    return;
                }
                ColumnsCollectionView.access$onNavigationItemClick(ColumnsCollectionView.this, holder, position, id);
            }
        };
        this.contentsPageChangedListener = new ViewPager.OnPageChangeListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3785, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, ColumnsCollectionView.this);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3785, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this, state);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3785, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2,
                            new Object[]{this, Integer.valueOf(position), Float.valueOf(positionOffset), Integer.valueOf(positionOffsetPixels)});
                }
            }

            @Override
            public void onPageSelected(int position) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3785, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, position);
                    return;
                }
                ColumnsCollectionView.access$onPageSelected(ColumnsCollectionView.this, position);
            }
        };
        LayoutInflater.from(context).inflate(LAYOUT_RES, this, true);
        View navigationView = findViewById(R.id.rv_navigation_bar);
        this.rvNavigation = (RecyclerView) navigationView;
        View contentsView = findViewById(R.id.vp_contents);
        this.vpContents = (SSViewPager) contentsView;
        this.navigationLLM = new LinearLayoutManager(context, 1, false);
        this.rvNavigation.setLayoutManager(this.navigationLLM);
        this.navigationDataBuilder = new SectionedItemList();
        this.navigationAdapter = new SimpleAdapter(this.rvNavigation, this.navigationDataBuilder);
        this.navigationAdapter.setOnItemListener(this.onSizerItemClickListener);
        this.rvNavigation.setAdapter(this.navigationAdapter);
        this.vpContents.addOnPageChangeListener(this.contentsPageChangedListener);
    }

    // Default-argument constructor: bits of mask mark the arguments left out
    public ColumnsCollectionView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3787, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attributeSet, Integer.valueOf(defStyleAttr), Integer.valueOf(mask), marker);
        }
    }

    public static final void access$onNavigationItemClick(ColumnsCollectionView view, RecyclerView.ViewHolder holder,
            int position, int id) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3787, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, new Object[]{view, holder, Integer.valueOf(position), Integer.valueOf(id)});
            return;
        }
        view.onNavigationItemClick(holder, position, id);
    }

    public static final void access$onPageSelected(ColumnsCollectionView view, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3787, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, view, position);
            return;
        }
        view.onPageSelected(position);
    }

    private final void onNavigationItemClick(RecyclerView.ViewHolder holder, int position, int id) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3787, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{this, holder, Integer.valueOf(position), Integer.valueOf(id)});
            return;
        }
        Object tag = holder == null || holder.itemView == null ? null : holder.itemView.getTag();
        if (!(tag instanceof SubChannelListModel)) {
            return;
        }
        this.vpContents.setCurrentItem(((SubChannelListModel) tag).curPosition);
    }

    private final void onPageSelected(int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3787, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, position);
            return;
        }
        SimpleItem<?> simpleItem = this.stickModelItem;
        SubChannelListItem subChannelListItem = simpleItem instanceof SubChannelListItem ? (SubChannelListItem) simpleItem : null;
        if (subChannelListItem == null) {
            return;
        }
        subChannelListItem.onPageSelected(position);
    }

    private final void updateContents(SimpleModel<?> simpleModel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3787, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, simpleModel);
            return;
        }
        ArrayList<ColumnCollectionPageData> arrayList = new ArrayList<>();
        if (simpleModel instanceof SubChannelListModel) {
            for (SubChannelItem subChannelItem : ((ONASubChannelListItem) ((SubChannelListModel) simpleModel).mOriginData).subChannelItemList) {
                String modId = subChannelItem.modId;
                String channelId = subChannelItem.channelId;
                ColumnCollectionPageData pageData = new ColumnCollectionPageData(modId, SCENE, channelId);
                LogTools.logInfo2("ColumnCollectionView", pageData + "   modId = " + subChannelItem.modId);
                arrayList.add(pageData);
            }
        }
        this.vpContents.setAdapter(new ColumnsCollectionAdapter2(arrayList));
    }

    private final void updateNavigationViewBy(SimpleModel<?> simpleModel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3787, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, simpleModel);
            return;
        }
        this.navigationDataBuilder.clearContent();
        this.navigationDataBuilder.appendContentModel(simpleModel);
        this.stickModelItem = this.navigationDataBuilder.getItem(0);
        this.navigationAdapter.notifyDataSetChanged();
    }

    public final void updateViewBy(@NotNull SimpleModel<?> simpleModel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3787, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, simpleModel);
            return;
        }
        updateNavigationViewBy(simpleModel);
        updateContents(simpleModel);
    }

    public void _$_clearFindViewByIdCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3787, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
        }
    }

    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3784, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3784, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }
}
