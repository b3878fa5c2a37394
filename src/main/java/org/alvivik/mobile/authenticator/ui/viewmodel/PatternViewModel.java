/*
 * Holds the input for the pattern screen in one of two forms: a set of per-node values, or a flag
 * asking the widget to flash the wrong-pattern path. Each constructor fills only its own form, so
 * the boolean form leaves nodeValues null and showErrPath false.
 */
package org.alvivik.mobile.authenticator.ui.viewmodel;

import org.alvivik.mobile.authenticator.AuthenticatorPreferences;
import org.alvivik.mobile.ui.viewmodel.ViewModel;

/**
 * Pattern 입력 화면의 ViewModel
 *
 */
public class PatternViewModel extends ViewModel {
    private byte[] nodeValues;
    private boolean showErrPath;

    public PatternViewModel(byte[] nodeValues) {
        super();

        showErrPath = false;

        // The array is sized by the configured node count, not by the argument. Shorter input
        // leaves trailing zeros, and longer input makes arraycopy throw.
        this.nodeValues = new byte[AuthenticatorPreferences.getPatternNumNodes()];
        System.arraycopy(nodeValues, 0, this.nodeValues, 0, nodeValues.length);
    }

    public PatternViewModel(boolean showErrPath) {
        super();

        nodeValues = null;
        this.showErrPath = showErrPath;
    }

    /**
     * 노드의 값
     *
     * @return 노드의 값
     */
    public byte[] getNodeValues() {
        // Returns a fresh copy so the caller cannot change the held array. This is only valid for
        // models built from node values, because the boolean constructor leaves nodeValues null.
        final byte[] clone = new byte[nodeValues.length];
        System.arraycopy(nodeValues, 0, clone, 0, nodeValues.length);
        return clone;
    }

    /**
     * "틀린 도형" 패턴을 보여줄지 여부
     *
     * @return "틀린 도형" 패턴을 보여줄지 여부
     */
    public boolean isShowErrPath() {
        return showErrPath;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("PatternViewModel{");
        // Only the array length is printed, never the node values themselves.
        sb.append("nodeValues=").append(nodeValues == null ? "null" : "byte[" + nodeValues.length + "]");
        sb.append(", showErrPath=").append(showErrPath);
        sb.append('}');
        return sb.toString();
    }
}
