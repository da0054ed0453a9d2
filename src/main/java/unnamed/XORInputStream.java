/*
 * Wraps another stream and XORs each byte it returns with the next byte of a repeating key, going
 * back to the first key byte after the last.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class XORInputStream extends InputStream {
	private final InputStream in;
	private final byte[] key;
	private int kIdx;
	
	public XORInputStream(InputStream in, byte[] key) {
		this.in = in;
		this.key = key;
	}
	
	@Override
	public int read() throws IOException {
		byte k = key[kIdx];
		int d = in.read();
		if (d < 0) return -1;
		// The key index moves on only after a byte was actually read, so the end of the stream
		// leaves the key position unchanged.
		kIdx = (kIdx+1) % key.length;
		return (d ^ (int)k) & 0xff;
	}
	
	// InputStream.skip reads through read(), which already advances the key index
	@Override
	public long skip(long n) throws IOException {
		return super.skip(n);
	}
}
