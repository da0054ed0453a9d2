package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class LabeledIntPacket extends Packet {
    public int index;
    public String label;

    public LabeledIntPacket() {
    }

    public LabeledIntPacket(String label, int index) {
        this.label = label;
        this.index = index;
    }

    @Override
    public void readFields(DataInputStream input) throws IOException {
        this.index = input.readInt();
        this.label = input.readUTF();
    }

    @Override
    public void writeFields(DataOutputStream output) throws IOException {
        output.writeInt(this.index);
        output.writeUTF(this.label);
    }

    @Override
    public void handle(NetHandler handler) {
        handler.handleLabeledInt(this);
    }

    @Override
    public int getSize() {
        return 4 + this.label.length() + 2;
    }
}
