/*
 * A thin horizontal bar view showing how much has been recorded, with a small mark at each segment
 * boundary. Colors and stroke width come from styled attributes, and a fixed scale spreads 600
 * duration units across the screen width minus 16dp on each side. setSegments rebuilds the
 * boundary positions from running totals of segment durations, and setRecordDuration moves the end
 * of the filled strip. Both call invalidate, so onDraw repaints from recordPix and positions.
 */
package com.tencent.videolite.android.component.publish.common.shooting.deprecated;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.eventbus.index.log.api.LogHelper;

@Deprecated
public class RecordProgressBar extends View {
    public static final String TAG = "RecordProgressBar";

    public Paint bgPaint;
    public Paint recordPaint;
    public Paint pausePaint;
    public float margin;
    public float segmentWidth;
    public float pixelsPerMs;
    public HashMap<Integer, Long> segmentDurations;
    public List<Long> durations = new ArrayList<>();
    public float recordPix; //当前录制时长对应的像素数
    public float screenWidth;
    public float strokeWidth;
    public List<Float> positions = new ArrayList<>(); //根据segments算出来的位置信息

    public RecordProgressBar(Context context) {
        this(context, null);
    }

    public RecordProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RecordProgressBar);
        int bgColor = ta.getColor(R.styleable.RecordProgressBar_bg_color, Color.GRAY);
        int recordColor = ta.getColor(R.styleable.RecordProgressBar_record_color, Color.YELLOW);
        int pauseColor = ta.getColor(R.styleable.RecordProgressBar_pause_color, Color.WHITE);
        // Defaults to 4dp; onDraw uses it as the height of both the strip and the marks.
        strokeWidth = ta.getDimension(R.styleable.RecordProgressBar_stroke_width, UIHelper.dpToPx(context, 4));
        ta.recycle();
        margin = UIHelper.dpToPx(context, 16);
        segmentWidth = UIHelper.dpToPx(context, 2);

        screenWidth = UIHelper.getContextScreenWidth(context);
        //像素个数
        float totalPix = screenWidth - margin * 2;
        // Scale for 600 duration units: a 1080 px screen with a 48 px margin each side gives 984
        // px, so about 1.64 px per unit.
        pixelsPerMs = totalPix / (10 * 60);

        bgPaint = new Paint();
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);

        recordPaint = new Paint();
        recordPaint.setColor(recordColor);
        recordPaint.setStyle(Paint.Style.FILL);
        recordPaint.setAntiAlias(true);

        pausePaint = new Paint();
        pausePaint.setColor(pauseColor);
        pausePaint.setStyle(Paint.Style.FILL);
        pausePaint.setAntiAlias(true);

    }


    public void setSegments(HashMap<Integer, Long> segments, long recordTotalDuration) {
        // Both lists are cleared first, so repeated calls replace the marks rather than adding to
        // them.
        positions.clear();
        durations.clear();
        this.segmentDurations = segments;
        // The strip end is set from the total here, so one call updates both the strip and the
        // marks.
        recordPix = (float) (recordTotalDuration * pixelsPerMs);
        Iterator<Map.Entry<Integer, Long>> iterator = segments.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Long> entry = iterator.next();
            durations.add(entry.getValue());

        }

        // Mark i sits at the sum of durations 0 through i: durations 100, 200 and 150 give
        // positions at 100, 300 and 450 units times the scale.
        for (int i = 0; i < durations.size(); i++) {
            long sum = 0;
            for (int j = i; j >= 0; j--) {
                sum += durations.get(j);
            }
            positions.add(sum * pixelsPerMs);
        }
        // Once the total reaches 600 units, the last mark is dropped, since the recording then
        // fills the bar.
        if (recordTotalDuration >= 600) {
            positions.remove(positions.size() - 1);
        }

        invalidate();
    }

    public void setRecordDuration(long duration) {
        LogHelper.logInfo(TAG, "segments------------" + duration);
        // Values above 600 are capped: 750 becomes 600, so recordPix equals the full usable width
        // and the strip never grows past it.
        if (duration > 10 * 60) {
            duration = 10 * 60;
        }
        recordPix = (float) (duration * pixelsPerMs);
        invalidate();
        LogHelper.logInfo(TAG, "recordPix------------" + recordPix);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The strip starts at x = 0 and ends at recordPix.
        float right = recordPix;
        //draw record
        canvas.drawRect(0, 0, right, strokeWidth, recordPaint);

        //pause
        for (int i = 0; i < positions.size(); i++) {
            // Each mark starts 3 px left of its boundary and is segmentWidth (2dp) wide, drawn
            // over the strip in the pause color.
            Float left = positions.get(i) - 3;
            canvas.drawRect(left, 0, left + segmentWidth, strokeWidth, pausePaint);
        }
    }
}
