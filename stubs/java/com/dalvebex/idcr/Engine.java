package com.dalvebex.idcr;

import com.dalvebex.idcr.data.Rect;
import com.dalvebex.idcr.data.RequestTask;
import com.dalvebex.idcr.exception.NotInitializedException;
import com.dalvebex.idcr.exception.UnavailableException;
import com.dalvebex.idcr.result.IDCRScanResult;
import com.dalvebex.idcr.result.LoadResult;
import com.dalvebex.idcr.result.ResultCode;
import com.dalvebex.idcr.types.ModelType;
import com.dalvebex.idcr.types.ScannerType;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the IDCR native engine (the card detection and text recognition library behind
 * the reader SDK), which can't be had. It needs no model files: loading hands out a handle for
 * whatever models are named. Scanning reads the card in a simple, documented way instead of by
 * OCR: the card carries its fields in a QR code, as text lines or ';'-separated pairs
 * "type=1|2", "name=...", "rrn=13 digits", "issue=yyyyMMdd" and, for a licence, "dln=15 chars".
 * The card is the box of the pixels that differ from the image's corner (the background) by more
 * than 48 in the sum of their RGB differences; its face photo lies at 3-31% of the card's width
 * and 20-71% of its height (the layout the reader's overlay draws), and the code itself, which
 * holds the numbers, is the area to mask. No licence is checked or granted here.
 */
final class Engine {
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
    private static final Set<Long> HANDLES = Collections.newSetFromMap(new ConcurrentHashMap<>());

    private Engine() {
    }

    static LoadResult loadModels(HashMap<ModelType, byte[]> modelBuffers, ParallelScanner.Config config)
            throws UnavailableException, NotInitializedException {
        return load(config);
    }

    static LoadResult loadModels(String[] modelPaths, ParallelScanner.Config config)
            throws UnavailableException, NotInitializedException {
        return load(config);
    }

    private static LoadResult load(ParallelScanner.Config config) {
        long handle = NEXT_HANDLE.getAndIncrement();
        HANDLES.add(handle);
        return new LoadResult(ResultCode.OK, handle, config.getScannerType());
    }

    static String getEngineVersion() {
        return "idcr-standin-1";
    }

    static String getEngineInfo(long handle) {
        return HANDLES.contains(handle) ? "QR field reader" : null;
    }

    /** No licence is held by the stand-in. */
    static String getEngineLicense(long handle) {
        return "none";
    }

    static int getEngineExpiry(long handle) {
        return 0;
    }

    static void releaseEngine(long handle, ScannerType type) {
        HANDLES.remove(handle);
    }

    static IDCRScanResult scan(long handle, RequestTask task) throws NotInitializedException {
        if (!HANDLES.contains(handle)) {
            throw new NotInitializedException("engine " + handle + " is not loaded");
        }
        IDCRScanResult result = new IDCRScanResult();
        int w = task.getWidth(), h = task.getHeight();
        Rect card = card(task.getPixels(), w, h);
        if (card == null) return result; // NOT_DETECTED
        com.google.zxing.Result code;
        try {
            Map<DecodeHintType, Object> hints = new HashMap<>();
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(w, h, task.getPixels()))), hints);
        } catch (NotFoundException e) {
            return result; // NOT_DETECTED
        } catch (ReaderException e) {
            result.setCode(ResultCode.NOT_RECOGNIZED);
            return result;
        }
        int cw = card.width(), ch = card.height();
        result.cardRect = card;
        result.photoRect = new Rect(card.left + cw * 3 / 100, card.top + ch * 20 / 100, card.left + cw * 31 / 100, card.top + ch * 71 / 100);
        if (task.getScanConfig().applyMask) {
            result.maskRects = new Rect[]{around(code.getResultPoints(), w, h)};
        }
        Map<String, String> fields = new HashMap<>();
        for (String pair : code.getText().split("[;\n]")) {
            int eq = pair.indexOf('=');
            if (eq > 0) fields.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
        }
        String type = fields.get("type");
        String rrn = fields.get("rrn");
        if (!("1".equals(type) || "2".equals(type)) || fields.get("name") == null || rrn == null || !rrn.matches("\\d{13}")) {
            result.setCode(ResultCode.NOT_RECOGNIZED);
            return result;
        }
        result.idType = Integer.parseInt(type);
        result.name = fields.get("name");
        result.rrn = rrn;
        result.issueDate = fields.getOrDefault("issue", "");
        result.licenseNumber = fields.get("dln");
        result.setCode(ResultCode.OK);
        return result;
    }

    /** The box of the pixels that differ from the corner pixel; null when there are none. */
    private static Rect card(int[] px, int w, int h) {
        int bg = px[0], l = w, t = h, r = -1, b = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = px[y * w + x];
                int d = Math.abs(((p >> 16) & 0xFF) - ((bg >> 16) & 0xFF)) + Math.abs(((p >> 8) & 0xFF) - ((bg >> 8) & 0xFF))
                        + Math.abs((p & 0xFF) - (bg & 0xFF));
                if (d > 48) {
                    l = Math.min(l, x);
                    r = Math.max(r, x);
                    t = Math.min(t, y);
                    b = Math.max(b, y);
                }
            }
        }
        return r < 0 ? null : new Rect(l, t, r + 1, b + 1);
    }

    /** The code's area: the box of its finder patterns grown by half its size on each side. */
    private static Rect around(ResultPoint[] points, int w, int h) {
        float l = Float.MAX_VALUE, t = Float.MAX_VALUE, r = 0, b = 0;
        for (ResultPoint p : points) {
            l = Math.min(l, p.getX());
            t = Math.min(t, p.getY());
            r = Math.max(r, p.getX());
            b = Math.max(b, p.getY());
        }
        float mx = (r - l) / 2, my = (b - t) / 2;
        return new Rect(Math.max(0, (int) (l - mx)), Math.max(0, (int) (t - my)),
                Math.min(w, (int) (r + mx)), Math.min(h, (int) (b + my)));
    }
}
