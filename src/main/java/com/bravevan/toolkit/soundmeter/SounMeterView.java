/*
 * Draws a dial gauge from two bitmaps, a meter face and a needle, both scaled so the face is 45%
 * of the screen height. The needle is rotated about the view center by the angle last passed to
 * setAngle, which also requests a redraw.
 */
package com.bravevan.toolkit.soundmeter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

public class SounMeterView extends View {

	Bitmap meter, niddle;
	int angle = 0;
	float width, height;

	public SounMeterView(Context context, float width, float height) {
		super(context);
		this.width = width;
		this.height = height;
		meter = BitmapFactory.decodeResource(getResources(), R.drawable.meter_sound);
		// Example: a screen height of 1000 and a 500-pixel face give a ratio of 0.9, so the face
		// becomes 450 pixels tall. The needle gets the same matrix, so its size relative to the
		// face stays fixed.
		float ratio = this.height * 0.45f / meter.getHeight();
		Matrix mat = new Matrix();
		mat.setScale(ratio, ratio);
		meter = Bitmap.createBitmap(meter, 0, 0, meter.getWidth(), meter.getHeight(),
                mat, true);
		niddle = BitmapFactory.decodeResource(getResources(), R.drawable.needle_sound);
		niddle = Bitmap.createBitmap(niddle, 0, 0, niddle.getWidth(), niddle.getHeight(),
                mat, true);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(meter, getWidth() * 0.5f - meter.getWidth() * 0.5f, getHeight()
				* 0.5f - meter.getHeight() * 0.5f, null);
		canvas.save();
		canvas.rotate(angle, getWidth() * 0.5f, getHeight() * 0.5f);
		canvas.drawBitmap(niddle, getWidth() * 0.5f - niddle.getWidth() * 0.5f, getHeight() * 0.5f
				- niddle.getHeight() * 0.5f, null);
		canvas.restore();
		super.onDraw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The view height is fixed to 45% of the screen height, matching the scaled face, whatever
		// size the parent asks for.
		setMeasuredDimension((int) width, (int) (height * 0.45f));
	}

	void setAngle(int a) {
		this.angle = a;
		this.invalidate();
	}
}
