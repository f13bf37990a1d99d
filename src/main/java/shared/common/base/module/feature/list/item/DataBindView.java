package shared.common.base.module.feature.list.item;

import java.util.List;

import app.player.callback.DataReceiver;

/**
 * A list item view that takes its bound data, position and partial-update payloads. Binding
 * through DataReceiver hands over the data alone, with no known position.
 */
public interface DataBindView extends DataReceiver<Object> {
    void setData(Object data, int index, List payloads);

    @Override
    default void setData(Object data) {
        setData(data, -1, null);
    }
}
