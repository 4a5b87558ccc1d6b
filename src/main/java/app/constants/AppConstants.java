/*
 * Holds the app's shared global state and its string tables in static fields. These include the
 * backend endpoint URLs, request parameter names, screen titles, display labels, messages and
 * colors, plus references to the context, network listener, API clients, stores and session
 * manager. Every field is static and most are non-final, so any class can read or reassign them
 * without creating an instance. Derived URLs are concatenated once, in declaration order, when the
 * class initializes, so later changes to a base field do not reach URLs already built. The object
 * references start null or unset until other code assigns them, so readers rely on that assignment
 * happening first.
 */
package app.constants;

import android.content.Context;

import app.catalog.data.CatalogStore;
import app.core.ApiClient;
import app.core.NetworkListener;
import app.core.PreferenceStore;
import app.session.SessionManager;
import app.storage.cache.CacheStore;

/**
 * Only static fields are declared, so the class works as a process-wide holder reached through the
 * class name. Field initializers run top to bottom on first use of the class. A field may only be
 * read by simple name in an initializer below its own declaration, so moving a base URL under the
 * fields built from it stops compilation with an illegal forward reference.
 */
public class AppConstants {
    /**
     * Shared client reference with no initializer, so it reads as null until some other class
     * assigns it; every caller sees the same instance.
     */
    public static ApiClient listCallback;

    /**
     * A Context stored here stays reachable from this static field for the life of the process.
     * Reading it before it is assigned returns null.
     */
    public static Context appContext;

    /**
     * A single listener slot. Assigning a new listener replaces the previous one for every reader,
     * because nothing here keeps a list.
     */
    public static NetworkListener networkListener;

    /**
     * Both text fields start null and hold whatever message and title were stored last; a new
     * assignment overwrites the old text.
     */
    public static String lastMessageText;
    public static String lastTitleText;

    /**
     * Joined after versionPrefix further down, this gives the text "Version 1.1"; changing it
     * alters that shown text and any value sent under versionKey.
     */
    public static String appVersion = "1.1";
    public static String versionKey = "version";
    /**
     * Date patterns in the letter style of SimpleDateFormat: this one puts the two-digit day
     * first, then the two-digit month and the four-digit year, joined by dashes. Lowercase "mm"
     * would mean minutes, so the uppercase MM is required for the month.
     */
    public static String displayDateFormat = "dd-MM-yyyy";
    /**
     * Uses the same fields as displayDateFormat in the opposite order, with year, month, then day.
     * Text written with one pattern must be parsed with that same pattern, or day and year swap
     * places.
     */
    public static String apiDateFormat = "yyyy-MM-dd";
    /**
     * Has no trailing slash, so every path joined to it below begins with "/", as in siteUrl +
     * "/ws" giving wsBaseUrl.
     */
    public static String siteUrl = "https://www.backend.example";
    public static String imageExtension = ".png";
    /**
     * Every apiBaseUrl-based endpoint below is this string plus a suffix that starts with a slash.
     * For example loginUrl becomes this value followed by "/login". Reassigning apiBaseUrl at
     * runtime does not rebuild those already computed strings.
     */
    public static String apiBaseUrl = "https://www.backend.example/ws/mobile/v5";
    /**
     * Each URL in this run is evaluated once during class initialization, so it keeps the base
     * value that was current at that moment.
     */
    public static String loginUrl = apiBaseUrl + "/login";
    public static String loginOtpUrl = apiBaseUrl + "/loginOTP";
    public static String registerUrl = apiBaseUrl + "/register";
    public static String operatorsUrl = apiBaseUrl + "/operators";
    public static String getOperatorUrl = apiBaseUrl + "/getoperator";
    public static String transactionsUrl = apiBaseUrl + "/transactions";
    public static String transactionsDmrUrl = apiBaseUrl + "/transactionsdmr";
    public static String rechargeUrl = apiBaseUrl + "/recharge";
    public static String transactionSearchUrl = apiBaseUrl + "/tranSearch";
    /**
     * Written as a full literal instead of being derived from siteUrl, so a change to siteUrl
     * leaves this address unchanged.
     */
    public static String viewBillUrl = "https://www.backend.example/ws/viewbill";
    public static String complaintUrl = apiBaseUrl + "/complaint";
    public static String changePasswordUrl = apiBaseUrl + "/change";
    public static String commissionUrl = apiBaseUrl + "/commission";
    public static String forgotPasswordUrl = apiBaseUrl + "/forgot";
    public static String banksUrl = apiBaseUrl + "/banks";
    public static String getSettingsUrl = apiBaseUrl + "/getsettings";
    public static String feedbackUrl = apiBaseUrl + "/feedback";
    public static String createUserUrl = apiBaseUrl + "/createuser";
    public static String packagesUrl = apiBaseUrl + "/packages";
    public static String paymentModesUrl = apiBaseUrl + "/paymentmodes";
    public static String addBalanceUrl = apiBaseUrl + "/addbalance";
    public static String reverseBalanceUrl = apiBaseUrl + "/reversebalance";
    public static String usersUrl = apiBaseUrl + "/users";
    public static String searchUserUrl = apiBaseUrl + "/searchuser";
    public static String paymentRequestUrl = apiBaseUrl + "/paymentrequest";
    public static String myPaymentRequestsUrl = apiBaseUrl + "/mypaymentrequests";
    public static String deletePaymentRequestUrl = apiBaseUrl + "/paymentrequestdelete";
    public static String paymentRequestsUrl = apiBaseUrl + "/paymentrequests";
    public static String updatePaymentRequestStatusUrl = apiBaseUrl + "/updatepaymentrequeststatus";
    public static String myStatementNewUrl = apiBaseUrl + "/mystatementnew";
    public static String updateProfileUrl = apiBaseUrl + "/updateprofile";
    public static String downlineUsersUrl = apiBaseUrl + "/getdownlineusers";
    public static String downlineTransactionsUrl = apiBaseUrl + "/getdownlinetransactions";
    public static String myStatementDmrUrl = apiBaseUrl + "/mystatementnewdmr";
    public static String notificationsUrl = apiBaseUrl + "/notifications";
    public static String clearNotificationsUrl = apiBaseUrl + "/clearnotifications";
    public static String todaysReportUrl = apiBaseUrl + "/todaysreport";
    public static String todaysReportDmrUrl = apiBaseUrl + "/todaysreportdmr";
    public static String fundTransferStatementUrl = apiBaseUrl + "/fundtransferstatement";
    public static String fundTransferStatementDmrUrl = apiBaseUrl + "/fundtransferstatementdmr";
    public static String fundReceivedStatementUrl = apiBaseUrl + "/fundreceivedstatement";
    public static String fundReceivedStatementDmrUrl = apiBaseUrl + "/fundreceivedstatementdmr";
    public static String updateKycUrl = apiBaseUrl + "/updatekyc";
    public static String sliderImagesUrl = apiBaseUrl + "/getsliderimages";
    public static String getNameByUsernameUrl = apiBaseUrl + "/getnamebyusername";
    public static String addBalanceQrUrl = apiBaseUrl + "/addbalanceqrcode";
    public static String callMeUrl = apiBaseUrl + "/callme";
    public static String logoutUrl = apiBaseUrl + "/logout";
    public static String offerDataUrl = apiBaseUrl + "/getofferdata";
    /**
     * These two are built from siteUrl plus a path under "/ws", not from apiBaseUrl, so they
     * follow the site root instead of the versioned mobile path.
     */
    public static String ipayKycOtpUrl = siteUrl + "/ws/ipaykyc/registrationOTP";
    public static String ipayKycRegistrationUrl = siteUrl + "/ws/ipaykyc/registration";
    public static String initiateEkoAepsUrl = apiBaseUrl + "/initiateekoaeps";
    public static String generateIciciQrUrl = apiBaseUrl + "/generatemyqr_icici";
    public static String generateUpiOrderUrl = apiBaseUrl + "/generatororderupinative_v3";
    /**
     * Full literal base for the two DTH-related fields; dthPlansUrl appends "/getplans" to it.
     */
    public static String dthConUrl = "https://www.backend.example/ws/dthcon";
    /**
     * Depends on dthConUrl being declared on the line above; a forward reference would not
     * compile.
     */
    public static String dthPlansUrl = dthConUrl + "/getplans";
    /**
     * Literal base for the dmrSpaisa group; each URL that follows adds a slash-led action name, as
     * in "/remit" for dmrRemitUrl. The names keep their mixed case, so the server path must match
     * exactly.
     */
    public static String dmrSpaisaUrl = "https://www.backend.example/ws/dmrSPaisa";
    public static String dmrRegisterCustomerUrl = dmrSpaisaUrl + "/registerCustomer";
    public static String dmrAddBeneficiaryUrl = dmrSpaisaUrl + "/addBeneficiary";
    public static String dmrAddBeneficiaryOtcUrl = dmrSpaisaUrl + "/addBeneficiaryOTC";
    public static String dmrAddBeneficiaryOtcResendUrl = dmrSpaisaUrl + "/addBeneficiaryOTCResend";
    public static String dmrGetBeneficiariesUrl = dmrSpaisaUrl + "/getBeneficiaries";
    public static String dmrRemitUrl = dmrSpaisaUrl + "/remit";
    public static String dmrDeleteBeneficiaryUrl = dmrSpaisaUrl + "/deleteBeneficiary";
    public static String dmrReInitializeUrl = dmrSpaisaUrl + "/reInitialize";
    public static String dmrGetBanksUrl = dmrSpaisaUrl + "/getbanks";
    public static String dmrTransactionHistoryUrl = dmrSpaisaUrl + "/getTransactionHistory";
    public static String dmrValidateBeneficiaryUrl = dmrSpaisaUrl + "/validateBeneficiary";
    /**
     * siteUrl plus "/ws"; none of the URL fields shown after it are derived from it.
     */
    public static String wsBaseUrl = siteUrl + "/ws";
    /**
     * Category names kept as exact display or match text, including spaces and capitals. String
     * equality is case-sensitive, so "LPG Gas" does not equal "LPG GAS".
     */
    public static String tollFreeCategory = "Tollfree Numbers";
    public static String utilitiesCategory = "Utilities";
    public static String lpgGasCategory = "LPG Gas";
    public static String electricityCategory = "Electricity";
    public static String landlineCategory = "Landline";
    public static String waterBillCategory = "Water Bill";
    public static String postpaidCategory = "Postpaid";
    public static String mutualFundCategory = "Mutual Fund";
    public static String dataCardCategory = "Data Card";
    public static String fastagCategory = "FASTag";
    public static String broadbandCategory = "Broadband";
    public static String walletsCategory = "Wallets";
    public static String insurancePaymentCategory = "Insurance Payment API";
    public static String healthInsuranceCategory = "Health Insurance";
    public static String hospitalCategory = "Hospital";
    public static String trafficChallanCategory = "Traffic Challan";
    public static String educationFeesCategory = "Education Fees";
    public static String municipalServicesCategory = "Municipal Services";
    public static String cableTvCategory = "Cable TV";
    public static String municipalTaxesCategory = "Municipal Taxes";
    /**
     * Holds the same text as utilitiesCategory, so either field compares equal to a "Utilities"
     * value.
     */
    public static String utilitiesBillCategory = "Utilities";
    public static String creditCardCategory = "Credit Card";
    public static String subscriptionFeesCategory = "Subscription Fees";
    public static String loanCategory = "Loan";
    public static String prepaidCategory = "Prepaid";
    public static String dthCategory = "DTH";
    public static String lifeInsuranceCategory = "Life Insurance";
    public static String housingSocietyCategory = "Housing Society";
    public static String clubsCategory = "Clubs and Associations";
    public static String gasCategory = "Gas";
    public static String dthConnectionLabel = "DTH CONNECTION";
    /**
     * Parameter and extra names used as keys. Both sides of a lookup must use the identical
     * string, so changing one value here changes the wire or bundle name for every user of the
     * field.
     */
    public static String titleKey = "title";
    public static String messageKey = "message";
    public static String jsonKey = "json";
    public static String uidKey = "uid";
    public static String pwdKey = "pwd";
    public static String ipKey = "ip";
    public static String locationKey = "location";
    public static String regidKey = "regid";
    public static String otpKey = "otp";
    public static String mobileKey = "mobile";
    public static String emailKey = "email";
    public static String nameKey = "name";
    public static String fnameKey = "fname";
    public static String lnameKey = "lname";
    public static String dobKey = "dob";
    public static String aadhaarNumberKey = "aadhaarnumber";
    public static String panCardKey = "pancard";
    public static String gstinKey = "gstin";
    public static String aadhaarCopyKey = "aadhaarcopy";
    public static String panCopyKey = "pancopy";
    public static String profileImageKey = "profileimage";
    public static String outletNameKey = "outletname";
    public static String talukKey = "taluk";
    public static String districtKey = "district";
    public static String apiTokenKey = "apiToken";
    public static String offsetKey = "offset";
    public static String rowsKey = "rows";
    /**
     * The from-date and to-date parameters are sent under the names "dt1" and "dt2", not under
     * names containing "from" or "to".
     */
    public static String fromDateKey = "dt1";
    public static String toDateKey = "dt2";
    /**
     * Stored as text to go straight into request parameters, so it needs no conversion; pageLimit
     * below is a separate int with its own value.
     */
    public static String pageSize = "50";
    public static String startIndex = "0";
    public static int defaultIndex = 0;
    public static boolean flagOn = true;
    public static boolean flagOff = false;
    /**
     * Kept as an int, unlike pageSize and startIndex, so it can be used in arithmetic without
     * parsing.
     */
    public static int pageLimit = 20;
    public static int initialCount = 0;
    /**
     * Short parameter names for recharge-style requests; amtKey and amountShortKey both hold
     * "amt", and amountKey and amountParamKey both hold "amount".
     */
    public static String mnKey = "mn";
    public static String formatKey = "format";
    public static String opKey = "op";
    public static String amtKey = "amt";
    public static String custmnKey = "custmn";
    /**
     * Ten numbered generic field names, field1 through field10, each a plain key string with no
     * value attached here.
     */
    public static String field1Key = "field1";
    public static String field2Key = "field2";
    public static String field3Key = "field3";
    public static String field4Key = "field4";
    public static String field5Key = "field5";
    public static String field6Key = "field6";
    public static String field7Key = "field7";
    public static String field8Key = "field8";
    public static String field9Key = "field9";
    public static String field10Key = "field10";
    public static String textKey = "text";
    public static String reqidKey = "reqid";
    public static String reasonKey = "reason";
    public static String oldPasswordKey = "oldpassword";
    public static String newPasswordKey = "newpassword";
    public static int maxAmount = 5000;
    /**
     * Fixed screen titles; comparing a title to one of these depends on exact spelling, for
     * example "DownLine" with a capital L.
     */
    public static String reportsTitle = "Reports";
    public static String rechargeHistoryTitle = "Recharge History";
    public static String downlineTransactionTitle = "DownLine Transaction History";
    public static String transactionSearchTitle = "Transaction Search";
    public static String bankDetailsTitle = "Bank Details";
    public static String accountFillsTitle = "Account Fills";
    public static String dmrAccountFillsTitle = "DMR Account Fills";
    public static String changePasswordTitle = "Change Password";
    public static String notificationsTitle = "Notifications";
    public static String contactUsTitle = "Contact Us";
    public static String aboutUsTitle = "About Us";
    public static String shareFeedbackTitle = "Share Your Feedback";
    public static String fundTransferStatementTitle = "Fund Transfer Statement";
    public static String dmrFundTransferStatementTitle = "DMR Fund Transfer Statement";
    public static String fundReceivedStatementTitle = "Fund Received Statement";
    public static String dmrFundReceivedStatementTitle = "DMR Fund Received Statement";
    public static String mainGatewayFundReceivedTitle = "Main Gateway Fund Received Statement";
    public static String dmrGatewayFundReceivedTitle = "DMR Gateway Fund Received Statement";
    /**
     * The rupee sign followed by a space, so rupeePrefix + "100" + creditSuffix yields "₹ 100 CR".
     */
    public static String rupeePrefix = "\u20b9 ";
    /**
     * Prefixes that end in a space and suffixes that start with one, so plain concatenation gives
     * spaced words, as in "DMR " + amount + " DR".
     */
    public static String mainPrefix = "Main ";
    public static String dmrPrefix = "DMR ";
    public static String creditSuffix = " CR";
    public static String debitSuffix = " DR";
    public static String cardBalanceLabel = "\uf0d6 Card Balance \u20b9 ";
    public static String transferLimitLabel = "\uf283 Transfer Limit Available \u20b9 ";
    /**
     * Fixed confirmation text with the amounts written into the string; editing the numbers here
     * changes only what the user reads.
     */
    public static String deductWarningMessage = "This will deduct \u20b9 5 from your wallet and \u20b9 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";
    /**
     * The value names ("otc", "otcrefcode", "benecode" and so on) are matched case-sensitively, so
     * "benIFSC" and "beneifsc" are distinct keys.
     */
    public static String sessionKey = "session";
    public static String numberKey = "number";
    public static String firstNameKey = "firstname";
    public static String lastNameKey = "lastname";
    public static String addressKey = "address";
    public static String benAccountNumberKey = "benAccountNumber";
    public static String benNickKey = "benNick";
    public static String benIfscKey = "benIFSC";
    public static String benNameKey = "benName";
    public static String benMobileKey = "benMobile";
    public static String otcKey = "otc";
    public static String otcRefCodeKey = "otcrefcode";
    public static String beneCodeKey = "benecode";
    public static String beneIfscKey = "beneifsc";
    public static String amountKey = "amount";
    public static String transRefIdKey = "transRefId";
    public static String impsTypeKey = "impstype";
    /**
     * Uppercase values, as opposed to the lowercase keys around them; otcValue "OTC" and otcKey
     * "otc" are different strings.
     */
    public static String otcValue = "OTC";
    public static String custValue = "CUST";
    public static String ifscKey = "IFSC";
    public static String roleKey = "role";
    public static String packageIdKey = "packageid";
    public static String usernameKey = "username";
    public static String addressLabel = "Address";
    /**
     * Role values keep their own capitalization, lowercase "user" against "Vendor", "Dealer" and
     * "MDealer", so equals checks must use these exact forms.
     */
    public static String userValue = "user";
    public static String vendorValue = "Vendor";
    public static String dealerValue = "Dealer";
    public static String masterDealerValue = "MDealer";
    /**
     * Both flags start true and, being non-final, keep any value assigned later for the rest of
     * the process.
     */
    public static boolean isActiveFlag = true;
    public static boolean isVisibleFlag = true;
    public static String paymentModeIdKey = "paymentmodeid";
    public static String paymentInfoKey = "paymentinfo";
    public static String bankIdKey = "bankid";
    public static String inputKey = "input";
    /**
     * transactionTypeKey, transferTypeKey and typeKey all hold "type", so a map keyed by more than
     * one of them keeps a single entry.
     */
    public static String transactionTypeKey = "type";
    public static String prIdKey = "prid";
    public static String statusKey = "status";
    public static String idKey = "id";
    /**
     * These callback slots start explicitly null and hold only the last client assigned; callers
     * must check for null before use.
     */
    public static ApiClient loaderDialogCallback = null;
    public static ApiClient refreshLoaderCallback = null;
    /**
     * Starts unset and holds null until another class stores a CacheStore; primaryCacheStore
     * further down is a separate slot.
     */
    public static CacheStore cacheStore;
    public static String deductWarningMessageAlt = "This will deduct \u20b9 5 from your wallet and \u20b9 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";
    /**
     * The bencode, acname, bank, ifsc and acno names repeat under several fields with numeric
     * suffixes; all copies hold identical text, so any of them produces the same parameter name.
     */
    public static String beneCodeParamKey = "bencode";
    public static String orgAckNoKey = "orgackno";
    public static String accountNameKey = "acname";
    public static String bankKey = "bank";
    public static String ifscParamKey = "ifsc";
    public static String accountNumberKey = "acno";
    public static String transferTypeKey = "type";
    public static String amountParamKey = "amount";
    public static String tranIdKey = "tranid";
    /**
     * Starting value for a status code before any response sets it.
     */
    public static int defaultStatusCode = 0;
    /**
     * Unlike siteUrl, this root ends with "/", and the path pieces that follow also end with "/".
     * Parts therefore join without doubled or missing slashes, as in root + "ws/rbldmr/" +
     * "KeepAlive".
     */
    public static String rblSiteRootUrl = "https://www.backend.example/";
    public static String mobileApiPath = "ws/mobile/v5/";
    public static String rblDmrPath = "ws/rbldmr/";
    /**
     * Final, but built from non-final fields, so it is not a compile-time constant. It is computed
     * once at class initialization and keeps that text even if rblSiteRootUrl is reassigned later.
     */
    public static final String rblKeepAliveUrl = rblSiteRootUrl + rblDmrPath + "KeepAlive";
    public static final String rblQueryRegistrationUrl = rblSiteRootUrl + rblDmrPath + "QueryRegistration";
    public static final String rblSenderRegistrationUrl = rblSiteRootUrl + rblDmrPath + "SenderRegistration";
    public static final String rblQueryBeneficiaryListUrl = rblSiteRootUrl + rblDmrPath + "QueryBeneficiaryList";
    public static final String rblBeneficiaryRegistrationUrl = rblSiteRootUrl + rblDmrPath + "BeneficiaryRegistration";
    public static final String rblResendBeneficiaryOtpUrl = rblSiteRootUrl + rblDmrPath + "ReSendBeneficiaryRegistrationOTP";
    public static final String rblValidateBeneficiaryRegistrationUrl = rblSiteRootUrl + rblDmrPath + "ValidateBeneficiaryRegistration";
    public static final String rblDeactivateBeneficiaryUrl = rblSiteRootUrl + rblDmrPath + "DeactivateBeneficiary";
    public static final String rblValidateDeactivateBeneficiaryUrl = rblSiteRootUrl + rblDmrPath + "ValidateDeactivateBeneficiary";
    public static final String rblGetHistoryUrl = rblSiteRootUrl + rblDmrPath + "gethistory";
    public static final String rblValidateRefundAcVerifyUrl = rblSiteRootUrl + rblDmrPath + "ValidateRefundTransactionAcVerify";
    public static final String rblRefundTransactionUrl = rblSiteRootUrl + rblDmrPath + "RefundTransaction";
    public static final String rblValidateRefundTransactionUrl = rblSiteRootUrl + rblDmrPath + "ValidateRefundTransaction";
    /**
     * Joins the same root to mobileApiPath instead of rblDmrPath, giving an address under
     * "ws/mobile/v5/" that matches the apiBaseUrl path.
     */
    public static final String rblRechargeRblUrl = rblSiteRootUrl + mobileApiPath + "Rechargerbl";
    /**
     * Built from parts that match apiBaseUrl plus "/recharge" except for the capital R. Paths that
     * differ only in case are separate strings.
     */
    public static final String mobileRechargeUrl = rblSiteRootUrl + mobileApiPath + "Recharge";
    /**
     * Labels end in " : " so a value can be appended directly, as in bankNameLabel + name.
     */
    public static String bankNameLabel = "Bank Name : ";
    public static String bankAccountNumberLabel = "Bank Account Number : ";
    public static String bankIfscLabel = "Bank IFSC Code : ";
    public static String transferTypeLabel = "Transfer Type : ";
    public static String statusLabel = "Status : ";
    public static String amountLabel = "Amount : ";
    public static String transIdLabel = "Trans ID : ";
    public static String timestampLabel = "Timestamp : ";
    /**
     * Null until assigned; like the other ApiClient slots it holds only the most recent client.
     */
    public static ApiClient retryCallback = null;
    /**
     * Fixed error texts offered for display; nothing in this class links them to particular
     * response codes.
     */
    public static String errorNotFoundMessage = "The requested resource could not be found but may be available in the future.";
    public static String errorInternalMessage = "A generic error message, given when an unexpected condition was encountered and no more specific message is suitable";
    /**
     * Contains "<br/>" tags, so it shows line breaks only when rendered as HTML; shown as plain
     * text the tags appear literally.
     */
    public static String maintenanceMessage = "We\u2019ll be back soon!<br/>Sorry for the inconvenience as we\u2019re performing some maintenance at the moment. We\u2019ll be back online shortly!<br/>\u2014 Dev Team<br/>";
    public static String gatewayTimeoutMessage = "The server was acting as a gateway or proxy and did not receive a timely response from the upstream server.";
    public static String internalServerErrorText = "Internal Server Error";
    /**
     * Action name compared or sent as the exact lowercase text "logout".
     */
    public static String logoutAction = "logout";
    public static String zeroPadding = "00";
    public static String waitMessage = "please wait...";
    /**
     * Ends in a space so that versionPrefix + appVersion reads "Version 1.1".
     */
    public static String versionPrefix = "Version ";
    /**
     * Eight hex digits after "#" are alpha, red, green and blue, with "ff" meaning fully opaque.
     * Android's Color.parseColor accepts this form and the six-digit RGB form used by colorWhite.
     */
    public static String colorSuccess = "#ff43ba02";
    public static String colorError = "#ffff4444";
    public static String colorWhite = "#FFFFFF";
    public static String colorWarning = "#f4b400";
    public static String colorGrey = "#FFA9A7A8";
    /**
     * Starts false and is shared by every reader, so one screen's change is seen by others until
     * it is set again.
     */
    public static boolean isPasswordVisible = false;
    public static String transferLimitAvailableLabel = "\uf283 Transfer Limit Available";
    /**
     * Same wording as deductWarningMessage except for the first amount; which one appears depends
     * on which field a caller reads.
     */
    public static String deductWarningMessageBeta = "This will deduct \u20b9 3 from your wallet and \u20b9 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";
    public static String colorGreen = "#22BB00";
    /**
     * Literal base for the ekodmr group; each following URL appends a slash and an action name,
     * keeping the server's own spelling such as "AddReceipent".
     */
    public static String ekoDmrUrl = "https://www.backend.example/ws/ekodmr";
    public static String ekoGetCustomersUrl = ekoDmrUrl + "/GetCustomers";
    public static String ekoCreateCustomerUrl = ekoDmrUrl + "/CreateCustomer";
    public static String ekoResendOtpUrl = ekoDmrUrl + "/resendotp";
    public static String ekoVerificationUrl = ekoDmrUrl + "/Verification";
    public static String ekoAddReceipentUrl = ekoDmrUrl + "/AddReceipent";
    public static String ekoGetAllReceipentsUrl = ekoDmrUrl + "/GetAllReceipents";
    public static String ekoDeleteReceipentUrl = ekoDmrUrl + "/DeleteReceipent";
    public static String ekoGetHistoryUrl = ekoDmrUrl + "/gethistory";
    public static String ekoResendRefundOtpUrl = ekoDmrUrl + "/ResendRefundOtp";
    public static String ekoRefundUrl = ekoDmrUrl + "/Refund";
    /**
     * Built from apiBaseUrl, not ekoDmrUrl, although it sits among the ekodmr URLs.
     */
    public static String rechargeEkoUrl = apiBaseUrl + "/rechargeeko";
    public static String ekoGetBankListUrl = ekoDmrUrl + "/GetBankList";
    public static String ekoGetBankUrl = ekoDmrUrl + "/GetBank";
    /**
     * Underscore-separated parameter names, unlike the run-together names earlier in the class;
     * the exact form must match what the server expects.
     */
    public static String custIdKey = "cust_id";
    public static String recipientNameKey = "recipient_name";
    public static String recipientMobileKey = "recipient_mobile";
    public static String recipientIdKey = "recipient_id";
    public static String bankIdParamKey = "bank_id";
    public static String otpRefIdKey = "otp_ref_id";
    public static String residenceAddressLineKey = "residence_address_line";
    public static String residenceAddressCityKey = "residence_address_city";
    public static String residenceAddressStateKey = "residence_address_state";
    public static String residenceAddressDistrictKey = "residence_address_district";
    public static String residenceAddressAreaKey = "residence_address_area";
    public static String residenceAddressPincodeKey = "residence_address_pincode";
    public static String stateKey = "state";
    /**
     * idKey and idParamKey both hold "id", and bidKey and bidParamKey both hold "bid".
     */
    public static String tIdKey = "t_id";
    public static String bidKey = "bid";
    public static String idParamKey = "id";
    public static String beneCodeKey2 = "bencode";
    public static String bankParamKey = "bank";
    public static String accountNameKey2 = "acname";
    public static String accountNumberKey2 = "acno";
    public static String ifscParamKey2 = "ifsc";
    public static String isImpsScheduledKey = "is_imps_scheduled";
    public static String mobileParamKey = "mob";
    public static String emptyString = "";
    public static String agentKey = "agent";
    public static String amountShortKey = "amt";
    public static String tidKey = "tid";
    public static String txnKey = "txn";
    /**
     * Null until assigned by other code; holds a single ApiClient.
     */
    public static ApiClient pendingCallback = null;
    /**
     * Starts null; secondaryPreferenceStore further down is a separate slot, so storing one does
     * not fill the other.
     */
    public static PreferenceStore preferenceStore = null;
    /**
     * Same text as rblSiteRootUrl with a trailing slash, but held in a separate field, so changing
     * one root leaves URLs built from the other unchanged.
     */
    public static String ipaySiteRootUrl = "https://www.backend.example/";
    public static String mobileApiPrefix = "ws/mobile/v5/";
    public static String ipayDmrPath = "ws/ipaydmr/";
    public static String ipayBankDetailsUrl = ipaySiteRootUrl + ipayDmrPath + "bank_details";
    public static String ipayKycRemitterUrl = ipaySiteRootUrl + ipayDmrPath + "kyc_remitter";
    public static String ipayKycRemitterValidateUrl = ipaySiteRootUrl + ipayDmrPath + "kyc_remitter_validate";
    public static String kycUploadMessage = "Upload KYC to increase limit";
    public static String kycPendingMessage = "Your KYC details Pending For Approval.....";
    public static String ipayRemitterDetailsUrl = ipaySiteRootUrl + ipayDmrPath + "remitter_details";
    /**
     * A mix of final and non-final URLs built the same way. The final ones cannot be reassigned,
     * while ipayRemitterDetailsUrl and ipayHistoryUrl can be replaced at runtime.
     */
    public static final String ipayRemitterResendOtpUrl = ipaySiteRootUrl + ipayDmrPath + "remitter_resendotp";
    public static final String ipayRemitterValidateUrl = ipaySiteRootUrl + ipayDmrPath + "remitter_validate";
    public static String ipayHistoryUrl = ipaySiteRootUrl + ipayDmrPath + "gethistoryipaydmr";
    public static final String ipayBeneficiaryRegisterUrl = ipaySiteRootUrl + ipayDmrPath + "beneficiary_register";
    public static final String ipayBeneficiaryResendOtpUrl = ipaySiteRootUrl + ipayDmrPath + "beneficiary_resend_otp";
    public static final String ipayBeneficiaryRegisterValidateUrl = ipaySiteRootUrl + ipayDmrPath + "beneficiary_register_validate";
    /**
     * ipaySiteRootUrl + "ws/mobile/v5/" + "Recharge" gives the same text as mobileRechargeUrl,
     * though each is built from its own root field.
     */
    public static final String ipayRechargeUrl = ipaySiteRootUrl + mobileApiPrefix + "Recharge";
    public static final String ipayRechargeIpayUrl = ipaySiteRootUrl + mobileApiPrefix + "rechargeipay";
    public static final String ipayBeneficiaryRemoveUrl = ipaySiteRootUrl + ipayDmrPath + "beneficiary_remove";
    public static final String ipayBeneficiaryRemoveValidateUrl = ipaySiteRootUrl + ipayDmrPath + "beneficiary_remove_validate";
    public static String deductWarningMessageGamma = "This will deduct \u20b9 5 from your wallet and \u20b9 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";
    public static String beneCodeKey3 = "bencode";
    public static String accountNameKey3 = "acname";
    public static String bankKey2 = "bank";
    public static String ifscKey2 = "ifsc";
    public static String accountNumberKey3 = "acno";
    /**
     * Includes a trailing space, so prefixing a number reads "+91 " followed by the digits.
     */
    public static String countryCodePrefix = "+91 ";
    public static String otpVerifyingMessage = "Otp verification...";
    /**
     * These labels contain "\n", so the heading and the rupee amount appended after it appear on
     * two lines.
     */
    public static String totalLimitLabel = "Total Limit\n\u20b9 ";
    public static String consumedLabel = "Consumed\n\u20b9 ";
    public static String remainingLabel = "Remaining\n\u20b9 ";
    public static String mobileNumberKey = "mobile_number";
    public static String aadhaarNumberKey2 = "aadhaar_number";
    public static String aadhaarCardKey = "aadhaar_card";
    public static String accountKey = "account";
    public static String fileNameKey = "filename";
    public static String authTokenKey = "authtoken";
    /**
     * The key name is "key" and authTokenKey is "authtoken"; these are field names only, not
     * secret values.
     */
    public static String apiKeyName = "key";
    public static PreferenceStore secondaryPreferenceStore = null;
    public static CacheStore primaryCacheStore;
    /**
     * Three ApiClient slots with no initializer, each null until set; they are independent of each
     * other and of the callback slots above.
     */
    public static ApiClient primaryClient;
    public static ApiClient secondaryClient;
    public static ApiClient tertiaryClient;
    /**
     * Both store prefixes end with "id=", so the package name is appended directly:
     * marketUrlPrefix + packageName forms the market link and this field forms the web link.
     */
    public static String playStoreUrlPrefix = "http://play.google.com/store/apps/details?id=";
    /**
     * "TEXT" sits literally in the phone parameter and text= is left empty at the end. A caller
     * replaces the placeholder and appends the message, URL-encoded, after "text=".
     */
    public static String whatsappShareUrl = "https://api.whatsapp.com/send?phone=TEXT&text=";
    /**
     * Same value as siteUrl but a separate field; nothing shown derives other URLs from it.
     */
    public static String siteRootUrl = "https://www.backend.example";
    public static String marketUrlPrefix = "market://details?id=";
    /**
     * HTML line break tag for building text shown through HTML rendering, matching the tags in
     * maintenanceMessage.
     */
    public static String lineBreakHtml = "<br/>";
    /**
     * Uppercase key names. mplanCircleKey2 and mplanOpKey2 repeat the values of mplanCircleKey and
     * mplanOpKey, so each pair addresses the same entry.
     */
    public static String mplanUrlKey = "MPLAN_URL";
    public static String mplanCircleKey = "MPLAN_CIRCLE";
    public static String mplanDthOpKey = "MPLAN_DTH_OP";
    public static String mplanOpKey = "MPLAN_OP";
    /**
     * While true, the login and update managers log their requests and replies, and the About
     * screen links to the log viewer. Being static, it goes back to false only in a new process.
     */
    public static boolean isDebug = false;
    /**
     * Two independent catalog slots, both null until assigned.
     */
    public static CatalogStore primaryCatalog = null;
    public static CatalogStore secondaryCatalog = null;
    /**
     * Uppercase key and value names; "DTH" here equals dthCategory's text, so equals comparisons
     * between the two succeed.
     */
    public static String inputNumberKey = "INPUTNUMBER";
    public static String mobileTypeValue = "MOBILE";
    public static String dthValue = "DTH";
    public static String mplanTokenKey = "MPLAN_TOKEN";
    public static String mplanCircleKey2 = "MPLAN_CIRCLE";
    public static String mplanOpKey2 = "MPLAN_OP";
    public static String mplanNoKey = "MPLAN_NO";
    /**
     * Three mode values, where "SIMPLE_ROFFER" is the other two joined by an underscore; they are
     * distinct strings for equality checks.
     */
    public static String simpleRofferValue = "SIMPLE_ROFFER";
    public static String simpleValue = "SIMPLE";
    public static String rofferValue = "ROFFER";
    public static String typeKey = "type";
    public static String opCodeKey = "OPCODE";
    public static String opIconKey = "OPICON";
    public static String opNameKey = "OPNAME";
    /**
     * 3600 seconds is one hour; it is a long, so multiplying by 1000 for milliseconds stays in
     * long arithmetic.
     */
    public static long cacheTtlSeconds = 3600L;
    public static String aadhaarNumberFieldKey = "aadhaarnumber";
    public static String aadhaarCopyFrontKey = "aadhaarcopyfront";
    public static String shopImageKey = "shopimage";
    public static String panCardFieldKey = "pancard";
    /**
     * Null until assigned; like the other callback slots it holds one client at a time.
     */
    public static ApiClient walletCallback = null;
    /**
     * Literal base for the dmt group; each URL adds a lowercase slash-led action name.
     */
    public static String dmtBaseUrl = "https://www.backend.example/ws/dmt";
    public static String dmtGetBeneficiariesUrl = dmtBaseUrl + "/getbeneficiaries";
    public static String dmtAddBeneficiaryUrl = dmtBaseUrl + "/addbeneficiary";
    public static String dmtVerifyBankAccountUrl = dmtBaseUrl + "/verifybankaccount";
    public static String dmtVerifyUpiUrl = dmtBaseUrl + "/verifyupi";
    public static String dmtGetTransactionsUrl = dmtBaseUrl + "/gettransactions";
    public static String dmtDeleteBeneficiaryUrl = dmtBaseUrl + "/deletebeneficiary";
    public static String dmtInitiateImpsUrl = dmtBaseUrl + "/initiateimps";
    /**
     * Parameter names for the dmt requests; upihandle and acno appear side by side because
     * beneficiaries are verified either by bank account or by UPI, as the verify URLs above show.
     */
    public static String transfererKey = "transferer";
    public static String bidParamKey = "bid";
    public static String beneMobileKey = "benemobile";
    public static String accountNameKey4 = "acname";
    public static String accountNumberKey4 = "acno";
    public static String ifscKey3 = "ifsc";
    public static String upiHandleKey = "upihandle";
    public static String latLongKey = "latlong";
    public static String idProofTypeKey = "idprooftype";
    public static String idProofNumberKey = "idproofnumber";
    /**
     * Starts false and stays false until some other class sets it true.
     */
    public static boolean isNetworkReady = false;
    public static String accountNoKey = "accountno";
    public static String beneIdKey = "beneid";
    public static String modeKey = "mode";
    public static String settlementLabel = "Settlement";
    /**
     * Settlement URLs are built from apiBaseUrl; the "eko_" variants are separate endpoints under
     * the same base, not under ekoDmrUrl.
     */
    public static String addSettlementAccountUrl = apiBaseUrl + "/addsettlementaccount";
    public static String getSettlementAccountsUrl = apiBaseUrl + "/getsettlementaccounts";
    public static String doSettlementUrl = apiBaseUrl + "/dosettlement";
    public static String deleteSettlementAccountUrl = apiBaseUrl + "/deletesettlementaccount";
    public static String ekoAddSettlementAccountUrl = apiBaseUrl + "/eko_addsettlementaccount";
    public static String ekoGetSettlementAccountsUrl = apiBaseUrl + "/eko_getsettlementaccounts";
    public static String ekoDoSettlementUrl = apiBaseUrl + "/eko_dosettlement";
    /**
     * Order generation goes through apiBaseUrl, while the callback on the next line is built from
     * siteUrl under "/integrations", so the two follow different base fields.
     */
    public static String generateRazorpayOrderUrl = apiBaseUrl + "/generatororderrazorpay";
    public static String razorpayCallbackUrl = siteUrl + "/integrations/Razorpay/razorpay.ashx";
    /**
     * The three names for the payment id, order id and signature values carried with a razorpay
     * payment result.
     */
    public static String razorpayPaymentIdKey = "razorpay_payment_id";
    public static String razorpayOrderIdKey = "razorpay_order_id";
    public static String razorpaySignatureKey = "razorpay_signature";
    /**
     * Starts null and holds one shared SessionManager once another class stores it.
     */
    public static SessionManager sessionManager = null;
    /**
     * The label version contains a line break between the two words for two-line display;
     * googlePlayName is the single-line form.
     */
    public static String googlePlayLabel = "Google\nPlay";
    public static String googlePlayName = "Google Play";
    /**
     * Null until assigned; holds the client used under this name.
     */
    public static ApiClient chargeCallback = null;
    public static String paytmAddWalletLabel = "Paytm Add Wallet";
    public static String paytmChargesUrl = apiBaseUrl + "/getpaytmpgcharges";
    /**
     * Ends with "ORDERID=", so the full address is this + orderId + paytmResponseParam + response.
     * With order id "A1" and response "X" it reads "...callbackpgapp.ashx?ORDERID=A1&RESPONSE=X".
     */
    public static String paytmCallbackUrl = siteUrl + "/integrations/PayTM/callbackpgapp.ashx?ORDERID=";
    /**
     * Starts with "&" because it follows the query string already opened by paytmCallbackUrl.
     */
    public static String paytmResponseParam = "&RESPONSE=";
    public static String chargesLabel = "Charges : ";
    /**
     * Lowercase method names compared or sent as exact text.
     */
    public static String upiKey = "upi";
    public static String dcUpiKey = "dcupi";
    public static String ccWalletKey = "ccwallet";
    public static String netBankingKey = "netbanking";

    static {
        // Endpoint URLs that are built here but never stored
        String lastTenTransactionsUrl = apiBaseUrl + "/getlasttentxns";
        String myStatementUrl = apiBaseUrl + "/mystatement";
        String moveWalletUrl = apiBaseUrl + "/movewallet";
        String moveWalletMainDmrUrl = apiBaseUrl + "/movewallet_main_dmr";
        String dmrGetBalanceUrl = dmrSpaisaUrl + "/getBalance";
        String dmrValidateCustomerUrl = dmrSpaisaUrl + "/validateCustomer";
        String payuSuccessUrl = siteUrl + "/callbackPayUSuccess.ashx";
        String payuFailUrl = siteUrl + "/callbackPayUFail.ashx";
        String payuDataUrl = wsBaseUrl + "/getPayUData";
        String rblLoginUrl = rblSiteRootUrl + rblDmrPath + "Login";
        String ekoGetReceipentUrl = ekoDmrUrl + "/GetReceipent";
        String ekoSendMoneyUrl = ekoDmrUrl + "/SendMoney";
        String ipayDmrGetBanksUrl = ipaySiteRootUrl + ipayDmrPath + "getbanks";
        String dmtGetBalanceUrl = dmtBaseUrl + "/getBalance";
    }
}
