/*
 * Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting.charts), which is not served
 * here: a view that draws its PieData's slices, the centre text and the legend, with only the
 * members the exam score screen uses, under the names it uses.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;
import java.util.Locale;

public class PieChart extends View {
    /** Animates the share of the slices drawn. */
    public final ChartAnimator I = new ChartAnimator(this);

    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;
    private Description description = new Description();
    private CharSequence centerText = "";
    private int centerTextColor = Color.BLACK;
    private int entryLabelColor = Color.WHITE;
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text == null ? "" : text;
    }

    public void setCenterTextColor(int color) {
        this.centerTextColor = color;
    }

    public void setEntryLabelColor(int color) {
        this.entryLabelColor = color;
    }

    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        // This stand-in has no touch handling.
    }

    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
    }

    public Legend getLegend() {
        return legend;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(12 * density);
        float legendHeight = 24 * density;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - legendHeight;
        float radius = Math.min(width, height) / 2f;
        // With no data this stub draws nothing, whereas MPAndroidChart draws its no-data text in
        // the middle of the view.
        if (data == null || radius <= 0) {
            return;
        }
        PieDataSet set = data.dataSet;
        List<PieEntry> entries = set.entries;
        float total = 0f;
        for (PieEntry entry : entries) {
            total += entry.value;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        // Slices clockwise from the top, each drawn to the share phaseX of its angle
        float start = 270f;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float sweep = total == 0f ? 0f : entry.value / total * 360f;
            paint.setColor(set.a.get(i % set.a.size()));
            canvas.drawArc(oval, start, sweep * I.getPhaseX(), true, paint);
            if (entry.value > 0f) {
                double middle = Math.toRadians(start + sweep / 2f);
                float textX = cx + (float) Math.cos(middle) * radius * 0.75f;
                float textY = cy + (float) Math.sin(middle) * radius * 0.75f;
                float value = usePercentValues ? entry.value / total * 100f : entry.value;
                textPaint.setColor(set.b.isEmpty() ? Color.BLACK : set.b.get(0));
                // The " %" suffix is added here whenever percent values are on, whereas in
                // MPAndroidChart it comes only from a PercentFormatter set on the data.
                String text = String.format(Locale.US, usePercentValues ? "%.1f %%" : "%.1f", value);
                canvas.drawText(text, textX - textPaint.measureText(text) / 2f, textY, textPaint);
                if (drawEntryLabels && entry.label != null) {
                    textPaint.setColor(entryLabelColor);
                    canvas.drawText(entry.label, textX - textPaint.measureText(entry.label) / 2f,
                            textY + textPaint.getTextSize(), textPaint);
                }
            }
            start += sweep;
        }

        // The white hole with the centre text
        float hole = radius * 0.5f;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, hole, paint);
        textPaint.setColor(centerTextColor);
        int textWidth = Math.max(1, (int) (hole * 1.6f));
        StaticLayout layout = StaticLayout.Builder.obtain(centerText, 0, centerText.length(), textPaint, textWidth)
                .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
        canvas.save();
        canvas.translate(cx - textWidth / 2f, cy - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restore();

        // The legend: one square of each slice colour and its label, in a row under the pie
        float x = getPaddingLeft() + 8 * density;
        float y = getHeight() - getPaddingBottom() - legendHeight / 2f;
        float box = 8 * density;
        for (int i = 0; i < entries.size(); i++) {
            paint.setColor(set.a.get(i % set.a.size()));
            canvas.drawRect(x, y - box / 2f, x + box, y + box / 2f, paint);
            x += box + 4 * density;
            String label = entries.get(i).label == null ? "" : entries.get(i).label;
            textPaint.setColor(legend.d);
            canvas.drawText(label, x, y + textPaint.getTextSize() / 3f, textPaint);
            x += textPaint.measureText(label) + 12 * density;
        }
        if (description.e != null && !description.e.isEmpty()) {
            textPaint.setColor(legend.d);
            canvas.drawText(description.e, getWidth() - getPaddingRight() - textPaint.measureText(description.e),
                    y + textPaint.getTextSize() / 3f, textPaint);
        }
    }
}
