/*
 * List adapter for the server URL dialog. Each row shows one URL on a button, normalized through
 * SelectServerUrlDialog.normalizeUrl, next to a delete button. Both buttons get click listeners
 * that carry the row position.
 */
package com.ai.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import java.util.ArrayList;

import kr.co.bratavex.omb.R;

public class ServerListAdapter extends ArrayAdapter<String>{
    public final SelectServerUrlDialog repository;
    public LayoutInflater inflater;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a view is inflated only when none is passed in. Text and both
        // listeners are set again on every call, so a reused row never keeps another row's
        // position.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.layout_server_list, (ViewGroup)null);
        }

        // The text comes from the dialog's serverUrls at this position, not from getItem.
        String serverIp = this.repository.normalizeUrl((String)this.repository.serverUrls.get(position));
        Button button = (Button)convertView.findViewById(R.id.server_ip);
        button.setText(serverIp);
        button.setOnClickListener(new IndexClickListener(this, position));
        button = (Button)convertView.findViewById(R.id.delete_button);
        button.setOnClickListener(new ItemClickListener(this, position));
        return convertView;
    }

    public ServerListAdapter(SelectServerUrlDialog repository, Context context, ArrayList<String> serverUrls) {
        super(context, 0, serverUrls);
        this.repository = repository;
        this.inflater = (LayoutInflater)context.getSystemService(UserSession.xorDecode((Object)""));
    }
}
