/*
 * Empty package-private class with no members.
 */
package com.quarira.transkey.support;

class Placeholder {
}
