/*
 * Plain stand-in for the car head unit, a device that can't be had here. It plays the unit's part
 * for the android.* system-service classes: its system server creates McuService, CarStateService
 * and MpegManagerImpl, starts the audio-source MuxThread and registers "mcu_service" and the
 * BlueSoleil Bluetooth service by name; its MCU daemon takes the command frames that McuService
 * sends on the daemon's socket.
 */
package org.fenberex.stubserver;

import android.bluesoleil.IIVTBluetoothBasedStub;
import android.bluesoleil.IVTBluetoothFileTransferCallback;
import android.carstate.CarStateService;
import android.content.Context;
import android.mcu.McuService;
import android.mpeg.MpegManagerImpl;
import android.net.LocalSocket;
import android.os.IBinder;
import android.os.ServiceManager;
import android.sourceservice.MuxThread;
import android.sourceservice.SourceMux;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class HeadUnit {

	public static final String BLUETOOTH_SERVICE = "android.intent.action.START_IVT_BLUETOOTH_BASED_SERVICE";

	/** The frames the MCU daemon has taken, whole: [length, type, param, payload..., 0x99]. */
	public final BlockingQueue<byte[]> mcuFrames = new LinkedBlockingQueue<byte[]>();
	public final McuService mcu;
	public final Bluetooth bluetooth = new Bluetooth();
	public final SourceMux sourceMux = new SourceMux();

	/** Boots the unit's services; serial: the unit's serial number. Call on a looper thread. */
	public HeadUnit(Context context, String serial) {
		mcu = new McuService(new DaemonSocket(), serial, context.getDir("system", Context.MODE_PRIVATE));
		new CarStateService(context);
		new MpegManagerImpl();
		MuxThread mux = new MuxThread(context, sourceMux);
		mux.setDaemon(true);
		mux.start();
		ServiceManager.addService("mcu_service", mcu);
		ServiceManager.addService(BLUETOOTH_SERVICE, bluetooth);
	}

	/** The client end of the MCU daemon's socket: the daemon cuts what is written into frames. */
	private final class DaemonSocket extends LocalSocket {
		private final OutputStream out = new OutputStream() {
			private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

			@Override
			public void write(int b) {
				pending.write(b);
				byte[] bytes = pending.toByteArray();
				int length = bytes[0] & 0xFF;
				if (bytes.length == length) {
					pending.reset();
					if (bytes[length - 1] == (byte) 0x99) {
						mcuFrames.add(bytes);
					}
				}
			}
		};

		@Override
		public OutputStream getOutputStream() {
			return out;
		}
	}

	/** The unit's Bluetooth stack: devices in range are added with addDevice. */
	public static final class Bluetooth extends IIVTBluetoothBasedStub {
		private final Map<String, String> names = new HashMap<String, String>();
		private final Map<String, Integer> classes = new HashMap<String, Integer>();
		private final Set<String> paired = new HashSet<String>();
		private final Set<String> connected = new HashSet<String>();

		public synchronized void addDevice(String address, String name, int deviceClass) {
			names.put(address, name);
			classes.put(address, deviceClass);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public void registerCallback(IVTBluetoothFileTransferCallback callback) {
		}

		@Override
		public boolean isReady() {
			return true;
		}

		@Override
		public synchronized boolean isConnected() {
			return !connected.isEmpty();
		}

		@Override
		public boolean isScanning() {
			return false;
		}

		@Override
		public boolean isAudioActive() {
			return false;
		}

		@Override
		public String getLocalName() {
			return "HeadUnit";
		}

		@Override
		public String getLocalAddress() {
			return "00:00:00:00:00:00";
		}

		@Override
		public int getVersion() {
			return 1;
		}

		@Override
		public synchronized boolean connect(String address) {
			return paired.contains(address) && connected.add(address);
		}

		@Override
		public synchronized boolean renameDevice(String address, String name) {
			return names.containsKey(address) && names.put(address, name) != null;
		}

		@Override
		public synchronized boolean disconnect(String address) {
			return connected.remove(address);
		}

		@Override
		public synchronized boolean removeDevice(String address) {
			connected.remove(address);
			return paired.remove(address);
		}

		@Override
		public synchronized boolean pairDevice(String address) {
			if (!names.containsKey(address)) {
				return false;
			}
			paired.add(address);
			return true;
		}

		@Override
		public synchronized String getRemoteName(String address) {
			return names.get(address);
		}

		@Override
		public synchronized int getDeviceClass(String address) {
			Integer deviceClass = classes.get(address);
			return deviceClass != null ? deviceClass : 0;
		}

		@Override
		public synchronized int getState() {
			return connected.isEmpty() ? 0 : 1;
		}

		@Override
		public int[] getServiceChannels(String address) {
			return new int[0];
		}

		@Override
		public boolean setDiscoverable(boolean discoverable) {
			return true;
		}

		@Override
		public boolean setAutoConnect(boolean auto) {
			return true;
		}

		@Override
		public boolean isActive() {
			return true;
		}

		@Override
		public synchronized String[] getConnectedDevices() {
			String[] devices = connected.toArray(new String[0]);
			Arrays.sort(devices);
			return devices;
		}

		@Override
		public synchronized boolean setPriority(String address, byte priority) {
			return paired.contains(address);
		}

		/** The device's name, as the stack's profile record carries it. */
		@Override
		public synchronized String getProfileInfo(String address) {
			return names.get(address);
		}

		@Override
		public synchronized boolean sendCommand(int command, String deviceAddress, boolean flag) {
			return connected.contains(deviceAddress);
		}
	}
}
