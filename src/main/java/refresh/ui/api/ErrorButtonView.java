/*
 * Contract for an error-state button: sets its label and its click callback.
 */
package refresh.ui.api;

public interface ErrorButtonView {

    void setButtonText(String buttonLabel);

    void setOnClickListener(ClickListener listener);

}
