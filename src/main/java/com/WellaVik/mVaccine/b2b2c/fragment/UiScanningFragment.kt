/*
 * Shows a scan-in-progress screen: onCreateView inflates the layout, starts a ScanTask on a
 * background thread, and the task reports back through a Handler bound to the main looper.
 * dispatchMessage branches on msg.what when the message carries no obj (progress ticks, notices,
 * device-state warnings, scan completion), and treats any message whose obj is set as a Bundle
 * that updates the progress dialog. Most UI changes are wrapped in Runnables from dialogTask,
 * which picks a branch by an integer code to show or dismiss dialogs, swap the app icon or restart
 * the spinner. Dialog buttons come from createClickListener, which sends an action to the scanner,
 * records an event through PermissionHelper and may finish the activity or the app. The host
 * activity must be a UiScanActivity, since nearly every branch casts activity to it.
 */
package com.WellaVik.mVaccine.b2b2c.fragment

import android.app.Activity
import android.app.AlertDialog
import android.app.Fragment
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import com.WellaVik.mVaccine.b2b2c.activity.UiScanActivity
import com.WellaVik.mVaccine.b2b2c.data.CheckRemoteOption
import com.WellaVik.mVaccine.b2b2c.util.Global
import com.WellaVik.mVaccine.b2b2c.util.PermissionHelper
import com.WellaVik.mVaccine.option.ScanOptions
import com.WellaVik.mVaccine.scan.ScanTask
import com.WellaVik.mVaccine.util.BannerCache
import com.WellaVik.mVaccine.util.DBManager
import com.runtime.string.decoder.StringDecoder
import com.solrelia.smartmedic.SmartMedic
import com.solrelia.smartmedic.Logger2
import com.solrelia.smartmedic.core.RootingManager

import java.lang.ref.WeakReference

class UiScanningFragment : Fragment() {
    /**
     * Bound to the main looper, so handleMessage always runs on the UI thread even though ScanTask
     * sends from a worker thread; because of that, each runOnUiThread call made from
     * dispatchMessage runs its Runnable at once rather than queueing it.
     */
    private val handler: ScanHandler = ScanHandler(this, Looper.getMainLooper())

    /************************************************** FIELD **************************************************/

    /* SCANNER */
    private var scanner: ScanTask? = null

    /**
     * Last progress value from a what==0 message; it becomes the first element of the args array
     * passed to setFragment when the scan ends clean or malware is cleared.
     */
    private var progress: Int = 0

    /* DIALOG CODE */
    private val rootingCode = 963
    /**
     * Each code selects one branch in dialogTask or createClickListener, which compare with plain
     * equality, so the values must stay distinct from one another.
     */
    private val cancelCode = 962
    private val rootingYesOrNoCode = 961
    private val rootingYesCode = 95
    private val exitDialogCode = 939498
    private val scanStartCode = 93
    private val showProgressCode = 800
    private val dismissProgressCode = 801
    private val showHorizontalProgressCode = 802
    private val appIconCode = 803
    private val malwareDialogCode = 804
    private val deleteCode = 8041
    private val scanAgainCode = 8042
    private val finishCode = 805

    /* FRAGMENT CODE */
    private val stopAnimationCode = 9001
    /**
     * startAnimationCode is also passed as the cmd to UiScanActivity.setFragment when a scan finds
     * entries, besides selecting the spinner branch in dialogTask.
     */
    private val startAnimationCode = 9002

    /* TASKS */
    private var rootingTask: Runnable? = null
    /**
     * Some of these Runnables are built once in onCreateView with an empty message; the others are
     * rebuilt in dispatchMessage for each incoming message so they capture its text before being
     * posted.
     */
    private var rootingYesOrNoTask: Runnable? = null
    private var rootingYesTask: Runnable? = null
    private var warningTask: Runnable? = null
    private var pendingTask: Runnable? = null
    private var licenseTask: Runnable? = null
    private var updateMessageTask: Runnable? = null
    private var horizontalProgressTask: Runnable? = null
    private var remoteDetectTask: Runnable? = null
    private var exitAppTask: Runnable? = null
    private var backTask: Runnable? = null
    private var dismissProgressTask: Runnable? = null

    /* DIALOG */
    private var alertDialog: AlertDialog? = null
    /**
     * Shared by the spinner variant (license, what 12) and the horizontal variant (update, what
     * 10); each show replaces the reference, and Bundle progress messages update whichever dialog
     * it holds at that moment.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * While this dialog is showing, every progress tick calls scanner.refresh().
     */
    private var malwareDialog: AlertDialog? = null
    private var finishDialog: AlertDialog? = null


    /* VIEW */
    private var extraText: String? = null
    /**
     * Gets the spin animation in onCreateView and again whenever the start-animation task runs.
     */
    private var spinnerImage: ImageView? = null
    private var statusText: TextView? = null
    private var appIconView: ImageView? = null

    private var stopAnimationTask: Runnable? = null
    private var startAnimationTask: Runnable? = null


    /************************************************** METHOD **************************************************/
    private fun dispatchMessage(msg: Message) {
        // Messages that arrive after the fragment has detached are dropped here, before any
        // activity!! below can throw.
        if ( activity == null )
            return

        val obj = msg.obj
        // A null obj means a status message keyed by msg.what; a non-null obj is a progress update
        // handled in the else branch.
        if ( obj == null ) {
            when(msg.what) {
                // scan progress
                0 ->  {
                    val status = msg.data.getInt(CheckRemoteOption.decode(""))
                    val cnt = msg.data.getString(StringDecoder.decode(""))
                    msg.data.getInt(CheckRemoteOption.decode(""))
                    progress = msg.data.getInt(StringDecoder.decode(""))
                    msg.data.getInt(CheckRemoteOption.decode(""))
                    msg.data.getInt(StringDecoder.decode(""))

                    // The status integer is shown as its plain decimal text.
                    statusText?.text = status.toString()

                    // 이미지 변경
                    if (progress % 10 == 0 && cnt != null)
                        // The icon changes only on every tenth progress step: progress 30 updates
                        // it, 31 through 39 do not; cnt is used as a package name by the
                        // appIconCode branch.
                        activity!!.runOnUiThread(dialogTask(appIconCode, cnt))


                    malwareDialog?.let { dialog ->
                        if ( dialog.isShowing )
                            scanner?.refresh()
                    }
                }
                3 -> {
                    // If the back view is missing, the return leaves dispatchMessage entirely, not
                    // just this branch.
                    val mvBackIv = (activity as UiScanActivity).mvBackIv ?: return
                    mvBackIv.isEnabled = true
                }

                5 -> {
                    Global.toastMessage(this.activity!!.applicationContext, 5)
                    // Asks the activity to switch to fragment command 9003 with code 0, carrying
                    // the last progress and two zeros.
                    val args = intArrayOf(progress, 0, 0)
                    (activity as UiScanActivity).runOnUiThread(setFragmentTask(9003, 0, args) )
                }

                101 -> {
                    // Records event 1401 and closes the activity without showing a dialog.
                    PermissionHelper.record(activity, 1401, arrayOf())
                    activity!!.finish()
                }

                9 -> {
                    // Notices 9, 13 and 15 are shown as toasts only when the matching activity
                    // flag is set; 14 is shown unconditionally.
                    if ( (activity as UiScanActivity).showUpdate )
                        Global.toastMessage(activity!!.applicationContext, 9)
                }
                10 -> {
                    if ( (activity as UiScanActivity).showUpdate ) {
                        // Both tasks run synchronously in this order because this code is already
                        // on the main thread; the dismiss acts on whatever progressDialog holds
                        // once the first task has run.
                        activity!!.runOnUiThread(horizontalProgressTask)
                    }
                    activity!!.runOnUiThread(dismissProgressTask)
                }
                11 -> activity!!.runOnUiThread(dismissProgressTask)
                12 -> {
                    if ( (activity as UiScanActivity).showLicense )
                        // The spinner progress dialog for what 12 appears only when the activity
                        // has showLicense set.
                        activity!!.runOnUiThread(licenseTask)
                }
                13 -> {
                    if ( (activity as UiScanActivity).showUpdate )
                        Global.toastMessage(activity!!.applicationContext, 13)
                }
                14 -> Global.toastMessage(activity!!.applicationContext, 14)
                15 -> {
                    if ( (activity as UiScanActivity).showRooting )
                        Global.toastMessage(activity!!.applicationContext, 15)
                }

                200 -> {
                    // The extra text, when non-empty, is appended after a separator to the base
                    // message.
                    extraText = msg.data.getString(CheckRemoteOption.decode(""))
                    val messageId = BannerCache.getResourceId(activity!!.applicationContext, CheckRemoteOption.decode(""), StringDecoder.decode(""))

                    var message = this@UiScanningFragment.getString(messageId)
                    val extra = extraText
                    if (extra != null && extra.isNotEmpty()) {
                        message = message + CheckRemoteOption.decode("") + extraText
                    }
                    // The task is always rebuilt with the newest message but posted only when
                    // checkRemoteDetect is set; its OK button finishes the activity.
                    remoteDetectTask = dialogTask(finishCode, message)
                    if ( (activity as UiScanActivity).checkRemoteDetect ) {
                        (activity as UiScanActivity).runOnUiThread(remoteDetectTask)
                    }
                }

                92 -> {
                    var message = this@UiScanningFragment.getString(BannerCache.getResourceId(activity!!.applicationContext, CheckRemoteOption.decode(""), StringDecoder.decode("")))
                    val app = SmartMedic.lastError
                    if ( app != null )
                        // Appends the last recorded error as message, source and code joined by
                        // dots inside parentheses, e.g. base text followed by (m.s.c).
                        message += "(" + app.message + "." + app.source + "." + app.code + ")"

                    // Uses the rootingCode dialog, whose OK button releases RootingManager and
                    // then may end the activity or app depending on the activity's flags.
                    updateMessageTask = dialogTask(rootingCode, message)
                    activity!!.runOnUiThread(updateMessageTask)
                }

                93 -> {
                    extraText = msg.data.getString(CheckRemoteOption.decode(""))
                    val messageId = BannerCache.getResourceId(activity!!.applicationContext, CheckRemoteOption.decode(""), StringDecoder.decode(""))
                    var message = this@UiScanningFragment.getString(messageId)
                    val extra = extraText
                    if (extra != null && extra.isNotEmpty()) {
                        // If the split gives exactly two non-empty pieces, both are appended
                        // around a separator; any other shape, whether one piece, more than two or
                        // an empty piece, keeps only the first piece followed by the separator.
                        val parts = extra.split(CheckRemoteOption.decode(""))
                        if (parts.size == 2 && parts[0].isNotEmpty() && parts[1].isNotEmpty())
                            message = message + StringDecoder.decode("") + parts[0] + CheckRemoteOption.decode("") + parts[1]
                        else
                            message = message + StringDecoder.decode("") + parts[0] + CheckRemoteOption.decode("")
                    }
                    // Shown with the exit dialog, whose only button stops the scanner and ends the
                    // whole app.
                    rootingTask = dialogTask(exitDialogCode, message)
                    activity!!.runOnUiThread(rootingTask)
                }

                94 -> {
                    extraText = msg.data.getString(StringDecoder.decode(""))
                    // Unlike what 93, the text is read through the application context rather than
                    // the fragment.
                    var message = activity!!.applicationContext.getString(BannerCache.getResourceId(activity!!.applicationContext, StringDecoder.decode(""), CheckRemoteOption.decode("")))
                    val extra = extraText
                    if (extra != null && extra.isNotEmpty()) {
                        val parts = extra.split(CheckRemoteOption.decode(""))
                        if (parts.size == 2 && parts[0].isNotEmpty() && parts[1].isNotEmpty())
                            message = message + StringDecoder.decode("") + parts[0] + CheckRemoteOption.decode("") + parts[1]
                        else
                            message = message + StringDecoder.decode("") + parts[0] + CheckRemoteOption.decode("")
                    }
                    // Same splitting rules as what 93, and likewise ends in the exit dialog.
                    warningTask = dialogTask(exitDialogCode, message)
                    activity!!.runOnUiThread(warningTask)
                }

                95 -> {
                    extraText = msg.data.getString(CheckRemoteOption.decode(""))
                    val messageId = BannerCache.getResourceId(activity!!.applicationContext, CheckRemoteOption.decode(""), StringDecoder.decode(""))
                    var message = this@UiScanningFragment.getString(messageId)
                    // Same two-piece rule as above, written with let instead of a local copy.
                    extraText?.let {
                        if (it.isNotEmpty() ) {
                            val parts = it.split(CheckRemoteOption.decode(""))
                            if (parts.size == 2 && parts[0].isNotEmpty() && parts[1].isNotEmpty())
                                message = message + StringDecoder.decode("") + parts[0] + CheckRemoteOption.decode("") +  parts[1]
                            else
                                message = message + StringDecoder.decode("") + parts[0] + CheckRemoteOption.decode("")
                        }
                    }

                    // Built every time but posted only when rootingYes is set; its OK lets the
                    // scan go on with action 1 and records 1220.
                    rootingYesTask = dialogTask(rootingYesCode, message)
                    if ( (activity as UiScanActivity).rootingYes ) {
                        activity!!.runOnUiThread(rootingYesTask)
                    }
                }

                96 -> {
                    extraText = msg.data.getString(CheckRemoteOption.decode(""))
                    val messageId = BannerCache.getResourceId(activity!!.applicationContext, CheckRemoteOption.decode(""), StringDecoder.decode(""))
                    var message = this@UiScanningFragment.getString(messageId)
                    val extra = extraText
                    if (extra != null && extra.isNotEmpty()) {
                        val parts = extra.split(CheckRemoteOption.decode(""))
                        if (parts.size == 2 && parts[0].isNotEmpty() && parts[1].isNotEmpty())
                            message = message + StringDecoder.decode("") + parts[0] + CheckRemoteOption.decode("") + parts[1]
                        else
                            message = message + StringDecoder.decode("") + parts[0] + CheckRemoteOption.decode("")
                    }

                    // Posted only when rootingYesOrNo is set; the dialog offers OK (stop and
                    // finish) and Cancel (continue).
                    rootingYesOrNoTask = dialogTask(rootingYesOrNoCode, message)
                    if ( (activity as UiScanActivity).rootingYesOrNo ) {
                        activity!!.runOnUiThread(rootingYesOrNoTask)
                    }
                }

                97 -> {
                    // scanPhishing chooses which database list counts as the scan result.
                    val phishingMalware = (activity as UiScanActivity).scanPhishing
                    val list = if (phishingMalware) DBManager.getInstance(activity!!.applicationContext).vList
                    else DBManager.getInstance(activity!!.applicationContext).malwareList
                    // A non-empty result is handed to the static scanResultListener and the
                    // activity switches with startAnimationCode; an empty result goes to command
                    // 9003 with the last progress.
                    if ( list.size > 0 ) {
                        UiScanActivity.scanResultListener?.onScanComplete(list)
                        activity!!.runOnUiThread(setFragmentTask(startAnimationCode, 0, null))
                    }
                    else {
                        val args = intArrayOf(progress, 0, 0)
                        activity!!.runOnUiThread(setFragmentTask(9003, 0, args ))
                    }
                }

                98 -> {
                    extraText = msg.data.getString(StringDecoder.decode(""))
                    var message = activity!!.applicationContext.getString(BannerCache.getResourceId(activity!!.applicationContext, StringDecoder.decode(""), CheckRemoteOption.decode("")))
                    val extra = extraText
                    if (extra != null && extra.isNotEmpty()) {
                        val parts = extra.split(CheckRemoteOption.decode(""))
                        if (parts.size == 2 && parts[0].isNotEmpty() && parts[1].isNotEmpty())
                            message = message + StringDecoder.decode("") + parts[0] + CheckRemoteOption.decode("") +  parts[1]
                        else
                            message = message + StringDecoder.decode("") + parts[0] + CheckRemoteOption.decode("")
                    }
                    // Posted only when rootingExitApp is set; shares the exit dialog with what 93
                    // and 94.
                    exitAppTask = dialogTask(exitDialogCode, message)
                    if ( (activity as UiScanActivity).rootingExitApp ) {
                        activity!!.runOnUiThread(exitAppTask)
                    }
                }
            }
        }
        else {
            // Any non-null obj must be a Bundle; another type makes this cast throw.
            val bundle = obj as Bundle
            if ( bundle.containsKey(StringDecoder.decode("")) ) {
                // This local progress shadows the field, so Bundle updates never change the value
                // used for fragment switches.
                val progress = bundle.getInt(CheckRemoteOption.decode(""))
                progressDialog?.let { dialog ->
                    if (!(activity as UiScanActivity).isFinishing ) {
                        // The dialog is shown lazily on the first update after it was built, and
                        // not at all once the activity is finishing.
                        if ( !dialog.isShowing )
                            dialog.show()
                        dialog.progress = progress
                    }
                }
            }
        }
    }

    /**
     * The weak reference lets a message that arrives after the fragment has been collected be
     * ignored instead of dispatched.
     */
    inner class ScanHandler(fragment: UiScanningFragment, looper: Looper) : Handler(looper) {
        private val fragmentRef : WeakReference<UiScanningFragment> = WeakReference(fragment)
        override fun handleMessage(msg: Message) {
            val fragment = fragmentRef.get() ?: return
            fragment.dispatchMessage(msg)
        }
    }


    /* INFLATE INTERFACE */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // INFLATE
        val context: Context = container?.context ?: this.activity!!.applicationContext
        // Layout and view ids are resolved by name at runtime through BannerCache.getResourceId
        // rather than from generated constants.
        val layoutClass = BannerCache.getResourceId(context, CheckRemoteOption.decode(""), StringDecoder.decode(""))
        val view: View = inflater.inflate(layoutClass, container, false)

        // ADD VIEW
        spinnerImage = view.findViewById( BannerCache.getResourceId(context, StringDecoder.decode(""), CheckRemoteOption.decode("")) )
        // The spinner starts before the scan thread is launched below.
        spinnerImage?.animation = createSpinAnimation()

        appIconView = view.findViewById( BannerCache.getResourceId(context, CheckRemoteOption.decode(""), StringDecoder.decode("")) )

        var viewId = BannerCache.getResourceId(context, StringDecoder.decode(""), CheckRemoteOption.decode(""))
        // The !! throws if the inflated layout lacks this view.
        var textView: TextView = view.findViewById(viewId)!!
        textView.text = UiScanActivity.getStringfromHtmlById(context, CheckRemoteOption.decode(""))

        statusText = view.findViewById( BannerCache.getResourceId(context, CheckRemoteOption.decode(""), StringDecoder.decode("")) )
        statusText?.text = CheckRemoteOption.decode("")

        // These tasks use only their code, so an empty message is enough; they are created before
        // the scan starts, so any message the scan sends finds them set.
        licenseTask = dialogTask(showProgressCode, "")
        dismissProgressTask = dialogTask(dismissProgressCode, "")
        horizontalProgressTask = dialogTask(showHorizontalProgressCode, "")
        backTask = dialogTask(malwareDialogCode, "")
        stopAnimationTask = dialogTask(stopAnimationCode, "")
        startAnimationTask = dialogTask(startAnimationCode, "")



        /*************************************************** CONTROL **************************************************/
        (activity as UiScanActivity).mvBackIv?.setOnClickListener { _ ->
            scanner?.refresh()
            // The back view refreshes the scanner and then offers the malware dialog, whose
            // buttons delete found entries or rerun the scan.
            activity!!.runOnUiThread(backTask)
        }

        // the scan is started on its own thread
        val scanOptions = (activity as UiScanActivity).mVaccineScanOption ?: ScanOptions()
        // The application context and the main-looper handler are the only links the task gets;
        // every result comes back as a Message.
        scanner = ScanTask(activity!!.applicationContext, scanOptions, handler)
        // startScan runs off the UI thread; if scanner is null the Runnable returns without doing
        // anything.
        val thread = Thread(Runnable { scanner?: return@Runnable; scanner?.startScan() })
        thread.start()

        return view
    }


    /**************************************************** TASK FACTORY ****************************************************/
    private fun createDialog(activity: Activity, title: String, message: String, okListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnClickListener?): AlertDialog {
        // Builds a dialog the user cannot dismiss with back or an outside touch, so one of its
        // buttons must be pressed.
        val builder = AlertDialog.Builder(activity)
        // The title parameter is a resource name, not display text; it is looked up and converted
        // to a string here.
        var titleId = BannerCache.getResourceId(activity.applicationContext, StringDecoder.decode(""), title)
        val titleName = activity.applicationContext.getString(titleId)
        builder.setTitle(titleName).setMessage(message).setCancelable(false)

        // A button is added only for a non-null listener, so the exit, rootingYes, rootingCode and
        // finish dialogs show only the positive button.
        okListener?.let {
            var okStringId = BannerCache.getResourceId(activity.applicationContext, StringDecoder.decode(""), CheckRemoteOption.decode(""))
            builder.setPositiveButton(getString(okStringId), it)
        }

        cancelListener?.let {
            var cancelStringId = BannerCache.getResourceId(activity.applicationContext, CheckRemoteOption.decode(""), StringDecoder.decode(""))
            builder.setNegativeButton(getString(cancelStringId), it)
        }
        val dialog = builder.create()
        return dialog
    }



    companion object {
        private val TAG = ""
    }

    private fun createSpinAnimation(): Animation {
        // Rotates about the view's own centre, using pivots at half its width and half its height.
        val rotate = RotateAnimation(0.0f, 360.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        with(rotate) {
            duration = 3000 // 3 seconds
            repeatCount = RotateAnimation.INFINITE
            // CycleInterpolator(1) follows one sine period per 3 s run, so the angle swings 0 to
            // 360, back through 0 to -360 and returns to 0, rather than turning steadily one way.
            interpolator = CycleInterpolator(1.0f)
        }
        return rotate
    }


    /**
     * Each branch ends with its own return, so exactly one action runs for a code; an unmatched
     * code does nothing.
     */
    private fun createClickListener(dialogCode: Int): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { _, _ ->
            if (dialogCode == rootingYesCode) {
                alertDialog?.dismiss()
                // Action 1 keeps the activity open after recording event 1220, unlike the yes/no
                // OK below.
                scanner?.setAction(1)
                activity?: return@OnClickListener
                PermissionHelper.record(activity, 1220, arrayOf())
                return@OnClickListener
            }

            if ( dialogCode == rootingYesOrNoCode ) {
                alertDialog?.dismiss()

                // OK on the yes/no dialog sends action 2, records 1210 and finishes the activity.
                scanner?.setAction(2)
                activity?: return@OnClickListener
                PermissionHelper.record(activity, 1210, arrayOf())
                activity!!.finish()
                return@OnClickListener
            }

            if ( dialogCode == cancelCode ) {
                alertDialog?.dismiss()

                // Cancel on the yes/no dialog sends action 1 and keeps the activity, but records
                // the same 1210 event as OK.
                scanner?.setAction(1)
                activity?: return@OnClickListener
                PermissionHelper.record(activity, 1210, arrayOf())
                return@OnClickListener
            }

            if ( dialogCode == deleteCode ) {
                malwareDialog?.dismiss()

                // The list is counted again after clearMalware, so the next step reflects what
                // remains.
                scanner?.clearMalware()

                activity?: return@OnClickListener
                var hasMalware = 0
                if ( (activity as UiScanActivity).scanPhishing ) {
                    var vList = DBManager.getInstance(activity!!.applicationContext).vList
                    hasMalware = vList.size
                } else {
                    var malwareList = DBManager.getInstance(activity!!.applicationContext).malwareList
                    hasMalware = malwareList.size
                }

                // If entries remain, the activity is switched with startAnimationCode; otherwise
                // command 9004 with code 3 and the last progress is used.
                if ( hasMalware > 0 ) {
                    (activity as UiScanActivity).runOnUiThread(setFragmentTask(startAnimationCode, 0, null ) )
                }
                else {
                    val args = intArrayOf(progress, 0, 0)
                    (activity as UiScanActivity).runOnUiThread(setFragmentTask(9004, 3, args))
                }

                return@OnClickListener
            }

            if ( dialogCode == scanAgainCode ) {
                malwareDialog?.dismiss()

                // The rerun happens on a new thread so restart never blocks the UI thread.
                val thread = Thread(Runnable { scanner?.restart() })
                thread.start()

                return@OnClickListener
            }

            if ( dialogCode == exitDialogCode ) {
                alertDialog?.dismiss()

                scanner?.setAction(2)
                activity?: return@OnClickListener
                PermissionHelper.record(activity, 1200, arrayOf())
                // Ends the whole app through BannerCache rather than just this activity.
                BannerCache.finishApp(activity!!)
                return@OnClickListener
            }

            if ( dialogCode == rootingCode ) {
                val activity = activity
                // RootingManager is released before the dialog is dismissed; this line needs the
                // activity, so it throws if the fragment has already detached.
                RootingManager.release(this@UiScanningFragment.activity!!.applicationContext)
                alertDialog?.dismiss()

                scanner?.setAction(2)
                // rootingExitApp takes priority over the two finish flags; if none is set, the
                // activity stays open.
                val scanActivity = activity as UiScanActivity
                if ( scanActivity.rootingExitApp )
                    BannerCache.finishApp(activity)
                else if ( scanActivity.rootingYesOrNo )
                    activity.finish()
                else if ( scanActivity.rootingYes )
                    activity.finish()

                // The event is recorded after finish or finishApp has been called, using the
                // captured activity.
                PermissionHelper.record(activity, 1240, arrayOf())
                return@OnClickListener
            }

            if ( dialogCode == finishCode) {
                finishDialog?.dismiss()

                activity?: return@OnClickListener
                PermissionHelper.record(activity, 1250, arrayOf())
                // OK on the finish dialog records 1250 and closes only this activity.
                activity!!.finish()
                return@OnClickListener
            }
        }
    }


    /**************************************************** TASK **************************************************/
    private fun setFragmentTask(cmd: Int, code: Int, values: IntArray?): Runnable  {
        // activity is read when the Runnable runs, not when it is created.
        return Runnable{ (activity as UiScanActivity).setFragment(cmd, code, values) }
    }

    private fun dialogTask(code: Int, message: String): Runnable {
        // The message is captured now, but dialog and view fields are read when the Runnable runs,
        // so a later replacement of a field affects tasks already built.
        return Runnable {
            if ( code == showProgressCode ) {
                // Each run builds a new spinner dialog and stores it in the shared field.
                progressDialog = ProgressDialog(activity as UiScanActivity)
                progressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                progressDialog?.setMessage(this@UiScanningFragment.getString(BannerCache.getResourceId(this@UiScanningFragment.activity!!.applicationContext, CheckRemoteOption.decode(""), StringDecoder.decode(""))))

                if (!(activity as UiScanActivity).isFinishing) {
                    progressDialog ?: return@Runnable
                    progressDialog!!.show()
                }

                return@Runnable
            }

            else if ( code == dismissProgressCode ) {
                // Dismisses only the dialog stored at that moment, and only while the activity is
                // not finishing.
                if (!(activity as UiScanActivity).isFinishing) {
                    progressDialog ?: return@Runnable
                    progressDialog!!.dismiss()
                }
                return@Runnable
            }

            else if ( code == showHorizontalProgressCode ) {
                // The horizontal style is what lets Bundle messages set a percentage on it; it
                // cannot be cancelled by the user.
                progressDialog = ProgressDialog(activity as UiScanActivity)
                progressDialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                progressDialog?.setCancelable(false)
                progressDialog?.setMessage(this@UiScanningFragment.getString(BannerCache.getResourceId(this@UiScanningFragment.activity!!.applicationContext, CheckRemoteOption.decode(""), StringDecoder.decode(""))))
                if (!(activity as UiScanActivity).isFinishing) {
                    progressDialog ?: return@Runnable
                    progressDialog!!.show()
                }
                return@Runnable
            }


            // CLEAR DIALOG AND SHOW EXIT DIALOG
            else if ( code == exitDialogCode) {
                val ret = createClickListener(code)
                // The only button of this dialog runs the exitDialogCode listener.
                alertDialog = createDialog(activity!!, CheckRemoteOption.decode(""), message, ret, null)
                if (!activity!!.isFinishing) {
                    alertDialog ?: return@Runnable
                    alertDialog!!.show()
                }
                return@Runnable
            }

            else if ( code == rootingYesCode ) {
                val ret = createClickListener(code)
                alertDialog = createDialog(activity!!, CheckRemoteOption.decode(""), message, ret, null)
                if (!activity!!.isFinishing) {
                    alertDialog ?: return@Runnable
                    alertDialog!!.show()
                }
                return@Runnable
            }


            else if ( code == rootingYesOrNoCode) {
                val dialogOk = createClickListener(code)
                // The negative button maps to cancelCode, which lets the scan go on.
                val dialogCancel = createClickListener(cancelCode)
                alertDialog = createDialog(activity!!, CheckRemoteOption.decode(""), message, dialogOk, dialogCancel)
                if (!activity!!.isFinishing) {
                    alertDialog ?: return@Runnable
                    alertDialog!!.show()
                }
                return@Runnable
            }

            else if ( code == rootingCode) {
                val dialogOk = createClickListener(code)
                // This dialog's only button runs the rootingCode listener described in
                // createClickListener.
                alertDialog = createDialog(activity!!, CheckRemoteOption.decode(""), message, dialogOk, null)
                if (!activity!!.isFinishing) {
                    alertDialog ?: return@Runnable
                    alertDialog!!.show()
                }
                return@Runnable
            }


            else if ( code == appIconCode ) {
                try {
                    // The message is used as a package name; a lookup failure is caught below and
                    // only logged.
                    val appInfo = activity!!.applicationContext.packageManager.getPackageInfo(message, 0).applicationInfo
                    appInfo ?: return@Runnable
                    appIconView?.let {
                        val drawable = appInfo.loadIcon(activity!!.applicationContext.packageManager) as Drawable
                        it.setImageDrawable(drawable)
                    }
                } catch(e: Exception) {
                    Logger2.log(TAG, (StringDecoder.decode("") + e.message))
                }
                return@Runnable
            }


            else if ( code == malwareDialogCode ) {
                // This local message shadows the parameter, so the text always comes from
                // resources regardless of what the task was built with.
                val message = this@UiScanningFragment.getString(BannerCache.getResourceId(this@UiScanningFragment.activity!!.applicationContext, StringDecoder.decode(""), CheckRemoteOption.decode("")))
                val deleteListener = createClickListener(deleteCode)
                val restartListener = createClickListener(scanAgainCode)
                malwareDialog = createDialog(activity!!, CheckRemoteOption.decode(""), message, deleteListener, restartListener)
                if (!activity!!.isFinishing) {
                    malwareDialog ?: return@Runnable
                    malwareDialog!!.show()
                }
                return@Runnable
            }

            else if ( code == stopAnimationCode ) {
                spinnerImage ?: return@Runnable
                // Removes the spin animation from the spinner.
                spinnerImage!!.clearAnimation()
            }

            else if ( code == startAnimationCode ) {
                spinnerImage?: return@Runnable
                // A fresh animation object is attached each time rather than restarting the
                // cleared one.
                spinnerImage!!.animation = createSpinAnimation()
            }

            else if ( code == finishCode ) {
                val listener = createClickListener(finishCode)
                // Stored separately from alertDialog so the finish listener dismisses this dialog
                // and not another one.
                finishDialog = createDialog(activity!!, CheckRemoteOption.decode(""), message, listener, null)
                if (!activity!!.isFinishing) {
                    finishDialog ?: return@Runnable
                    finishDialog!!.show()
                }
            }
        }
    }
}
