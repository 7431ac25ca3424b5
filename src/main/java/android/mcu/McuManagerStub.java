/*
 * Server side of IMcuManager: onTransact maps each transaction code from 1 to 34 to one interface
 * method, which a subclass implements. Every numbered case first checks the caller's interface
 * token, reads the arguments in the order the caller wrote them, calls the method, and writes a
 * no-exception header, followed by the string result for the three getters. asInterface turns a
 * binder from the service manager into a local object or a McuManagerProxy.
 */
package android.mcu;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class McuManagerStub extends Binder implements IMcuManager {
    /**
     * Returns null for a null binder; otherwise the local implementation when queryLocalInterface
     * finds one under this descriptor, else a proxy that marshals calls over the binder.
     */
    public static IMcuManager asInterface(IBinder binder) {
        IMcuManager iMcuManager = null;
        if (binder != null) {
            IInterface iface = binder.queryLocalInterface("android.mculink.IMcuManager");
            if (iface != null && (iface instanceof IMcuManager)) {
                // If the local object does not implement IMcuManager, the binder is wrapped in a
                // proxy instead.
                iMcuManager = (IMcuManager) iface;
            } else {
                iMcuManager = new McuManagerProxy(binder);
            }
        }
        return iMcuManager;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Stays true for every handled code; only the default branch can change it.
        boolean result = true;
        switch (code) {
            case 1:
                // enforceInterface throws SecurityException when the parcel's token is not this
                // descriptor, so mismatched callers never reach the method.
                data.enforceInterface("android.mculink.IMcuManager");
                // The listener binder is read before the id; McuListenerStub.asInterface wraps a
                // remote listener in McuListenerProxy so later events go back over binder.
                addListener(McuListenerStub.asInterface(data.readStrongBinder()), data.readInt());
                // The caller reads this header before any result, so it is written on every
                // successful call, including void ones.
                reply.writeNoException();
                break;
            case 2:
                data.enforceInterface("android.mculink.IMcuManager");
                // createIntArray reads a length-prefixed array and yields null for a negative
                // length, so the implementation can receive null.
                setPanelKeys(data.createIntArray());
                reply.writeNoException();
                break;
            case 3:
                data.enforceInterface("android.mculink.IMcuManager");
                setSwKeys(data.createIntArray());
                reply.writeNoException();
                break;
            case 4:
                data.enforceInterface("android.mculink.IMcuManager");
                // Plain int arguments such as level, volume, source id, audio mode, timeout and
                // display mode are read with readInt.
                setBacklightLevel(data.readInt());
                reply.writeNoException();
                break;
            case 5:
                data.enforceInterface("android.mculink.IMcuManager");
                setVolumeLevel(data.readInt());
                reply.writeNoException();
                break;
            case 6:
                data.enforceInterface("android.mculink.IMcuManager");
                // Commands without arguments read nothing after the token.
                powerOn();
                reply.writeNoException();
                break;
            case 7:
                data.enforceInterface("android.mculink.IMcuManager");
                powerOff();
                reply.writeNoException();
                break;
            case 8:
                data.enforceInterface("android.mculink.IMcuManager");
                // Java evaluates arguments left to right, so the first int read becomes arg1.
                setCoordinates(data.readInt(), data.readInt());
                reply.writeNoException();
                break;
            case 9:
                data.enforceInterface("android.mculink.IMcuManager");
                // Booleans arrive as ints; any nonzero value is true.
                setMuted(data.readInt() != 0);
                reply.writeNoException();
                break;
            case 10:
                data.enforceInterface("android.mculink.IMcuManager");
                // A length-prefixed byte array, null for a negative length.
                sendPacket(data.createByteArray());
                reply.writeNoException();
                break;
            case 11:
                data.enforceInterface("android.mculink.IMcuManager");
                setWindow(data.readInt(), data.readInt());
                reply.writeNoException();
                break;
            case 12:
                data.enforceInterface("android.mculink.IMcuManager");
                setSourceId(data.readInt());
                reply.writeNoException();
                break;
            case 13:
                data.enforceInterface("android.mculink.IMcuManager");
                setAudioMode(data.readInt());
                reply.writeNoException();
                break;
            case 14: {
                data.enforceInterface("android.mculink.IMcuManager");
                String version = getFirmwareVersion();
                // The header must precede the string because the caller reads them in that order.
                reply.writeNoException();
                reply.writeString(version);
                break;
            }
            case 15: {
                data.enforceInterface("android.mculink.IMcuManager");
                String version = getHardwareVersion();
                reply.writeNoException();
                reply.writeString(version);
                break;
            }
            case 16: {
                data.enforceInterface("android.mculink.IMcuManager");
                String serial = getBtSerialNumber();
                reply.writeNoException();
                reply.writeString(serial);
                break;
            }
            case 17:
                data.enforceInterface("android.mculink.IMcuManager");
                enterStandby();
                reply.writeNoException();
                break;
            case 18:
                data.enforceInterface("android.mculink.IMcuManager");
                exitStandby();
                reply.writeNoException();
                break;
            case 19:
                data.enforceInterface("android.mculink.IMcuManager");
                reboot();
                reply.writeNoException();
                break;
            case 20:
                data.enforceInterface("android.mculink.IMcuManager");
                // Same byte array decoding as sendPacket under code 10.
                sendRawCommand(data.createByteArray());
                reply.writeNoException();
                break;
            case 21:
                data.enforceInterface("android.mculink.IMcuManager");
                setAmpEnabled(data.readInt() != 0);
                reply.writeNoException();
                break;
            case 22:
                data.enforceInterface("android.mculink.IMcuManager");
                sendNaviVoiceMsg(data.readInt() != 0);
                reply.writeNoException();
                break;
            case 23:
                data.enforceInterface("android.mculink.IMcuManager");
                setTimeout(data.readInt());
                reply.writeNoException();
                break;
            case 24:
                data.enforceInterface("android.mculink.IMcuManager");
                setDisplayMode(data.readInt());
                reply.writeNoException();
                break;
            case 25:
                data.enforceInterface("android.mculink.IMcuManager");
                setIllumination(data.readInt() != 0);
                reply.writeNoException();
                break;
            case 26:
                data.enforceInterface("android.mculink.IMcuManager");
                // Two ints read in order: the first is enable, the second backlightAutoAdjust.
                setDualZone(data.readInt() != 0,
                        data.readInt() != 0);
                reply.writeNoException();
                break;
            case 27:
                data.enforceInterface("android.mculink.IMcuManager");
                setReverseGear(data.readInt() != 0);
                reply.writeNoException();
                break;
            case 28:
                data.enforceInterface("android.mculink.IMcuManager");
                setPowerLatched(data.readInt() != 0);
                reply.writeNoException();
                break;
            case 29:
                data.enforceInterface("android.mculink.IMcuManager");
                // Cases 29 to 34 each read one byte with readByte.
                setLedState(data.readByte());
                reply.writeNoException();
                break;
            case 30:
                data.enforceInterface("android.mculink.IMcuManager");
                setRelayState(data.readByte());
                reply.writeNoException();
                break;
            case 31:
                data.enforceInterface("android.mculink.IMcuManager");
                setFanSpeed(data.readByte());
                reply.writeNoException();
                break;
            case 32:
                data.enforceInterface("android.mculink.IMcuManager");
                setMode(data.readByte());
                reply.writeNoException();
                break;
            case 33:
                data.enforceInterface("android.mculink.IMcuManager");
                setPanelState(data.readByte());
                reply.writeNoException();
                break;
            case 34:
                data.enforceInterface("android.mculink.IMcuManager");
                setStatus(data.readByte());
                reply.writeNoException();
                break;
            // Answers the descriptor query with no token check and no exception header.
            case INTERFACE_TRANSACTION /*1598968902*/:
                reply.writeString("android.mculink.IMcuManager");
                break;
            default:
                // Unknown codes go to Binder.onTransact, whose result becomes the return value.
                result = super.onTransact(code, data, reply, flags);
                break;
        }
        // True tells the binder framework the transaction was handled.
        return result;
    }
}
