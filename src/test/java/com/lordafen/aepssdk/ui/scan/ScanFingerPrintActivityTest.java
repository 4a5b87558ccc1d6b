/*
 * Runs ScanFingerPrintActivity under Robolectric against a fresh BackendServer, with location
 * permission granted and GPS on by default. The screen first asks the RD service for device info,
 * then for a capture, both as activities for result; the helpers answer those requests as a
 * scanner app would. A readable capture is then sent to the backend, and the reply is stored on
 * the AepsApplication instance before the screen finishes. Further tests cover the GPS settings
 * detour, a missing or unregistered scanner, a capture error, a refused token, cleanup on destroy,
 * and XmlParser on its own.
 */
package com.lordafen.aepssdk.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;

import java.math.BigDecimal;

import app.TestSupport;
import app.aeps.AepsApplication;
import app.aeps.model.CaptureResponse;
import app.aeps.model.ProcessAepsResponse;
import app.aeps.sdk.R;
import app.aeps.sdk.ui.viewmodel.ScanViewModel;
import app.aeps.sdk.util.AepsRequests;
import app.aeps.sdk.util.xml.XmlParser;
import app.constants.AppConstants;
import app.preference.UserPreferences;
import backend.BackendServer;
import sdk.aeps.core.util.constants.AepsConstants;

@RunWith(RobolectricTestRunner.class)
public class ScanFingerPrintActivityTest {
    /**
     * The Aadhaar number the screen sends; the backend keys its balances by it.
     */
    static final String AADHAAR = "123456789012";
    /**
     * An RD service reply listing the device info and capture interfaces, which the device info
     * answer must carry.
     */
    static final String RD_SERVICE = "<RDService status=\"READY\" info=\"Scanner RD service\">"
            + "<Interface id=\"DEVICEINFO\" path=\"in.gov.uidai.rdservice.fp.INFO\"/>"
            + "<Interface id=\"CAPTURE\" path=\"in.gov.uidai.rdservice.fp.CAPTURE\"/></RDService>";
    /**
     * The device description from which the parser takes dpId, mi and the srno param.
     */
    static final String DEVICE_INFO = "<DeviceInfo dpId=\"MANTRA.MSIPL\" rdsId=\"MANTRA.AND.001\" rdsVer=\"1.0.8\" "
            + "mi=\"MFS100\" mc=\"MIIEGDCCAwCgAwIBAgIEAS\" dc=\"76f8b0bd-4c38-4c1c-9a12-2a6d0b1e3a55\">"
            + "<additional_info><Param name=\"srno\" value=\"2071903\"/></additional_info></DeviceInfo>";
    /**
     * A successful capture: error code 0, the device info inline, then the session key, HMAC and
     * data that the parser extracts.
     */
    static final String PID_DATA = "<?xml version=\"1.0\"?><PidData>"
            + "<Resp errCode=\"0\" errInfo=\"Success.\" fCount=\"1\" fType=\"0\" nmPoints=\"36\" qScore=\"78\"/>"
            + DEVICE_INFO
            + "<Skey ci=\"20291020\">U2Vzc2lvbktleQ==</Skey><Hmac>SG1hYw==</Hmac><Data type=\"X\">UGlkRGF0YQ==</Data></PidData>";

    private final Application application = RuntimeEnvironment.getApplication();
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        // Granted location permission and an enabled GPS provider let the screen go straight to
        // the device info request; the GPS test turns the provider off again.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(application.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens the scan screen with the extras the action form sends. */
    private ScanFingerPrintActivity open(String amount) {
        return open("WAP", amount).get();
    }

    /**
     * Resets the AepsApplication instance first, since the response the tests read is stored
     * there. A null amount leaves the extra out, as a balance enquiry does.
     */
    private ActivityController<ScanFingerPrintActivity> open(String transactionType, String amount) {
        AepsApplication.Companion.getInstance().reset();
        AepsConstants keys = AepsConstants.INSTANCE;
        Intent intent = new Intent(application, ScanFingerPrintActivity.class)
                .putExtra(keys.getDeviceNameKey(), "Mantra")
                .putExtra(keys.getBankKey(), "{\"bankName\":\"State Bank of India\",\"bankIin\":\"607094\"}")
                .putExtra(keys.getTransactionTypeKey(), transactionType)
                .putExtra(keys.getMenuTypeKey(), 2)
                .putExtra(keys.getMobileNumberKey(), "9876543210")
                .putExtra(keys.getAadharNumberKey(), AADHAAR);
        if (amount != null) {
            intent.putExtra(keys.getAmountKey(), amount);
        }
        // setup runs the activity through resume, so by the time it returns the screen has already
        // started its first request.
        return Robolectric.buildActivity(ScanFingerPrintActivity.class, intent).setup();
    }

    /** Answers the RD service's device info request as a scanner would. */
    private static void answerDeviceInfo(ScanFingerPrintActivity activity, Intent answer) {
        // Takes the next request started for result, fails unless it uses the device info action,
        // then replies RESULT_OK with the given intent.
        ShadowActivity.IntentForResult info = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AepsRequests.deviceInfoAction, info.intent.getAction());
        shadowOf(activity).receiveResult(info.intent, Activity.RESULT_OK, answer);
    }

    private static void answerCapture(ScanFingerPrintActivity activity, String pidData) {
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AepsRequests.captureAction, capture.intent.getAction());
        // The capture request must carry PID options XML under PID_OPTIONS.
        assertTrue(capture.intent.getStringExtra("PID_OPTIONS").contains("<PidOptions"));
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("PID_DATA", pidData));
    }

    private static String status(ScanFingerPrintActivity activity) {
        return ((TextView) activity.findViewById(R.id.deviceStatusTextView)).getText().toString();
    }

    @Test
    public void aWithdrawalIsCarriedToTheBackendAndItsResponseStored() {
        TestSupport.login(application, backend, "agent7");
        ScanFingerPrintActivity activity = open("500");
        answerDeviceInfo(activity, new Intent().putExtra("RD_SERVICE_INFO", RD_SERVICE).putExtra("DEVICE_INFO", DEVICE_INFO));
        answerCapture(activity, PID_DATA);

        // The backend answers asynchronously, so the test waits until the screen finishes.
        TestSupport.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ProcessAepsResponse response = AepsApplication.Companion.getInstance().getAepsResponse();
        assertEquals("TXN", response.getStatusCode());
        // The 500 withdrawal leaves this Aadhaar at 9500.00, which implies a starting balance of
        // 10000.00; the enquiry test sees that figure unchanged.
        assertEquals(new BigDecimal("9500.00"), backend.balances.get(AADHAAR));
        assertTrue(response.getData().toString().contains("bankBalance=9500.00"));
    }

    @Test
    public void aBalanceEnquiryWithoutAnAmountIsCarriedToTheBackend() {
        TestSupport.login(application, backend, "agent7");
        // A BAP enquiry with no amount extra still reaches the backend and reports the untouched
        // balance.
        ScanFingerPrintActivity activity = open("BAP", null).get();
        answerDeviceInfo(activity, new Intent().putExtra("RD_SERVICE_INFO", RD_SERVICE).putExtra("DEVICE_INFO", DEVICE_INFO));
        answerCapture(activity, PID_DATA);

        TestSupport.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(AepsApplication.Companion.getInstance().getAepsResponse().getData().toString().contains("bankBalance=10000.00"));
    }

    @Test
    public void aDestroyedScreenStopsListeningToItsModelAndTheGps() {
        ActivityController<ScanFingerPrintActivity> controller = open("WAP", "500");
        // The same ViewModel instance the activity observes, fetched from its store before
        // destroy.
        ScanViewModel model = new ViewModelProvider(controller.get()).get(ScanViewModel.class);
        ShadowLocationManager gps = shadowOf(application.getSystemService(LocationManager.class));
        // One GPS listener is registered while the screen is up.
        assertEquals(1, gps.getLocationUpdateListeners().size());

        controller.pause().stop().destroy();
        // After destroy, none of the model's LiveData has an observer left and the location
        // listener is gone.
        assertFalse(model.getProcessResponse().hasObservers() || model.getInitiateResponse().hasObservers() || model.getLoadingState().hasObservers());
        assertTrue(gps.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void withGpsOffTheScreenAsksForTheLocationSettingsFirst() {
        // Turning GPS off overrides setUp, so the screen opens the location settings and starts
        // nothing else until that result comes back.
        shadowOf(application.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ScanFingerPrintActivity activity = open("500");
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        // A DNR extra in place of service info puts its text in the status view.
        answerDeviceInfo(activity, new Intent().putExtra("DNR", "Device not registered"));
        assertEquals("Device not registered", status(activity));
    }

    @Test
    public void aScannerThatIsNotConnectedIsShown() {
        ScanFingerPrintActivity activity = open("500");
        // With DNC the text is shown and no capture is requested.
        answerDeviceInfo(activity, new Intent().putExtra("DNC", "Device not connected"));
        assertEquals("Device not connected", status(activity));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void aCaptureWithoutSessionKeyShowsTheDevicesError() {
        ScanFingerPrintActivity activity = open("500");
        answerDeviceInfo(activity, new Intent().putExtra("RD_SERVICE_INFO", RD_SERVICE).putExtra("DEVICE_INFO", DEVICE_INFO));
        // A capture with errCode 700 and no Skey shows its errInfo and sends nothing, so the
        // backend records no balance.
        answerCapture(activity, "<PidData><Resp errCode=\"700\" errInfo=\"Capture timed out\" fCount=\"0\"/></PidData>");
        assertEquals("Capture timed out", status(activity));
        assertTrue(backend.balances.isEmpty());
    }

    @Test
    public void anInitiateRefusedByTheBackendCancelsWithItsMessage() {
        // A token the backend never issued, written straight into the preferences, makes the
        // initiate step fail.
        new UserPreferences(application).preferences.edit().putString(AppConstants.apiTokenKey, "stale-token").commit();
        ScanFingerPrintActivity activity = open("500");
        answerDeviceInfo(activity, new Intent().putExtra("RD_SERVICE_INFO", RD_SERVICE).putExtra("DEVICE_INFO", DEVICE_INFO));
        answerCapture(activity, PID_DATA);

        TestSupport.await(activity::isFinishing);
        // The refusal ends the screen with RESULT_CANCELED and puts the backend's status under the
        // error message key.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals("Invalid token", shadowOf(activity).getResultIntent().getStringExtra(AepsConstants.INSTANCE.getErrorMessageKey()));
    }

    @Test
    public void theParserReadsAScannersPidDataAndRefusesGarbage() {
        CaptureResponse capture = new XmlParser().parseCaptureResponse(PID_DATA);
        assertNotNull(capture);
        assertEquals("0", capture.errCode);
        assertEquals("36", capture.nmPoints);
        // iCount does not appear in PID_DATA, and it parses as empty text rather than null.
        assertEquals("", capture.iCount);
        assertEquals("MANTRA.MSIPL", capture.dpId);
        assertEquals("MFS100", capture.mi);
        assertEquals("2071903", capture.srno);
        assertEquals("U2Vzc2lvbktleQ==", capture.getSessionKey());
        assertEquals("20291020", capture.ci);
        assertEquals("SG1hYw==", capture.getHmac());
        assertEquals("UGlkRGF0YQ==", capture.getPidData());
        assertEquals("X", capture.getPidDatatype());

        // Truncated XML, null, or a document with the wrong root all give null, as does device
        // info passed to the RD service parser.
        assertNull(new XmlParser().parseCaptureResponse("<PidData><Resp"));
        assertNull(new XmlParser().parseCaptureResponse(null));
        assertNull(new XmlParser().parseCaptureResponse(RD_SERVICE));
        assertNull(new XmlParser().parseRdServiceInfo(DEVICE_INFO));
    }
}
