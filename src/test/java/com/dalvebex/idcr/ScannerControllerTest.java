package com.dalvebex.idcr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalvebex.idcr.data.RequestTask;
import com.dalvebex.idcr.data.ScanConfig;
import com.dalvebex.idcr.result.ResultCode;
import com.dalvebex.idcr.types.ScannerType;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;

public class ScannerControllerTest {
    /**
     * A camera frame of w x h: a white card at (l, t, r, b) on a dark background, carrying text
     * in a QR code in its right half.
     */
    public static int[] card(String text, int w, int h, int l, int t, int r, int b) throws Exception {
        int size = (b - t) / 2;
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        int[] px = new int[w * h];
        java.util.Arrays.fill(px, 0xFF303030);
        for (int y = t; y < b; y++) {
            for (int x = l; x < r; x++) {
                int qx = x - (l + (r - l) / 2), qy = y - (t + (b - t) / 4);
                boolean dark = qx >= 0 && qy >= 0 && qx < m.getWidth() && qy < m.getHeight() && m.get(qx, qy);
                px[y * w + x] = dark ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return px;
    }

    @After
    public void release() {
        ScannerController.unregisterAll();
    }

    @Test
    public void onlyARegisteredTypeScans() throws Exception {
        ScannerController.registerScanner(ScannerType.ID, new IDCRParallelScanner.IDCREngineConfig());
        RequestTask blank = new RequestTask(new int[40 * 25], 40, 25, new ScanConfig());
        assertEquals(ResultCode.NOT_DETECTED, ScannerController.scan(ScannerType.ID, blank).getCode());
        assertNull(ScannerController.scan(ScannerType.RESIDENCE, blank));
        assertTrue(ScannerController.unregisterScanner(ScannerType.ID));
        assertNull(ScannerController.scan(ScannerType.ID, blank));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aTypeRegistersOnce() throws Exception {
        ScannerController.registerScanner(ScannerType.ID, new IDCRParallelScanner.IDCREngineConfig());
        ScannerController.registerScanner(ScannerType.ID, new IDCRParallelScanner.IDCREngineConfig());
    }
}
