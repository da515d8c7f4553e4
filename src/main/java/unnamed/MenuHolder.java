/*
 * Abstract holder with one public untyped field for a menu view.
 */
package unnamed;

public abstract class MenuHolder {
    public Object menuView;
}
