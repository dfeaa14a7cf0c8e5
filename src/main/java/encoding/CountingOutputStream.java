/*
 * Discards every byte written and keeps only a running total of how many bytes were written, which
 * getCount returns.
 */
package encoding;

import java.io.OutputStream;

final class CountingOutputStream extends OutputStream {
  private long count = 0L;

  long getCount() {
    return this.count;
  }

  @Override
  public void write(int writeCount) {
    this.count++;
  }

  @Override
  public void write(byte[] bytes) {
    this.count += (long)bytes.length;
  }

  @Override
  public void write(byte[] b, int off, int len) {
    // Rejects any range outside the array; the off + len >= 0 test catches an int overflow of the
    // sum that the <= b.length test alone would let through.
    if (off >= 0 && off <= b.length && len >= 0 && off + len <= b.length && off + len >= 0) {
      this.count += (long)len;
    } else {
      throw new IndexOutOfBoundsException();
    }
  }
}
