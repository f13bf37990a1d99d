/*
 * Builds rich text from pieces and shows it in this TextView. init creates an empty
 * SpannableStringBuilder and a RichTextBuilder that writes into it for this view. The append
 * methods add text, views, bitmaps and spans through that builder, and show() later sets the
 * accumulated builder as the text. Each method first checks PatchRedirectCenter for a redirector
 * under (10045, n), or (10044, n) for the posted runnable; when one exists the call is handed over
 * and the local body is skipped.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;

import app.lottie2.RichTextBuilder;
import ui.span.ColorSpan;

public class MarkSpanTextView extends AppCompatTextView {

  /**
   * Shared buffer: RichTextBuilder appends into it, getSpan returns it and show() displays it. It
   * is null until init runs.
   */
  public SpannableStringBuilder markSpanString;
  public RichTextBuilder           markSpanBuilder;

  public MarkSpanTextView(@NonNull @org.jetbrains.annotations.NotNull Context context) {
    super(context);
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10045, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, context);
      // Returning here skips init, so both fields stay null unless the redirector sets them; the
      // append methods check for that case.
      return;
    }
    init(context);

  }

  public MarkSpanTextView(@NonNull @org.jetbrains.annotations.NotNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10045, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, this, context, attrs);
      return;
    }
    init(context);
  }

  public MarkSpanTextView(@NonNull @org.jetbrains.annotations.NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10045, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
      return;
    }
    init(context);
  }

  /**
   * The context argument is not read. Each call replaces both fields, so anything appended earlier
   * drops out of what show() will display.
   */
  private void init(Context context) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10045, (short) 4);
    if (redirector != null) {
      redirector.redirect((short) 4, this, context);
      return;
    }
    markSpanString = new SpannableStringBuilder("");
    markSpanBuilder = new RichTextBuilder(markSpanString, this);
  }

  /**
   * Resets the content: init(null) discards the current builder and starts again from an empty
   * string.
   */
  public void init() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10045, (short) 5);
    if (redirector != null) {
      redirector.redirect((short) 5, this);
      return;
    }
    init(null);
  }

  public void appendText(CharSequence text) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10045, (short) 6);
    if (redirector != null) {
      redirector.redirect((short) 6, this, text);
      return;
    }
    if (markSpanBuilder != null) {
      markSpanBuilder.appendText(text);
    }
  }

  public void appendSpanView(View view) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10045, (short) 7);
    if (redirector != null) {
      redirector.redirect((short) 7, this, view);
      return;
    }
    if (markSpanBuilder != null) {
      markSpanBuilder.appendView(view);
    }
  }


  /**
   * Adds a ColorSpan through appendSpan. Like every append here, it silently does nothing when
   * markSpanBuilder is null.
   */
  public void appendSpaceSpan(ColorSpan span) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10045, (short) 14);
    if (redirector != null) {
      redirector.redirect((short) 14, this, span);
      return;
    }
    if (markSpanBuilder != null) {
      markSpanBuilder.appendSpan(span);
    }
  }

  /**
   * Returns the live builder itself, not a snapshot, so later appends also show up in the returned
   * object.
   */
  public Spanned getSpan() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10045, (short) 13);
    if (redirector != null) {
      return (Spanned) redirector.redirect((short) 13, this);
    }
    return markSpanString;
  }

  public void appendSpanView(View view, ClickableSpan span) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10045, (short) 8);
    if (redirector != null) {
      redirector.redirect((short) 8, this, view, span);
      return;
    }
    if (markSpanBuilder != null) {
      markSpanBuilder.appendViewWithSpan(view, span);
    }
  }

  /**
   * Unlike the two overloads above, this calls setViewSpan over the given start and end instead of
   * appending at the end.
   */
  public void appendSpanView(View view, int start, int end, ClickableSpan span) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10045, (short) 9);
    if (redirector != null) {
      redirector.redirect((short) 9, this, view, Integer.valueOf(start), Integer.valueOf(end), span);
      return;
    }
    if (markSpanBuilder != null) {
      markSpanBuilder.setViewSpan(view, start, end, span);
    }
  }

  public void appendSpanView(Bitmap bitmap) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10045, (short) 10);
    if (redirector != null) {
      redirector.redirect((short) 10, this, bitmap);
      return;
    }
    if (markSpanBuilder != null) {
      markSpanBuilder.appendImage(bitmap);
    }
  }

  public void appendSpanView(Bitmap bitmap, ClickableSpan span) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10045, (short) 11);
    if (redirector != null) {
      redirector.redirect((short) 11, this, bitmap, span);
      return;
    }
    if (markSpanBuilder != null) {
      markSpanBuilder.appendImageWithSpan(bitmap, span);
    }
  }

  /**
   * Bitmap counterpart of the ranged view overload: it calls setImageSpan over start to end rather
   * than appending.
   */
  public void appendSpanView(Bitmap bitmap, int start, int end, ClickableSpan span) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10045, (short) 12);
    if (redirector != null) {
      redirector.redirect((short) 12, this, bitmap, Integer.valueOf(start), Integer.valueOf(end), span);
      return;
    }
    if (markSpanBuilder != null) {
      markSpanBuilder.setImageSpan(bitmap, start, end, span);
    }
  }

  public void show() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10045, (short) 15);
    if (redirector != null) {
      redirector.redirect((short) 15, this);
      return;
    }
    // The text is applied when the posted runnable runs, not during show(). It reads
    // markSpanString at that moment, so appends made before it runs are included too.
    HandlerUtils.post(new Runnable() {
      {
        IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(10044, (short) 1);
        if (initRedirector != null) {
          initRedirector.redirect((short) 1, this, MarkSpanTextView.this);
        }
      }

      @Override
      public void run() {
        IPatchRedirector runRedirector = PatchRedirectCenter.getRedirector(10044, (short) 2);
        if (runRedirector != null) {
          runRedirector.redirect((short) 2, this);
          return;
        }
        setText(markSpanString);
        // A transparent highlight hides the colour TextView normally draws behind a pressed link
        // span.
        setHighlightColor(Color.TRANSPARENT);
        setFocusable(false);
        setClickable(false);
        setLongClickable(false);
      }
    });
  }
}
