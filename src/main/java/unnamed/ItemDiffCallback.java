package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Decides whether two list items are the same item and whether their contents are the same.
 *
 * @param <T> Type of the Items in the list
 */
public abstract class ItemDiffCallback<T> {
    /**
     * Decides whether two objects represent the same Item.
     *
     * @param oldItem The item in the old list.
     * @param newItem The item in the new list.
     * @return True if the two items represent the same object or false if they are different.
     */
    public abstract boolean areItemsTheSame(T oldItem, T newItem);

    /**
     * Checks whether two items have the same data.
     *
     * @param oldItem The item in the old list.
     * @param newItem The item in the new list.
     * @return True if the contents of the items are the same or false if they are different.
     */
    public abstract boolean areContentsTheSame(T oldItem, T newItem);

    /**
     * Returns a payload describing the change between two items.
     * <p>
     * Default implementation returns {@code null}.
     *
     * @param oldItem The item in the old list.
     * @param newItem The item in the new list.
     * @return A payload object that represents the change between the two items.
     */
    @Nullable
    public Object getChangePayload(@NonNull T oldItem, @NonNull T newItem) {
        return null;
    }
}
