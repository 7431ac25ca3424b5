/*
 * Stand-in for the Umeng social SDK's background task (com.umeng.socialize.common.UMAsyncTask),
 * which no package registry serves: work in doInBackground off the main thread, result on it.
 */
package com.umeng.socialize.common;

import android.os.AsyncTask;

public abstract class UMAsyncTask<T> extends AsyncTask<Void, Void, T> {

	protected abstract T doInBackground();

	@Override
	protected final T doInBackground(Void... params) {
		return doInBackground();
	}

	public final UMAsyncTask<T> execute() {
		super.execute();
		return this;
	}
}
