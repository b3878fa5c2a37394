package com.pririra.service.callquest.visualLink;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.pririra.launcher.LauncherPririRa;
import com.pririra.launcher.LauncherServiceListener;
import com.pririra.service.callquest.CallQuestPayloadData;
import com.pririra.util.PririRaLog;
import com.pririra.util.FeedbackUtil;
import com.pririra.util.NotificationUtil;
import com.pririra.util.ResourceUtil;
import com.pririra.util.StringUtil;

import ocs.NotificationTimer;
import ocs.StringDecoder;

public class VDLService_10{

	private final String serviceClass;

	private final Context context;     /**  service 실행 시의 context */

	private final CallQuestPayloadData payloadData; /**  callQuest Service 전달 데이터 */
	
	private boolean isIPE = false;
	
	private String notiTitle = null;
	private String notiText = null;
	private String intervalSeconds = null;
	private String targetName = null;
	

	private String showNotification(Intent localIntent)
	  {
	    if ((this.context == null) || (localIntent == null)) {
	      return StringDecoder.decode("");
	    }
	    NotificationManager localNotificationManager = (NotificationManager)this.context.getSystemService(StringDecoder.decode(""));
	    PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + localIntent);
	    Notification.Builder localBuilder = null;

	    if (isIPE){
	    	if (Build.VERSION.SDK_INT >= 26) {
	    		localBuilder = new Notification.Builder(this.context, StringDecoder.decode(""));
			}
	    } else {
	    	if (Build.VERSION.SDK_INT >= 26) {
	    		localBuilder = new Notification.Builder(this.context, StringDecoder.decode(""));
			}
	    }
	    
	    if(StringDecoder.decode("").equals(serviceClass) ) {
	    	if (!NotificationUtil.areNotificationEnabled(this.context, StringDecoder.decode(""))) {
	    		FeedbackUtil.sendFeedback(this.context, StringDecoder.decode(""), "", serviceClass, this.payloadData);
	    		return StringDecoder.decode("");
			}
	    }
	    else {
	    	if (!NotificationUtil.areNotificationEnabled(this.context, StringDecoder.decode(""))) {
	    		FeedbackUtil.sendFeedback(this.context, StringDecoder.decode(""), "", serviceClass, this.payloadData);
	    		return StringDecoder.decode("");
			}
	    }
	    
	    PendingIntent localPendingIntent;
	    if (StringDecoder.decode("").equalsIgnoreCase(targetName)) {
			localPendingIntent = PendingIntent.getActivity(this.context, 0,
					localIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		} else {
			Intent emptyIntent = new Intent();
			localPendingIntent = PendingIntent.getActivity(this.context, 0,
					emptyIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		}
	    
	    if (StringUtil.isBlank(notiTitle)) {
			localBuilder.setContentTitle(StringDecoder.decode(""));
		} else {
			localBuilder.setContentTitle(notiTitle);
		}
	    if (StringUtil.isBlank(notiText)) {
			localBuilder.setContentText(StringDecoder.decode(""));
		} else {
			localBuilder.setContentText(notiText);
		}

		localBuilder.setSmallIcon(ResourceUtil.getIdentifier(this.context, StringDecoder.decode(""), StringDecoder.decode("")));
	    localBuilder.setAutoCancel(true);
	    localBuilder.setCategory(StringDecoder.decode(""));
	    localBuilder.setContentIntent(localPendingIntent);
	    
	    if (isIPE) {
	    	localNotificationManager.notify(NotificationUtil.IPE_NOTIFICATION_ID, localBuilder.build());
		} else {
	    	localNotificationManager.notify(NotificationUtil.VDL_NOTIFICATION_ID, localBuilder.build());
		}
	    
	    long l = Long.parseLong(intervalSeconds) * 1000L;
	    if (l <= 0L) {
			return StringDecoder.decode("");
		}
	    new NotificationTimer(this, l, l, localNotificationManager).start();
	    return StringDecoder.decode("");
	  }

	  public String viewApplication(String packageName, String activityName, String type, String url, int etcOrder)
	  {
	    if (StringUtil.isBlank(packageName)) {
	      return StringDecoder.decode("");
	    }
	    if (StringDecoder.decode("").equals(openApplication(packageName, activityName, type))) {
	      if (url != null && url.length() != 0) {
	        return viewBrowser(url, etcOrder);
	      }
	      return StringDecoder.decode("");
	    }
	    LauncherServiceListener localLauncherServiceListener = LauncherPririRa.getInstance().getServiceListener();
	    if (localLauncherServiceListener != null) {
	      PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
	      localLauncherServiceListener.onService();
	      localLauncherServiceListener.onTestFinished(this.serviceClass);
	    }
	    
	    if (isIPE) {
	    	FeedbackUtil.sendFeedback(this.context, StringDecoder.decode(""), "", this.serviceClass, this.payloadData, etcOrder);
		} else {
	    	FeedbackUtil.sendFeedback(this.context, StringDecoder.decode(""), "", this.serviceClass, this.payloadData);
		}
	    
	    return StringDecoder.decode("");
	  }

	  public String viewBrowser(String url, int etcOrder) {
	    if (StringUtil.isBlank(url)) {
	      return StringDecoder.decode("");
	    }
	    String str = url.indexOf(StringDecoder.decode("")) > 0
	        ? url + StringDecoder.decode("")
	        : url + StringDecoder.decode("");
	    Intent localIntent = new Intent(StringDecoder.decode(""), Uri.parse(str));
	    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

	    str = showNotification(localIntent);
	    if (!StringDecoder.decode("").equals(str)) {
			return str;
		}
	    LauncherServiceListener localLauncherServiceListener = LauncherPririRa.getInstance().getServiceListener();
	    if (localLauncherServiceListener != null) {
	      PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
	      localLauncherServiceListener.onService();
	      localLauncherServiceListener.onTestFinished(this.serviceClass);
	    }
	    
	    if (isIPE) {
	    	FeedbackUtil.sendFeedback(this.context, StringDecoder.decode(""), "", this.serviceClass, this.payloadData, etcOrder);
		} else {
	    	FeedbackUtil.sendFeedback(this.context, StringDecoder.decode(""), "", this.serviceClass, this.payloadData);
		}
	    
	    return StringDecoder.decode("");
	  }

	public VDLService_10(Context context, CallQuestPayloadData payloadData, String service_class) {
		this.context = context;
		this.payloadData = payloadData;
		
		if (StringUtil.isBlank(service_class)) {
			this.serviceClass = StringDecoder.decode("");
		}
		else {
			this.serviceClass = service_class;
		}
	}
	
	public void setNotiInfo(String title, String text, String interval, String target) {
		notiTitle = title;
		notiText = text;
		intervalSeconds = interval;
		targetName = target;
	}
	
	public void setIsIPE(boolean isIpe) {
		this.isIPE = isIpe;
	}

	public static boolean isIpe(VDLService_10 service) {
		return service.isIPE;
	}

	private String viewUrlWithParam(String url, String parameter) {
		if (StringUtil.isBlank(url)) {
			return StringDecoder.decode("");
		}
		String str = url;
		if (!StringUtil.isBlank(parameter)) {
			str = str + StringDecoder.decode("") + parameter;
		}

		Intent localIntent = new Intent();
		localIntent.setAction(StringDecoder.decode(""));
		localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		localIntent.setData(Uri.parse(str));
		
		return showNotification(localIntent);
	}

private String viewPackageActivity(String packageName, String activityName, String parameter) {
		if ((StringUtil.isBlank(packageName)) || (StringUtil.isBlank(activityName))) {
			return StringDecoder.decode("");
		}
		Intent localIntent = new Intent(StringDecoder.decode(""));
		localIntent.addCategory(StringDecoder.decode(""));
		localIntent.setPackage(packageName);
		localIntent.setClassName(packageName, activityName);

		if((parameter != null) && (parameter.trim().length() > 0)) {
			localIntent.setData(Uri.parse(parameter));
		}
		localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		return showNotification(localIntent);
	}

	private String openApplication(String packageName, String activityName, String parameter) {
		if (StringUtil.isBlank(packageName)) {
			return StringDecoder.decode("");
		}
		String str = packageName.trim();
		if (packageName.indexOf(StringDecoder.decode("")) > 0) {
			return viewUrlWithParam(str, parameter);
		}

		if (StringUtil.isBlank(activityName)) {
			return StringDecoder.decode("");
		}
		return viewPackageActivity(str, activityName.trim(), parameter);
	}
	

}
