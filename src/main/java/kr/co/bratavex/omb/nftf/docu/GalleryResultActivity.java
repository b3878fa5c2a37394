/*
 * Lets the user pick document photos, previews them in a paged view with dot indicators, and
 * uploads them as a multipart request. onCreate wires the buttons and calls launchPicker. On old
 * devices launchPicker fires an intent built from decoded values, and elsewhere it opens
 * GalleryActivity. The pickerLauncher callback turns the returned paths into bitmaps no wider than
 * 1024 px and keeps them in the static ResultRecog.imageGalleryBitmap list. uploadDocuments writes
 * those bitmaps to JPEG files and sends them with the DocuParts fields, and UploadCallback handles
 * the outcome. deleteSelected and onDestroy both empty the shared list.
 */
package kr.co.bratavex.omb.nftf.docu;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ai.ui.GalleryResultClickListener;
import com.ai.ui.GalleryResultDeleteClickListener;
import com.ai.ui.ImageItem;
import com.ai.obf.TextDecoder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.EmptyLoanMnuData;
import kr.co.bratavex.omb.api.retrofit.service.CommonAPIService;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.nftf.storage.DocuParts;
import kr.co.bratavex.omb.nftf.storage.ResultRecog;
import kr.co.bratavex.omb.nftf.utils.DensityUtil;
import kr.co.bratavex.omb.nftf.utils.FileValidator;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.util.DeviceUtil2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GalleryResultActivity extends BaseActivity implements View.OnClickListener {
    ViewPager viewPager;
    PagerAdapter pagerAdapter;
    LinearLayout indicatorLayout;
    View redDot;
    Button cancelButton;
    Button okButton;
    int imageCount;
    private final String TAG = "";
    /**
     * Fixed at five entries. uploadDocuments fills one entry per stored bitmap, and
     * deleteFirstSavedFile reads entry 0.
     */
    private String[] savedPaths = new String[5];
    /**
     * File paths derived from the picks, rebuilt on each successful pick.
     */
    ArrayList<String> resultPaths = new ArrayList<String>();
    /**
     * Reassigned in the callback to point at selectedPaths or resultPaths. After that, clearing it
     * also clears the list it points to.
     */
    ArrayList<String> pickedPaths = new ArrayList<String>();
    /**
     * Holds the first seven characters of the first picked path. The callback compares it with a
     * decoded value to choose how each path is turned into a file path.
     */
    String datePrefix = "";
    private ArrayList<ImageItem> images;
    ArrayList selectedPaths = new ArrayList();
    private Animation shakeAnimation = null;

    /**
     * Overwritten by every decoded image, so these fields hold only the last image's size.
     */
    private int imageWidth = 0;
    private int imageHeight = 0;
    Intent resultIntent = null;
    /**
     * Counts successful picks. deleteSelected resets it to zero, and uploadDocuments will not send
     * while it is zero.
     */
    private int pickCount = 0;
    /**
     * The callback handles results from both pickers. It first clears the three path lists and the
     * shared bitmap list, so a new pick replaces the earlier one rather than adding to it.
     */
    ActivityResultLauncher pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            pickCount++;
            resultPaths.clear();
            selectedPaths.clear();
            pickedPaths.clear();
            resultIntent = result.getData();

            ResultRecog.imageGalleryBitmap.clear();

            // On newer devices the picks arrive as a string array extra. The other branch reads
            // ClipData or the single data Uri instead.
            if (!DeviceUtil2.isOldDevice()) {
                // The loop bound is the length of this array, so this branch requires the extra to
                // be present.
                int pickedCount = resultIntent.getStringArrayExtra(EmptyLoanMnuData.decode("")).length;

                for (int i = 0; i < pickedCount; i++) {
                    try {
                        // Each pass reads the raw path from one decoded key and the file to decode
                        // from another. A RuntimeException in one item is logged and skips only
                        // that item.
                        if (resultIntent.getStringArrayExtra(TextDecoder.decode("")) != null) {
                            selectedPaths.add(resultIntent.getStringArrayExtra(EmptyLoanMnuData.decode(""))[i]);
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // A bounds-only decode fills outWidth and outHeight without allocating
                            // pixels. That lets the sample size be chosen before the real decode.
                            options.inJustDecodeBounds = true;
                            String pickedPath = resultIntent.getStringArrayExtra(TextDecoder.decode(""))[i];
                            // A path that FileValidator flags is never passed to decodeFile.
                            String decodePath = FileValidator.getInstance().isInvalid(pickedPath) ? "" : pickedPath;
                            BitmapFactory.decodeFile(decodePath, options);
                            // The sample size is computed for a 1024 by 1024 target, which shrinks
                            // the decoded image before the width check below.
                            options.inSampleSize = BitmapSizer.calculateInSampleSize(options, 1024, 1024);
                            options.inJustDecodeBounds = false;
                            Bitmap orgImage = BitmapFactory.decodeFile(decodePath, options);
                            if (orgImage != null) {
                                imageWidth = orgImage.getWidth();
                                imageHeight = orgImage.getHeight();

                                // For example, a decoded bitmap of 3000 by 2000 is scaled to 1024
                                // wide and 2000 * 1024 / 3000 = 682 high, using integer division.
                                // Bitmaps up to 1024 wide are kept as decoded.
                                if (imageWidth > 1024) {
                                    Bitmap resizedBitmap = Bitmap.createScaledBitmap(
                                            orgImage, 1024, imageHeight * 1024 / imageWidth, true
                                    );
                                    ResultRecog.imageGalleryBitmap.add(resizedBitmap);
                                } else {
                                    ResultRecog.imageGalleryBitmap.add(orgImage);
                                }
                            }
                        }
                    } catch (RuntimeException re) {
                        AppLogger.log(EmptyLoanMnuData.decode(""), TextDecoder.decode(""));
                    }
                }
                // pickedPaths now refers to the same list object as selectedPaths, not a copy.
                pickedPaths = selectedPaths;
                // Requires at least one picked path with at least seven characters, or substring
                // throws.
                datePrefix = pickedPaths.get(0).substring(0, 7);
                for(int i = 0; i < pickedPaths.size(); i++){
                    // When the prefix matches, each entry is parsed as a Uri and resolved with
                    // getRealPath. Otherwise a decoded fragment is removed from the string.
                    if(datePrefix.equals(EmptyLoanMnuData.decode(""))){
                        Uri selectedImageUri = Uri.parse(pickedPaths.get(i));
                        String realPath = getRealPath(selectedImageUri);
                        resultPaths.add(realPath);
                    }
                    else{
                        String tempPath = pickedPaths.get(i).replace(TextDecoder.decode(""), "");
                        resultPaths.add(tempPath);
                    }
                }
            } else {
                // A multi-item result arrives in ClipData and a single item in getData(). Paths
                // for which getRealPath returns null are skipped.
                if (result.getData().getClipData() != null) {
                    for (int i = 0; i < result.getData().getClipData().getItemCount(); i++) {
                        String selectedPath = getRealPath(result.getData().getClipData().getItemAt(i).getUri());

                        if (selectedPath != null) {
                            // decodeScaledBitmap can return null, and whatever it returns is added
                            // to the shared list.
                            ResultRecog.imageGalleryBitmap.add(decodeScaledBitmap(selectedPath));
                            resultPaths.add(selectedPath);
                        }
                    }
                } else {
                    String selectedPath = getRealPath(result.getData().getData());
                    if (selectedPath != null) {
                        ResultRecog.imageGalleryBitmap.add(decodeScaledBitmap(selectedPath));
                        resultPaths.add(selectedPath);
                    }
                }
                // In this branch pickedPaths points at resultPaths.
                pickedPaths = resultPaths;
            }

            // The pager adapter and the indicator row are rebuilt on every successful pick.
            viewPager = findViewById(R.id.pager);
            viewPager.setClipToPadding(false);
            pagerAdapter = new GalleryPagerAdapter(this);
            imageCount = pickedPaths.size();

            indicatorLayout.removeAllViews();

            // Dots are drawn only for two or more images. The first dot uses the highlighted
            // drawable, and each later dot gets 7 dp of left padding. For example, three images
            // give one highlighted dot and two plain ones.
            if (imageCount > 1) {
                for (int i = 0; i < imageCount; i++) {
                    ImageView imageView = new ImageView(this);
                    Drawable drawable = i == 0 ? getResources().getDrawable(R.drawable.circle_dot_eb467c) : getResources().getDrawable(R.drawable.circle_dot_7c8c8b);
                    if (i != 0)
                        imageView.setPadding(DensityUtil.toPx(this, 7.0F), 0, 0, 0);
                    imageView.setImageDrawable(drawable);
                    indicatorLayout.addView(imageView);
                }
            }

            viewPager.setAdapter(pagerAdapter);
            viewPager.addOnPageChangeListener(new PageChangeListener(this));
        } else {
            // A cancelled pick leaves the earlier lists and bitmaps untouched.
            Toast.makeText(this, EmptyLoanMnuData.decode(""), Toast.LENGTH_SHORT).show();
        }
    });

    /**
     * Applies the same two-pass decode and 1024 px width cap as the pick callback to a single
     * path. It returns null when decoding yields nothing or when a NullPointerException or
     * IllegalStateException is caught. Because the return sits in finally, any other exception
     * from the try is discarded too.
     */
    private Bitmap decodeScaledBitmap(String selectedPath) {
        Bitmap resultBitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(selectedPath, options);
            options.inSampleSize = BitmapSizer.calculateInSampleSize(options, 1024, 1024);
            options.inJustDecodeBounds = false;
            Bitmap orgImage = BitmapFactory.decodeFile(selectedPath, options);
            if (orgImage != null) {
                imageWidth = orgImage.getWidth();
                imageHeight = orgImage.getHeight();

                if (imageWidth > 1024) {
                    Bitmap resizedBitmap = Bitmap.createScaledBitmap(
                            orgImage, 1024, imageHeight * 1024 / imageWidth, true
                    );

                    resultBitmap = resizedBitmap;
                } else {
                    resultBitmap = orgImage;
                }
            }
        } catch (NullPointerException npe) {
            AppLogger.log(TextDecoder.decode(""), EmptyLoanMnuData.decode(""));
            resultBitmap = null;
        } catch (IllegalStateException ise) {
            AppLogger.log(TextDecoder.decode(""), EmptyLoanMnuData.decode(""));
            resultBitmap = null;
        } finally {
            return resultBitmap;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_result);
        mContext = this;

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // FLAG_SECURE keeps the previewed documents out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        images = new ArrayList<>();
        indicatorLayout = findViewById(R.id.ll_indicator);
        redDot = findViewById(R.id.red_dot);
        cancelButton = findViewById(R.id.confirm_btn_cancel);
        cancelButton.setOnClickListener(new GalleryResultDeleteClickListener(this));
        okButton = findViewById(R.id.confirm_btn_ok);
        okButton.setOnClickListener(new GalleryResultClickListener(this));

        View vg = findViewById(R.id.topbar);
        TextView title = vg.findViewById(R.id.tvTitle);
        title.setText("");

        vg.findViewById(R.id.imgbtn_menu).setVisibility(View.GONE);
        vg.findViewById(R.id.imgbtn_close).setVisibility(View.VISIBLE);
        vg.findViewById(R.id.imgbtn_close).setOnClickListener(this);
        // Pads the top bar by the status bar height, because the layout flags above draw content
        // behind the status bar.
        vg.setPadding(0, DeviceUtil2.getStatusBarHeight(this), 0, 0);
        // The picker opens as soon as the screen is created. The preview stays empty until the
        // picker returns.
        launchPicker();
    }

    /**
     * Queries one decoded column and returns its value from the first row. The cursor is closed in
     * finally even when the query or column lookup throws. getColumnIndexOrThrow throws
     * IllegalArgumentException if the column is absent.
     */
    public String getRealPath(Uri uri) {
        Cursor cursor = null;
        try{
            String [] proj = {TextDecoder.decode("")};
            cursor = getContentResolver().query(uri, proj, null, null, null);
            int index = cursor.getColumnIndexOrThrow(EmptyLoanMnuData.decode(""));
            cursor.moveToFirst();

            return cursor.getString(index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgbtn_close) {
            // The caller receives RESULT_CANCELED, with no result data.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The bitmap list is static and outlives this activity, so it is emptied when the activity
        // is destroyed.
        ResultRecog.imageGalleryBitmap.clear();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume, which loads and starts a new animation each time.
        shakeAnimation.cancel();
    }

    public void uploadDocuments() {
        // Shows a toast instead of uploading until a pick succeeds, and again after
        // deleteSelected.
        if(pickCount == 0) {
            Toast.makeText(this, TextDecoder.decode(""), Toast.LENGTH_SHORT).show();
        }
        else {
            showProgressDialog();
            // The number of files follows the shared bitmap list, not the path lists.
            int imageCount = ResultRecog.imageGalleryBitmap.size();
            File[] imageFiles = new File[imageCount];

            String savePath;
            // Above Android 9 (API 28) the images go to the app's external pictures directory.
            // Older versions use AppConfig.IMAGE_SAVE_PATH.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                AppLogger.logInfo(EmptyLoanMnuData.decode(""));
                savePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + "";
            } else {
                savePath = AppConfig.IMAGE_SAVE_PATH;
            }

            File dir = new File(savePath);

            if (!dir.exists()) {
                // mkdir creates only the last directory level, and its result is not checked.
                dir.mkdir();
            }

            // LinkedHashMap keeps the parts in insertion order. Putting a key that is already
            // present replaces the earlier part.
            LinkedHashMap<String, RequestBody> requestBody = new LinkedHashMap<String, RequestBody>();
            for (int i = 0; i < imageCount; i++) {
                // Each file path is savePath plus a generated name, and saveBitmapToFile appends a
                // decoded file name. The part key joins a decoded prefix with the File's toString,
                // which is its path.
                savedPaths[i] = savePath + DeviceUtil2.generateName();
                imageFiles[i] = saveBitmapToFile(ResultRecog.imageGalleryBitmap.get(i), savedPaths[i], TextDecoder.decode(""));
                RequestBody fileBody = RequestBody.create(MediaType.parse(TextDecoder.decode("")), imageFiles[i]);
                requestBody.put(EmptyLoanMnuData.decode("") + imageFiles[i], fileBody);
            }

            // The text parts come from the static DocuParts fields, so those fields must be set
            // before an upload.
            RequestBody docuCode = RequestBody.create(MediaType.parse(EmptyLoanMnuData.decode("")), DocuParts.docuCode);
            RequestBody statusCode = RequestBody.create(MediaType.parse(EmptyLoanMnuData.decode("")), DocuParts.statusCode);
            RequestBody userName = RequestBody.create(MediaType.parse(EmptyLoanMnuData.decode("")), DocuParts.userName);
            RequestBody phoneNum = RequestBody.create(MediaType.parse(EmptyLoanMnuData.decode("")), TextDecoder.decode(""));
            RequestBody keyNum = RequestBody.create(MediaType.parse(EmptyLoanMnuData.decode("")), DocuParts.keyNum);

            requestBody.put(EmptyLoanMnuData.decode(""), docuCode);
            requestBody.put(TextDecoder.decode(""), statusCode);
            requestBody.put(EmptyLoanMnuData.decode(""), userName);
            requestBody.put(TextDecoder.decode(""), phoneNum);
            requestBody.put(EmptyLoanMnuData.decode(""), keyNum);

            // The request is sent asynchronously, and UploadCallback receives the result.
            CommonAPIService.getRetrofit()
                    .sendDocuInfoImage(requestBody)
                    .enqueue(new UploadCallback(GalleryResultActivity.this));
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to path + fileName and returns that File. Errors
     * while opening or writing are only logged, and the File is still returned. A failure while
     * closing the stream returns null.
     */
    public File saveBitmapToFile(Bitmap bitmap, String path, String fileName) {
        File fileCacheItem = new File(path + fileName);
        OutputStream out = null;

        try {
            // createNewFile returns false if the file already exists. FileOutputStream then
            // overwrites its contents.
            fileCacheItem.createNewFile();
            out = new FileOutputStream(fileCacheItem);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (FileNotFoundException e) {
            AppLogger.log(EmptyLoanMnuData.decode(""), TextDecoder.decode(""));
        } catch (IOException e) {
            AppLogger.log(EmptyLoanMnuData.decode(""), TextDecoder.decode(""));
        } finally {
            try {
                if(out != null) {
                    out.close();
                }
            } catch(IOException e) {
                AppLogger.log(EmptyLoanMnuData.decode(""), TextDecoder.decode(""));
                return null;
            }
        }
        return fileCacheItem;
    }

    /**
     * Both branches launch through pickerLauncher, so the same callback handles either result. The
     * old-device intent also grants read URI permission and carries an integer extra of 5.
     */
    final void launchPicker() {
        if (DeviceUtil2.isOldDevice()) {
            Intent intent = new Intent(TextDecoder.decode(""));
            intent.setType("");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(EmptyLoanMnuData.decode(""), 5);
            pickerLauncher.launch(intent);
        } else {
            Intent intent = new Intent(this, GalleryActivity.class);
            pickerLauncher.launch(intent);
        }
    }

    void finishWithResult() {
        // The caller receives RESULT_OK with no data attached.
        setResult(RESULT_OK);
        finish();
    }

    public void deleteFirstSavedFile() {
        // Deletes only the first file uploadDocuments wrote, rebuilding its name from
        // savedPaths[0] plus a decoded suffix. The result of delete is ignored.
        File file = new File(savedPaths[0] + TextDecoder.decode(""));
        file.delete();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new animation is loaded on every resume, and onPause cancels it.
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_dot);
        redDot.startAnimation(shakeAnimation);
    }


    /** Drops the chosen photos and opens the picker to choose again. */
    public static void deleteSelected(GalleryResultActivity activity) {
        // Resets the static bitmap list, pickedPaths and pickCount before the picker reopens.
        // Because pickedPaths may point at selectedPaths or resultPaths, that list is emptied as
        // well.
        ResultRecog.imageGalleryBitmap.clear();
        activity.pickedPaths.clear();
        activity.pickCount = 0;
        activity.indicatorLayout.removeAllViews();
        // viewPager stays null until a pick has succeeded, hence the check. Removing the adapter
        // empties the preview.
        if (activity.viewPager != null) activity.viewPager.setAdapter(null);
        activity.launchPicker();
    }
}
