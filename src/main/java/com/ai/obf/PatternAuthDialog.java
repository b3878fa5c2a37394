package com.ai.obf;

import com.ai.ui.LoginMethodSheet;

/** The sheet of the other sign-in ways, opened from the pattern and fingerprint sign-in screens. */
public class PatternAuthDialog extends LoginMethodSheet {
}
