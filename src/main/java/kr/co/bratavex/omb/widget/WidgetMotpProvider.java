/*
 * Draws a home-screen widget image that follows the system night mode, and a tap on it opens
 * DispatcherActivity. The system calls onUpdate with the ids to refresh. Other code can call the
 * public static updateAppWidget(Context) to refresh every placed instance. Both routes end in the
 * private per-id method, which builds fresh RemoteViews and pushes them to the widget manager.
 */
package kr.co.bratavex.omb.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.widget.RemoteViews;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.response.LiveImageResBody;
import kr.co.bratavex.omb.config.LogMessages;
import kr.co.bratavex.omb.util.AppLogger;

public class WidgetMotpProvider extends AppWidgetProvider {

    public static void updateAppWidget(Context context) {
        AppLogger.log(LiveImageResBody.xorDecode(""));
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetMotpProvider.class));
        // The ids are checked for null and emptiness, so nothing happens when no widget is placed.
        if (appWidgetIds != null && appWidgetIds.length > 0) {
            for(int id: appWidgetIds){
                updateAppWidget(context, appWidgetManager, id);
            }
        }
    }

    private static void updateAppWidget(Context context, AppWidgetManager m, int appWidgetId){
        AppLogger.log(LogMessages.decode(""));

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_motp);

        Configuration configuration = context.getResources().getConfiguration();
        // Masking keeps only the night-mode bits of uiMode, so other UI mode flags do not affect
        // the comparison.
        int currentNightMode = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
            views.setImageViewResource(R.id.widget_image, R.drawable.widget_motp_dark);
        } else {
            views.setImageViewResource(R.id.widget_image, R.drawable.widget_motp_normal);
        }

        // Using the widget id as the request code gives each instance its own PendingIntent
        // instead of one shared slot. FLAG_UPDATE_CURRENT refreshes an existing one, and
        // FLAG_IMMUTABLE sets the mutability that Android 12 and later require.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId, new Intent(context, DispatcherActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.widget_root, pendingIntent);


        // Replaces the instance's previous views completely with the ones built here.
        m.updateAppWidget(appWidgetId, views);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

}
