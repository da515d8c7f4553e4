/*
 * Enum with a single constant, HAS_WINDOW_FOCUS, and no other members.
 */
package unnamed;

public enum WindowFocusState {
    HAS_WINDOW_FOCUS
}
