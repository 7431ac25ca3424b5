/*
 * Stand-in for the platform's hidden android.content.pm.IPackageInstallObserver, the callback of the
 * package manager's silent install (a system app's right), which android-all doesn't hold.
 * See HiddenPackageManager.
 */
package android.content.pm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IPackageInstallObserver extends IInterface {

	void packageInstalled(String packageName, int returnCode);

	abstract class Stub extends Binder implements IPackageInstallObserver {
		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
