/*
 * Knows only the one packet id registered below, where the game registers many.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host game's network packet: a one-byte id, then the packet's own fields.
 */
public abstract class Packet {

    private static final Map<Integer, Class<? extends Packet>> classById = new HashMap<>();
    private static final Map<Class<? extends Packet>, Integer> idByClass = new HashMap<>();

    static {
        addIdClassMapping(200, LabeledIntPacket.class);
    }

    /**
     * Unlike the game, there is no check for a repeated id or class.
     */
    static void addIdClassMapping(int id, Class<? extends Packet> packetClass) {
        classById.put(id, packetClass);
        idByClass.put(packetClass, id);
    }

    public static void writePacket(Packet packet, DataOutputStream output) throws IOException {
        output.write(idByClass.get(packet.getClass()));
        packet.writeFields(output);
    }

    /** The next packet on the stream, or null at its end. */
    public static Packet readPacket(DataInputStream input) throws IOException {
        int id = input.read();
        if (id < 0) {
            return null;
        }
        Class<? extends Packet> packetClass = classById.get(id);
        if (packetClass == null) {
            throw new IOException("Bad packet id " + id);
        }
        try {
            Packet packet = packetClass.getConstructor().newInstance();
            packet.readFields(input);
            return packet;
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }

    public abstract void readFields(DataInputStream input) throws IOException;

    public abstract void writeFields(DataOutputStream output) throws IOException;

    public abstract void handle(NetHandler handler);

    public abstract int getSize();
}
