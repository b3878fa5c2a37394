// Stand-in for the AppIron app-integrity SDK (not served by any registry): the AIDL interface of
// its service, with the local Stub that the app's binder (ai.sec.obf.AppIronBinder) extends.
package com.barun.appiron.android.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAppIronService extends IInterface {
    /** Runs the integrity check. */
    boolean run() throws RemoteException;

    abstract class Stub extends Binder implements IAppIronService {
        private static final String DESCRIPTOR = "com.barun.appiron.android.service.IAppIronService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAppIronService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IAppIronService ? (IAppIronService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
