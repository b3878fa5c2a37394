/*
 * Shows the device's photos in a four-column grid and collects the user's picks. onCreate keeps
 * the window out of screenshots and pads the toolbar below the status bar. It then loads the photo
 * list through PhotoLoader and binds it to a PhotoAdapter, whose selections go to a
 * GalleryPhotoPositionListener. Listener classes in another package handle the back and done
 * buttons. They reach this activity's package-private state through the static accessors at the
 * end.
 */
package kr.co.bratavex.omb.nftf.docu;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.ui.CloseClickListener;
import com.ai.ui.GalleryDoneClickListener;
import com.ai.ui.GalleryPhotoPositionListener;
import com.ai.ui.PositionListener;

import java.util.ArrayList;
import java.util.List;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.nftf.utils.DensityUtil;
import kr.co.bratavex.omb.util.DeviceUtil2;

public class GalleryActivity extends BaseActivity {
    /**
     * Null until setSelectedPaths stores an array.
     */
    String[] selectedPathArray;
    /**
     * Created fresh in every onCreate, so picks do not survive recreation of the activity.
     */
    ArrayList<String> selectedPhotos;
    /**
     * Starts at zero and is never changed in this class.
     */
    public int selectedCount = 0;
    private RelativeLayout toolbar;
    private ImageView leftBackButton;
    private TextView okButton;
    private PhotoLoader photoLoader;
    /**
     * Built during field initialization, before onCreate runs, and handed to the adapter in
     * onCreate.
     */
    private PositionListener selectListener = new GalleryPhotoPositionListener(this);
    private RecyclerView recyclerView;
    PhotoAdapter adapter;

    private List<DocuStrings> loadPhotos() {
        // Each call creates a new PhotoLoader and replaces any earlier one in photoLoader.
        photoLoader = new PhotoLoader(this, getApplicationContext());
        return photoLoader.load();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // FLAG_SECURE blocks screenshots and screen recording of this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_gallery);
        toolbar = findViewById(R.id.rl_toolbar);
        int statusBarHeight = DeviceUtil2.getStatusBarHeight(this);
        int spacing = DensityUtil.toPx(this, 20.0F);
        // The top padding is the status bar height plus the spacing, and the bottom padding is the
        // spacing alone. For example, a 60 px status bar with 40 px spacing gives 100 px on top
        // and 40 px below.
        toolbar.setPadding(0, statusBarHeight + spacing, 0, spacing);
        leftBackButton = findViewById(R.id.gallery_left_back);
        leftBackButton.setOnClickListener(new CloseClickListener(this));
        recyclerView = findViewById(R.id.Gallery_recyclerView);
        List<DocuStrings> photos = loadPhotos();
        adapter = new PhotoAdapter(this, this, photos, R.layout.item_gallery_photo);
        adapter.setSelectListener(selectListener);
        recyclerView.setAdapter(adapter);
        // A span count of 4 lays the photos out four per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        selectedPhotos = new ArrayList<>();
        okButton = findViewById(R.id.gallery_ok_button);
        okButton.setOnClickListener(new GalleryDoneClickListener(this));
    }

    // 외부 리스너 클래스에서 사용하는 접근 메서드

    public static PhotoAdapter getAdapter(GalleryActivity activity) {
        // Lets listener classes outside this package reach the package-private adapter.
        return activity.adapter;
    }

    /**
     * getSelectedNames returns this same list object, so changes made through either accessor show
     * up in both.
     */
    public static ArrayList<String> getSelectedList(GalleryActivity activity) {
        return activity.selectedPhotos;
    }

    public static ArrayList<String> getSelectedNames(GalleryActivity activity) {
        return activity.selectedPhotos;
    }

    public static String[] getSelectedPaths(GalleryActivity activity) {
        return activity.selectedPathArray;
    }

    public static void setSelectedPaths(GalleryActivity activity, String[] paths) {
        activity.selectedPathArray = paths;
    }
}
