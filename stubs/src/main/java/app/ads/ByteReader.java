// Stand-in for the ad SDK's parsable byte array (big-endian reads from a position up to a limit).
package app.ads;

public final class ByteReader {

  public final byte[] data;
  public int position;
  public int limit;

  public ByteReader(byte[] data) {
    this.data = data;
    this.limit = data.length;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public int readUnsignedByte() {
    return data[position++] & 0xFF;
  }

  public int readInt() {
    int value = 0;
    for (int i = 0; i < 4; i++) {
      value = (value << 8) | readUnsignedByte();
    }
    return value;
  }

  public void readBytes(byte[] buffer, int offset, int length) {
    System.arraycopy(data, position, buffer, offset, length);
    position += length;
  }
}
