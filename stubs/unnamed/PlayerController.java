package unnamed;

import net.minecraft.client.Minecraft;

/**
 * Stand-in for the host game's player controller: how the player's clicks change the world. This
 * plain one only removes a destroyed block; the game picks a subclass for its mode of play.
 */
public class PlayerController {

    protected final Minecraft minecraft;

    public PlayerController(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void resetYaw(EntityPlayer player) {
    }

    public boolean tryDestroyBlock(int x, int y, int z, int side) {
        World world = minecraft.e;
        if (world.getBlockId(x, y, z) == 0) {
            return false;
        }
        // Here no break sound plays and no block is told, unlike the host game.
        return world.setBlock(x, y, z, 0);
    }

    public void onBlockHit(int x, int y, int z, int side) {
    }

    public void reset() {
    }

    public void continueDestroyBlock(int x, int y, int z, int side) {
    }

    public void updateRenderState(float partialTicks) {
    }

    public float getReachDistance() {
        return 5.0F;
    }

    public void setWorld(World world) {
    }

    public void update() {
    }
}
