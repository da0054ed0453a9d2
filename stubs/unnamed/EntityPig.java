package unnamed;

/**
 * Stand-in for one of the host game's animals, the one the land biomes list as creatures.
 */
public class EntityPig extends AnimalEntity {

    public EntityPig(World world) {
        super(world);
    }
}
