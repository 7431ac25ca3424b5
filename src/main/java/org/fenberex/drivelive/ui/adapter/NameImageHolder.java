/*
 * Caches the name and avatar views of one recycled row, along with the adapter that created it.
 */
package org.fenberex.drivelive.ui.adapter;

import android.widget.TextView;

import org.fenberex.drivelive.ui.widget.view.DkCircleImageView;

class NameImageHolder {
	public TextView nameView;
	public DkCircleImageView avatarView;
	final NameImageAdapter adapter;
	NameImageHolder(NameImageAdapter adapter) {
		this.adapter = adapter;
	}
}
