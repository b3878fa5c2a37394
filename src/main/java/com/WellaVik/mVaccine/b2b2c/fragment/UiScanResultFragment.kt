/*
 * Shows the results of a scan as a checkable list and acts on the rows the user checks. onCreate
 * picks DBManager's vList or malwareList, depending on the activity's scanPhishing flag, and
 * passes it with the package manager through renewalVList into resultList. The inner adapter binds
 * resultList to the ListView, and each checkbox writes a marker into its row's map. The delete
 * button collects the marked maps into selectedItems and starts one activity per item, using the
 * item's index as the request code. onActivityResult waits for the last index, then counts the
 * packages that are gone and tells UiScanActivity which fragment to show next.
 */
package com.WellaVik.mVaccine.b2b2c.fragment

import android.app.Fragment
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.WellaVik.mVaccine.b2b2c.activity.UiScanActivity
import com.WellaVik.mVaccine.b2b2c.util.PermissionHelper
import com.WellaVik.mVaccine.util.DBManager
import com.WellaVik.mVaccine.util.UIUtil
import com.WellaVik.mVaccine.b2b2c.BannerCallback
import com.WellaVik.mVaccine.b2b2c.banner.BannerItem
import com.stringcrypt.runtime.decoder.StringDecoder
import com.solrelia.smartmedic.Logger2

class UiScanResultFragment : Fragment() {
    /**
     * Each row is a string-keyed map. The adapter reads rows by position, and the check marker
     * stored in each map is what the delete button filters on.
     */
    private var resultList: ArrayList<MutableMap<String, Any>>? = null
    /**
     * Filled only by the delete button. Its size decides which request code onActivityResult
     * treats as the last one.
     */
    private var selectedItems: ArrayList<MutableMap<String, Any>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pm = activity.applicationContext.packageManager
        // Casts the host activity to UiScanActivity, so this fragment must be hosted by that
        // activity or the cast throws ClassCastException.
        if ((activity as UiScanActivity).scanPhishing) {
            resultList = DBManager.getInstance(activity.applicationContext)
                .renewalVList(
                    pm,
                    DBManager.getInstance(activity.applicationContext).vList
                ) as ArrayList<MutableMap<String, Any>>
        } else {
            resultList = DBManager.getInstance(activity.applicationContext)
                .renewalVList(
                    pm,
                    DBManager.getInstance(activity.applicationContext).malwareList
                ) as ArrayList<MutableMap<String, Any>>
        }
        // Starts out empty, so onActivityResult finds a non-null list even before the delete
        // button has run.
        selectedItems = ArrayList<MutableMap<String, Any>>()

        if (resultList == null)
            return

        // Request code 1001 is sent only when the scan produced at least one row.
        if (resultList!!.size > 0)
            PermissionHelper.sendRequest(activity, 1001)

        Logger2.log(TAG, BannerCallback.decode("") + resultList!!.size)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Logger2.log(TAG, StringDecoder.decode("") + requestCode);

        if (selectedItems == null)
            return

        // Request codes are the indices 0..n-1 passed to startActivityForResult by the delete
        // button, so this runs once, for the last started activity. For example, with 3 selected
        // items only requestCode 2 proceeds and codes 0 and 1 are ignored.
        if (selectedItems!!.size > 0 && requestCode == selectedItems!!.size - 1) {
            // Besides counting, countNotInstalled deletes the database entries of packages that
            // are gone.
            val notCount = countNotInstalled(resultList)
            // With 5 rows and 2 packages gone, notCount is 2 and resultLeft is 3, so mode 2 is
            // used. If all 5 are gone, resultLeft is 0 and mode 1 is used.
            val resultLeft: Int = if (resultList == null) 0 else resultList!!.size - notCount

            Logger2.log(TAG, StringDecoder.decode("") + selectedItems!!.size)
            Logger2.log(TAG, StringDecoder.decode("") + notCount)
            Logger2.log(TAG, StringDecoder.decode("") + resultLeft)
            if (resultLeft > 0)
                (activity as UiScanActivity).setFragment(9003, 2, intArrayOf(0, notCount, resultLeft));
            else
                (activity as UiScanActivity).setFragment(9003, 1, intArrayOf(0, notCount, resultLeft));
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout and its views are looked up by name at runtime through UIUtil.getResourceId,
        // not through R constants.
        val layout = inflater.inflate(UIUtil.getResourceId(activity.applicationContext, StringDecoder.decode(""), BannerCallback.decode("")), container, false)
        val infoView = layout.findViewById<TextView>(UIUtil.getResourceId(activity.applicationContext, BannerCallback.decode(""), StringDecoder.decode("")))
        val listView = layout.findViewById<ListView>(UIUtil.getResourceId(activity.applicationContext, StringDecoder.decode(""), BannerCallback.decode("")))
        val deleteButton = layout.findViewById<LinearLayout>(UIUtil.getResourceId(activity.applicationContext, BannerCallback.decode(""), StringDecoder.decode("")))
        val selectAllBox = layout.findViewById<CheckBox>(UIUtil.getResourceId(activity.applicationContext, StringDecoder.decode(""), BannerCallback.decode("")))
        // The row count is the format argument for the info string, and it is 0 when resultList is
        // null.
        val resultInfo = activity.applicationContext.getString(UIUtil.getResourceId(activity.applicationContext, BannerCallback.decode(""), StringDecoder.decode("")), resultList?.size ?: 0)
        infoView!!.text = UiScanActivity.getStringfromHtmlByMsg(resultInfo)
        val adapter = MalResultAdapter()
        listView!!.adapter = adapter
        // Select-all delegates to the adapter, which rewrites every row's marker and redraws the
        // list.
        selectAllBox!!.setOnCheckedChangeListener { _, isChecked ->
            adapter.checkAllItems(isChecked)
        }

        (activity as UiScanActivity).mvBackIv?.setOnClickListener(View.OnClickListener {

            // Always re-reads vList, whatever scanPhishing is. It sends 1100 if entries remain and
            // 1000 if none do, then finishes the activity in both cases.
            var infoList = DBManager.getInstance(activity.applicationContext).renewalVList(activity.packageManager, DBManager.getInstance(activity.applicationContext).vList)

            if (infoList.size > 0) {
                PermissionHelper.sendRequest(activity, 1100)
                activity.finish()
            }
            else {
                PermissionHelper.sendRequest(activity, 1000)
                activity.finish()
            }
        })

        deleteButton!!.setOnClickListener(View.OnClickListener {
            if (resultList != null) {
                if (resultList!!.size < 1)
                    return@OnClickListener

                // Rebuilt from the current markers on each click, so repeated clicks do not pile
                // up duplicates.
                selectedItems?.clear()
                for (map in resultList!!) {
                    if (map[BannerCallback.decode("")] == StringDecoder.decode(""))
                        selectedItems?.add(map)
                }
            }

            if (selectedItems == null)
                return@OnClickListener

            if (selectedItems!!.size > 0) {
                for (index in selectedItems!!.indices) {
                    val packageName = selectedItems!![index][StringDecoder.decode("")] as String?
                    val intent: Intent

                    intent = Intent(BannerCallback.decode(""))
                    intent.data = Uri.parse(StringDecoder.decode("") + packageName)
                    // All activities are started in one loop without waiting for results. The
                    // index serves as the request code so that onActivityResult can recognise the
                    // last one.
                    startActivityForResult(intent, index)
                }
            }
        })

        return layout
    }

    // Returns how many listed packages are no longer installed; entries whose package is gone are removed from the database.
    private fun countNotInstalled(resultList: ArrayList<MutableMap<String, Any>>?): Int {

        if (resultList == null) return 0
        // Starts at the row count and drops by one for each package that still resolves, so the
        // result is the number of missing packages. For example, 4 rows with 3 installed gives 1.
        var notDelete = resultList.size
        if (resultList.size < 1) return 0

        val packageManager = activity.applicationContext.packageManager
        for (map in resultList) {
            val packageName = map[StringDecoder.decode("")] as String? ?: ""
            try {
                val packageInfo = packageManager.getPackageInfo(packageName, 0)
                if (packageInfo != null)
                    notDelete--
            } catch (e: Exception) {
                val install = map[BannerCallback.decode("")] as String? ?: ""
                DBManager.getInstance(activity.applicationContext).deleteVList(install)
            }

        }
        return notDelete
    }

    inner class MalResultAdapter : BaseAdapter() {

        private val inflater: LayoutInflater = activity.applicationContext.getSystemService(BannerCallback.decode("")) as LayoutInflater

        override fun getCount(): Int {
            // A null list shows as an empty list instead of failing.
            return if (resultList == null) 0 else resultList!!.size
        }

        override fun getItem(position: Int): Any {
            // Returns a new empty map when there is no list.
            return resultList?.get(position) ?: mutableMapOf<String, Any>()
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

            var v = convertView
            val holder: ViewHolder
            // Only new rows are inflated. Recycled rows reuse the ViewHolder stored in their tag.
            if (v == null) {
                v = inflater.inflate(UIUtil.getResourceId(activity.applicationContext, BannerItem.decode(""), BannerCallback.decode("")), parent, false)
                holder = ViewHolder(this)
                holder.nameView = v.findViewById(UIUtil.getResourceId(activity.applicationContext, BannerItem.decode(""), BannerCallback.decode("")))
                holder.virusView = v.findViewById(UIUtil.getResourceId(activity.applicationContext, BannerCallback.decode(""), BannerItem.decode("")))
                holder.checkBox = v.findViewById(UIUtil.getResourceId(activity.applicationContext, BannerItem.decode(""), BannerCallback.decode("")))
                v.tag = holder
            } else {
                holder = v.tag as ViewHolder
            }

            if (resultList == null) return v!!
            val result = resultList!![position]
            val packageName = result[BannerItem.decode("")] as String? ?: ""
            var virusName: Any? = result[BannerCallback.decode("")]

            val appName = getAppLabel(packageName)
            // The check marker is compared with one decoded value to decide the checkbox state.
            val check = result[BannerItem.decode("")] as String?

            val virusText = virusName as String?
            if (virusText != null && virusText != "")
                // Only non-empty names go through UIUtil.convertVirusName. Null or empty names are
                // shown as they are.
                virusName = UIUtil.convertVirusName(virusText)

            holder.checkBox?.setOnCheckedChangeListener(null) // the reused row's listener writes to its old item
            holder.checkBox?.isChecked = check == BannerCallback.decode("")

            holder.nameView?.text = appName
            // The new listener is attached after isChecked is set, so setting the state does not
            // write back into the map. The listener toggles this row's marker between two decoded
            // values, which is what makes the delete button select the row.
            holder.virusView?.text = virusName as CharSequence?

            holder.checkBox?.setOnCheckedChangeListener { buttonView, isChecked ->
                result.put(BannerCallback.decode(""), if (isChecked) BannerItem.decode("") else BannerCallback.decode(""))
            }

            return v!!
        }

        fun checkAllItems(checkAll: Boolean) {
            if (resultList != null) {
                if (resultList!!.size < 1) return
                for (map in resultList!!) {
                    // Every row gets the same marker. Unchecking the box clears all rows.
                    val check = if (checkAll) BannerItem.decode("") else BannerCallback.decode("")
                    map[BannerCallback.decode("")] = check
                }
            }
            // Called even when resultList is null, so visible rows are always redrawn with their
            // new markers.
            notifyDataSetChanged()
        }

        private fun getAppLabel(packageName: String): String {
            var name = ""
            try {
                // A missing applicationInfo and a package that cannot be found both yield an empty
                // label. Only the exception path logs.
                val appInfo = activity.applicationContext.packageManager.getPackageInfo(packageName, 0).applicationInfo ?: return ""
                name = appInfo.loadLabel(activity.applicationContext.packageManager).toString()
            } catch (e: Exception) {
                Logger2.error(TAG, BannerCallback.decode("") + e.message)
                return ""
            }

            return name
        }
    }

    companion object {

        /**
         * The empty tag is passed to every Logger2 call in this class.
         */
        private val TAG = ""
    }
}
