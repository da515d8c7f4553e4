/*
 * Immutable value holding an event task type, a target, an optional value and optional animation
 * parameters, with field-by-field equality and hashing.
 */
package unnamed;

public final class EventTaskParams {
    public final int eventTaskType;
    public final String target;
    public final String value;
    public final AnimationParams animationParams;

    public EventTaskParams(int type, String target, String value, AnimationParams animationParams, int mask) {
        // Bit 8 of mask discards the given animationParams: mask 8 stores null, while mask 7 keeps
        // the argument.
        AnimationParams params = (mask & 8) != 0 ? null : animationParams;
        if (type == 0) {
            // A type of 0 is rejected, because throw null raises a NullPointerException.
            throw null;
        }
        this.eventTaskType = type;
        this.target = target;
        this.value = value;
        this.animationParams = params;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventTaskParams)) {
            return false;
        }
        EventTaskParams params = (EventTaskParams) other;
        if (this.eventTaskType != params.eventTaskType) {
            return false;
        }
        // target is compared by calling its own equals, so a null target throws here. value and
        // animationParams are compared null-safely.
        if (!this.target.equals(params.target)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.value, params.value)) {
            return false;
        }
        return RuntimeChecks.areEqual(this.animationParams, params.animationParams);
    }

    @Override
    public final int hashCode() {
        int base = HashHelper.addHash(SharedUtils.enumHashCode(this.eventTaskType) * 0x1F, 0x1F, this.target);
        String value = this.value;
        int valueHash = (base + (value == null ? 0 : value.hashCode())) * 0x1F;
        AnimationParams animationParams = this.animationParams;
        // A null field counts as 0, and the final sum is itself multiplied by 31.
        return (valueHash + (animationParams != null ? animationParams.hashCode() : 0)) * 0x1F;
    }

    @Override
    public final String toString() {
        // animationEffectRaw is always printed as null.
        return "EventTaskParams(eventTaskType=" + EnumNames.eventTaskTypeName(this.eventTaskType) + ", target=" + this.target + ", value=" + this.value + ", animationParams=" + this.animationParams + ", animationEffectRaw=" + null + ')';
    }
}
