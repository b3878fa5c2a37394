package com.WellaVik.mVaccine.b2b2c.fragment

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.WellaVik.mVaccine.b2b2c.util.PermissionHelper
import kr.co.bratavex.omb.R

/** The last page of the scan screen: how many apps were scanned and that no malware is left. */
class UiScanFinishFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.mvaccine_uiscan_fragment_finish, container, false)
        val counts = arguments?.getIntArray(ARG_COUNTS) ?: intArrayOf(0, 0, 0)
        val found = arguments?.getInt(ARG_FOUND) ?: 0
        view.findViewById<ImageView>(R.id.mvMainIv)!!.setImageResource(
            if (found > 0) R.drawable.mvaccine_uiscan_finish_unsafe else R.drawable.mvaccine_uiscan_finish_safe
        )
        view.findViewById<TextView>(R.id.mvMessage)!!.text = getString(R.string.mv_uiscan_result_msg, counts[0], found)
        view.findViewById<Button>(R.id.mvResultOkBtn)!!.setOnClickListener { finishUiScan() }
        return view
    }

    /** Ends the scan screen with "no malware" (1000), or "malware still there" (1100). */
    fun finishUiScan() {
        val activity = activity ?: return
        val found = arguments?.getInt(ARG_FOUND) ?: 0
        PermissionHelper.sendResult(activity, if (found > 0) 1100 else 1000, arrayOf())
        activity.finish()
    }

    companion object {
        private const val ARG_FOUND = "found"
        private const val ARG_COUNTS = "counts"

        /** found: malware still installed; counts: apps scanned, removed, left. */
        @JvmStatic
        fun newInstance(found: Int, counts: IntArray?): UiScanFinishFragment {
            val fragment = UiScanFinishFragment()
            val args = Bundle()
            args.putInt(ARG_FOUND, found)
            args.putIntArray(ARG_COUNTS, counts ?: intArrayOf(0, 0, 0))
            fragment.arguments = args
            return fragment
        }
    }
}
