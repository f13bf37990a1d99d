/*
 * Marks a commenter's name inside spanned text so that a tap passes the widget, an opaque tag and
 * the user info to a listener, and draws that text in a fixed color with no underline. The
 * listener is held weakly, so the span does not keep it alive, and once it has been collected,
 * taps do nothing. setHighlighted only picks the background used the next time the text is drawn.
 */
package app.lottie2;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.basiccomponent.R;
import com.tencent.videolite.android.datamodel.cctvjce.CommentUserInfo;

import java.lang.ref.WeakReference;

public class CommentUserSpan extends ClickableSpan {

    public CommentUserInfo userInfo;
    public int textColor;
    public int highlightColor;
    public boolean highlighted;
    public Object tag;
    public WeakReference<UserSpanClickListener> listenerRef;

    public CommentUserSpan(CommentUserInfo userInfo, Object tag, UserSpanClickListener listener) {
        // The default text color comes from the same color resource that the highlight background
        // uses.
        this(userInfo, tag, listener, ColorUtils.getColor(R.color.color_747884));
    }

    public CommentUserSpan(CommentUserInfo userInfo, Object tag, UserSpanClickListener listener, int textColor) {
        this.userInfo = userInfo;
        this.tag = tag;
        this.listenerRef = new WeakReference<>(listener);
        this.textColor = textColor;
        this.highlightColor = ColorUtils.getColor(R.color.color_747884);
    }
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (listenerRef != null) {
            // The weak reference can be cleared at any time, so it is read once into a local and
            // checked before use.
            UserSpanClickListener listener = listenerRef.get();
            if (listener != null) {
                listener.onClick(widget, tag, userInfo);
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // These two calls override the link color and the underline that super has just applied.
        ds.setColor(textColor);
        ds.setUnderlineText(false);
        // A highlighted span fills its background with highlightColor, and any other span gets a
        // transparent background.
        ds.bgColor = highlighted ? highlightColor : Color.TRANSPARENT;
    }

    public interface UserSpanClickListener {

        void onClick(View widget, Object tag, CommentUserInfo userInfo);

    }

}
