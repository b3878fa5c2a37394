package kr.co.bratavex.omb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ai.ui.AppInfoAdapter;
import com.ai.ui.StringCallback;

import java.util.ArrayList;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.data.FakeFinderData;
import kr.co.bratavex.omb.databinding.DialogFakefinderBinding;

/**
 * Lists the suspicious apps that the fake-app finder found, each with a button that opens its
 * settings to remove it; the listener hears the package the user chose. It stays until no app is
 * left (the next button closes it).
 */
public class FakeFinderDialog extends Dialog {

    private final DialogFakefinderBinding binding;
    private final AppInfoAdapter adapter;

    public FakeFinderDialog(Context context) {
        super(context, R.style.CustomDialog);
        binding = DialogFakefinderBinding.inflate(getLayoutInflater());
        adapter = new AppInfoAdapter(context);
        binding.rlList.setLayoutManager(new LinearLayoutManager(context));
        binding.rlList.setAdapter(adapter);
        binding.btnNext.setOnClickListener(v -> dismiss());
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setData(ArrayList<FakeFinderData> apps) {
        adapter.setItems(new ArrayList<>(apps));
    }

    public void updateData(ArrayList<FakeFinderData> apps) {
        setData(apps);
    }

    public void setListener(StringCallback listener) {
        adapter.setClickListener(listener);
    }
}
