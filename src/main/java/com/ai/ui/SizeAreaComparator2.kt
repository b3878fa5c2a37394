/*
 * Orders sizes by pixel area, and multiplies as Long so that large dimensions cannot overflow Int
 * before the sign is taken.
 */
package com.ai.ui

import android.util.Size

class SizeAreaComparator2 : Comparator<Size> {
    override fun compare(o1: Size, o2: Size): Int {
        return java.lang.Long.signum(o1.width.toLong() * o1.height - o2.width.toLong() * o2.height)
    }
}
