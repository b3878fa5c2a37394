package kr.co.bratavex.omb.api.dalvebex;

import android.content.Intent;

import com.ai.ui.MsgColorRunnable;
import com.ai.ui.ReaderTextUpdater;
import com.ai.ui.RecognizerMessageSwitchMap;
import com.ai.ui.RecognizerResultHolder;
import com.ai.ui.ResultState;
import com.ai.ui.StateTextUpdater;
import com.ai.ui.StatusTextUpdater;
import com.dalvebex.reader.RecognizerCode;
import com.dalvebex.reader.callback.RecognizerCallback;
import com.dalvebex.reader.vRecognizerResult;

/**
 * What the reader screen does with the recognizer's reports. Guidance messages set the screen's
 * texts (yellow for a problem, white otherwise) and are counted for the scan log; a time-out or a
 * missing camera is logged and ends the screen. A card read in full goes on to the result screen,
 * which hands its result to this screen's caller; an incomplete one is read again.
 */
public class ScanCallback implements RecognizerCallback {
    public final MainReaderActivity activity;
    private final String scannerName;

    public ScanCallback(MainReaderActivity activity, String scannerName) {
        this.activity = activity;
        this.scannerName = scannerName;
    }

    @Override
    public void onMessage(RecognizerCode.MessageCode code) {
        ResultState state = ResultState.getInstance();
        switch (RecognizerMessageSwitchMap.$SwitchMap$com$dalvebex$reader$RecognizerCode$MessageCode[code.ordinal()]) {
            case 1: // no card in the frame
                activity.runOnUiThread(new StateTextUpdater(this));
                break;
            case 2: // card found but not readable
                state.setErrorCount(state.getErrorCount() + 1);
                activity.runOnUiThread(new MsgColorRunnable(this));
                break;
            case 3: // card outside the guide frame
                state.setRetryCount(state.getRetryCount() + 1);
                activity.runOnUiThread(new ReaderTextUpdater(this));
                break;
            case 5: // fields changed between frames
                state.setSkippedCount(state.getSkippedCount() + 1);
                activity.runOnUiThread(new MsgColorRunnable(this));
                break;
            case 6: // timed out
                state.setSuccessCount(state.getSuccessCount() + 1);
                activity.sendOcrLog(scannerName, 3, code.name());
                activity.setResult(0);
                activity.finish();
                break;
            case 7: // camera unavailable
                activity.sendOcrLog(scannerName, 4, code.name());
                activity.setResult(0);
                activity.finish();
                break;
            default: // reading, complete
                activity.runOnUiThread(new StatusTextUpdater(this));
                break;
        }
    }

    @Override
    public void onResult(vRecognizerResult result) {
        activity.maskedFullFrameImage = result.maskedFullFrameImageData;
        activity.detectedRects = result.fullFrameMasks;
        if (activity.handleResult(result) > 0) {
            RecognizerResultHolder.getInstance().setResult(result);
            Intent intent = new Intent(activity, DalveBexResultActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            activity.startActivity(intent);
            activity.finish();
        } else {
            ResultState state = ResultState.getInstance();
            state.setPendingCount(state.getPendingCount() + 1);
            activity.recognizer.clearAllData();
            activity.recognizer.startRecognizer();
        }
    }
}
