package com.ai.ui;

public interface RandomBytes {}
