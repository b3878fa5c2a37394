package ocs;

import android.os.Parcel;
import android.os.Parcelable;

import com.pririra.service.visualars.textview.TVPayloadData;

/** Parcelable.Creator of TVPayloadData. */
public final class TVPayloadDataCreator implements Parcelable.Creator<TVPayloadData> {
    @Override
    public TVPayloadData createFromParcel(Parcel in) {
        return new TVPayloadData(in);
    }

    @Override
    public TVPayloadData[] newArray(int size) {
        return new TVPayloadData[size];
    }
}
