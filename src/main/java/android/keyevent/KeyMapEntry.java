/*
 * Pairs a raw key value with the function code it is mapped to, both fixed at construction; the
 * owning store is kept alongside.
 */
package android.keyevent;

class KeyMapEntry {
    private int functionCode;
    private int keyValue;
    final KeyMapStore owner;

    public KeyMapEntry(KeyMapStore owner, int keyValue, int functionCode) {
        this.owner = owner;
        this.keyValue = keyValue;
        this.functionCode = functionCode;
    }

    public int getKeyValue() {
        return this.keyValue;
    }

    public int getFunctionCode() {
        return this.functionCode;
    }
}
