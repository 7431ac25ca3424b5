/*
 * Prompt screen shown before DkSiCongActivity. Tapping the enter area logs an analytics event,
 * opens that activity for a result and stores an incremented visit count against the opening day
 * through DkDBManager. Tapping the root layout logs a different event and closes the screen. The
 * count and the last record time are read from the database when listeners are set up, and a
 * per-thread SimpleDateFormat backs the static isToday and parseDate helpers.
 */
package org.fenberex.drivelive.ui.activity.activities;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.db.control.sicong.DkDBManager;
import org.fenberex.drivelive.ui.activity.activities.sicong.DkSiCongActivity;
import org.fenberex.drivelive.ui.activity.base.BaseActivity;
import org.fenberex.drivelive.util.AnalyticsUtil;

/**
 * 提示页面
 * 
 * 
 */
public class DkPromptSiCongActivity extends BaseActivity implements
		View.OnClickListener {
	private Date openDate; // 打开界面日期
	private SimpleDateFormat dayFormat;
	private DkDBManager dbManager;
	private HashMap<String, String> eventParams;

	private RelativeLayout enterLayout;
	PromptCountDownTimer timer;
	LinearLayout closeLayout;
	private final int requestCode = 134;
	private boolean awaitingCheck = false;
	private String lastDate = null;
	private int travelCount = 0;
	private String lastRecordTime = "";
	private boolean recordedToday = false;

	/**
	 * 每个线程独立的日期格式
	 */
	private static final ThreadLocal<SimpleDateFormat> DATE_FORMAT = new DateFormatThreadLocal();

	/**
	 * 判断日期是否为今天
	 * 
	 * @param date
	 * @return
	 */
	public static boolean isToday(String date) {
		Date date_Parse = parseDate(date);
		Date date_now = new Date();
		boolean isEqual = false;
		// The dates match when they format to the same text under the thread's format; when the
		// input can't be parsed, parseDate returns null and the result stays false.
		if (date_Parse != null) {
			isEqual = DATE_FORMAT.get().format(date_now)
					.equals(DATE_FORMAT.get().format(date_Parse));
		}

		return isEqual;
	}

	/**
	 * 将String转成Data
	 * 
	 * @param str
	 * @return
	 */
	public static Date parseDate(String str) {
		Date date = null;
		// A ParseException is swallowed, leaving null for the caller to check.
		try {
			date = DATE_FORMAT.get().parse(str);
		} catch (ParseException e) {
		}
		return date;
	}

	/**
	 * 关闭遮罩
	 */
	final void dismissPrompt() {
		// Cancels and drops the timer, then detaches the close layout from its parent and nulls
		// the field, so a second call finds both null and does nothing. After this, clicks can no
		// longer match closeLayout.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (closeLayout != null && closeLayout.getParent() != null) {
			if (closeLayout.getParent() instanceof ViewGroup) {
				((ViewGroup) closeLayout.getParent()).removeView(closeLayout);
			}
			closeLayout.setVisibility(View.GONE);
			closeLayout = null;
		}
	}

	@Override
	protected void setContentView() {
		setContentView(2130968632);
	}

	@Override
	protected void initViews() {
		enterLayout = (RelativeLayout) findViewById(R.id.enter_sicong);
		closeLayout = (LinearLayout) findViewById(R.id.llyt_sicong_root);
	}

	@Override
	protected void initListeners() {
		enterLayout.setOnClickListener(this);
		closeLayout.setOnClickListener(this);
		closeLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new PromptLayoutListener(this));

		// The database manager must exist before the count and time are queried below; onDestroy
		// closes it.
		dbManager = new DkDBManager(this);

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");// 可以方便地修改日期格式
		lastDate = sdf.format(new Date(System.currentTimeMillis()));
		openDate = new Date();
		dayFormat = new SimpleDateFormat("yyyy-MM-dd");
		travelCount = getSiCongCount();
		lastRecordTime = getSiCongTime();
		if (recordedToday) {
			if (!isToday(lastRecordTime)) {
				if (travelCount > 0) {
					travelCount--;
				} else if (travelCount == 0) {
					travelCount = 0;
				}
			} else {
				if (travelCount >= 0 && travelCount < 30) {
					travelCount++;
				} else if (travelCount >= 30) {
					travelCount = 30;
				}
			}
			recordedToday = true;
			saveSiCongCount(dayFormat.format(openDate), travelCount);
		}
	}

	@Override
	protected void initRegister() {

	}

	@Override
	protected void initData() {

	}

	/**
	 * 查询数据库中的次数
	 * 
	 * @return
	 */
	public int getSiCongCount() {
		return dbManager.queryTheCount();
	}

	/**
	 * 更新&插入记录次数
	 * 
	 * @param date
	 *            时间
	 * @param times
	 *            保存
	 */
	public void saveSiCongCount(String date, int times) {
		dbManager.OnAddSiCongCount(date, times);
	}

	/**
	 * 查询保存的时间
	 * 
	 */
	public String getSiCongTime() {
		return dbManager.queryTheTime();
	}

	@Override
	protected void unRegister() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.enter_sicong:
			eventParams = new HashMap<String, String>();
			eventParams.put("click_traveller",
					"\u8fdb\u5165\u601d\u806a\u63d0\u793a\u9875\u9762");
			AnalyticsUtil.recordEvent(this,
					"DKUMENG_EVENT_RLY_INTO_TRAVELLER", eventParams);

			startActivityForResult(new Intent(this, DkSiCongActivity.class),
					requestCode);
			// The count rises by one per tap with no upper bound, and the row is saved under the
			// day the screen opened (openDate), not the time of the tap.
			travelCount++;
			recordedToday = true;
			saveSiCongCount(dayFormat.format(openDate), travelCount);
			break;
		}
		// Checked outside the switch by object reference rather than by id; once dismissPrompt has
		// set closeLayout to null, this never matches.
		if (v == closeLayout) {
			eventParams = new HashMap<String, String>();
			eventParams.put("click_ll_sicong_root",
					"\u9000\u51fa\u601d\u806a\u63d0\u793a\u9875\u9762");
			AnalyticsUtil.recordEvent(this,
					"DKUMENG_EVENT_LLY_OUT_SICONG_ROOT",
					eventParams);
			finish();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The database is closed after super.onDestroy, which has already run unRegister.
		dbManager.closeDB();
	}

}
