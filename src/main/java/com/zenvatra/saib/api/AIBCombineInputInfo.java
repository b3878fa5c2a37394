package com.zenvatra.saib.api;

/** One part of a combined input (AIBScrapping.putCombine). */
public class AIBCombineInputInfo {
}
