/*
 * Parcelable key wrapping an item index, written to a Parcel as a single int. Equality and hash
 * depend only on the index, so two keys with the same index are interchangeable.
 */
package app.lazylist;

import android.os.Parcel;
import android.os.Parcelable;

public final class DefaultLazyKey implements Parcelable {

    public final int index;

    public DefaultLazyKey(int index) {
        this.index = index;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(index);
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DefaultLazyKey)) return false;
        DefaultLazyKey otherContent = (DefaultLazyKey)other;
        return index == otherContent.index;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(index);
    }

    @Override
    public final String toString() {
        return new StringBuilder("DefaultLazyKey(index=").append(index).append(')').toString();
    }

    /**
     * Android looks up this static CREATOR field by name when reading instances back from a
     * Parcel.
     */
    public static final Parcelable.Creator<DefaultLazyKey> CREATOR = new z.DefaultLazyKeyCreator();
}
