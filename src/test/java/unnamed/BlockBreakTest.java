/*
 * Drives BlockBreakController against a world holding a row of four stone blocks at y 100, with
 * dirt above the first and a flower above the second. The dig helper clicks a block and then
 * repeats update, continueDestroyBlock and updateRenderState once per tick, and the tests check
 * ticks taken, item drops, tool wear, sounds and shown progress. Each test gets a fresh controller
 * and world from setUp.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BlockBreakTest {

    private Minecraft mc;
    private BlockBreakController controller;

    @BeforeEach
    void setUp() {
        mc = new Minecraft();
        mc.e = new World(42L);
        controller = new BlockBreakController(mc);
        for (int x = 0; x < 4; x++) {
            mc.e.setBlock(x, 100, 0, Blocks.stone.blockID);
        }
        mc.e.setBlock(0, 101, 0, Blocks.dirt.blockID);
        mc.e.setBlock(1, 101, 0, Blocks.flower.blockID);
    }

    private void hold(ItemStack item) {
        mc.g = new EntityPlayer(mc.e, item);
    }

    /** Clicks the block, then holds the button tick by tick as the game does; returns the ticks it took. */
    private int dig(int x, int y, int z, int maxTicks) {
        // The check comes before each round, so a returned count of t means t - 1 rounds ran, and
        // a block broken by the click returns 1. The helper returns -1 if the block survives
        // maxTicks.
        controller.onBlockHit(x, y, z, 1);
        for (int tick = 1; tick <= maxTicks; tick++) {
            if (mc.e.getBlockId(x, y, z) == 0) {
                return tick;
            }
            controller.update();
            controller.continueDestroyBlock(x, y, z, 1);
            controller.updateRenderState(1.0F);
        }
        return -1;
    }

    private long drops(int blockID) {
        // Counts item entities in the world whose blockID matches.
        return mc.e.loadedEntityList.stream().filter(e -> e instanceof EntityItem && ((EntityItem) e).blockID == blockID).count();
    }

    @Test
    void aPickaxeDigsStoneOutOverSeveralTicksAndHarvestsIt() {
        ItemStack pickaxe = new ItemStack(Item.pickaxe, 1);
        hold(pickaxe);
        int ticks = dig(0, 100, 0, 50);
        // A pickaxe must take from 6 to 14 ticks, and one break costs the pickaxe one point of
        // damage.
        assertTrue(ticks > 5 && ticks < 15, "ticks " + ticks);
        assertEquals(0, mc.e.getBlockId(0, 100, 0));
        assertEquals(1, drops(Blocks.stone.blockID));
        assertEquals(1, pickaxe.itemDamage);
        assertEquals(0.0F, mc.u.blockDamage);
        assertTrue(mc.A.log.contains("step.stone"));
    }

    @Test
    void bareHandsDigStoneSlowerAndDropNothingButHarvestDirt() {
        hold(null);
        int ticks = dig(0, 100, 0, 500);
        // Bare hands need more than 60 ticks, stone then drops nothing, and dirt still drops.
        assertTrue(ticks > 60, "ticks " + ticks);
        assertEquals(0, drops(Blocks.stone.blockID));
        dig(0, 101, 0, 500);
        assertEquals(1, drops(Blocks.dirt.blockID));
    }

    @Test
    void aBlockOfDigSpeedOneBreaksOnTheClick() {
        hold(null);
        // The flower goes on the click alone, while stone under the same click stays.
        controller.onBlockHit(1, 101, 0, 1);
        assertEquals(0, mc.e.getBlockId(1, 101, 0));
        assertEquals(1, drops(Blocks.flower.blockID));
        controller.onBlockHit(1, 100, 0, 1);
        assertEquals(Blocks.stone.blockID, mc.e.getBlockId(1, 100, 0));
    }

    @Test
    void theStepSoundComesEveryFourthTickAndProgressShows() {
        hold(null);
        controller.continueDestroyBlock(0, 100, 0, 1);
        for (int tick = 0; tick < 12; tick++) {
            controller.update();
            controller.continueDestroyBlock(0, 100, 0, 1);
        }
        // Twelve rounds give three step sounds, one every four ticks.
        assertEquals(3, mc.A.log.stream().filter("step.stone"::equals).count());
        controller.updateRenderState(1.0F);
        // The call before the loop adds no damage, so twelve rounds give exactly twelve steps of
        // dig speed.
        assertEquals(12 * Blocks.stone.getDigSpeed(mc.g), mc.u.blockDamage, 1e-5);
        assertEquals(mc.u.blockDamage, mc.f.blockDamage);
    }

    @Test
    void afterABreakTheControllerWaitsFiveTicks() {
        hold(new ItemStack(Item.pickaxe, 1));
        dig(0, 100, 0, 50);
        // five ticks of waiting, one that takes the new target, one that digs
        for (int tick = 0; tick < 7; tick++) {
            controller.continueDestroyBlock(1, 100, 0, 1);
        }
        controller.updateRenderState(1.0F);
        // After the seven calls, only one step of dig speed has accrued.
        assertEquals(Blocks.stone.getDigSpeed(mc.g), mc.u.blockDamage, 1e-6);
    }

    @Test
    void aWornOutToolIsThrownAway() {
        ItemStack pickaxe = new ItemStack(Item.pickaxe, 1);
        // One use short of maxDamage, so this dig wears the pickaxe out: the stack size becomes 0
        // and the held item becomes null, yet the stone still drops.
        pickaxe.itemDamage = Item.pickaxe.maxDamage - 1;
        hold(pickaxe);
        dig(0, 100, 0, 50);
        assertEquals(0, pickaxe.stackSize);
        assertNull(mc.g.getCurrentItem());
        assertEquals(1, drops(Blocks.stone.blockID));
    }

    @Test
    void turningToAnotherBlockStartsTheCountAgain() {
        hold(new ItemStack(Item.pickaxe, 1));
        for (int tick = 0; tick < 5; tick++) {
            controller.continueDestroyBlock(2, 100, 0, 1);
        }
        // A single call on another block resets the damage to 0, so five more calls on x = 2 start
        // over and leave the stone standing.
        controller.continueDestroyBlock(3, 100, 0, 1);
        controller.updateRenderState(1.0F);
        assertEquals(0.0F, mc.u.blockDamage);
        for (int tick = 0; tick < 5; tick++) {
            controller.continueDestroyBlock(2, 100, 0, 1);
        }
        assertEquals(Blocks.stone.blockID, mc.e.getBlockId(2, 100, 0));
    }
}
