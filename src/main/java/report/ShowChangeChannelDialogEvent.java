package report;

/**
 * Asks the TV tab to open the one-click cast channel chooser.
 */
public class ShowChangeChannelDialogEvent {
}
