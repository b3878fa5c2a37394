/*
 * Binds one certificate row. The constructor looks up the row views once, and bindCert restyles
 * them from certData, the CertItem set on the holder before each call. It reads EXPIRED_IMG,
 * SUBJECT_NAME, POLICY, ISSUER_NAME and EXPIRED_DATE, and greys out expired rows, which may also
 * be disabled. A row is marked selected when its layout position equals the adapter's
 * selectedPosition, and only enabled rows get a SelectionClickListener.
 */
package com.ai.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.bratavex.omb.R;

public class CertListHolder extends RecyclerView.ViewHolder {

	/**
	 * Owning adapter, which supplies the context for colors, selectedPosition and the multi-select
	 * check.
	 */
	public final CertListAdapter adapter;

	public LinearLayout selectLayout;
	public ImageView certImage;
	public TextView subjectText;
	public TextView issuerText;
	public TextView expiredDateText;

	public CertItem certData;

	public CertListHolder(CertListAdapter adapter, View v) {
		super(v);
		this.adapter = adapter;

		selectLayout = (LinearLayout) v.findViewById(R.id.selectLayout);
		certImage = (ImageView)v.findViewById(R.id.img_cert);
		subjectText = (TextView)v.findViewById(R.id.txtSubject);
		issuerText = (TextView)v.findViewById(R.id.txtIssuer);
		expiredDateText = (TextView)v.findViewById(R.id.txtExpiredDate);
	}

	public void bindCert() {

		// Colors and the enabled flag are reset first because a recycled holder may still carry
		// the expired styling of an earlier row.
		subjectText.setTextColor(adapter.context.getColor(R.color.certlist_title));
		issuerText.setTextColor(adapter.context.getColor(R.color.certlist_body));
		expiredDateText.setTextColor(adapter.context.getColor(R.color.certlist_body));
		selectLayout.setEnabled(true);

		if (certData != null) {
			if (certImage != null) {
				// The cast unboxes, so EXPIRED_IMG must hold an Integer. Values 1 and 0 show the
				// same normal icon, -1 shows the delete icon with expired colors, and any other
				// value keeps the reset defaults.
				int expiredImg = (int)certData.get("EXPIRED_IMG");
				if (expiredImg == 1) {
					certImage.setBackgroundResource(R.drawable.ic_l_32_certificate_900);
				} else if (expiredImg == 0) {
					certImage.setBackgroundResource(R.drawable.ic_l_32_certificate_900);
				} else if (expiredImg == -1) {
					certImage.setBackgroundResource(R.drawable.ic_l_32_certificate_delete);
					subjectText.setTextColor(adapter.context.getColor(R.color.certlist_title_expired));
					issuerText.setTextColor(adapter.context.getColor(R.color.certlist_body_expired));
					expiredDateText.setTextColor(adapter.context.getColor(R.color.certlist_body_expired));
					// Expired rows stay clickable only in multi-select mode.
					if (CertListAdapter.isMultiSelect(adapter)) {
						selectLayout.setEnabled(true);
					} else {
						selectLayout.setEnabled(false);
					}
				}
			}
			if (subjectText != null) {
				String subjectName = (String)certData.get("SUBJECT_NAME");

				// Names longer than 15 characters are cut; for example, a 20-character name keeps
				// its first 15 characters and gets the appended suffix.
				if (subjectName.length() > 15) {
					subjectName = subjectName.substring(0, 15) + TypeCodes.reverseXor("");
				}
				subjectText.setText(subjectName);
			}
			if (issuerText != null) {
				String issuerName = (String)certData.get("POLICY") + KeyboardResizer.decodeString("") + (String)certData.get("ISSUER_NAME");
				issuerText.setText(issuerName);
			}
			if (expiredDateText != null) {
				expiredDateText.setText(TypeCodes.reverseXor("") + (String)certData.get("EXPIRED_DATE"));
			}
		} else {
			// Without certData the row shows its layout position and picks its icon by position
			// modulo 3. For example, position 5 gives 2, so that row is greyed out and disabled.
			if (getLayoutPosition() % 3 == 0) {
				certImage.setBackgroundResource(R.drawable.ic_l_32_certificate_900);
			} else if (getLayoutPosition() % 3 == 1) {
				certImage.setBackgroundResource(R.drawable.ic_l_32_certificate_900);
			} else if (getLayoutPosition() % 3 == 2) {
				certImage.setBackgroundResource(R.drawable.ic_l_32_certificate_delete);
				subjectText.setTextColor(adapter.context.getColor(R.color.certlist_title_expired));
				issuerText.setTextColor(adapter.context.getColor(R.color.certlist_body_expired));
				expiredDateText.setTextColor(adapter.context.getColor(R.color.certlist_body_expired));
				selectLayout.setEnabled(false);
			}
			subjectText.setText("" + getLayoutPosition());
		}

		if (adapter.selectedPosition == getLayoutPosition()) {
			selectLayout.setSelected(true);
		} else {
			selectLayout.setSelected(false);
		}

		// A disabled row gets no new click listener here.
		if (selectLayout.isEnabled()) {
			selectLayout.setOnClickListener(new SelectionClickListener(this));
		}
	}
}
