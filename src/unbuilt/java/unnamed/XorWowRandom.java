/*
 * A xorwow pseudo-random generator: five xorshift state words plus a counter that grows by 362437
 * on each step; each output is the new v plus the counter.
 */
package unnamed;

import java.io.Serializable;

public final class XorWowRandom extends RandomBase implements Serializable {
  public int x;
  public int y;
  public int z;
  public int w;
  public int v;
  public int counter;

  @Override
  public final int nextBits(int bitsCount) {
    // Keeps the top bitsCount bits of a draw; the mask is all ones for bitsCount 1 to 32 and zero
    // for 0, so nextBits(0) returns 0.
    return next() >>> 32 - bitsCount & -bitsCount >> 31;
  }

  @Override
  public final int next() {
    int t = x;
    t ^= t >>> 2;
    x = y;
    y = z;
    z = w;
    int v0 = v;
    w = v0;
    v = v0 ^ (v0 << 4) ^ (t ^ (t << 1));
    counter += 362437;
    return v + counter;
  }

  public XorWowRandom(int seed1, int seed2) {
    super(0);
    x = seed1;
    y = seed2;
    v = ~seed1;
    counter = (seed1 << 10) ^ (seed2 >>> 4);
    // 64 warm-up steps mix the seeds before first use.
    for (int i = 0; i < 64; i++) {
      next();
    }
  }
}
