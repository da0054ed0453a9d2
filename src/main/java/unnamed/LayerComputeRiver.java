/*
 * Marks river cells along edges. Each output cell looks at its four orthogonal neighbours in a
 * parent area one cell wider on every side. It writes -1 where the cell and all four neighbours
 * are equal and non-zero, and RIVER's id everywhere else, including beside any zero.
 */
package unnamed;

public class LayerComputeRiver extends Layer {

    public LayerComputeRiver(long seed, Layer parent) {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int xArea, int zArea, int xSize, int zSize) {
        int xStart = xArea - 1;
        int zStart = zArea - 1;
        int sizex = xSize + 2;
        // Parent rows are xSize + 2 wide, so output cell (x, z) sits at parent index x + 1 + (z +
        // 1) * sizex.
        int[] parentArea = this.parent.getInts(xStart, zStart, sizex, zSize + 2);
        int[] newArea = IntCache.getIntCache(xSize * zSize);

        for(int z = 0; z < zSize; z++) {
            for(int x = 0; x < xSize; x++) {
                int left = parentArea[x + 0 + (z + 1) * sizex];
                int right = parentArea[x + 2 + (z + 1) * sizex];
                int top = parentArea[x + 1 + (z + 0) * sizex];
                int bottom = parentArea[x + 1 + (z + 2) * sizex];
                int current = parentArea[x + 1 + (z + 1) * sizex];

                // Example: current 2 with all neighbours 2 gives -1, while a left neighbour of 3
                // or 0 gives RIVER.
                if(current != 0 && left != 0 && right != 0 && top != 0 && bottom != 0) {
                    if(current == left && current == top && current == right && current == bottom) {
                        newArea[x + z * xSize] = -1;
                    } else {
                        newArea[x + z * xSize] = Biome.RIVER.biomeID;
                    }
                } else {
                    newArea[x + z * xSize] = Biome.RIVER.biomeID;
                }
            }
        }

        return newArea;
    }
}
