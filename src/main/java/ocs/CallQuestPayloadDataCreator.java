package ocs;

import android.os.Parcel;
import android.os.Parcelable;

import com.pririra.service.callquest.CallQuestPayloadData;

/** Parcelable.Creator of CallQuestPayloadData. */
public final class CallQuestPayloadDataCreator implements Parcelable.Creator<CallQuestPayloadData> {
    @Override
    public CallQuestPayloadData createFromParcel(Parcel in) {
        return new CallQuestPayloadData(in);
    }

    @Override
    public CallQuestPayloadData[] newArray(int size) {
        return new CallQuestPayloadData[size];
    }
}
