/*
 * Runs one fingerprint-authenticated AEPS transaction and hands its outcome back to the calling
 * activity as an activity result. After reading the transaction details from the launch intent, it
 * waits for location to be enabled and permitted, asks the scanner's RD service for device info,
 * builds scanner-specific PID options and launches a capture, then merges the device fields into
 * the parsed capture. The merged capture becomes an InRequest that ScanViewModel sends in two
 * steps. The initiate step's observed response fills in the agent id; the process step's observed
 * response is stored on AepsApplication before the activity finishes with RESULT_OK. Fields carry
 * data between these callbacks, so processAepsRequest, scannedDevice and locationManager must be
 * set by earlier steps before later steps read them.
 */
package com.lordafen.aepssdk.ui.scan

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.aeps.sdk.R
import app.aeps.AepsApplication
import app.aeps.model.Bank
import app.aeps.model.CaptureResponse
import app.aeps.model.DeviceInfo
import app.aeps.model.InRequest
import app.aeps.model.InitiateAepsResponse
import app.aeps.model.ProcessAepsRequest
import app.aeps.model.ProcessAepsResponse
import app.aeps.sdk.ui.dialog.LoadingDialog
import app.aeps.sdk.ui.viewmodel.LoadingState
import app.aeps.sdk.ui.viewmodel.ScanViewModel
import app.aeps.sdk.util.AepsRequests
import app.aeps.sdk.util.GpsChecker
import app.aeps.sdk.util.Validator
import app.aeps.sdk.util.xml.CaptureRequestForm
import app.aeps.sdk.util.xml.XmlParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/*
 *  scan activity
 */
internal class ScanFingerPrintActivity : AppCompatActivity() {
    /**
     * Built in buildAepsRequest and reused by handleInitiateResponse, which adds the agent id and
     * submits the same object; because it is lateinit, reading it before a capture has been
     * processed throws.
     */
    private lateinit var processAepsRequest: ProcessAepsRequest
    private var referenceNumber: String? = null
    private var amount: String? = null
    private var clientRefId: String? = null
    // default coordinates, used until a location is known
    private var latitude: String = "18.5204"
    private var longitude: String = "73.8567"
    /**
     * Assigned only in startLocationUpdates, which is why onDestroy checks isInitialized before
     * removing updates.
     */
    private lateinit var locationManager: LocationManager
    /**
     * Set by the GpsChecker callback or by a successful location settings result; while it is
     * false, startLocationUpdates returns without starting the scan.
     */
    private var locationEnabled: Boolean = false
    /**
     * Filled from the device info response and read when the capture result arrives; if it is
     * still null at that point, no request is built.
     */
    private var scannedDevice: DeviceInfo? = null
    private lateinit var selectedBank: Bank
    private var scannerName: String? = null
    private var transactionType: String = "CASH_WITHDRAW"
    /**
     * Sent back under statusCodeKey by both finish methods and passed as a string into InRequest;
     * readIntentExtras replaces this 1 with 5 when the launch intent lacks the extra.
     */
    private var transactionMode: Int = 1

    private val scanViewModel by viewModels<ScanViewModel>()
    /**
     * Holds only the most recently shown dialog, so a DISMISS state closes that one alone.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation counts as a cancellation, so the caller gets RESULT_CANCELED with the
        // cancellation message.
        finishWithCancel(
            getString(R.string.aeps_transaction_cancelled)
        )

        return true
    }

    /**
     * request the location permissions, or start location updates if already granted
     */

    fun requestLocationPermission() {
        // Only the coarse permission is checked here, but both coarse and fine are requested; the
        // answer arrives in onRequestPermissionsResult, which calls startLocationUpdates when the
        // first result is granted.
        if (ContextCompat.checkSelfPermission(
                this, android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ), AepsRequests.locationPermissionRequestCode
            )
        } else {
            startLocationUpdates()
        }
    }

    /**
     * location updates start
     */

    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        // The manager is fetched before the early return, so buildAepsRequest and onDestroy can
        // use it even when updates never start.
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        if (!locationEnabled) return

        // The scan flow starts only after location is enabled and permission is granted.
        requestDeviceInfo()

        // Updates come from the GPS provider with a 10 millisecond minimum interval and a 10 metre
        // minimum distance; the listener only refreshes latitude and longitude.
        locationManager.requestLocationUpdates(
            LocationManager.GPS_PROVIDER, 10, 10f, locationListener
        )
    }

    /**
     * return a cancelled result with the given message
     */

    fun finishWithCancel(message: String) {
        // A cancel result puts the message under messageKey, whereas finishWithSuccess uses
        // resultKey; both add transactionMode under statusCodeKey.
        val intent = Intent().apply {
            putExtra(AepsRequests.IntentKeys.messageKey, message)
            putExtra(AepsRequests.IntentKeys.statusCodeKey, transactionMode)
        }
        setResult(RESULT_CANCELED, intent)
        finish()
    }

    /**
     * return a successful result with the given message
     */
    fun finishWithSuccess(message: String) {
        val intent = Intent().apply {
            putExtra(AepsRequests.IntentKeys.resultKey, message)
            putExtra(AepsRequests.IntentKeys.statusCodeKey, transactionMode)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * read the transaction details passed in the intent
     */

    @SuppressLint("SetTextI18n")
    fun readIntentExtras() {
        val bankType = object : TypeToken<Bank>() {}.type
        // Decodes the selected bank from a JSON string extra; its bankIin is later sent in the
        // InRequest.
        selectedBank = Gson().fromJson(intent.getStringExtra(AepsRequests.IntentKeys.selectedBankKey), bankType)

        scannerName = intent.getStringExtra(AepsRequests.IntentKeys.deviceNameKey)
        clientRefId = intent.getStringExtra(AepsRequests.IntentKeys.clientRefIdKey)
        referenceNumber = intent.getStringExtra(AepsRequests.IntentKeys.referenceNumberKey)
        amount = intent.getStringExtra(AepsRequests.IntentKeys.amountKey)
        // A missing extra keeps the "CASH_WITHDRAW" default.
        transactionType = intent.getStringExtra(AepsRequests.IntentKeys.transactionTypeKey) ?: transactionType
        transactionMode = intent.getIntExtra(AepsRequests.IntentKeys.transactionModeKey, 5)

        // Shows the scanner name as passed in; onActivityResult compares this same string with the
        // scanner name resources to pick the PID options.
        findViewById<TextView>(R.id.deviceNameTextView).text = "Selected device - $scannerName"
    }

    /**
     * check whether GPS is enabled
     */

    fun checkLocationSettings() {
        // The result arrives through a callback, so locationEnabled changes only when GpsChecker
        // invokes it, not necessarily before this method returns.
        GpsChecker(this).check { isEnabled ->
            locationEnabled = isEnabled
        }
    }

    /**
     * fetch device info from the scanner plugin
     */

    @SuppressLint("SetTextI18n")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // All three request codes are handled in this block; a RESULT_CANCELED from any of them
        // only shows a toast, at the end of the method.
        if (resultCode == RESULT_OK) {
            if (requestCode == AepsRequests.locationSettingsRequestCode) {
                locationEnabled = true
                // Enabling location from the settings prompt restarts the permission check, which
                // leads to startLocationUpdates and from there to the device info request.
                requestLocationPermission()
            }
            if (requestCode == AepsRequests.deviceInfoRequestCode) {
                val deviceNotConnected = data?.getStringExtra("DNC")
                val deviceNotRegistered = data?.getStringExtra("DNR")
                val deviceInfo = data?.getStringExtra("DEVICE_INFO")
                val rdServiceInfo = data?.getStringExtra("RD_SERVICE_INFO")

                // Branches are tested in order, so a DNC extra wins over DNR, and both win over RD
                // service info; a response with none of them shows the empty RD info message.
                when {
                    deviceNotConnected != null -> {
                        findViewById<TextView>(R.id.deviceStatusTextView).text =
                            getString(R.string.aeps_device_not_connected)
                    }

                    deviceNotRegistered != null -> {
                        findViewById<TextView>(R.id.deviceStatusTextView).text =
                            getString(R.string.aeps_device_not_registered)
                    }

                    rdServiceInfo != null -> {
                        if (rdServiceInfo.isNotEmpty()) {
                            val parsedRdService = XmlParser().parseRdServiceInfo(rdServiceInfo)
                            if (parsedRdService == null) {
                                findViewById<TextView>(R.id.deviceStatusTextView).text = getString(
                                    R.string.aeps_device_retry
                                )
                                Toast.makeText(
                                    applicationContext, getString(R.string.aeps_connect_device),
                                    Toast.LENGTH_LONG
                                ).show()
                            } else {
                                // Device info is parsed only after the RD service info has parsed;
                                // it is kept in scannedDevice for the capture step.
                                if (Validator.isValid(deviceInfo)) {
                                    scannedDevice = XmlParser().parseDeviceInfo(deviceInfo)

                                    // This form's XML is used for the precision scanner and for
                                    // any scanner name that matches none of the string resources
                                    // below.
                                    val captureRequest = CaptureRequestForm()

                                    captureRequest.fCount = "1"
                                    captureRequest.fType = "0"
                                    captureRequest.iCount = "0"
                                    captureRequest.posh = "1"
                                    captureRequest.timeout = "15000"
                                    captureRequest.otp = ""
                                    captureRequest.env = "P"
                                    var pidOptions = captureRequest.formCaptureRequestXML()

                                    // Each named scanner except precision replaces the form's XML
                                    // with a fixed PID options string; for example, a scannerName
                                    // equal to the secugen resource sends the variant with posh
                                    // LEFT_THUMB.
                                    if (scannerName == getString(R.string.aeps_scanner_mantra)) {
                                        pidOptions = "<PidOptions ver=\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"0\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" posh=\"UNKNOWN\"  /></PidOptions>"

                                    } else if (scannerName == getString(R.string.aeps_scanner_morpho)) {
                                        captureRequest.posh = "UNKNOWN"
                                        pidOptions = "<PidOptions ver=\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"0\" iCount=\"0\" iType=\"\" pCount=\"0\" pType=\"\" format=\"0\" pidVer=\"2.0\" timeout=\"200\" wadh=\"\" posh=\"UNKNOWN\" /><Demo></Demo><CustOpts><Param name=\"\" value=\"\" /></CustOpts></PidOptions>"
                                    } else if (scannerName == getString(R.string.aeps_scanner_evolute)) {
                                        pidOptions = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver =\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"0\" iCount=\"1\" iType=\"0\" pCount=\"1\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"\" posh=\"UNKNOWN\"/><Demo></Demo><CustOpts><Param name=\"\" value=\"\"/> <Param name=\"Connection\" value=\"Y\"/></CustOpts></PidOptions>"
                                    } else if (scannerName == getString(R.string.aeps_scanner_precision)) {
                                        // precision keeps the default capture form
                                    } else if (scannerName == getString(R.string.aeps_scanner_secugen)) {
                                        pidOptions = "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"0\" format=\"0\" timeout=\"10000\" pidVer=\"2.0\" posh=\"LEFT_THUMB\"  /></PidOptions>"

                                    } else if (scannerName == getString(R.string.aeps_scanner_startek)) {
                                        pidOptions = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions><Opts fCount=\"1\" fType=\"0\" iCount=\"0\" iType=\"\" pCount=\"0\" pType=\"\" format=\"0\" pidVer=\"2.0\" timeout=\"20000\" otp=\"\" env=\"P\" wadh=\"\" posh=\"UNKNOWN\"/><Demo/><CustOpts><Param name=\"\" value=\"\"/></CustOpts></PidOptions>"

                                    }

                                    // The fixed strings are never empty, so this check matters
                                    // only for the default form's output.
                                    if (pidOptions.isNotEmpty()) {
                                        val intent = Intent().apply {
                                            action = AepsRequests.captureAction
                                            putExtra("PID_OPTIONS", pidOptions)
                                        }
                                        // The capture reply comes back to this method under
                                        // captureRequestCode, carrying the PID_DATA extra.
                                        startActivityForResult(
                                            intent,
                                            AepsRequests.captureRequestCode
                                        )
                                    }
                                } else {
                                    findViewById<TextView>(R.id.deviceStatusTextView).text =
                                        getString(R.string.aeps_no_device_info)
                                }
                            }
                        } else {
                            findViewById<TextView>(R.id.deviceStatusTextView).text =
                                getString(R.string.aeps_rd_info_empty)
                        }
                    }

                    else -> {
                        findViewById<TextView>(R.id.deviceStatusTextView).text =
                            getString(R.string.aeps_rd_info_empty)
                    }
                }
            }
            if (requestCode == AepsRequests.captureRequestCode) {
                val captureResult = data?.getStringExtra("PID_DATA")
                Validator.isValid(captureResult)

                // If parsing yields null, a reinitialise toast is shown and nothing is sent.
                val parsedCaptureResponse = XmlParser().parseCaptureResponse(captureResult)
                if (parsedCaptureResponse == null)
                    Toast.makeText(
                        applicationContext, getString(R.string.aeps_reinit), Toast.LENGTH_LONG
                    ).show()
                else {
                    val sessionKey = parsedCaptureResponse.sessionKey
                    val hmac = parsedCaptureResponse.hmac
                    val pidData = parsedCaptureResponse.pidData

                    // Session key, hmac and PID data must all pass Validator; otherwise the
                    // capture response's errInfo is shown as the device status.
                    if (Validator.isValid(sessionKey) && Validator.isValid(
                            hmac
                        ) && Validator.isValid(pidData)
                    ) {
                        // Copying the field into a local val lets the null check smart-cast it for
                        // the reads below.
                        val selectedDevice = scannedDevice

                        if (selectedDevice != null) {
                            // A device value replaces the capture's own field only when it is
                            // valid, so an invalid dpId, rdsId or similar leaves the parsed value
                            // in place.
                            if (Validator.isValid(selectedDevice.dpId)) {
                                parsedCaptureResponse.dpId = selectedDevice.dpId
                            }
                            if (Validator.isValid(selectedDevice.rdsId)) {
                                parsedCaptureResponse.rdsId = selectedDevice.rdsId
                            }
                            if (Validator.isValid(selectedDevice.rdsVer)) {
                                parsedCaptureResponse.rdsVer = selectedDevice.rdsVer
                            }
                            if (Validator.isValid(selectedDevice.dc)) {
                                parsedCaptureResponse.dc = selectedDevice.dc
                            }
                            if (Validator.isValid(selectedDevice.mi)) {
                                parsedCaptureResponse.mi = selectedDevice.mi
                            }
                            if (Validator.isValid(selectedDevice.mc)) {
                                parsedCaptureResponse.mc = selectedDevice.mc
                            }
                            if (Validator.isValid(selectedDevice.dpId)) {
                                parsedCaptureResponse.dpId = selectedDevice.dpId
                            }
                            if (Validator.isValid(selectedDevice.ci)) {
                                // The device ci value goes into pidDatatype, which
                                // buildAepsRequest passes as the InRequest's PID data type
                                // argument.
                                parsedCaptureResponse.pidDatatype = selectedDevice.ci
                            }

                            // Nothing is built when scannedDevice is null, so in that case the
                            // capture ends silently.
                            buildAepsRequest(parsedCaptureResponse)
                        }

                    } else {
                        findViewById<TextView>(R.id.deviceStatusTextView).text =
                            parsedCaptureResponse.errInfo
                    }
                }
            }
        }

        // This applies to every request code, including the location settings, device info and
        // capture requests.
        if (resultCode == RESULT_CANCELED) {
            Toast.makeText(this, "User cancelled", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * device back pressed
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Sets the cancellation result and finishes before the default back handling runs.
        finishWithCancel(getString(R.string.aeps_transaction_cancelled))
        super.onBackPressed()
    }

    /**
     * On Create
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aeps_activity_scan_finger_print)

        // checkLocationSettings starts first so its callback can set locationEnabled.
        // readIntentExtras sets scannerName before any device reply arrives. Observers are
        // registered before any view model call, and requestLocationPermission, run last, starts
        // the scan flow.
        checkLocationSettings()
        readIntentExtras()
        observeViewModel()
        setupClickListeners()
        requestLocationPermission()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the GPS listener only if startLocationUpdates ever ran and assigned the manager.
        if (::locationManager.isInitialized) locationManager.removeUpdates(locationListener)
    }

    /**
     * location services permission
     */

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == AepsRequests.locationPermissionRequestCode) {
            // Only the first result, which is coarse location in the requested order, is checked.
            // An empty array, as when the request is interrupted, counts as denied, and the
            // activity then finishes without calling setResult.
            if (grantResults.isNotEmpty() && grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdates()
            } else {
                Toast.makeText(
                    this,
                    "Location permission is required",
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }
        }
    }

    /**
     * build a ready-to-use AEPS request
     */

    @SuppressLint("MissingPermission")
    fun buildAepsRequest(captureResponse: CaptureResponse) {

        // A last known GPS fix, when one exists, replaces whatever coordinates the listener or the
        // defaults left.
        val location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        location?.let {
            latitude = it.latitude.toString()
            longitude = it.longitude.toString()
        }

        // getting the transaction

        val transaction = AepsApplication.instanceLazy.value.aepsTransaction
        // The amount is normalised through Double: for example "150" becomes "150.0", and a null
        // amount falls back to "0" and becomes "0.0"; referenceNumber and clientRefId use
        // toString, so a null one is sent as the text "null".
        val inRequest = InRequest(
            "",
            (amount ?: "0").toDouble().toString(),
            referenceNumber.toString(),
            selectedBank.bankIin,
            latitude,
            longitude,
            clientRefId.toString(),
            "",
            transactionType,
            captureResponse.pidDatatype,
            captureResponse.pidData,
            captureResponse.ci,
            captureResponse.dc,
            captureResponse.dpId,
            captureResponse.errCode,
            captureResponse.errInfo,
            captureResponse.fCount,
            transactionMode.toString(),
            captureResponse.hmac,
            captureResponse.iCount,
            captureResponse.mc,
            captureResponse.mi,
            captureResponse.nmPoints,
            captureResponse.pCount,
            captureResponse.pType,
            captureResponse.qScore,
            captureResponse.rdsId,
            captureResponse.rdsVer,
            captureResponse.sessionKey,
            captureResponse.srno,
        )

        // initiate the transaction

        processAepsRequest = ProcessAepsRequest(transaction?.start(), inRequest, "Android Client")
        // The initiate response is delivered through the observed initiateResponse to
        // handleInitiateResponse, which continues with the same processAepsRequest.
        scanViewModel.initiateAepsRequest(transaction?.start() as String, processAepsRequest)
    }

    /**
     * submit request to
     * engine
     */

    fun handleInitiateResponse(response: InitiateAepsResponse) {
        Log.d("onInitiateAepsResponse:", Gson().toJson(response))

        // A statusCode of FAILED or RPI ends the flow, with the response's status text as the
        // cancel message.
        if (response.statusCode == "FAILED" || response.statusCode == "RPI") {
            finishWithCancel(response.status.toString())
        } else {
            // The agent id comes from the first transaction in the response, so an empty
            // transactions list makes this index throw; the process response then arrives in
            // handleProcessResponse.
            processAepsRequest.request?.agentId = response.transactions[0].agentId
            scanViewModel.submitProcessRequest(processAepsRequest)
        }
    }

    /**
     * store the response in shared engine
     */

    fun handleProcessResponse(response: ProcessAepsResponse) {
        // The full response is stored on the application instance, while the activity result
        // itself carries only a fixed message.
        AepsApplication.instanceLazy.value.aepsResponse = response
        Log.d("onProcessAepsResponse: ", Gson().toJson(response))
        finishWithSuccess("Successfully fetched")
    }

    fun handleLoadingState(state: LoadingState) {
        when (state) {
            LoadingState.LOADING -> {
                // A new dialog is created for each LOADING state, replacing the reference to any
                // earlier one.
                loadingDialog = LoadingDialog.newInstance(getString(R.string.aeps_net_req_message))
                loadingDialog?.show(supportFragmentManager, "loadingDialog")
            }

            LoadingState.DISMISS -> {
                loadingDialog?.dismiss()
            }

            else -> Unit
        }
    }

    // click support

    fun setupClickListeners() {
        // Retry restarts from the permission check, which leads to a new device info request once
        // location is enabled and permitted.
        findViewById<Button>(R.id.retryButton).setOnClickListener {
            requestLocationPermission()
        }
        findViewById<ImageView>(R.id.close).setOnClickListener {
            finishWithCancel(
                getString(R.string.aeps_transaction_cancelled)
            )
        }
    }

    //  ViewModel

    fun observeViewModel() {
        // The observers are tied to this activity and removed when it is destroyed.
        scanViewModel.processResponse.observe(this) { handleProcessResponse(it) }
        // Each view model output drives one step: the initiate response submits the process
        // request, the process response finishes the activity, and loading states show or hide the
        // dialog.
        scanViewModel.initiateResponse.observe(this) { handleInitiateResponse(it) }
        scanViewModel.loadingState.observe(this) { handleLoadingState(it) }
    }

    /**
     * ask the scanner's RD service for its device info
     */

    fun requestDeviceInfo() {
        // An implicit intent with the RD service device info action; the scanner app replies to
        // onActivityResult under deviceInfoRequestCode.
        val intent = Intent().apply {
            action = AepsRequests.deviceInfoAction
        }
        @Suppress("DEPRECATION")
        startActivityForResult(intent, AepsRequests.deviceInfoRequestCode)
    }

    /**
     * location listeners
     */

    private val locationListener = object : LocationListener {
        // Each GPS update only refreshes the stored coordinates as strings; buildAepsRequest reads
        // them when a request is built.
        override fun onLocationChanged(location: Location) {
            Log.d("Sample", location.toString())
            latitude = location.latitude.toString()
            longitude = location.longitude.toString()
        }
    }
}
