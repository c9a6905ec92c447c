/*
 * Records the size Android lays the view out at, and passes size changes and draws to a delegate,
 * which can then read viewWidth and viewHeight.
 */
package com.brivorix.AndroidTemplatePortrait;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * A plain view that records the real size it is given and tells its delegate when that size
 * changes and when it draws.
 */
public class ViewMeasurer extends View {
	public ViewMeasurerDelegate delegate;
	public int viewWidth;
	public int viewHeight;
	
	public ViewMeasurer(Context context) {
		super(context);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
		viewHeight = h;
		// The sizes are stored first so the handler sees the new values; a null delegate here
		// throws.
		delegate.viewMeasurerSizeChangeHandler();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		delegate.viewMeasurerOnDrawHandler();
	}
}
