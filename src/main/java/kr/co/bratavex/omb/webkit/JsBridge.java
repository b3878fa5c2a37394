package kr.co.bratavex.omb.webkit;

import com.ai.obf.SignHost;

/**
 * The web pages' JavaScript bridge, as the web screens name it: the bridge SignHost, whose
 * JavascriptInterface methods answer the pages' calls.
 */
public class JsBridge extends SignHost {
}
