package unnamed;

import net.minecraft.client.Minecraft;

public class BlockBreakController extends PlayerController {
    private int targetX = -1;
    private int targetY = -1;
    private int targetZ = -1;
    private float breakProgress = 0.0F;
    private float prevBreakProgress = 0.0F;
    private float soundTimer = 0.0F;
    private int cooldown = 0;

    public BlockBreakController(Minecraft minecraft) {
        super(minecraft);
    }

    @Override
    public void resetYaw(EntityPlayer player) {
        player.rotationYaw = -180.0F;
    }

    @Override
    public boolean tryDestroyBlock(int x, int y, int z, int side) {
        int blockId = this.minecraft.e.getBlockId(x, y, z);
        int metadata = this.minecraft.e.getBlockMetadata(x, y, z);
        boolean destroyed = super.tryDestroyBlock(x, y, z, side);
        ItemStack heldItem = this.minecraft.g.getCurrentItem();
        boolean canHarvest = this.minecraft.g.canHarvestBlock(Blocks.blocksById[blockId]);
        if (heldItem != null) {
            heldItem.onBlockDestroyed(blockId, x, y, z);
            if (heldItem.stackSize == 0) {
                heldItem.onItemBroken(this.minecraft.g);
                this.minecraft.g.destroyCurrentItem();
            }
        }

        if (destroyed && canHarvest) {
            Blocks.blocksById[blockId].harvestBlock(this.minecraft.e, x, y, z, metadata);
        }

        return destroyed;
    }

    @Override
    public void onBlockHit(int x, int y, int z, int side) {
        int blockId = this.minecraft.e.getBlockId(x, y, z);
        if (blockId > 0 && this.breakProgress == 0.0F) {
            Blocks.blocksById[blockId].onBlockClicked(this.minecraft.e, x, y, z, this.minecraft.g);
        }

        // blocks that break in a single tick are destroyed right away
        if (blockId > 0 && Blocks.blocksById[blockId].getDigSpeed(this.minecraft.g) >= 1.0F) {
            this.tryDestroyBlock(x, y, z, side);
        }
    }

    @Override
    public void reset() {
        this.breakProgress = 0.0F;
        this.cooldown = 0;
    }

    @Override
    public void continueDestroyBlock(int x, int y, int z, int side) {
        if (this.cooldown > 0) {
            --this.cooldown;
        } else {
            int blockId;
            Blocks block;
            if (x == this.targetX && y == this.targetY && z == this.targetZ) {
                blockId = this.minecraft.e.getBlockId(x, y, z);
                if (blockId == 0) {
                    return;
                }

                block = Blocks.blocksById[blockId];
                this.breakProgress += block.getDigSpeed(this.minecraft.g);
                // step sound every fourth tick while digging
                if (this.soundTimer % 4.0F == 0.0F && block != null) {
                    this.minecraft.A.playSound(block.stepSound.getStepSoundName(), (float) x + 0.5F, (float) y + 0.5F, (float) z + 0.5F, (block.stepSound.getVolume() + 1.0F) / 8.0F, block.stepSound.getPitch() * 0.5F);
                }

                ++this.soundTimer;
                if (this.breakProgress >= 1.0F) {
                    this.tryDestroyBlock(x, y, z, side);
                    this.breakProgress = 0.0F;
                    this.prevBreakProgress = 0.0F;
                    this.soundTimer = 0.0F;
                    this.cooldown = 5;
                }
            } else {
                this.breakProgress = 0.0F;
                this.prevBreakProgress = 0.0F;
                this.soundTimer = 0.0F;
                this.targetX = x;
                this.targetY = y;
                this.targetZ = z;
            }
        }
    }

    @Override
    public void updateRenderState(float partialTicks) {
        if (this.breakProgress <= 0.0F) {
            minecraft.u.blockDamage = 0.0F;
            minecraft.f.blockDamage = 0.0F;
        } else {
            float progress = this.prevBreakProgress + (this.breakProgress - this.prevBreakProgress) * partialTicks;
            minecraft.u.blockDamage = progress;
            minecraft.f.blockDamage = progress;
        }
    }

    @Override
    public float getReachDistance() {
        return 4.0F;
    }

    @Override
    public void setWorld(World world) {
        super.setWorld(world);
    }

    @Override
    public void update() {
        this.prevBreakProgress = this.breakProgress;
        this.minecraft.A.update();
    }
}
