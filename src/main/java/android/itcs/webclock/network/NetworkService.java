/*
 * Declares the GET endpoints of the time-clock web service for Retrofit, which builds the
 * implementation and resolves each relative path against BASE_URL. Every endpoint lives under the
 * APP_API segment and packs its arguments into one path segment joined by dashes, such as
 * APP_API/{client_id}-{Type}. The nested classes hold the placeholder names, so the URL template
 * and the matching @Path annotation share one constant. Each method returns an unexecuted
 * Call<ClientResp>, and no request is sent until the caller executes or enqueues it.
 */
package android.itcs.webclock.network;

import android.itcs.webclock.modules.ClientResp;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Interface of webservice methods.
 * <p/>
 */
public interface NetworkService {

    /**
     * Retrofit requires a base URL that ends in a slash; without it, the last segment here would
     * be dropped when a relative endpoint path is resolved.
     */
    String BASE_URL = "https://www.timeclock-service.example/rest/API/";

    /**
     * Get client info.
     */
    @GET(WebServiceMethods.APP_API + "/{" + WebServiceParameters.client_id + "}")
    Call<ClientResp> getClientID(@Path(WebServiceParameters.client_id) String clientID);

    /**
     * Get validation info.
     */
    @GET(WebServiceMethods.APP_API + "/{" +
            WebServiceValidation.client_id + "}-{" +
            WebServiceValidation.Type + "}")
    Call<ClientResp> getValidation(@Path(WebServiceValidation.client_id) String clientID,
                                   @Path(WebServiceValidation.Type) String type);

    /**
     * Get Login Info.
     */
    @GET(WebServiceMethods.APP_API + "/{" +
            WebServiceCheckLoginParameters.client_id + "}-{" +
            WebServiceCheckLoginParameters.Employee_ID + "}-{" +
            WebServiceCheckLoginParameters.Employee_Pin + "}-{" +
            WebServiceCheckLoginParameters.Type + "}")
    Call<ClientResp> getLoginInfo(@Path(WebServiceCheckLoginParameters.client_id) String clientID,
                                  @Path(WebServiceCheckLoginParameters.Employee_ID) String employeeID,
                                  @Path(WebServiceCheckLoginParameters.Employee_Pin) String employeePin,
                                  @Path(WebServiceCheckLoginParameters.Type) String type);

    /**
     * Insert time record.
     */
    @GET(WebServiceMethods.APP_API + "/{" +
            WebServiceInsertRecordParameters.client_id + "}-{" +
            WebServiceInsertRecordParameters.Employee_ID + "}-{" +
            WebServiceInsertRecordParameters.Employee_Pin + "}-{" +
            WebServiceInsertRecordParameters.PunchType + "}-{" +
            WebServiceInsertRecordParameters.PunchDate + "}-{" +
            WebServiceInsertRecordParameters.PunchTime + "}")
    Call<ClientResp> getInsertRecord(@Path(WebServiceInsertRecordParameters.client_id) String clientID,
                                      @Path(WebServiceInsertRecordParameters.Employee_ID) String employeeID,
                                      @Path(WebServiceInsertRecordParameters.Employee_Pin) String employeePin,
                                      @Path(WebServiceInsertRecordParameters.PunchType) String punchType,
                                      @Path(WebServiceInsertRecordParameters.PunchDate) String punchDate,
                                      @Path(WebServiceInsertRecordParameters.PunchTime) String punchTime);

    /**
     * Get check time.
     */
    @GET(WebServiceMethods.APP_API + "/{" +
            WebServiceCheckTime.client_id + "}-{" +
            WebServiceCheckTime.Employee_ID + "}-{" +
            WebServiceCheckTime.Type + "}")
    Call<ClientResp> getStorage(@Path(WebServiceCheckTime.client_id) String clientID,
                                @Path(WebServiceCheckTime.Employee_ID) String employeeID,
                                @Path(WebServiceCheckTime.Type) String type);

    /**
     * All methods of webservice.
     */
    class WebServiceMethods {
        /**
         * First segment of every endpoint path; for example getValidation("42", "V") requests
         * BASE_URL followed by APP_API/42-V.
         */
        public static final String APP_API = "APP_API";
    }

    /**
     * All needed parameters of webservice.
     */
    class WebServiceParameters {
        /**
         * Each placeholder name must match a {name} in the method's template, or Retrofit rejects
         * the method with an IllegalArgumentException when it parses it.
         */
        public static final String client_id = "client_id";
    }

    /**
     * Validation request: client id and type, giving a path such as APP_API/42-V.
     */
    class WebServiceValidation {
        public static final String client_id = "client_id";
        public static final String Type = "Type";
    }

    /**
     * Login check sends four fields in this order, so getLoginInfo("42", "7", "1234", "L") maps to
     * APP_API/42-7-1234-L.
     */
    class WebServiceCheckLoginParameters {
        public static final String client_id = "client_id";
        public static final String Employee_ID = "Employee_ID";
        public static final String Employee_Pin = "Employee_Pin";
        public static final String Type = "Type";
    }

    /**
     * Used by getStorage; it sends client, employee and type, with no PIN.
     */
    class WebServiceCheckTime {
        public static final String client_id = "client_id";
        public static final String Employee_ID = "Employee_ID";
        public static final String Type = "Type";
    }

    /**
     * Insert takes six dash-joined fields, ending with punch type, date and time. Retrofit
     * percent-encodes a slash inside a path value, so a date like 1/2 stays within the single
     * segment. A dash inside a value is not escaped, and it reads the same as the field separator.
     */
    class WebServiceInsertRecordParameters {
        public static final String client_id = "client_id";
        public static final String Employee_ID = "Employee_ID";
        public static final String Employee_Pin = "Employee_Pin";
        public static final String PunchType = "PunchType";
        public static final String PunchDate = "PunchDate";
        public static final String PunchTime = "PunchTime";
    }

}
