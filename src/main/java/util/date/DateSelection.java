package util.date;

/**
 * One day cell of the month calendar.
 */
public class DateSelection {

    /** The cell's type: TYPE_BEFORE/TYPE_AFTER fill the weeks from the neighbour months. */
    public static final int TYPE_BEFORE = -1;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_AFTER = 1;
    public static final int TYPE_SELECTED = 2;

    /** The day, as DateUtils.formatDate writes it. */
    public String date;
    /** The day of month shown in the cell. */
    public String dayText;
    /** The tip under the day (the day's match count). */
    public String countText;
    public int type = TYPE_NORMAL;
}
