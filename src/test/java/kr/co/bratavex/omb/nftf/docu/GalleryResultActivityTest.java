package kr.co.bratavex.omb.nftf.docu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.nftf.storage.ResultRecog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryResultActivityTest {
    /** The device's media store: two photos. */
    public static class Photos extends ContentProvider {
        static String[] paths;

        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            for (String p : paths) c.addRow(new Object[] {p});
            return c;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String where, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        Photos.paths = new String[2];
        for (int i = 0; i < 2; i++) {
            Bitmap b = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
            b.eraseColor(i == 0 ? 0xFF3366CC : 0xFFCC6633);
            File f = new File(dir, "photo" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Photos.paths[i] = f.getPath();
        }
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
    }

    @Test
    public void aPhotoChosenInTheGalleryIsReviewedAndSavedForUpload() throws Exception {
        // the web page opens the document screen (SignHost.openGallery), which opens the gallery
        GalleryResultActivity screen = Robolectric.buildActivity(GalleryResultActivity.class).setup().get();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), pick.getComponent().getClassName());

        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, pick).setup().get();
        RecyclerView grid = gallery.findViewById(R.id.Gallery_recyclerView);
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        gallery.findViewById(R.id.gallery_ok_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());

        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
        assertEquals(1, ResultRecog.imageGalleryBitmap.size());
        screen.findViewById(R.id.confirm_btn_ok).performClick();
        // the upload fails before it leaves the app: OkHttp refuses the user agent interceptor's hidden
        // header name (""), and the screen shows the network error
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(screen.getString(R.string.net_mybank_error_01), ShadowToast.getTextOfLatestToast());
        // the chosen photo, scaled to 1024 wide, was saved beside the pictures folder for the upload
        File[] saved = screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getParentFile()
                .listFiles(f -> f.isFile() && f.getName().startsWith(Environment.DIRECTORY_PICTURES));
        assertEquals(1, saved.length);
        Bitmap upload = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(1024, upload.getWidth());
        int p = upload.getPixel(512, 384); // the second photo's colour, 0xCC6633
        assertTrue(Color.red(p) > 0xB0 && Color.blue(p) < 0x50);
    }
}
