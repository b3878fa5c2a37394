package com.quarira.transkey.pattern.zhanghai;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The 3x3 pattern lock view: a finger joins dots into a pattern (a cell skipped over on a straight
 * line joins too), which the listener gets when the finger is lifted. Dots are drawn in the
 * primary colour, joined ones in the secondary colour, the path in the path colour, or red when
 * the pattern is shown wrong; in stealth mode the path is not drawn.
 */
public class PatternView extends View {
    private static final int WRONG_COLOR = 0xFFE53935;
    protected int primaryColor = 0xFF9E9E9E;
    protected int secondaryColor = 0xFF1E88E5;
    protected int lineColor = 0xFF1E88E5;
    protected int pathColor = 0xFF1E88E5;
    protected boolean talkBack;
    private boolean inStealthMode;
    private boolean inputEnabled = true;
    private float dotSizeRatio = 0.08f;
    private float lineSizeRatio = 0.03f;
    private DisplayMode displayMode = DisplayMode.CORRECT;
    private final List<StringUtil2> pattern = new ArrayList<StringUtil2>();
    private final boolean[][] joined = new boolean[3][3];
    private ServiceListener listener;
    private boolean drawing;
    private float fingerX;
    private float fingerY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PatternView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnPatternListener(ServiceListener listener) {
        this.listener = listener;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
        invalidate();
    }

    public void setInputEnabled(boolean inputEnabled) {
        this.inputEnabled = inputEnabled;
    }

    public void setDotSizeRatio(float ratio) {
        if (ratio > 0) {
            dotSizeRatio = ratio;
        }
    }

    public void setLineSizeRatio(float ratio) {
        if (ratio > 0) {
            lineSizeRatio = ratio;
        }
    }

    public void clearPattern() {
        pattern.clear();
        for (boolean[] row : joined) {
            java.util.Arrays.fill(row, false);
        }
        displayMode = DisplayMode.CORRECT;
        drawing = false;
        invalidate();
        if (listener != null) {
            listener.onPatternCleared();
        }
    }

    public void addCellToPattern(StringUtil2 cell) {
        joined[cell.row][cell.column] = true;
        pattern.add(cell);
        if (listener != null) {
            listener.onPatternCellAdded(new ArrayList<StringUtil2>(pattern));
        }
    }

    public void handleActionUp() {
        drawing = false;
        invalidate();
        if (!pattern.isEmpty() && listener != null) {
            listener.onPatternDetected(new ArrayList<StringUtil2>(pattern));
        }
    }

    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centre(int i) {
        return cellSize() * (i + 0.5f);
    }

    /** The cell whose dot area holds (x, y), or null. */
    private StringUtil2 hit(float x, float y) {
        float size = cellSize();
        if (size <= 0) {
            return null;
        }
        int column = (int) (x / size);
        int row = (int) (y / size);
        if (row < 0 || row > 2 || column < 0 || column > 2) {
            return null;
        }
        float dx = x - centre(column);
        float dy = y - centre(row);
        return dx * dx + dy * dy <= size * size * 0.16f ? new StringUtil2(row, column) : null;
    }

    private void join(StringUtil2 cell) {
        if (joined[cell.row][cell.column]) {
            return;
        }
        if (!pattern.isEmpty()) {
            StringUtil2 last = pattern.get(pattern.size() - 1);
            int dr = cell.row - last.row;
            int dc = cell.column - last.column;
            if ((Math.abs(dr) == 2 || dr == 0) && (Math.abs(dc) == 2 || dc == 0)) {
                StringUtil2 middle = new StringUtil2(last.row + dr / 2, last.column + dc / 2);
                if (!joined[middle.row][middle.column]) {
                    addCellToPattern(middle);
                }
            }
        }
        addCellToPattern(cell);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inputEnabled || !isEnabled()) {
            return false;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        StringUtil2 cell = hit(fingerX, fingerY);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clearPattern();
                if (cell != null) {
                    drawing = true;
                    if (listener != null) {
                        listener.onPatternStart();
                    }
                    join(cell);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (cell != null) {
                    if (!drawing) {
                        drawing = true;
                        if (listener != null) {
                            listener.onPatternStart();
                        }
                    }
                    join(cell);
                }
                break;
            case MotionEvent.ACTION_UP:
                handleActionUp();
                break;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int size = Math.min(width, height);
        setMeasuredDimension(size > 0 ? size : width, size > 0 ? size : height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = cellSize();
        boolean wrong = displayMode == DisplayMode.WRONG;
        if (!inStealthMode && !pattern.isEmpty()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(size * 3 * lineSizeRatio);
            paint.setColor(wrong ? WRONG_COLOR : pathColor);
            for (int i = 1; i < pattern.size(); i++) {
                StringUtil2 a = pattern.get(i - 1);
                StringUtil2 b = pattern.get(i);
                canvas.drawLine(centre(a.column), centre(a.row), centre(b.column), centre(b.row), paint);
            }
            if (drawing) {
                StringUtil2 last = pattern.get(pattern.size() - 1);
                canvas.drawLine(centre(last.column), centre(last.row), fingerX, fingerY, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                boolean on = joined[row][column] && !inStealthMode;
                paint.setColor(on ? (wrong ? WRONG_COLOR : secondaryColor) : primaryColor);
                canvas.drawCircle(centre(column), centre(row), size * 3 * dotSizeRatio * (on ? 1.5f : 1f), paint);
            }
        }
    }
}
