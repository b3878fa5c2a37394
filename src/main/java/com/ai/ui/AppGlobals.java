package com.ai.ui;

/** The app's settings and global state under the name these classes use: kr.co.bratavex.omb.config.AppConfig. */
public class AppGlobals extends kr.co.bratavex.omb.config.AppConfig {
}
