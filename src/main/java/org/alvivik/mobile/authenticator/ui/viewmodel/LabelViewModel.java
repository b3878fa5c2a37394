package org.alvivik.mobile.authenticator.ui.viewmodel;

import org.alvivik.mobile.ui.viewmodel.ViewModel;

/**
 * Label 화면의 ViewModel
 *
 */
public class LabelViewModel extends ViewModel {
    /**
     * Holds only a resource ID; toString prints the class name alone, never the ID.
     */
    private final int labelTxtResId;

    public LabelViewModel(int labelTxtResId) {
        super();
        this.labelTxtResId = labelTxtResId;
    }

    /**
     * Label 텍스트 리소스 ID.
     *
     * @return Label 텍스트 리소스 ID.
     */
    public int getLabelTxtResId() {
        return labelTxtResId;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("LabelViewModel");
        return sb.toString();
    }

}
