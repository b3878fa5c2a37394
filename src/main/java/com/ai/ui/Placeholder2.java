package com.ai.ui;

/* 더미 */
public class Placeholder2 {
}
