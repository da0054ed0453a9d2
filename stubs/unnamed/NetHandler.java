package unnamed;

/**
 * Stand-in for the host game's packet handler: the game hands one to each packet it reads.
 */
public abstract class NetHandler {

    public abstract void handleLabeledInt(LabeledIntPacket packet);
}
