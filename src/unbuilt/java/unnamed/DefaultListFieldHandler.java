/*
 * Freezes and thaws list-typed fields of a message, reading and writing them through a raw field
 * offset with FieldAccess. makeImmutable either swaps the field for a read-only view or clears a
 * copyable list's mutable flag in place. mutableListAt returns a list that can be appended to,
 * replacing the field with a new or copied list when the current one is empty, unmodifiable,
 * read-only text or frozen. Each replacement is written back, so later reads of the same offset
 * see it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DefaultListFieldHandler extends ListFieldHandler {
   /**
    * The runtime class of Collections.unmodifiableList, which is not public; it is used to
    * recognise lists that are already wrapped.
    */
   public static final Class UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

   @Override
   public final void makeImmutable(long offset, Object message) {
      List list = (List)FieldAccess.readField(offset, message);
      List immutable;
      if (list instanceof LazyTextList) {
         immutable = ((LazyTextList)list).getUnmodifiableView();
      } else {
         if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            return;
         }

         // Lists that are both NonBoxedList and CopyableList are frozen by their flag instead of
         // being wrapped, and the cast assumes each such list extends BaseCopyableList.
         if (list instanceof NonBoxedList && list instanceof CopyableList) {
            BaseCopyableList copyable = (BaseCopyableList)(CopyableList)list;
            if (copyable.mutable) {
               copyable.mutable = false;
            }

            return;
         }

         immutable = Collections.unmodifiableList(list);
      }

      FieldAccess.writeField(offset, message, immutable);
   }

   @Override
   public final List mutableListAt(long offset, Object message) {
      List list = (List)FieldAccess.readField(offset, message);
      List mutable;
      // An empty field is always replaced by a new list of capacity 10 of the matching kind,
      // whether or not it was mutable.
      if (list.isEmpty()) {
         if (list instanceof LazyTextList) {
            mutable = new LazyTextArrayList(10);
         } else if (list instanceof NonBoxedList && list instanceof CopyableList) {
            mutable = ((CopyableList)list).mutableCopyWithCapacity(10);
         } else {
            mutable = new ArrayList(10);
         }

         FieldAccess.writeField(offset, message, mutable);
         return mutable;
      } else {
         if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            // For example, an unmodifiable list of 3 elements is copied into an ArrayList of
            // capacity 13.
            ArrayList copy = new ArrayList(list.size() + 10);
            copy.addAll(list);
            FieldAccess.writeField(offset, message, copy);
            return copy;
         } else if (list instanceof ReadOnlyTextList) {
            ReadOnlyTextList readOnly = (ReadOnlyTextList)list;
            LazyTextArrayList copy = new LazyTextArrayList(readOnly.list.size() + 10);
            copy.addAll(readOnly);
            FieldAccess.writeField(offset, message, copy);
            return copy;
         } else {
            if (list instanceof NonBoxedList && list instanceof CopyableList) {
               CopyableList copyable = (CopyableList)list;
               // A frozen copyable list is copied with 10 spare slots; a still-mutable one falls
               // through and is returned as it is.
               if (!((BaseCopyableList)copyable).mutable) {
                  mutable = copyable.mutableCopyWithCapacity(list.size() + 10);
                  FieldAccess.writeField(offset, message, mutable);
                  return mutable;
               }
            }

            // The list returned here is the stored field itself, so edits to it change the message
            // directly.
            return list;
         }
      }
   }
}
