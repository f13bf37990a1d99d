/*
 * Draws a vertical letter index bar and turns touches on it into letter selections. It starts with
 * the 26 uppercase letters and splits its measured height, below a top offset, into equal rows.
 * Each letter is drawn one text size in from the left edge, with a filled circle behind the
 * selected one. Touch down or move maps the finger's y position to a row, tells the listener when
 * the row changes, and redraws. setCurrentLetter moves the selection from outside code without
 * calling the listener.
 */
package com.tencent.videolite.android.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.videolite.android.basicapi.helper.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class LetterView extends View {
    public static final String TAG = "WaveSlideBarView";
    public static final double QUARTER_PI = Math.PI / 4;
    public static final double HALF_PI = Math.PI / 2;
    public Paint circlePaint = new Paint();  //指示圆圈的paint

    public OnTouchLetterChangeListener listener;
    public Paint letterPaint = new Paint();
    public Paint highlightPaint = new Paint();
    public List<String> letters = new ArrayList<>();
    public String currentLetter;
    public int currentIndex = 0;
    public float centerX;
    public float centerY;
    public float textSize;
    public int normalColor;
    public int selectedColor;
    public float titleTextSize;
    public int letterHeight;
    public boolean touching = true;

    public int circleRadius = 14;
    public int measuredWidth;
    public int measuredHeight;
    public int topOffset;


    public LetterView(Context context) {
        this(context, null);
    }

    public LetterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        for (int i = 0; i < 26; i++) {
            // Adding i to 65 and casting to char gives 'A' through 'Z', and concatenating with ""
            // turns each one into a String.
            letters.add((char) (65 + i) + "");
        }
        normalColor = Color.parseColor("#C2C4CB");
        selectedColor = Color.WHITE;
        circlePaint.setColor(Color.parseColor("#c9c9c9"));
        circlePaint.setStyle(Paint.Style.FILL);
        textSize = UIHelper.dpToPx(context, 12f);
        // The radius is half the text size plus 4 px, so 12dp at density 2 gives 24 px and a
        // radius of 16.
        circleRadius = (int) (textSize / 2) + 4;
        titleTextSize = UIHelper.dpToPx(context, 12f);
        topOffset = UIHelper.dpToPx(context, 12f);
        highlightPaint.setAntiAlias(true);
        highlightPaint.setColor(selectedColor);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setTextSize(titleTextSize);
        highlightPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCurrentLetter(String letter) {
        // A null or unchanged letter returns early, so a redraw happens only on a real change.
        if (null == letter || letter.equals(currentLetter)) {
            return;
        }
        int i = letters.indexOf(letter);
        // indexOf returns -1 for a letter not in the list, which keeps the old index, but
        // currentLetter is still updated below.
        if (i >= 0 && i <= letters.size()) {
            currentIndex = i;
            invalidate();
        }
        currentLetter = letter;
    }

    public void setLetters(List<String> letters) {
        this.letters = letters;
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touching = true;
                // The row comes from the y position as a fraction of the full height times the
                // letter count. For example, with height 520, 26 letters and y 100, (100/520)*26
                // gives 5, which is "F".
                int index = (int) ((event.getY() / getHeight()) * letters.size());
                // A touch above the top or below the bottom gives an index out of range, so it is
                // ignored, yet the event is still consumed.
                if (index >= 0 && index < letters.size()) {
                    if (currentIndex != index) {
                        if (listener != null) {
                            listener.onLetterChanged(letters.get(index));
                        }
                        currentIndex = index;
                        invalidate();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touching = false;
                invalidate();
                return true;
            default:
                return true;
        }

    }

    public List<String> getLetters() {
        return letters;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLetters(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        // Integer division over the height below topOffset: with a height of 544, an offset of 24
        // and 26 letters, each row is 20 px tall. An empty letter list makes this divide by zero
        // and throw.
        letterHeight = (measuredHeight - topOffset) / letters.size();
        centerX = textSize;
    }

    private void drawLetters(Canvas canvas) {
        for (int i = 0; i < letters.size(); i++) {
            // The paint is reset on every pass, which clears the color set for the previous letter
            // before the settings are applied again.
            letterPaint.reset();
            letterPaint.setAntiAlias(true);
            letterPaint.setTextSize(textSize);
            letterPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fontMetrics = letterPaint.getFontMetrics();
            float textHeight = Math.abs(fontMetrics.bottom - (-fontMetrics.top));

            // Each baseline sits half a text height below the top of its row, shifted down by
            // topOffset.
            float centerY = (letterHeight * i) + (textHeight / 2) + topOffset;
            if (i == currentIndex) {
                letterPaint.setColor(selectedColor);
                // The circle is centered half a text size above the baseline, plus 2 px, so that
                // it lies behind the middle of the glyph.
                canvas.drawCircle(centerX, centerY - (textSize / 2) + 2, circleRadius, circlePaint);
            } else {
                letterPaint.setColor(normalColor);
            }
            canvas.drawText(letters.get(i), centerX, centerY, letterPaint);
        }
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        this.listener = listener;
    }

    public interface OnTouchLetterChangeListener {
        void onLetterChanged(String letter);
    }
}
