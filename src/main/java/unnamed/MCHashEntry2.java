package unnamed;

/**
 * Chain node for MCHashTable2. slotHash holds the mixed hash, so a resize can re-bucket the entry
 * without hashing it again.
 */
class MCHashEntry2 {

    final long hashEntry;
    Object valueEntry;
    MCHashEntry2 nextEntry;
    final int slotHash;

    MCHashEntry2(int slotHash, long hashEntry, Object valueEntry, MCHashEntry2 nextEntry) {
        this.valueEntry = valueEntry;
        this.nextEntry = nextEntry;
        this.hashEntry = hashEntry;
        this.slotHash = slotHash;
    }

    public final long getHash() {
        return this.hashEntry;
    }

    public final Object getValue() {
        return this.valueEntry;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof MCHashEntry2)) {
            return false;
        } else {
            MCHashEntry2 entry = (MCHashEntry2) object;
            // Autoboxed, so this is never null, and the == compares unboxed values.
            Long key = getHash();
            long otherKey = entry.getHash();
            if (key == otherKey || (key != null && key.equals(otherKey))) {
                Object value = getValue();
                Object otherValue = entry.getValue();
                if (value == otherValue || (value != null && value.equals(otherValue))) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Agrees with equals on the key only; entries with equal keys but different values still
        // hash alike, which the contract allows.
        return MCHashTable2.getHash(this.hashEntry);
    }

    @Override
    public final String toString() {
        return this.getHash() + "=" + this.getValue();
    }
}
