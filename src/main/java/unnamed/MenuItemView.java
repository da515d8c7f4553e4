/*
 * Contract for a view bound to menu item data and an index, exposing that data and whether it
 * wants a condensed title.
 */
package unnamed;

public interface MenuItemView {
    Object getItemData();

    void initialize(Object menuItemData, int i);

    boolean prefersCondensedTitle();
}
