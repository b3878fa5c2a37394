/*
 * Text view that, when inflated, reads four styleable values and then applies a bold or regular
 * font, font padding, an optional loading background with a LoadingTextWatcher, and an optional
 * price hint. readAttributes must run before applyStyle, which only reads the fields
 * readAttributes fills. A String passed to setText is parsed as HTML into spans before display.
 */
package kr.co.bratavex.omb.view.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.ai.ui.HtmlTagHandler;
import com.ai.ui.LoadingTextWatcher;
import com.ai.ui.SettingsItem;

import kr.co.bratavex.omb.R;

public class WBTextView extends AppCompatTextView {

    public static final int FONT_STYLE_REGULAR = 0;
    public static final int FONT_STYLE_BOLD = 1;
    /**
     * Any value other than FONT_STYLE_BOLD selects the regular font, so 0, 2 or -1 all render
     * regular.
     */
    private int fontStyle = 0;
    private boolean fontPadding;
    private boolean loading;
    private boolean showHint;

    private Context context;

    public WBTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readAttributes(context, attrs, defStyleAttr);
        applyStyle();
    }

    private void applyStyle() {
        setTypeface((fontStyle == FONT_STYLE_BOLD) ? ResourcesCompat.getFont(this.context, R.font.spoqahansansneo_bold) : ResourcesCompat.getFont(this.context, R.font.spoqahansansneo_regular));
        setIncludeFontPadding(fontPadding);
        // Applied once at construction; setLoading later changes only the field, not the
        // background or the watcher.
        if (loading) {
            setBackgroundResource(R.drawable.background_text_loading_bg);
            addTextChangedListener(new LoadingTextWatcher(this));
        }
        if (showHint) {
            setHint(context.getString(R.string.price_not_display));
            // Color.parseColor throws IllegalArgumentException if the returned string is not a
            // color format it recognises.
            setHintTextColor(Color.parseColor(SettingsItem.transformText("")));
        }
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WBTextView, defStyleAttr, 0);
        // The indices are positions in the generated R.styleable.WBTextView array, so adding or
        // reordering attributes there changes which value each index reads.
        fontStyle = a.getInteger(3, FONT_STYLE_REGULAR);
        loading = a.getBoolean(2, false);
        fontPadding = a.getBoolean(1, false);
        showHint = a.getBoolean(0, false);
        a.recycle();
    }

    /**
     * Skips readAttributes and applyStyle, so the view keeps the superclass typeface and font
     * padding.
     */
    public WBTextView(Context context) {
        super(context);
        this.context = context;
    }

    public WBTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(context, attrs, 0);
        applyStyle();
    }

    /**
     * Overloads setText(CharSequence) instead of overriding it, so only arguments typed as String
     * are HTML-parsed; a null String throws at toString.
     */
    public void setText(String html) {
        HtmlTagHandler handler = new HtmlTagHandler(context);
        Spanned spanned = handler.toSpanned(html.toString());
        super.setText(spanned);
    }

    public static boolean getLoading(WBTextView view) {
        return view.loading;
    }

    public static boolean setLoading(WBTextView view, boolean loading) {
        view.loading = loading;
        return loading;
    }

    public void setFont(int font) {
        this.fontStyle = font;
        setTypeface((fontStyle == FONT_STYLE_BOLD) ? ResourcesCompat.getFont(this.context, R.font.spoqahansansneo_bold) : ResourcesCompat.getFont(this.context, R.font.spoqahansansneo_regular));
    }
}
