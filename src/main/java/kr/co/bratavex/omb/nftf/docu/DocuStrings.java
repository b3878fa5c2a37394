package kr.co.bratavex.omb.nftf.docu;

import com.ai.ui.SettingsItem;

/**
 * A photo of the device's gallery as the document picker lists it: its file path, its position
 * and whether it is chosen. decode hands the screens' hidden strings back unchanged.
 */
public class DocuStrings extends SettingsItem {
    public DocuStrings(String path, int position, boolean selected) {
        super(path, position, selected);
    }

    public static String decode(Object value) {
        return (String) value;
    }
}
