/*
 * Base for list items that wrap one data value plus expanded and checked flags. Subclasses supply
 * view holder creation, an item count and binding for a RecyclerView.
 */
package app.pager.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemAdapter2<T> {
    public T data;
    public boolean expanded;
    public boolean checked;

    public T getData() {
        return data;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public ItemAdapter2(T data) {
        this.data = data;
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract int getItemCount();

    /**
     * Receives the view type together with the position, so one subclass can bind several view
     * types.
     */
    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType);
}
