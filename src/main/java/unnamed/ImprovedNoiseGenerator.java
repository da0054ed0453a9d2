/*
 * Implements gradient lattice noise over a shuffled 256-entry permutation table, with a random
 * offset on each axis. noise3D samples one point, while populateNoiseArray adds a whole grid of
 * samples, scaled by 1 / scale, into the caller's array: a 2D path runs when sizeY is 1 and a 3D
 * path otherwise. Every path floors the coordinates, wraps cells to 0 to 255, smooths the
 * fractions with a fade curve, and blends the corner gradients with lerp. The table and offsets
 * are fixed at construction, so the same Random state reproduces the same field.
 */
package unnamed;

import java.util.Random;

public class ImprovedNoiseGenerator extends NoiseGenerator {

	private int[] permutation = new int[512];
	public double offsetX;
	public double offsetY;
	public double offsetZ;

	public ImprovedNoiseGenerator() {
		this(new Random());
	}

	public ImprovedNoiseGenerator(Random random) {
		// Offsets lie in 0 to 256, shifting every sample by up to one full table period.
		this.offsetX = random.nextDouble() * 256.0;
		this.offsetY = random.nextDouble() * 256.0;
		this.offsetZ = random.nextDouble() * 256.0;
		int i = 0;
		while (i < 256) {
			this.permutation[i] = i++;
		}
		// shuffle and mirror into the upper half so indices up to 511 need no wrapping
		for (int j = 0; j < 256; j++) {
			// k is drawn from j to 255, so slot j is final after its own step, and its copy at j +
			// 256 never goes stale.
			int k = random.nextInt(256 - j) + j;
			int temp = this.permutation[j];
			this.permutation[j] = this.permutation[k];
			this.permutation[k] = temp;
			this.permutation[j + 256] = this.permutation[j];
		}
	}

	public double noise3D(double x, double y, double z) {
		double xs = x + this.offsetX;
		double ys = y + this.offsetY;
		double zs = z + this.offsetZ;
		// Casting truncates toward zero, so negative inputs step down one to reach the floor: -1.3
		// gives -2 with fraction 0.7.
		int ix = (int) xs;
		int iy = (int) ys;
		int iz = (int) zs;
		if (xs < ix) {
			ix--;
		}
		if (ys < iy) {
			iy--;
		}
		if (zs < iz) {
			iz--;
		}
		int wx = ix & 255;
		int wy = iy & 255;
		int wz = iz & 255;
		double fx = xs - ix;
		double fy = ys - iy;
		double fz = zs - iz;
		// The curve 6t^5 - 15t^4 + 10t^3 gives 0 at 0, 0.5 at 0.5 and 1 at 1, with zero slope at
		// both ends.
		double fadeX = fx * fx * fx * (fx * (fx * 6.0 - 15.0) + 10.0);
		double fadeY = fy * fy * fy * (fy * (fy * 6.0 - 15.0) + 10.0);
		double fadeZ = fz * fz * fz * (fz * (fz * 6.0 - 15.0) + 10.0);
		// Hashes chain through the table, adding y and then z to looked-up values; each sum is at
		// most 510, so the +1 corners reach at most index 511.
		int aBase = this.permutation[wx] + wy;
		int aa = this.permutation[aBase] + wz;
		int ab = this.permutation[aBase + 1] + wz;
		int bBase = this.permutation[wx + 1] + wy;
		int ba = this.permutation[bBase] + wz;
		int bb = this.permutation[bBase + 1] + wz;
		// Interpolates x first, then y, then z over the eight corners, and returns the unscaled
		// result.
		return this.lerp(fadeZ,
				this.lerp(fadeY,
						this.lerp(fadeX, this.gradDot3(this.permutation[aa], fx, fy, fz),
								this.gradDot3(this.permutation[ba], fx - 1.0, fy, fz)),
						this.lerp(fadeX, this.gradDot3(this.permutation[ab], fx, fy - 1.0, fz),
								this.gradDot3(this.permutation[bb], fx - 1.0, fy - 1.0, fz))),
				this.lerp(fadeY,
						this.lerp(fadeX, this.gradDot3(this.permutation[aa + 1], fx, fy, fz - 1.0),
								this.gradDot3(this.permutation[ba + 1], fx - 1.0, fy, fz - 1.0)),
						this.lerp(fadeX, this.gradDot3(this.permutation[ab + 1], fx, fy - 1.0, fz - 1.0),
								this.gradDot3(this.permutation[bb + 1], fx - 1.0, fy - 1.0, fz - 1.0))));
	}

	public double lerp(double t, double a, double b) {
		return a + t * (b - a);
	}

	public double gradDot3(int hash, double x, double y, double z) {
		// The low 4 bits pick u and v from x, y and z, and their signs: hash 5 gives -x + z, and
		// hash 14 gives y - x.
		int h = hash & 15;
		double u = h < 8 ? x : y;
		double v = h < 4 ? y : (h != 12 && h != 14 ? z : x);
		return ((h & 1) == 0 ? u : -u) + ((h & 2) == 0 ? v : -v);
	}

	public final double grad(int hash, double x, double y) {
		int h = hash & 15;
		// Returns the same value as gradDot3 with y set to 0 and this y in place of z: u is x only
		// while bit 3 is clear, and v is 0 below 4.
		double u = (1 - ((h & 8) >> 3)) * x;
		double v = h >= 4 ? (h != 12 && h != 14 ? y : x) : 0.0;
		return ((h & 1) != 0 ? -u : u) + ((h & 2) != 0 ? -v : v);
	}

	public double noise2D(double x, double z) {
		// The second argument feeds the y axis, and z is held at 0.
		return this.noise3D(x, z, 0.0D);
	}

	public void populateNoiseArray(double[] noise, double xOffset, double yOffset, double zOffset, int sizeX, int sizeY,
			int sizeZ, double xScale, double yScale, double zScale, double scale) {
		// The 2D path samples lattice y cell 0 with fraction 0, ignoring yOffset, yScale and
		// offsetY; output is x-major with z fastest.
		if (sizeY == 1) {
			int index = 0;
			double inverseScale = 1.0 / scale;
			for (int xIdx = 0; xIdx < sizeX; ++xIdx) {
				double xCoord = xOffset + xIdx * xScale + this.offsetX;
				int xi = (int) xCoord;
				if (xCoord < xi) {
					xi--;
				}
				final int wx = xi & 255;
				double fx = xCoord - xi;
				final double fadeX = fx * fx * fx * (fx * (fx * 6.0 - 15.0) + 10.0);
				for (int zIdx = 0; zIdx < sizeZ; ++zIdx) {
					double zCoord = zOffset + zIdx * zScale + this.offsetZ;
					int zi = (int) zCoord;
					if (zCoord < zi) {
						zi--;
					}
					final int wz = zi & 255;
					double fz = zCoord - zi;
					final double fadeZ = fz * fz * fz * (fz * (fz * 6.0 - 15.0) + 10.0);
					int aBase = this.permutation[wx] + 0;
					int aa = this.permutation[aBase] + wz;
					int bBase = this.permutation[wx + 1] + 0;
					int ba = this.permutation[bBase] + wz;
					final double value = this.lerp(fadeZ,
							this.lerp(fadeX, this.grad(this.permutation[aa], fx, fz),
									this.gradDot3(this.permutation[ba], fx - 1.0, 0.0, fz)),
							this.lerp(fadeX, this.gradDot3(this.permutation[aa + 1], fx, 0.0, fz - 1.0),
									this.gradDot3(this.permutation[ba + 1], fx - 1.0, 0.0, fz - 1.0)));
					// Adds rather than stores, so the array must start cleared or already hold the
					// earlier samples it is meant to sum with.
					noise[index++] += value * inverseScale;
				}
			}
		} else {
			int index = 0;
			double inverseScale = 1.0 / scale;
			// The yIdx == 0 test forces a recompute at the start of every column, because wy may
			// match the previous column's last cell while x and z have changed.
			int lastWy = -1;
			double n00 = 0.0;
			double n01 = 0.0;
			double n10 = 0.0;
			double n11 = 0.0;
			for (int xIdx = 0; xIdx < sizeX; ++xIdx) {
				double xCoord = xOffset + xIdx * xScale + this.offsetX;
				int xi = (int) xCoord;
				if (xCoord < xi) {
					--xi;
				}
				final int wx = xi & 255;
				double fx = xCoord - xi;
				final double fadeX = fx * fx * fx * (fx * (fx * 6.0 - 15.0) + 10.0);
				for (int zIdx = 0; zIdx < sizeZ; ++zIdx) {
					double zCoord = zOffset + zIdx * zScale + this.offsetZ;
					int zi = (int) zCoord;
					if (zCoord < zi) {
						--zi;
					}
					final int wz = zi & 255;
					double fz = zCoord - zi;
					final double fadeZ = fz * fz * fz * (fz * (fz * 6.0 - 15.0) + 10.0);
					// y runs fastest, so samples come out in x, then z, then y order.
					for (int yIdx = 0; yIdx < sizeY; ++yIdx) {
						double yCoord = yOffset + yIdx * yScale + this.offsetY;
						int yi = (int) yCoord;
						if (yCoord < yi) {
							--yi;
						}
						final int wy = yi & 255;
						double fy = yCoord - yi;
						final double fadeY = fy * fy * fy * (fy * (fy * 6.0 - 15.0) + 10.0);
						// corner gradients are only recomputed when the lattice cell along y changes
						if (yIdx == 0 || wy != lastWy) {
							// Remembers the y cell. The cached corner lerps depend
							// only on x and z within one cell, so they are reused across
							// consecutive y samples.
							lastWy = wy;
							int aBase = this.permutation[wx] + wy;
							int aa = this.permutation[aBase] + wz;
							int ab = this.permutation[aBase + 1] + wz;
							int bBase = this.permutation[wx + 1] + wy;
							int ba = this.permutation[bBase] + wz;
							int bb = this.permutation[bBase + 1] + wz;
							n00 = this.lerp(fadeX, this.gradDot3(this.permutation[aa], fx, fy, fz),
									this.gradDot3(this.permutation[ba], fx - 1.0, fy, fz));
							n01 = this.lerp(fadeX, this.gradDot3(this.permutation[ab], fx, fy - 1.0, fz),
									this.gradDot3(this.permutation[bb], fx - 1.0, fy - 1.0, fz));
							n10 = this.lerp(fadeX, this.gradDot3(this.permutation[aa + 1], fx, fy, fz - 1.0),
									this.gradDot3(this.permutation[ba + 1], fx - 1.0, fy, fz - 1.0));
							n11 = this.lerp(fadeX, this.gradDot3(this.permutation[ab + 1], fx, fy - 1.0, fz - 1.0),
									this.gradDot3(this.permutation[bb + 1], fx - 1.0, fy - 1.0, fz - 1.0));
						}
						final double value = this.lerp(fadeZ, this.lerp(fadeY, n00, n01), this.lerp(fadeY, n10, n11));
						noise[index++] += value * inverseScale;
					}
				}
			}
		}
	}

}
