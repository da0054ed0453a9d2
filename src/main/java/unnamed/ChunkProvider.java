package unnamed;

import java.util.List;

/**
 * Provides and populates chunks.
 */
public interface ChunkProvider {
	/**
	 * Checks to see if a chunk exists at x, y
	 */
	public boolean chunkExists(int chunkX, int chunkY);

	/**
	 * Builds the raw block data of a chunk before population.
	 */
	public ChunkPrimer provideChunk(int chunkX, int chunkY);

	/**
	 * Populates the chunk at the given location.
	 */
	public void populateChunk(ChunkProvider provider, int chunkX, int chunkY);

	/**
	 * Saves chunks, reporting progress; returns true if all chunks have been saved.
	 */
	public boolean saveChunks(boolean saveAll, TimedProgressWrapper progress);

	/**
	 * Called once per tick; the result is defined by each implementation.
	 */
	public boolean tickChunks();

	/**
	 * Returns if this provider supports saving.
	 */
	public boolean canSave();

	/**
	 * Returns the creatures that may spawn at the given location.
	 */
	public List<SpawnListEntry> getPossibleCreatures(EnumCreatureType creatureType, int x, int y, int z);
}
