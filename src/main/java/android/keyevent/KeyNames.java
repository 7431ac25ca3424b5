/*
 * Maps function codes to display names for the key map files, in both directions. populate must
 * run first, since both lookups read the table it builds; nameOf and codeOf fall back to decimal
 * numbers so codes without a name still round-trip.
 */
package android.keyevent;

import android.util.SparseArray;

public class KeyNames {
	/**
	 * Null until populate runs.
	 */
	private static SparseArray<String> keyNames;
	
	public static String nameOf(int keyValue) {
		 String name = keyNames.get(keyValue);
		 // For example 0x20 gives POWER, while an unlisted 200 gives the text 200.
		 return name != null ? name : Integer.toString(keyValue);
	}

	/** The function code that nameOf names: a listed name or a decimal number. */
	public static int codeOf(String name) {
		// Linear scan over the values in the table's ascending key order, so the first matching
		// name wins.
		for (int i = 0; i < keyNames.size(); i++) {
			if (keyNames.valueAt(i).equals(name)) {
				return keyNames.keyAt(i);
			}
		}
		// A name that is neither listed nor a decimal number throws NumberFormatException.
		return Integer.parseInt(name);
	}

	public static void populate() {
		// Each call replaces the table with a fresh one.
		keyNames = new SparseArray<String>();

		// Keys are appended out of ascending order; SparseArray.append then falls back to a sorted
		// insert, so lookups still work.
		keyNames.append(0x00000000, "MUTE");
		keyNames.append(0x0000005D, "MENU");
		keyNames.append(0x00000044, "GPS");
		keyNames.append(0x00000051, "FM/AM");
		keyNames.append(0x00000046, "DVD");
		keyNames.append(0x0000005C, "HOME");
		keyNames.append(0x00000003, "VOL+");
		keyNames.append(0x00000002, "VOL-");
		keyNames.append(0x00000060, "HANGUP");
		keyNames.append(0x00000061, "HANG_DOWN");
		keyNames.append(0x00000001, "EJECT");
		keyNames.append(0x0000004D, "BT");
		keyNames.append(0x1F, "ENTER");
		keyNames.append(0x54, "PLAY/PAUSE");
		keyNames.append(0x24, "STOP");
		keyNames.append(0x63, "EQ");
		keyNames.append(0x5F, "ANDROID");
		keyNames.append(0x43, "AS");
		keyNames.append(0x73, "PS");
		keyNames.append(0x5B, "BACK");
		keyNames.append(0x3D, "FAST_BACKWARD");
		keyNames.append(0x3E, "FAST_FORWARD");
		keyNames.append(0x71, "NEXT");
		keyNames.append(0x72, "PREV");
		keyNames.append(0x40, "RANDOM");
		keyNames.append(0x0B, "REPEAT");
		keyNames.append(0x3F, "SCAN");
		keyNames.append(0x4C, "BKLIGHT");
		keyNames.append(0x64, "SPEECH");
		keyNames.append(0x67, "BKPINGPONG");
		keyNames.append(0x00000004, "SOURCE");
		keyNames.append(0x1B, "UP");
		keyNames.append(0x1C, "DOWN");
		keyNames.append(0x1D, "LEFT");
		keyNames.append(0x1E, "RIGHT");
		keyNames.append(0x34, "TITLE");
		keyNames.append(0x38, "ZOOM");
		keyNames.append(0x32, "ANGLE");
		keyNames.append(0x41, "REPEAT");
		keyNames.append(0x35, "DVD_MENU");
		keyNames.append(0x31, "DVD_AUDIO");
		keyNames.append(0x65, "ASTERISK");
		keyNames.append(0x66, "POUND");
		keyNames.append(0x30, "CLEAR");
		keyNames.append(0x20, "POWER");
		keyNames.append(0x26, "K_0");
		keyNames.append(0x27, "K_1");
		keyNames.append(0x28, "K_2");
		keyNames.append(0x29, "K_3");
		keyNames.append(0x2A, "K_4");
		keyNames.append(0x2B, "K_5");
		keyNames.append(0x2C, "K_6");
		keyNames.append(0x2D, "K_7");
		keyNames.append(0x2E, "K_8");
		keyNames.append(0x2F, "K_9");
		keyNames.append(0x48, "AUXIN");
		keyNames.append(0x68, "SCROLL_R");
		keyNames.append(0x69, "SCROLL_L");
		keyNames.append(0x6A, "ASSIST");
		keyNames.append(0x6B, "ASS/GPS");
		keyNames.append(0x6D, "FAKE_POWER");
		keyNames.append(0x00000022, "SETUP");
		keyNames.append(0x4E, "IPOD");
		keyNames.append(0x0000006E, "MUTEONLY");
		keyNames.append(0x6F, "SD");
		keyNames.append(0x70, "USB");
		keyNames.append(0x45, "TV");
		keyNames.append(0x74, "BLANK");
		keyNames.append(0x75, "MUSIC");
	}
}
