package app.player.model;

import java.util.ArrayList;

/**
 * One match-filter chip click, posted on the event bus. The values list is stored by reference,
 * so later changes by the caller show here.
 */
public class FeedParams {

    public String filterUi;
    public String tabKey;

    public String name;
    public String id;
    public ArrayList<String> values;

    public boolean selected;
    public boolean skipSave;

    public FeedParams(String filterUi, String tabKey, String name, String id,
            ArrayList<String> values, boolean selected, boolean skipSave) {
        this.filterUi = filterUi;
        this.tabKey = tabKey;
        this.name = name;
        this.id = id;
        this.values = values;
        this.selected = selected;
        this.skipSave = skipSave;
    }
}
