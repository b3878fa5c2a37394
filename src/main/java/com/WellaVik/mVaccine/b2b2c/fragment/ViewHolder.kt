package com.WellaVik.mVaccine.b2b2c.fragment

import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.TextView

/** The views of one row of the scan result list. */
class ViewHolder(val adapter: BaseAdapter) {
    var nameView: TextView? = null
    var virusView: TextView? = null
    var checkBox: CheckBox? = null
}
