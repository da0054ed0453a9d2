/*
 * Writes two labeled-int packets back to back into an in-memory stream, then reads them with
 * readPacket and dispatches each through handle. The receiver is an anonymous NetHandler that
 * records label=index strings, so one comparison checks order, values and dispatch. The second
 * test ties getSize to the byte count writeFields actually emits.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class PacketTest {

    @Test
    void labeledIntsCrossTheStreamInOrderAndReachTheHandler() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream output = new DataOutputStream(bytes);
        Packet.writePacket(new LabeledIntPacket("score", 42), output);
        Packet.writePacket(new LabeledIntPacket("lives", -3), output);
        List<String> received = new ArrayList<>();
        NetHandler handler = new NetHandler() {
            @Override
            public void handleLabeledInt(LabeledIntPacket packet) {
                received.add(packet.label + "=" + packet.index);
            }
        };
        DataInputStream input = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        // The loop stops only on null, so reading past the second packet is expected to give null
        // rather than throw.
        for (Packet packet = Packet.readPacket(input); packet != null; packet = Packet.readPacket(input)) {
            packet.handle(handler);
        }
        assertEquals(List.of("score=42", "lives=-3"), received);
    }

    @Test
    void theSizeIsTheBytesWrittenForAnAsciiLabel() throws IOException {
        LabeledIntPacket packet = new LabeledIntPacket("hello world", 7);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        packet.writeFields(new DataOutputStream(bytes));
        assertEquals(bytes.size(), packet.getSize());
    }
}
