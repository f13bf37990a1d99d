/*
 * Adapts a list of ItemState entries to a RecyclerView of tab rows, each showing a text and a
 * badge driven by the entry's time field. getItemViewType uses each entry's position field as the
 * view type; onCreateViewHolder_2 turns type 1 into a PersonCommentTitleBeanHolder and any other
 * type into a TitleBeanHolder. onBindViewHolder calls the holder's setData and installs a click
 * listener that reports the clicked adapter position and the whole list to ItemClickListener.
 * Every method first consults PatchRedirectCenter, under groups 197 to 202, and skips its body
 * when a redirector is returned.
 */
package com.tencent.videolite.android.business.personalcenter.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.personalcenter.R;
import app.personalcenter.model.ItemState;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter {


    /**
     * Common base so onBindViewHolder can call setData without knowing which row layout a holder
     * uses; its constructor does not return after redirecting because it has no body of its own.
     */
    public abstract class BaseBeanHolder extends RecyclerView.ViewHolder {
        public abstract void setData(ItemState itemState);

        public BaseBeanHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(198, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, (Object) this, (Object) ItemAdapter.this, (Object) itemView);
            }
        }
    }

    /**
     * Holder for item_tab rows; besides the badge, it also recolours the text according to the
     * entry.
     */
    public class TitleBeanHolder extends BaseBeanHolder {
        public TextView mTextView;
        public TextView mTextRedPonit;

        @Override
        public void setData(ItemState bean) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(201, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, (Object) this, (Object) bean);
                return;
            }
            // A null bean changes nothing, so a recycled view keeps the text, colour and badge of
            // its previous row.
            if (bean != null) {
                this.mTextView.setText(bean.text);
                // visible only picks the text colour (color_d7000f when true, c1_45 otherwise); it
                // does not change the view's visibility.
                if (bean.visible) {
                    this.mTextView.setTextColor(this.itemView.getContext().getResources().getColor(R.color.color_d7000f));
                } else {
                    this.mTextView.setTextColor(this.itemView.getContext().getResources().getColor(R.color.c1_45));
                }
                // Badge rules: time 0 or below hides the badge. Above 0 the badge is shown blank
                // when type is 1, as "99+" above 99, and otherwise as the number; for example,
                // time 7 shows "7" and time 150 shows "99+".
                if (bean.time > 0) {
                    this.mTextRedPonit.setVisibility(View.VISIBLE);
                    // The type check comes before the 99 cap, so type 1 with time 150 still shows
                    // a blank badge.
                    if (bean.type == 1) {
                        this.mTextRedPonit.setText("");
                    } else if (bean.time > 99) {
                        this.mTextRedPonit.setText("99+");
                    } else {
                        this.mTextRedPonit.setText("" + bean.time);
                    }
                } else {
                    this.mTextRedPonit.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Looks up the title_bar and tab_red_dot views once per holder, so setData can rebind them
         * cheaply; a redirected call returns before they are assigned.
         */
        public TitleBeanHolder(View view) {
            super(view);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(201, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, (Object) this, (Object) ItemAdapter.this, (Object) view);
                return;
            }
            this.mTextView = (TextView) view.findViewById(R.id.title_bar);
            this.mTextRedPonit = (TextView) view.findViewById(R.id.tab_red_dot);
        }
    }

    /**
     * Holder for view type 1, inflated from item_person_comment_tab; it applies the same badge
     * rules as TitleBeanHolder but never changes the text colour.
     */
    public class PersonCommentTitleBeanHolder extends BaseBeanHolder {
        public TextView mTextView;
        public TextView mTextRedPonit;

        @Override
        public void setData(ItemState bean) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(200, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, (Object) this, (Object) bean);
                return;
            }
            if (bean != null) {
                this.mTextView.setText(bean.text);
                if (bean.time > 0) {
                    this.mTextRedPonit.setVisibility(View.VISIBLE);
                    if (bean.type == 1) {
                        this.mTextRedPonit.setText("");
                    } else if (bean.time > 99) {
                        this.mTextRedPonit.setText("99+");
                    } else {
                        this.mTextRedPonit.setText("" + bean.time);
                    }
                } else {
                    this.mTextRedPonit.setVisibility(View.GONE);
                }
            }
        }

        public PersonCommentTitleBeanHolder(View view) {
            super(view);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(200, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, (Object) this, (Object) ItemAdapter.this, (Object) view);
                return;
            }
            this.mTextView = (TextView) view.findViewById(R.id.title_bar);
            this.mTextRedPonit = (TextView) view.findViewById(R.id.tab_red_dot);
        }
    }

    /**
     * Held by reference, not copied; getItemCount, getItemViewType and every bind read it
     * directly, so it must not be null and its indices must match what the RecyclerView was last
     * told.
     */
    public List<ItemState> mList;
    public ItemClickListener mOnRecyclerItemClickListener;

    /**
     * Receives the adapter position at click time and the adapter's current list, so the handler
     * can index into that list.
     */
    public interface ItemClickListener {
        void onItemClick(int i, List list);
    }

    /**
     * The listener is read when a click happens, not at bind time, so setting it after rows are
     * bound still takes effect for them.
     */
    public void setmOnRecyclerItemClickListener(ItemClickListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(202, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) listener);
            return;
        }
        this.mOnRecyclerItemClickListener = listener;
    }

    /**
     * Only swaps the reference; no notify method is called here, so the RecyclerView keeps showing
     * old rows until the caller requests a refresh.
     */
    public void setmList(List<ItemState> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(202, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this, (Object) list);
            return;
        }
        this.mList = list;
    }

    /**
     * The caller's list itself becomes mList, so later changes to it show up on the next bind or
     * count.
     */
    public ItemAdapter(List<ItemState> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(202, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, (Object) this, (Object) list);
            return;
        }
        this.mList = new ArrayList<>();
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(202, (short) 6);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 6, (Object) this)).intValue();
        }
        return this.mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(202, (short) 7);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 7, (Object) this, position)).intValue();
        }
        // The view type comes from the entry's position field, not its index: an entry whose
        // position is 1 gets a PersonCommentTitleBeanHolder, and any other value gets a
        // TitleBeanHolder.
        return this.mList.get(position).position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(202, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, (Object) this, (Object) holder, position);
            return;
        }
        // RecyclerView's signature takes a plain ViewHolder; when not redirected,
        // onCreateViewHolder only returns BaseBeanHolder subclasses, which makes this cast hold.
        onBindViewHolder((BaseBeanHolder) holder, position);
    }

    public void onBindViewHolder(@NonNull BaseBeanHolder holder, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(202, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) this, (Object) holder, position);
            return;
        }
        holder.setData(this.mList.get(position));
        // A fresh listener is set on every bind, replacing the one left from the holder's previous
        // row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(197, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, (Object) this, (Object) ItemAdapter.this, (Object) holder);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(197, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, (Object) this, (Object) view);
                    return;
                }
                if (ItemAdapter.this.mOnRecyclerItemClickListener != null && holder != null) {
                    // getAdapterPosition is read at click time instead of the bound position, so
                    // the index stays current after inserts or removals; it can be
                    // RecyclerView.NO_POSITION (-1) while a row is being removed.
                    ItemAdapter.this.mOnRecyclerItemClickListener.onItemClick(holder.getAdapterPosition(), ItemAdapter.this.mList);
                }
                // The click is reported to EventCollector even when no listener is set.
                EventCollector.getInstance().onViewClicked(view);
            }
        });
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(202, (short) 9);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 9, (Object) this, (Object) parent, viewType);
        }
        // Delegates to onCreateViewHolder_2, which returns the typed BaseBeanHolder that
        // onBindViewHolder casts to.
        return onCreateViewHolder_2(parent, viewType);
    }

    @NonNull
    public BaseBeanHolder onCreateViewHolder_2(@NonNull ViewGroup parent, int viewType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(202, (short) 4);
        if (redirector != null) {
            return (BaseBeanHolder) redirector.redirect((short) 4, (Object) this, (Object) parent, viewType);
        }
        if (viewType == 1) {
            // Inflated with attachToRoot false: the parent supplies layout params, and
            // RecyclerView attaches the view itself.
            return new PersonCommentTitleBeanHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_person_comment_tab, parent, false));
        }
        return new TitleBeanHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab, parent, false));
    }
}
