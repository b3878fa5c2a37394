package com.dalleria.ksw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.content.Context;

import java.net.ServerSocket;
import java.net.SocketTimeoutException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Certificate copy by code number and the certificate store both stop at RSKSW's licence check. */
@RunWith(RobolectricTestRunner.class)
public class RSKSWICRProtocolTest {
    private static final int NO_LICENSE_FILE = -8001;

    @Test
    public void importAndExportStopAtTheLicence() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        try (ServerSocket relay = new ServerSocket(0)) {
            try {
                new RSKSWICRProtocol(app, "127.0.0.1", relay.getLocalPort());
                fail("the protocol started without a licence");
            } catch (RSKSWException e) {
                assertEquals(NO_LICENSE_FILE, e.errorCode);
            }
            assertEquals(NO_LICENSE_FILE, RSKSWICRProtocol.getLibraryState(app));

            RSKSWCertManager certManager = RSKSWCertManager.getInstance(app);
            try {
                certManager.getArrCert();
                fail("certificates listed without a licence");
            } catch (RSKSWException e) {
                assertEquals(NO_LICENSE_FILE, e.errorCode);
            }
            assertEquals(-8013, certManager.delCert(null));

            relay.setSoTimeout(200);
            try {
                relay.accept().close();
                fail("the relay server was reached");
            } catch (SocketTimeoutException expected) {
                assertFalse(relay.isClosed());
            }
        }
    }
}
