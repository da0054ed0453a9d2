package unnamed;

/**
 * Stand-in for the host game's kinds of spawning creature.
 */
public enum EnumCreatureType {
    /**
     * The host game has more kinds than this one, monsters among them.
     */
    creature
}
