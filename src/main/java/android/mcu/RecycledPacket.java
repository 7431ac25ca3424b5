/*
 * Pools up to 8 packet objects in a free list linked through nextFree, guarded by a shared lock.
 * obtain pops the head or allocates when the pool is empty and then sets the fields; recycle
 * pushes the object back unless the pool is full, leaving its old fields until the next init.
 */
package android.mcu;

class RecycledPacket {
    private static final int MAX_POOL_SIZE = 8;
    private static Object POOL_LOCK = new Object();
    private static RecycledPacket pool;
    private static int poolSize;
    byte[] payload;
    byte param;
    byte type;
    RecycledPacket nextFree;

    static {
        poolSize = 0;
        pool = null;
    }

    static RecycledPacket obtain(byte type, byte param, byte[] payload) {
        RecycledPacket result = null;
        synchronized (POOL_LOCK) {
            if (pool != null) {
                result = pool;
                // Detaching the popped object keeps the pool's links out of the returned packet.
                pool = result.nextFree;
                result.nextFree = null;
                poolSize = poolSize - 1;
            }
        }
        if (result == null) {
            result = new RecycledPacket();
        }
        result.init(type, param, payload);
        return result;
    }

    void recycle() {
        synchronized (POOL_LOCK) {
            if (poolSize < MAX_POOL_SIZE) {
                this.nextFree = pool;
                pool = this;
                poolSize += 1;
            }
        }
    }

    void init(byte type, byte param, byte[] payload) {
        this.type = type;
        this.param = param;
        this.payload = payload;
    }
}
