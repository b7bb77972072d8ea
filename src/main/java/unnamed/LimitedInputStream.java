/*
 * Wraps another stream and passes every read, skip, mark, reset and close straight through to it.
 * The only changed behaviour is available(), which reports the limit given at construction.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends InputStream {

    private final InputStream wrapped;

    private final int limit;

    public LimitedInputStream(final InputStream wrapped, final int limit) {
        this.wrapped = wrapped;
        this.limit = limit;
    }

    @Override
    public int available() {
        // Returns the constructor's limit on every call, whatever has been read. Reads are not
        // capped by it, so this is not a count of the bytes remaining.
        return limit;
    }

    @Override
    public void close() throws IOException {
        wrapped.close();
    }

    @Override
    public void mark(final int readlimit) {
        wrapped.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    @Override
    public int read() throws IOException {
        return wrapped.read();
    }

    @Override
    public void reset() throws IOException {
        wrapped.reset();
    }

    @Override
    public long skip(final long n) throws IOException {
        return wrapped.skip(n);
    }

    @Override
    public int read(final byte[] b) throws IOException {
        return wrapped.read(b);
    }

    @Override
    public int read(final byte[] b, final int off, final int len) throws IOException {
        return wrapped.read(b, off, len);
    }
}
