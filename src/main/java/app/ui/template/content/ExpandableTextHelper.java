/*
 * Truncates a TextView to a line limit ending in a clickable expand suffix, and switches between
 * that form and the full text ending in a clickable collapse suffix. applyCollapseOnLayout must
 * come first: it saves the original text in the view's tag and waits for a layout to learn the
 * line count. buildSpannable records the state and puts a ClickableSpan on the suffix; a click
 * restores the saved text and calls showExpanded or showCollapsed, which rebuild it with the other
 * suffix. Those rebuilds post an EventBase on the default EventBus, and every method first defers
 * to a patch redirector when one is registered.
 */
package app.ui.template.content;

import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.template.event.EventBase;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;

import org.greenrobot.eventbus.EventBus;

public class ExpandableTextHelper {
    public static final String COLLAPSE_SUFFIX_TEXT = "收起";
    public static final String EXPAND_SUFFIX_TEXT = "… 展开";
    public static final int STATE_COLLAPSED = 2;
    public static final int STATE_EXPANDED = 1;
    public static final int STATE_INIT = 0;
    public String collapseText;
    public String expandText;
    public int maxLines;
    public TextView textView;
    public int textColor;
    /**
     * This is 0 until buildSpannable first runs. Afterwards it is 1 while the shown text carries
     * the expand action and 2 while it carries the collapse action. applyCollapseOnLayout only
     * installs its listener while this is 0.
     */
    public int state = 0;

    public ExpandableTextHelper(TextView textView, String expandText, String collapseText, int maxLines, int textColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4956, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, textView, expandText, collapseText, Integer.valueOf(maxLines), Integer.valueOf(textColor));
            return;
        }
        this.textView = textView;
        this.expandText = expandText;
        this.collapseText = collapseText;
        this.maxLines = maxLines;
        this.textColor = textColor;
        // The fields are assigned before this check, but a null view still aborts construction
        // with IllegalArgumentException.
        if (textView == null) {
            throw new IllegalArgumentException("TextViewResizableUtils textView is null!");
        }
    }

    /**
     * This and the static accessors below let the anonymous listener and span reach the fields and
     * the private buildSpannable, each through its own redirector slot.
     */
    public static TextView getTextView(ExpandableTextHelper helper) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4956, (short) 7);
        if (redirector != null) {
            return (TextView) redirector.redirect((short) 7, helper);
        }
        return helper.textView;
    }

    public static String getExpandText(ExpandableTextHelper helper) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4956, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, helper);
        }
        return helper.expandText;
    }

    public static int getMaxLines(ExpandableTextHelper helper) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4956, (short) 9);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 9, helper);
        }
        return helper.maxLines;
    }

    public static SpannableStringBuilder callBuildSpannable(ExpandableTextHelper helper, Spanned str, String actionName, boolean expand) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4956, (short) 10);
        if (redirector != null) {
            return (SpannableStringBuilder) redirector.redirect((short) 10,
                    new Object[]{helper, str, actionName, Boolean.valueOf(expand)});
        }
        return helper.buildSpannable(str, actionName, expand);
    }

    public static int getTextColor(ExpandableTextHelper helper) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4956, (short) 11);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 11, helper);
        }
        return helper.textColor;
    }

    public void applyCollapseOnLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4956, (short) 2);
        if (redirector == null) {
            int i = this.state;
            // Runs only while no span has been built; once state is 1 or 2, further calls do
            // nothing.
            if (i == 0) {
                // The tag keeps the full original text, and the click handler restores it from
                // here before rebuilding, so the tag must not be used for anything else while this
                // helper is active.
                this.textView.setTag(this.textView.getText());
                this.textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    {
                        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4954, (short) 1);
                        if (patchRedirector != null) {
                            patchRedirector.redirect((short) 1, this, ExpandableTextHelper.this);
                        }
                    }

                    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
                    public void onGlobalLayout() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4954, (short) 2);
                        if (redirector == null) {
                            try {
                                if (ExpandableTextHelper.getTextView(ExpandableTextHelper.this) == null || ExpandableTextHelper.getExpandText(ExpandableTextHelper.this) == null) {
                                    return;
                                }
                                // The listener is removed before the work so that the setText
                                // below, which causes another layout, does not run it again.
                                ExpandableTextHelper.getTextView(ExpandableTextHelper.this).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                // If there is no layout yet, the text already fits within
                                // maxLines, or maxLines is below 1, the text is shown as it is,
                                // untruncated and with no span.
                                if (ExpandableTextHelper.getTextView(ExpandableTextHelper.this).getLayout() == null || ExpandableTextHelper.getTextView(ExpandableTextHelper.this).getLayout().getLineCount() <= ExpandableTextHelper.getMaxLines(ExpandableTextHelper.this) || ExpandableTextHelper.getMaxLines(ExpandableTextHelper.this) < 1) {
                                    ExpandableTextHelper.getTextView(ExpandableTextHelper.this).setVisibility(View.VISIBLE);
                                } else {
                                    // Example: maxLines is 2 and the second line ends at index 40.
                                    // With a four-character expand text, the first 36 characters
                                    // are kept and the suffix takes the place of the last four, so
                                    // it sits where line two ended.
                                    int lineEndIndex = ExpandableTextHelper.getTextView(ExpandableTextHelper.this).getLayout().getLineEnd(ExpandableTextHelper.getMaxLines(ExpandableTextHelper.this) - 1);
                                    String text = ((Object) ExpandableTextHelper.getTextView(ExpandableTextHelper.this).getText().subSequence(0, lineEndIndex - ExpandableTextHelper.getExpandText(ExpandableTextHelper.this).length())) + ExpandableTextHelper.getExpandText(ExpandableTextHelper.this);
                                    // LinkMovementMethod is what lets the ClickableSpan receive
                                    // taps.
                                    ExpandableTextHelper.getTextView(ExpandableTextHelper.this).setMovementMethod(LinkMovementMethod.getInstance());
                                    // The truncated text goes through Html.fromHtml, so tags in it
                                    // are interpreted rather than shown; the true flag makes the
                                    // span expand on click.
                                    ExpandableTextHelper.getTextView(ExpandableTextHelper.this).setText(ExpandableTextHelper.callBuildSpannable(ExpandableTextHelper.this, Html.fromHtml(text), ExpandableTextHelper.getExpandText(ExpandableTextHelper.this), true), TextView.BufferType.SPANNABLE);
                                    ExpandableTextHelper.getTextView(ExpandableTextHelper.this).setVisibility(View.VISIBLE);
                                    EventBus.getDefault().post(new EventBase());
                                }
                            } catch (Exception e) {
                                // Any exception here, such as a negative end when the cut line is
                                // shorter than the expand text, is only printed, and the text and
                                // visibility stay as they were.
                                e.printStackTrace();
                            }
                        } else {
                            redirector.redirect((short) 2, this);
                        }
                    }
                });
            }
        } else {
            redirector.redirect((short) 2, this);
        }
    }

    public void showExpanded() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4956, (short) 5);
        if (redirector == null) {
            // Keeps everything through the end of the last laid-out line, then appends the
            // collapse text as the action the span will look for.
            int lineEndIndex = this.textView.getLayout().getLineEnd(this.textView.getLayout().getLineCount() - 1);
            String text = ((Object) this.textView.getText().subSequence(0, lineEndIndex)) + this.collapseText;
            this.textView.setMovementMethod(LinkMovementMethod.getInstance());
            // Text that ONAViewHelper reports as HTML is parsed; other text is wrapped as it is,
            // so characters like < survive.
            if (ONAViewHelper.isHtmlText(text)) {
                this.textView.setText(buildSpannable(Html.fromHtml(text), this.collapseText, false), TextView.BufferType.SPANNABLE);
            } else {
                this.textView.setText(buildSpannable(new SpannableString(text), this.collapseText, false), TextView.BufferType.SPANNABLE);
            }
            EventBus.getDefault().post(new EventBase());
            return;
        }
        redirector.redirect((short) 5, this);
    }

    public void showCollapsed() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4956, (short) 6);
        if (redirector == null) {
            // Cuts at the end of line index 1, so this collapsed form is two lines regardless of
            // maxLines. As in the layout listener, the expand text replaces the last characters of
            // that line.
            int lineEndIndex = this.textView.getLayout().getLineEnd(1);
            String text = ((Object) this.textView.getText().subSequence(0, lineEndIndex - this.expandText.length())) + this.expandText;
            this.textView.setMovementMethod(LinkMovementMethod.getInstance());
            // Unlike showExpanded, this always passes the text through Html.fromHtml.
            this.textView.setText(buildSpannable(Html.fromHtml(text), this.expandText, true), TextView.BufferType.SPANNABLE);
            EventBus.getDefault().post(new EventBase());
            return;
        }
        redirector.redirect((short) 6, this);
    }

    private SpannableStringBuilder buildSpannable(Spanned str, String actionName, final boolean expand) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4956, (short) 3);
        if (redirector != null) {
            return (SpannableStringBuilder) redirector.redirect((short) 3,
                    new Object[]{this, str, actionName, Boolean.valueOf(expand)});
        }
        String strText = str.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        // The state follows the action being attached: true gives 1 and false gives 2.
        int i = expand ? 1 : 2;
        this.state = i;
        // The span covers only the first occurrence of the action text. If the action text is
        // absent, the text is returned with no span and no way to toggle.
        if (strText.contains(actionName)) {
            prepareSpan();
            ssb.setSpan(new ClickableSpan() {
                {
                    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4955, (short) 1);
                    if (patchRedirector != null) {
                        patchRedirector.redirect((short) 1, new Object[]{this, ExpandableTextHelper.this, Boolean.valueOf(expand)});
                    }
                }

                @Override // android.text.style.ClickableSpan
                public void onClick(View widget) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4955, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, widget);
                        return;
                    }
                    // Setting the same layout params requests a new layout before the text is
                    // rebuilt.
                    ExpandableTextHelper.getTextView(ExpandableTextHelper.this).setLayoutParams(ExpandableTextHelper.getTextView(ExpandableTextHelper.this).getLayoutParams());
                    // Restores the full original from the tag, because showExpanded and
                    // showCollapsed cut from the current text and would otherwise work on the
                    // already shortened version.
                    ExpandableTextHelper.getTextView(ExpandableTextHelper.this).setText(ExpandableTextHelper.getTextView(ExpandableTextHelper.this).getTag().toString(), TextView.BufferType.SPANNABLE);
                    // A span built with expand true sits on the expand suffix, so clicking it
                    // shows the full text; otherwise the click collapses.
                    if (expand) {
                        ExpandableTextHelper.this.showExpanded();
                    } else {
                        ExpandableTextHelper.this.showCollapsed();
                    }
                }

                @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
                public void updateDrawState(@NonNull TextPaint ds) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4955, (short) 3);
                    if (redirector != null) {
                        redirector.redirect((short) 3, this, ds);
                        return;
                    }
                    super.updateDrawState(ds);
                    // The suffix is drawn in textColor with no underline, instead of the default
                    // link styling.
                    ds.setColor(ExpandableTextHelper.getTextColor(ExpandableTextHelper.this));
                    ds.setUnderlineText(false);
                }
            }, strText.indexOf(actionName), strText.indexOf(actionName) + actionName.length(), 0);
        }
        return ssb;
    }

    /**
     * There is no local work here. This runs before each span is attached and only does something
     * when a redirector is present.
     */
    public void prepareSpan() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4956, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
        }
    }
}
