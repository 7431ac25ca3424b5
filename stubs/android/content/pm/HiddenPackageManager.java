/*
 * Stand-in for the hidden PackageManager.installPackage(Uri, IPackageInstallObserver, int, String)
 * of the head unit's system (the silent install of a system app), which android-all doesn't hold.
 * Installing is the host's part: this records the request and reports success to the observer, as
 * the host does.
 */
package android.content.pm;

import android.net.Uri;

public final class HiddenPackageManager {

	/** The package file of the last install request */
	public static volatile Uri lastInstalled;

	private HiddenPackageManager() {
	}

	public static void installPackage(PackageManager pm, Uri packageURI, IPackageInstallObserver observer,
			int flags, String installerPackageName) {
		lastInstalled = packageURI;
		if (observer != null) {
			observer.packageInstalled(installerPackageName, PackageManager.INSTALL_SUCCEEDED);
		}
	}
}
