package unnamed;

import java.util.LinkedList;
import java.util.Queue;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class ShiftRegister {
	
	Queue<Byte> register = new LinkedList<Byte>();
	
	public ShiftRegister(byte[] a) {
		register.addAll(IntStream.range(0, a.length)
								 .mapToObj((ndx) -> a[ndx])
								 .collect(Collectors.toList()));
	}
	
	public void scramble(int roundCount) {
		for (int i=0;i<roundCount;i++) {
			for (int j=0;j<register.size();j++) {
				// The queue is read as a ring: each byte is mixed with its successor (itself when it is
				// the only one), then moved to the back.
				byte val = register.poll(), lval = register.isEmpty() ? val : register.peek();
				// ~j makes the mix depend on the position within the round.
				register.add((byte) (val ^ lval ^ ~j));
			}
		}
	}
	
	public byte[] toArray() {
		// Copies out in queue order, which after scrambling is the rotated ring order.
		Byte[] a = register.toArray(new Byte[0]);
		byte[] b = new byte[register.size()];
		for (int i=0;i<register.size();i++) {
			b[i] = a[i];
		}
		return b;
	}
}
