/*
 * Generates and decorates overworld chunks from seeded noise. provideChunk reseeds the shared rand
 * from the chunk coordinates, then setBlocksInChunk builds a 5 by 17 by 5 density field through
 * generateHeightNoise and interpolates it into stone and water. After that replaceSurfaceBlocks
 * reshapes the surface, and the cave and ravine carvers run last. The biomesForGeneration field is
 * reused: generateHeightNoise reads the coarse 10 by 10 grid that setBlocksInChunk stores there,
 * and provideChunk then overwrites it with a per-block grid. populateChunk later reseeds the same
 * rand from the world seed to place lakes, biome decorations, spawns, ice and snow.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class ChunkProviderOverworld implements ChunkProvider {

    /**
     * SHREDDER_ACTIVATED is read on every provideChunk call and ITS_VERY_EASY on every
     * populateChunk call.
     */
    public static boolean SHREDDER_ACTIVATED = false;
    public static boolean ITS_VERY_EASY = false;

    private Random rand;
    private NoiseGeneratorOctaves minLimitNoise;
    private NoiseGeneratorOctaves maxLimitNoise;
    private NoiseGeneratorOctaves mainNoise;
    private NoiseGeneratorOctaves surfaceNoise;
    public NoiseGeneratorOctaves scaleNoise;
    public NoiseGeneratorOctaves depthNoise;
    public NoiseGeneratorOctaves forestNoise;
    private World world;
    private double[] noiseField;
    private double[] surfaceNoiseBuffer = new double[256];
    private MapGenBase caveGenerator = new MapGenCaves();
    private MapGenBase ravineGenerator = new MapGenRavine();
    private Biome[] biomesForGeneration;
    /**
     * Each buffer is handed to its generator and replaced by whatever array comes back, so it
     * holds the last chunk's samples between calls and is null before the first.
     */
    double[] mainNoiseBuffer;
    double[] minLimitBuffer;
    double[] maxLimitBuffer;
    double[] scaleBuffer;
    double[] depthBuffer;
    /**
     * Lazily built 5 by 5 table of distance weights, filled on the first generateHeightNoise call.
     */
    float[] parabolicField;

    public ChunkProviderOverworld(World worldIn, long seed) {
        world = worldIn;
        rand = new Random(seed);
        // Every generator is built from the one seeded rand in a fixed order, so whatever one
        // constructor draws shifts what the next receives; the unassigned generator holds its
        // place in that sequence, and reordering or removing any of them would change what the
        // later ones get.
        minLimitNoise = new NoiseGeneratorOctaves(rand, 16);
        maxLimitNoise = new NoiseGeneratorOctaves(rand, 16);
        mainNoise = new NoiseGeneratorOctaves(rand, 8);
        surfaceNoise = new NoiseGeneratorOctaves(rand, 4);
        new NoiseGeneratorOctaves(rand, 4);
        scaleNoise = new NoiseGeneratorOctaves(rand, 10);
        depthNoise = new NoiseGeneratorOctaves(rand, 16);
        forestNoise = new NoiseGeneratorOctaves(rand, 8);
    }
    public void setBlocksInChunk(int chunkX, int chunkZ, byte[] blocks) {
        // A chunk is 4 by 4 horizontal cells of 4 blocks and 16 vertical cells of 8 blocks, so the
        // density grid needs one more sample than cells on each axis: 5 by 17 by 5.
        int horizontalCells = 4;
        int seaLevel = 63;
        int noiseX = horizontalCells + 1;
        int noiseY = 17;
        int noiseZ = horizontalCells + 1;
        // The 10 by 10 biome grid starts 2 cells before the chunk on each axis, which gives the
        // 2-cell border that generateHeightNoise reads around each of the 5 by 5 columns; chunkX 3
        // starts at 10.
        biomesForGeneration = world.getBiomeSource().getBiomesForGeneration(biomesForGeneration, chunkX * 4 - 2, chunkZ * 4 - 2, noiseX + 5, noiseZ + 5);
        noiseField = generateHeightNoise(noiseField, chunkX * horizontalCells, 0, chunkZ * horizontalCells, noiseX, noiseY, noiseZ);

        for (int x = 0; x < horizontalCells; x++) {
            for (int z = 0; z < horizontalCells; z++) {
                for (int cellY = 0; cellY < 16; cellY++) {
                    double interpFactor = 0.125;
                    // The field index is (x * 5 + z) * 17 + y, matching the x, z, y order in which
                    // generateHeightNoise writes samples; the n values are this cell's four bottom
                    // corners and the s values their per-block steps over the cell's 8 blocks of
                    // height.
                    double n0 = noiseField[((x + 0) * noiseZ + z + 0) * noiseY + cellY + 0];
                    double n1 = noiseField[((x + 0) * noiseZ + z + 1) * noiseY + cellY + 0];
                    double n2 = noiseField[((x + 1) * noiseZ + z + 0) * noiseY + cellY + 0];
                    double n3 = noiseField[((x + 1) * noiseZ + z + 1) * noiseY + cellY + 0];
                    double s0 = (noiseField[((x + 0) * noiseZ + z + 0) * noiseY + cellY + 1] - n0) * interpFactor;
                    double s1 = (noiseField[((x + 0) * noiseZ + z + 1) * noiseY + cellY + 1] - n1) * interpFactor;
                    double s2 = (noiseField[((x + 1) * noiseZ + z + 0) * noiseY + cellY + 1] - n2) * interpFactor;
                    double s3 = (noiseField[((x + 1) * noiseZ + z + 1) * noiseY + cellY + 1] - n3) * interpFactor;

                    // Trilinear interpolation: for each of the 8 block layers, x advances in
                    // quarter steps of b and, inside that, z advances in quarter steps, and then
                    // all four corners step up by s.
                    for (int subY = 0; subY < 8; ++subY) {
                        double xInterp = 0.25;
                        double a0 = n0;
                        double a1 = n1;
                        double b0 = (n2 - n0) * xInterp;
                        double b1 = (n3 - n1) * xInterp;

                        for (int subX = 0; subX < 4; ++subX) {
                            // Shift binds more loosely than addition, so the index is block x <<
                            // 11 | block z << 7 | block y, a 128-high column for each x, z; for
                            // example subX 1, x 2, z 1, cellY 3, subY 2 gives 18432 + 512 + 26 =
                            // 18970.
                            int blockIndex = subX + x * 4 << 11 | 0 + z * 4 << 7 | cellY * 8 + subY;
                            // Adding 128 moves one block along z in that layout.
                            int zStride = 128;
                            double zInterp = 0.25;
                            double density = a0;
                            double densityStep = (a1 - a0) * zInterp;

                            for (int subZ = 0; subZ < 4; ++subZ) {
                                int blockId = 0;
                                // Every empty block below y 63 gets water, and positive density
                                // overrides it with stone, so a block at y 70 with density -0.1
                                // stays id 0.
                                if (cellY * 8 + subY < seaLevel) {
                                    blockId = Blocks.waterStill.blockID;
                                }
                                if (density > 0.0) {
                                    blockId = Blocks.stone.blockID;
                                }
                                blocks[blockIndex] = (byte) blockId;
                                blockIndex += zStride;
                                density += densityStep;
                            }
                            a0 += b0;
                            a1 += b1;
                        }
                        n0 += s0;
                        n1 += s1;
                        n2 += s2;
                        n3 += s3;
                    }
                }
            }
        }
    }

    public void replaceSurfaceBlocks(int chunkX, int chunkZ, byte[] blocks, Biome[] biomes) {
        double scale = 0.03125;
        // The noise buffer is read at x << 4 | z while the biome array is read at z << 4 | x.
        surfaceNoiseBuffer = surfaceNoise.generateNoiseOctaves(surfaceNoiseBuffer, chunkX * 16, 0, chunkZ * 16, 16, 1, 16, scale * 2.0, scale * 2.0, scale * 2.0);
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                biomes[z << 4 | x].buildBiomeSurface(world, rand, blocks, x, z, surfaceNoiseBuffer[x << 4 | z]);
            }
        }
    }

    @Override
    public ChunkPrimer provideChunk(int chunkX, int chunkZ) {
        // The original coordinates go to the primer and the carvers, so those stay at the chunk's
        // real position even when SHREDDER_ACTIVATED swaps the terrain coordinates.
        int originalX = chunkX;
        int originalZ = chunkZ;
        // terrain is taken from random coordinates while the chunk keeps its own position
        if (SHREDDER_ACTIVATED)  {
            // These draws use rand in whatever state the previous call left it, so the swapped
            // coordinates depend on the order in which chunks are generated and not only on the
            // seed.
            chunkX = rand.nextInt();
            chunkZ = rand.nextInt();
        }
        // Reseeding here means rand, which is later handed to buildBiomeSurface, starts from the
        // same state for the same terrain coordinates.
        rand.setSeed(((long) chunkX) * 341873128712L + (chunkZ) * 132897987541L);
        // 32768 bytes is 16 by 16 by 128, the layout that setBlocksInChunk writes.
        byte[] blocks = new byte[32768];
        ChunkPrimer primer = new ChunkPrimer(world, blocks, originalX, originalZ);
        this.setBlocksInChunk(chunkX, chunkZ, blocks);
        // Overwrites the coarse grid with one biome per block of this chunk; it must come after
        // setBlocksInChunk, whose height noise still needs the coarse grid.
        biomesForGeneration = this.world.getBiomeSource().loadBlockGeneratorData(biomesForGeneration, chunkX * 16, chunkZ * 16, 16, 16);
        this.replaceSurfaceBlocks(chunkX, chunkZ, blocks, biomesForGeneration);
        caveGenerator.generate(this, world, originalX, originalZ, blocks);
        ravineGenerator.generate(this, world, originalX, originalZ, blocks);
        byte[] biomeArray = primer.getBiomeArray();
        // Each biome's id is stored cast to a byte.
        for (int i = 0; i < biomeArray.length; i++) {
            biomeArray[i] = (byte) biomesForGeneration[i].biomeID;
        }
        primer.generateSkylightMap();
        return primer;
    }

    /**
     * Fills noise with sizeX by sizeZ columns of sizeY density samples, y fastest, so sample (x,
     * z, y) lands at (x * sizeZ + z) * sizeY + y. Each column blends biome heights over a 5 by 5
     * neighbourhood of the coarse grid, which must already hold (sizeX + 5) by (sizeZ + 5)
     * entries. It then mixes the limit noises and subtracts a falloff around a base level.
     */
    private double[] generateHeightNoise(double[] noise, int x, int y, int z, int sizeX, int sizeY, int sizeZ) {
        if (noise == null) {
            noise = new double[sizeX * sizeY * sizeZ];
        }
        // Weights fall with distance: 10 / sqrt(0.2) is about 22.36 at the centre, and 10 /
        // sqrt(8.2) is about 3.49 at a corner two cells out diagonally.
        if (parabolicField == null) {
            parabolicField = new float[25];
            for (int dx = -2; dx <= 2; dx++) {
                for (int dz = -2; dz <= 2; dz++) {
                    float weight = 10.0F / MathHelper.sqrt(dx * dx + dz * dz + 0.2F);
                    parabolicField[dx + 2 + (dz + 2) * 5] = weight;
                }
            }
        }
        double coordinateScale = 684.412;
        double heightScale = 684.412;
        scaleBuffer = scaleNoise.generateNoiseOctaves(scaleBuffer, x, z, sizeX, sizeZ, 1.121, 1.121);
        depthBuffer = depthNoise.generateNoiseOctaves(depthBuffer, x, z, sizeX, sizeZ, 200.0, 200.0);
        mainNoiseBuffer = mainNoise.generateNoiseOctaves(mainNoiseBuffer, x, y, z, sizeX, sizeY, sizeZ, coordinateScale / 80.0, heightScale / 160.0, coordinateScale / 80.0);
        minLimitBuffer = minLimitNoise.generateNoiseOctaves(minLimitBuffer, x, y, z, sizeX, sizeY, sizeZ, coordinateScale, heightScale, coordinateScale);
        maxLimitBuffer = maxLimitNoise.generateNoiseOctaves(maxLimitBuffer, x, y, z, sizeX, sizeY, sizeZ, coordinateScale, heightScale, coordinateScale);
        // noiseIndex counts every 3D sample, while columnIndex counts columns for the 2D scale and
        // depth buffers and advances once per x, z pair.
        int noiseIndex = 0;
        int columnIndex = 0;
        for (int xi = 0; xi < sizeX; xi++) {
            for (int zi = 0; zi < sizeZ; zi++) {
                float weightSum = 0.0F;
                float minHeightSum = 0.0F;
                float maxHeightSum = 0.0F;
                int radius = 2;
                // The +2 offset skips the grid's 2-entry border, so every neighbour within the
                // radius stays in range.
                Biome centerBiome = biomesForGeneration[xi + 2 + (zi + 2) * (sizeX + 5)];
                for (int dx = -radius; dx <= radius; dx++) {
                    for (int dz = -radius; dz <= radius; dz++) {
                        Biome neighborBiome = biomesForGeneration[xi + dx + 2 + (zi + dz + 2) * (sizeX + 5)];
                        // A higher minHeight shrinks the weight, and a neighbour above the centre
                        // counts half again: with the centre at minHeight 0, a neighbour at 1 next
                        // to it gets 22.36 / 3 / 2, about 3.73.
                        float weight = parabolicField[dx + 2 + (dz + 2) * 5] / (neighborBiome.minHeight + 2.0F);
                        if (neighborBiome.minHeight > centerBiome.minHeight) {
                            weight /= 2.0F;
                        }
                        maxHeightSum += neighborBiome.maxHeight * weight;
                        minHeightSum += neighborBiome.minHeight * weight;
                        weightSum += weight;
                    }
                }
                float avgMaxHeight = maxHeightSum / weightSum;
                float avgMinHeight = minHeightSum / weightSum;
                float maxBase = avgMaxHeight * 0.9F + 0.1F;
                float minBase = (avgMinHeight * 4.0F - 1.0F) / 8.0F;
                // Scale noise n maps to (n + 256) / 512, capped at 1, so n 0 gives 0.5.
                double scaleValue = (scaleBuffer[columnIndex] + 256.0) / 512.0;
                if (scaleValue > 1.0) {
                    scaleValue = 1.0;
                }
                // Negative depth noise is folded positive at 0.3 strength, so -4000 becomes 0.15,
                // while 12000 gives 1.5.
                double depthValue = depthBuffer[columnIndex] / 8000.0;
                if (depthValue < 0.0) {
                    depthValue = -depthValue * 0.3;
                }
                double depthAdjusted = depthValue * 3.0 - 3.0;
                double depthFactor;
                // Any depth value below 1 lands here: the term is halved, floored at -1 and scaled
                // into -0.357 to 0, and the scale term is dropped; 0.15 gives -2.55, then -1.275,
                // clamped to -1, so depthFactor is about -0.357.
                if (depthAdjusted < 0.0) {
                    double clampedDepth = depthAdjusted / 2.0;
                    if (clampedDepth < -1.0) {
                        clampedDepth = -1.0;
                    }
                    depthFactor = clampedDepth / 1.4 / 2.0;
                    scaleValue = 0.0;
                } else {
                    // Otherwise the term is capped at 1 and divided by 8, so depthFactor lies in 0
                    // to 0.125; a depth value of 1.5 gives 1.5, capped to 1, so 0.125.
                    if (depthAdjusted > 1.0) {
                        depthAdjusted = 1.0;
                    }
                    depthFactor = depthAdjusted / 8.0;
                }
                columnIndex++;
                if (scaleValue < 0.0) {
                    scaleValue = 0.0;
                }
                // After the clamps above, heightBase lies in 0.5 to 1.5.
                double heightBase = scaleValue + 0.5;
                double minHeightAcc = 0.0;
                double maxHeightAcc = 0.0;
                float parabolicSum = 0.0F;
                for (int dx = -radius; dx <= radius; dx++) {
                    for (int dz = -radius; dz <= radius; dz++) {
                        int neighborIndex = xi + dx + 2 + (zi + dz + 2) * (sizeX + 5);
                        float parabolicWeight = parabolicField[dx + 2 + (dz + 2) * 5];
                        // The modifyMinHeight and modifyMaxHeight results are averaged by distance
                        // weight alone, not by the minHeight-based weights of the first pass.
                        minHeightAcc += biomesForGeneration[neighborIndex].modifyMinHeight(minBase, depthFactor) * parabolicWeight;
                        maxHeightAcc += biomesForGeneration[neighborIndex].modifyMaxHeight(maxBase, heightBase) * parabolicWeight;
                        parabolicSum += parabolicWeight;
                    }
                }
                double avgMinHeightValue = minHeightAcc / parabolicSum;
                double avgMaxHeightValue = maxHeightAcc / parabolicSum;
                // With sizeY 17 the base sits at 8.5 and moves 4.25 samples per unit of average
                // min height, so 0.5 gives 10.625.
                double baseLevel = sizeY / 2.0 + (avgMinHeightValue * sizeY / 16.0 * 4.0);
                for (int yIdx = 0; yIdx < sizeY; yIdx++) {
                    double density = 0.0;
                    // Samples above the base lose density in proportion to their distance, divided
                    // by the average max height, and samples below gain four times as fast: with
                    // base 8.5 and max height 1, y 10 subtracts 18 and y 7 adds 72.
                    double yOffset = (yIdx - baseLevel) * 12.0 / avgMaxHeightValue;
                    if (yOffset < 0.0) {
                        yOffset *= 4.0;
                    }
                    double minNoise = minLimitBuffer[noiseIndex] / 512.0;
                    double maxNoise = maxLimitBuffer[noiseIndex] / 512.0;
                    // Main noise n maps to (n / 10 + 1) / 2, so n 0 gives an even mix, and beyond
                    // plus or minus 10 one limit is used outright.
                    double blend = (mainNoiseBuffer[noiseIndex] / 10.0 + 1.0) / 2.0;
                    double noiseValue;
                    if (blend < 0.0) {
                        noiseValue = minNoise;
                    } else if (blend > 1.0) {
                        noiseValue = maxNoise;
                    } else {
                        noiseValue = minNoise + (maxNoise - minNoise) * blend;
                    }
                    double finalNoise = noiseValue - yOffset;
                    // fade the top three layers towards a fixed negative density
                    if (yIdx > sizeY - 4) {
                        // With sizeY 17 the fade covers y 14, 15 and 16 at t of 1/3, 2/3 and 1, so
                        // the top sample is exactly -10.
                        double t = (yIdx - (sizeY - 4)) / 3.0F;
                        finalNoise = finalNoise * (1.0 - t) + (-10.0 * t);
                    }
                    noise[noiseIndex] = finalNoise;
                    noiseIndex++;
                }
            }
        }
        return noise;
    }

    @Override
    public boolean chunkExists(int x, int z) {
        return true;
    }

    @Override
    public void populateChunk(ChunkProvider chunkProvider, int chunkX, int chunkZ) {
        // The flag stays true for the whole decoration pass, from before the first lake until
        // after the last snow block.
        DecorationGuard.active = true;
        int blockX = chunkX * 16;
        int blockZ = chunkZ * 16;
        // The biome is sampled 16 blocks in on each axis, inside the 8 to 23 offset range where
        // lakes and snow are placed.
        Biome biome = world.getBiomeGenForCoords(blockX + 16, blockZ + 16);
        rand.setSeed(world.seed);
        // Dividing by 2 and multiplying by 2 clears the lowest bit toward zero, and + 1 sets it,
        // so both multipliers are always odd: 10 gives 11, and -8 gives -7.
        long seedX = rand.nextLong() / 2L * 2L + 1L;
        long seedZ = rand.nextLong() / 2L * 2L + 1L;
        // Since the multipliers come from world.seed alone, a given chunk gets the same rand
        // sequence every time in a given world.
        rand.setSeed((long)chunkX * seedX + (long)chunkZ * seedZ ^ world.seed);
        // Eight lake attempts, with x and z landing 8 to 23 blocks past the chunk origin and y in
        // 0 to 127.
        for (int attempt = 0; attempt < 8; attempt++) {
            int x = blockX + rand.nextInt(16) + 8;
            int y = rand.nextInt(128);
            int z = blockZ + rand.nextInt(16) + 8;
            new WorldGenLakes().generate(world, rand, x, y, z);
        }
        if (ITS_VERY_EASY) {
            int x = blockX + rand.nextInt(16) + 8;
            int z = blockZ + rand.nextInt(16) + 8;
            new WorldGenItsVeryEasy().generate(world, rand, x, world.getHeightValue(x, z), z);
        }
        // forestNoise is handed to the decorator before decorate runs.
        biome.biomeDecorator.mobSpawnerNoise = forestNoise;
        biome.decorate(world, rand, blockX, blockZ);
        WorldEntitySpawner.performWorldGenSpawning(world, biome, blockX + 8, blockZ + 8, 16, 16, rand);
        // From here on the coordinates are offset by 8, so the ice and snow loop covers the 16 by
        // 16 area that starts 8 blocks into the chunk.
        blockX += 8;
        blockZ += 8;

        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                int height = world.getTopSolidOrLiquidBlock(blockX + x, blockZ + z);
                // Ice replaces the block just below the top solid or liquid block, and snow goes
                // on the top position itself.
                if (world.isBlockHydratedDirectly(x + blockX, height - 1, z + blockZ)) {
                    world.setBlock(x + blockX, height - 1, z + blockZ, Blocks.ice.blockID);
                }
                if (world.canSnowAt(x + blockX, height, z + blockZ)) {
                    world.setBlock(x + blockX, height, z + blockZ, Blocks.snow.blockID);
                }
            }
        }
        DecorationGuard.active = false;
    }

    @Override
    public boolean saveChunks(boolean saveExtra, TimedProgressWrapper progress) {
        return true;
    }

    @Override
    public boolean tickChunks() {
        return false;
    }

    @Override
    public boolean canSave() {
        return true;
    }

    @Override
    public List<SpawnListEntry> getPossibleCreatures(EnumCreatureType creatureType, int x, int y, int z) {
        Biome biome = world.getBiomeGenForCoords(x, z);
        if (biome == null) {
            // A missing biome yields null rather than an empty list.
            return null;
        }
        return biome.getSpawnableList(creatureType);
    }
}
