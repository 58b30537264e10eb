/*
 * Animates a filled pie wedge that opens and closes while sliding right, with three small rings
 * that appear and vanish at fixed points along its path. run, on the thread started by show,
 * changes the angles and horizontal offset every sleepTime ms, and onDraw paints whatever values
 * it finds. stop ends that loop, and stop(true) also restores the starting geometry.
 */
package com.alnevia.pigbaby.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.alnevia.pigbaby.R;

public class LoadingView extends View implements Runnable {
	private Paint fillPaint = new Paint();
	private Paint ring1Paint = new Paint();
	private Paint ring2Paint = new Paint();
	private Paint ring3Paint = new Paint();
	private RectF arcBounds;

	private Thread mThread;
	/**
	 * True while the sweep shrinks and the gap widens, false while the sweep grows.
	 */
	public boolean b = false;
	public boolean isRun = false;
	/**
	 * In degrees for drawArc: start 45 with sweep 270 leaves a 90° gap centred on 0°, the
	 * rightward direction, and start 0 with sweep 360 is a full disc.
	 */
	private float angleStart, angleSweep, angleChange, circle;
	private float space, height, change;// space:水平总长度 height:组件高度 change:控制圆出现的位置
	private int sleepTime;

	public LoadingView(Context context) {
		super(context);
		space = getResources().getDimension(R.dimen.dp155);
		angleStart = 45;
		angleSweep = 270;
		angleChange = 6;
		sleepTime = 13; // 时长 13*动作次数 ms
		circle = getResources().getDimension(R.dimen.dp2);
		change = getResources().getDimension(R.dimen.dp1);
	}

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		space = getResources().getDimension(R.dimen.dp155);
		angleStart = 45;
		angleSweep = 270;
		angleChange = 6;
		sleepTime = 13; // 时长 13*动作次数 ms
		circle = getResources().getDimension(R.dimen.dp2);
		change = getResources().getDimension(R.dimen.dp1);
	}

	public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		space = getResources().getDimension(R.dimen.dp155);
		angleStart = 45;
		angleSweep = 270;
		angleChange = 6;
		sleepTime = 13; // 时长 13*动作次数 ms
		circle = getResources().getDimension(R.dimen.dp2);
		change = getResources().getDimension(R.dimen.dp1);
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		height = getHeight(); // 视图高度

		setBackgroundDrawable(new ColorDrawable(0)); // set background
		// add fill draw
		fillPaint.setColor(getResources().getColor(R.color.orange_ff6));
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setStrokeWidth(getResources().getDimension(R.dimen.dp1));

		ring1Paint.setColor(getResources().getColor(R.color.orange_ff6));
		ring1Paint.setStyle(Paint.Style.STROKE);
		ring1Paint.setStrokeWidth(getResources().getDimension(R.dimen.dp1));
		ring2Paint.setColor(getResources().getColor(R.color.orange_ff6));
		ring2Paint.setStyle(Paint.Style.STROKE);
		ring2Paint.setStrokeWidth(getResources().getDimension(R.dimen.dp1));
		ring3Paint.setColor(getResources().getColor(R.color.orange_ff6));
		ring3Paint.setStyle(Paint.Style.STROKE);
		ring3Paint.setStrokeWidth(getResources().getDimension(R.dimen.dp1));

		// Ring k sits at height/2 + space·(k+1)/5 and is drawn only while change lies in its
		// window, so the rings show staggered and vanish as the wedge advances.
		if (change >= getResources().getDimension(R.dimen.dp20)
				&& change <= getResources().getDimension(R.dimen.dp55))
			canvas.drawCircle(height / 2 + space / 5 * 2, height / 2, circle,
					ring1Paint);
		if (change >= getResources().getDimension(R.dimen.dp30)
				&& change <= getResources().getDimension(R.dimen.dp90))
			canvas.drawCircle(height / 2 + space / 5 * 3, height / 2, circle,
					ring2Paint);
		if (change >= getResources().getDimension(R.dimen.dp40)
				&& change <= getResources().getDimension(R.dimen.dp125))
			canvas.drawCircle(height / 2 + space / 5 * 4, height / 2, circle,
					ring3Paint);
		// The bounds shift right by change, so the wedge's centre is at change + height/2,
		// measured from the same origin as the rings.
		arcBounds = new RectF(0 + change, 0, height + change, height);
		canvas.drawArc(arcBounds, angleStart, angleSweep, true, fillPaint);
	}

	@Override
	public void run() {
		while (isRun) {
			if (b) {
				angleSweep -= angleChange;
				// The start moves by half the sweep step, 3° against 6°, which keeps the gap
				// centred on 0°.
				angleStart += angleChange / 2;
			} else {
				angleSweep += angleChange;
				angleStart -= angleChange / 2;
			}
			change += getResources().getDimension(R.dimen.dp1);
			// From sweep 270 and start 45 with b false, 15 steps reach sweep 360 and start 0,
			// where this branch sets b; 15 more steps return to 270 and 45 and clear it, so one
			// cycle is 30 steps, about 390 ms of sleep.
			if (angleSweep > 360 || angleStart <= 0) {
				b = true;
				angleSweep = 360;
				angleStart = 0;
			} else if (angleSweep <= 270 || angleStart >= 45) {
				b = false;
				angleSweep = 270;
				angleStart = 45;
			}
			// Restarts at the left with sweep 315 and b false; angleStart keeps its current value.
			if (change >= space) {
				b = false;
				angleSweep = 315;
				change = getResources().getDimension(R.dimen.dp0);
			}
			try {
				Thread.sleep(sleepTime);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		Thread.interrupted();
	}

	public void show() {
		try {
			isRun = true;
			Thread.interrupted();
			mThread = new Thread(this);
			mThread.start();
		} catch (IllegalArgumentException m) {
			Log.e("线程异常", "线程异常");
		}

	}

	/**
	 * isRun false lets run leave its loop after the current sleep; inter true also resets the
	 * geometry, setting change to dp0 where the constructors set dp1.
	 */
	public void stop(boolean inter) {
		isRun = false;
		if (inter) {
			angleStart = 45;
			angleSweep = 270;
			angleChange = 6;
			space = getResources().getDimension(R.dimen.dp155);
			change = getResources().getDimension(R.dimen.dp0);
			b = false;
		}
	}
}
