/*
 * Draws one to three filled circles whose radii scale with each value relative to the first,
 * places them according to how many there are, and labels each with a percentage string. setup
 * must run before the first draw because it creates the paint and copies the values that onDraw
 * reads. The selected circle gets a drop shadow, which is why setup switches the view to a
 * software layer.
 */
package kr.co.bratavex.omb.main.home.etc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.ai.obf.StringDecoder;

import java.util.Arrays;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.data.main.home.ext.MsgAllListMap;
import kr.co.bratavex.omb.nftf.utils.DensityUtil;
import kr.co.bratavex.omb.util.AppLogger;

@Deprecated
public class GraphCircleView extends View  {

    private Context context =null;

    private Paint paint = null;

    // Line
    private Path path = null;

    private Typeface typeface = null;

    // value[0]이 가장 크고, value[1]이 그 다음, value[2]가 가장 작아야 함
    private int[] values = null;

    /**
     * Centre of each circle as [index][x, y], recomputed on each draw.
     */
    private float[][] positions = new float[3][2];

    private static final int MAX_RADIUS = 120;
    private static final int SHADOW_RADIUS = 35;

    private float[] offsets = new float[0];
    private float[] extents = new float[0];
    private float[] baselines = new float[0];
    private float[] radii = new float[3];
    private float[] textSizes = new float[3];

    private int current = 0;
    private int spacing = 50;
    private int layoutMode = 0;
    private int selectedIndex ;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = getWidth();
        float height = getHeight();

        // Only one to three values are drawn; an empty or longer array leaves the view blank.
        if (values.length > 3 || values.length <= 0) {
            return;
        }

        // choose first item as base radius.
        for (int i = 0; i < values.length; i++) {
            // For values {50, 25, 10} the ratios are 1, 0.5 and 0.2, giving radii 160, 100 and 64
            // and text sizes 15, 7.5 and 3, with the last raised to the floor of 5.
            double ratio = 1.0 * values[i] / values[0];

            radii[i] = (float) (ratio * MAX_RADIUS) + 40;

            textSizes[i] = (float) (ratio * 15);
            if (textSizes[i] < 5) {
                textSizes[i] = 5;
            }
        }

        switch (values.length) {
            case 1:
                positions[0][0] = width / 2;
                positions[0][1] = height / 2;
                break;
            case 2:
                // When the first circle is larger, the two circles sit at fixed fractions of the
                // view; otherwise the second is offset left and down from the first by the sum of
                // the radii on each axis.
                if (radii[0] > radii[1]) {
                    positions[0][0] = width - (width / 3f);
                    positions[0][1] = height / 2f + 0;
                    positions[1][0] = width / 4f;
                    positions[1][1] = height - (height / 3f);
                } else {
                    positions[0][0] = width - radii[0] - 20;
                    positions[0][1] = radii[0] + 30;
                    positions[1][0] = (positions[0][0] - (radii[0] + radii[1]));
                    positions[1][1] = (positions[0][1] + radii[0] + radii[1]);
                }
                break;
            case 3:
                // layoutMode starts at 0, and modes 0 and 1 share one layout; any other mode keeps
                // the positions from the previous draw.
                switch (layoutMode) {
                    case 0:
                    case 1:
                        // The first circle sits in the top-right corner, inset by 10. The second
                        // is shifted left by the first two radii and down by the first radius. The
                        // third sits right of the second by their two radii and down by the second
                        // radius.
                        positions[0][0] = width - radii[0] - 10;
                        positions[0][1] = radii[0] + 10;
                        positions[1][0] = (positions[0][0] - radii[0] - radii[1]);
                        positions[1][1] = (positions[0][1] + radii[0]);
                        positions[2][0] = (positions[1][0] + radii[1] + radii[2]);
                        positions[2][1] = (positions[1][1] + radii[1]);
                        break;
                }
                break;
        }

        for (int i = 0; i < values.length; i++) {
            // Reset on each pass so the shadow set for the selected circle does not carry over to
            // the circles drawn after it.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setTypeface(typeface);
            AppLogger.log(StringDecoder.decode((Object) ""), MsgAllListMap.decodeXorString("") + textSizes[i]);
            paint.setTextSize(DensityUtil.dpToPx(textSizes[i], getResources()));

            switch (i) {
                case 0:
                    paint.setColor(Color.parseColor(StringDecoder.decode((Object) "")));
                    break;
                case 1:
                    paint.setColor(Color.parseColor(MsgAllListMap.decodeXorString("")));
                    break;
                case 2:
                    paint.setColor(Color.parseColor(StringDecoder.decode((Object) "")));
                    break;
                default:
                    paint.setColor(Color.parseColor(MsgAllListMap.decodeXorString("")));
                    break;
            }

            // Shadow layers on shapes render only in software, hence the layer type chosen in
            // setup.
            if (selectedIndex == i) {
                paint.setShadowLayer(SHADOW_RADIUS, 0, 40, Color.parseColor(StringDecoder.decode((Object) "")));
            }
            canvas.drawCircle(positions[i][0], positions[i][1], radii[i], paint);
            paint.setColor(Color.WHITE);

            paint.setTextAlign(Paint.Align.CENTER);
            Rect bounds = new Rect();
            String s = context.getString(R.string.my_finance_assets_percent);
            // Bounds are measured on the unformatted pattern, so the vertical offset does not
            // reflect the digits that replace the placeholder.
            paint.getTextBounds(s, 0, s.length(), bounds);
            s = String.format(s, values[i]);

            // Adding half the text height to the centre moves the baseline down so the label sits
            // about mid-circle.
            canvas.drawText(s, positions[i][0],
                    positions[i][1] + bounds.height() / 2, paint);
        }
    }

    public GraphCircleView(Context context) {
        super(context);
        this.context = context;
    }
    public void setup(int selected_index, int[] value_) {
        path = new Path();
        paint = new Paint();

        this.selectedIndex = selected_index;
        // Copied so that later changes to the caller's array do not alter what is drawn.
        this.values = Arrays.copyOf(value_, value_.length);

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);


        typeface = ResourcesCompat.getFont(context, R.font.spoqahansansneo_regular);
    }

    private double mean(int[] a) {
        double sum = 0;
        for (int x : a) {
            sum += x;
        }
        return sum / a.length;
    }

    private double standardDeviation(int[] a, int differenceP) {
        if (a.length < 2) return Double.NaN;
        double avg = mean(a);
        double sum = 0;
        for (int x : a) {
            double diff = x - avg;
            sum += diff * diff;
        }
        // differenceP 0 gives the population deviation and 1 the sample deviation; for {2, 4} the
        // mean is 3 and the squared sum is 2, so with differenceP 1 the result is sqrt(2).
        return Math.sqrt(sum / (a.length - differenceP));
    }

}
