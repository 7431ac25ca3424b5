package com.welberix.roadrank.io;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 数字时钟：每秒由ClockTicker刷新一次文字，系统12/24小时制改变时由ClockFormatObserver重设格式
 */
public class DigitalClock extends TextView {

	boolean mTickerStopped = false;
	Calendar mCalendar;
	String mFormat;
	Handler mHandler;
	Runnable mTicker;
	private ClockFormatObserver mFormatChangeObserver;

	public DigitalClock(Context context) {
		this(context, null);
	}

	public DigitalClock(Context context, AttributeSet attrs) {
		super(context, attrs);
		mCalendar = Calendar.getInstance();
		setFormat();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		mTickerStopped = false;
		mHandler = new Handler();
		mFormatChangeObserver = new ClockFormatObserver(this);
		getContext().getContentResolver().registerContentObserver(
				Settings.System.getUriFor(Settings.System.TIME_12_24), true, mFormatChangeObserver);
		mTicker = new ClockTicker(this);
		mTicker.run();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		mTickerStopped = true;
		getContext().getContentResolver().unregisterContentObserver(mFormatChangeObserver);
	}

	void setFormat() {
		mFormat = DateFormat.is24HourFormat(getContext()) ? "k:mm:ss" : "h:mm:ss aa";
	}
}
