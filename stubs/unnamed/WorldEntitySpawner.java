package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Stand-in for the host game's spawner of a chunk's first creatures: one group, picked by
 * weight from the biome's list, spread around a point and kept where each may spawn.
 */
public class WorldEntitySpawner {

    public static void performWorldGenSpawning(World world, Biome biome, int x, int z, int width, int depth, Random random) {
        List<SpawnListEntry> list = biome.getSpawnableList(EnumCreatureType.creature);
        if (list.isEmpty()) {
            return;
        }
        SpawnListEntry entry = (SpawnListEntry) WeightedRandom.getRandomItem(random, list);
        int count = entry.minGroupCount + random.nextInt(1 + entry.maxGroupCount - entry.minGroupCount);
        int centerX = x + random.nextInt(width);
        int centerZ = z + random.nextInt(depth);
        for (int i = 0; i < count; i++) {
            int spawnX = centerX + random.nextInt(5) - random.nextInt(5);
            int spawnZ = centerZ + random.nextInt(5) - random.nextInt(5);
            Entity entity;
            try {
                entity = entry.entityClass.getConstructor(World.class).newInstance(world);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            entity.setPosition(spawnX + 0.5, world.getTopSolidOrLiquidBlock(spawnX, spawnZ), spawnZ + 0.5);
            if (entity.getCanSpawnHere()) {
                world.spawnEntityInWorld(entity);
            }
        }
    }
}
