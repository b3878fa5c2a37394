package com.quarira.transkey;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.quarira.transkey.support.SecureRandomHelper;

import kr.co.bratavex.omb.R;

/**
 * The keypad view of TransKeyCtrl and TransKeyWebCtrl: the keys of one keypad type, in the order
 * of its key table (TransKeyActivity), in rows among blank dummy keys (code -9), and a row of
 * function keys. When the keypad is re-arranged the blanks go to random places (two on the
 * number pad, one a row on the others), else they stay at the rows' ends (number pad: left and
 * right of 0). A tap hands the key to the listener; pressing a key asks it for the key's popup.
 */
public class KeypadView extends FrameLayout implements View.OnClickListener, View.OnTouchListener {
    /** state of the keypad module that the dialog and popover views check: 2 is ready */
    public static int rc = 2;
    private static final int KEY_REARRANGE = -1;
    private static final int KEY_SYMBOL = -2;
    private static final int KEY_BACK = -3;
    private static final int KEY_SPACE = -4;
    private static final int KEY_DONE = -5;
    private static final int KEY_SHIFT = -6;
    private static final int KEY_DELETE = -8;
    private static final int KEY_BLANK = -9;

    public int keyPadType;
    public KeyButton[] keyViews;
    public DisplayInfo layoutMetrics;
    public LinearLayout keyboardContainer;
    private StringBuffer layoutSequence;
    private IKeypadActionListener listener;
    private KeyButton completeKey;
    private final float scaleRate;

    public KeypadView(Context context, IntentSettings options, boolean reArrange, StringBuffer layoutSequence) {
        super(context);
        keyPadType = options.keypadType;
        layoutMetrics = new DisplayInfo();
        layoutMetrics.init(context);
        layoutMetrics.measure();
        scaleRate = layoutMetrics.getScreenWidth() / 480f;
        keyboardContainer = new LinearLayout(context);
        keyboardContainer.setOrientation(LinearLayout.VERTICAL);
        keyboardContainer.setBackgroundColor(0xFF37474F);
        addView(keyboardContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.layoutSequence = layoutSequence != null ? layoutSequence
                : arrange(reArrange || KeypadArranger.isReArrange());
        buildKeys();
    }

    /** keys a row: the number pad's rows are of cells, blanks included */
    private int[] rowKeys() {
        if (keyPadType == 4) {
            return new int[] {3, 3, 3, 3};
        }
        if (keyPadType == 9) {
            return new int[] {10, 11, 11};
        }
        return new int[] {10, 10, 9, 7};
    }

    /** The table's keys as characters, with ' ' for each blank. */
    private StringBuffer arrange(boolean random) {
        int[] table = TransKeyActivity.keyTable(keyPadType);
        SecureRandomHelper rand = SecureRandomHelper.getInstance();
        StringBuffer sb = new StringBuffer();
        if (keyPadType == 4) {
            for (int k = 0; k < table.length; k++) {
                sb.append((char) table[k]);
            }
            if (random) {
                sb.insert(rand.nextInt(sb.length() + 1), ' ');
                sb.insert(rand.nextInt(sb.length() + 1), ' ');
            } else {
                sb.insert(table.length - 1, ' ').append(' ');
            }
            return sb;
        }
        int k = 0;
        for (int keys : rowKeys()) {
            StringBuffer row = new StringBuffer();
            for (int i = 0; i < keys; i++) {
                row.append((char) table[k++]);
            }
            row.insert(random ? rand.nextInt(keys + 1) : keys, ' ');
            sb.append(row);
        }
        return sb;
    }

    private void buildKeys() {
        keyboardContainer.removeAllViews();
        int[] table = TransKeyActivity.keyTable(keyPadType);
        int[] rows = rowKeys();
        int gridKeys = 0;
        for (int keys : rows) {
            gridKeys += keys;
        }
        keyViews = new KeyButton[keyPadType == 4 ? table.length : gridKeys];
        boolean qwerty = keyPadType >= 5 && keyPadType <= 8;
        int pos = 0;
        int index = 0;
        for (int r = 0; r < rows.length; r++) {
            LinearLayout row = newRow();
            int cells = keyPadType == 4 ? rows[r] : rows[r] + 1;
            if (qwerty && r == 3) {
                addFunctionKey(row, KEY_SHIFT, R.drawable.transkey_fn_shift, 1.5f);
            }
            for (int c = 0; c < cells && pos < layoutSequence.length(); c++) {
                KeyButton key;
                if (layoutSequence.charAt(pos++) == ' ') {
                    key = new KeyButton(getContext(), KEY_BLANK);
                    key.setBackgroundResource(R.drawable.transkey_key_selector);
                } else {
                    key = new KeyButton(getContext(), index);
                    key.setBackgroundResource(R.drawable.transkey_key_selector);
                    key.setImageDrawable(keyImage(index));
                    keyViews[index++] = key;
                }
                addKey(row, key, 1f);
            }
            if (qwerty && r == 3) {
                addFunctionKey(row, KEY_DELETE, R.drawable.transkey_fn_delete, 1.5f);
            }
            keyboardContainer.addView(row);
        }
        LinearLayout row = newRow();
        if (keyPadType == 4) {
            addFunctionKey(row, KEY_REARRANGE, R.drawable.transkey_fn_rearrange, 1f);
            addFunctionKey(row, KEY_DELETE, R.drawable.transkey_fn_delete, 1f);
        } else {
            if (keyPadType == 9) {
                addFunctionKey(row, KEY_BACK, R.drawable.transkey_fn_back, 1.5f);
                addFunctionKey(row, KEY_DELETE, R.drawable.transkey_fn_delete, 1.5f);
            } else {
                addFunctionKey(row, KEY_SYMBOL, R.drawable.transkey_fn_symbol, 1.5f);
                addFunctionKey(row, KEY_REARRANGE, R.drawable.transkey_fn_rearrange, 1.5f);
            }
            addFunctionKey(row, KEY_SPACE, R.drawable.transkey_fn_space, 4f);
        }
        completeKey = addFunctionKey(row, KEY_DONE, R.drawable.transkey_fn_done, keyPadType == 4 ? 1f : 2f);
        keyboardContainer.addView(row);
    }

    private Drawable keyImage(int index) {
        int id = getResources().getIdentifier(ITranskeyCommon.getKeyName(keyPadType, index), null,
                getContext().getPackageName());
        return id == 0 ? null : getResources().getDrawable(id);
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private KeyButton addFunctionKey(LinearLayout row, int code, int image, float weight) {
        KeyButton key = new KeyButton(getContext(), code);
        key.setBackgroundResource(R.drawable.transkey_fn_selector);
        key.setImageResource(image);
        addKey(row, key, weight);
        return key;
    }

    private void addKey(LinearLayout row, KeyButton key, float weight) {
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, keyPadType == 4 ? 52 : 44,
                getResources().getDisplayMetrics());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, height, weight);
        int margin = (int) (2 * getResources().getDisplayMetrics().density);
        lp.setMargins(margin, margin, margin, margin);
        key.setLayoutParams(lp);
        key.setFocusable(false);
        key.setOnClickListener(this);
        key.setOnTouchListener(this);
        row.addView(key);
    }

    public void setKeypadActionListener(IKeypadActionListener listener) {
        this.listener = listener;
    }

    /** New random places for the blank keys. */
    public void reArrangeKey() {
        layoutSequence = arrange(true);
        buildKeys();
    }

    public float getScaleRate() {
        return scaleRate;
    }

    public KeyButton getKeyButton(int index) {
        return keyViews[index];
    }

    public KeyButton getCompleteKey() {
        return completeKey;
    }

    public void setCompleteHidden(boolean hidden) {
        completeKey.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (listener != null && v instanceof KeyButton) {
            listener.onKey((KeyButton) v);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && listener != null && v instanceof KeyButton) {
            KeyButton key = (KeyButton) v;
            LinearLayout row = (LinearLayout) key.getParent();
            int col = row.indexOfChild(key);
            int last = row.getChildCount() - 1;
            key.place(key.keyCode, key.getLeft(), row.getTop() + key.getTop(), key.getWidth(), key.getHeight(),
                    keyboardContainer.indexOfChild(row), col, null);
            key.keyType = col == 0 ? 0 : col == last ? 10 : 5;
            if (key.keyCode >= 0) {
                listener.onDrawPopup(key);
            }
        }
        return false;
    }
}
