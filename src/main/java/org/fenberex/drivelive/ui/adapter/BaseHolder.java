/*
 * Base view holder that keeps the row view it was built from, for subclasses to use.
 */
package org.fenberex.drivelive.ui.adapter;

import android.view.View;

public class BaseHolder {
	protected View itemView;
	public BaseHolder(View view) {
		this.itemView = view;
	}
}
