package face.detect.lib;

/**
 * Movement state between detector frames: the baseline positions of the first three landmarks,
 * how many steady frames followed, when the last frame came and whether the face has moved. A new
 * check starts with needsReset set, so its first frame becomes the baseline.
 */
public class MovementCheck extends NativeLoader {
    public boolean needsReset = true;
    public boolean isMoved;
    public float prevX0;
    public float prevY0;
    public float prevX1;
    public float prevY1;
    public float prevX2;
    public float prevY2;
    public int frameCount;
    public long lastTime;
}
