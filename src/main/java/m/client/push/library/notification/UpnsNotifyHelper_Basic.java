/*
 * Turns a push payload into a system notification. showNotification reads the EXT field, and when
 * EXT starts with "http" it waits for a handler message whose text, after VAR substitution,
 * replaces EXT. createNotification then picks a plain, icon or big-picture layout from that text.
 * The icon and image paths load bitmaps asynchronously and post from the loader callbacks. All
 * paths build the tap intent through setIntent and post under tag "upns" with SEQNO as the id,
 * using a custom builder instead when the static notification field is set.
 */
package m.client.push.library.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import m.client.push.library.PushManager;
import m.client.push.library.utils.PushUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UpnsNotifyHelper_Basic {

    /**
     * Reassigned to the package name plus "_1" before every post, so the plain and big-picture
     * paths share one channel.
     */
    public static String NOTIFICATION_CHANNEL_ID = "";

    /**
     * Resolved app icon resource, written by defaultNotification and showImageNotification; 0
     * means none was found and no small icon is set.
     */
    public static int icon;
    public static CharSequence name = "";
    /**
     * Set on every showNotification call and read later inside asynchronous callbacks, so a newer
     * call changes the builder that pending image loads will use.
     */
    public static NotificationBuilder notification;

    @SuppressWarnings("deprecation")
    public static void showNotification(final Context context, final JSONObject jsonMsg, final String psid, final String encryptData, NotificationBuilder notify) throws Exception {
        // throws when SEQNO is missing
        jsonMsg.getString("SEQNO");
        // EXT is optional; without it ext stays empty and the plain branch below runs.
        String tempStr = "";
        if (jsonMsg.has("EXT"))
            tempStr = jsonMsg.getString("EXT");
        final String ext = tempStr;

        notification = notify;

        // Only here is the notification deferred: the text arrives later through the handler, and
        // the non-http path posts synchronously.
        if (ext.startsWith("http")) {
            // A no-argument Handler binds to the calling thread's Looper, so handleMessage runs on
            // the thread that called showNotification.
            final Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // Messages with any other what value are ignored and nothing is posted for
                    // this payload.
                    if (msg.what == 0) {
                        String message = (String) msg.obj;
                        if (message != null) {
                            // Every backslash becomes a forward slash before the text is parsed
                            // further.
                            message = message.replaceAll("\\\\", "/");
                            try {
                                // TYPE "R" marks a template: VAR "A|B" maps %VAR1% to A and %VAR2%
                                // to B, so "Hi %VAR1%" becomes "Hi A"; a missing VAR throws and is
                                // caught below, leaving the text unchanged.
                                if (jsonMsg.has("TYPE") && jsonMsg.getString("TYPE").equals("R")) {
                                    String var = jsonMsg.getString("VAR");
                                    Map<String, String> map = new HashMap<String, String>();
                                    if (var != null) {
                                        String[] vars = var.split("\\|");
                                        for (int i = 0; i < vars.length; i++) {
                                            map.put("%VAR" + (i + 1) + "%", vars[i]);
                                        }

                                        Set<String> keys = map.keySet();
                                        for (String key :  keys) {
                                            String value = map.get(key);
                                            message = message.replace(key, value);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // An empty result falls back to the original EXT value, so
                        // createNotification still gets the http text.
                        if (Objects.equals(message, "")) {
                            createNotification(context, jsonMsg, psid, encryptData, ext);
                        } else {
                            Log.e("message::", message);
                            createNotification(context, jsonMsg, psid, encryptData, message);
                        }
                    }
                }
            };
            GetStringHttpThread thread = new GetStringHttpThread(handler, ext);
            thread.start();
        } else {
            createNotification(context, jsonMsg, psid, encryptData, ext);
        }
    }

    /**
     * Chooses the layout from ext: text without "|" is tried as JSON with an imageUrl key, and
     * pipe-separated text is read as type|message|extra.
     */
    private static void createNotification(Context context, JSONObject jsonMsg, String psid, String encryptData, String ext) {

        ArrayList<String> params = null;
        if (ext != null) {
            String[] split = ext.split("\\|");
            params = new ArrayList<>(Arrays.asList(split));
        }

        try {
            // Replaces EXT with the resolved text so the JSON passed in the tap intent carries
            // what was actually shown.
            jsonMsg.remove("EXT");
            jsonMsg.put("EXT", ext);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 기본 타입 설정

        if (ext != null && !ext.contains("|")) {
            try {
                // A parse failure or a missing imageUrl key throws JSONException, which routes to
                // the plain notification.
                JSONObject jsonObject = new JSONObject(ext);
                Log.e("message::", jsonObject.getString("imageUrl"));
                String imageUrl = jsonObject.getString("imageUrl");
                if (imageUrl.isEmpty())
                    defaultNotification(context, jsonMsg, ext, psid, ext, encryptData, null);
                else
                    showImageNotification(context, jsonMsg, ext, imageUrl, psid, ext);


            } catch (JSONException e) {
                defaultNotification(context, jsonMsg, ext, psid, ext, encryptData, null);
            }
        } else if (params != null && params.size() > 0) {
            // 확장 타입 설정
            Log.d("NotificationManager", "[NotificationManager] params size:: " + params.size());
            try {
                jsonMsg.remove("EXT");
                jsonMsg.put("EXT", ext);

                if (params.get(0).equals("0") || params.get(0).equals("4") || params.get(0).equals("6")) {
                    Log.d("NotificationManager", "[NotificationManager] defaultNotification: " + ext);
                    defaultNotification(context, jsonMsg, params.get(1), psid, ext, encryptData, null);

                } else if (params.get(0).equals("11")) {
                    Log.d("NotificationManager", "[NotificationManager] defaultNotification(11): " + ext);
                    showIconNotification(context, jsonMsg, params.get(1), psid, ext, encryptData, params.get(2));

                } else {
                    // A third part is needed for an image; an empty value or the literal "null"
                    // drops back to the plain layout.
                    if (params.size() > 2) {
                        Log.d("NotificationManager", "[NotificationManager] showImageNotification: " + ext);
                        String imageUrl = params.get(2);
                        if (!TextUtils.isEmpty(imageUrl) && !"null".equals(imageUrl)) {
                            showImageNotification(context, jsonMsg, params.get(1), params.get(2), psid, ext);
                        } else {
                            defaultNotification(context, jsonMsg, params.get(1), psid, ext, encryptData, null);
                        }
                    } else {
                        Log.d("NotificationManager", "[NotificationManager] UNKNOUWN TYPE:: " + params.get(0));
                        // Types other than 0, 4, 6 and 11 with only two parts land here and pass
                        // the whole ext.
                        defaultNotification(context, jsonMsg, ext, psid, ext, encryptData, null);
                    }
                }

            } catch (Exception e) {
                // Any failure in this branch, such as "0|" splitting to one part so get(1) throws,
                // is only logged and nothing is posted.
                e.printStackTrace();
            }
        }
    }

    private static void showIconNotification(Context context, JSONObject jsonMsg, String strMessage, String psid, String ext, String encryptData, String iconUrl) {

        if (!iconUrl.startsWith("http://"))
            iconUrl = iconUrl.replaceAll("http:/", "http://");

        // Initialises the shared ImageLoader only once; showImageNotification initialises it on
        // each call instead.
        if (!ImageLoader.getInstance().isInited()) {
            // Initialize ImageLoader with configuration.
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).build();
            ImageLoader.getInstance().init(config);
        }

        ImageLoader.getInstance().loadImage(iconUrl, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                defaultNotification(context, jsonMsg, strMessage, psid, ext, encryptData, null);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                System.out.println("loadedImage.getWidth(): " + loadedImage.getWidth());
                System.out.println("loadedImage.getHeight(): " + loadedImage.getHeight());
                // Scales to a fixed 192x192 without filtering, whatever the source aspect ratio.
                Bitmap bmp = Bitmap.createScaledBitmap(loadedImage, 192, 192, false);

                // createScaledBitmap can return the same object when the size already matches, so
                // the source is recycled only when a copy was made.
                if (loadedImage != null && bmp != loadedImage) {
                    loadedImage.recycle();
                }

                defaultNotification(context, jsonMsg, strMessage, psid, ext, encryptData, bmp);
            }
        });

    }

    /**
     * The displayed text comes from the MESSAGE field and the title from the app label; iconBitmap
     * comes from showIconNotification and is null on the other paths.
     */
    private static void defaultNotification(Context context, JSONObject jsonObject, String strMessage, String psid, String ext, String encryptData, Bitmap iconBitmap) {

        String message = "";
        String title = getAppName(context);
        int seqNo = 0;
        NOTIFICATION_CHANNEL_ID = context.getPackageName()+"_1";
        try {
            message = jsonObject.getString("MESSAGE");
            title = getAppName(context);
            // A missing or non-numeric SEQNO leaves id 0, so all such notifications replace one
            // another under tag "upns".
            seqNo =Integer.parseInt(jsonObject.getString("SEQNO"));

        } catch (Exception e) {
            e.printStackTrace();
            seqNo = 0;
        }

        try { // icon auto-set
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            icon = app.icon;
        } catch (PackageManager.NameNotFoundException e) {
            icon = context.getResources().getIdentifier("ic_launcher", "mipmap", context.getPackageName());
        }

        // The extras let the opened screen rebuild the message: the full JSON, PSID, MESSAGE under
        // TITLE, the resolved EXT and the encrypted data.
        Intent intent = setIntent(context);

        intent.putExtra("JSON", jsonObject.toString());
        intent.putExtra("PSID", psid);
        intent.putExtra("TITLE", message);
        intent.putExtra("EXT", ext);
        intent.putExtra("ENCRYPT", encryptData);

        // 노티바 불러오기
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        name = getAppName(context);
        // SEQNO is also the request code, so with FLAG_UPDATE_CURRENT a repeat SEQNO reuses the
        // earlier PendingIntent and overwrites its extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context, seqNo, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Creating a channel whose id already exists does not reset its user settings, so calling
        // this on every post is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);

            channel.setDescription(context.getPackageName());
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);

            mNotifyMgr.createNotificationChannel(channel);
        }
        // When a custom builder is set, PushManager.customBuilder builds the notification, and its
        // own channel is registered first on Android O and later; both branches post with the same
        // tag and id.
        if (notification != null) {
            if (notification.mChannel != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mNotifyMgr.createNotificationChannel(notification.mChannel);
                }
                mNotifyMgr.notify("upns", seqNo, PushManager.customBuilder(context, notification, contentIntent, icon));
                } else {
                mNotifyMgr.notify("upns", seqNo, PushManager.customBuilder(context, notification, contentIntent, icon));
            }
        } else {
            // notification 생성
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext(), NOTIFICATION_CHANNEL_ID)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message).setBigContentTitle(title))
                    .setTicker(title)
                    .setSound(alarmSound)
                    .setPriority(NotificationCompat.PRIORITY_HIGH);

            // Without a small icon the framework rejects the notification, so a 0 icon here means
            // it may not appear.
            if (icon != 0) {
                builder.setSmallIcon(icon);
            }
            mNotifyMgr.notify("upns", seqNo, builder.build());
        }
    }

    /**
     * Posts a big-picture notification once the image loads; encryptData is not forwarded, so the
     * ENCRYPT extra is absent on this path and on its fallback.
     */
    private static void showImageNotification(final Context ctx, final JSONObject jsonMsg, final String msg, String imageUrl, final String psid, final String ext) {
        // icon auto-set
        try {
            ApplicationInfo app = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), 0);
            icon = app.icon;
        } catch (PackageManager.NameNotFoundException e) {
            icon = ctx.getResources().getIdentifier("ic_launcher","mipmap",  ctx.getPackageName());
        }

        String title = getAppName(ctx);

        // The backslash-to-slash rewrite applies only to URLs containing "https".
        if (imageUrl.contains("https")) {
            imageUrl = imageUrl.replaceAll("\\\\", "/");
        }
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(ctx).build();
        ImageLoader.getInstance().init(config);
        // A failed load posts a plain notification; a cancelled load posts nothing.
        ImageLoader.getInstance().loadImage(imageUrl, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                defaultNotification(ctx, jsonMsg, msg, psid, ext, null, null);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Runs in the loader callback with the icon captured in the static field at this
                // point.
                notificationWithBigPicture(ctx, jsonMsg, title, msg, icon, loadedImage, psid, ext);
            }


        });
    }

    /**
     * Mirrors defaultNotification but uses msg as both the text and the summary under the image,
     * and has no ENCRYPT extra.
     */
    private static void notificationWithBigPicture(Context context, JSONObject jsonMsg, String title, String msg, int icon, Bitmap loadedImage, String psid, String ext) {
        // 노티바 불러오기
        
        Intent intent = setIntent(context);

        intent.putExtra("JSON", jsonMsg.toString());
        intent.putExtra("PSID", psid);
        intent.putExtra("TITLE", msg);
        intent.putExtra("EXT", ext);
        NOTIFICATION_CHANNEL_ID = context.getPackageName()+"_1";
        name = getAppName(context);
        int seqNo = 0;
        try {
            // A parse or lookup failure leaves seqNo at 0, sharing one id with other unnumbered
            // posts.
            seqNo = Integer.parseInt(jsonMsg.getString("SEQNO"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String packageName = context.getPackageName();
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(packageName);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);

            mNotifyMgr.createNotificationChannel(channel);
        }
        // The request code is SEQNO, so with FLAG_CANCEL_CURRENT a post only cancels the
        // PendingIntent held by an earlier notification with the same SEQNO.
        PendingIntent contentIntent = PendingIntent.getActivity(context, seqNo, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (notification != null) {
            if (notification.mChannel != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mNotifyMgr.createNotificationChannel(notification.mChannel);
                }
                mNotifyMgr.notify("upns", seqNo, PushManager.customBuilder(context, notification, contentIntent, icon));
            } else {
                mNotifyMgr.notify("upns", seqNo, PushManager.customBuilder(context, notification, contentIntent, icon));
            }
        } else {// notification 생성
            // The channel id is given both to the constructor and through setChannelId; both use
            // the same value.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                    .setTicker(title)
                    .setContentTitle(title)
                    .setContentText(msg)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setChannelId(NOTIFICATION_CHANNEL_ID);
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.setBigContentTitle(title);
            bigPictureStyle.setSummaryText(msg);
            bigPictureStyle.bigPicture(loadedImage);
            builder.setStyle(bigPictureStyle);

            builder.setContentIntent(contentIntent);
            // Only vibration is taken from the defaults; the sound is set explicitly on the next
            // line.
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (icon != 0) {
                builder.setSmallIcon(icon);
            }
            mNotifyMgr.notify("upns", seqNo, builder.build());
        }
    }

    // application name return
    public static String getAppName(Context context) {
        String appName = "";
        try {
            PackageManager pm = context.getPackageManager();
            appName = pm.getPackageInfo(context.getPackageName(), 0).applicationInfo.loadLabel(pm) + "";
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return appName;
    }

    /**
     * Targets PushMessageManager when that class exists and otherwise the app's launch activity,
     * tagging the intent with the push type and foreground state.
     */
    public static Intent setIntent(Context context) {
        // Read before the intent is built so PUSH_STATUS reflects the app's state at post time.
        boolean isRunning = PushUtils.isRunningPushApps(context);

        PackageManager pm = context.getPackageManager();
        Intent intent = null;

        try {
            // Looked up by name at run time so the helper works whether or not the plugin class is
            // packaged.
            Class cls = Class.forName("m.client.library.plugin.push.PushMessageManager");
            intent = new Intent(context, cls);
        } catch (Exception e) {
            // getLaunchIntentForPackage can return null, and in that case the putExtra calls below
            // throw.
            intent = pm.getLaunchIntentForPackage(context.getPackageName());
            Log.d("exeption::", e.toString());
        }

        intent.putExtra("PUSH_TYPE", "UPNS");
        intent.putExtra("PUSH_STATUS", isRunning ? "ACTIVE" : "BACKGROUND");

        // NEW_TASK is needed because the context may not be an activity; CLEAR_TOP with SINGLE_TOP
        // reuses a running instance, which then receives the intent through onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }
}
