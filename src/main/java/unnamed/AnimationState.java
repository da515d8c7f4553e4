/*
 * Plain mutable record of an animation's timing values, its float progress and an enabled flag.
 */
package unnamed;

public final class AnimationState {
    public long startTime;
    public long endTime;
    public long elapsed;
    public long lastTime;
    public float progress;
    public boolean enabled;
}
