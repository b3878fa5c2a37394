/*
 * A square grid of node images that the user links by dragging a finger. Touch events append node
 * centres to drawPath and each node's value to drawValues in visit order. On lift, the widget
 * reports the values to the listener, or reports a failure if too few nodes were visited. A
 * non-null drawPath marks a stroke in progress. After a stroke, drawCache keeps its points so
 * onDraw can show them while isDrawnPathViewing is set, and a background thread clears that flag
 * after the configured delay. setModel supplies the paint, node views and node values, onLayout
 * computes the node centres, and recycle clears all of these.
 */
package org.alvivik.mobile.authenticator.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.alvivik.mobile.authenticator.AuthenticatorPreferences;
import org.alvivik.mobile.authenticator.R;
import org.alvivik.mobile.authenticator.ui.viewmodel.PatternViewModel;
import org.alvivik.mobile.ui.componenet.UIEventListener;
import org.alvivik.mobile.util.DimensionUtil;

/**
 * Pattern 입력 위젯
 *
 *
 */
public class PatternWidget extends RelativeLayout {
    /**
     * Event codes passed as the first argument of onUIEvent. Success carries the visited values,
     * lack carries null, and the third code carries a message string.
     */
    public static final int EVENT_SUCCESS = 0;
    public static final int EVENT_FAIL_NODE_LACK = 1;
    public static final int EVENT_FAIL_EX = 2;

    private ImageView[] nodes;
    /**
     * The value of each node by grid index, copied from the model in setModel.
     */
    private byte[] nodeValues;
    /**
     * Slot k holds the value of the k-th node visited in the current stroke; the remaining slots
     * are zero.
     */
    private byte[] drawValues;
    /**
     * Node centres in widget coordinates, rebuilt on every layout. drawPath stores these same
     * objects.
     */
    private PointF[] nodePoints;
    private float nodeSize = 0;

    private boolean isDrawnPathViewing = false;
    private Paint paint;
    /**
     * Null whenever no stroke is in progress; isDrawing relies on this.
     */
    private List<PointF> drawPath = null;
    private List<PointF> drawCache = null;
    /**
     * The latest finger position, used as the end of the live segment drawn from the last visited
     * node.
     */
    private PointF endPoint;

    private UIEventListener eventListener;

    public PatternWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public PatternWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PatternWidget(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.kaa_pattern_view, this);

        // When the flag is set, the resource values overwrite the stored preferences each time a
        // widget is constructed.
        if (AuthenticatorPreferences.isUseSettingResValue()) {
            AuthenticatorPreferences.setPatternLineColor(getContext().getResources().getColor(R.color.kftc_pattern_path_color));
            AuthenticatorPreferences.setPatternLineWidth(getContext().getResources().getInteger(R.integer.kftc_pattern_path_width));
            AuthenticatorPreferences.setPatternLineVisibility(getContext().getResources().getBoolean(R.bool.kftc_pattern_path_visible));
            AuthenticatorPreferences.setPatternLineErrVisibility(getContext().getResources().getBoolean(R.bool.kftc_pattern_err_path_visible));
            // The delay is stored as a string resource, so a non-numeric value throws
            // NumberFormatException here.
            AuthenticatorPreferences.setPatternLineVisibleDelay(Long.parseLong(getContext().getResources()
                    .getString(R.string.kftc_pattern_path_visible_delay_millis)));
            AuthenticatorPreferences.setPatternMaxErrCount(getContext().getResources().getInteger(R.integer.kftc_pattern_max_error_count));
        }

        nodes = new ImageView[AuthenticatorPreferences.getPatternNumNodes()];
        nodePoints = new PointF[AuthenticatorPreferences.getPatternNumNodes()];
        nodeValues = new byte[AuthenticatorPreferences.getPatternNumNodes()];
        drawValues = new byte[AuthenticatorPreferences.getPatternNumNodes()];

        Arrays.fill(nodeValues, (byte) 0);
        Arrays.fill(drawValues, (byte) 0);

        // A ViewGroup skips onDraw by default, so without this no path would ever be painted.
        setWillNotDraw(false);
    }

    public void setModel(PatternViewModel viewModel) {
        // The error branch reuses the paint from an earlier setModel call and does not touch the
        // node views or values.
        if (viewModel.isShowErrPath()) {
            showErrPath();
        } else {
            //init paint
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(AuthenticatorPreferences.getPatternPathColor());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(AuthenticatorPreferences.getPatternPathWidth());

            //init nodes
            nodeSize = getContext().getResources().getDimension(R.dimen.kftc_pattern_node_size);
            final int nodePadding = DimensionUtil.dpToPx(getContext(), getContext().getResources()
                    .getInteger(R.integer.kftc_pattern_node_padding));//node padding
            // Each call in this branch adds a new set of node views to the layout.
            for (int i = 0; i < AuthenticatorPreferences.getPatternNumNodes(); i++) {
                final ImageView nodeView = new ImageView(getContext());
                nodeView.setImageResource(AuthenticatorPreferences.getPatternNodeImgResId());
                nodeView.setPadding(nodePadding, nodePadding, nodePadding, nodePadding);

                nodes[i] = nodeView;
                addView(nodeView);
            }

            initializePath();
            initializeNodes();

            invalidate();

            // The values are copied after the reset. A model array longer than the node count
            // would throw here.
            System.arraycopy(viewModel.getNodeValues(), 0, nodeValues, 0, viewModel.getNodeValues().length);
        }
    }

    /**
     * 입력 이벤트를 전달할 리스너를 셋팅한다.
     *
     * @param listener 패턴 관련해서 생기는 이벤트를 전달할 리스너
     */
    public void setOnEventListener(UIEventListener listener) {
        eventListener = listener;
    }

    /**
     * 그려진 선을 잠시 보여준다.
     */
    private void showDrawnPath() {
        // The background thread sleeps for the delay, then clears the flag. It disables the nodes
        // only if the user has not started a new stroke in the meantime.
        isDrawnPathViewing = true;

        new Thread() {

            public void run() {
                try {
                    Thread.sleep(AuthenticatorPreferences.getPatternPathVisibleDelayMillis());
                } catch (InterruptedException ignored) {
                } finally {
                    isDrawnPathViewing = false;
                    if (!isDrawing())
                        initializeNodesAsynchronously();
                }
            }

        }.start();
    }

    /**
     * "틀린 도형"을 잠시 보여준다.
     */
    private void showErrPath() {
        isDrawnPathViewing = true;

        // The colour is saved so it can be restored after the red flash. onTouchEvent also
        // restores the normal colour if a new stroke begins sooner.
        final int savedColor = paint.getColor();

        paint.setColor(0xFFFF0000);

        new Thread() {

            public void run() {
                try {
                    Thread.sleep(AuthenticatorPreferences.getPatternPathVisibleDelayMillis());

                    // recycle may have nulled paint during the sleep.
                    if (paint != null)
                        paint.setColor(savedColor);
                } catch (InterruptedException ignored) {
                } finally {
                    isDrawnPathViewing = false;
                    if (!isDrawing())
                        initializeNodesAsynchronously();
                }
            }

        }.start();
    }

    /* (non-Javadoc)
     * @see android.view.View#onMeasure(int, int)
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces a square using the smaller measured side, so the grid spacing comes out the same
        // both ways.
        final int w = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(w, w);
    }

    /* (non-Javadoc)
     * @see android.view.ViewGroup#onLayout(boolean, int, int, int, int)
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (nodeSize == 0) nodeSize = getContext().getResources().getDimension(R.dimen.kftc_pattern_node_size);
        // Each column gets nodeSize plus a gap on both sides. For example, with width 900,
        // nodeSize 150 and 3 columns, space is (900-450)/6 = 75, so column 1 starts at 150+3*75 =
        // 375 with its centre at 450.
        final float space = (getWidth() - (nodeSize * AuthenticatorPreferences.getPatternNumNodeHorizontal())) / (AuthenticatorPreferences.getPatternNumNodeHorizontal() * 2);
        final int size = (int) nodeSize;
        final int gap = (int) space;

        for (int y = 0; y < AuthenticatorPreferences.getPatternNumNodeVertical(); y++) {
            for (int x = 0; x < AuthenticatorPreferences.getPatternNumNodeHorizontal(); x++) {
                final int index = AuthenticatorPreferences.getPatternNumNodeHorizontal() * y + x;
                // Nodes are null before setModel and after recycle, but the centres are still
                // computed so hit-testing has points.
                final ImageView node = nodes[index];
                if (node != null) {
                    final int _x = x * size + (2 * x + 1) * gap;
                    final int _y = y * size + (2 * y + 1) * gap;

                    //layout nodes
                    node.layout(_x, _y, _x + size, _y + size);
                }

                //init nodePoints
                nodePoints[index] = new PointF(x * size + (2 * x + 1) * gap + nodeSize / 2,
                        y * size + (2 * y + 1) * gap + nodeSize / 2);
            }
        }
    }

    /* (non-Javadoc)
     * @see android.view.View#onDraw(android.graphics.Canvas)
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The lines between visited nodes follow the visibility setting, but the segment to the
        // finger is drawn either way.
        if (isDrawing() && endPoint != null) {
            if (AuthenticatorPreferences.isPatternPathVisible())
                for (int i = 0; i < drawPath.size() - 1; i++)
                    canvas.drawLine(drawPath.get(i).x, drawPath.get(i).y, drawPath.get(i + 1).x, drawPath.get(i + 1).y, paint);

            canvas.drawLine(drawPath.get(drawPath.size() - 1).x, drawPath.get(drawPath.size() - 1).y, endPoint.x, endPoint.y, paint);
        } else if ((AuthenticatorPreferences.isPatternErrPathVisible() || AuthenticatorPreferences.isPatternPathVisible())
                && isDrawnPathViewing) {
            // After a stroke, the cached path stays on screen in the current paint colour until
            // the background thread clears the flag.
            for (int i = 0; i < drawCache.size() - 1; i++)
                canvas.drawLine(drawCache.get(i).x, drawCache.get(i).y, drawCache.get(i + 1).x, drawCache.get(i + 1).y, paint);
        }

        // Requesting the next frame every time keeps the display in step with flag changes made on
        // background threads, which never invalidate themselves.
        invalidate();
    }

    /* (non-Javadoc)
     * @see android.view.View#onTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A hit is the square of side nodeSize centred on each node. Any action, including DOWN,
        // can add nodes.
        for (int i = 0; i < nodePoints.length; i++) {
            if ((Math.abs(event.getX() - nodePoints[i].x) < nodeSize / 2 && Math.abs(event.getY() - nodePoints[i].y) < nodeSize / 2)) {
                onNodeTouched(i);
            }
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE && isDrawing()) {
            endPoint = new PointF(event.getX(), event.getY());
            if (paint.getColor() != AuthenticatorPreferences.getPatternPathColor())
                paint.setColor(AuthenticatorPreferences.getPatternPathColor());
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP && isDrawing()) {
            // If the required count is, for example, 4 and only 3 nodes were visited, the stroke
            // fails and its points are cached for the red flash.
            if (drawPath.size() < AuthenticatorPreferences.getPatternNumNodesNeed()) {
                if (AuthenticatorPreferences.isPatternErrPathVisible()) {
                    drawCache = new ArrayList<PointF>();
                    drawCache.addAll(drawPath);
                    showErrPath();
                }

                eventListener.onUIEvent(EVENT_FAIL_NODE_LACK, null);
            } else {
                // The values are trimmed to the visited count; 5 visited nodes yield
                // drawValues[0..4].
                final byte[] values = new byte[drawPath.size()];

                System.arraycopy(drawValues, 0, values, 0, values.length);

                eventListener.onUIEvent(EVENT_SUCCESS, values);

                if (AuthenticatorPreferences.isPatternPathVisible()) {
                    drawCache = new ArrayList<>();
                    drawCache.addAll(drawPath);
                    showDrawnPath();
                } else {
                    initializeNodes();
                }
            }

            // drawCache is refreshed from drawPath before initializePath drops the live path.
            if (AuthenticatorPreferences.isPatternErrPathVisible()) {
                drawCache = new ArrayList<>();
                drawCache.addAll(drawPath);
            }

            initializePath();
        }

        // Consuming every event keeps the MOVE and UP events coming to this view.
        return true;
    }

    /**
     * 선을 긋고 있는 상태인지 알려준다.
     *
     * @return 선을 긋고 있는 상태이면 true, 아니면 false
     */
    private boolean isDrawing() {
        return drawPath != null;
    }

    private void onNodeTouched(int index) {
        //check visit
        if (isDrawing()) {
            // A node already in the path is ignored, so repeated MOVE events over it change
            // nothing.
            if (drawPath.contains(nodePoints[index])) return;

            // A path that already holds every node cannot grow. The stroke is reported as failed
            // and reset.
            if (drawPath.size() > AuthenticatorPreferences.getPatternNumNodes() - 1) {
                eventListener.onUIEvent(EVENT_FAIL_EX, "node_num exceeds NUM_NODES[" + AuthenticatorPreferences.getPatternNumNodes() + "]");

                initializePath();
                initializeNodes();

                return;
            }
        } else {
            // The first node touched starts a new stroke.
            drawPath = new ArrayList<>();
        }

        //select visited nodes
        if (drawPath.size() >= 1) {
            final PointF lastNode = drawPath.get(drawPath.size() - 1);
            final float midX = Math.min(lastNode.x, nodePoints[index].x) + Math.abs(lastNode.x - nodePoints[index].x) / 2;
            final float midY = Math.min(lastNode.y, nodePoints[index].y) + Math.abs(lastNode.y - nodePoints[index].y) / 2;

            for (int i = 0; i < AuthenticatorPreferences.getPatternNumNodes(); i++) {
                if (drawPath.contains(nodePoints[i]))
                    continue;

                if (i != index && Math.abs(nodePoints[i].x - midX) < 1 && Math.abs(nodePoints[i].y - midY) < 1) {
                    nodes[i].setEnabled(true);

                    drawPath.add(nodePoints[i]);
                    drawValues[drawPath.size() - 1] = nodeValues[i];

                    break;
                }
            }
        } else {
            // At the start of a stroke, nodes left enabled by the previous stroke are switched
            // off.
            initializeNodes();
        }

        // Enabled marks a node as selected; the reset methods disable the nodes again.
        nodes[index].setEnabled(true);

        drawPath.add(nodePoints[index]);
        drawValues[drawPath.size() - 1] = nodeValues[index];
    }

    /**
     * Ends the stroke but leaves drawCache intact, so the finished path can still be shown.
     */
    private void initializePath() {
        drawPath = null;
        endPoint = null;
        Arrays.fill(drawValues, (byte) 0);

        invalidate();
    }

    /**
     * Runs on a background thread, so each change is posted to run on the UI thread.
     */
    private void initializeNodesAsynchronously() {
        for (int i = 0; i < AuthenticatorPreferences.getPatternNumNodes(); i++)
            if (nodes[i] != null) {
                final int index = i;
                nodes[i].post(new Runnable() {
                    public void run() {
                        if (nodes[index] != null) nodes[index].setEnabled(false);
                    }
                });
            }
    }

    private void initializeNodes() {
        for (int i = 0; i < AuthenticatorPreferences.getPatternNumNodes(); i++)
            if (nodes[i] != null) nodes[i].setEnabled(false);
    }

    /**
     * Afterwards, layout still rebuilds nodePoints, but the nodes stay null until setModel is
     * called again.
     */
    public void recycle() {
        initializePath();
        initializeNodes();

        paint = null;
        eventListener = null;

        if (nodeValues != null) Arrays.fill(nodeValues, (byte) 0);
        for (int i = 0; i < AuthenticatorPreferences.getPatternNumNodes(); i++) {
            nodes[i] = null;
            nodePoints[i] = null;
        }
    }

}
