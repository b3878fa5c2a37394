package com.ai.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.cert.CertCompletedActivity;

/**************************************************
 * [클래스명] CertExportHandler
 *
 ***************************************************/
public class CertExportHandler extends Handler {

	@Override
    public void handleMessage(Message msg) {
		CertExportActivity2.getHostActivity(activity).closeProgressDialog();
		switch (msg.what) {
				case 1: {	//인증서 내보내기 성공
					Intent intent = new Intent(CertExportActivity2.getHostActivity(activity), CertCompletedActivity.class);
					if(CertExportActivity2.getHostActivity(activity).getExportType() == CertProcessInfoSheet.TYPE_2){	//내PC 내보내기 성공
						intent.putExtra( CertCompletedActivity.e,
								CertExportActivity2.getHostActivity(activity).getString(R.string.dialog_cert_export_success_to_pc) );
					}else{
						intent.putExtra( CertCompletedActivity.e,
								CertExportActivity2.getHostActivity(activity).getString(R.string.dialog_cert_export_success_to_mobile) );
					}
					CertExportActivity2.getHostActivity(activity).setResult(Activity.RESULT_OK, intent);
					CertExportActivity2.getHostActivity(activity).finish();
					break;
				}
				case 2: {
					CertExportActivity2.getHostActivity(activity).closeProgressDialog();
					activity.showErrorDialog("",
							CertExportActivity2.getErrorMessage(activity));
					break;
				}
			case 3: {	//인증서 내보내기 실패
				CertExportActivity2.getHostActivity(activity).closeProgressDialog();
				activity.showErrorDialog("",
						CertExportActivity2.getOwnerContext(activity).getString(R.string.dialog_cert_export_fail));
				break;
			}
			case 4: {
				CertExportActivity2.getHostActivity(activity).closeProgressDialog();
				activity.showErrorDialog("",
						CertExportActivity2.getErrorMessage(activity));
				break;
			}
			case 100: {
				new Thread(new CertExportRunnable(this)).start();
				break;
			}
		}
    }
	public final CertExportActivity2 activity;

		public CertExportHandler(CertExportActivity2 activity) {
			this.activity = activity;
		}
	}
