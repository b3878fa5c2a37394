/*
 * Parcel creator that ignores parcel contents, returning the static KSHsmNet.currentInstance, and
 * allocates typed arrays.
 */
package com.dalleria.mvaccine.crypto;

import android.os.Parcel;
import android.os.Parcelable;

public final class HsmCreator implements Parcelable.Creator {
   @Override
   public KSHsmNet createFromParcel(Parcel parcel) {
      return KSHsmNet.currentInstance;
   }

   @Override
   public KSHsmNet[] newArray(int size) {
      return new KSHsmNet[size];
   }
}
