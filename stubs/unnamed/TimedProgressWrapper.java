package unnamed;

/**
 * Stand-in for the host game's progress display while chunks are saved.
 */
public class TimedProgressWrapper {
}
