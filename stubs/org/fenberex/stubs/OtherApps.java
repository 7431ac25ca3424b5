/*
 * Shared part of the share-SDK stand-ins (Umeng social, QQ, WeChat): the real SDKs hand a share
 * to the target app on the device. Here the content goes to that app as an ACTION_SEND intent,
 * started for a result, which the stand-in reports to the app's listener when it comes back.
 */
package org.fenberex.stubs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public final class OtherApps {

	private OtherApps() {
	}

	/** Starts the target app with the content; throws when the app can't take it. */
	public static void send(Activity activity, String packageName, String title, String text,
			String url, String imagePath, int requestCode) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setPackage(packageName);
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, url == null ? text : text + " " + url);
		if (imagePath != null && new File(imagePath).isFile()) {
			intent.setType("image/png");
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
		} else {
			intent.setType("text/plain");
		}
		activity.startActivityForResult(intent, requestCode);
	}
}
