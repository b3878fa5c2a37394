package com.quarira.transkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quarira.transkey.keypad.KeypadActivity;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * TransKeyCtrl as the secure keypad screen (MTransKeyActivity) sets it up: its frame, input field,
 * input line, clear button and popup layer, with the SDK's options in the intent. The licence check
 * refuses (no licence here), so the typing tests begin behind it, with the keypad view that
 * loadKeypad makes once the check has passed.
 */
@RunWith(RobolectricTestRunner.class)
public class TransKeyCtrlTest {
    final List<Intent> done = new ArrayList<>();
    final List<Intent> cancelled = new ArrayList<>();
    final List<Integer> inputs = new ArrayList<>();
    Activity activity;
    FrameLayout frame;
    LinearLayout inputLine;
    ImageButton clear;
    EditText field;
    HorizontalScrollView scroll;
    RelativeLayout layer;
    TransKeyCtrl ctrl;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        frame = new FrameLayout(activity);
        field = new EditText(activity);
        scroll = new HorizontalScrollView(activity);
        inputLine = new LinearLayout(activity);
        scroll.addView(inputLine);
        clear = new ImageButton(activity);
        clear.setId(View.generateViewId());
        layer = new RelativeLayout(activity);
        for (View v : new View[] {field, scroll, clear, frame, layer}) {
            root.addView(v);
        }
        activity.setContentView(root);
        ctrl = new TransKeyCtrl(activity);
        ctrl.init(new Intent().putExtra(KeypadActivity.MAX_LENGTH, 4), frame, field, scroll, inputLine, clear, layer);
        ctrl.setReArrangeKeypad(false);
        ctrl.setTransKeyListener(new ITransKeyActionListener() {
            public void done(Intent intent) {
                done.add(intent);
            }

            public void cancel(Intent intent) {
                cancelled.add(intent);
            }
        });
        ctrl.setTransKeyListenerEx(inputs::add);
    }

    /** What loadKeypad does once the licence check has passed: the keypad view of the type, shown. */
    static KeypadView keypadBehindLicenceCheck(Object controller, ViewGroup frame, int type) throws Exception {
        IntentSettings options = (IntentSettings) field(controller, controller instanceof TransKeyCtrl ? "options" : "config").get(controller);
        options.keypadType = type;
        if (controller instanceof TransKeyCtrl) {
            ((TransKeyCtrl) controller).setOnTouchEnable(true);
        }
        KeypadView keypad = KeypadArranger.create(options.keypadStyle, frame.getContext(), options, false, null);
        keypad.setKeypadActionListener((IKeypadActionListener) controller);
        field(controller, controller instanceof TransKeyCtrl ? "keypad" : "keypadView").set(controller, keypad);
        frame.addView(keypad);
        frame.setVisibility(View.VISIBLE);
        return keypad;
    }

    static Field field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    static KeyButton key(ViewGroup group, int code) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof KeyButton && ((KeyButton) v).keyCode == code) {
                return (KeyButton) v;
            }
            KeyButton k = v instanceof ViewGroup ? key((ViewGroup) v, code) : null;
            if (k != null) {
                return k;
            }
        }
        return null;
    }

    /** The typed blocks: keypad type + 1 and key index + 1, decrypted with the session key. */
    static List<String> blocks(String cipherHex, byte[] sessionKey) {
        TransKeyCipher cipher = new TransKeyCipher("SEED");
        cipher.setSecureKey(sessionKey);
        byte[] data = Utils.hexToByteArray(cipherHex);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < data.length; i += 16) {
            byte[] b = cipher.decryptData(Arrays.copyOfRange(data, i, i + 16), 16);
            out.add(b[0] + ":" + b[1]);
        }
        return out;
    }

    static String plain(TransKeyCipher cipher, String cipherDataEx) {
        byte[] out = new byte[16];
        assertTrue(cipher.getDecryptCipherDataExWithPadding(cipherDataEx, out));
        return new String(out, StandardCharsets.UTF_8).trim().replace("\0", "");
    }

    @Test
    public void refusedLicenceCancelsTheKeypadWithItsCode() {
        ctrl.showKeypad(4);
        assertEquals("-8001", cancelled.get(0).getStringExtra(""));
        assertEquals("-8001", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, frame.getVisibility());
        assertFalse(ctrl.isShown());
        assertTrue(done.isEmpty());
    }

    @Test
    public void numberKeypadHandsBackTheTypedDigitsUnderTheSessionKey() throws Exception {
        KeypadView keypad = keypadBehindLicenceCheck(ctrl, frame, 4);
        keypad.getKeyButton(0).performClick();
        clear.performClick();
        assertEquals(0, ctrl.getInputLength());
        assertEquals(0, inputLine.getChildCount());
        keypad.getKeyButton(0).performClick();
        keypad.getKeyButton(1).performClick();
        key(keypad, -9).performClick();
        keypad.getKeyButton(2).performClick();
        key(keypad, -8).performClick();
        keypad.getKeyButton(2).performClick();
        keypad.getKeyButton(9).performClick();
        assertEquals(Arrays.asList(0, 2, 0, 0, 0, 1, 0, 0), inputs);
        assertEquals(4, inputLine.getChildCount());
        key(keypad, -5).performClick();

        assertEquals(1, done.size());
        assertEquals(Arrays.asList("5:1", "5:2", "5:3", "5:10"), blocks(ctrl.getCipherData(), ctrl.getSecureKey()));
        assertTrue(done.get(0).getStringExtra("").endsWith(ctrl.getCipherData()));
        TransKeyCipher cipher = new TransKeyCipher("SEED");
        cipher.setSecureKey(ctrl.getSecureKey());
        assertEquals("1230", plain(cipher, ctrl.getCipherDataEx()));
    }

    @Test
    public void qwertyKeypadTypesLettersAndSpaceAndItsShiftMeetsTheLicenceCheck() throws Exception {
        KeypadView keypad = keypadBehindLicenceCheck(ctrl, frame, 5);
        keypad.getKeyButton(20).performClick();
        key(keypad, -4).performClick();
        keypad.getKeyButton(10).performClick();
        keypad.getKeyButton(35).performClick();
        TransKeyCipher cipher = new TransKeyCipher("SEED");
        cipher.setSecureKey(ctrl.getSecureKey());
        assertEquals("a qm", plain(cipher, ctrl.getCipherDataEx()));

        key(keypad, -6).performClick();
        assertEquals("-8001", cancelled.get(0).getStringExtra(""));
        assertEquals(View.GONE, frame.getVisibility());
    }

    @Test
    public void lengthLimitsGoToTheScreensCallbacksAndATamperedResultDecryptsToNothing() throws Exception {
        List<String> callbacks = new ArrayList<>();
        ctrl.init(new Intent().putExtra(KeypadActivity.MAX_LENGTH, 2).putExtra(KeypadActivity.MIN_LENGTH, 2)
                .putExtra(KeypadActivity.MAX_LENGTH_MESSAGE, "max").putExtra(KeypadActivity.USE_CUSTOM_MAX_ALERT, true)
                .putExtra(KeypadActivity.USE_CUSTOM_MIN_ALERT, true), frame, field, scroll, inputLine, clear, layer);
        ctrl.setTransKeyListenerCallback(new ITransKeyCallbackListener() {
            public void maxTextSizeCallback() {
                callbacks.add("max");
            }

            public void minTextSizeCallback() {
                callbacks.add("min");
            }
        });
        KeypadView keypad = keypadBehindLicenceCheck(ctrl, frame, 4);
        keypad.getKeyButton(4).performClick();
        key(keypad, -5).performClick();
        keypad.getKeyButton(5).performClick();
        keypad.getKeyButton(6).performClick();
        assertEquals(Arrays.asList("min", "max"), callbacks);
        assertEquals(2, ctrl.getInputLength());
        assertTrue(done.isEmpty());

        String ex = ctrl.getCipherDataEx();
        TransKeyCipher cipher = new TransKeyCipher("SEED");
        cipher.setSecureKey(ctrl.getSecureKey());
        assertEquals("56", plain(cipher, ex));
        byte[] out = new byte[16];
        assertFalse(cipher.getDecryptCipherDataExWithPadding(ex.substring(0, ex.length() - 1) + (ex.endsWith("0") ? "1" : "0"), out));
        assertEquals(0, out[0]);
    }
}
