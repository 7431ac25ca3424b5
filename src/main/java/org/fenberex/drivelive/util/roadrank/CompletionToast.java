/*
 * Shows a short completion toast using the owning replay task's context, once the asset has been
 * read to the end.
 */
package org.fenberex.drivelive.util.roadrank;

import android.widget.Toast;

class CompletionToast implements Runnable {
	final AssetReplayTask owner;

	CompletionToast(AssetReplayTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Toast.makeText(owner.context, "完成", Toast.LENGTH_SHORT).show();
	}
}
