/*
 * Holds one registered listener: its binder identity, callback and registration flags.
 */
package android.mcu;

import android.os.IBinder;

class ListenerRecord
{
    IBinder binder;
    IMcuListener callback;
    int flags;
}
