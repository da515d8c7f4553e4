/*
 * Parcelable creator for the empty saved state. It reads a nested parcelable and returns the
 * shared EMPTY_STATE when that is null; a non-null value is reported as an error and null is
 * returned.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // This form reads with a null class loader; the overload below uses the loader it is
        // given.
        Parcelable parcelable = parcel.readParcelable(null);
        if (parcelable == null) {
            return AbsSavedState.EMPTY_STATE;
        }
        ErrorUtil.report("superState must be null");
        return null;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new AbsSavedState[size];
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        Parcelable parcelable = parcel.readParcelable(loader);
        if (parcelable == null) {
            return AbsSavedState.EMPTY_STATE;
        }
        ErrorUtil.report("superState must be null");
        return null;
    }
}
