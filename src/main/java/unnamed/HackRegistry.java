package unnamed;

import java.util.AbstractMap;
import java.util.Base64;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;

public class HackRegistry {
    /**
     * Each flag is set only by its action; nothing in this class sets one back.
     */
    public static boolean NEUMATIC = false;
    public static boolean MULTIPLAYER = true;
    public static boolean SPIDER_NO_ASS = false;

    // toggle keys are stored Base64-encoded
    private static final Base64.Decoder decoder = Base64.getDecoder();

    /**
     * Maps a toggle key to its action. Actions read args by position: [0] a GuiScreen, [1] a
     * Minecraft, [2] a byte[]. When keys are equal, the first entry wins.
     */
    static Map<String, Consumer<Object[]>> codeHackToggles = Stream.of(
            new AbstractMap.SimpleEntry<>(new String(decoder.decode("")), (Consumer<Object[]>) (args) -> {
                System.out.println("shedding your worlds...");
                ChunkProviderOverworld.SHREDDER_ACTIVATED = true;
            }),
            new AbstractMap.SimpleEntry<>(new String(decoder.decode("")), (Consumer<Object[]>) (args) -> {
                System.out.println("Welcome to Wario's Woods...");
                ((Minecraft)args[1]).a(new GuiWario((GuiScreen)args[0], (byte[])args[2]));
            }),
            new AbstractMap.SimpleEntry<>(new String(decoder.decode("")), (Consumer<Object[]>) (args) -> {
                System.out.println("Moc and text. iplayer. Opt game.");
                NEUMATIC = true;
                Minecraft mc = (Minecraft)args[1];
                if (mc.e == null) mc.a(new GuiMainMenu());
            }),
            new AbstractMap.SimpleEntry<>(new String(decoder.decode("")), (Consumer<Object[]>) (args) -> {
                System.out.println("The multiplayer test. GONE");
                MULTIPLAYER = false;
            }),
            new AbstractMap.SimpleEntry<>(new String(decoder.decode("")), (Consumer<Object[]>) (args) -> {
                System.out.println("help why spider no ass?????");
                SPIDER_NO_ASS = true;
            }),
            new AbstractMap.SimpleEntry<>(new String(decoder.decode("")), (Consumer<Object[]>) (args) -> {
                System.out.println("mossyfrog: its very easy");
                ChunkProviderOverworld.ITS_VERY_EASY = true;
            }))
            .collect(Collectors.toMap(AbstractMap.SimpleEntry::getKey, AbstractMap.SimpleEntry::getValue, (first, second) -> first));
}
