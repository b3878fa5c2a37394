package ocs;

import android.os.Parcel;
import android.os.Parcelable;

import com.pririra.service.callquest.CallQuestServiceData;

/** Parcelable.Creator of CallQuestServiceData. */
public final class CallQuestServiceDataCreator implements Parcelable.Creator<CallQuestServiceData> {
    @Override
    public CallQuestServiceData createFromParcel(Parcel in) {
        return new CallQuestServiceData(in);
    }

    @Override
    public CallQuestServiceData[] newArray(int size) {
        return new CallQuestServiceData[size];
    }
}
