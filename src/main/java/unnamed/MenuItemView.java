package unnamed;

public interface MenuItemView {
    MenuItemData getItemData();

    void initialize(MenuItemData menuItemData, int i);

    boolean prefersCondensedTitle();
}
