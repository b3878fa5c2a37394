/*
 * Shows stored scan results in a list, taking them from DBManager's V list or malware list
 * depending on an intent flag. The user marks rows and starts one external activity per marked
 * row; when the results come back, rows whose package is no longer installed are dropped from the
 * list and the database. Flags read from the launching intent in onCreate decide how cancel and
 * back behave: simple mode finishes at once, otherwise a confirmation dialog is shown. The same
 * flags decide which status notification is posted on the way out. Rows reach the screen through
 * the inner ListAdapter, which writes selection marks back into the same maps that
 * requestItemActions later reads, and the explicit exits record a numeric code through
 * finishWithResult.
 */
package com.WellaVik.mVaccine.b2b2c.activity

import android.app.Activity
import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import com.WellaVik.mVaccine.b2b2c.BannerCallback
import com.WellaVik.mVaccine.b2b2c.data.CheckRemoteOption
import com.WellaVik.mVaccine.b2b2c.data.ScanOption
import com.WellaVik.mVaccine.b2b2c.util.CommonUtil
import com.WellaVik.mVaccine.b2b2c.util.Global
import com.WellaVik.mVaccine.b2b2c.util.NotificationUtil
import com.WellaVik.mVaccine.b2b2c.util.PermissionHelper
import com.WellaVik.mVaccine.scan.MVaccineScanner
import com.WellaVik.mVaccine.util.DBManager
import com.WellaVik.mVaccine.util.BannerCache
import com.runtime.text.codec.TextCodec
import com.solrelia.smartmedic.Logger2

import java.util.ArrayList

class ResultLogActivity : Activity() {
    /**
     * Despite the name this is only a Boolean read from the intent and passed unchanged to
     * NotificationUtil.createNotification by both notification builders.
     */
    private var resultCount: Boolean = false
    /**
     * Falls back to an empty string when the extra is absent. onCreate, showExitDialog and
     * cancelNotifications compare it case-insensitively against a constant to decide whether a
     * notification is posted.
     */
    private var extraText: String = ""
    /**
     * Each row is a mutable map built by DBManager.renewalVList. The adapter is handed this same
     * list, so selection marks and removals made elsewhere act on these maps. onCreate assigns it
     * and every onResume replaces it.
     */
    private var itemList : ArrayList<MutableMap<String, Any>>? = null

    /**
     * Read from the launching intent, compared against a constant in cancelNotifications and
     * showExitDialog, and forwarded in both notification intents.
     */
    private var packageName: String? = null
    private var fromScanResult = false
    private var fromNotification: Boolean = false
    private var fromUpdate = false

    /**
     * When true, cancel, back and the exit menu item finish immediately; when false,
     * showExitDialog asks first. It also stops cancelNotifications from posting the background
     * notification and stops onActivityResult from refreshing the scan notification.
     */
    private var isSimpleMode = false

    /**
     * When set, showBackgroundNotification cancels both notification ids right after posting, so
     * nothing stays visible.
     */
    private var notifyFlag = false
    /**
     * Only forwarded in the BackgroundScanActivity intent; this class does not otherwise read it.
     */
    private var notifyOnExit = true
    private var showRescanOption = false
    private var showCancelButton = false
    private var showPersistent = false
    private var showRemoveOption = false
    /**
     * Every call site that posts a notification checks this flag first.
     */
    private var showNotification = true
    private var showAllItems: Boolean = false
    private var useVList: Boolean = false
    /**
     * Chooses result code 1230 instead of 1100 on the cancel-button, back and dialog-confirm
     * exits. The options-menu exit always uses 1100.
     */
    private var finishAfterAction: Boolean = false
    private var showHeader = false
    private var showDetail: Boolean = false
    private var autoFinish = false

    /**
     * Only carried through to the BackgroundScanActivity intent.
     */
    private var hasPendingNotice: Boolean = false

    /**
     * -1 means no marked row. requestItemActions sets it to the lowest marked index, and
     * onActivityResult acts only on the result whose request code equals it.
     */
    private var selectedPosition = -1
    /**
     * Marked row indices kept as strings, highest first, in the same order the request codes were
     * sent. onActivityResult parses them back to Int.
     */
    private var selectedIndices : ArrayList<String>? = null

    private var actionButton : Button? = null
    private var cancelButton : Button? = null

    /**
     * The exit confirmation. It is dismissed on back and in onDestroy so it does not outlive the
     * activity window.
     */
    private var dialog: AlertDialog? = null
    private var notificationManager: NotificationManager? = null
    private var listView : ListView? = null
    /**
     * Row cap. If the first load has at least this many rows, the list is reloaded through the
     * WithLimit queries; onResume applies the same threshold.
     */
    private val limit: Int = 100

    /**
     * Forwarded only, in showBackgroundNotification.
     */
    private var passThroughOption = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout id is obtained through BannerCache.getResourceId rather than a compiled R
        // constant; later view ids are found the same way.
        setContentView(
                BannerCache.getResourceId(applicationContext, BannerCallback.decode("")
                    , CheckRemoteOption.decode("")))

        // Zero animations on entry; onPause does the same on exit.
        overridePendingTransition(0, 0)

        // Extra defaults matter: a caller that omits an extra gets true for display flags such as
        // showRescanOption, showDetail and isSimpleMode, and false for origin flags such as
        // fromUpdate, fromScanResult and fromNotification.
        val intent = getIntent()
        this.packageName = intent.getStringExtra(BannerCallback.decode(""))
        this.showRescanOption = intent.getBooleanExtra(CheckRemoteOption.decode(""), true)
        this.hasPendingNotice = intent.getBooleanExtra(BannerCallback.decode(""), true)
        this.showCancelButton = intent.getBooleanExtra(CheckRemoteOption.decode(""), true)
        this.showAllItems = intent.getBooleanExtra(BannerCallback.decode(""), true)
        this.useVList = intent.getBooleanExtra(CheckRemoteOption.decode(""), true)
        this.showDetail = intent.getBooleanExtra(BannerCallback.decode(""), true)
        this.fromUpdate = intent.getBooleanExtra(CheckRemoteOption.decode(""), false)
        this.showHeader = intent.getBooleanExtra(BannerCallback.decode(""), true)
        this.fromScanResult = intent.getBooleanExtra(CheckRemoteOption.decode(""), false)
        this.showPersistent = intent.getBooleanExtra(BannerCallback.decode(""), false)
        this.showRemoveOption = intent.getBooleanExtra(CheckRemoteOption.decode(""), false)
        this.fromNotification = intent.getBooleanExtra(BannerCallback.decode(""), false)
        this.autoFinish = intent.getBooleanExtra(CheckRemoteOption.decode(""), false)
        this.finishAfterAction = intent.getBooleanExtra(BannerCallback.decode(""), false)
        this.isSimpleMode = intent.getBooleanExtra(CheckRemoteOption.decode(""), true)
        this.resultCount = intent.getBooleanExtra(BannerCallback.decode(""), false)
        this.notifyFlag = intent.getBooleanExtra(CheckRemoteOption.decode(""), false)
        this.showNotification = intent.getBooleanExtra(BannerCallback.decode(""), true)
        this.notifyOnExit = intent.getBooleanExtra(CheckRemoteOption.decode(""), true)
        this.passThroughOption = intent.getBooleanExtra(BannerCallback.decode(""), true)
        this.extraText = intent.getStringExtra(CheckRemoteOption.decode("")) ?: ""
        val packageManager = getApplicationContext().getPackageManager()

        // useVList picks the source table; both sources go through renewalVList with the
        // PackageManager before display.
        if(this.useVList) {
            val dbList = DBManager.getInstance(this.getApplicationContext()).getVList()
            itemList = DBManager.getInstance(this.getApplicationContext()).renewalVList(packageManager, dbList) as ArrayList<MutableMap<String, Any>>
        }
        else {
            val dbList = DBManager.getInstance(this.getApplicationContext()).getMalwareList()
            itemList = DBManager.getInstance(this.getApplicationContext()).renewalVList(packageManager, dbList) as ArrayList<MutableMap<String, Any>>
        }

        // Without a list the notification is shown instead of the empty-list handling
        itemList?.let { list ->
            Logger2.debug(TAG, CheckRemoteOption.decode("") + list.size)
            // An empty list clears the result notification and records result 1000. onResume
            // repeats this check and there also calls finish.
            if(list.size < 1) {
                cancelNotifications()
                finishWithResult(1000)
            }
        } ?: run {
            if(extraText.equals(BannerCallback.decode(""), true) && showNotification) {
                showScanNotification()
            }
        }

        // The layout must contain a ListView with the platform list id.
        listView = findViewById(android.R.id.list)

        val dataSize = itemList?.size ?: 0
        Logger2.debug(TAG, BannerCallback.decode("") + dataSize)

        // The count label is shown only from 10 rows upward. If the view is missing, the !!
        // throws, and the exception is logged while creation continues.
        if(dataSize >= 10) {
            try {
                val resultCount = findViewById<TextView>(BannerCache.getResourceId(applicationContext,
                    BannerCallback.decode(""),
                    CheckRemoteOption.decode("")))!!
                // dataSize is taken before the limited reload. With 250 stored rows, the label and
                // the header below read 250 even though the list is then refilled by a query
                // capped at 100.
                resultCount.text = (dataSize).toString() + BannerCallback.decode("")
                resultCount.visibility = View.VISIBLE
            } catch(ne: Exception) {
                Logger2.error(TAG, BannerCallback.decode("") + ne.message)
            }
        }

        // Example: a first load of 150 rows is at or above 100, so the list is replaced by the
        // WithLimit query result with limit 100.
        if(dataSize >= limit) {
            if(this.useVList) {
                val dbList = DBManager.getInstance(this.getApplicationContext()).getVListWithLimit(limit)
                itemList = DBManager.getInstance(this.getApplicationContext()).renewalVList(packageManager, dbList) as ArrayList<MutableMap<String, Any>>
            }
            else {
                val dbList = DBManager.getInstance(this.getApplicationContext()).getMalwareListWithLimit(limit)
                itemList = DBManager.getInstance(this.getApplicationContext()).renewalVList(packageManager, dbList) as ArrayList<MutableMap<String, Any>>
            }
        }

        // The action button does the same as menu item 10.
        actionButton = findViewById(BannerCache.getResourceId(applicationContext, BannerCallback.decode(""),
            CheckRemoteOption.decode("")))
        actionButton?.setOnClickListener{
            requestItemActions()
        }

        cancelButton = findViewById(BannerCache.getResourceId(applicationContext,
            CheckRemoteOption.decode(""), BannerCallback.decode("")))
        // Mirrors onBackPressed, except it does not dismiss an open dialog first.
        cancelButton?.setOnClickListener {
            if (isSimpleMode) {
                if (finishAfterAction) {
                    finishWithResult(1230)
                    finish()
                } else {
                    finishWithResult(1100)
                    finish()
                }
            } else {
                showExitDialog()
            }
        }

        // The adapter receives the itemList object itself, so checkbox and button changes in rows
        // write straight into itemList.
        itemList?.let { dataList ->
            Logger2.debug(TAG, BannerCallback.decode("") + dataList.size)
            val list : ListAdapter = ListAdapter(this, BannerCache.getResourceId(applicationContext, BannerCallback.decode(""),
                CheckRemoteOption.decode("")), dataList)
            try {
                listView?.adapter = list
            } catch(e: Exception) {
                Logger2.error(TAG, CheckRemoteOption.decode("") + e.message)
            }
        }
        // Header text is a leading space, the count from dataSize, and a string resource.
        findViewById<TextView>(BannerCache.getResourceId(applicationContext, CheckRemoteOption.decode(""),
            BannerCallback.decode("")))?.text = " " + dataSize + getString(BannerCache
            .getResourceId(getApplicationContext(), BannerCallback.decode(""), CheckRemoteOption
            .decode("")))
    }

    /**
     * Reloads from the database every time the screen returns, including right after onCreate and
     * after the activities started by requestItemActions. The limit threshold uses the list
     * currently held. For example, 150 stored rows are capped to 100 in onCreate; here 100 is at
     * least the limit, so the capped query is used again.
     */
    override fun onResume() {
        Logger2.debug(TAG, BannerCallback.decode("") + itemList)
        val packageManager = getApplicationContext().getPackageManager()
        if(this.useVList) {
            val dbList = if((itemList?.size ?: 0) >= limit)
                DBManager.getInstance(this.getApplicationContext()).getVListWithLimit(limit)
                else DBManager.getInstance(this.getApplicationContext()).getVList();
            itemList = DBManager.getInstance(this.getApplicationContext()).renewalVList(packageManager, dbList) as ArrayList<MutableMap<String, Any>>
        }
        else{
            val dbList = if((itemList?.size ?: 0) >= limit) DBManager.getInstance(this.getApplicationContext())
                .getMalwareListWithLimit(limit)
                else DBManager.getInstance(this.getApplicationContext()).getMalwareList();
            itemList = DBManager.getInstance(this.getApplicationContext()).renewalVList(packageManager, dbList) as ArrayList<MutableMap<String, Any>>
        }
        Logger2.debug(TAG, BannerCallback.decode("") + (itemList?.size ?: 0))

        // If the reload is empty, the result notification is cleared, result 1000 is recorded, and
        // the activity finishes.
        if((itemList?.size ?: 0) < 1) {
            cancelNotifications()
            finishWithResult(1000)
            finish()
        }

        // A new adapter is built over the freshly loaded maps and replaces the previous one.
        itemList?.let {
            val list : ListAdapter = ListAdapter(this, BannerCache.getResourceId(applicationContext, BannerCallback.decode(""),
                CheckRemoteOption.decode("")), it)
            listView?.adapter = list
        }
        super.onResume()
    }

    /**
     * Ids 10 and 11 are the two items that onPrepareOptionsMenu adds.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            10 -> {
                requestItemActions()
                return true
            }
            11 -> {
                // This path always records 1100, unlike the cancel button and back, which honour
                // finishAfterAction.
                if (isSimpleMode) {
                    finishWithResult(1100)
                    finish()
                } else {
                    showExitDialog()
                }
            }

        }
        return false
    }

    override fun onStart() {
        Logger2.debug(TAG, BannerCallback.decode(""))
        super.onStart()
    }

    override fun onStop() {
        Logger2.debug(TAG, BannerCallback.decode(""))
        super.onStop()
    }

    /**
     * The menu is cleared and rebuilt each time it is prepared, so the two items are never added
     * twice.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        menu.clear()

        menu.add(1, 10, 1, getString(BannerCache.getResourceId(applicationContext, BannerCallback.decode(""),
            CheckRemoteOption.decode(""))))
        menu.add(1, 11, 1, getString(BannerCache.getResourceId(applicationContext, CheckRemoteOption.decode(""),
            BannerCallback.decode(""))))
        return true
    }

    override fun onBackPressed() {
        // Dismisses any open confirmation first, so a second back press does not leave a dialog
        // over a finishing activity.
        dialog?.dismiss()
        if(isSimpleMode) {
            if(finishAfterAction) {
                finishWithResult(1230)
            }else{
                finishWithResult(1100)
            }
            super.finish()
        }
        else {
            showExitDialog()
        }
    }

    /**
     * The dialog is non-cancelable, so only its two buttons close it. The positive button records
     * the result and calls finish, but the rest of its lambda still runs afterwards and may post a
     * notification.
     */
    private fun showExitDialog() {
        dialog = AlertDialog.Builder(this)
            .setTitle("")
            .setMessage(getString(BannerCache.getResourceId(getApplicationContext(), CheckRemoteOption.decode(""), BannerCallback.decode(""))))
            .setCancelable(false)
            .setPositiveButton(getString(BannerCache.getResourceId(getApplicationContext(), BannerCallback.decode(""), CheckRemoteOption.decode("")))) { dialog, which ->
                if (finishAfterAction) {
                    finishWithResult(1230)
                    finish()
                } else {
                    finishWithResult(1100)
                    finish()
                }

                // A notification is posted if either condition holds together with
                // showNotification: extraText matches the constant, or packageName differs from
                // the other constant. An empty list gets the background notification; otherwise
                // the scan-result notification is used.
                if (extraText.equals(BannerCallback.decode(""), true) && showNotification
                    || CheckRemoteOption.decode("") != packageName && showNotification
                ) {
                    if (itemList == null) {
                        showScanNotification()
                    } else {
                        if (itemList!!.size < 1) {
                            showBackgroundNotification()
                        } else {
                            showScanNotification()
                        }
                    }
                }

            }
            .setNegativeButton(
                getString(
                    BannerCache.getResourceId(
                        getApplicationContext(),
                        CheckRemoteOption.decode(""),
                        BannerCallback.decode("")
                    )
                )
            ) { _, _ ->
                dialog?.dismiss()
            }
            .create()

        // Showing a dialog on a finishing activity would fail with a window token error, so it is
        // skipped then.
        if (!isFinishing()) {
            dialog?.show()
        }
    }

    override fun onPause() {
        Logger2.debug(TAG, CheckRemoteOption.decode(""))
        super.onPause()
        // Called after super so leaving the screen also has no transition animation.
        overridePendingTransition(0, 0)
    }

    override fun onRestart() {
        Logger2.debug(TAG, BannerCallback.decode(""))
        super.onRestart()
    }

    override fun onDestroy() {
        Logger2.debug("", BannerCallback.decode(""))
        dialog?.dismiss()
        // A held scan lock on the scanner class is taken to mean a scan is running. The scanner
        // that BackgroundScanActivity holds is then stopped; the safe call skips this when that
        // scanner is null.
        if (MVaccineScanner.scanLock.isLocked()) {
            Logger2.debug("", CheckRemoteOption.decode(""))
            BackgroundScanActivity.mVaccineScanner?.stopScan()
        }
        super.onDestroy()
    }

    /**
     * Works in two passes over itemList. The first finds the lowest marked index: the loop runs
     * downward, so the last write wins, and marks at 1 and 4 give 1. The second starts one
     * activity per marked row with the row index as request code. If nothing is marked, only a
     * toast appears and no activity starts.
     */
    private fun requestItemActions() {
        Logger2.debug(TAG, BannerCallback.decode(""))
        selectedPosition = -1

        itemList?.let { list ->
            for(i in (list.size-1) downTo 0) {
                val map : Map<*, *> = list.get(i)
                if(map.get(BannerCallback.decode("")) == CheckRemoteOption.decode("")) {
                    selectedPosition = i
                }
            }
        }

        try {
            if(selectedPosition == -1) {
                Toast.makeText(applicationContext, getString(BannerCache.getResourceId(applicationContext, CheckRemoteOption.decode(""),
                    BannerCallback.decode(""))), Toast.LENGTH_SHORT).show()
            }
        }catch(e: Exception) {
            Logger2.error(TAG, BannerCallback.decode("") + e.message)
        }

        itemList?.let { list ->
            selectedIndices = ArrayList<String>()

            // Walking from the end fills selectedIndices highest first. With marks at 1 and 4 it
            // holds "4","1" and requests 4 then 1.
            for(i in (list.size-1) downTo 0) {
                val map : Map<String, Any> = list.get(i)
                if(map.get(BannerCallback.decode("")) == CheckRemoteOption.decode("")) {
                    val filePath : String? = map.get(BannerCallback.decode("")) as String?
                    Logger2.debug("", CheckRemoteOption.decode("") + filePath)
                    selectedIndices?.add(i.toString())
                    val intent = Intent(BannerCallback.decode(""))
                    // The target URI is a constant prefix followed by the row's path value; the
                    // row index becomes the request code that onActivityResult matches.
                    intent.data = Uri.parse(CheckRemoteOption.decode("") + filePath)
                    startActivityForResult(intent, i)
                }
            }
        }
    }

    /**
     * Only the result for the lowest marked row triggers work, and resultCode is not examined. All
     * rows in selectedIndices are then rechecked together, so a row whose package is gone is
     * removed even if its own result has not arrived.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Logger2.debug(TAG, BannerCallback.decode(""))
        if(selectedPosition > -1 && selectedPosition == requestCode) {
            Logger2.debug(TAG, BannerCallback.decode("") + selectedPosition)
            Logger2.debug(TAG, BannerCallback.decode("") + requestCode)
            selectedIndices?.let { indices ->
                val packageManager = getPackageManager()

                // Indices are processed highest first, so removing a row never shifts an index
                // still to be checked. With "4","1", removing 4 leaves index 1 pointing at the
                // same row.
                for(nIdx in indices) {
                    val mIdx = Integer.parseInt(nIdx)
                    Logger2.debug(TAG, CheckRemoteOption.decode("") + mIdx)
                    itemList?.let { list ->
                        val map : Map<String, Any> = list.get(mIdx)
                        val filePath : String? = map.get(BannerCallback.decode("")) as String?
                        Logger2.debug(TAG, BannerCallback.decode("") + filePath)
                        try {
                            // getPackageInfo throws when the package is not installed, and the
                            // elvis throw sends a null return down the same path. Reaching the
                            // catch means the app is gone.
                            packageManager.getPackageInfo(filePath ?: "", 0)
                                ?: throw Exception()
                        } catch (e: Exception) {
                            // The database entry is deleted by its path value before the in-memory
                            // row is removed, so the next onResume reload no longer contains it.
                            val path = map.get(CheckRemoteOption.decode("")) as String?
                            DBManager.getInstance(this.getApplicationContext()).deleteVList(path
                                ?: "")
                            list.removeAt(mIdx)
                            // Emptying the list records 1010, finishes, and then clears
                            // notifications. Otherwise, outside simple mode, the result
                            // notification is refreshed.
                            if(list.size < 1) {
                                finishWithResult(1010)
                                finish()
                                cancelNotifications()
                            } else if(!isSimpleMode && showNotification) {
                                showScanNotification()
                            }
                            // The adapter is rebuilt after every removal so the list view matches
                            // the shortened list.
                            val listAdapter: ListAdapter = ListAdapter(this, BannerCache.getResourceId(applicationContext,
                                BannerCallback.decode(""),
                                CheckRemoteOption.decode("")), list)
                            listView?.adapter = listAdapter
                        }
                    }
                }
            }
        }
    }

    /**
     * Always clears the result notification under MESSAGE_ID1. It then posts the background
     * notification, but not when packageName equals the constant while extraText does not match
     * its constant, not in simple mode, and only with showNotification set.
     */
    private fun cancelNotifications() {
        NotificationUtil.cancelNotification(getApplicationContext(), Global.MESSAGE_ID1)

        if (CheckRemoteOption.decode("") == packageName && !extraText.equals(BannerCallback.decode(""), true)) {
            return
        }

        if (isSimpleMode) {
            return
        }

        if (showNotification) {
            showBackgroundNotification()
        }
    }

    /**
     * Hands the stored flags back to BackgroundScanActivity through a notification tap. Two values
     * are forced instead of copied: a false near the top and a true near the end.
     */
    private fun showBackgroundNotification() {
        val ticker = getString(BannerCache.getResourceId(getApplicationContext(), CheckRemoteOption.decode(""), BannerCallback.decode("")))
        val title = getString(BannerCache.getResourceId(getApplicationContext(), CheckRemoteOption.decode(""), BannerCallback.decode("")))
        val message = getString(BannerCache.getResourceId(getApplicationContext(), CheckRemoteOption.decode(""), BannerCallback.decode("")))
        val intent = Intent(this, BackgroundScanActivity::class.java)
        intent.putExtra(BannerCallback.decode(""), packageName)
        intent.putExtra(CheckRemoteOption.decode(""), false)
        intent.putExtra(BannerCallback.decode(""), showRescanOption)
        intent.putExtra(CheckRemoteOption.decode(""), hasPendingNotice)
        intent.putExtra(BannerCallback.decode(""), showCancelButton)
        intent.putExtra(CheckRemoteOption.decode(""), showAllItems)
        intent.putExtra(BannerCallback.decode(""), useVList)
        intent.putExtra(CheckRemoteOption.decode(""), fromUpdate)
        intent.putExtra(BannerCallback.decode(""), showDetail)
        intent.putExtra(CheckRemoteOption.decode(""), showHeader)
        intent.putExtra(BannerCallback.decode(""), showPersistent)
        intent.putExtra(CheckRemoteOption.decode(""), fromScanResult)
        intent.putExtra(BannerCallback.decode(""), fromNotification)
        intent.putExtra(CheckRemoteOption.decode(""), autoFinish)
        intent.putExtra(BannerCallback.decode(""), true)
        intent.putExtra(CheckRemoteOption.decode(""), passThroughOption)
        intent.putExtra(BannerCallback.decode(""), showNotification)
        intent.putExtra(CheckRemoteOption.decode(""), notifyOnExit)
        // NEW_TASK is needed to start from a notification outside this task; CLEAR_TOP with
        // SINGLE_TOP reuses an existing instance instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val notiIconName : String = CheckRemoteOption.decode("")
        // FLAG_UPDATE_CURRENT lets a re-post replace the extras of an earlier pending intent for
        // the same target; FLAG_IMMUTABLE keeps the notification from altering them.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val notification : Notification = NotificationUtil.createNotification(getApplicationContext(), pendingIntent, title, ticker, message,
            BannerCache.getResourceId(getApplicationContext(), BannerCallback.decode(""),notiIconName), resultCount, showPersistent, false)

        notificationManager = getSystemService(CheckRemoteOption.decode("")) as NotificationManager
        // Posting under MESSAGE_ID and then cancelling MESSAGE_ID1 leaves at most one of the two
        // status notifications visible; showScanNotification does the reverse.
        notificationManager?.notify(Global.MESSAGE_ID, notification)
        notificationManager?.cancel(Global.MESSAGE_ID1)

        val permGranted = CommonUtil.checkNotiPermission(applicationContext)

        // Without notification permission, result 1300 is recorded; the notify call above has
        // already been made either way.
        if(!permGranted) {
            Logger2.debug(TAG, CheckRemoteOption.decode(""))
            finishWithResult(1300)
        }

        if(notifyFlag) {
            notificationManager?.cancel(Global.MESSAGE_ID)
            notificationManager?.cancel(Global.MESSAGE_ID1)
        }
    }

    /**
     * Posts the result notification, which reopens this activity. Only packageName, a false flag
     * and useVList are passed, so the relaunched screen takes the other flags from their defaults
     * in onCreate. It differs from the background notification in its final createNotification
     * argument, true here.
     */
    private fun showScanNotification() {
        val ticker = getString(BannerCache.getResourceId(getApplicationContext(),
            BannerCallback.decode(""), CheckRemoteOption.decode("")))
        val title = getString(BannerCache.getResourceId(getApplicationContext(),
            BannerCallback.decode(""), CheckRemoteOption.decode("")))
        val message = getString(BannerCache.getResourceId(getApplicationContext(),
            BannerCallback.decode(""), CheckRemoteOption.decode("")))
        val intent = Intent(this, ResultLogActivity::class.java)
        intent.putExtra(CheckRemoteOption.decode(""), packageName)
        intent.putExtra(BannerCallback.decode(""), false)
        intent.putExtra(CheckRemoteOption.decode(""), useVList)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP);
        val notiIconName = CheckRemoteOption.decode("")

        val pendingIntent : PendingIntent = PendingIntent.getActivity(this, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification : Notification = NotificationUtil.createNotification(getApplicationContext(),
            pendingIntent, title, ticker, message,
            BannerCache.getResourceId(getApplicationContext(), BannerCallback.decode(""),
                notiIconName), resultCount, showPersistent, true)

        notificationManager = getSystemService(CheckRemoteOption.decode("")) as NotificationManager
        notificationManager?.cancel(Global.MESSAGE_ID) // clear scan notif.
        notificationManager?.notify(Global.MESSAGE_ID1, notification) // show result notif.

        val permGranted = CommonUtil.checkNotiPermission(applicationContext)

        // Same permission handling as the background notification: result 1300 is recorded, and
        // the activity does not finish here.
        if(!permGranted) {
            Logger2.debug(TAG, CheckRemoteOption.decode(""))
            finishWithResult(1300)
        }
    }

    /**
     * The layout reaches ArrayAdapter, but the list does not. The superclass's own list stays
     * empty, so getItem and getCount are overridden to read src instead.
     */
    inner class ListAdapter(var mContext: Context, var layout: Int, var src: ArrayList<MutableMap<String, Any>>)
        : ArrayAdapter<MutableMap<String, Any>>(mContext, layout) {
        private var inflater : LayoutInflater = mContext.getSystemService(BannerCallback.decode("")) as LayoutInflater

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses a recycled row view when one is given and inflates only otherwise, so every
            // field below must be overwritten for each position.
            val view = convertView ?: inflater.inflate(layout, parent, false)

            // This is the live map from src, so getOrPut and the listeners below change itemList
            // itself.
            val item = getItem(position)
            // All text and icon binding sits in one try: a failed view cast or package lookup is
            // logged and the row stays partly filled, while selection binding below still runs.
            try {
                val appIcon = view.findViewById<View>(
                    BannerCache.getResourceId(
                        getContext(),
                        TextCodec.decode(""),
                        BannerCallback.decode("")
                    )
                ) as ImageView

                val packageName = item[BannerCallback.decode("")] as String?
                var status = item[TextCodec.decode("")] as String?

                if (status != null) {
                    // Status values are translated through a when; the first matching branch
                    // applies, and unmatched values are shown unchanged.
                    when (status) {
                        BannerCallback.decode("") -> status = TextCodec.decode("")
                        TextCodec.decode("") -> status = BannerCallback.decode("")
                        BannerCallback.decode("") -> status = TextCodec.decode("")
                    }
                }

                val type = item[BannerCallback.decode("")] as String?
                Logger2.debug(TAG, BannerCallback.decode("") + type)
                if ("" == type) {
                    // For this row kind the package field is an installed package name;
                    // getPackageInfo throws when it is missing, which lands in the catch above.
                    if (packageName != null && packageName.isNotEmpty()) {
                        val info = getContext().packageManager.getPackageInfo(packageName, 0)
                        val appInfo = info.applicationInfo
                        if (appInfo != null) {
                            appIcon.setImageDrawable(appInfo.loadIcon(getContext().packageManager))
                            val appName = view.findViewById<View>(
                                BannerCache.getResourceId(
                                    getContext(),
                                    TextCodec.decode(""),
                                    BannerCallback.decode("")
                                )
                            ) as TextView
                            // Labels are 1-based: position 0 shows as 1, then a separator, then
                            // the app label.
                            appName.text = (position + 1).toString() + BannerCallback.decode("") + appInfo.loadLabel(getContext().packageManager)
                        }
                    }

                    val imageView = view.findViewById<View>(BannerCache.getResourceId(getContext(),
                        BannerCallback.decode(""), TextCodec.decode(""))) as ImageView
                    imageView.setBackgroundResource(BannerCache.getResourceId(getContext(),
                        BannerCallback.decode(""), TextCodec.decode("")))

                    val virusItem = view.findViewById<View>(BannerCache.getResourceId(getContext(),
                        TextCodec.decode(""), BannerCallback.decode(""))) as TextView

                    val virusName = item[BannerCallback.decode("")] as String?
                    if (virusName != null && virusName.isNotEmpty()) {
                        Logger2.debug(TAG, BannerCallback.decode("") + virusName)
                        // The detection name is reformatted by convertVirusName and shown after a
                        // string-resource prefix.
                        val vName = BannerCache
                            .convertVirusName(virusName)
                        val typeName = getContext().getString(BannerCache.getResourceId(getContext(),
                            BannerCallback.decode(""), TextCodec.decode("")))

                        virusItem.text = typeName + vName
                    }

                    if (packageName != null && packageName.isNotEmpty()) {
                        val packageItem = view.findViewById<View>(BannerCache.getResourceId(getContext(),
                            TextCodec.decode(""), BannerCallback.decode(""))) as TextView

                        val pType = packageName
                            .replace(BannerCallback.decode(""), TextCodec.decode(""))
                        val typeId = BannerCache.getResourceId(getContext(),
                            TextCodec.decode(""), BannerCallback.decode(""))

                        // A zero resource id is treated as missing and replaced by a constant
                        // prefix; the status line below uses the same fallback.
                        packageItem.text =
                            if (typeId != 0) getContext().getString(typeId) + pType else TextCodec.decode("") + pType
                    }

                    val statusItem = view.findViewById<View>(BannerCache.getResourceId(getContext(),
                        TextCodec.decode(""), BannerCallback.decode(""))) as TextView

                    val sType = status?.replace(BannerCallback.decode(""), TextCodec.decode(""))
                    val typeId = BannerCache.getResourceId(getContext(),
                        TextCodec.decode(""), BannerCallback.decode(""))

                    statusItem.text =
                        if (typeId != 0) getContext().getString(typeId) + sType else TextCodec.decode("") + sType

                } else if ("" == type) {
                    if (packageName != null && packageName.isNotEmpty()) {
                        // For this row kind the package field holds an archive file path.
                        // getPackageArchiveInfo parses that file and returns null when it cannot,
                        // leaving the icon unchanged.
                        val appInfo = getContext().packageManager.getPackageArchiveInfo(packageName, 0)
                        var fName: Any? = item[BannerCallback.decode("")]
                        val filePath = fName as String?
                        if (filePath != null) {

                            // fName is reused to hold the converted name, which then feeds both
                            // the title and the detection line.
                            fName = BannerCache
                                .convertVirusName(filePath)
                            if (appInfo != null) {
                                val applicationInfo = appInfo.applicationInfo
                                if (applicationInfo != null) {
                                    appIcon.setImageDrawable(applicationInfo.loadIcon(getContext().packageManager))
                                }
                            }

                            val appName = view.findViewById<View>(
                                BannerCache.getResourceId(
                                    getContext(),
                                    BannerCallback.decode(""),
                                    TextCodec.decode("")
                                )
                            ) as TextView
                            appName.text = (position + 1).toString() + TextCodec.decode("") + fName
                        }

                        val virusItem = view.findViewById<View>(BannerCache.getResourceId(getContext(),
                            TextCodec.decode(""), BannerCallback.decode(""))) as TextView
                        virusItem.text = getContext().getString(BannerCache.getResourceId(getContext(),
                            TextCodec.decode(""), BannerCallback.decode(""))) + fName

                        val packageItem = view.findViewById<View>(BannerCache.getResourceId(getContext(),
                            BannerCallback.decode(""), TextCodec.decode(""))) as TextView

                        val typeId = BannerCache.getResourceId(getContext(),
                            BannerCallback.decode(""), TextCodec.decode(""))

                        packageItem.text = if (typeId != 0) getContext().getString(typeId) + packageName else BannerCallback.decode("") + packageName
                    }

                    val statusItem = view.findViewById<View>(BannerCache.getResourceId(getContext(),
                        BannerCallback.decode(""), TextCodec.decode(""))) as TextView

                    val typeId = BannerCache.getResourceId(getContext(),
                        BannerCallback.decode(""), TextCodec.decode(""))

                    statusItem.text = if (typeId != 0) getContext().getString(typeId) + BannerCallback.decode("") else TextCodec.decode("")

                }
            }catch(e: Exception) {
                Logger2.error(TAG, TextCodec.decode("") + e.message)
            }

            // Selection is bound outside the try so rows stay markable even when other binding
            // failed. Both view kinds store the mark in the row map.
            val selectView = view.findViewById<View>(BannerCache.getResourceId(getContext(),
                TextCodec.decode(""), BannerCallback.decode("")))

            if(selectView is ImageButton) {
                // The tag holds the current position, so the listener reads the right row even
                // after the view has been recycled for another position.
                selectView.tag = position
                selectView.setOnClickListener { v ->
                    val listItem : MutableMap<String, Any> = getItem(v.tag as Int)

                    // Flips the row's mark between its two values on each click and mirrors the
                    // new state in the button's selected flag.
                    val checked = listItem.get(BannerCallback.decode("")) == TextCodec.decode("")
                    listItem.put(BannerCallback.decode(""), if (!checked) TextCodec.decode("") else BannerCallback.decode(""))
                    v.isSelected = listItem[TextCodec.decode("")] == BannerCallback.decode("")
                }
                // Seeds an unmarked value the first time a row is shown, so requestItemActions
                // finds the key in every row that has been displayed.
                item.getOrPut(TextCodec.decode("")) { BannerCallback.decode("") }
                selectView.isSelected = item[TextCodec.decode("")] == BannerCallback.decode("")
            } else if(selectView is CheckBox) {
                // The tag is set before isChecked is assigned, so if that assignment fires the
                // listener on a recycled view, it writes to the current row, not the row the view
                // showed before.
                selectView.tag = position
                selectView.setOnCheckedChangeListener { buttonView, isChecked ->
                    getItem(buttonView.tag as Int).put(TextCodec.decode(""), if(isChecked) BannerCallback.decode("") else TextCodec.decode(""))
                }
                selectView.isChecked = item[TextCodec.decode("")] == BannerCallback.decode("")
            }
            return view
        }

        /**
         * Reads src directly, because the superclass list was never filled.
         */
        override fun getItem(position: Int): MutableMap<String, Any> {
            return src.get(position)
        }

        override fun getCount(): Int {
            return src.size
        }

        /**
         * Ids are plain positions and shift when rows are removed.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
    }

    /**
     * Only reports the code; it does not finish, so callers call finish themselves. Codes used in
     * this class: 1000 empty on load, 1010 emptied by removals, 1100 cancel, 1230 cancel with
     * finishAfterAction, 1300 notification permission missing.
     */
    private fun finishWithResult(resultCode: Int) {
        PermissionHelper.sendResult(getApplicationContext(), resultCode)
        setResult(resultCode)
    }

    companion object {
        private val TAG = ""

        /**
         * Reads a classpath resource at a constant prefix plus filename and decodes it into a
         * BitmapDrawable; use closes the stream once decoding returns or throws.
         */
        fun loadImage(clazz: Class<*>, filename: String): Drawable {
            return clazz.getResourceAsStream(ScanOption.decode("") + filename).use { `is` -> BitmapDrawable(`is`) }
        }
    }
}
