/*
 * Carves ravines into a chunk's block array. recursiveGenerate starts at most one ravine in the
 * source chunk and hands it to generateRavine. generateRavine walks the path step by step with its
 * own Random seeded from the given seed, so the path depends only on the arguments. Each carving
 * step clears an ellipsoid clipped to the target chunk, unless water touches its box. Blocks are
 * indexed as (localX * 16 + localZ) * 128 + y.
 */
package unnamed;

import java.util.Random;

public class MapGenRavine extends MapGenBase {

    private float[] widthFactors = new float[1024];

    protected void generateRavine(long seed, int x, int z, byte[] blocks, double posX,
            double posY, double posZ, float width, float yaw, float pitch, int startIndex, int endIndex, double heightRatio) {
        Random random = new Random(seed);
        double centerX = x * 16 + 8;
        double centerZ = z * 16 + 8;
        float yawChange = 0.0F;
        float pitchChange = 0.0F;

        // A non-positive endIndex makes the length depend on range: range 8 gives span 112 and an
        // endIndex from 85 to 112.
        if (endIndex <= 0) {
            int span = range * 16 - 16;
            endIndex = span - random.nextInt(span / 4);
        }

        boolean singleCarve = false;

        // A startIndex of -1 starts halfway and stops after the first carving step, through the
        // break at the end.
        if (startIndex == -1) {
            startIndex = endIndex / 2;
            singleCarve = true;
        }

        float widthFactor = 1.0F;

        // Each height gets a squared factor in [1, 4), re-rolled at y = 0 and whenever nextInt(3)
        // is 0; a larger factor narrows the cut at that height.
        for (int y = 0; y < 128; ++y) {
            if (y == 0 || random.nextInt(3) == 0) {
                widthFactor = 1.0F + random.nextFloat() * random.nextFloat();
            }

            widthFactors[y] = widthFactor * widthFactor;
        }

        for (; startIndex < endIndex; ++startIndex) {
            // The radius grows with MathHelper.sin of the step's fraction of π, whose argument
            // reaches π/2 halfway along the path.
            double radius = 1.5D + MathHelper.sin(startIndex * (float) Math.PI / endIndex) * width;
            double verticalRadius = radius * heightRatio;
            radius *= random.nextFloat() * 0.25D + 0.75D;
            verticalRadius *= random.nextFloat() * 0.25D + 0.75D;
            float cosPitch = MathHelper.cos(pitch);
            float sinPitch = MathHelper.sin(pitch);
            posX += MathHelper.cos(yaw) * cosPitch;
            posY += sinPitch;
            posZ += MathHelper.sin(yaw) * cosPitch;
            // Pitch decays by 0.7 each step while both angle changes are damped and re-rolled, so
            // the path tends toward level.
            pitch *= 0.7F;
            pitch += pitchChange * 0.05F;
            yaw += yawChange * 0.05F;
            pitchChange *= 0.8F;
            yawChange *= 0.5F;
            pitchChange += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 2.0F;
            yawChange += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 4.0F;

            // All of this step's rolls happen before this test, so a skipped step does not shift
            // the path; a step carves when nextInt(4) is not 0.
            if (singleCarve || random.nextInt(4) != 0) {
                double dx = posX - centerX;
                double dz = posZ - centerZ;
                double remaining = endIndex - startIndex;
                double maxDistance = width + 2.0F + 16.0F;

                // Ends the whole ravine once the squared horizontal distance from the chunk
                // centre, less the squared remaining steps, exceeds (width + 18) squared.
                if (dx * dx + dz * dz - remaining * remaining > maxDistance * maxDistance) {
                    return;
                }

                if (posX >= centerX - 16.0D - radius * 2.0D && posZ >= centerZ - 16.0D - radius * 2.0D && posX <= centerX + 16.0D + radius * 2.0D && posZ <= centerZ + 16.0D + radius * 2.0D) {
                    int minX = MathHelper.floor(posX - radius) - x * 16 - 1;
                    int maxX = MathHelper.floor(posX + radius) - x * 16 + 1;
                    int minY = MathHelper.floor(posY - verticalRadius) - 1;
                    int maxY = MathHelper.floor(posY + verticalRadius) + 1;
                    int minZ = MathHelper.floor(posZ - radius) - z * 16 - 1;
                    int maxZ = MathHelper.floor(posZ + radius) - z * 16 + 1;

                    // The box is clamped to the chunk horizontally and to heights 1 through 120.
                    if (minX < 0) {
                        minX = 0;
                    }

                    if (maxX > 16) {
                        maxX = 16;
                    }

                    if (minY < 1) {
                        minY = 1;
                    }

                    if (maxY > 128 - 8) {
                        maxY = 128 - 8;
                    }

                    if (minZ < 0) {
                        minZ = 0;
                    }

                    if (maxZ > 16) {
                        maxZ = 16;
                    }

                    boolean waterFound = false;

                    // Outer columns of the box are scanned over the full height, from maxY + 1
                    // down to minY - 1. In inner columns, y jumps to minY after the first checked
                    // block, so only the top and bottom layers are checked.
                    for (int localX = minX; !waterFound && localX < maxX; ++localX) {
                        for (int localZ = minZ; !waterFound && localZ < maxZ; ++localZ) {
                            for (int y = maxY + 1; !waterFound && y >= minY - 1; --y) {
                                int index = (localX * 16 + localZ) * 128 + y;

                                if (y >= 0 && y < 128) {
                                    if (blocks[index] == Blocks.waterMoving.blockID || blocks[index] == Blocks.waterStill.blockID) {
                                        waterFound = true;
                                    }

                                    if (y != minY - 1 && localX != minX && localX != maxX - 1 && localZ != minZ && localZ != maxZ - 1) {
                                        y = minY;
                                    }
                                }
                            }
                        }
                    }

                    if (!waterFound) {
                        for (int localX = minX; localX < maxX; ++localX) {
                            double scaledX = (localX + x * 16 + 0.5D - posX) / radius;

                            for (int localZ = minZ; localZ < maxZ; ++localZ) {
                                double scaledZ = (localZ + z * 16 + 0.5D - posZ) / radius;
                                int index = (localX * 16 + localZ) * 128 + maxY;
                                boolean grassFound = false;

                                if (scaledX * scaledX + scaledZ * scaledZ < 1.0D) {
                                    for (int y = maxY - 1; y >= minY; --y) {
                                        double scaledY = (y + 0.5D - posY) / verticalRadius;

                                        // Blocks inside the stretched ellipsoid are cut; with
                                        // scaledX and scaledZ at 0, that means scaledY squared
                                        // below 6, about 2.45 vertical radii.
                                        if ((scaledX * scaledX + scaledZ * scaledZ) * widthFactors[y] + scaledY * scaledY / 6.0D < 1.0D) {
                                            byte block = blocks[index];

                                            if (block == Blocks.grass.blockID) {
                                                grassFound = true;
                                            }

                                            // Only stone, dirt and grass are removed: below y 10
                                            // they become lava, and higher up id 0.
                                            if (block == Blocks.stone.blockID || block == Blocks.dirt.blockID || block == Blocks.grass.blockID) {
                                                if (y < 10) {
                                                    blocks[index] = (byte) Blocks.lavaMoving.blockID;
                                                } else {
                                                    blocks[index] = 0;

                                                    // Once grass has been met higher in this column,
                                                    // dirt at the next entry down is turned into grass.
                                                    if (grassFound && blocks[index - 1] == Blocks.dirt.blockID) {
                                                        blocks[index - 1] = (byte) Blocks.grass.blockID;
                                                    }
                                                }
                                            }
                                        }

                                        --index;
                                    }
                                }
                            }
                        }

                        if (singleCarve) {
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void recursiveGenerate(World world, int sourceX, int sourceZ, int chunkX, int chunkZ, byte[] blocks) {
        if (rand.nextInt(50) == 0) {
            double startX = sourceX * 16 + rand.nextInt(16);
            // The inner bound rand.nextInt(40) + 8 is at least 8, so the outer call never gets a
            // zero bound.
            double startY = rand.nextInt(rand.nextInt(40) + 8) + 20;
            double startZ = sourceZ * 16 + rand.nextInt(16);
            int ravineCount = 1;

            for (int n = 0; n < ravineCount; ++n) {
                float yaw = rand.nextFloat() * (float) Math.PI * 2.0F;
                float pitch = (rand.nextFloat() - 0.5F) * 2.0F / 8F;
                float width = (rand.nextFloat() * 2.0F + rand.nextFloat()) * 2.0F;
                // Passing 0 for both indices gives a full-length path from its start, and
                // heightRatio 3 makes the vertical radius three times the horizontal one before
                // each is randomly scaled.
                generateRavine(rand.nextLong(), chunkX, chunkZ, blocks, startX, startY, startZ, width, yaw, pitch, 0, 0, 3D);
            }
        }
    }
}
