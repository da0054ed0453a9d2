/*
 * Grows and erodes land edges, using a parent area one cell wider on each side and the four
 * diagonal neighbours of each cell. An ocean cell (0) touching land diagonally takes the value of
 * one of those land cells, chosen with equal chance, one time in three. A land cell touching ocean
 * diagonally reverts to ocean one time in five. A cell that turns to ocean becomes FROZEN_OCEAN
 * instead when its value is the ICE_PLAINS id or -1.
 */
package unnamed;

public class LayerIsland extends Layer {

    public LayerIsland(long seed, Layer parent) {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int xArea, int zArea, int xSize, int zSize) {
        int xStart = xArea - 1;
        int zStart = zArea - 1;
        int size = xSize + 2;
        int[] start = this.parent.getInts(xStart, zStart, size, zSize + 2);
        int[] newArray = IntCache.getIntCache(xSize * zSize);

        for(int z = 0; z < zSize; ++z) {
            for(int x = 0; x < xSize; ++x) {
                int topLeft = start[x + 0 + (z + 0) * size];
                int topRight = start[x + 2 + (z + 0) * size];
                int bottomLeft = start[x + 0 + (z + 2) * size];
                int bottomRight = start[x + 2 + (z + 2) * size];
                int center = start[x + 1 + (z + 1) * size];
                // Seeded by the output cell's absolute position, which is why xArea is used rather
                // than xStart.
                this.initChunkSeed((long)(x + xArea), (long)(z + zArea));
                if(center == 0 && (topLeft != 0 || topRight != 0 || bottomLeft != 0 || bottomRight != 0)) {
                    // out counts the non-zero corners seen so far, and the k-th one replaces
                    // parentValue with chance 1/k, so each has an equal share. The first one
                    // always wins because nextInt(1) is 0, so the starting 1 is always
                    // overwritten. With only topLeft and bottomRight non-zero, each is picked with
                    // chance 1/2.
                    int out = 1;
                    int parentValue = 1;
                    if(topLeft != 0 && this.nextInt(out++) == 0) {
                        parentValue = topLeft;
                    }

                    if(topRight != 0 && this.nextInt(out++) == 0) {
                        parentValue = topRight;
                    }

                    if(bottomLeft != 0 && this.nextInt(out++) == 0) {
                        parentValue = bottomLeft;
                    }

                    if(bottomRight != 0 && this.nextInt(out++) == 0) {
                        parentValue = bottomRight;
                    }

                    // One time in three the ocean cell becomes land; otherwise it stays ocean,
                    // frozen when the chosen value is the ICE_PLAINS id or -1.
                    if(this.nextInt(3) == 0) {
                        newArray[x + z * xSize] = parentValue;
                    } else if(parentValue != Biome.ICE_PLAINS.biomeID && parentValue != -1) {
                        newArray[x + z * xSize] = 0;
                    } else {
                        newArray[x + z * xSize] = Biome.FROZEN_OCEAN.biomeID;
                    }
                } else if(center != 0 && (topLeft == 0 || topRight == 0 || bottomLeft == 0 || bottomRight == 0)) {
                    // Land with at least one ocean corner erodes one time in five.
                    if(this.nextInt(5) == 0) {
                        if(center != Biome.ICE_PLAINS.biomeID && center != -1) {
                            newArray[x + z * xSize] = 0;
                        } else {
                            newArray[x + z * xSize] = Biome.FROZEN_OCEAN.biomeID;
                        }
                    } else {
                        newArray[x + z * xSize] = center;
                    }
                } else {
                    // A cell whose corners are all ocean or all land keeps its value.
                    newArray[x + z * xSize] = center;
                }
            }
        }

        return newArray;
    }
}
