package unnamed;

import java.util.Random;

/**
 * Cuts one long ravine through chunk block arrays, laid out as (x*16+z)*128+y.
 */
public class MapGenRavine extends MapGenBase {

    private float[] field_35627_a = new float[1024];

    protected void generateRavine(long seed, int x, int z, byte[] blocks, double posX,
            double posY, double posZ, float width, float yaw, float pitch, int startIndex, int endIndex, double heightRatio) {
        Random random = new Random(seed);
        // Centre of the chunk being filled, used for the range cutoff and the bounding-box test.
        double d = x * 16 + 8;
        double d1 = z * 16 + 8;
        float f = 0.0F;
        float f1 = 0.0F;

        // The length defaults to between 3/4 of the full span and all of it, with span =
        // range*16-16.
        if (endIndex <= 0) {
            int i = range * 16 - 16;
            endIndex = i - random.nextInt(i / 4);
        }

        boolean flag = false;

        // A startIndex of -1 means a single carve at the midpoint, followed by a break.
        if (startIndex == -1) {
            startIndex = endIndex / 2;
            flag = true;
        }

        float f2 = 1.0F;

        // Width multipliers per height in [1,2), squared, held for runs of Y levels so the walls
        // get ledges. They scale the horizontal term below, which makes those levels narrower.
        for (int i = 0; i < 128; ++i) {
            if (i == 0 || random.nextInt(3) == 0) {
                f2 = 1.0F + random.nextFloat() * random.nextFloat() * 1.0F;
            }

            field_35627_a[i] = f2 * f2;
        }

        for (; startIndex < endIndex; ++startIndex) {
            // The radius follows a sine over the length, thin at both ends and widest at the
            // middle.
            double d2 = 1.5D + MathHelper.sin((float) startIndex * (float) Math.PI / (float) endIndex) * width * 1.0F;
            double d3 = d2 * heightRatio;
            d2 *= random.nextFloat() * 0.25D + 0.75D;
            d3 *= random.nextFloat() * 0.25D + 0.75D;
            float f3 = MathHelper.cos(pitch);
            float f4 = MathHelper.sin(pitch);
            posX += MathHelper.cos(yaw) * f3;
            posY += f4;
            posZ += MathHelper.sin(yaw) * f3;
            // Pitch is damped by 0.7 each step, so the path stays near horizontal.
            pitch *= 0.7F;
            pitch += f1 * 0.05F;
            yaw += f * 0.05F;
            f1 *= 0.8F;
            f *= 0.5F;
            f1 += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 2.0F;
            f += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 4.0F;

            // Roughly one step in four skips carving but still advances the path.
            if (flag || random.nextInt(4) != 0) {
                double d4 = posX - d;
                double d5 = posZ - d1;
                double d6 = endIndex - startIndex;
                double d7 = width + 2.0F + 16.0F;

                // Stops once the remaining length cannot bring the path back within width+18 of
                // this chunk.
                if (d4 * d4 + d5 * d5 - d6 * d6 > d7 * d7) {
                    return;
                }

                if (posX >= d - 16.0D - d2 * 2.0D && posZ >= d1 - 16.0D - d2 * 2.0D && posX <= d + 16.0D + d2 * 2.0D && posZ <= d1 + 16.0D + d2 * 2.0D) {
                    int j = MathHelper.floor(posX - d2) - x * 16 - 1;
                    int k = MathHelper.floor(posX + d2) - x * 16 + 1;
                    int l = MathHelper.floor(posY - d3) - 1;
                    int i1 = MathHelper.floor(posY + d3) + 1;
                    int j1 = MathHelper.floor(posZ - d2) - z * 16 - 1;
                    int k1 = MathHelper.floor(posZ + d2) - z * 16 + 1;

                    if (j < 0) {
                        j = 0;
                    }

                    if (k > 16) {
                        k = 16;
                    }

                    if (l < 1) {
                        l = 1;
                    }

                    // Carving stays below Y=120.
                    if (i1 > 128 - 8) {
                        i1 = 128 - 8;
                    }

                    if (j1 < 0) {
                        j1 = 0;
                    }

                    if (k1 > 16) {
                        k1 = 16;
                    }

                    boolean flag1 = false;

                    for (int l1 = j; !flag1 && l1 < k; ++l1) {
                        for (int i2 = j1; !flag1 && i2 < k1; ++i2) {
                            // Scans the box and its shell for water; the interior scan jumps ahead
                            // so only the faces are read.
                            for (int j2 = i1 + 1; !flag1 && j2 >= l - 1; --j2) {
                                int k2 = (l1 * 16 + i2) * 128 + j2;

                                if (j2 >= 0 && j2 < 128) {
                                    if (blocks[k2] == Blocks.waterMoving.blockID || blocks[k2] == Blocks.waterStill.blockID) {
                                        flag1 = true;
                                    }

                                    if (j2 != l - 1 && l1 != j && l1 != k - 1 && i2 != j1 && i2 != k1 - 1) {
                                        j2 = l;
                                    }
                                }
                            }
                        }
                    }

                    // Nothing is carved if water was found, which keeps water from spilling into
                    // the ravine.
                    if (!flag1) {
                        for (int i3 = j; i3 < k; ++i3) {
                            double d14 = ((double) (i3 + x * 16) + 0.5D - posX) / d2;

                            for (int j3 = j1; j3 < k1; ++j3) {
                                double d8 = ((double) (j3 + z * 16) + 0.5D - posZ) / d2;
                                int j2 = (i3 * 16 + j3) * 128 + i1;
                                boolean flag2 = false;

                                if (d14 * d14 + d8 * d8 < 1.0D) {
                                    for (int k3 = i1 - 1; k3 >= l; --k3) {
                                        double d9 = ((double) k3 + 0.5D - posY) / d3;

                                        // The vertical term is divided by 6, which stretches the
                                        // ellipsoid vertically.
                                        if ((d14 * d14 + d8 * d8) * (double) field_35627_a[k3] + d9 * d9 / 6.0D < 1.0D) {
                                            byte b0 = blocks[j2];

                                            if (b0 == Blocks.grass.blockID) {
                                                flag2 = true;
                                            }

                                            if (b0 == Blocks.stone.blockID || b0 == Blocks.dirt.blockID || b0 == Blocks.grass.blockID) {
                                                // Below Y=10 the carved space fills with lava
                                                // instead of air.
                                                if (k3 < 10) {
                                                    blocks[j2] = (byte) Blocks.lavaMoving.blockID;
                                                } else {
                                                    blocks[j2] = 0;

                                                    // Once grass has been removed above, exposed dirt
                                                    // turns to grass to restore the surface.
                                                    if (flag2 && blocks[j2 - 1] == Blocks.dirt.blockID) {
                                                        blocks[j2 - 1] = (byte) Blocks.grass.blockID;
                                                    }
                                                }
                                            }
                                        }

                                        --j2;
                                    }
                                }
                            }
                        }

                        if (flag) {
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void recursiveGenerate(World world, int i, int j, int k, int l, byte[] abyte) {
        // One chunk in fifty starts a ravine, at a Y between 20 and 66.
        if (rand.nextInt(50) == 0) {
            double d = i * 16 + rand.nextInt(16);
            double d1 = rand.nextInt(rand.nextInt(40) + 8) + 20;
            double d2 = j * 16 + rand.nextInt(16);
            byte byte0 = 1;

            for (int i1 = 0; i1 < byte0; ++i1) {
                float f = rand.nextFloat() * (float) Math.PI * 2.0F;
                float f1 = (rand.nextFloat() - 0.5F) * 2.0F / 8F;
                float f2 = (rand.nextFloat() * 2.0F + rand.nextFloat()) * 2.0F;
                // heightRatio 3 gives the tall, narrow profile.
                generateRavine(rand.nextLong(), k, l, abyte, d, d1, d2, f2, f, f1, 0, 0, 3D);
            }
        }
    }
}
