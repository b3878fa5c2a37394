/*
 * Base Android screen for drawing a pattern. onCreate loads a layout and finds its views by
 * resource name at run time. applyState then moves the screen between drawing, confirming and
 * error stages by updating the text and the pattern view. For error stages it also posts a delayed
 * reset on the pattern view. Subclasses must let onCreate finish before calling applyState,
 * because applyState uses the views found there.
 */
package com.quarira.transkey.pattern.zhanghai;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarira.transkey.text.StringDecoder;
import com.quarira.transkey.pattern.TransKeyPatternView;
import com.quarira.transkey.util.ResourceTypeDecoder;

public class BasePatternActivity extends Activity {
    
    protected TextView infoText;
    
    protected TextView errorText;
    
    protected Button actionButton;
    
    public TransKeyPatternView patternView;
    
    public ImageView iconView;
    
    protected LinearLayout patternContainer;
    
    /**
     * Stage most recently passed to applyState; the switch there reads it back.
     */
    private PatternStage currentState;
    public Context appContext;
    
    public String hintText;
    
    /**
     * Text colour that applyState gives the error label in the DRAW_ERROR stage. Set it before
     * applying that stage.
     */
    public int errorColor;
    
    /**
     * Text that applyState shows in the error label for DRAW_ERROR; every other stage shows its
     * own message instead.
     */
    public String message;
    
    public int state;
    
    public int hintResId;
    
    public int retryId;
    protected String titleText;
    protected int clearDelayMilli;
    protected int minCellCount;
    protected int accentColor;
    protected int titleColor;
    protected int hintColor;
    protected int backgroundResId;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // set contents view
        appContext = getApplicationContext();
        Resources resource = appContext.getResources();
        // The layout is found by name, and getIdentifier returns 0 when no resource matches. Here
        // the layout is looked up in the application context's resources, while the views below
        // use the activity's resources.
        int id = resource.getIdentifier(StringDecoder.decode(""), ResourceTypeDecoder.decode(""), appContext.getPackageName());
        setContentView(id);
        
        Resources packageResource = this.getResources();
        String packageName = this.getPackageName();
        // get view id
        infoText = (TextView) this.findViewById(packageResource.getIdentifier(StringDecoder.decode(""), ResourceTypeDecoder.decode(""), packageName));
        errorText = (TextView) this.findViewById(packageResource.getIdentifier(StringDecoder.decode(""), ResourceTypeDecoder.decode(""), packageName));
        patternView = (TransKeyPatternView) this.findViewById(packageResource.getIdentifier(StringDecoder.decode(""), ResourceTypeDecoder.decode(""), packageName));
        patternContainer = (LinearLayout) this.findViewById(packageResource.getIdentifier(StringDecoder.decode(""), ResourceTypeDecoder.decode(""), packageName));
        actionButton = (Button) this.findViewById(packageResource.getIdentifier(StringDecoder.decode(""), ResourceTypeDecoder.decode(""), packageName));
        iconView = (ImageView) this.findViewById(packageResource.getIdentifier(StringDecoder.decode(""), ResourceTypeDecoder.decode(""), packageName));
        // Holds only a resource id. Unlike the lines above, it does not look up a view.
        hintResId = packageResource.getIdentifier(StringDecoder.decode(""), ResourceTypeDecoder.decode(""), packageName);
        infoText.setText(StringDecoder.decode(""));
        // INVISIBLE keeps the label's space in the layout, so the pattern does not shift when an
        // error appears later.
        errorText.setVisibility(View.INVISIBLE);
    }

    /**
     * For DRAW_ERROR the error label is filled in and shown. For any other stage the info label
     * takes the stage's message. Input is then turned on or off from the stage's flag. Error
     * stages mark the pattern as wrong and start the reset timer, for example a DRAW_ERROR clears
     * 700 ms later by default.
     */
    protected void applyState(PatternStage state) {
        currentState = state;
        if (state == PatternStage.DRAW_ERROR) {
            errorText.setText(message);
            errorText.setTextColor(errorColor);
            errorText.setVisibility(View.VISIBLE);
        } else {
            infoText.setText(currentState.message);
        }
        
        patternView.setInputEnabled(currentState.inputEnabled);
        switch (currentState) {
            case DRAW:
                patternView.clearPattern();
                break;
            case DRAW_ERROR:
                patternView.setDisplayMode(DisplayMode.WRONG);
                scheduleReset();
                break;
            case CONFIRM:
                patternView.clearPattern();
                break;
            case CONFIRM_ERROR:
                patternView.setDisplayMode(DisplayMode.WRONG);
                scheduleReset();
                break;
        }
    }

    /**
     * Shared by every instance, since it is static; scheduleReset reads it at each posting.
     */
    public static int resetDelay = 700;/*Timer interval*/
    /**
     * One final instance per activity, so removeCallbacks can match exactly the task that
     * postDelayed queued.
     */
    private final Runnable resetTask = new ClearPatternTask(this);

    protected void cancelReset() {
        patternView.removeCallbacks(resetTask);
    }

    protected void scheduleReset() {
        // Removing any pending task first means repeated errors restart the 700 ms wait instead of
        // queueing several resets.
        cancelReset();
        //delay reset
        patternView.postDelayed(resetTask, resetDelay);
    }
}
