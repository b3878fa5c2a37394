package kr.co.bratavex.omb.view.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The app's list view in its screens' layouts. */
public class WBRecyclerView extends RecyclerView {

    public WBRecyclerView(Context context) {
        super(context);
    }

    public WBRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WBRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
