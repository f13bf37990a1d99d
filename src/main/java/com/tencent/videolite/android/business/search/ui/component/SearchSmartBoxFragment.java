/*
 * Shows the search input page's suggestion list in a RecyclerView. onCreateView inflates the
 * layout and wires the list with its layout manager; the host then pushes each network result
 * through inflateSmartBoxes. That method turns the response's template items into view models and
 * either creates the adapter on first use or replaces its content. isEmptyResponse lets callers
 * check first whether a response holds a usable item of type 5, the only type whose taps post a
 * SearchDoSearchEvent on the default EventBus. Each method defers to a redirector under class id
 * 113 when one is registered.
 */
package com.tencent.videolite.android.business.search.ui.component;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.utils.Jce2ModelUtils;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.search.R;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONATitleItem;
import com.tencent.videolite.android.datamodel.cctvjce.SearchSmartResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.event.search.SearchDoSearchEvent;

import java.util.LinkedList;
import java.util.List;

import app.feed.model.SectionedItemList;
import app.http.task.ResponseData;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索的SmartBox Fragment
 *
 */
public class SearchSmartBoxFragment extends CommonFragment {

    /**
     * Inflated layout root, set in onCreateView; initView needs it to find the list.
     */
    public View mRootView;
    public ImpressionRecyclerView smartbox_rv;
    /**
     * Set from getActivity() in onActivityCreated, so it is null before that callback.
     */
    public Context mContext;
    /**
     * Created by the first refreshSmartBoxes call and reused afterwards; null means no results
     * have been shown yet.
     */
    public SimpleAdapter smartBoxAdapter;

    public SearchSmartBoxFragment() {
        // Required empty public constructor
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(113, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment SearchSmartBoxFragment.
     */
    public static SearchSmartBoxFragment newInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(113, (short) 2);
        if (redirector != null) {
            return (SearchSmartBoxFragment) redirector.redirect((short) 2);
        }
        SearchSmartBoxFragment fragment = new SearchSmartBoxFragment();
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(113, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, savedInstanceState);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // mContext is filled only here, after the superclass callback has run.
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(113, (short) 3);
        if (redirector != null) {
            return (View) redirector.redirect((short) 3, this, inflater, container, savedInstanceState);
        }
        mRootView = inflater.inflate(R.layout.fragment_search_smartbox, container, false);
        // initView must follow the inflate, since it looks the list up in mRootView.
        initView();
        // Reports the new view to FragmentCollector after the list is set up.
        FragmentCollector.onAndroidXFragmentViewCreated(this, mRootView);
        return mRootView;
    }


    private void initData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(113, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        mContext = getActivity();
    }

    /**
     * init view
     *
     */
    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(113, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        smartbox_rv = mRootView.findViewById(R.id.smartbox_rv);
        // Only the layout manager is set now; the adapter is attached later by initSmartBoxAdapter
        // once data arrives.
        smartbox_rv.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void clearSmartBox() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(113, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Without an adapter nothing has been shown, so there is nothing to clear.
        if (smartBoxAdapter == null) {
            return;
        }

        if (smartbox_rv != null) {
            // Only the list's child views are removed. The adapter and its data are kept, so the
            // next refreshSmartBoxes replaces them.
            smartbox_rv.removeAllViews();
        }
    }

    private List<SimpleModel> convertResponseDataToViewModel(int error, Object data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(113, (short) 12);
        if (redirector != null) {
            return (List<SimpleModel>) redirector.redirect((short) 12, this, error, data);
        }
        // Any non-zero error yields null instead of an empty list.
        if (error != 0) {
            return null;
        }

        // data must be a ResponseData whose result is a SearchSmartResponse.
        SearchSmartResponse searchDirectDetailResponse = (SearchSmartResponse) ((ResponseData) data).getResult();
        if (searchDirectDetailResponse == null) {
            return null;
        }

        List<SimpleModel> simpleModels = new LinkedList<>();
        for (int i = 0; i < searchDirectDetailResponse.data.size(); i++) {
            TemplateItem item = searchDirectDetailResponse.data.get(i);
            // The item type is turned into a string key for Jce2ModelUtils. Items it cannot map
            // give null and are dropped, so the list may be shorter than data, or empty.
            SimpleModel viewModel = (SimpleModel) Jce2ModelUtils.createModel(item, item.itemType + "");
            if (viewModel != null) {
                simpleModels.add(viewModel);
            }
        }

        return simpleModels;
    }

    public boolean isEmptyResponse(int error, Object data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(113, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this, error, data);
        }
        // A response counts as empty unless at least one item of type 5 maps to a model; other
        // types are ignored even if they would map. For example, two items of type 3 plus one
        // mappable item of type 5 give false.
        if (error != 0) {
            return true;
        }

        SearchSmartResponse searchDirectDetailResponse = (SearchSmartResponse) ((ResponseData) data).getResult();
        if (searchDirectDetailResponse == null) {
            return true;
        }

        for (int i = 0; i < searchDirectDetailResponse.data.size(); i++) {
            TemplateItem item = searchDirectDetailResponse.data.get(i);
            if (item.itemType == 5) {
                SimpleModel viewModel = (SimpleModel) Jce2ModelUtils.createModel(item, item.itemType + "");
                if (viewModel != null) {
                    return false;
                }
            }
        }

        return true;
    }

    public void inflateSmartBoxes(int error, ResponseData data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(113, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, error, data);
            return;
        }
        // Conversion runs before the lifecycle check. A result that arrives after the activity
        // finishes, or before the list exists, is converted and then dropped.
        List<SimpleModel> simpleModels = convertResponseDataToViewModel(error, data);
        if (getActivity() == null || getActivity().isFinishing() || smartbox_rv == null) {
            return;
        }

        // A null list from an error response is passed on as is.
        refreshSmartBoxes(simpleModels);
    }

    public void refreshSmartBoxes(List<SimpleModel> simpleModels) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(113, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, simpleModels);
            return;
        }
        // Later results clear the existing content, append the new models, and notify with the
        // same data builder.
        if (smartBoxAdapter != null) {
            smartBoxAdapter.getDataBuilder().clearContent().appendContentModels(simpleModels);
            smartBoxAdapter.notifyChanged(smartBoxAdapter.getDataBuilder());
        } else {
            initSmartBoxAdapter(simpleModels);
        }
    }

    private void initSmartBoxAdapter(List<SimpleModel> simpleModels) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(113, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, simpleModels);
            return;
        }
        // The adapter is bound to smartbox_rv, so onCreateView must have run first.
        smartBoxAdapter = new SimpleAdapter(smartbox_rv, new SectionedItemList().appendContentModels(simpleModels));
        smartbox_rv.setAdapter(smartBoxAdapter);
        // The listener is set once here; because the adapter is reused, it covers every later
        // refresh.
        smartBoxAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            {
                IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(112, (short) 1);
                if (listenerRedirector != null) {
                    listenerRedirector.redirect((short) 1, this, SearchSmartBoxFragment.this);
                }
            }

            @Override
            public void onClick(RecyclerView.ViewHolder holder, int section, int position) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(112, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, holder, Integer.valueOf(section), Integer.valueOf(position)});
                    return;
                }
                // Only view type 5 is handled, and the holder's view tag must hold the
                // ONATitleItem for that row.
                if (holder.getItemViewType() == 5) {
                    ONATitleItem onaTitleItem = (ONATitleItem) holder.itemView.getTag();
                    if (onaTitleItem.titleInfo != null) {
                        // The title text, stripped of HTML tags, becomes the new search query,
                        // posted with the value -204.
                        EventBus.getDefault().post(new SearchDoSearchEvent(ONAViewHelper.stripHtmlTags(onaTitleItem.titleInfo.text), -204));
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(113, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        super.onResume();
        if (smartbox_rv != null) {
            // The null check covers a resume before onCreateView has set up the list.
            smartbox_rv.setIsVisibility(true);
        }
    }

    @Override
    public void onPause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(113, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        super.onPause();
        if (smartbox_rv != null) {
            // Mirrors onResume, so the list is marked not visible while the page is paused.
            smartbox_rv.setIsVisibility(false);
        }
    }

    @Override
    public boolean isViewPageFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(113, (short) 15);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 15, this);
        }
        return false;
    }

    @Override
    public String getPageId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(113, (short) 16);
        if (redirector != null) {
            return (String) redirector.redirect((short) 16, this);
        }
        // Reports this fragment under the search input page id.
        return "page_search_input";
    }
}
