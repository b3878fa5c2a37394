/*
 * Builds a thumbnail row view that inflates R.layout.row_write_scroll and shows one image through
 * Glide. Each constructor stores a path or a BitmapItem's bitmap along with callbacks, a content
 * type and flags, then calls initView. initView prefers a non-empty path; otherwise it writes the
 * bitmap to a file under AppConfig.IMAGE_PATH and loads that file. loadImage records the path it
 * loads, so getPath reports whichever source was shown last. After construction the host can read
 * the inner layouts, change the horizontal padding and renumber the position.
 */
package kr.co.bratavex.omb.nftf.docu.wiget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ai.obf.BitmapItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.data.main.home.ext.MsgAllListMap;
import kr.co.bratavex.omb.data.welboard.AsetInfo;
import kr.co.bratavex.omb.nftf.docu.CameraResultActivity;
import kr.co.bratavex.omb.nftf.docu.BitmapSizer;
import kr.co.bratavex.omb.util.AppLogger;

public class ResizeImageView extends RelativeLayout {

    private ImageView mImgv;

    private RelativeLayout mLayout;

    private LinearLayout mImgLayout;

    private LinearLayout mFileLayout;

    private ImageButton mDeleteBtn;

    private Button mDownloadBtn;

    /**
     * Title passed by the bitmap constructors; it starts as an empty string so it is non-null when
     * a label-based constructor is used.
     */
    private String mLabel = "";
    /**
     * Source of the shown image: set from the label or name argument, then overwritten by every
     * loadImage call.
     */
    private String mPath;
    /**
     * Holds the orgName argument of the label-based constructors and stays empty for the bitmap
     * ones.
     */
    private String aPath = "";
    /**
     * Read by initView only when mPath is null or empty; a BitmapItem whose bitmap is null leaves
     * this null.
     */
    private Bitmap mBitmap;
    private float mIconSize;
    private float mIconAdjust;
    private int mPosition;

    private OnPlayCallback oPlayCallback;
    /**
     * Stored by setPaddingFlag and returned by isPaddingFlag; setPadding below does not read it.
     */
    private boolean isPadding = true;
    public interface OnDeleteCallback {
        void onDeleteCallback(String label, int position);
    }

    public OnDeleteCallback deleteCallback;

    /**
     * The two overloads let a listener take a path with or without its original name.
     */
    public interface OnPlayCallback {
        void onPlayCallback(String path, String orgName);
        void onPlayCallback(String path);
    }

    private Context mContext;
    /**
     * Stays DEFAULT unless a constructor that takes a type, or setContentType, replaces it.
     */
    private CameraResultActivity.Content mContent = CameraResultActivity.Content.DEFAULT;
    private boolean isDelete = false;
    private boolean isSelect = false;

    public ResizeImageView(Context context, String label, String orgName, float size, int position, boolean isSelect) {
        super(context);
        mPosition = position;
        mPath = label;
        mIconSize = size;
        this.isSelect = isSelect;
        aPath = orgName;
        initView();
    }


    /**
     * When name is non-empty, the bitmap is stored but never drawn, because initView checks the
     * path first.
     */
    public ResizeImageView(Context context, BitmapItem bitmap, String name, String title, float size, int position, CameraResultActivity.Content type, OnPlayCallback mCallback, boolean isSelect) {
        super(context);

        mPosition = position;
        mPath = name;
        if(bitmap != null) {
            if(bitmap.getBitmap() != null) mBitmap = bitmap.getBitmap();
        }
        mLabel = title;
        mIconSize = size;
        oPlayCallback = mCallback;
        mContent = type;
        this.isSelect = isSelect;
        initView();
    }


    /**
     * The only constructor that stores the context field and an adjust size.
     */
    public ResizeImageView(Context context, BitmapItem bitmap, String name, String title, float size, float adjustSize, int position, CameraResultActivity.Content type, boolean isSelect) {
        super(context);

        mPosition = position;
        mPath = name;
        if(bitmap != null) {
            if(bitmap.getBitmap() != null) mBitmap = bitmap.getBitmap();
        }
        mLabel = title;
        mIconSize = size;
        mIconAdjust = adjustSize;
        mContent = type;
        this.isSelect = isSelect;
        mContext = context;
        initView();
    }


    /**
     * Must run after the fields are assigned, because it picks the source from mPath and mBitmap;
     * when both are absent, it changes no visibility and loads nothing.
     */
    private void initView() {
        // Inflating with this as the root makes the layout's views children of this
        // RelativeLayout, so the findViewById calls below can reach them.
        inflate(getContext(), R.layout.row_write_scroll, this);

        mImgv = findViewById(R.id.row_write_scroll_imgv);
        mLayout = findViewById(R.id.row_write_scroll_layout);
        mImgLayout = findViewById(R.id.row_write_image_layout);

        if(mPath != null && !mPath.equals("")) {
            mImgLayout.setVisibility(View.VISIBLE);
            mImgv.setVisibility(View.VISIBLE);

            loadImage(mPath);
        } else if(mBitmap != null) {
            mImgLayout.setVisibility(VISIBLE);
            mImgv.setVisibility(View.VISIBLE);

            // write the bitmap to a file and show it from that path
            String mRealPath =  AppConfig.IMAGE_PATH + MsgAllListMap.decodeXorString("");
            // The file has to exist before loadImage runs, since Glide is given the saved path and
            // not the in-memory bitmap.
            BitmapSizer.saveBitmap(mBitmap, mRealPath);
            // Passing the saved path also stores it in mPath, so getPath afterwards returns the
            // file location.
            loadImage(mRealPath);
        }
    }

    public ResizeImageView(Context context, String label, String orgName, float size, int position, CameraResultActivity.Content type, OnDeleteCallback mCallback, boolean isDelete, boolean isSelect) {
        super(context);
        mPosition = position;
        mPath = label;
        mIconSize = size;
        deleteCallback = mCallback;
        mContent = type;
        this.isDelete = isDelete;
        this.isSelect = isSelect;
        aPath = orgName;
        initView();
    }

    public ResizeImageView(Context context, String label, String orgName, float size, int position, OnDeleteCallback mCallback, boolean isSelect) {
        super(context);

        mPosition = position;
        mPath = label;
        mIconSize = size;

        deleteCallback = mCallback;
        this.isSelect = isSelect;
        aPath = orgName;
        initView();
    }

    /**
     * Matches the play-callback constructor, except that it keeps a delete callback instead.
     */
    public ResizeImageView(Context context, BitmapItem bitmap, String name, String title, float size, int position, CameraResultActivity.Content type,  OnDeleteCallback mCallback, boolean isSelect) {

        super(context);
        mPosition = position;
        mPath = name;
        if(bitmap != null) {
            if(bitmap.getBitmap() != null) mBitmap = bitmap.getBitmap();
        }
        mLabel = title;
        mIconSize = size;
        deleteCallback = mCallback;
        mContent = type;
        this.isSelect = isSelect;

        initView();
    }



    public void setPaddingFlag(boolean padding) {
        isPadding = padding;
    }

    public void setContentType(CameraResultActivity.Content type) {
        mContent = type;
    }

    public boolean isPaddingFlag() {
        return isPadding;
    }

    public void setOnPlayCallback(OnPlayCallback callback) {
        oPlayCallback = callback;
    }

    public LinearLayout getImageLayout() {
        return mImgLayout;
    }

    /**
     * Glide completes the request asynchronously, so the image appears later; centerCrop fills the
     * ImageView by cropping, and the cross-fade smooths the swap.
     */
    public void loadImage(String mPath) {
        // Recorded before the request starts, so getPath returns the requested source even if the
        // load later fails.
        this.mPath = mPath;

        try {
            Glide.with(getContext())
                    .load(mPath)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(mImgv);

        } catch (OutOfMemoryError e) {
            // Only an OutOfMemoryError thrown while the request is built or started is caught
            // here, and it is logged.
            AppLogger.log( AsetInfo.decodeXor(""), e.toString());
        }
    }

    public String getPath() {
        return mPath;
    }

    /**
     * Overloads View.setPadding with a single value applied left and right of the inner layout;
     * top and bottom become zero, and this view's own padding is not touched.
     */
    public void setPadding(int padding) {
        mLayout.setPadding(padding, 0, padding, 0);
    }

    public LinearLayout getFileLayout() {
        return mFileLayout;
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }
}
