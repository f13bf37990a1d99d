package com.tencent.videolite.android.business.framework.ui.sticky;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.framework.model.sticky.StickyItem;
import com.tencent.videolite.android.business.framework.model.sticky.StickyModel;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class StickyPagesView extends ConstraintLayout {

    @NotNull
    public static final Companion Companion;
    public static final int LAYOUT_RES;
    @NotNull
    public LinearLayoutManager navigationLLM;
    @NotNull
    public SimpleAdapter navigationAdapter;
    @NotNull
    public SectionedItemList navigationDataBuilder;

    @Nullable
    public SimpleItem<?> stickModelItem;

    @NotNull
    public RecyclerView rvNavigation;

    @NotNull
    public SSViewPager vpContents;

    @NotNull
    public SimpleAdapter.OnItemListener onSizerItemClickListener;

    @NotNull
    public ViewPager.OnPageChangeListener contentsPageChangedListener;

    static {
        // a loaded hotfix patch may take over any method here through its redirector
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4277, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20);
            Companion = null;
            LAYOUT_RES = 0;
        } else {
            Companion = new Companion(null);
            LAYOUT_RES = R.layout.view_sticky_pages;
        }
    }

    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4274, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4274, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }

    public StickyPagesView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4277, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attributeSet, Integer.valueOf(defStyleAttr), Integer.valueOf(mask), marker);
        }
    }

    @JvmOverloads
    public StickyPagesView(@NotNull Context context) {
        this(context, null, 0, 6, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4277, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this, context);
        }
    }

    private final void onNavigationItemClick(RecyclerView.ViewHolder h, int position, int id) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4277, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, new Object[]{this, h, Integer.valueOf(position), Integer.valueOf(id)});
            return;
        }
        View itemView;
        Object obj = null;
        if (h != null && (itemView = h.itemView) != null) {
            obj = itemView.getTag();
        }
        StickyModel stickyModel = obj instanceof StickyModel ? (StickyModel) obj : null;
        if (stickyModel == null) {
            return;
        }
        this.vpContents.setCurrentItem(stickyModel.getCurPosition());
    }

    private final void updateNavigationViewBy(SimpleModel<?> stickModel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4277, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, stickModel);
            return;
        }
        this.navigationDataBuilder.clearContent();
        this.navigationDataBuilder.appendContentModel(stickModel);
        this.stickModelItem = this.navigationDataBuilder.getItem(0);
        this.navigationAdapter.notifyDataSetChanged();
    }

    public abstract void updateContents(@NotNull SimpleModel<?> stickModel);

    public int getLayoutRes() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4277, (short) 10);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 10, this);
        }
        return LAYOUT_RES;
    }

    @NotNull
    public String getScene() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4277, (short) 11);
        if (redirector != null) {
            return (String) redirector.redirect((short) 11, this);
        }
        return "";
    }

    @NotNull
    public final SimpleAdapter getNavigationAdapter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4277, (short) 6);
        if (redirector != null) {
            return (SimpleAdapter) redirector.redirect((short) 6, this);
        }
        return this.navigationAdapter;
    }

    @NotNull
    public final SectionedItemList getNavigationDataBuilder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4277, (short) 5);
        if (redirector != null) {
            return (SectionedItemList) redirector.redirect((short) 5, this);
        }
        return this.navigationDataBuilder;
    }

    @NotNull
    public final LinearLayoutManager getNavigationLLM() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4277, (short) 4);
        if (redirector != null) {
            return (LinearLayoutManager) redirector.redirect((short) 4, this);
        }
        return this.navigationLLM;
    }

    @NotNull
    public final RecyclerView getRvNavigation() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4277, (short) 3);
        if (redirector != null) {
            return (RecyclerView) redirector.redirect((short) 3, this);
        }
        return this.rvNavigation;
    }

    @Nullable
    public final SimpleItem<?> getStickModelItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4277, (short) 8);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 8, this);
        }
        return this.stickModelItem;
    }

    @NotNull
    public final SSViewPager getVpContents() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4277, (short) 7);
        if (redirector != null) {
            return (SSViewPager) redirector.redirect((short) 7, this);
        }
        return this.vpContents;
    }

    public void onPageSelected(int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4277, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, position);
            return;
        }
        PagerAdapter adapter = this.vpContents.getAdapter();
        if (adapter instanceof StickyPageAdapter) {
            ((StickyPageAdapter) adapter).updateCurrentItem(position);
        }
        SimpleItem<?> stickModelItem = this.stickModelItem;
        StickyItem stickyItem = stickModelItem instanceof StickyItem ? (StickyItem) stickModelItem : null;
        if (stickyItem == null) {
            return;
        }
        stickyItem.onPageSelected(position);
    }

    public final void setStickModelItem(@Nullable SimpleItem<?> stickModelItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4277, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, stickModelItem);
            return;
        }
        this.stickModelItem = stickModelItem;
    }

    public void updateViewBy(@NotNull SimpleModel<?> stickModel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4277, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, stickModel);
            return;
        }
        Intrinsics.checkNotNullParameter(stickModel, "stickModel");
        updateNavigationViewBy(stickModel);
        updateContents(stickModel);
    }

    @JvmOverloads
    public StickyPagesView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4277, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        this.navigationLLM = new LinearLayoutManager(context, 1, false);
        this.onSizerItemClickListener = new SimpleAdapter.OnItemListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4276, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, StickyPagesView.this);
                }
            }

            @Override // com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter.OnItemListener
            public void onClick(@Nullable RecyclerView.ViewHolder viewHolder, int position, int id) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4276, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, viewHolder, Integer.valueOf(position), Integer.valueOf(id)});
                    return;
                }
                StickyPagesView.this.onNavigationItemClick(viewHolder, position, id);
            }
        };
        this.contentsPageChangedListener = new ViewPager.OnPageChangeListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4275, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, StickyPagesView.this);
                }
            }

            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageScrollStateChanged(int state) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4275, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this, state);
                }
            }

            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4275, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2,
                            new Object[]{this, Integer.valueOf(position), Float.valueOf(positionOffset), Integer.valueOf(positionOffsetPixels)});
                }
            }

            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageSelected(int position) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4275, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, position);
                    return;
                }
                StickyPagesView.this.onPageSelected(position);
            }
        };
        LayoutInflater.from(context).inflate(getLayoutRes(), this, true);
        View findViewById = findViewById(R.id.rv_navigation_bar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.rv_navigation_bar)");
        RecyclerView recyclerView = (RecyclerView) findViewById;
        this.rvNavigation = recyclerView;
        View findViewById2 = findViewById(R.id.vp_contents);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.vp_contents)");
        this.vpContents = (SSViewPager) findViewById2;
        recyclerView.setLayoutManager(this.navigationLLM);
        this.navigationDataBuilder = new SectionedItemList();
        this.navigationAdapter = new SimpleAdapter(rvNavigation, navigationDataBuilder);
        navigationAdapter.setOnItemListener(onSizerItemClickListener);
        rvNavigation.setAdapter(navigationAdapter);
        this.vpContents.addOnPageChangeListener(this.contentsPageChangedListener);
    }

    @JvmOverloads
    public StickyPagesView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4277, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, context, attrs);
        }
    }
}
