/*
 * Bottom-sheet dialog for choosing or typing the server address kept in AppConfig2.serverUrl. The
 * list is stored in SharedPreferences under the keys "0", "1" and so on; setupViews loads it,
 * using two built-in addresses when the preferences are empty. addServer and removeServer change
 * the list and rewrite the preferences. Picking a row, confirming or closing commits a non-empty
 * input, notifies dismissListener and dismisses the dialog.
 */
package com.ai.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.data.selfcert.LoginIntegratedResponse;
import kr.co.bratavex.omb.databinding.ActivitySelectServerUrlBinding;

public class SelectServerUrlDialog extends BaseBottomSheetDialog implements View.OnClickListener {


    private final String TAG = "SelectServerUrlActivity";
    public SharedPreferences prefs = null;
    public ArrayList<String> serverUrls;
    public ServerListAdapter serverAdapter;
    public String[] defaultServerUrls;
    /**
     * Last position passed to selectServer or removeServer.
     */
    public int selectedIndex = 0;
    /**
     * Called with a null view from selectServer and onDestroy, and with the clicked view from
     * onClick. Each commit path sets it to null after calling it, so a commit followed by
     * onDestroy notifies only once.
     */
    public View.OnClickListener dismissListener;
    public InputMethodManager inputMethodManager;

    private ActivitySelectServerUrlBinding binding = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_select_server_url, container, false);

        setupViews();

        return binding.getRoot();
    }

    /**
     * Appends text to the input and moves the cursor to the end; for example, "abc" plus "/x"
     * gives "abc/x" with the cursor at 5.
     */
    public void appendToInput(String strData) {
        String originurl = binding.inputServerUrl.getText().toString();
        originurl += strData;
        binding.inputServerUrl.setText(originurl);
        binding.inputServerUrl.setSelection(binding.inputServerUrl.length());
    }

    public void setupViews() {
        // defaultServerUrls must be set before loadServers runs, and serverUrls must exist before
        // it goes to the adapter. The input starts with the first built-in address.
        defaultServerUrls = new String[]{"https://md.portal.example:9443", "https://md.portal.example:5443",};
        loadServers();

        serverAdapter = new ServerListAdapter(this, getActivity(), serverUrls);
        inputMethodManager = (InputMethodManager)getActivity().getSystemService(LoginIntegratedResponse.decodeString(""));
        binding.serverListView.setAdapter(serverAdapter);
        binding.inputServerUrl.setText("https://md.portal.example:9443");
        binding.confirmButton.setOnClickListener(this);
        binding.clearButton.setOnClickListener(this);
        binding.addButton.setOnClickListener(this);
        binding.includeToolbar.btnClose.setOnClickListener(this);
        binding.includeToolbar.btnBack.setOnClickListener(this);
    }

    /**
     * Maps each of four known addresses to a replacement string and returns any other input
     * unchanged. url must not be null, because equals is called on it.
     */
    public String normalizeUrl(String url) {
        String withoutscheme = url;
        if (url.equals("https://md.portal.example:9443")) {
            withoutscheme = LoginIntegratedResponse.decodeString("");
        } else if (url.equals("https://md.portal.example:5443")) {
            withoutscheme = StringCodec.decodeString("");
        } else if (url.equals("https://m.portal.example")) {
            withoutscheme = LoginIntegratedResponse.decodeString("");
        } else if (url.equals(StringCodec.decodeString(""))) {
            withoutscheme = LoginIntegratedResponse.decodeString("");
        }
        return withoutscheme;
    }

    public void selectServer(int selectedIndex) {

        this.selectedIndex = selectedIndex;

        // The chosen address goes through the input field, so it is committed the same way as a
        // typed address.
        String theUrl = serverUrls.get(this.selectedIndex);

        binding.inputServerUrl.setText(theUrl);
        binding.confirmButton.setVisibility(View.GONE);

        String url = binding.inputServerUrl.getText().toString();
        // An empty entry leaves AppConfig2.serverUrl and dismissListener untouched, but the dialog
        // still closes.
        if (url.length() > 0) {
            AppConfig2.serverUrl = url;

            if (null != dismissListener) {
                dismissListener.onClick(null);
                dismissListener =  null;
            }

        }

        dismiss();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Covers closing without a commit: the listener is still notified, with a null view.
        if (null != dismissListener) {
            dismissListener.onClick(null);
        }
    }

    public void addServer(String server) {
        serverUrls.add(server);
        serverAdapter.notifyDataSetChanged();
        // Every index is written again without clearing, because the list only grows here and each
        // old key is simply overwritten.
        binding.inputServerUrl.setText("");

        prefs = getActivity().getSharedPreferences(LoginIntegratedResponse.decodeString(""), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        for (int i=0; i< serverUrls.size(); i++) {
            editor.putString(Integer.toString(i), serverUrls.get(i));
        }
        editor.apply();
    }

    public void removeServer(int position) {
        selectedIndex = position;
        serverUrls.remove(position);
        serverAdapter.notifyDataSetChanged();
        binding.inputServerUrl.setText("");

        prefs = getActivity().getSharedPreferences(StringCodec.decodeString(""), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Clearing first drops the key left past the new end. With keys 0, 1 and 2 and index 1
        // removed, only 0 and 1 are written; a leftover key 2 would make loadServers count three
        // entries.
        editor.clear();
        for (int i=0; i< serverUrls.size(); i++) {
            editor.putString(Integer.toString(i), serverUrls.get(i));
        }
        editor.apply();
    }

    public void loadServers() {
        serverUrls = new ArrayList<>();

        prefs = getActivity().getSharedPreferences(StringCodec.decodeString(""), Context.MODE_PRIVATE);

        // The count covers every entry in the preferences, and keys 0 to count - 1 are read in
        // order. A missing key falls back to the current AppConfig2.serverUrl.
        int cnt = prefs.getAll().size();
        if (cnt > 0) {
            for (int i=0; i< cnt; i++) {
                serverUrls.add(prefs.getString(Integer.toString(i), AppConfig2.serverUrl));
            }
        }
        else {
            for (int i=0; i< defaultServerUrls.length; i++) {
                serverUrls.add(defaultServerUrls[i]);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Confirm, back and close all commit the same way, so leaving by the toolbar also saves a
        // non-empty input.
        switch (v.getId()) {
            case R.id.confirm_button://확인
            case R.id.btnBack:
            case R.id.btnClose:
                binding.confirmButton.setVisibility(View.GONE);
                String url = binding.inputServerUrl.getText().toString();
                if (url.length() > 0) {
                    AppConfig2.serverUrl = url;
                    if (null != dismissListener) {
                        dismissListener.onClick(v);
                        dismissListener = null;
                    }
                }
                dismiss();
                break;
            case R.id.clear_button://초기화
                binding.inputServerUrl.setText("");
                break;
            case R.id.add_button://추가
                // Blank input is ignored. After adding, addServer clears the input and the
                // keyboard is hidden.
                if (binding.inputServerUrl.getText().toString().length() != 0) {
                    addServer(binding.inputServerUrl.getText().toString());
                    inputMethodManager.hideSoftInputFromWindow(binding.inputServerUrl.getWindowToken(), 0);
                }
                break;
        }
    }


    public void setDismissListener(View.OnClickListener clickListener) {
        dismissListener = clickListener;
    }
}
