/*
 * Tries eight spots within five blocks and ignores the given y, while the game's flower generator
 * tries 64 around that height.
 */
package unnamed;

import java.util.Random;

/**
 * Stand-in for the host game's small plant generators (flowers, mushrooms, reeds): scatters one
 * kind of plant on nearby grass or dirt, reeds only beside water.
 */
public class WorldGenPlant extends WorldGenerator {

    private final int plantID;
    private final boolean byWater;

    public WorldGenPlant(int plantID, boolean byWater) {
        this.plantID = plantID;
        this.byWater = byWater;
    }

    @Override
    public boolean generate(World world, Random random, int x, int y, int z) {
        boolean placed = false;
        for (int i = 0; i < 8; i++) {
            int px = x + random.nextInt(6) - random.nextInt(6);
            int pz = z + random.nextInt(6) - random.nextInt(6);
            int py = world.getHeightValue(px, pz);
            int ground = world.getBlockId(px, py - 1, pz);
            boolean wet = world.getBlockMaterial(px + 1, py - 1, pz) == Material.water || world.getBlockMaterial(px - 1, py - 1, pz) == Material.water
                    || world.getBlockMaterial(px, py - 1, pz + 1) == Material.water || world.getBlockMaterial(px, py - 1, pz - 1) == Material.water;
            if ((ground == Blocks.grass.blockID || ground == Blocks.dirt.blockID) && (wet || !byWater)) {
                placed = world.setBlock(px, py, pz, plantID) || placed;
            }
        }
        return placed;
    }
}
