/*
 * Callback receiving the selected item adapter and its position.
 */
package app.pager.listener;

import app.pager.adapter.ItemAdapter2;

import org.jetbrains.annotations.NotNull;

public interface ItemSelectListener {
    void onItemSelected(@NotNull ItemAdapter2<?> itemAdapter2, int position);
}
