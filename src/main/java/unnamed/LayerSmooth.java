/*
 * Smooths each cell using its four orthogonal neighbours, read from a parent area one cell wider
 * on each side. A cell takes the value of a neighbour pair that agrees, left with right or top
 * with bottom. When both pairs agree it picks one at random, and when neither agrees it keeps its
 * own value.
 */
package unnamed;

public class LayerSmooth extends Layer {

    public LayerSmooth(long seed, Layer parent) {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int xArea, int zArea, int xSize, int zSize) {
        int xStart = xArea - 1;
        int zStart = zArea - 1;
        int newXSize = xSize + 2;
        int[] ints = this.parent.getInts(xStart, zStart, newXSize, zSize + 2);
        int[] array = IntCache.getIntCache(xSize * zSize);

        for(int z = 0; z < zSize; ++z) {
            for(int x = 0; x < xSize; ++x) {
                int left = ints[x + 0 + (z + 1) * newXSize];
                int right = ints[x + 2 + (z + 1) * newXSize];
                int top = ints[x + 1 + (z + 0) * newXSize];
                int bottom = ints[x + 1 + (z + 2) * newXSize];
                int center = ints[x + 1 + (z + 1) * newXSize];

                // Only this case draws a random number, seeded by the cell's absolute position; if
                // both pairs hold the same value, the pick makes no difference.
                if(left == right && top == bottom) {
                    this.initChunkSeed((long)(x + xArea), (long)(z + zArea));
                    if(this.nextInt(2) == 0) {
                        center = left;
                    } else {
                        center = top;
                    }
                } else {
                    // Here at most one pair agrees, so the two checks never both apply. Example:
                    // left = right = 4, top 2, bottom 5 and center 7 gives 4.
                    if(left == right) {
                        center = left;
                    }

                    if(top == bottom) {
                        center = top;
                    }
                }

                array[x + z * xSize] = center;
            }
        }

        return array;
    }
}
