/*
 * Output for one track: a format, sample bytes from a buffer or reader, and per-sample time,
 * flags, size, offset and crypto data.
 */
package unnamed;

public interface TrackOutput {
    void writeSample(long timeUs, int sampleFlags, int size, int offset, CryptoData cryptoData);

    void writeData(ParsableByteArray data, int length, int offset);

    int readSampleData(DataReader input, int length, boolean allowEndOfInput);

    void setFormat(io.bidmachine.media3.common.b format);
}
