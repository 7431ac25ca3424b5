/*
 * Checks that a string is a Bluetooth address in uppercase colon form, such as 00:1A:7D:DA:71:13.
 */
package android.bluesoleil;

public final class BluetoothAddressValidator {

    public static boolean isValidAddress(String addr) {

        if (addr == null || addr.length() != 17) {
            return false;
        }

        for (int i = 0; i < 17; i++) {
            char a = addr.charAt(i);
            // Indexes 2, 5, 8, 11 and 14 must be colons and all others 0-9 or A-F, so lowercase
            // hex fails; each break leaves only the switch, not the loop.
            switch (i % 3) {
                case 0:
                case 1:
                    if ((a >= '0' && a <= '9') || (a >= 'A' && a <= 'F')) {
                        // hex character, OK
                        break;
                    }
                    return false;
                case 2:
                    if (a == ':') {
                        break;  // OK
                    }
                    return false;
            }
        }

        return true;
    }
}
