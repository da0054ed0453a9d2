/*
 * Holds one node of a chained bucket in MCHashTable2: a fixed long key, a value addKey may
 * overwrite, the link to the next node, and slotHash. slotHash is the spread hash, kept so growth
 * can re-place the node without rehashing. Two entries are equal when both keys and values match,
 * and hashCode recomputes the same spread hash from the key.
 */
package unnamed;

class MCHashEntry2 {

    final long key;
    Object value;
    MCHashEntry2 nextEntry;
    final int slotHash;

    MCHashEntry2(int slotHash, long key, Object value, MCHashEntry2 nextEntry) {
        this.value = value;
        this.nextEntry = nextEntry;
        this.key = key;
        this.slotHash = slotHash;
    }

    public final long getKey() {
        return this.key;
    }

    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof MCHashEntry2)) {
            return false;
        } else {
            MCHashEntry2 entry = (MCHashEntry2) object;
            // Boxing the key to Long makes key == otherKey unbox and compare numbers, so equal
            // keys pass.
            Long key = getKey();
            long otherKey = entry.getKey();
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
        return MCHashTable2.getHash(this.key);
    }

    @Override
    public final String toString() {
        return this.getKey() + "=" + this.getValue();
    }
}
