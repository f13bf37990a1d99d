/*
 * Declares setting a DateSelection listener, setting a Date, and clearing.
 */
package util.date;

import java.util.Date;

public interface DateCallback {

    public void setListener(DateSelection listener);

    public void setDate(Date date);

    public void clear();
}
