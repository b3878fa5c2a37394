package standin;

import android.graphics.Bitmap;
import android.view.TextureView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;

/**
 * The camera, under Robolectric: a TextureView preview shows the frame a test puts here (none:
 * no picture yet).
 */
@Implements(TextureView.class)
public class ShadowTextureView extends ShadowView {
    public static volatile Bitmap frame;

    @Implementation
    protected Bitmap getBitmap() {
        return frame == null ? null : frame.copy(Bitmap.Config.ARGB_8888, false);
    }
}
