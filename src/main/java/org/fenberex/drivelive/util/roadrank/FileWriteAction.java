/*
 * Last stage of the collector's bus: skips null or empty JSON and removes every whitespace run, so
 * each record is written as a single line.
 */
package org.fenberex.drivelive.util.roadrank;

import android.text.TextUtils;

import rx.functions.Action1;

class FileWriteAction implements Action1<String> {
	final DkGpsCollector collector;

	FileWriteAction(DkGpsCollector collector) {
		this.collector = collector;
	}

	@Override
	public void call(String json) {
		if (!TextUtils.isEmpty(json)) {
			collector.collector(json.replaceAll("\\s+", ""));
		}
	}
}
