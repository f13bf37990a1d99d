/*
 * Edit text widget that turns inserted mention names into colored ForegroundColorSpan tags and
 * keeps them in step while the user types, pastes and deletes. updateTagSpans is the hub: callers
 * use it to insert a tag, and onTextChanged calls it after every edit to rebuild tagList and
 * spanToTagMap from the spans still present in the Editable. onSelectionChanged and the inner
 * MentionInputConnection read those ranges to move the caret or selection around tags. They also
 * make backspace first highlight a whole tag, then delete it and notify the MentionInputListener.
 * Every method body first asks PatchRedirectCenter for a redirector and, when one is returned,
 * hands the whole call to it and skips its own logic.
 */
package com.tencent.videolite.android.ui.view;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.bean.PublishTagBean;
import com.tencent.videolite.android.business.framework.bean.PublishTagBean.Range;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import app.eventbus.index.log.api.LogHelper;

@SuppressLint("AppCompatCustomView")
public class MentionEditText extends EditTextWithScrollView {

    public static final String TAG = "MentionEditText";

    /**
     * Rebuilt from scratch on every updateTagSpans call, so it holds only tags whose span is still
     * attached to the text.
     */
    public ArrayList<PublishTagBean> tagList;// 由ForegroundColorSpan从EditText，getSpan得来
    /**
     * Keyed by the span object itself, so a tag follows its span as the Editable shifts the span's
     * position; replaced wholesale at the end of each update.
     */
    public HashMap<ForegroundColorSpan, PublishTagBean> spanToTagMap;

    /**
     * Opaque red ARGB until setMentionTextColor changes it; only spans created after the change
     * use the new color.
     */
    public int mentionColor;

    /**
     * Set by the first backspace on a tag; the next backspace sees it and lets the deletion
     * through instead of selecting again.
     */
    public boolean tagSelected;
    /**
     * Stored before the tag is highlighted, so the selection callback this triggers can be
     * recognised and ignored.
     */
    public Range selectedRange;// @XXX高亮选中范围

    public MentionInputListener mentionListener;

    public MentionEditText(Context context) {
        super(context);
        // When a redirector exists the map and initView are skipped, so tagList and spanToTagMap
        // stay null.
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15488, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, context);
            return;
        }
        spanToTagMap = new HashMap<>();
        initView();
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15488, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, this, context, attrs);
            return;
        }
        spanToTagMap = new HashMap<>();
        initView();
    }

    public MentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15488, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        spanToTagMap = new HashMap<>();
        initView();
    }
    
    private void initView() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15488, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, this);
            return;
        }
        tagList = new ArrayList<>(5);

        mentionColor = 0xffff0000;
    }

    public void setMentionTextColor(int color) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15488, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5, this, color);
            return;
        }
        this.mentionColor = color;
    }

    public void setOnMentionInputListener(MentionInputListener listener) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15488, (short) 6);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 6, this, listener);
            return;
        }
        this.mentionListener = listener;
    }

    /**
     * Sorts the shared tagList in place by range start on every call, then returns the first tag
     * whose Range.contains accepts the selection, so the earliest-starting match wins.
     */
    private PublishTagBean findTagAt(final int start, final int end) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15488, (short) 12);
        if (patchRedirector != null) {
            return (PublishTagBean) patchRedirector.redirect((short) 12,
                    new Object[]{this, Integer.valueOf(start), Integer.valueOf(end)});
        }
        if (tagList == null) {
            return null;
        }
        Collections.sort(tagList, new Comparator() {
            {
                IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15454, (short) 1);
                if (patchRedirector != null) {
                    patchRedirector.redirect((short) 1, this, MentionEditText.this);
                }
            }

            public int compareByStart(PublishTagBean dragRange, PublishTagBean other) {
                IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15454, (short) 2);
                if (patchRedirector != null) {
                    return (Integer) patchRedirector.redirect((short) 2, this, dragRange, other);
                }
                // Integer.compare avoids the overflow that subtracting two starts could produce.
                return Integer.compare(dragRange.getRange().from, other.getRange().from);
            }

            @Override
            public int compare(Object first, Object second) {
                IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15454, (short) 3);
                if (patchRedirector != null) {
                    return (Integer) patchRedirector.redirect((short) 3, this, first, second);
                }
                return compareByStart((PublishTagBean) first, (PublishTagBean) second);
            }
        });

        for (PublishTagBean n : tagList) {
            if (n.getRange().contains(start, end)) {
                return n;
            }
        }

        return null;
    }

    /**
     * Same ascending sort as findTagAt, but matches with Range.isWrappedBy; used by
     * onSelectionChanged to decide whether to adjust the selection.
     */
    private PublishTagBean findTagWrapping(final int start, final int end) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15488, (short) 13);
        if (patchRedirector != null) {
            return (PublishTagBean) patchRedirector.redirect((short) 13,
                    new Object[]{this, Integer.valueOf(start), Integer.valueOf(end)});
        }
        if (tagList == null) {
            return null;
        }
        Collections.sort(tagList, new Comparator() {
            {
                IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15448, (short) 1);
                if (patchRedirector != null) {
                    patchRedirector.redirect((short) 1, this, MentionEditText.this);
                }
            }

            public int compareByStart(PublishTagBean dragRange, PublishTagBean other) {
                IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15448, (short) 2);
                if (patchRedirector != null) {
                    return (Integer) patchRedirector.redirect((short) 2, this, dragRange, other);
                }
                return Integer.compare(dragRange.getRange().from, other.getRange().from);
            }

            @Override
            public int compare(Object first, Object second) {
                IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15448, (short) 3);
                if (patchRedirector != null) {
                    return (Integer) patchRedirector.redirect((short) 3, this, first, second);
                }
                return compareByStart((PublishTagBean) first, (PublishTagBean) second);
            }
        });
        for (PublishTagBean n : tagList) {
            if (n.getRange().isWrappedBy(start, end)) {
                return n;
            }
        }

        return null;

    }

    /**
     * Returns the live list rather than a copy, so its contents change whenever the text changes.
     */
    public ArrayList<PublishTagBean> getmRangeArrayList() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15488, (short) 7);
        if (patchRedirector != null) {
            return (ArrayList) patchRedirector.redirect((short) 7, this);
        }
        return tagList;
    }

    /**
     * With isInput, a new span and tag are added at cursor; otherwise only existing tags are
     * re-synced. Either way tagList is emptied first and refilled from the spans found below, even
     * when the text is empty (then the method returns with the list empty).
     */
    public void updateTagSpans(int cursor, String id, String name, String scheme, int type, boolean isInput, boolean isDel) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15488, (short) 11);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 11, this, Integer.valueOf(cursor), id, name, scheme, Integer.valueOf(type),
                    Boolean.valueOf(isInput), Boolean.valueOf(isDel));
            return;
        }
        if (tagList != null) {
            tagList.clear();
        }
        Editable editable = getText();
        if (editable == null || TextUtils.isEmpty(editable.toString())) {
            return;
        }
        if (isInput) {
            tagSelected = false;
            selectedRange = null;

            // The span is added only if the name fits: cursor 5, name "@Tom" (4) and text length
            // 12 give a span over 5..9; cursor 10 would need 14 and is skipped.
            if (cursor + name.length() <= getText().length()) {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mentionColor);
                editable.setSpan(foregroundColorSpan, cursor, cursor + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                Range range = new Range(cursor, cursor + name.length());
                PublishTagBean tag = new PublishTagBean();
                tag.setRange(range);
                tag.setId(id);
                tag.setName(name);
                tag.setScheme(scheme);
                tag.setType(type);

                spanToTagMap.put(foregroundColorSpan, tag);
            }
        }

        // 更新所有的Span
        ForegroundColorSpan[] spans = editable.getSpans(0, editable.length(), ForegroundColorSpan.class);

        HashMap<ForegroundColorSpan, PublishTagBean> map = new HashMap<>();
        // 找出去掉无用的span,更新其他的的range
        int start;
        PublishTagBean tag;
        // ForegroundColorSpans that have no entry in spanToTagMap, such as ones from elsewhere,
        // are ignored and never become tags.
        for (ForegroundColorSpan span : spans) {
            start = editable.getSpanStart(span);
            tag = spanToTagMap.get(span);
            if (tag != null) {
                // A tag is dropped, and its span removed, when a non-input call reports isDel and
                // the span starts exactly at the edited position.
                if (!isInput && start == cursor && isDel) {
                    spanToTagMap.remove(span);
                    editable.removeSpan(span);
                    tag = null;
                    start = -1;
                }
            }
            if (tag != null) {
                // The range is recomputed from the span's current start plus the name length:
                // typing two characters before a tag at 3..7 moves the span to 5, giving 5..9.
                tag.setRange(new Range(start, start + tag.getName().length()));
                map.put(span, tag);
                tagList.add(tag);
            }
        }

        tagSelected = false;
        selectedRange = null;

        // 更新到新数组
        spanToTagMap.clear();
        spanToTagMap.putAll(map);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15488, (short) 8);
        if (patchRedirector != null) {
            return (InputConnection) patchRedirector.redirect((short) 8, this, outAttrs);
        }
        InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
        // Wrapping the keyboard's connection routes IME deletes and key events through the
        // tag-aware logic below.
        return new MentionInputConnection(inputConnection, true, this);
    }


    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15488, (short) 10);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 10, this, text, Integer.valueOf(start), Integer.valueOf(lengthBefore),
                    Integer.valueOf(lengthAfter));
            return;
        }
        LogHelper.logInfo(TAG, "onTextChanged : " + start + "  lengthBefore: " + lengthBefore + " lengthAfter: " + lengthAfter + "    " + text);

        // Runs after every change, including programmatic ones; cursor is the change start and
        // isDel is true whenever the change inserted characters (lengthAfter > 0), so a tag
        // starting exactly there is dropped, while a pure deletion keeps all surviving tags.
        updateTagSpans(start, "", "", "", -1, false, lengthAfter == 0 ? false : true);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15488, (short) 9);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 9, this, text, type);
            return;
        }
        super.setText(text, type);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15488, (short) 14);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 14, new Object[]{this, Integer.valueOf(selStart), Integer.valueOf(selEnd)});
            return;
        }
        super.onSelectionChanged(selStart, selEnd);

        // Highlighting a tag stores selectedRange first, so the callback caused by that highlight
        // stops here instead of adjusting the selection again.
        if (selectedRange != null) {
            // 防止重复调用
            if (selectedRange.isEqual(selStart, selEnd)) {
                return;
            }
        }

        PublishTagBean tagAt = findTagAt(selStart, selEnd);
        // Landing the selection end exactly at a tag's end clears the pending-delete flag, so the
        // next backspace starts the two-step delete again.
        if (tagAt != null && tagAt.getRange() != null && tagAt.getRange().to == selEnd) {
            tagSelected = false;
        }

        PublishTagBean tag = findTagWrapping(selStart, selEnd);
        if (tag == null) {
            return;
        }

        try {
            Range r = tag.getRange();

            // For a bare caret inside a tag, Range.getAnchorPosition picks where the caret is
            // moved; a caret at the very end of the text is left alone.
            if (selStart == selEnd) {
                if (selStart < getText().length()) {
                    int position = r.getAnchorPosition(selStart);
                    setSelection(position);
                }
                return;
            }

            // A selection that cuts into a tag is widened to the tag's end, then to its start;
            // each setSelection re-enters this method with the new bounds.
            if (selEnd < r.to) {
                setSelection(selStart, r.to);
            }
            if (selStart > r.from) {
                setSelection(r.from, selEnd);
            }
        } catch (Exception e) {
        }
    }

    // 粘贴时只插入剪贴板中的纯文本
    @Override
    public boolean onTextContextMenuItem(int id) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15488, (short) 15);
        if (patchRedirector != null) {
            return (Boolean) patchRedirector.redirect((short) 15, this, id);
        }
        int selectionStart;
        int selectionEnd;
        if (id == android.R.id.paste) {
            selectionStart = getSelectionStart();
            selectionEnd = getSelectionEnd();

            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard.getPrimaryClip() == null) {
                return super.onTextContextMenuItem(id);
            }

            // Only the first clip item is used, coerced to text, so styled or non-text clips
            // arrive as a plain String.
            CharSequence currentClipText = clipboard.getPrimaryClip().getItemAt(0).coerceToText(getContext());
            SpannableString tpSpannableString = new SpannableString(currentClipText.toString());
            ForegroundColorSpan src[] = tpSpannableString.getSpans(0, tpSpannableString.length(), ForegroundColorSpan.class);
            if (src != null) {
                tpSpannableString.removeSpan(src);
            }
            if (selectionEnd == selectionStart) {
                // Editing through getText() fires onTextChanged, which re-syncs the tag spans
                // after the paste.
                getText().insert(selectionStart, tpSpannableString.toString());
            } else {
                getText().replace(selectionStart, selectionEnd, tpSpannableString.toString());
            }
            // Returning true tells the framework the paste was handled, so the default paste does
            // not also run.
            return true;
        }
        return super.onTextContextMenuItem(id);
    }

    public static interface MentionInputListener {
        /**
         * Called with the tag's id and name when the second backspace deletes a highlighted tag.
         */
        public void onMentionRemoved(String tagId, String tagName);
    }

    public class MentionInputConnection extends InputConnectionWrapper {

        public EditText editText;

        public MentionInputConnection(InputConnection target, boolean mutable, MentionEditText mentionEditText) {
            super(target, mutable);
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15412, (short) 1);
            if (patchRedirector != null) {
                patchRedirector.redirect((short) 1, this, MentionEditText.this, target, Boolean.valueOf(mutable),
                        mentionEditText);
                return;
            }
            // Kept to read the view's current selection when a key event arrives.
            editText = mentionEditText;
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15412, (short) 3);
            if (patchRedirector != null) {
                return (Boolean) patchRedirector.redirect((short) 3,
                        new Object[]{this, Integer.valueOf(beforeLength), Integer.valueOf(afterLength)});
            }
            // 单字符删除转为退格键事件，统一走标签删除逻辑
            if (beforeLength == 1 && afterLength == 0) {
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                        sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }

            // Deletions of more than one character, or of text after the caret, pass straight
            // through without tag handling.
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15412, (short) 2);
            if (patchRedirector != null) {
                return (Boolean) patchRedirector.redirect((short) 2, this, event);
            }
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                // Only DEL key-down events get tag handling; key-up and all other keys go straight
                // to the wrapped connection.
                int selectionStart = editText.getSelectionStart();
                int selectionEnd = editText.getSelectionEnd();

                PublishTagBean tag = getTagAt(MentionEditText.this, selectionStart, selectionEnd);
                if (tag == null) {
                    setTagSelected(MentionEditText.this, false);
                    return super.sendKeyEvent(event);
                }

                Range r = tag.getRange();
                // With the caret at the tag's start, this branch is skipped: the listener is
                // notified and the key passes through at once.
                if (!isTagSelected(MentionEditText.this) && selectionStart != r.from) {// 高亮前一个,且光标不在起始处
                    setTagSelected(MentionEditText.this, true);
                    setSelectedRange(MentionEditText.this, r);
                    // Calls the connection's setSelection, not the view's; the event is consumed
                    // so nothing is deleted on this first press.
                    setSelection(r.from, r.to);

                    return true;
                }

                // Second press: the flag is cleared and the key passes on, deleting the
                // highlighted text; onTextChanged then removes the span and tag.
                setTagSelected(MentionEditText.this, false);
                if (getMentionListener(MentionEditText.this) != null) {
                    getMentionListener(MentionEditText.this).onMentionRemoved(tag.getId(), tag.getName());
                }
            }
            return super.sendKeyEvent(event);
        }
    }

    /**
     * Static helpers like this one let the inner connection reach the view's private lookup and
     * fields while still going through the redirector check.
     */
    public static PublishTagBean getTagAt(MentionEditText editText, int selectionStart, int selectionEnd) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15488, (short) 16);
        if (patchRedirector != null) {
            return (PublishTagBean) patchRedirector.redirect((short) 16,
                    new Object[]{editText, Integer.valueOf(selectionStart), Integer.valueOf(selectionEnd)});
        }
        return editText.findTagAt(selectionStart, selectionEnd);
    }

    public static boolean isTagSelected(MentionEditText editText) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15488, (short) 18);
        if (patchRedirector != null) {
            return (Boolean) patchRedirector.redirect((short) 18, editText);
        }
        return editText.tagSelected;
    }

    /**
     * Returns the value just assigned.
     */
    public static boolean setTagSelected(MentionEditText editText, boolean selected) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15488, (short) 17);
        if (patchRedirector != null) {
            return (Boolean) patchRedirector.redirect((short) 17, editText, selected);
        }
        return editText.tagSelected = selected;
    }

    public static MentionInputListener getMentionListener(MentionEditText editText) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15488, (short) 19);
        if (patchRedirector != null) {
            return (MentionInputListener) patchRedirector.redirect((short) 19, editText);
        }
        return editText.mentionListener;
    }

    /**
     * Returns the range just stored, which may be null.
     */
    public static Range setSelectedRange(MentionEditText editText, Range r) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15488, (short) 20);
        if (patchRedirector != null) {
            return (Range) patchRedirector.redirect((short) 20, editText, r);
        }
        return editText.selectedRange = r;
    }


}
