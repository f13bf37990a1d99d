package app.sticker.trigger;

/**
 * A plain trigger entry of a material: the trigger type, whether it always fires and how many
 * times it plays.
 */
public class TriggerItem {
    public String triggerType;
    public boolean alwaysTriggered;
    public int playCount;

    public String getTriggerTypeString() {
        return triggerType;
    }
}
