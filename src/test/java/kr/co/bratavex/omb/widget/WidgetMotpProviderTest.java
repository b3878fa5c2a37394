package kr.co.bratavex.omb.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.intro.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The home-screen widget: updated, its button opens the app through DispatcherActivity, which starts the intro. */
@RunWith(RobolectricTestRunner.class)
public class WidgetMotpProviderTest {

    @Test
    public void updatedWidgetsButtonOpensDispatcherWhichStartsTheIntro() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(WidgetMotpProvider.class, R.layout.widget_motp);

        WidgetMotpProvider.updateAppWidget(app);
        widgets.getViewFor(id).findViewById(R.id.widget_root).performClick();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(DispatcherActivity.class.getName(), opened.getComponent().getClassName());

        DispatcherActivity dispatcher = Robolectric.buildActivity(DispatcherActivity.class, opened).create().get();
        Intent next = shadowOf(dispatcher).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
    }
}
