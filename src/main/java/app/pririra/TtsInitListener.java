package app.pririra;

import android.speech.tts.TextToSpeech;

/**
 * Marks a TapPay screen's text-to-speech ready once it is set up
 */
public class TtsInitListener implements TextToSpeech.OnInitListener {
    public final Object screen;

    public TtsInitListener(Object screen) {
        this.screen = screen;
    }

    @Override
    public void onInit(int status) {
        boolean ready = status == TextToSpeech.SUCCESS;
        if (screen instanceof com.pririra.service.tappay.view.TapPayActivity) {
            com.pririra.service.tappay.view.TapPayActivity.setTtsReady((com.pririra.service.tappay.view.TapPayActivity) screen, ready);
        } else if (screen instanceof com.pririra.service.tappay.view.TapPayStandAloneActivity) {
            com.pririra.service.tappay.view.TapPayStandAloneActivity.setTtsReady((com.pririra.service.tappay.view.TapPayStandAloneActivity) screen, ready);
        }
    }
}
