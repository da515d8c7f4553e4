/*
 * Reads and writes primitive values at offsets within objects through sun.misc.Unsafe and the
 * UnsafeMemory byte helpers. Byte and boolean access picks the big or little endian helper from
 * UnsafeMemory.IS_BIG_ENDIAN, floats and doubles go through the base class's unsafe as raw int or
 * long bits, and copyMemory, getByteAt and getLongAt throw UnsupportedOperationException. Every
 * switch on mode runs the same code in both cases, so mode does not change any result.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeAccessorBase {
    /**
     * Stored per instance and switched on by each accessor below.
     */
    public final int mode;

    public UnsafeMemoryAccessor(Unsafe unsafe, int mode) {
        super(unsafe, 1);
        this.mode = mode;
    }

    @Override
    public final void copyMemory(long srcOffset, byte[] target, long targetIndex, long length) {
        // Raw-address copies are rejected here; only the object and offset accessors below do any
        // work.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean getBoolean(long offset, Object target) {
        switch (this.mode) {
            case 0:
                // Any nonzero byte reads as true, so a stored 2 gives true, while putBoolean only
                // ever writes 1 or 0.
                return UnsafeMemory.IS_BIG_ENDIAN
                        ? UnsafeMemory.getByteBigEndian(offset, target) != 0
                        : UnsafeMemory.getByteLittleEndian(offset, target) != 0;
            default:
                return UnsafeMemory.IS_BIG_ENDIAN
                        ? UnsafeMemory.getByteBigEndian(offset, target) != 0
                        : UnsafeMemory.getByteLittleEndian(offset, target) != 0;
        }
    }

    @Override
    public final byte getByteAt(long address) {
        // Like getLongAt, a read by bare address is rejected.
        throw new UnsupportedOperationException();
    }

    @Override
    public final byte getByte(long offset, Object target) {
        switch (this.mode) {
            case 0:
                return UnsafeMemory.IS_BIG_ENDIAN
                        ? UnsafeMemory.getByteBigEndian(offset, target)
                        : UnsafeMemory.getByteLittleEndian(offset, target);
            default:
                return UnsafeMemory.IS_BIG_ENDIAN
                        ? UnsafeMemory.getByteBigEndian(offset, target)
                        : UnsafeMemory.getByteLittleEndian(offset, target);
        }
    }

    @Override
    public final double getDouble(long offset, Object target) {
        switch (this.mode) {
            case 0:
                // Reads eight bytes as a long and reinterprets the bits, so 0x3FF0000000000000
                // gives 1.0; these getters take offset before target, while Unsafe takes target
                // first.
                return Double.longBitsToDouble(unsafe.getLong(target, offset));
            default:
                return Double.longBitsToDouble(unsafe.getLong(target, offset));
        }
    }

    @Override
    public final float getFloat(long offset, Object target) {
        switch (this.mode) {
            case 0:
                // Same approach with four bytes, so 0x3F800000 gives 1.0f.
                return Float.intBitsToFloat(unsafe.getInt(target, offset));
            default:
                return Float.intBitsToFloat(unsafe.getInt(target, offset));
        }
    }

    @Override
    public final long getLongAt(long address) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        switch (this.mode) {
            case 0:
                if (UnsafeMemory.IS_BIG_ENDIAN) {
                    // true is stored as byte 1 and false as 0, through the same byte-order choice
                    // the getters use.
                    UnsafeMemory.putByteBigEndian(target, offset, (byte) (value ? 1 : 0));
                    return;
                } else {
                    UnsafeMemory.putByteLittleEndian(target, offset, (byte) (value ? 1 : 0));
                    return;
                }
            default:
                if (UnsafeMemory.IS_BIG_ENDIAN) {
                    UnsafeMemory.putByteBigEndian(target, offset, (byte) (value ? 1 : 0));
                    return;
                } else {
                    UnsafeMemory.putByteLittleEndian(target, offset, (byte) (value ? 1 : 0));
                    return;
                }
        }
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        switch (this.mode) {
            case 0:
                if (UnsafeMemory.IS_BIG_ENDIAN) {
                    UnsafeMemory.putByteBigEndian(target, offset, value);
                    return;
                } else {
                    UnsafeMemory.putByteLittleEndian(target, offset, value);
                    return;
                }
            default:
                if (UnsafeMemory.IS_BIG_ENDIAN) {
                    UnsafeMemory.putByteBigEndian(target, offset, value);
                    return;
                } else {
                    UnsafeMemory.putByteLittleEndian(target, offset, value);
                    return;
                }
        }
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        switch (this.mode) {
            case 0:
                {
                    // doubleToLongBits folds every NaN into one canonical bit pattern, so a NaN
                    // payload written here does not survive a round trip, though all other values
                    // do.
                    long doubleToLongBits = Double.doubleToLongBits(value);
                    unsafe.putLong(target, offset, doubleToLongBits);
                    return;
                }
            default:
                {
                    long doubleToLongBits = Double.doubleToLongBits(value);
                    unsafe.putLong(target, offset, doubleToLongBits);
                    return;
                }
        }
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        switch (this.mode) {
            case 0:
                {
                    // floatToIntBits likewise stores every NaN as the canonical float NaN.
                    int floatToIntBits = Float.floatToIntBits(value);
                    unsafe.putInt(target, offset, floatToIntBits);
                    return;
                }
            default:
                {
                    int floatToIntBits = Float.floatToIntBits(value);
                    unsafe.putInt(target, offset, floatToIntBits);
                    return;
                }
        }
    }

    @Override
    public final boolean supportsUnsafeByteBufferOperations() {
        switch (this.mode) {
            case 0:
                // Both cases report false, so this accessor always declares byte buffer operations
                // unavailable.
                return false;
            default:
                return false;
        }
    }
}
