package com.ai.ui;

public class Placeholder {}
