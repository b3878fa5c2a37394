/*
 * Builds and posts Android notifications from a push message JSON whose "aps" part carries the
 * alert text and whose "mps" part carries a sequence number and an "ext" string. showNotification
 * first resolves ext, fetching it on a worker thread when it starts with "http".
 * createNotification then picks a plain, an icon-loading or an image notification from the ext
 * format or its leading type code. The image paths load a bitmap through Universal Image Loader
 * and post from its callbacks, falling back to defaultNotification when loading fails. The posting
 * methods notify with tag "fcm" and the mps seqno as id, using an Intent from setIntent that
 * carries the whole JSON and ext, and they share the static fields, which are rewritten on each
 * post.
 */
package m.client.push.library.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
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
import java.util.Objects;

import m.client.push.library.PushManager;
import m.client.push.library.utils.PushUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FcmNotifyHelper_Basic {
    /**
     * The posting methods overwrite this with the package name before creating their channel, so
     * the channel they create always has the package name as its id.
     */
    public static String NOTIFICATION_CHANNEL_ID = "";
    /**
     * Channel display name, reset to the app label on each post.
     */
    public static CharSequence name = "";
    /**
     * Small-icon resource id, set from the application's icon before each post; 0 means no icon
     * was found, and setSmallIcon is then skipped.
     */
    public static int icon;

    /**
     * Optional caller-supplied builder stored by showNotification; when non-null, the posting
     * methods hand it to PushManager.customBuilder instead of building a notification here. Image
     * callbacks run later and read whatever value the latest showNotification call stored.
     */
    public static NotificationBuilder notification = null;

    /**
     * ext is read from mps and is empty when mps is absent; with a URL ext the fetched text
     * replaces ext, otherwise ext goes straight to createNotification.
     */
    public static void showNotification(final Context context, final JSONObject jsonMsg, final String psid, final String encryptData, final NotificationBuilder notification) throws Exception {
        JSONObject mpsObject = jsonMsg.optJSONObject("mps");

        String extData;

        if (mpsObject != null) {
            extData = mpsObject.optString("ext");
        } else {
            extData = "";
        }

        // Stored before branching, because the HTTP branch posts later from the handler and the
        // posting methods read only the static field, not the parameter.
        FcmNotifyHelper_Basic.notification = notification;

        if (extData.startsWith("http")) {

            final String finalExtData = extData;
            // The Handler is bound to the Looper of the thread calling showNotification, so
            // handleMessage and the post it triggers run there; only messages with what 0 are
            // acted on, and obj is read as the fetched text.
            final Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 0) {
                        String returnVal = (String) msg.obj;

                        if (returnVal != null) {
                            // Backslashes in the response become forward slashes before variable
                            // substitution, so substituted values keep any backslashes they
                            // contain.
                            returnVal = returnVal.replaceAll("\\\\", "/");

                            try {
                                // Only TYPE "R" messages get %VARn% substitution; a JSON error
                                // here, e.g. TYPE R without VAR, skips substitution, but the
                                // notification is still created below.
                                if (jsonMsg.has("TYPE")) {
                                    if (jsonMsg.getString("TYPE").equals("R")) {
                                        String VAR = jsonMsg.getString("VAR");
                                        HashMap<String, String> varMap = new HashMap<String, String>();

                                        if (VAR != null) {
                                            // With VAR "Kim|3", %VAR1% becomes "Kim" and %VAR2%
                                            // becomes "3". The values are substituted literally.
                                            String[] varArr = VAR.split("\\|");

                                            for (int i = 0; i < varArr.length; i++) {
                                                varMap.put("%VAR" + (i + 1) + "%", varArr[i]);
                                            }

                                            for (String variables : varMap.keySet()) {
                                                returnVal = returnVal.replace(variables, varMap.get(variables));
                                            }
                                        }
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // An empty response falls back to the URL itself as ext; a null obj
                        // reaches createNotification as null, and then no notification is posted.
                        if (Objects.equals(returnVal, "")) {
                            createNotification(context, jsonMsg, psid, encryptData, finalExtData);
                        } else {
                            createNotification(context, jsonMsg, psid, encryptData, returnVal);
                        }
                    }
                }
            };

            // The fetch runs off the calling thread, so on this path showNotification returns
            // before anything is posted.
            GetStringHttpThread getStringHttpThread = new GetStringHttpThread(handler, extData);
            getStringHttpThread.start();

        } else {
            createNotification(context, jsonMsg, psid, encryptData, extData);
        }

    }

    /**
     * Chooses the notification kind from ext and records ext under "EXT" in jsonMsg, so it also
     * reaches the tap Intent through the JSON extra.
     */
    private static void createNotification(Context context, JSONObject jsonMsg, String psid, String encryptData, String extData) {
        ArrayList<String> paramData = null;

        if (extData != null) {
            String[] temptArray = extData.split("\\|");
            paramData = new ArrayList<>(Arrays.asList(temptArray));
        }

        try {
            jsonMsg.remove("EXT");
            jsonMsg.put("EXT", extData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Without a "|", ext is treated as a JSON object: a non-empty imageUrl gives an image
        // notification, while an empty one, a missing key, non-JSON text such as "hello" or an
        // empty ext gives a plain one.
        if (extData != null && !extData.contains("|")) {
            try {
                JSONObject obj = new JSONObject(extData);
                String imageUrl = obj.getString("imageUrl");

                if (imageUrl.isEmpty()) {
                    defaultNotification(context, jsonMsg, extData, psid, extData, encryptData, null);
                } else {
                    showImageNotification(context, jsonMsg, extData, imageUrl, psid, extData);
                }
            } catch (JSONException e) {
                defaultNotification(context, jsonMsg, extData, psid, extData, encryptData, null);
            }
        } else if (paramData != null && paramData.size() > 0) {
            Log.d("NotificationManager", "[NotificationManager] params size:: " + paramData.size());
            try {
                JSONObject mpsObj = null;
                // mps must be present here; if it is missing, or a branch reads an item the split
                // did not produce (e.g. "11|Hi" has no item 2), the exception is caught below and
                // nothing is posted.
                mpsObj = jsonMsg.getJSONObject("mps");

                // The resolved ext, possibly the fetched text, replaces the original mps ext in
                // the payload.
                mpsObj.remove("ext");
                mpsObj.put("ext", extData);

                jsonMsg.put("mps", mpsObj);

                // NotificationManager 타입에 의한 Push 설정 분기
                if (paramData.get(0).equals("0") || paramData.get(0).equals("4") || paramData.get(0).equals("6")) {
                    Log.d("NotificationManager", "[NotificationManager] defaultNotification(0 or 4 or 6): " + extData);
                    defaultNotification(context, jsonMsg, paramData.get(1), psid, extData, encryptData, null);

                } else if (paramData.get(0).equals("11")) {
                    Log.d("NotificationManager", "[NotificationManager] defaultNotification(11): " + extData);
                    showIconNotification(context, jsonMsg, paramData.get(1), psid, extData, encryptData, paramData.get(2));

                } else {
                    // Any other code needs a third item as its image URL; an empty item or the
                    // literal text "null" counts as no image.
                    if (paramData.size() > 2) {
                        Log.d("NotificationManager", "[NotificationManager] showImageNotification(2 or 3): " + extData);
                        String imageUrl = paramData.get(2);

                        if(!TextUtils.isEmpty(imageUrl) && !"null".equals(imageUrl)) {
                            showImageNotification(context, jsonMsg, paramData.get(1), paramData.get(2), psid, extData);
                        } else {
                            defaultNotification(context, jsonMsg, paramData.get(1), psid, extData, encryptData, null);
                        }

                    } else {
                        // Two items or fewer with an unknown code: the whole ext is passed as the
                        // message.
                        Log.d("NotificationManager", "[NotificationManager] UNKNOUWN TYPE:: " + paramData.get(0));
                        defaultNotification(context, jsonMsg, extData, psid, extData, encryptData, null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads remoteAttachment as a bitmap and posts a plain notification whether or not loading
     * succeeds; a failed load only means no scaled bitmap is passed on.
     */
    private static void showIconNotification(final Context context, final JSONObject jsonMsg, final String strMessage, final String psid, final String ext, final String encryptData, String remoteAttachment) {

        String imgUrl = remoteAttachment;

        if (!imgUrl.startsWith("http://")) {
            imgUrl = imgUrl.replaceAll("http:/", "http://");
        }

        // ImageLoader is a process-wide singleton; it is configured here only if no earlier call
        // configured it.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).build();
            ImageLoader.getInstance().init(config);
        }

        ImageLoader.getInstance().loadImage(imgUrl, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                defaultNotification(context, jsonMsg, strMessage, psid, ext, encryptData, null);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                System.out.println("loadedImage.getWidth(): " + loadedImage.getWidth());
                System.out.println("loadedImage.getHeight(): " + loadedImage.getHeight());

                // The image is scaled to 192x192 without keeping its aspect ratio. The source
                // bitmap is recycled right after unless it is btm itself, so only btm may be used
                // from here on.
                Bitmap btm = Bitmap.createScaledBitmap(loadedImage, 192, 192, false);
                if (loadedImage != null && loadedImage != btm)
                    loadedImage.recycle();

                defaultNotification(context, jsonMsg, strMessage, psid, ext, encryptData, btm);
            }
        });
    }

    /***
     * 앱 이름 가져오기 힘수
     * @param context
     * @return appName
     */
    public static String getAppName(Context context) {
        // Starts empty so that a failed lookup returns "" rather than null.
        String appName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // loadLabel returns a CharSequence; concatenating it with "" turns it into a String.
            appName = appName + packageInfo.applicationInfo.loadLabel(packageManager);
        } catch (PackageManager.NameNotFoundException e) {
        }

        return appName;
    }

    /**
     * Posts a text notification whose title and text come from aps.alert and whose id comes from
     * the mps seqno; the tap Intent carries the payload, psid, title, ext and encryptData.
     */
    private static void defaultNotification(Context context, JSONObject jsonMsg, String strMessage, String psid, String ext, String encryptData, Bitmap iconAttachment) {
        String title = getAppName(context);
        String message = "";
        String contextToDisplay = "";


        NOTIFICATION_CHANNEL_ID = context.getPackageName();

        // The "aps" alert may be a JSON object carrying the title and body
        try {
            JSONObject aps = jsonMsg.getJSONObject("aps");

            contextToDisplay = aps.optString("alert");

            // A JSON alert such as {"title":"T","body":"B"} gives shown title T and text B, while
            // the app name stays as the ticker. Plain text such as Hi fails this parse, so the
            // catch sets title to Hi, the second parse fails too, and the text stays empty.
            try {
                JSONObject tempt = new JSONObject(contextToDisplay);

                contextToDisplay = tempt.getString("title");
                message = tempt.optString("body");

            } catch (JSONException e) {
                // If the alert is JSON without a title, getString above throws, the parse here
                // succeeds, title becomes empty and the raw alert JSON becomes the text.
                title = aps.optString("alert");

                try {
                    JSONObject tempt = new JSONObject(title);
                    title = tempt.optString("title");
                    message = contextToDisplay;

                } catch (JSONException e2) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When aps is missing, title is still the app name and becomes the shown title.
        if (TextUtils.isEmpty(contextToDisplay)) {
            contextToDisplay = title;
        }

        int mpsSeqno = 0;
        try {
            JSONObject mpsData = jsonMsg.getJSONObject("mps");
            // optString yields "" for a missing seqno, which fails parsing and leaves id 0, so all
            // such messages share id 0 and replace one another under tag "fcm".
            mpsSeqno = Integer.parseInt(mpsData.optString("seqno"));
        } catch (NumberFormatException | JSONException e) {
            e.printStackTrace();
        }

        int id = mpsSeqno;
        String tittle_finals = "";

        if (!TextUtils.isEmpty(contextToDisplay)) {
            tittle_finals = contextToDisplay;
        }

        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            icon = applicationInfo.icon;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to a mipmap named ic_launcher; getIdentifier returns 0 when there is
            // none.
            icon = context.getResources().getIdentifier("ic_launcher", "mipmap", context.getPackageName());
        }

        // setIntent supplies the target and the flags; these extras carry the message to the
        // screen that opens.
        Intent intent = setIntent(context);
        intent.putExtra("JSON", jsonMsg.toString());
        intent.putExtra("PS_ID", psid);
        intent.putExtra("TITLE", tittle_finals);
        intent.putExtra("EXT", ext);
        intent.putExtra("ENCRYPT", encryptData);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        name = getAppName(context);

        // The notification id is the request code, so each id gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT overwrites the extras only of the one with the same id.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        // From Android 8 a notification needs a channel; this one is registered on every post, and
        // registering an id that already exists does not create a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
            notificationChannel.setDescription(context.getPackageName());
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // A custom builder from showNotification takes precedence; its own channel, when set, is
        // registered first on Android 8 and later, and both branches then post the same way.
        if (notification != null) {
            if (notification.mChannel != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.createNotificationChannel(notification.mChannel);
                }
                notificationManager.notify("fcm", id, PushManager.customBuilder(context, notification, pendingIntent, icon));
            } else {
                notificationManager.notify("fcm", id, PushManager.customBuilder(context, notification, pendingIntent, icon));
            }
        } else {
            // Without a custom builder, BigTextStyle lets a long body expand; the ticker uses
            // title, which may be the app name rather than the shown title.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext(), NOTIFICATION_CHANNEL_ID)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setContentTitle(tittle_finals)
                    .setContentText(message)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message).setBigContentTitle(tittle_finals))
                    .setTicker(title)
                    .setSound(defaultSoundUri)
                    .setPriority(Notification.PRIORITY_HIGH);

            if (icon != 0) builder.setSmallIcon(icon);
            notificationManager.notify("fcm", id, builder.build());
        }
    }

    /**
     * The post happens in the loader callback, so this method returns first; a failed load falls
     * back to defaultNotification without encryptData.
     */
    private static void showImageNotification(final Context ctx, final JSONObject jsonMsg, String strMessage, String imgUrl, String psid, String ext) {

        try {
            ApplicationInfo applicationInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), 0);
            icon = applicationInfo.icon;
        } catch (PackageManager.NameNotFoundException e) {
            icon = ctx.getResources().getIdentifier("ic_launcher", "mipmap", ctx.getPackageName());
        }

        final String title = getAppName(ctx);
        final String message = strMessage;

        // Backslashes are turned into slashes only for URLs containing "https"; other URLs are
        // loaded as given.
        if (imgUrl.contains("https")) {
            imgUrl = imgUrl.replaceAll("\\\\", "/");
        }

        // The loader is configured here on every call, with no isInited check.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(ctx).build();
        ImageLoader.getInstance().init(config);

        ImageLoader.getInstance().loadImage(imgUrl, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                defaultNotification(ctx, jsonMsg, message, psid, ext, null, null);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                notificationWithBigPicture(ctx, jsonMsg, title, message, icon, loadedImage, psid, ext);
            }
        });

    }

    /**
     * 빅픽처 타입 노티피케이션 만들기
     *
     * @param icon        아이콘 이미지
     * @param loadedImage 확장 이미지
     */
    private static void notificationWithBigPicture(Context context, JSONObject jsonMsg, String title, String message, int icon, Bitmap loadedImage, String PS_ID, String extData) {

        // The "aps" alert may be a JSON object carrying the title and body
        String contentToDisplay = message;
        String body = "";

        try {
            JSONObject aps = jsonMsg.getJSONObject("aps");

            // A JSON alert supplies title and body. Plain text fails the parse, and the catch then
            // parses the app-name title, which throws to the outer catch unless the app name is
            // JSON object text, leaving the alert text as the title and body empty. A missing
            // alert keeps the message passed in.
            try {
                contentToDisplay = aps.getString("alert");

                JSONObject tempt = new JSONObject(contentToDisplay);

                body = tempt.optString("body");
                contentToDisplay = tempt.getString("title");

            } catch (JSONException e) {
                JSONObject tempt = new JSONObject(title);
                title = tempt.optString("title");
                body = contentToDisplay;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The app name fills in only when the alert's title or the message is empty.
        if (TextUtils.isEmpty(contentToDisplay)) {
            contentToDisplay = title;
        }

        // Unlike defaultNotification, no ENCRYPT extra is added here.
        Intent intent = setIntent(context);
        intent.putExtra("JSON", jsonMsg.toString());
        intent.putExtra("PS_ID", PS_ID);
        intent.putExtra("TITLE", contentToDisplay);
        intent.putExtra("EXT", extData);

        NOTIFICATION_CHANNEL_ID = context.getPackageName();
        name = getAppName(context);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
            notificationChannel.setDescription(context.getPackageName());
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        int mpsSeqno = 0;

        try {
            JSONObject mpsData = jsonMsg.getJSONObject("mps");
            // getString turns a missing seqno into a JSONException rather than a parse error; in
            // both cases id stays 0.
            mpsSeqno = Integer.parseInt(mpsData.getString("seqno"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        int id = mpsSeqno;

        // FLAG_CANCEL_CURRENT cancels any existing PendingIntent with the same request code and
        // intent before creating this one. The request code is the notification id, so only the
        // notification with the same id, which this post replaces, loses its PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (notification != null) {
            if (notification.mChannel != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.createNotificationChannel(notification.mChannel);
                }
                notificationManager.notify("fcm", id, PushManager.customBuilder(context, notification, pendingIntent, icon));
            } else {
                notificationManager.notify("fcm", id, PushManager.customBuilder(context, notification, pendingIntent, icon));
            }
        } else {
            // The collapsed view shows the alert title and body, while the expanded
            // BigPictureStyle shows the app name as its title and the message from ext as the
            // summary above the image.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                    .setTicker(title)
                    .setContentTitle(contentToDisplay)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setChannelId(NOTIFICATION_CHANNEL_ID);

            NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
            style.setBigContentTitle(title);
            style.setSummaryText(message);
            style.bigPicture(loadedImage);

            notificationBuilder.setStyle(style);
            notificationBuilder.setContentIntent(pendingIntent);

            // Vibration comes from the defaults, and the sound is set explicitly to the default
            // notification tone.
            notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
            notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

            if (icon != 0) notificationBuilder.setSmallIcon(icon);

            notificationManager.notify("fcm", id, notificationBuilder.build());
        }

    }

    /**
     * Targets PushMessageManager through an explicit Intent when Class.forName finds that class,
     * and the package's launch Intent otherwise. PUSH_STATUS records what
     * PushUtils.isRunningPushApps reported when the Intent was built. CLEAR_TOP with SINGLE_TOP
     * brings a running instance of the target to the front and hands it the new Intent instead of
     * stacking another copy, and NEW_TASK is needed because a notification starts the activity
     * from outside one.
     */
    public static Intent setIntent(Context context) {
        boolean isActive = PushUtils.isRunningPushApps(context);

        Intent intent;
        PackageManager manager = context.getPackageManager();

        try {
            Class<?> classs;
            classs = Class.forName("m.client.library.plugin.push.PushMessageManager");
            intent = new Intent(context, classs);
        } catch (Exception e) {
            intent = manager.getLaunchIntentForPackage(context.getPackageName());
            Log.d("exeption::", e.toString());
        }

        intent.putExtra("PUSH_TYPE", "FCM");
        intent.putExtra("PUSH_STATUS", isActive ? "ACTIVE" : "BACKGROUND");
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

}
