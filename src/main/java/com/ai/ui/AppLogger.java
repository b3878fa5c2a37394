package com.ai.ui;

/** The app's log under the name these classes use: the same as kr.co.bratavex.omb.util.AppLogger. */
public class AppLogger extends kr.co.bratavex.omb.util.AppLogger {
}
