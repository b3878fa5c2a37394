package com.WellaVik.mVaccine.b2b2c;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The isolated rooting-check service (MvcIsolService), as its clients see it. */
public interface IMvcIsolService extends IInterface {
    /** Traces of Magisk are seen from the isolated process. */
    boolean isMagiskPresent() throws RemoteException;

    /** The service side; it runs in the app's process, so clients get it back as it is. */
    abstract class Stub extends Binder implements IMvcIsolService {
        private static final String DESCRIPTOR = "com.WellaVik.mVaccine.b2b2c.IMvcIsolService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMvcIsolService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IMvcIsolService ? (IMvcIsolService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
