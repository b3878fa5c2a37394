package kr.co.bratavex.omb.base;

/** The button of a three-line message dialog: the same actions as a plain one's, by the action code. */
public class ThreeLineDialogListener extends PlainDialogListener {

    public ThreeLineDialogListener(BaseActivity activity, int actionCode) {
        super(activity, actionCode);
    }
}
