/*
 * Declares an empty class with no fields or methods.
 */
package com.ai.ui;

public class EmptyPlaceholder {
}
