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
    /** A white card image of the given size carrying text in a QR code. */
    public static int[] card(String text, int w, int h) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, h / 2, h / 2);
        int[] px = new int[w * h];
        java.util.Arrays.fill(px, 0xFFFFFFFF);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                if (m.get(x, y)) px[(y + h / 4) * w + x + w / 2] = 0xFF000000;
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
