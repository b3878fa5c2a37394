/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.melmemex.SecureData;

class SecureData {
}
