/*
 * ViewModel base holding shared screen state: three LiveData values with no initial value, so
 * getValue() returns null until one is set, plus public dialog listener slots.
 */
package kr.co.bratavex.omb.viewmodel;

import android.content.DialogInterface;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ai.obf.AlertMessage;

public class CommonViewModel extends ViewModel {
    /**
     * Uses the runtime class, so each subclass gets its own name.
     */
    public final String TAG = getClass().getSimpleName();
    public DialogInterface.OnClickListener onConfirmListener;
    public DialogInterface.OnClickListener onDenyListener;
    public DialogInterface.OnCancelListener onCancelListener;

    public MutableLiveData<Boolean> isShowLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> isShowSkeletonUi = new MutableLiveData<>();
    public MutableLiveData<AlertMessage> alertMsg = new MutableLiveData<>();
}
