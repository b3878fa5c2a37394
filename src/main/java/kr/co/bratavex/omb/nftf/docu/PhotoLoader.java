package kr.co.bratavex.omb.nftf.docu;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/** Lists the device's photos from the media store, newest first, none chosen. */
public class PhotoLoader {
    private final Activity activity;
    private final Context context;

    public PhotoLoader(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @SuppressWarnings("deprecation")
    public List<DocuStrings> load() {
        List<DocuStrings> photos = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) return photos;
            int data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                photos.add(new DocuStrings(cursor.getString(data), photos.size(), false));
            }
        } catch (SecurityException e) {
            // no permission to read the photos: the list stays empty
        }
        return photos;
    }
}
