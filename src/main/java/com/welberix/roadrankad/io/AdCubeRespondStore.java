/*
 * Keeps the last repeatable ad response in a private SharedPreferences file named after the class,
 * so a failed request can replay it. One instance per process is built lazily with double-checked
 * locking over a volatile field. saveRespondBody writes only when isRepeat parses to a positive
 * integer, loadRespondBody rebuilds a body only when a non-empty isRepeat was stored, and
 * clearIfExhausted wipes the file once that count is 1 or less.
 */
package com.welberix.roadrankad.io;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class  AdCubeRespondStore {
	private static volatile AdCubeRespondStore instance = null;
	private Context context;
	private SharedPreferences prefs;

	private AdCubeRespondStore(Context context) {
		super();
		if (context == null)
			throw (new IllegalArgumentException("context is null"));
		// Keeps the application context rather than the caller's, since the instance lives for the
		// whole process.
		this.context = context.getApplicationContext();
		this.prefs = this.context.getSharedPreferences(this.getClass()
				.getSimpleName(), Context.MODE_PRIVATE);
	}

	/**
	 * The context matters only on the first call, which throws if it is null; later calls return
	 * the existing instance whatever is passed.
	 */
	public static AdCubeRespondStore getInstance(Context context) {
		if (instance == null) {
			synchronized (AdCubeRespondStore.class) {
				if (instance == null)
					instance = new AdCubeRespondStore(context);
			}
		}
		return instance;
	}

	public final AdCubeRespondBody loadRespondBody() {
		SharedPreferences prefs = this.prefs;

		String aid = prefs.getString("aid", null);
		String mid = prefs.getString("mid", null);
		String typ = prefs.getString("typ", null);
		String text = prefs.getString("text", null);
		String url = prefs.getString("url", null);
		String urlType = prefs.getString("urlType", null);
		String isRepeat = prefs.getString("isRepeat", null);
		String es = prefs.getString("es", null);
		String logoUrl = prefs.getString("logoUrl", null);

		AdCubeRespondBody body = null;

		// isRepeat serves as the marker that a body was stored; the other fields may come back
		// null.
		if (!TextUtils.isEmpty(isRepeat)) {
			body = new AdCubeRespondBody();
			body.setAid(aid);
			body.setMid(mid);
			body.setTyp(typ);
			AdCubeContent content = new AdCubeContent();
			content.setText(text);
			content.setUrl(url);
			content.setUrlType(urlType);
			content.setIsRepeat(isRepeat);
			content.setEs(es);
			content.setLogoUrl(logoUrl);
			// Marked repeatable because saveRespondBody stores only bodies with a positive count.
			content.setRepeat(true);
			body.setContent(content);
		}

		return body;
	}

	public final void saveRespondBody(AdCubeRespondBody body) {
		SharedPreferences pref = this.prefs;
		SharedPreferences.Editor pree = pref.edit();
		// A null body clears every key in the file.
		if (body == null) {
			pree.clear().commit();
		} else {
			AdCubeContent content = body.getContent();
			if (content != null) {
				String isRepeatStr = content.getIsRepeat();
				if (!TextUtils.isEmpty(isRepeatStr)) {
					try {
						int isRepeat = Integer.parseInt(isRepeatStr);
						// Example: "3" writes all fields; "0" or "-1" leaves earlier values as
						// they are; "abc" returns without writing.
						if (isRepeat > 0) {
							pree.putString("aid", body.getAid())
									.putString("mid", body.getMid())
									.putString("typ", body.getTyp())
									.putString("text", content.getText())
									.putString("url", content.getUrl())
									.putString("urlType", content.getUrlType())
									.putString("isRepeat", content.getIsRepeat())
									.putString("es", content.getEs())
									.putString("logoUrl", content.getLogoUrl())
									.commit();
						}
					} catch (NumberFormatException ex) {
						return;
					}
				}
			}
		}
	}

	public final void clearIfExhausted() {
		AdCubeRespondBody body = this.loadRespondBody();
		if (body == null)
			return;

		AdCubeContent content = body.getContent();
		if (content == null)
			return;

		String isRepeatStr = content.getIsRepeat();
		// An unparsable count stays 0, so it is cleared below.
		int isRepeat = 0;
		try {
			isRepeat = Integer.parseInt(isRepeatStr);
		} catch (NumberFormatException err) {
			// ignore
		}

		// Example: a stored "1" or "0" clears the file, "2" keeps it; the count is never lowered
		// here.
		if (isRepeat <= 1) {
			this.saveRespondBody(null);
		}
		return;
	}
}
