package com.ai.obf;

import kr.co.bratavex.omb.data.AppGlobalData;

/** Forgets what the last scraping (the SmartAIB SDK's) left. */
public class ScrapingCleaner {

    private static final ScrapingCleaner INSTANCE = new ScrapingCleaner();

    public static ScrapingCleaner getInstance() {
        return INSTANCE;
    }

    public void clearScraping() {
        AppGlobalData.getInstance().initScraingCertData();
    }
}
