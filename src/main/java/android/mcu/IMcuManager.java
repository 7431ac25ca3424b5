/*
 * Binder interface for the MCU service: power, standby, audio, display, key map and raw packet
 * commands plus three string queries. McuManagerStub decodes each method from its own transaction
 * code; booleans travel as nonzero ints and byte arguments as single bytes.
 */
package android.mcu;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMcuManager extends IInterface {
	/**
	 * Registers a listener binder with an integer id; the stub reads the binder before the id.
	 */
	public void addListener(IMcuListener listener, int listenerId)
			throws RemoteException;

	public void enterStandby() throws RemoteException;

	public void exitStandby() throws RemoteException;

	/**
	 * The three string getters are the only methods whose results the stub writes back into the
	 * reply.
	 */
	public String getBtSerialNumber() throws RemoteException;

	public String getFirmwareVersion() throws RemoteException;

	public String getHardwareVersion() throws RemoteException;

	public void powerOff() throws RemoteException;

	public void powerOn() throws RemoteException;

	public void reboot() throws RemoteException;

	public void sendNaviVoiceMsg(boolean mute) throws RemoteException;

	public void sendPacket(byte[] value) throws RemoteException;

	public void sendRawCommand(byte[] value) throws RemoteException;

	public void setAmpEnabled(boolean param) throws RemoteException;

	public void setAudioMode(int mode) throws RemoteException;

	public void setBacklightLevel(int level) throws RemoteException;

	public void setCoordinates(int arg1, int arg2) throws RemoteException;

	public void setDisplayMode(int mode) throws RemoteException;

	/**
	 * Both flags are sent as separate ints, enable first.
	 */
	public void setDualZone(boolean enable, boolean backlightAutoAdjust)
			throws RemoteException;

	public void setFanSpeed(byte param) throws RemoteException;

	public void setIllumination(boolean enable) throws RemoteException;

	public void setLedState(byte state) throws RemoteException;

	public void setMode(byte state) throws RemoteException;

	public void setMuted(boolean muted) throws RemoteException;

	public void setPanelKeys(int[] keys) throws RemoteException;

	public void setPanelState(byte state) throws RemoteException;

	public void setPowerLatched(boolean lock) throws RemoteException;

	public void setRelayState(byte state) throws RemoteException;

	public void setReverseGear(boolean enabled) throws RemoteException;

	public void setSourceId(int sourceId) throws RemoteException;

	public void setStatus(byte state) throws RemoteException;

	public void setSwKeys(int[] keys) throws RemoteException;

	public void setTimeout(int timeout) throws RemoteException;

	public void setVolumeLevel(int volume) throws RemoteException;

	public void setWindow(int arg1, int arg2) throws RemoteException;
}
