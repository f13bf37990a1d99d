/*
 * Renders a RecyclerView list of PoiInfo places for the location picker and marks the row whose
 * name and address match the previously chosen title and address. The last row can be swapped for
 * a loading animation or an end-of-list footer, depending on hasMoreData, which the owner sets
 * through setHasMoreData. Tapping a place row reports its adapter position to the registered
 * AddressItemClickListener, and each bind of a place row sends an impression event through
 * PageReporter2. Every implemented method first asks PatchRedirectCenter for a redirector and,
 * when one is returned, hands the call over and skips its own body.
 */
package com.tencent.videolite.android.location;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.location.PoiInfo;
import app.ai.digest.markdown.PageReporter2;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the list instance passed to the constructor, so the caller's own list is what gets
     * drawn and counted. A loading or footer row takes the last index of this list rather than an
     * extra slot, so the PoiInfo at that index is not drawn then.
     */
    public List<PoiInfo> addressItems;
    /**
     * 0 不显示尾部按钮
     * 1 显示加载更多
     * 2 显示已经是底部
     */
    public static final int VIEW_TYPE_ITEM = 0;
    public static final int VIEW_TYPE_LOADING = 1;
    public static final int VIEW_TYPE_FOOTER = 2;
    /**
     * Read by getItemViewType only for the last row. 0 keeps it a normal item, 1 shows loading,
     * and any other value shows the footer.
     */
    public int hasMoreData;
    public AddressAdapter.AddressItemClickListener addressItemClickListener;
    /**
     * Title and address of the current pick, compared against each row to decide whether to show
     * the selected mark.
     */
    public String title;
    public String address;

    /**
     * 上报位置选择页条目曝光
     *
     * @param poiCount 1 为有位置点，0 为空位置
     */
    private void reportItemShow(int poiCount) {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9123, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, poiCount);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("is_poi", poiCount);
        PageReporter2.reportImpressionWithParams("geoinfo_selection_item", "page_geoinfo_selection", map);
    }

    public void setAddressItemClickListener(AddressItemClickListener listener) {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9123, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, listener);
            return;
        }
        this.addressItemClickListener = listener;
    }

    @Override
    public int getItemCount() {

        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9123, (short) 6);
        if (redirector != null) {
            return (int) redirector.redirect((short) 6, (Object) this);
        }
        return addressItems.size();
    }

    @Override
    public int getItemViewType(int position) {

        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9123, (short) 7);
        if (redirector != null) {
            return (int) redirector.redirect((short) 7, this, position);
        }

        // 判断当前位置是否是最后一个位置
        // 是最后一项 并且数据大于 1 条
        // 如果有更多数据返回 加载更多
        // 如果有无更多数据， 返回 无更多数据
        // 其他返回正常类型
        int viewType = VIEW_TYPE_ITEM;
        int countNumber = addressItems.size();
        if (position == countNumber - 1 && addressItems.size() > 1) {
            switch (hasMoreData) {
                case 0 :
                    viewType = VIEW_TYPE_ITEM;
                    break;
                case 1 :
                    viewType = VIEW_TYPE_LOADING;
                    break;
                default :
                    viewType = VIEW_TYPE_FOOTER;
                    break;
            }
        }
        LogTools.logVerbose2("SelectLocationActivityL", "getItemViewType: 当前item的类型 " + viewType);
        return viewType;
    }

    public interface AddressItemClickListener {

        void onItemClick(View view, int n);
    }

    /**
     * Keeps the given list instance itself, so later changes the caller makes to it show up once
     * the adapter is notified.
     */
    public AddressAdapter(final List<PoiInfo> addressItems, String title, String address) {

        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9123, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, addressItems, title, address);
            return;
        }

        this.addressItems = new ArrayList<PoiInfo>();
        this.addressItems = addressItems;
        this.title = title;
        this.address = address;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9123, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, holder, position);
            return;
        }

        if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // The animation is restarted on every bind of the loading row.
            loadingViewHolder.loadingFlashView.startAnimation(null);
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        } else if (holder instanceof AddressViewHolder) {
            AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
            final PoiInfo adItem = addressItems.get(position);
            // A null entry returns early and leaves every view of the row as it was last set.
            if (adItem == null) {
                return;
            }
            // 当项目没有位置信息时，不显示标题和地址，只显示"不显示位置信息" 这一行
            if (TextUtils.isEmpty(adItem.name) && TextUtils.isEmpty(adItem.address)) {
                addressViewHolder.title.setVisibility(View.GONE);
                addressViewHolder.address.setVisibility(View.GONE);
                addressViewHolder.noLocation.setVisibility(View.VISIBLE);
                // The empty-place row is reported with is_poi 0 only when the list holds more than
                // one entry; a lone empty row sends no impression.
                if (addressItems.size() > 1) {
                    reportItemShow(0);
                }
            } else {
                // Reporting happens on each bind, so scrolling a row back into view sends another
                // impression.
                addressViewHolder.title.setVisibility(View.VISIBLE);
                addressViewHolder.address.setVisibility(View.VISIBLE);
                addressViewHolder.noLocation.setVisibility(View.GONE);
                reportItemShow(1);  //正常有位置点
            }
            // 与已选位置相同时显示选中标记
            addressViewHolder.title.setText(adItem.name);
            addressViewHolder.address.setText(adItem.address);
            // The mark needs both fields to match and both to be non-empty, so the empty-place row
            // is never marked, even when title and address are empty. Example: title A and address
            // B mark only the row whose name is A and whose address is B.
            if (adItem.name.equals(title) && adItem.address.equals(address) && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(address)) {
                addressViewHolder.addressSelectedIv.setVisibility(View.VISIBLE);
            } else {
                addressViewHolder.addressSelectedIv.setVisibility(View.GONE);
            }
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9123, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, parent, viewType);
        }

        RecyclerView.ViewHolder viewHolder;
        if (viewType == VIEW_TYPE_LOADING) {
            View img_view =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_loading, parent, false);
            viewHolder = new LoadingViewHolder(img_view);
        } else if (viewType == VIEW_TYPE_FOOTER) {
            View img_view =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_footer, parent, false);
            viewHolder = new FooterViewHolder(img_view);
        } else {
            View video_view =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_address, parent, false);
            viewHolder = new AddressViewHolder(video_view);
        }
        return viewHolder;
    }

    /**
     * Inner class, so its click handler can reach the adapter's addressItemClickListener.
     */
    public class AddressViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView address;
        public ImageView addressSelectedIv;
        public TextView noLocation;

        public AddressViewHolder(View item_address) {

            super(item_address);
            final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9122, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, AddressAdapter.this, item_address);
                return;
            }

            title = item_address.findViewById(R.id.title);
            address = item_address.findViewById(R.id.address);
            addressSelectedIv = item_address.findViewById(R.id.address_selected);
            noLocation = item_address.findViewById(R.id.no_location);
            // The selected mark starts hidden; onBindViewHolder sets it for each row.
            addressSelectedIv.setVisibility(View.GONE);
            item_address.setOnClickListener(new View.OnClickListener() {

                {
                    final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9121, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this, AddressViewHolder.this, AddressAdapter.this);
                    }
                }

                @Override
                public void onClick(View view) {

                    final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9121, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, view);
                        return;
                    }

                    // Without a listener, the click still reaches EventCollector below.
                    if (addressItemClickListener != null) {
                        // The position is read at click time, so it reflects insertions or
                        // removals made since the bind; NO_POSITION means the row has no current
                        // adapter index, and such clicks are dropped.
                        final int adapterPosition = getAdapterPosition();
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            addressItemClickListener.onItemClick(view, adapterPosition);
                        }
                    }
                    EventCollector.getInstance().onViewClicked(view);
                }
            });

        }
    }

    /**
     * Only stores the value. The last row changes type only when the adapter is next asked for
     * view types, such as after the caller calls a notify method.
     */
    public void setHasMoreData(int hasMoreData) {

        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9123, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, hasMoreData);
            return;
        }

        this.hasMoreData = hasMoreData;
    }

}
