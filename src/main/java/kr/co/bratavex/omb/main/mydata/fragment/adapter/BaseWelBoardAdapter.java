/*
 * Base class for data-bound RecyclerView adapters that each use one layout. onCreateViewHolder
 * inflates the constructor's layout id through DataBindingUtil and passes the binding to the
 * subclass's createViewHolder. onBindViewHolder records the holder and position in public fields
 * before delegating to bindViewHolder, which is where subclasses read them. itemCount starts at 1,
 * giving single-section adapters one row.
 */
package kr.co.bratavex.omb.main.mydata.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.ui.StringDecoder2;

public abstract class BaseWelBoardAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    // 로그에서 TAG 로 현재 Class 명을 확인할 수 있도록 작성
    public final String TAG = this.getClass().getSimpleName();

    abstract void bindViewHolder(T holder);

    abstract T createViewHolder(ViewDataBinding binding);

    /**
     * position and holder always describe the most recently bound row, since each bind overwrites
     * them.
     */
    public int position = 0;
    public T holder = null;
    public Context context;
    public int itemCount = 1;

    private int layoutID = 0;

    public BaseWelBoardAdapter(Context context, int rId) {
        this.context = context;
        this.layoutID = rId;
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        this.holder = holder;
        this.position = position;
        bindViewHolder(holder);
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        // The LayoutInflater is fetched from the stored context as a system service looked up by a
        // decoded name.
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(StringDecoder2.decodeXor((Object) ""));
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, layoutID, parent, false);
        return createViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

}
