package app.pager.listener;

import app.pager.adapter.ItemAdapter2;

import x.f.a.c_2;

public interface ItemSelectListener {
    /**
     * Receives the selected item's adapter together with its position.
     */
    void onItemSelected(@c_2 ItemAdapter2<?> itemAdapter2, int position);
}
