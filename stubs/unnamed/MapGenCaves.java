package unnamed;

/**
 * Stand-in for the host game's cave carver; it carves nothing.
 */
public class MapGenCaves extends MapGenBase {
}
