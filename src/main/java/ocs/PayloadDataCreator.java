package ocs;

import android.os.Parcel;
import android.os.Parcelable;

import com.pririra.service.visualars.webview.WVPayloadData;

/** Parcelable.Creator of WVPayloadData. */
public final class PayloadDataCreator implements Parcelable.Creator<WVPayloadData> {
    @Override
    public WVPayloadData createFromParcel(Parcel in) {
        return new WVPayloadData(in);
    }

    @Override
    public WVPayloadData[] newArray(int size) {
        return new WVPayloadData[size];
    }
}
