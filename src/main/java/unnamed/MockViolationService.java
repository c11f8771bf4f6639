/*
 * Stands in for a bill service that answers requests with fixed data instead of a network. Every
 * method ignores its request argument. Three methods respond: validateAvrpViolations,
 * getAccountRelatedViolationDetails and signInAvrp. Each parses a hard-coded JSON string with Gson
 * into its response model, then passes that object to the listener, tagged with the ordinal of a
 * RequestType constant. The callback runs synchronously on the calling thread before the method
 * returns. It fires only if listener is set beforehand, and there is no queue, so a call made
 * while listener is null loses its response for good.
 */
package unnamed;

import com.rentatro.njezpass.entities.avrpSignup.AVRPResponse;
import com.rentatro.njezpass.entities.avrpSignup.AvrpSignInModel;
import com.rentatro.njezpass.entities.avrpSignup.AvrpViolationsValidateReq;
import com.rentatro.njezpass.entities.login.DynamicCacheModel;
import com.rentatro.njezpass.entities.login.LogOutModel;
import com.rentatro.njezpass.entities.paybill.DownLoadViolationInvoicePDFModel;
import com.rentatro.njezpass.entities.paybill.GetEscalatedViolationsModel;
import com.rentatro.njezpass.entities.paybill.GetInvoiceDetailsModel;
import com.rentatro.njezpass.entities.paybill.GetTollBillDetails;
import com.rentatro.njezpass.entities.paybill.GetViolationDetailsModel;
import com.rentatro.njezpass.entities.paybill.InvoiceInquiryModel;
import com.rentatro.njezpass.entities.paybill.OpenTollViolationImageModel;
import com.rentatro.njezpass.entities.paybill.OpenViolationImageListModel;

import java.util.ArrayList;

// Answers a few requests with canned JSON responses; the others do nothing.
public final class MockViolationService implements BillRequestHandler {
    /**
     * Public and mutable, so any caller can swap or clear it between requests. May be null. Each
     * responding method reads it once and skips the callback when it is null, without reporting an
     * error.
     */
    public ResponseListener listener;

    /**
     * Returns without touching the listener, so this request type never produces an onResponse
     * call from this class.
     */
    @Override
    public final void getTollBillDetails(GetTollBillDetails.Request request) {

    }

    /**
     * Takes the same request type as downLoadViolationInvoicePDF below, and like it, returns
     * without calling the listener.
     */
    @Override
    public final void downloadInvoicePdf(DownLoadViolationInvoicePDFModel.Request requestModel) {

    }

    /**
     * Shares its request type with openViolationImage and getTollViolationImage. None of the three
     * calls the listener.
     */
    @Override
    public final void openTollViolationImage(OpenTollViolationImageModel.Request requestModel) {

    }

    /**
     * Returns immediately. No response object is built and the listener is not notified.
     */
    @Override
    public final void getInvoiceDetails(GetInvoiceDetailsModel.Request request) {

    }

    /**
     * Takes the same request type as getInvoiceInquiry. Neither method calls the listener, so no
     * invoice inquiry response is ever delivered from here.
     */
    @Override
    public final void inquireInvoice(InvoiceInquiryModel.Request request) {
        new ArrayList<>();
    }

    /**
     * Takes the same request type as getAccountRelatedViolationDetails, but only that other method
     * answers. A caller switching between the two goes from receiving a canned response to
     * receiving nothing.
     */
    @Override
    public final void getViolationDetails(GetViolationDetailsModel.Request request) {

    }

    /**
     * Reports success no matter what the request contains, because req_ is never read. Any
     * client-side handling of validation failures cannot be reached through this class.
     */
    @Override
    public final void validateAvrpViolations(AvrpViolationsValidateReq.AvrpViolationsValidateReq req_){
        // Holds only the two status keys. When Gson parses this into AvrpResponse, any fields not
        // named here are not set from the JSON. A listener that expects plan or address data must
        // get it from the sign-in response instead.
        String successResponse = "{\n" +
                "    \"statusCode\": \"0\",\n" +
                "    \"message\": \"Success\"\n" +
                "}";
        // With the default configuration, Gson matches JSON keys to the model's field names (or
        // their @SerializedName values) exactly. Renaming a model field without updating the keys
        // in these strings quietly leaves that field unset.
        com.google.gson.Gson jsonConverter = new com.google.gson.Gson();
        // Malformed JSON in the string makes fromJson throw JsonSyntaxException. The exception
        // leaves this method before the listener is reached, so the caller sees an exception
        // instead of a callback.
        AVRPResponse.AvrpResponse sampleObject = jsonConverter.fromJson(successResponse, AVRPResponse.AvrpResponse.class);
        // Reading the field once into a local means a concurrent change to listener between the
        // null check and the call cannot cause a NullPointerException. The response goes to
        // whichever listener was present at this read.
        ResponseListener responseListener = this.listener;
        // A null listener means the parsed object is simply discarded. Nothing is logged or
        // thrown.
        if (responseListener != null) {
            // The listener receives the enum's position, not the constant itself. Reordering or
            // inserting RequestType constants changes the integer delivered here, and any listener
            // that switches on fixed numbers must change with it.
            responseListener.onResponse(RequestType.AVRP_VALIDATE_VIOLATIONS.ordinal(), sampleObject);
        }
    }

    /**
     * Returns without a callback, so escalated violations never arrive from this class.
     */
    @Override
    public final void getEscalatedViolations(GetEscalatedViolationsModel.Request requestModel) {

    }

    /**
     * Same request type as inquireInvoice, and the same outcome: no listener call.
     */
    @Override
    public final void getInvoiceInquiry(InvoiceInquiryModel.Request requestModel) {

    }

    /**
     * Counterpart of downloadInvoicePdf with the same request type. It also returns without
     * producing a response.
     */
    @Override
    public final void downLoadViolationInvoicePDF(DownLoadViolationInvoicePDFModel.Request requestModel) {

    }

    /**
     * Always describes the same account and violations, because the request's values are never
     * read. Any input yields this one response.
     */
    @Override
    public final void getAccountRelatedViolationDetails(GetViolationDetailsModel.Request request) {
        // One-line JSON whose top-level key is violationResponse. That object holds account
        // totals, a violationList with one entry that nests four violationsDTOList entries, and a
        // custDetails object. The figures are literal strings, not computed, and they agree with
        // each other. The four nested tollAmount values of 4.50 sum to the outer tollAmount of
        // 18.00. The outer amountDue of 68.00 equals 18.00 plus the 50.00 feeAmount. Editing one
        // figure does not update the others.
        String successResponse = "{\"violationResponse\":{\"violationNumber\":\"T072243969412\",\"licensePlate\":\"JT15168\",\"openViolations\":\"12\",\"violationListSize\":12,\"cityStateZip\":\"\",\"vehicleOwnerName\":\"AGENCY TEST\",\"addressOne\":\"100 MAPLECT\",\"addressTwo\":\"\",\"city\":\"EDISON\",\"state\":\"NJ\",\"zipCode\":\"08817\",\"nsfFeeAmount\":\"0.0\",\"totalAmountDue\":\"1228.0\",\"toll\":\"-278\",\"violations\":\"12\",\"totalDue\":\"$1,228.00\",\"surveyOptIn\":\"Y\",\"nsfLock\":\"N\",\"totalDueVrp\":\"340.0\",\"eligibleVrpCount\":\"5\",\"enablePayPlan\":false,\"paymentPlanInfoList\":[],\"violResolutionPlanList\":[],\"violationList\":[{\"locale\":\"en_US\",\"accountId\":\"1-1XE6Y95\",\"violationNumber\":\"T122243969330\",\"rowId\":\"1-1YEA1SC,1-1YEA1OD,1-1YEA1R7,1-1YEA1Q2,1-1YEA1O9\",\"detailSequenceNumber\":\"4,3,2,1\",\"displayLpnDevNo\":\"DW14113\",\"licensePlateNumber\":\"DW14113\",\"licensePlateState\":\"NJ\",\"licensePlateType\":\"0\",\"licensePlateCountry\":\"USA\",\"dateAndTime\":\"09/28/2022 10:53:15\",\"facility\":\"LHN\",\"status\":\"OPEN\",\"tollAmount\":\"18.00\",\"feeAmount\":\"50.00\",\"penaltyAmount\":\"0.00\",\"amountDue\":\"68.00\",\"nsfAmount\":\"0.00\",\"lane\":\"060\",\"hasPaymentPlan\":false,\"entryLane\":\"062\",\"entryPlaza\":\"ASP\",\"entryTimestamp\":\"09/28/2022 10:38:15\",\"citationLevel\":\"35\",\"mailingDate\":\"10/03/2022\",\"dayDifference\":\"23\",\"currentCitationNumber\":\"T122243969330\",\"levelFee\":\"50.00\",\"violFeeId\":\"1-1YEA1OD\",\"levelNsfFee\":\"0.00\",\"linkSequence\":\"4\",\"rentalname\":\"\",\"feePaid\":\"0.00\",\"plazaExternId\":\"052\",\"entryPlazaExternId\":\"046\",\"laneTxId\":\"113081474281\",\"violationsDTOList\":[{\"locale\":\"en_US\",\"accountId\":\"1-1XE6Y95\",\"violationNumber\":\"T122243969330\",\"rowId\":\"1-1YEA1SC,1-1YEA1OD\",\"detailSequenceNumber\":\"4\",\"displayLpnDevNo\":\"DW14113\",\"licensePlateNumber\":\"DW14113\",\"licensePlateState\":\"NJ\",\"licensePlateType\":\"0\",\"licensePlateCountry\":\"USA\",\"dateAndTime\":\"09/28/2022 10:53:15\",\"facility\":\"LHN\",\"status\":\"OPEN\",\"tollAmount\":\"4.50\",\"feeAmount\":\"50.00\",\"penaltyAmount\":\"0.00\",\"amountDue\":\"54.50\",\"nsfAmount\":\"0.00\",\"lane\":\"060\",\"hasPaymentPlan\":false,\"entryLane\":\"062\",\"entryPlaza\":\"ASP\",\"entryTimestamp\":\"09/28/2022 10:38:15\",\"citationLevel\":\"35\",\"mailingDate\":\"10/03/2022\",\"currentCitationNumber\":\"T122243969330\",\"levelFee\":\"50.00\",\"violFeeId\":\"1-1YEA1OD\",\"levelNsfFee\":\"0.00\",\"linkSequence\":\"4\",\"rentalname\":\"\",\"feePaid\":\"0.00\",\"plazaExternId\":\"052\",\"entryPlazaExternId\":\"046\",\"laneTxId\":\"113081474281\",\"violationsDTOList\":[],\"violationsDTOListSize\":0,\"citationLevelDesc\":\"NHA\",\"noticePdfName\":\"NJHA_TEVNHA_20220930093028_T122243969330_5197.pdf\",\"noticeDate\":\"09/30/2022\",\"selected\":false,\"noticeLevel\":\"35\",\"roadWayName\":\"GSP\",\"noticeLevelStatus\":\"OPEN\",\"noticeLevelSeqNum\":\"0\",\"newTolls\":\"0\",\"adjustmentPaid\":\"0\",\"adminFeesFlag\":false,\"adminTollFlag\":false,\"description\":\"NJ HIGHWAY AUTHORITY\",\"postedDate\":\"11/17/1858\",\"exitPlaza\":\"Lakehurst North\",\"exitTimeStamp\":\"09/28/2022 10:53:15\"},{\"locale\":\"en_US\",\"accountId\":\"1-1XE6Y95\",\"violationNumber\":\"T122243969330\",\"rowId\":\"1-1YEA1R7\",\"detailSequenceNumber\":\"3\",\"displayLpnDevNo\":\"DW14113\",\"licensePlateNumber\":\"DW14113\",\"licensePlateState\":\"NJ\",\"licensePlateType\":\"0\",\"licensePlateCountry\":\"USA\",\"dateAndTime\":\"09/28/2022 10:48:15\",\"facility\":\"HON\",\"status\":\"OPEN\",\"tollAmount\":\"4.50\",\"feeAmount\":\"0.00\",\"penaltyAmount\":\"0.00\",\"amountDue\":\"4.50\",\"nsfAmount\":\"0.00\",\"lane\":\"016\",\"hasPaymentPlan\":false,\"entryLane\":\"050\",\"entryPlaza\":\"GEG\",\"entryTimestamp\":\"09/28/2022 10:33:15\",\"citationLevel\":\"35\",\"mailingDate\":\"10/03/2022\",\"currentCitationNumber\":\"T122243969330\",\"levelFee\":\"50.00\",\"violFeeId\":\"1-1YEA1OD\",\"levelNsfFee\":\"0.00\",\"linkSequence\":\"3\",\"rentalname\":\"\",\"feePaid\":\"0.00\",\"plazaExternId\":\"042\",\"entryPlazaExternId\":\"070\",\"laneTxId\":\"113081474280\",\"violationsDTOList\":[],\"violationsDTOListSize\":0,\"citationLevelDesc\":\"NHA\",\"noticePdfName\":\"NJHA_TEVNHA_20220930093028_T122243969330_5197.pdf\",\"noticeDate\":\"09/30/2022\",\"selected\":false,\"noticeLevel\":\"35\",\"roadWayName\":\"GSP\",\"noticeLevelStatus\":\"OPEN\",\"noticeLevelSeqNum\":\"0\",\"newTolls\":\"0\",\"adjustmentPaid\":\"0\",\"adminFeesFlag\":false,\"adminTollFlag\":false,\"description\":\"NJ HIGHWAY AUTHORITY\",\"postedDate\":\"11/17/1858\",\"exitPlaza\":\"Holmdel North\",\"exitTimeStamp\":\"09/28/2022 10:48:15\"},{\"locale\":\"en_US\",\"accountId\":\"1-1XE6Y95\",\"violationNumber\":\"T122243969330\",\"rowId\":\"1-1YEA1Q2\",\"detailSequenceNumber\":\"2\",\"displayLpnDevNo\":\"DW14113\",\"licensePlateNumber\":\"DW14113\",\"licensePlateState\":\"NJ\",\"licensePlateType\":\"0\",\"licensePlateCountry\":\"USA\",\"dateAndTime\":\"09/28/2022 10:43:15\",\"facility\":\"BAR\",\"status\":\"OPEN\",\"tollAmount\":\"4.50\",\"feeAmount\":\"0.00\",\"penaltyAmount\":\"0.00\",\"amountDue\":\"4.50\",\"nsfAmount\":\"0.00\",\"lane\":\"054\",\"hasPaymentPlan\":false,\"entryLane\":\"015\",\"entryPlaza\":\"BRS\",\"entryTimestamp\":\"09/28/2022 10:28:15\",\"citationLevel\":\"35\",\"mailingDate\":\"10/03/2022\",\"currentCitationNumber\":\"T122243969330\",\"levelFee\":\"50.00\",\"violFeeId\":\"1-1YEA1OD\",\"levelNsfFee\":\"0.00\",\"linkSequence\":\"2\",\"rentalname\":\"\",\"feePaid\":\"0.00\",\"plazaExternId\":\"058\",\"entryPlazaExternId\":\"049\",\"laneTxId\":\"113081474279\",\"violationsDTOList\":[],\"violationsDTOListSize\":0,\"citationLevelDesc\":\"NHA\",\"noticePdfName\":\"NJHA_TEVNHA_20220930093028_T122243969330_5197.pdf\",\"noticeDate\":\"09/30/2022\",\"selected\":false,\"noticeLevel\":\"35\",\"roadWayName\":\"GSP\",\"noticeLevelStatus\":\"OPEN\",\"noticeLevelSeqNum\":\"0\",\"newTolls\":\"0\",\"adjustmentPaid\":\"0\",\"adminFeesFlag\":false,\"adminTollFlag\":false,\"description\":\"NJ HIGHWAY AUTHORITY\",\"postedDate\":\"11/17/1858\",\"exitPlaza\":\"Barnegat\",\"exitTimeStamp\":\"09/28/2022 10:43:15\"},{\"locale\":\"en_US\",\"accountId\":\"1-1XE6Y95\",\"violationNumber\":\"T122243969330\",\"rowId\":\"1-1YEA1O9\",\"detailSequenceNumber\":\"1\",\"displayLpnDevNo\":\"DW14113\",\"licensePlateNumber\":\"DW14113\",\"licensePlateState\":\"NJ\",\"licensePlateType\":\"0\",\"licensePlateCountry\":\"USA\",\"dateAndTime\":\"09/28/2022 10:38:15\",\"facility\":\"ASP\",\"status\":\"OPEN\",\"tollAmount\":\"4.50\",\"feeAmount\":\"0.00\",\"penaltyAmount\":\"0.00\",\"amountDue\":\"4.50\",\"nsfAmount\":\"0.00\",\"lane\":\"054\",\"hasPaymentPlan\":false,\"entryLane\":\"015\",\"entryPlaza\":\"HON\",\"entryTimestamp\":\"09/28/2022 10:23:15\",\"citationLevel\":\"35\",\"mailingDate\":\"10/03/2022\",\"currentCitationNumber\":\"T122243969330\",\"levelFee\":\"50.00\",\"violFeeId\":\"1-1YEA1OD\",\"levelNsfFee\":\"0.00\",\"linkSequence\":\"1\",\"rentalname\":\"\",\"feePaid\":\"0.00\",\"plazaExternId\":\"046\",\"entryPlazaExternId\":\"042\",\"laneTxId\":\"113081474278\",\"violationsDTOList\":[],\"violationsDTOListSize\":0,\"citationLevelDesc\":\"NHA\",\"noticePdfName\":\"NJHA_TEVNHA_20220930093028_T122243969330_5197.pdf\",\"noticeDate\":\"09/30/2022\",\"selected\":false,\"noticeLevel\":\"35\",\"roadWayName\":\"GSP\",\"noticeLevelStatus\":\"OPEN\",\"noticeLevelSeqNum\":\"0\",\"newTolls\":\"0\",\"adjustmentPaid\":\"0\",\"adminFeesFlag\":false,\"adminTollFlag\":false,\"description\":\"NJ HIGHWAY AUTHORITY\",\"postedDate\":\"11/17/1858\",\"exitPlaza\":\"Asbury Park\",\"exitTimeStamp\":\"09/28/2022 10:38:15\"}],\"violationsDTOListSize\":0,\"citationLevelDesc\":\"NHA\",\"noticePdfName\":\"NJHA_TEVNHA_20220930093028_T122243969330_5197.pdf\",\"noticeDate\":\"09/30/2022\",\"selected\":false,\"noticeLevel\":\"35\",\"roadWayName\":\"GSP\",\"vrpEligible\":\"Y\",\"noticeLevelStatus\":\"OPEN\",\"noticeLevelSeqNum\":\"0\",\"newTolls\":\"0\",\"adjustmentPaid\":\"0\",\"disputeAllowed\":\"Y\",\"paymentAllowed\":\"Y\",\"adminFeesFlag\":false,\"adminTollFlag\":false,\"description\":\"NJ HIGHWAY AUTHORITY\",\"postedDate\":\"11/17/1858\",\"exitPlaza\":\"Lakehurst North\",\"exitTimeStamp\":\"09/28/2022 10:53:15\"}],\"custDetails\":{\"firstName\":\"AGENCY\",\"lastName\":\"TEST\",\"middleInitial\":\"\",\"address\":\"100 MAPLE CT\",\"addressline2\":\"\",\"city\":\"EDISON\",\"state\":\"NJ\",\"zipCode\":\"08817\",\"emailAddress\":\"test.user@mail.example\",\"phone\":\"\",\"zipCodePlus\":\"2761\",\"country\":\"USA\",\"accountNumber\":\"2000123602336\",\"accountType\":\"3\",\"accountStatus\":\"3\",\"nixie\":\"N\",\"currentBalance\":\"179\",\"violFees\":\"-950\",\"violToll\":\"-278\",\"enableTOR\":false},\"chargeBackFlag\":\"N\",\"achChargeBackFlag\":\"\"}}";
        // A fresh converter with default settings; nothing here registers custom type adapters.
        // Every value is therefore mapped by plain field reflection on the response model.
        com.google.gson.Gson jsonConverter = new com.google.gson.Gson();
        // Gson skips JSON keys that have no matching field in GetViolationDetailsModel.Response
        // rather than failing. Keys here that the model lacks are dropped silently, and model
        // fields missing from the string stay unset.
        GetViolationDetailsModel.Response sampleObject = jsonConverter.fromJson(successResponse, GetViolationDetailsModel.Response.class);
        // Read once, as in validateAvrpViolations, so the null check and the call see the same
        // reference.
        ResponseListener responseListener = this.listener;
        // Without a listener the parsed response is thrown away and the method returns normally.
        if (responseListener != null) {
            // The GET_ACCOUNT_RELATED_VIOLATIONS ordinal tells the listener to cast the payload to
            // GetViolationDetailsModel.Response. A mismatch between this tag and the object type
            // would surface only as a cast failure in the listener.
            responseListener.onResponse(RequestType.GET_ACCOUNT_RELATED_VIOLATIONS.ordinal(), sampleObject);
        }
    }

    /**
     * Ignores the sign-in request, so any credentials succeed and always produce the same plan,
     * payment methods and address.
     */
    @Override
    public final void signInAvrp(AvrpSignInModel.AvrpSignInRequest requestModel){
        // Adjacent string literals joined with + form one compile-time constant, so building this
        // costs nothing at runtime. The embedded newlines and spaces are insignificant to Gson.
        // The top-level keys are resolutionPlanDetails, statusCode, message, creditCardListType
        // and defaultAddress. The plan figures agree with each other. totalDue 314.40 equals
        // planAmt 125.00 plus prePlanAmt 189.40. Each payment option spreads roughly planAmt over
        // its duration: 10.42 × 12 = 125.04, 6.94 × 18 = 124.92 and 5.21 × 24 = 125.04. The single
        // eligible violation's amountDue of 312.50 equals tollAmount 187.50 plus feeAmount 125.00.
        String successResponse = "{" +
                "\"resolutionPlanDetails\": {\n" +
                "\n" +
                "    \"accountNumber\" : \"2000201855518\",\n" +
                "\n" +
                "    \"achChargeBackFlag\" : \"N\",\n" +
                "\n" +
                "    \"chargeBackFlag\" : \"N\",\n" +
                "\n" +
                "    \"dayOptionsList\" :     [\n" +
                "\n" +
                "                {\n" +
                "\n" +
                "            \n" +
                "\n" +
                "    \"dayOption\" : \"1\",\n" +
                "\n" +
                "            \"dayOptionText\" : \"1st day of month\",\n" +
                "\n" +
                "            \"paymentDay\" : \"1\"\n" +
                "\n" +
                "        },\n" +
                "\n" +
                "                {\n" +
                "\n" +
                "            \"dayOption\" : \"2\",\n" +
                "\n" +
                "            \"dayOptionText\" : \"10th day of month\",\n" +
                "\n" +
                "            \"paymentDay\" : \"10\"\n" +
                "\n" +
                "        },\n" +
                "\n" +
                "                {\n" +
                "\n" +
                "            \"dayOption\" : \"3\",\n" +
                "\n" +
                "            \"dayOptionText\" : \"20th day of month\",\n" +
                "\n" +
                "            \"paymentDay\" : \"20\"\n" +
                "\n" +
                "        }\n" +
                "\n" +
                "    ],\n" +
                "\n" +
                "    \"eligibleViolations\" :     [\n" +
                "\n" +
                "                {\n" +
                "\n" +
                "            \"amountDue\" : \"312.50\",\n" +
                "\n" +
                "            \"citationLeveldesc\" : \"DRCOLL6\",\n" +
                "\n" +
                "            \"dateAndTime\" : \"02/08/2020 23:31:02\",\n" +
                "\n" +
                "            \"facility\" : \"CBB\",\n" +
                "\n" +
                "            \"fee\" : \"125.00\",\n" +
                "\n" +
                "            \"feeAmount\" : \"125.00\",\n" +
                "\n" +
                "            \"nsfAmount\" : \"0.00\",\n" +
                "\n" +
                "            \"penaltyAmount\" : \"0.00\",\n" +
                "\n" +
                "            \"plateCountry\" : \"****\",\n" +
                "\n" +
                "            \"plateNumber\" : \"WS8P11\",\n" +
                "\n" +
                "            \"rowId\" : \"1-1X09Q5P,1-1X09Q47,1-1X09Q2P,1-1X09Q17,1-1X09PZO\",\n" +
                "\n" +
                "            \"sequenceNumber\" : \"5,4,3,2,1\",\n" +
                "\n" +
                "            \"state\" : \"NJ\",\n" +
                "\n" +
                "            \"status\" : \"OPEN\",\n" +
                "\n" +
                "            \"tollAmount\" : \"187.50\",\n" +
                "\n" +
                "            \"violaTionLanePlaza\" : \"03W CBB\",\n" +
                "\n" +
                "            \"violationNumber\" : \"T072043961397\",\n" +
                "\n" +
                "            \"violfeeId\" : \"\"\n" +
                "\n" +
                "        }\n" +
                "\n" +
                "    ],\n" +
                "\n" +
                "    \"payPlanId\" : \"1-1YENMQ1\",\n" +
                "\n" +
                "    \"payPlanNumber\" : \"V00100322201914934\",\n" +
                "\n" +
                "    \"payeeAccountType\" : \"PRIVATE\",\n" +
                "\n" +
                "    \"paymentOptionsList\" :     [\n" +
                "\n" +
                "                {\n" +
                "\n" +
                "            \"monthlyPayment\" : \"10.42\",\n" +
                "\n" +
                "            \"payOption\" : \"1\",\n" +
                "\n" +
                "            \"paymentDuration\" : \"12\"\n" +
                "\n" +
                "        },\n" +
                "\n" +
                "                {\n" +
                "\n" +
                "            \"monthlyPayment\" : \"6.94\",\n" +
                "\n" +
                "            \"payOption\" : \"2\",\n" +
                "\n" +
                "            \"paymentDuration\" : \"18\"\n" +
                "\n" +
                "        },\n" +
                "\n" +
                "                {\n" +
                "\n" +
                "            \"monthlyPayment\" : \"5.21\",\n" +
                "\n" +
                "            \"payOption\" : \"3\",\n" +
                "\n" +
                "            \"paymentDuration\" : \"24\"\n" +
                "\n" +
                "        }\n" +
                "\n" +
                "    ],\n" +
                "\n" +
                "    \"planAmt\" : \"125.00\",\n" +
                "\n" +
                "    \"prePlanAmt\" : \"189.40\",\n" +
                "\n" +
                "    \"totalDue\" : \"314.40\",\n" +
                "\n" +
                "    \"violAccountType\" : \"PVIOLATOR\"\n" +
                "\n" +
                "}, \"statusCode\": \"0\", \"message\": \"Success\", \"creditCardListType\": {\n" +
                "\n" +
                "    \"cardsList\" :     [\n" +
                "\n" +
                "                {\n" +
                "\n" +
                "            \"bankAccount\" : false,\n" +
                "\n" +
                "            \"cardNumber\" : \"65**********6557\",\n" +
                "\n" +
                "            \"cardType\" : \"DISCOVER\",\n" +
                "\n" +
                "            \"expMonth\" : \"12\",\n" +
                "\n" +
                "            \"expYear\" : \"2025\",\n" +
                "\n" +
                "            \"firstName\" : \"JANE\",\n" +
                "\n" +
                "            \"lastName\" : \"DOE\",\n" +
                "\n" +
                "            \"makePrimary\" : true,\n" +
                "\n" +
                "            \"middleName\" : \"\",\n" +
                "\n" +
                "            \"paymentSeqNumber\" : 0,\n" +
                "\n" +
                "            \"primaryCard\" : false,\n" +
                "\n" +
                "            \"rowId\" : \"1-1XAR09J\"\n" +
                "\n" +
                "        },\n" +
                "\n" +
                "                {\n" +
                "\n" +
                "            \"bankAccount\" : false,\n" +
                "\n" +
                "            \"cardNumber\" : \"41**********1111\",\n" +
                "\n" +
                "            \"cardType\" : \"VISA\",\n" +
                "\n" +
                "            \"expMonth\" : \"3\",\n" +
                "\n" +
                "            \"expYear\" : \"2023\",\n" +
                "\n" +
                "            \"firstName\" : \"JANE\",\n" +
                "\n" +
                "            \"lastName\" : \"DOE\",\n" +
                "\n" +
                "            \"makePrimary\" : true,\n" +
                "\n" +
                "            \"middleName\" : \"\",\n" +
                "\n" +
                "            \"paymentSeqNumber\" : 0,\n" +
                "\n" +
                "            \"primaryCard\" : true,\n" +
                "\n" +
                "            \"rowId\" : \"1-1YDW5ND\"\n" +
                "\n" +
                "        },\n" +
                "\n" +
                "                {\n" +
                "\n" +
                "            \"bankAccount\" : true,\n" +
                "\n" +
                "            \"bankAccountNumber\" : \"233456\",\n" +
                "\n" +
                "            \"bankAccountType\" : \"SAVINGS\",\n" +
                "\n" +
                "            \"bankRoutingNumber\" : \"021000021\",\n" +
                "\n" +
                "            \"firstName\" : \"JANE\",\n" +
                "\n" +
                "            \"lastName\" : \"DOE\",\n" +
                "\n" +
                "            \"makePrimary\" : true,\n" +
                "\n" +
                "            \"middleName\" : \"\",\n" +
                "\n" +
                "            \"paymentSeqNumber\" : 0,\n" +
                "\n" +
                "            \"primaryCard\" : false,\n" +
                "\n" +
                "            \"rowId\" : \"1-1YE0GPB\"\n" +
                "\n" +
                "        }\n" +
                "\n" +
                "]\n" +
                "\n" +
                "}, \"defaultAddress\": {\n" +
                "\n" +
                "    \"addressLine1\" : \"200 OAK ST\",\n" +
                "\n" +
                "    \"addressLine2\" : \"\",\n" +
                "\n" +
                "    \"city\" : \"NEWARK\",\n" +
                "\n" +
                "    \"country\" : \"USA\",\n" +
                "\n" +
                "    \"firstName\" : \"JANE\",\n" +
                "\n" +
                "    \"lastName\" : \"DOE\",\n" +
                "\n" +
                "    \"middleInitial\" : \"\",\n" +
                "\n" +
                "    \"state\" : \"NJ\",\n" +
                "\n" +
                "    \"zipCode\" : \"07112\",\n" +
                "\n" +
                "    \"zipPlus\" : \"1226\"\n" +
                "\n" +
                "}}";
        // New converter per call with default settings, the same as in the other two responding
        // methods.
        com.google.gson.Gson jsonConverter = new com.google.gson.Gson();
        // Uses the same AvrpResponse class as validateAvrpViolations. Whatever fields that class
        // declares for the plan, card and address keys are filled here, while keys it does not
        // declare are skipped.
        AVRPResponse.AvrpResponse sampleObject = jsonConverter.fromJson(successResponse, AVRPResponse.AvrpResponse.class);
        // Single read of the listener, so a concurrent reassignment cannot split the check from
        // the call.
        ResponseListener responseListener = this.listener;
        // With no listener set, the whole parsed sign-in response is discarded without notice.
        if (responseListener != null) {
            // Both this method and validateAvrpViolations deliver an AvrpResponse. The AVRP_SIGNIN
            // ordinal is the only thing that lets the listener tell a sign-in result from a
            // validation result.
            responseListener.onResponse(RequestType.AVRP_SIGNIN.ordinal(), sampleObject);
        }
    }

    /**
     * Returns without a callback, so nothing is loaded and no cache response reaches the listener.
     */
    @Override
    public final void loadDynamicCache(DynamicCacheModel.Request request) {

    }

    /**
     * Same request type as getViolationImageList. Neither method answers.
     */
    @Override
    public final void openViolationImageList(OpenViolationImageListModel.Request requestModel) {

    }

    /**
     * Returns without notifying the listener, like the other image methods that take
     * OpenTollViolationImageModel.Request.
     */
    @Override
    public final void openViolationImage(OpenTollViolationImageModel.Request requestModel) {

    }

    /**
     * Returns without a callback, so a caller waiting for logout confirmation through the listener
     * receives none from this class.
     */
    @Override
    public final void logOut(LogOutModel.Request requestModel) {

    }

    /**
     * Shares its request type with openViolationImageList, and likewise produces no listener call.
     */
    @Override
    public final void getViolationImageList(OpenViolationImageListModel.Request requestModel) {

    }

    /**
     * Third method taking OpenTollViolationImageModel.Request. It returns immediately with no
     * response delivered.
     */
    @Override
    public final void getTollViolationImage(OpenTollViolationImageModel.Request requestModel) {

    }
}
