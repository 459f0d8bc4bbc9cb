/*
 * Rebuilds a DefaultLazyKey from a Parcel by reading a single int, so it pairs only with a parcel
 * whose next value is that int.
 */
package z;

import android.os.Parcel;
import android.os.Parcelable;
import app.lazylist.DefaultLazyKey;

/**
 * Parcelable.Creator of DefaultLazyKey: the key is its index.
 */
public final class DefaultLazyKeyCreator implements Parcelable.Creator<DefaultLazyKey> {

    @Override
    public final DefaultLazyKey createFromParcel(Parcel parcel) {
        return new DefaultLazyKey(parcel.readInt());
    }

    @Override
    public final DefaultLazyKey[] newArray(int size) {
        return new DefaultLazyKey[size];
    }
}
