/*
 * Stand-in for the pattern SDK's input view (com.lordara.pattern), which no registry serves.
 * Written from its callers (the pattern login, set and sign screens and their bindings): a 3x3
 * grid that the user draws on; a finished pattern goes to the listener as a key text derived from
 * the points, the user ID, the domain and, when asked for, the device random and the app. It works
 * only under a licence that SimpleLicense accepts for the domain; otherwise each pattern ends in
 * ERROR_LICENSE.
 */
package com.lordara.pattern;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import com.lordara.pattern.license.Product;
import com.lordara.pattern.license.SimpleLicense;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PatternView extends View {
    public static final int ERROR_MIN_POINT = 1000;
    public static final int ERROR_MIN_EDGE = 1001;
    public static final int ERROR_LICENSE = 1002;
    public static final int ERROR_UNKNOWN = 9999;

    private static final int GRID = 3;
    private static final String PREFS = "lordara_pattern";
    private static final String KEY_DEVICE_RANDOM = "device_random";

    private final List<Integer> cells = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PatternListener listener;
    private SimpleLicense license;
    private String userId = "";
    private String domain = "";
    private boolean appDependency = true;
    private boolean deviceDependency = true;
    private float lineSize = 3f;
    private int pointColor = Color.GRAY, lineColor = Color.BLUE, highlightColor = Color.BLACK;
    private Integer tempLineColor, tempHighlightColor;
    private float touchX = -1, touchY = -1;

    public PatternView(Context context) {
        super(context);
    }

    public PatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PatternView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLicense(InputStream in) throws PatternException {
        license = null;
        license = new SimpleLicense(in);
    }

    public void setOnPatternListener(PatternListener listener) {
        this.listener = listener;
    }

    public void setUserID(String userId) {
        this.userId = userId == null ? "" : userId;
    }

    public void setDomain(String domain) {
        this.domain = domain == null ? "" : domain;
    }

    public void setAppDependency(boolean on) {
        appDependency = on;
    }

    public void setDeviceDependency(boolean on) {
        deviceDependency = on;
    }

    /** Makes the device random on first use; true when it was there already. */
    public boolean isGeneratedDeviceRandom() {
        SharedPreferences prefs = getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.contains(KEY_DEVICE_RANDOM)) return true;
        byte[] random = new byte[32];
        new SecureRandom().nextBytes(random);
        prefs.edit().putString(KEY_DEVICE_RANDOM, Base64.encodeToString(random, Base64.NO_WRAP)).apply();
        return false;
    }

    public int getMinPointCount() {
        return 4;
    }

    public int getMinEdgeCount() {
        return 2;
    }

    public void setLineSize(float dp) {
        lineSize = dp;
    }

    public void setPointColor(int color) {
        pointColor = color;
        invalidate();
    }

    public void setLineColor(int color) {
        lineColor = color;
        invalidate();
    }

    public void setHighlightColor(int color) {
        highlightColor = color;
        invalidate();
    }

    /** Colours for the pattern shown now, until it is cleared. */
    public void setTemporaryLineColor(int color) {
        tempLineColor = color;
        invalidate();
    }

    public void setTemporaryHighlightColor(int color) {
        tempHighlightColor = color;
        invalidate();
    }

    public void clearPattern() {
        cells.clear();
        tempLineColor = null;
        tempHighlightColor = null;
        touchX = touchY = -1;
        invalidate();
    }

    /** Clears the pattern and forgets the user data kept for the key. */
    public void zeroize() {
        clearPattern();
        userId = "";
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clearPattern();
                // fall through
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                int cell = cellAt(touchX, touchY);
                if (cell >= 0 && !cells.contains(cell)) addCell(cell);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                touchX = touchY = -1;
                if (!cells.isEmpty()) finishPattern();
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / (float) GRID;
    }

    private int cellAt(float x, float y) {
        float size = cellSize();
        if (size <= 0) return -1;
        int col = (int) (x / size), row = (int) (y / size);
        if (col < 0 || row < 0 || col >= GRID || row >= GRID) return -1;
        float dx = x - (col + 0.5f) * size, dy = y - (row + 0.5f) * size;
        return dx * dx + dy * dy <= size * size / 9 ? row * GRID + col : -1;
    }

    private void addCell(int cell) {
        if (!cells.isEmpty()) { // a cell passed over on the way is taken too
            int last = cells.get(cells.size() - 1);
            int r = last / GRID + cell / GRID, c = last % GRID + cell % GRID;
            int middle = (r / 2) * GRID + c / 2;
            if (r % 2 == 0 && c % 2 == 0 && !cells.contains(middle)) cells.add(middle);
        }
        cells.add(cell);
    }

    private int edgeCount() {
        int edges = 0, lastDir = Integer.MIN_VALUE;
        for (int i = 1; i < cells.size(); i++) {
            int a = cells.get(i - 1), b = cells.get(i);
            int dir = (b / GRID - a / GRID) * 10 + (b % GRID - a % GRID);
            if (dir != lastDir) edges++;
            lastDir = dir;
        }
        return edges;
    }

    private void finishPattern() {
        if (listener == null) return;
        if (!licensed()) {
            listener.onError(ERROR_LICENSE);
        } else if (cells.size() < getMinPointCount()) {
            listener.onError(ERROR_MIN_POINT);
        } else if (edgeCount() < getMinEdgeCount()) {
            listener.onError(ERROR_MIN_EDGE);
        } else {
            try {
                listener.onSuccess(patternKey());
            } catch (Exception e) {
                listener.onError(ERROR_UNKNOWN);
            }
        }
    }

    private boolean licensed() {
        if (license == null) return false;
        Date now = new Date();
        for (Product p : license.getProducts()) {
            if (p.getGrantDomain() != null && !p.getGrantDomain().equals(domain)) continue;
            if (p.getBeforeDate() != null && now.before(p.getBeforeDate())) continue;
            if (p.getAfterDate() != null && now.after(p.getAfterDate())) continue;
            return true;
        }
        return false;
    }

    private byte[] patternKey() throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update((domain + "|" + userId + "|").getBytes(StandardCharsets.UTF_8));
        if (deviceDependency) {
            isGeneratedDeviceRandom();
            md.update(getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                    .getString(KEY_DEVICE_RANDOM, "").getBytes(StandardCharsets.UTF_8));
        }
        if (appDependency) md.update(getContext().getPackageName().getBytes(StandardCharsets.UTF_8));
        for (int cell : cells) md.update((byte) cell);
        return Base64.encodeToString(md.digest(), Base64.NO_WRAP).getBytes(StandardCharsets.US_ASCII);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = cellSize();
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < GRID * GRID; i++) {
            paint.setColor(cells.contains(i) ? (tempHighlightColor != null ? tempHighlightColor : highlightColor) : pointColor);
            canvas.drawCircle((i % GRID + 0.5f) * size, (i / GRID + 0.5f) * size, size / 10, paint);
        }
        paint.setColor(tempLineColor != null ? tempLineColor : lineColor);
        paint.setStrokeWidth(lineSize * density);
        for (int i = 1; i < cells.size(); i++) {
            int a = cells.get(i - 1), b = cells.get(i);
            canvas.drawLine((a % GRID + 0.5f) * size, (a / GRID + 0.5f) * size, (b % GRID + 0.5f) * size, (b / GRID + 0.5f) * size, paint);
        }
        if (!cells.isEmpty() && touchX >= 0) {
            int a = cells.get(cells.size() - 1);
            canvas.drawLine((a % GRID + 0.5f) * size, (a / GRID + 0.5f) * size, touchX, touchY, paint);
        }
    }
}
