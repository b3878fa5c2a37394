package kr.co.bratavex.omb.api.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import kr.co.bratavex.omb.data.model.PushExt;
import kr.co.bratavex.omb.data.model.PushInfo;

/**
 * 도착한 push 메시지를 알림으로 보인다. 알림을 누르면 PushMessageActivity 가 열리며,
 * push 라이브러리의 알림과 같은 값(JSON, PS_ID, TITLE, EXT)을 받는다.
 */
public class PushNotifier {
    private static final PushNotifier instance = new PushNotifier();

    public static PushNotifier getInstance() {
        return instance;
    }

    public void notify(Context context, PushInfo pushInfo, PushExt pushExt) {
        post(context, pushInfo, null);
    }

    /** 이미지(pushExt.img)를 받은 뒤 큰 그림 알림으로, 받지 못하면 글 알림으로 */
    public void notifyWithImage(Context context, PushInfo pushInfo, PushExt pushExt) {
        Context app = context.getApplicationContext();
        new Thread(() -> {
            Bitmap image = null;
            try (InputStream in = new URL(pushExt.getImg()).openStream()) {
                image = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                image = null;
            }
            post(app, pushInfo, image);
        }).start();
    }

    private void post(Context context, PushInfo pushInfo, Bitmap image) {
        PushInfo.BODY body = pushInfo.getBody();
        int id = 0;
        try {
            id = Integer.parseInt(body.getSEQNO());
        } catch (NumberFormatException e) {
            id = 0;
        }

        Intent intent = new Intent(context, PushMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("JSON", new Gson().toJson(pushInfo));
        intent.putExtra("PS_ID", body.getPSID());
        intent.putExtra("TITLE", body.getSUB_TITLE());
        intent.putExtra("EXT", body.getEXT());
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String channelId = context.getPackageName();
        CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId, appName, NotificationManager.IMPORTANCE_HIGH));
        }

        String title = body.getSUB_TITLE() == null || body.getSUB_TITLE().isEmpty() ? appName.toString() : body.getSUB_TITLE();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(body.getMESSAGE())
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);
        if (image != null) {
            builder.setLargeIcon(image).setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image));
        } else {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(body.getMESSAGE()));
        }
        manager.notify(id, builder.build());
    }
}
