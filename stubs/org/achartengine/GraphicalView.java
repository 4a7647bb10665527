// Stand-in for org.achartengine.GraphicalView (AChartEngine), written from the app's calls: a View
// that draws a plain pie from the series values in the renderer colours (a highlighted slice is
// drawn larger) and answers the slice under the last touch.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import org.achartengine.model.CategorySeries;
import org.achartengine.model.SeriesSelection;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

public class GraphicalView extends View {
	private static final float HIGHLIGHT_SCALE = 1.1f;
	private final CategorySeries series;
	private final DefaultRenderer renderer;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private float touchX = Float.NaN;
	private float touchY = Float.NaN;

	public GraphicalView(Context context, CategorySeries series, DefaultRenderer renderer) {
		super(context);
		this.series = series;
		this.renderer = renderer;
	}

	public void repaint() {
		postInvalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the touch point is stored here, for getCurrentSeriesAndPoint to read; the
		// AChartEngine view also passes touches on to its pan and zoom handling, which this stub
		// never does.
		touchX = event.getX();
		touchY = event.getY();
		return super.onTouchEvent(event);
	}

	/** The slice under the last touch, or null when clicks are off or the touch was outside the pie. */
	public SeriesSelection getCurrentSeriesAndPoint() {
		double total = total();
		if (!renderer.isClickEnabled() || Float.isNaN(touchX) || total <= 0) {
			return null;
		}
		double dx = touchX - getWidth() / 2f;
		double dy = touchY - getHeight() / 2f;
		// Angles run clockwise from 3 o'clock, as in Canvas.drawArc.
		double angle = Math.toDegrees(Math.atan2(dy, dx)) - renderer.getStartAngle();
		angle = (angle % 360 + 360) % 360;
		double start = 0;
		for (int i = 0; i < series.getItemCount(); i++) {
			double sweep = series.getValue(i) / total * 360;
			if (angle < start + sweep) {
				float r = sliceRadius(renderer.getSeriesRendererAt(i));
				return Math.hypot(dx, dy) <= r ? new SeriesSelection(i, series.getValue(i)) : null;
			}
			start += sweep;
		}
		return null;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		double total = total();
		if (total <= 0) {
			return;
		}
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		float start = renderer.getStartAngle();
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(renderer.getLabelsTextSize());
		for (int i = 0; i < series.getItemCount(); i++) {
			float sweep = (float) (series.getValue(i) / total * 360);
			float r = sliceRadius(renderer.getSeriesRendererAt(i));
			oval.set(cx - r, cy - r, cx + r, cy + r);
			paint.setColor(renderer.getSeriesRendererAt(i).getColor());
			canvas.drawArc(oval, start, sweep, true, paint);
			if (renderer.isDisplayValues() && sweep > 0) {
				double mid = Math.toRadians(start + sweep / 2);
				paint.setColor(renderer.getLabelsColor());
				canvas.drawText(series.getCategory(i) + " " + (long) series.getValue(i),
						cx + (float) (Math.cos(mid) * r * 0.6), cy + (float) (Math.sin(mid) * r * 0.6), paint);
			}
			start += sweep;
		}
	}

	private double total() {
		double total = 0;
		for (int i = 0; i < series.getItemCount(); i++) {
			total += series.getValue(i);
		}
		return total;
	}

	private float sliceRadius(SimpleSeriesRenderer slice) {
		float r = Math.min(getWidth(), getHeight()) * 0.4f;
		return slice.isHighlighted() ? r * HIGHLIGHT_SCALE : r;
	}
}
