package unnamed;

/**
 * Set while a chunk is being decorated, so the chunks decoration reaches into are generated but
 * not populated in turn.
 */
public class DecorationGuard {

    /**
     * A single static flag shared by every world and thread.
     */
    public static boolean active = false;
}
