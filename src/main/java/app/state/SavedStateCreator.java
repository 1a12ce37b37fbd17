/*
 * One Parcelable creator shared by four saved-state types, chosen by kind: 0 is DrawerLayout, 1 is
 * the empty AbsSavedState, 2 is CoordinatorLayout, and any other value is ViewPager. Both
 * createFromParcel methods and newArray switch on the same kind with the same mapping, so a
 * creator always rebuilds and allocates the type it was made for.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.view.AbsSavedState;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

// Creates the saved state of the view selected by kind.
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (kind) {
            case 0:
                return new DrawerLayout.SavedState(parcel, loader);
            case 1:
                // The empty state holds only a null super state, so a non-null parcelable here
                // fails at once instead of being dropped.
                if (parcel.readParcelable(loader) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                // The shared singleton is returned rather than a new object.
                return AbsSavedState.EMPTY_STATE;
            case 2:
                return new CoordinatorLayout.SavedState(parcel, loader);
            default:
                return new ViewPager.SavedState(parcel, loader);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new DrawerLayout.SavedState[size];
            case 1:
                return new AbsSavedState[size];
            case 2:
                return new CoordinatorLayout.SavedState[size];
            default:
                return new ViewPager.SavedState[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                // The one-argument form passes a null loader to the same constructors the
                // two-argument form uses.
                return new DrawerLayout.SavedState(parcel, null);
            case 1:
                if (parcel.readParcelable(null) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return AbsSavedState.EMPTY_STATE;
            case 2:
                return new CoordinatorLayout.SavedState(parcel, null);
            default:
                return new ViewPager.SavedState(parcel, null);
        }
    }
}
