/*
 * Maps long keys to objects with separate chaining over a power-of-two array of MCHashEntry2
 * chains. addKey overwrites the value of an existing key or pushes a new entry onto the head of
 * its chain. insert then doubles the array once the count passes threshold, which stays at three
 * quarters of the length. lookup and removeObject return null both for a missing key and for a
 * stored null.
 */
package unnamed;

public class MCHashTable2 {

    private transient MCHashEntry2[] slots = new MCHashEntry2[16];
    private transient int count;
    private int threshold = 12;
    private final float growFactor = 0.75F;

    /**
     * Folds the high 32 bits into the low ones before spreading, so keys that differ only in the
     * upper half can still reach different slots.
     */
    private static int computeHash(long key) {
        return computeHash((int) (key ^ (key >>> 32)));
    }

    private static int computeHash(int key) {
        int i = (key ^ (key >>> 20 ^ key >>> 12));
        return i ^ i >>> 7 ^ i >>> 4;
    }

    /**
     * Masking with length - 1 equals a modulo only because the length is a power of two: hash 37
     * with 16 slots gives 5.
     */
    private static int getSlotIndex(int key, int slotsPossible) {
        return key & slotsPossible - 1;
    }

    public Object lookup(long key) {
        int i = computeHash(key);
        MCHashEntry2 entry = slots[getSlotIndex(i, slots.length)];

        while (entry != null) {
            if (entry.key == key) {
                return entry.value;
            }
            entry = entry.nextEntry;
        }

        return null;
    }

    public void addKey(long key, Object object) {
        int i = computeHash(key);
        int slotIndex = getSlotIndex(i, slots.length);
        MCHashEntry2 entry = slots[slotIndex];

        while (entry != null) {
            if (entry.key == key) {
                entry.value = object;
                return;
            }

            entry = entry.nextEntry;
        }

        insert(i, key, object, slotIndex);
    }

    private void grow(int slotLength) {
        // At 2^30 slots the array stops growing, and the threshold is lifted so insert no longer
        // asks.
        if (slots.length == 1073741824) {
            this.threshold = Integer.MAX_VALUE;
        } else {
            MCHashEntry2[] entry = new MCHashEntry2[slotLength];
            copyTo(entry);
            this.slots = entry;
            this.threshold = (int) ((float) slotLength * growFactor);
        }
    }

    private void copyTo(MCHashEntry2[] entry) {
        MCHashEntry2[] entryOld = slots;
        int newSlotLength = entry.length;

        for (int i = 0; i < entryOld.length; ++i) {
            MCHashEntry2 entryNew = entryOld[i];
            if (entryNew != null) {
                entryOld[i] = null;

                MCHashEntry2 nextEntry;
                do {
                    nextEntry = entryNew.nextEntry;
                    // Re-placement uses the stored slotHash, and pushing onto the head reverses
                    // each chain's order.
                    int slotIndex = getSlotIndex(entryNew.slotHash, newSlotLength);
                    entryNew.nextEntry = entry[slotIndex];
                    entry[slotIndex] = entryNew;
                    entryNew = nextEntry;
                } while (nextEntry != null);
            }
        }
    }

    public Object removeObject(long key) {
        MCHashEntry2 entry = this.removeEntry(key);
        return entry == null ? null : entry.value;
    }

    /**
     * entryOld trails one node behind, so a match in mid-chain is unlinked by pointing its
     * predecessor past it.
     */
    final MCHashEntry2 removeEntry(long key) {
        int i = computeHash(key);
        int slotIndex = getSlotIndex(i, slots.length);
        MCHashEntry2 entryOld = slots[slotIndex];
        MCHashEntry2 nextEntry;

        for (MCHashEntry2 tempEntryOld = entryOld; tempEntryOld != null; tempEntryOld = nextEntry) {
            nextEntry = tempEntryOld.nextEntry;
            if (tempEntryOld.key == key) {
                --count;
                if (entryOld == tempEntryOld) {
                    slots[slotIndex] = nextEntry;
                } else {
                    entryOld.nextEntry = nextEntry;
                }

                return tempEntryOld;
            }

            entryOld = tempEntryOld;
        }

        return null;
    }

    private void insert(int slotHash, long key, Object value, int slotIndex) {
        MCHashEntry2 entry = slots[slotIndex];
        slots[slotIndex] = new MCHashEntry2(slotHash, key, value, entry);
        // The count is compared before the increment: with threshold 12, adding the 13th entry
        // doubles 16 slots to 32 and sets threshold to 24.
        if (count++ >= threshold) {
            grow(2 * slots.length);
        }
    }

    static int getHash(long key) {
        return computeHash(key);
    }

    public int getNumHashElements() {
        return count;
    }
}
