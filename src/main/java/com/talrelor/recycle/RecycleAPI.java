/*
 * Wraps the recycling client's server calls in one process-wide object. Each request's JSON text
 * is encrypted through utils with the key map built in init. It is then wrapped in an envelope
 * holding the data, the public key and a header carrying the app version, the stored session id, a
 * gzip flag and the cipher length, and posted through xutils3. The reply header's status decides
 * whether the returned data and sign are kept for decryption, and the sid in every decrypted reply
 * is written to shared preferences for the next header. Public methods parse the decrypted JSON
 * into models, returning empty models or null on failure, and also hold smart-check state, cached
 * region lists, the current device and an encrypted device-list file cache.
 */
package com.talrelor.recycle;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import com.common.runtime.support.error.trace.report.ErrorReporter;
import com.common.json.JsonHelper;
import com.logger.Log2;
import com.talrelor.SharedPreferencesHelper;
import com.talrelor.encryption.rsa;
import com.talrelor.encryption.utils;
import com.talrelor.http.DateUtils;
import com.talrelor.http.xutils3;
import com.talrelor.log;
import com.talrelor.recycle.api.SafeJson;
import com.talrelor.recycle.api.SmartCheckCallListener;
import com.talrelor.recycle.api.SmartCheckEndCallListener;
import com.talrelor.recycle.api.SmartCheckFinishListener;
import com.talrelor.recycle.api.SmartCheckResultListener;
import com.talrelor.recycle.model.AddressResult;
import com.talrelor.recycle.model.CommonHtml;
import com.talrelor.recycle.model.DeviceBrand;
import com.talrelor.recycle.model.DeviceCurrent;
import com.talrelor.recycle.model.DeviceList;
import com.talrelor.recycle.model.DeviceProductList;
import com.talrelor.recycle.model.HistoryPrice;
import com.talrelor.recycle.model.LogisticsDetailBean;
import com.talrelor.recycle.model.OrderList;
import com.talrelor.recycle.model.PageInfo;
import com.talrelor.recycle.model.PostHeader;
import com.talrelor.recycle.model.PostResult;
import com.talrelor.recycle.model.PostResultData;
import com.talrelor.recycle.model.PostResultHeader;
import com.talrelor.recycle.model.PostResultStream;
import com.talrelor.recycle.model.SelectOption;
import com.talrelor.recycle.model.SmartCheckItem;
import com.talrelor.recycle.model.SmartCheckResult;
import com.talrelor.recycle.model.UserMsg;
import com.talrelor.recycle.model.WechatInfo;
import com.talrelor.recycle.modelreflact.AllowActivityListRequestModel;
import com.talrelor.recycle.modelreflact.AllowActivityListResponseModel;
import com.talrelor.recycle.modelreflact.BannerModel;
import com.talrelor.recycle.modelreflact.CouponListRequestModel;
import com.talrelor.recycle.modelreflact.CouponListResponseModel;
import com.talrelor.recycle.modelreflact.DeviceResponseModel;
import com.talrelor.recycle.modelreflact.DiscoveryResponseModel;
import com.talrelor.recycle.modelreflact.EvaluateResultModel;
import com.talrelor.recycle.modelreflact.FeedbackRequestDetailModel;
import com.talrelor.recycle.modelreflact.FeedbackRequestModel;
import com.talrelor.recycle.modelreflact.FeedbackResponseModel;
import com.talrelor.recycle.modelreflact.FeedbackTypeModel;
import com.talrelor.recycle.modelreflact.GetAllowCouponListRequestModel;
import com.talrelor.recycle.modelreflact.GetAllowCouponListResponseModel;
import com.talrelor.recycle.modelreflact.HighPriceRecycleModel;
import com.talrelor.recycle.modelreflact.LoginModel;
import com.talrelor.recycle.modelreflact.MessageCenterResponseModel;
import com.talrelor.recycle.modelreflact.OrderDetailResponseModel;
import com.talrelor.recycle.modelreflact.OrderStatusResponseModel;
import com.talrelor.recycle.modelreflact.PageRequestModel;
import com.talrelor.recycle.modelreflact.Payway;
import com.talrelor.recycle.modelreflact.PickupResponseModel;
import com.talrelor.recycle.modelreflact.PostSFRequestModel;
import com.talrelor.recycle.modelreflact.PostSFResponseModel;
import com.talrelor.recycle.modelreflact.ProductListRequestModel;
import com.talrelor.recycle.modelreflact.ProductListResponseModel;
import com.talrelor.recycle.modelreflact.ProvinceListModel;
import com.talrelor.recycle.modelreflact.ReLoginMobilemodel;
import com.talrelor.recycle.modelreflact.RegionAllResponseModel;
import com.talrelor.recycle.modelreflact.RegionAreaAllResponseModel;
import com.talrelor.recycle.modelreflact.RegionListModel;
import com.talrelor.recycle.modelreflact.RegionVisitTimeDateModel;
import com.talrelor.recycle.modelreflact.RegionVisitTimeResponseModel;
import com.talrelor.recycle.modelreflact.SearchHotResponseModel;
import com.talrelor.recycle.modelreflact.SubmitOrderRequestModel;
import com.talrelor.recycle.modelreflact.SubmitOrderResponseModel;
import com.talrelor.recycle.modelreflact.SubwayStationModel;
import com.talrelor.recycle.modelreflact.SubwayStationResponseModel;
import com.talrelor.recycle.modelreflact.TypeBrandResponseModel;
import com.talrelor.recycle.parse.CommonParse;
import com.talrelor.recycle.parse.CurrentDeviceParse;
import com.talrelor.recycle.parse.OrderParse;
import com.talrelor.recycle.parse.PaywayParse;
import com.talrelor.recycle.parse.PriceParse;
import com.talrelor.recycle.parse.ProductListParse;
import com.talrelor.recycle.parse.SelectOptionParse;
import com.talrelor.recycle.parse.WeChatParse;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests run synchronously on the calling thread and return plain result objects, so callers
 * decide which thread makes each call. The few methods that hit outside HTTP endpoints parse their
 * replies directly instead of going through the encrypted envelope.
 */
public class RecycleAPI {
    /**
     * Eagerly created single instance; getInstance always hands out this object, so every field
     * below is shared by all callers in the process.
     */
    private static final RecycleAPI mInstance = new RecycleAPI();
    /**
     * Key map from rsa.initKey in init. Its public part is sent as "key" with each request, and
     * the whole map is passed when decrypting replies and when building the device-cache key. It
     * stays null until init reaches that step.
     */
    private Map<String, Object> clientKey = null;
    /**
     * These defaults of "1" survive when the package lookup in init throws. appVersion holds
     * versionCode as text and is what getHeader puts into every request header.
     */
    private String appVersionName = "1";
    private String appVersion = "1";
    private boolean hasReLoginFailed = false;
    /**
     * Counts the extra GETs made by reportLog over the life of the singleton. Nothing in this
     * class resets it, so once it reaches MAX_REPORT_LOG_COUNT (3), later empty replies are not
     * retried.
     */
    private int reportLogRetryCount = 0;
    private int MAX_REPORT_LOG_COUNT = 3;
    public static RecycleAPI getInstance() {
        return mInstance;
    }

    //smartCheck
    private SmartCheckResult smartCheckResult = new SmartCheckResult();
    /**
     * The smart-check listeners are only stored and handed back here; the singleton keeps each one
     * until it is replaced.
     */
    private SmartCheckResultListener smartCheckListener = null;
    private SmartCheckEndCallListener endCallListener = null;
    /**
     * An ARGB color int whose default is opaque white; it is only stored and returned.
     */
    private int startColor = 0xFFFFFFFF;
    private SmartCheckCallListener callListener = null;
    private SmartCheckFinishListener smartCheckFinishListener = null;

    /**
     * Filled only by setProvinceResult; getRegionAreaAll returns its list without storing it here,
     * so a caller that wants the cache must set it.
     */
    private List<ProvinceListModel> mProvinceResult;

    /**
     * Filled only by setRegionResult; getRegionAll fetches fresh data and does not write this
     * field.
     */
    private List<RegionListModel> mRegionResult;

    private Object regionAreaAll;


    public List<ProvinceListModel> getProvinceResult() {
        return mProvinceResult;
    }

    public void setProvinceResult(List<ProvinceListModel> provinceResult) {
        this.mProvinceResult = provinceResult;
    }

    public List<RegionListModel> getRegionResult() {
        return mRegionResult;
    }

    public void setRegionResult(List<RegionListModel> regionResult) {
        this.mRegionResult = regionResult;
    }

    /**
     * Adds or updates one item in the shared result by delegating to SmartCheckResult.setItem.
     * valueKey is later mapped to a number such as "ok" to 1.
     */
    public void setSmartCheckResult(String key, String valueKey) {
        smartCheckResult.setItem(key, valueKey);
    }
    public SmartCheckResult getSmartCheckResult() {
        return smartCheckResult;
    }
    public SmartCheckResultListener getCheckResultListener() {
        return smartCheckListener;
    }
    public void setCheckResultListener(SmartCheckResultListener listener) {
        smartCheckListener = listener;
    }
    public SmartCheckCallListener getCallListener() {return callListener;}
    public SmartCheckEndCallListener getEndCallListener() {return endCallListener;}
    public void setEndCallListener(SmartCheckEndCallListener listener) {
        endCallListener = listener;
    }

    public void setCallListener(SmartCheckCallListener listener) {
        callListener = listener;
    }

    public SmartCheckFinishListener getSmartCheckFinishListener() {
        return smartCheckFinishListener;
    }

    public void setSmartCheckFinishListener(SmartCheckFinishListener listener) {
        smartCheckFinishListener = listener;
    }

    public int getStartColor() {
        return startColor;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    private boolean isDebug = false;

    /**
     * Replaced by a new object on every getCurrentInfo call. verifyAgain and applyDebugInfo fill
     * whatever object is here, so they expect getCurrentInfo to have run first.
     */
    private DeviceCurrent currentDev;


    /**
     * Set by both init overloads and passed to ReportLogUtils for timing reports; it is null until
     * init runs.
     */
    private Context mContext;

    public boolean isDebug() {
        return isDebug;
    }
    /**
     * Keeps the log helper's debug switch in step with this flag.
     */
    public void setDebug(boolean debug) {
        isDebug = debug;
        log.setDebug(isDebug);
    }
    /**
     * Sets the context and then delegates with an empty project prefix, which is handed to
     * utils.initKey.
     */
    public void init(Context context) {
        this.mContext = context;
        init(context, "");
    }

    /**
     * Sets up keys and version first, then the cache path, in two separate try blocks. A failure
     * in key or package setup is reported and leaves the defaults, while the cache path is still
     * computed.
     */
    public void init(Context context, String projectPrefix) {
        this.mContext = context;
        try {
            // utils.initKey runs before rsa.initKey, and the key map produced here is what every
            // later request and reply uses.
            utils.initKey(projectPrefix);
            clientKey = rsa.initKey();
            // Flag 0 asks for the basic package info only, which is enough to read versionName and
            // versionCode.
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersionName = pi.versionName;
            appVersion = Integer.toString(pi.versionCode);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        try {
            //init cache
            File filesDir = context.getFilesDir();
            // The files directory is created if absent so the cache file path points into an
            // existing folder.
            if(!filesDir.exists()) {
                filesDir.mkdirs();
            }
            // The device list cache lives at files/device_list_cache.gz. getAllDevicesFromCache
            // fetches and writes it on first use when it is missing.
            deviceCachePath = filesDir.getAbsolutePath() + "/" + "device_list_cache.gz";
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }


    public DeviceCurrent getCurrentDev() {
        return currentDev;
    }

    /**
     * Remembers the raw device info passed to getCurrentInfo so verifyAgain can resend it. Empty
     * until that call.
     */
    private String deviceInfoJson = "";
    public String getDeviceInfoJson() {
        return deviceInfoJson;
    }

    /**
     * cipherLength is the character count of the encrypted payload string, for example 344 for a
     * 344-character data field. getSid is read on every call, so the header carries the sid from
     * the most recent reply.
     */
    public JSONObject getHeader(int cipherLength, String apiVer) {
        PostHeader header = new PostHeader();
        header.setAppVersion(this.appVersion);
        header.setSid(getSid());
        header.setGzip(false);
        header.setDataLength(cipherLength);
        return header.getJsonObj(apiVer);
    }

    /**
     * Same header as getHeader except the gzip flag is true. postJsonInner picks it when the body
     * was encrypted with zip set.
     */
    public JSONObject getHeaderGZ(int cipherLength, String apiVer) {
        PostHeader header = new PostHeader();
        header.setAppVersion(this.appVersion);
        header.setSid(getSid());
        header.setGzip(true);
        header.setDataLength(cipherLength);
        return header.getJsonObj(apiVer);
    }


    /**
     * Does the encrypted round trip and returns the reply's raw parts without decrypting them.
     * Data and sign are copied only when statusCode, trimmed, equals "SUCCESS" ignoring case; on
     * any other status only the header is filled. An exception while building or posting the
     * request, or while reading the reply, is logged, and the result is returned as far as it got.
     * If the reply has no header object, no header is set at all.
     */
    private PostResultData postJsonInner(String url, String token, String innerJson, boolean zip, String apiVer) {
        PostResultData result = new PostResultData();

        try {
            // The zip flag is passed to the encryptor, and the same flag later picks the gzip or
            // plain header, so both always agree for one request.
            String data = utils.encryptString(innerJson, zip);
            String key = utils.getPubKey(clientKey);
            JSONObject envelope = new JSONObject();
            envelope.put("data", data);
            // The server needs this public key to encrypt its reply so that utils.decryptString
            // can later open it with the matching clientKey.
            envelope.put("key", key);
            if(zip) {
                envelope.put("header", getHeaderGZ(data.length(), apiVer));
            } else {
                envelope.put("header", getHeader(data.length(), apiVer));
            }

            // token goes straight to xutils3; every caller in this class passes an empty string.
            String res_str = xutils3.postJson(url, token, envelope.toString());

            try {
                JSONObject json_res = new JSONObject(res_str);
                String data_enc = SafeJson.getString(json_res, "data");
                String sign = SafeJson.getString(json_res,"sign");


                // getJSONObject throws when "header" is missing or is not an object. The inner
                // catch then leaves the result without a header.
                JSONObject json_header = json_res.getJSONObject("header");
                String dataEncoding = SafeJson.getString(json_header, "dataEncoding");
                PostResultHeader header = new PostResultHeader();
                // The header object is attached before its fields are filled, so the status lines
                // below write into the same instance the caller receives.
                result.setHeader(header);

                if(json_header != null) {
                    String statusCode = SafeJson.getString(json_header,"statusCode");
                    String statusMsg = SafeJson.getString(json_header,"statusMsg");
                    if(statusCode != null) {
                        // The status code is trimmed before it is stored, so callers comparing it
                        // see no stray whitespace.
                        statusCode = statusCode.trim();
                    }
                    result.getHeader().setStatusCode(statusCode);
                    result.getHeader().setStatusMsg(statusMsg);

                    if (statusCode != null && statusCode.trim().equalsIgnoreCase("SUCCESS")){
                        result.setGzip(false);
                        // Only the exact value "gzip" marks the reply data as compressed; a
                        // missing or different dataEncoding leaves gzip false for decryption.
                        if(dataEncoding != null && dataEncoding.equals("gzip")) {
                            result.setGzip(true);
                        }
                        result.setData(data_enc);
                        result.setSign(sign);
                    }
                }
            } catch (Exception e1) {
                log.e(e1.toString());
            }

        } catch (Exception e) {
            log.e(e.toString());
        }
        return result;
    }

    /**
     * Overload chain: the three-argument forms pass a null apiVer, postJson forms send zip false
     * and postJsonZip forms zip true. All of them end in the five-argument postJson.
     */
    private PostResult postJson(String url, String token, String innerJson) {
        return postJson(url, token, innerJson, null);
    }

    private PostResult postJson(String url, String token, String innerJson,String apiVer) {
        return postJson(url, token, innerJson, false, apiVer);
    }
    private PostResult postJsonZip(String url, String token, String innerJson) {
        return postJsonZip(url, token, innerJson, null);
    }
    private PostResult postJsonZip(String url, String token, String innerJson,String apiVer) {
        return postJson(url, token, innerJson, true, apiVer);
    }


    /**
     * Full request path used by most public methods. It logs the outgoing body, runs
     * postJsonInner, decrypts the reply, reports timing and success to ReportLogUtils, stores the
     * reply's sid and returns the header plus decrypted JSON. Any exception reports a failure
     * entry, and the result keeps whatever was set before the throw.
     */
    private PostResult postJson(String url, String token, String innerJson, boolean zip, String apiVer) {
        PostResult result = new PostResult();

        // startTime and nowDate are taken before the network call so the reported duration covers
        // encryption, transfer and decryption.
        long startTime = System.currentTimeMillis();
        String nowDate = DateUtils.getNowDate();

        Log2.warn("---> " + url + "\n\t" + innerJson);
        try {
            PostResultData postResultData = postJsonInner(url, token, innerJson, zip, apiVer);
            if("UNAUTHORIZATION_ERROR".equals(postResultData.getHeader().getStatusCode())){
                url.contains(Constant.URL_MOBILE_RELOGIN);
            }
            result.setHeader(postResultData.getHeader());

            // For a non-success status, data and sign were never copied into postResultData, so
            // this decrypt gets whatever those fields hold by default. The outcome is then judged
            // by the emptiness check below.
            String decrypt = utils.decryptString(clientKey, postResultData.getData(),
                                                    postResultData.getSign(), postResultData.isGzip());

            long currentTime = System.currentTimeMillis();
            // An empty decrypted text, or the literal "XXX", is reported with status "1" and
            // anything else with "0". The duration sent is the time since startTime.
            if(TextUtils.isEmpty(decrypt) || decrypt.equals("XXX")){
                ReportLogUtils.startReportLogService(mContext,url,"1",currentTime - startTime,nowDate);
            }else{
                ReportLogUtils.startReportLogService(mContext,url,"0",currentTime - startTime,nowDate);
            }

            String logText = "<--- " + url + "\t"
                    + (System.currentTimeMillis() - startTime) + "\n\t" + decrypt;
            Log2.warn(logText);

            try{
                // Every decrypted reply that parses as JSON overwrites the stored sid with its
                // "sid" field as read by SafeJson, and getHeader sends that value on the next
                // request. A reply that is not JSON only reports the error and keeps the old sid.
                JSONObject json_res = new JSONObject(decrypt);
                String sid = SafeJson.getString(json_res, "sid");
                setSid(sid);
            }catch (Exception e){ErrorReporter.report(e);}
            // The decrypted text is stored even when sid parsing failed, so callers still get the
            // body.
            result.setJson(decrypt);

        } catch (Exception e) {
            ReportLogUtils.startReportLogService(mContext,url,"1",System.currentTimeMillis() - startTime,nowDate);
            log.e(e.toString());
            ErrorReporter.report(e);
        }

        return result;
    }

    /**
     * Streaming overload fixed to no zip and header apiVer "1.1"; getAllStream uses it to fill the
     * device cache.
     */
    private  PostResultStream postJsonStream(String url, String token, String innerJson, String tempFile) {
        return postJsonStream(url, token, innerJson, tempFile, false, "1.1");
    }

    /**
     * Like postJson but returns the decrypted body as an InputStream. When tempFile is given, it
     * first saves the still-encrypted reply plus a wrapped key so the body can be decrypted later
     * without the live key map.
     */
    private PostResultStream postJsonStream(String url, String token, String innerJson, String tempFile, boolean zip, String apiVer) {
        PostResultStream result = new PostResultStream();
        try {
            PostResultData postResultData = postJsonInner(url, token, innerJson, zip, apiVer);
            result.setHeader(postResultData.getHeader());
            // Null, empty and one-character paths skip caching; only longer paths are written.
            if(tempFile != null && tempFile.length() > 1) {
                try {
                    // The key stored with the cache comes from getPriKeyEnc with the label
                    // "cache". getAllDevicesFromCache reverses it with getPriKeyDec and the same
                    // label, so both labels must match.
                    postResultData.setKey(utils.getPriKeyEnc(clientKey, "cache"));
                    String outData = postResultData.getJson();
                    // getJson here serializes postResultData. getAllDevicesFromCache expects data,
                    // sign, key and gzip fields in that text.
                    saveStringToFile(outData, tempFile);
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
            }
            // Decryption runs even when writing the cache failed, since that failure is caught and
            // reported above.
            InputStream jsonStream = utils.decryptGzStream(clientKey, postResultData.getData(), postResultData.getSign(), postResultData.isGzip());
            result.setJsonStream(jsonStream);

        } catch (Exception e) {
            log.e(e.toString());
        }
        return result;
    }


    /**
     * body is inserted as raw JSON, not as a string, so it must itself be a JSON value; for
     * example body {"a":1} becomes {"deviceInfo":{"a":1}}. Sent compressed with apiVer "1.2".
     */
    private PostResult getInfo(String body) {
        String jsonBody = "{ \"deviceInfo\":" + body + "}";
        return postJsonZip(Constant.URL_RECYCLE_VP, "", jsonBody,"1.2");
    }
    /**
     * type is placed inside quotes without escaping, so "phone" gives {"type":"phone"}. A type
     * holding a quote or backslash would produce invalid JSON.
     */
    private PostResult getAll(String type) {
        String jsonBody = "{\"type\":\"" + type + "\"}";
        return postJson(Constant.URL_RECYCLE_GET_ALL, "",jsonBody, "1.1");
    }
    private PostResult getBrands() {
        return postJson(Constant.URL_RECYCLE_GET_BRANDS, "","{}");
    }
    private PostResult getProducts(String body) {
        return postJson(Constant.URL_RECYCLE_GET_PRODUCTS, "",body);
    }
    /**
     * Always asks for type "phone" and passes tempFile so the encrypted reply is also written to
     * disk.
     */
    private PostResultStream getAllStream(String tempFile) {
        return postJsonStream(Constant.URL_RECYCLE_GET_ALL, "","{\"type\":\"phone\"}", tempFile);
    }
    /**
     * id is written as a JSON number, for example 12 gives {"productId":12}.
     */
    private PostResult getOptions(int id) {
        String jsonBody = "{ \"productId\":" + id + "}";
        return postJson(Constant.URL_RECYCLE_GET_OPT, "",jsonBody, "1.1");
    }
    private PostResult evaluate(String body) {
        return postJsonZip(Constant.URL_RECYCLE_EVALUATE, "",body,"1.1");
    }
    private PostResult historyPrice(int id) {
        String jsonBody = "{ \"productId\":" + id + "}";
        return postJson(Constant.URL_RECYCLE_HISTORY_PRICE, "",jsonBody);
    }
    private PostResult getPayList() {
        return postJson(Constant.URL_RECYCLE_PAYLIST, "","{}");
    }
    /**
     * Compressed request whose apiVer comes from the caller; the public submitOrder passes "1.4".
     */
    private PostResult submitOrder(String body, String apiVer) {
        return postJsonZip(Constant.URL_RECYCLE_ORDER_SUBMIT, "", body,apiVer);
    }

    private PostResult getOrderList(String body) {
        return postJson(Constant.URL_RECYCLE_ORDER_LIST, "",body);
    }
    private PostResult getBanner() {
        return postJsonZip(Constant.URL_RECYCLE_BANNER, "","{}", "1.1");
    }

    /**
     * The page number travels inside a PageRequestModel serialized by JsonHelper, and the body is
     * sent compressed.
     */
    private PostResult getMessageCenterList(int page) {
        JsonHelper jsonHelper = new JsonHelper();
        PageRequestModel pageRequestModel = new PageRequestModel(page);
        String body = jsonHelper.toJson(pageRequestModel);
        return postJsonZip(Constant.URL_MESSAGE_CENTER, "",body);
    }

    private PostResult getAboutHtml() {
        return postJson(Constant.URL_RECYCLE_COMMON_ABOUT, "","{}");
    }

    private PostResult getHelpHtml() {
        return postJson(Constant.URL_RECYCLE_COMMON_HELP, "","{}");
    }

    /**
     * Wraps the free-text details in FeedbackRequestModel before posting it compressed;
     * submitFeedback only reports whether this call succeeded.
     */
    private PostResult getFeedback(String details) {
        JsonHelper jsonHelper = new JsonHelper();
        FeedbackRequestModel feedbackRequestModel = new FeedbackRequestModel(details);
        String body = jsonHelper.toJson(feedbackRequestModel);
        return postJsonZip(Constant.URL_FEEDBACK, "",body);
    }

    /**
     * Type 0 loads the about page and type 1 the help page. Any other value skips the network and
     * uses a blank PostResult. Without success the caller gets a new empty CommonHtml instead of
     * null.
     */
    private CommonHtml getHTML(int type) {
        PostResult result;
        if (type == 0)
            result = getAboutHtml();
        else if (type == 1)
            result = getHelpHtml();
        else
            result = new PostResult();
        log.i("getAbout : " + result.getStatusCode() + " , " + result.getStatusMsg());
        if (result.isSucceed()) {
            log.i("json : " + result.getJson());
            // The parser follows the type: 1 uses the help parser and anything that reached here
            // with type 0 uses the about parser.
            return type == 1 ? CommonParse.getHelp(result.getJson()) : CommonParse.getAbout(result.getJson());
        }
        return new CommonHtml();
    }


    public CommonHtml getAbout() {
        return getHTML(0);
    }
    public CommonHtml getHelp() {
        return getHTML(1);
    }
    private PostResult searchProduct(String body) {
        return postJson(Constant.URL_RECYCLE_SEARCH, "", body, "1.1");
    }


    /**
     * On failure it returns ProductListParse's empty list rather than null, which lets
     * getAllBrandAndProduct call isEmpty directly.
     */
    public DeviceList getBrandList() {
        PostResult result = getBrands();
        log.i("getBrandList : " + result.getStatusCode() + " , " + result.getStatusMsg());
        if (result.isSucceed()) {
            log.i("json : " + result.getJson());
            return ProductListParse.getBrandList(result.getJson());
        }
        return ProductListParse.getEmptyDeviceList();
    }

    /**
     * ProductListParse builds the brand/page request body; an empty product list is returned on
     * failure so callers can still read its page info.
     */
    public DeviceProductList getproductList(int id, int page) {
        PostResult result = getProducts(ProductListParse.getBrandPageJson(id, page));
        log.i("getproductList : " + result.getStatusCode() + " , " + result.getStatusMsg());
        if (result.isSucceed()) {
            log.i("json : " + result.getJson());
            return ProductListParse.getProductList(result.getJson());
        }
        return ProductListParse.getEmptyProductList();
    }

    public HistoryPrice getHistoryPrice(int id) {
        PostResult result = historyPrice(id);
        log.i("getHistoryPrice : " + result.getStatusCode() + " , " + result.getStatusMsg());
        if (result.isSucceed()) {
            log.i("json : " + result.getJson());
            return PriceParse.getHistoryPrice(result.getJson());
        }
        // A failed call is parsed from "{}", so callers get a HistoryPrice with whatever defaults
        // that parser gives rather than null.
        return PriceParse.getHistoryPrice("{}");
    }

    /**
     * Same result type and fallback as getproductList, but the body carries search keywords
     * instead of a brand id.
     */
    public DeviceProductList searchProduct(String keywords, int page) {
        PostResult result = searchProduct(ProductListParse.getSearchPageJson(keywords, page));
        log.i("searchProduct : " + result.getStatusCode() + " , " + result.getStatusMsg());
        if (result.isSucceed()) {
            log.i("json : " + result.getJson());
            return ProductListParse.getProductList(result.getJson());
        }
        return ProductListParse.getEmptyProductList();
    }

    /**
     * Success is parsed straight into OrderList with JsonHelper, while failure falls back to
     * OrderParse's empty list.
     */
    public OrderList getOrderList(int page, String uid) {
        PostResult result = getOrderList(OrderParse.getOrderListPageJson(page, uid));
        if (result.isSucceed()) {
            JsonHelper helper = new JsonHelper();
            return helper.fromJson(result.getJson(), OrderList.class);
        }
        return OrderParse.getEmptyOrderList();
    }

    /**
     * Empty until init computes the path inside the app's files directory.
     */
    private String deviceCachePath = "";
    public String getDevicesCacheFilePath() {
        return deviceCachePath;
    }



    /**
     * Sends the serialized order with header version "1.4"; returns null when the call does not
     * succeed, so callers must check for null.
     */
    public SubmitOrderResponseModel submitOrder(SubmitOrderRequestModel submitOrderRequestModel) {
        PostResult result = submitOrder(JsonParseUtil.toJsonString(submitOrderRequestModel), "1.4");
        log.i("submitOrder : " + result.getStatusCode() + " , " + result.getStatusMsg());
        if (result.isSucceed()) {
            return JsonParseUtil.parse(result.getJson(), SubmitOrderResponseModel.class);
        }
        return null;
    }

    /**
     * Serializes the request model, posts it compressed and returns null on failure.
     */
    public PostSFResponseModel postSF(PostSFRequestModel requestModel) {
        PostResult result = postJsonZip(Constant.URL_RECYCLE_POST_SF, "", JsonParseUtil.toJsonString(requestModel));
        if (result.isSucceed()) {
            return JsonParseUtil.parse(result.getJson(), PostSFResponseModel.class);
        }
        return null;
    }

    public PickupResponseModel postSFConfig() {
        PostResult result = postJsonZip(Constant.URL_POST_SF_CONFIG, "", "{}");
        if (result.isSucceed()) {
            return JsonParseUtil.parse(result.getJson(), PickupResponseModel.class);
        }
        return null;
    }

    /**
     * Posts to the same third-login endpoint as login, but builds its body with WeChatParse and
     * sends it uncompressed. A successful result is saved for getUserMsg.
     */
    public PostResult wechatLogin(WechatInfo wechatInfo) {
        PostResult result = postJson(Constant.URL_RECYCLE_THIRD_LOGIN, "", WeChatParse.getJson(wechatInfo));
        log.i("wechatLogin : " + result.getStatusCode() + " , " + result.getStatusMsg());
        saveUserMsg(result);

        return result;
    }

    /**
     * Same endpoint as wechatLogin with a body serialized from LoginModel and sent compressed. The
     * returned result is also what saveUserMsg stores on success.
     */
    public PostResult login(LoginModel model) {
        PostResult result = postJsonZip(Constant.URL_RECYCLE_THIRD_LOGIN, "", JsonParseUtil.toJsonString(model));
        saveUserMsg(result);

        return result;
    }

    private void saveUserMsg(PostResult result) {
        // A failed sign-in keeps the user already stored.
        if (result.isSucceed()) {
            // The whole decrypted reply text is stored; getUserMsg later reads it back as a
            // UserMsg.
            SharedPreferencesHelper.setParam("RECYCLE_API_USER_MSG", result.getJson());
        }
    }

    public UserMsg getUserMsg() {
        return SharedPreferencesHelper.getParam("RECYCLE_API_USER_MSG", UserMsg.class);
    }

    /**
     * Unlike the two login methods, this reply is not saved as the stored user; only the sid
     * refresh in postJson happens.
     */
    public PostResult reMobileLogin(ReLoginMobilemodel reLoginMobilemodel) {
        return postJson(Constant.URL_MOBILE_RELOGIN, "", JsonParseUtil.toJsonString(reLoginMobilemodel));
    }

    /**
     * Returns PaywayParse's empty list instead of null when the call fails.
     */
    public ArrayList<Payway> getPayWayList() {

        PostResult result = getPayList();
        if (result.isSucceed()) {
            return PaywayParse.getPaywayList(result.getJson());
        }
        return PaywayParse.getEmptyPaywayList();
    }

    /**
     * Two steps fill a fresh DeviceCurrent. Verify.postData with the key map gives a verify result
     * that CurrentDeviceParse.verify applies, then getInfo sends the same info and, on success,
     * CurrentDeviceParse.getInfo adds the server's data. When the second call fails, the device
     * carries only the verify result.
     */
    public DeviceCurrent getCurrentInfo(String deviceInfo) {
        deviceInfoJson = deviceInfo;
        String verifyResult = Verify.postData(deviceInfo, clientKey);
        log.i("Verify : " + verifyResult);
        currentDev = new DeviceCurrent();
        CurrentDeviceParse.verify(currentDev, verifyResult);

        PostResult result = getInfo(deviceInfo);
        log.i("getCurrentInfo : " + result.getStatusCode() + " , " + result.getStatusMsg());
        if (result.isSucceed()) {
            log.i("json : " + result.getJson());
            CurrentDeviceParse.getInfo(currentDev, result.getJson());
        }
        return currentDev;
    }

    /**
     * Loads a fixed JSON sample into currentDev: common_id 0 and two products, each with seven
     * options of two answers each. It writes into the object from the last getCurrentInfo, and any
     * parse error is only reported.
     */
    public void applyDebugInfo() {
        try {
            CurrentDeviceParse.getInfo(currentDev, "{\n    \"common_id\":0,\n    \"productList\":[\n        {\n            \"id\":2,\n            \"name\":\"iPhone 7 Plus 256G (\u6d4b\u8bd5\u6570\u636e,\u6d4b\u8bd5\u6570\u636e,\u6d4b\u8bd5\u6570\u636e)\",\n            \"icon\":\"\",\n            \"optionList\": [\n                {\n                    \"id\": 11,\n                    \"key\": \"wifi\",\n                    \"name\": \"Wifi\",\n                    \"answerList\": [\n                        {\n                            \"id\": 100,\n                            \"key\":\"ok\",\n                            \"name\": \"\u65e0\u5f02\u5e38\"\n                        },\n                        {\n                            \"id\": 101,\n                            \"key\":\"no\",\n                            \"name\": \"\u6709\u5f02\u5e38\"\n                        }\n                    ]\n                },\n                {\n                    \"id\": 12,\n                    \"key\": \"mem\",\n                    \"name\": \"\u5b58\u50a8\u5bb9\u91cf\",\n                    \"answerList\": [\n                        {\n                            \"id\": 100,\n                            \"key\":\"32\",\n                            \"name\": \"32G\"\n                        },\n                        {\n                            \"id\": 101,\n                            \"key\":\"64\",\n                            \"name\": \"64G\"\n                        }\n                    ]\n                },\n                {\n                    \"id\": 13,\n                    \"key\": \"camera\",\n                    \"name\": \"\u76f8\u673a\",\n                    \"answerList\": [\n                        {\n                            \"id\": 100,\n                            \"key\":\"ok\",\n                            \"name\": \"\u65e0\u5f02\u5e38\"\n                        },\n                        {\n                            \"id\": 101,\n                            \"key\":\"no\",\n                            \"name\": \"\u6709\u5f02\u5e38\"\n                        }\n                    ]\n                },\n                {\n                    \"id\": 1,\n                    \"name\": \"\u5c4f\u5e55\u662f\u5426\u6709\u4eae\u70b9\u3001\u8272\u5dee\",\n                    \"answerList\": [\n                        {\n                            \"id\": 100,\n                            \"name\": \"\u65e0\u5f02\u5e38\"\n                        },\n                        {\n                            \"id\": 101,\n                            \"name\": \"\u6709\u5f02\u5e38\"\n                        }\n                    ]\n                },\n                {\n                    \"id\": 2,\n                    \"name\": \"\u624b\u673a\u5c4f\u5e55\u60c5\u51b5\",\n                    \"answerList\": [\n                        {\n                            \"id\": 100,\n                            \"name\": \"\u5c4f\u5e55\u5b8c\u597d\"\n                        },\n                        {\n                            \"id\": 101,\n                            \"name\": \"\u5c4f\u5e55\u7834\u635f\"\n                        }\n                    ]\n                },\n                {\n                    \"id\": 3,\n                    \"name\": \"\u673a\u8eab\u662f\u5426\u8fdb\u6c34\",\n                    \"answerList\": [\n                        {\n                            \"id\": 100,\n                            \"name\": \"\u65e0\u8fdb\u6c34\"\n                        },\n                        {\n                            \"id\": 101,\n                            \"name\": \"\u6709\u8fdb\u6c34\u75d5\u8ff9\"\n                        }\n                    ]\n                },\n                {\n                    \"id\": 4,\n                    \"name\": \"\u624b\u673a\u662f\u5426\u7ef4\u4fee\u8fc7\",\n                    \"answerList\": [\n                        {\n                            \"id\": 100,\n                            \"name\": \"\u65e0\u7ef4\u4fee\"\n                        },\n                        {\n                            \"id\": 101,\n                            \"name\": \"\u6709\u7ef4\u4fee\u75d5\u8ff9\"\n                        }\n                    ]\n                }\n            ]\n        },\n\n        {\n            \"id\":1,\n            \"name\":\"iPhone 7 (\u6d4b\u8bd5\u6570\u636e)\",\n            \"icon\":\"\",\n            \"optionList\": [\n                {\n                    \"id\": 11,\n                    \"key\": \"wifi\",\n                    \"name\": \"Wifi\",\n                    \"answerList\": [\n                        {\n                            \"id\": 100,\n                            \"key\":\"ok\",\n                            \"name\": \"\u65e0\u5f02\u5e38\"\n                        },\n                        {\n                            \"id\": 101,\n                            \"key\":\"no\",\n                            \"name\": \"\u6709\u5f02\u5e38\"\n                        }\n                    ]\n                },\n                {\n                    \"id\": 12,\n                    \"key\": \"mem\",\n                    \"name\": \"\u5b58\u50a8\u5bb9\u91cf\",\n                    \"answerList\": [\n                        {\n                            \"id\": 100,\n                            \"key\":\"32\",\n                            \"name\": \"32G\"\n                        },\n                        {\n                            \"id\": 101,\n                            \"key\":\"64\",\n                            \"name\": \"64G\"\n                        }\n                    ]\n                },\n                {\n                    \"id\": 13,\n                    \"key\": \"camera\",\n                    \"name\": \"\u76f8\u673a\",\n                    \"answerList\": [\n                        {\n                            \"id\": 100,\n                            \"key\":\"ok\",\n                            \"name\": \"\u65e0\u5f02\u5e38\"\n                        },\n                        {\n                            \"id\": 101,\n                            \"key\":\"no\",\n                            \"name\": \"\u6709\u5f02\u5e38\"\n                        }\n                    ]\n                },\n                {\n                    \"id\": 1,\n                    \"name\": \"\u5c4f\u5e55\u662f\u5426\u6709\u4eae\u70b9\u3001\u8272\u5dee\",\n                    \"answerList\": [\n                        {\n                            \"id\": 100,\n                            \"name\": \"\u65e0\u5f02\u5e38\"\n                        },\n                        {\n                            \"id\": 101,\n                            \"name\": \"\u6709\u5f02\u5e38\"\n                        }\n                    ]\n                },\n                {\n                    \"id\": 2,\n                    \"name\": \"\u624b\u673a\u5c4f\u5e55\u60c5\u51b5\",\n                    \"answerList\": [\n                        {\n                            \"id\": 100,\n                            \"name\": \"\u5c4f\u5e55\u5b8c\u597d\"\n                        },\n                        {\n                            \"id\": 101,\n                            \"name\": \"\u5c4f\u5e55\u7834\u635f\"\n                        }\n                    ]\n                },\n                {\n                    \"id\": 3,\n                    \"name\": \"\u673a\u8eab\u662f\u5426\u8fdb\u6c34\",\n                    \"answerList\": [\n                        {\n                            \"id\": 100,\n                            \"name\": \"\u65e0\u8fdb\u6c34\"\n                        },\n                        {\n                            \"id\": 101,\n                            \"name\": \"\u6709\u8fdb\u6c34\u75d5\u8ff9\"\n                        }\n                    ]\n                },\n                {\n                    \"id\": 4,\n                    \"name\": \"\u624b\u673a\u662f\u5426\u7ef4\u4fee\u8fc7\",\n                    \"answerList\": [\n                        {\n                            \"id\": 100,\n                            \"name\": \"\u65e0\u7ef4\u4fee\"\n                        },\n                        {\n                            \"id\": 101,\n                            \"name\": \"\u6709\u7ef4\u4fee\u75d5\u8ff9\"\n                        }\n                    ]\n                }\n            ]\n        }\n    ]\n}");
        }
        catch (Exception e){
            ErrorReporter.report(e);
        }
    }

    /**
     * Returns false without any call when no device info is stored, meaning null or at most one
     * character. Otherwise it repeats both steps of getCurrentInfo on the existing currentDev and
     * returns true whatever the two calls return.
     */
    public boolean verifyAgain() {
        if(deviceInfoJson == null || deviceInfoJson.length() <= 1)
            return  false;
        String verifyResult = Verify.postData(deviceInfoJson, clientKey);
        log.i("Verify : " + verifyResult);
        CurrentDeviceParse.verify(currentDev, verifyResult);

        PostResult result = getInfo(deviceInfoJson);
        log.i("getCurrentInfo : " + result.getStatusCode() + " , " + result.getStatusMsg());
        if (result.isSucceed()) {
            log.i("json : " + result.getJson());
            CurrentDeviceParse.getInfo(currentDev, result.getJson());
        }
        return true;
    }


    /**
     * On success the parsed options are tied to the product id passed in; on failure an empty
     * SelectOption is returned.
     */
    public SelectOption getOptionList(int id) {
        PostResult result = getOptions(id);
        log.i("getOptionList : " + result.getStatusCode() + " , " + result.getStatusMsg());
        if (result.isSucceed()) {
            log.i("json : " + result.getJson());
            return SelectOptionParse.getSelectOption(id, result.getJson());
        }
        return SelectOptionParse.getEmptySelectOption();
    }

    /**
     * Deletes an existing file first and returns false if that delete fails, then writes the
     * string's bytes in the platform default charset. Any exception is reported and also gives
     * false.
     */
    private boolean saveStringToFile(String myString, String localFile) {
        try {
            File file = new File(localFile);
            if (file.exists()) {
                boolean ret = file.delete();
                if (!ret) {
                    return false;
                }
            }
            FileOutputStream stream = new FileOutputStream(localFile);
            stream.write(myString.getBytes());
            stream.close();
        } catch (Exception e) {
            ErrorReporter.report(e);
            return false;
        }
        return true;
    }

    /**
     * Copies the stream in 1024-byte chunks into a freshly created file. Returns false when an old
     * file cannot be deleted or any read or write throws.
     */
    private boolean saveStreamToFile(InputStream inputStream, String localFile) {
        try {
            File f = new File(localFile);
            if(f.exists()) {
                boolean ret = f.delete();
                if(!ret) {
                    return false;
                }
            }
            FileOutputStream out = new FileOutputStream(localFile);
            byte[] bt = new byte[1024];
            int len;
            while ((len = inputStream.read(bt)) != -1) {
                out.write(bt, 0, len);
            }
            inputStream.close();
            out.close();
        } catch (Exception e) {
            ErrorReporter.report(e);
            return false;
        }
        return true;
    }

    //把inputstream转换string的方法
    private String streamToString(InputStream is) {
        String line;
        StringBuilder response = new StringBuilder();
        BufferedReader reader = null;
        try {

            reader = new BufferedReader(new InputStreamReader(is));

            while ((line = reader.readLine()) != null) {
                response.append(line);
            }

        } catch (Exception e) {
            log.e(e.toString());
        } finally {
            if(reader != null){
                try {
                    reader.close();
                } catch (Exception e) {
                    log.e(e.toString());
                }
            }
        }
        return response.toString();
    }

    /**
     * When the cache file is missing, getAllStream downloads the list and writes it, and the
     * stream that call returns is dropped. The file is then read, and an empty data, sign or key
     * gives null. Otherwise it decrypts with the key unwrapped under the "cache" label and parses
     * the stream. Any exception, such as a file that was never written, gives null.
     */
    public DeviceList getAllDevicesFromCache() {
        try {
            if (!new File(deviceCachePath).exists()) {
                getAllStream(deviceCachePath);
            }
            InputStream jsonStream = new FileInputStream(deviceCachePath);
            String cipherJson = streamToString(jsonStream);
            JSONObject json = new JSONObject(cipherJson);
            String data = SafeJson.getString(json, "data");
            String sign = SafeJson.getString(json, "sign");
            String key = SafeJson.getString(json, "key");
            // gzip defaults to false when the cached JSON lacks the field.
            boolean gzip = SafeJson.getBoolean(json, "gzip", false);
            if(data.isEmpty()) {
                return  null;
            }

            if(sign.isEmpty()) {
                return  null;
            }

            if(key.isEmpty()) {
                return  null;
            }

            InputStream plainStream = utils.decryptGzStream(utils.getPriKeyDec(key,"cache"), data, sign, gzip);
            return ProductListParse.getDeviceListStream(plainStream);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        return null;
    }


    /**
     * type is forwarded unescaped into {"type":...}; the parsed model is returned, or null when
     * the call fails.
     */
    public DeviceResponseModel getDevices(String type) {
        PostResult postResult = getAll(type);
        if (postResult.isSucceed()) {
            log.i("json : " + postResult.getJson());
            return JsonParseUtil.parse(postResult.getJson(), DeviceResponseModel.class);
        }
        return null;
    }

    /**
     * Always returns a model object. Price and data are set only when the call succeeds, so
     * callers must check the fields rather than the reference.
     */
    public EvaluateResultModel evaluatePrice(SelectOption select) {
        PostResult result = evaluate(SelectOptionParse.getSelectPageResultJson(select));
        log.i("evaluatePrice : " + result.getStatusCode() + " , " + result.getStatusMsg());
        EvaluateResultModel evaluateResultModel = new EvaluateResultModel();
        if (result.isSucceed()) {
            log.i("json : " + result.getJson());
            evaluateResultModel.setPrice(PriceParse.getPrice(result.getJson()));
            evaluateResultModel.setData(PriceParse.getDate(result.getJson()));
        }
        return evaluateResultModel;
    }

    private PostResult getHotSearch(String body) {
        return postJsonZip(Constant.URL_HOT_SEARCH, "", body);
    }

    /**
     * Returns the keyword list, or null when the call fails or the reply cannot be parsed into the
     * model.
     */
    public List<String> getHotSearch() {
        PostResult result = getHotSearch("{}");
        log.i("evaluatePrice : " + result.getStatusCode() + " , " + result.getStatusMsg());
        SearchHotResponseModel searchHotResponseModel;
        if (result.isSucceed()) {
            log.i("json : " + result.getJson());
            searchHotResponseModel = JsonParseUtil.parse(result.getJson(), SearchHotResponseModel.class);
            if (searchHotResponseModel == null) {
                return null;
            }
            return searchHotResponseModel.getKeywordsList();
        }
        return null;
    }


    /**
     * Builds the full catalogue with one brand-list call plus one call per brand page. A brand
     * whose first page reports totalPage 3 costs three calls for pages 1, 2 and 3, and pages 2 and
     * up are fetched even when page 1 came back empty. Products are appended to the brand objects
     * in place and the same list is returned.
     */
    public DeviceList getAllBrandAndProduct() {
        int page;
        DeviceList all;
        DeviceProductList productList;

        all = getBrandList();
        if (!all.isEmpty()) {
            for (DeviceBrand brand : all.getBrandList()) {
                productList = getproductList(brand.getId(), 1);
                if (!productList.isEmpty()) {
                    brand.appendProductList(productList.getProductList());
                }

                PageInfo pageInfo = productList.getPageInfo();
                // The page bound comes from page 1's PageInfo; a totalPage of 0 or 1 skips this
                // loop.
                for (page = 2; page <= pageInfo.getTotalPage(); page++) {
                    DeviceProductList productListPage = getproductList(brand.getId(), page);
                    if(!productListPage.isEmpty()) {
                        brand.appendProductList(productListPage.getProductList());
                    }
                }

            }
        }
        return all;
    }

    /**
     * Null means either a failed call or a parse exception, which is reported.
     */
    public BannerModel getBannerData(){
        PostResult result = getBanner();
        BannerModel bannerModel = null;
        try{
            if(result.isSucceed()){
                bannerModel = JsonParseUtil.parse(result.getJson(), BannerModel.class);
            }
        }catch (Exception e){
            ErrorReporter.report(e);
        }
        return bannerModel;
    }

    public MessageCenterResponseModel getMessageCenterListData(int page) {
        PostResult result = getMessageCenterList(page);
        MessageCenterResponseModel messageCenterResponseModel = null;
        try{
            if(result.isSucceed()){
                messageCenterResponseModel = JsonParseUtil.parse(result.getJson(), MessageCenterResponseModel.class);
            }
        }catch (Exception e){
            ErrorReporter.report(e);
        }
        return messageCenterResponseModel;
    }

    /**
     * True only when the feedback call itself succeeded.
     */
    public boolean submitFeedback(String details) {
        PostResult result = getFeedback(details);
        try{
            if(result.isSucceed()){
                return true;
            }
        }catch (Exception e){
            ErrorReporter.report(e);
        }
        return false;
    }

    /**
     * cityId is quoted into the body without escaping; returns the date list, or null on failure
     * or an unparseable reply.
     */
    public List<RegionVisitTimeDateModel> getRegionVisitTime(String cityId) {
        PostResult result = postJson(Constant.URL_REGION_VISITE_CONFIG, "", "{\"cityId\":\""+cityId+"\"}");
        RegionVisitTimeResponseModel regionVisitTimeResponseModel;
        try{
            if(result.isSucceed()){
                regionVisitTimeResponseModel = JsonParseUtil.parse(result.getJson(), RegionVisitTimeResponseModel.class);
                if(regionVisitTimeResponseModel != null) {
                    return regionVisitTimeResponseModel.getDateList();
                }
            }
        }catch (Exception e){
            ErrorReporter.report(e);
        }
        return null;
    }

    /**
     * The phone number is quoted into {"mobile":...} as given, with no format check here.
     */
    public PostResult sendVerifyCode(String phone) {
        return postJson(Constant.URL_SEND_VERIFY_CDOE, "", "{\"mobile\":\""+phone+"\"}");
    }

    /**
     * Header version "1.1". Returns the province list, or null when the call fails; the result is
     * not stored in mProvinceResult.
     */
    public List<ProvinceListModel> getRegionAreaAll() {
        PostResult result = postJson(Constant.URL_REGION_AREA_ALL, "", "{}", "1.1");
        List<ProvinceListModel> cityList = null;
        if (result.isSucceed()) {
            RegionAreaAllResponseModel regionAreaAllResponseModel = JsonParseUtil.parse(result.getJson(), RegionAreaAllResponseModel.class);
            cityList = regionAreaAllResponseModel.getProvinceList();
        }
        return cityList;
    }

    /**
     * Returns the city list, or null on a failed call, a null model or a reported exception.
     */
    public List<RegionListModel> getRegionAll() {
        PostResult result = postJson(Constant.URL_REGION_ALL, "", "{}");
        RegionAllResponseModel regionAllResponseModel;
        List<RegionListModel> cityList = null;
        try{
            if(result.isSucceed()) {
                regionAllResponseModel = JsonParseUtil.parse(result.getJson(), RegionAllResponseModel.class);
                if(regionAllResponseModel != null) {
                    cityList = regionAllResponseModel.getCityList();
                }
            }
        }catch (Exception e){
            ErrorReporter.report(e);
        }
        return cityList;
    }

    public List<SubwayStationModel> getAllSubway(){
        PostResult result = postJson(Constant.URL_VISIT_CITY_METRO, "", "{}");
        List<SubwayStationModel> cityList = null;
        if (result.isSucceed()) {
            SubwayStationResponseModel subwayStationResponseModel = JsonParseUtil.parse(result.getJson(), SubwayStationResponseModel.class);
            if(subwayStationResponseModel == null) {
                return null;
            }
            cityList = subwayStationResponseModel.getCityMetroList();
        }
        return cityList;
    }

    /**
     * Header version "1.2". A parse exception is reported and gives null, as does a failed call.
     */
    public HighPriceRecycleModel getHighPriceRecycleModel() {
        PostResult result = postJson(Constant.URL_HIGH_PRICE_RECYCLE, "", "{}", "1.2");
        HighPriceRecycleModel highPriceRecycleModel = null;
        if (result.isSucceed()) {
            try {
                highPriceRecycleModel = JsonParseUtil.parse(result.getJson(), HighPriceRecycleModel.class);
            } catch (Exception e) {
                ErrorReporter.report(e);
                return null;
            }
            if(highPriceRecycleModel == null) {
                return null;
            }
        }
        return highPriceRecycleModel;
    }

    public List<FeedbackTypeModel> getFeedbackType(){
        PostResult result = postJson(Constant.URL_GET_FEEDBACK_TYPE, "", "{}");
        List<FeedbackTypeModel> feedbackTypeList = null;
        if (result.isSucceed()) {
            FeedbackResponseModel feedbackResponseModel = JsonParseUtil.parse(result.getJson(), FeedbackResponseModel.class);
            if(feedbackResponseModel == null) {
                return null;
            }
            feedbackTypeList = feedbackResponseModel.getFeedbackTypeList();
        }
        return feedbackTypeList;
    }

    /**
     * Both numbers are sent as JSON strings: position 2 and page 1 give
     * {"positionId":"2","page":"1"}.
     */
    public DiscoveryResponseModel loadDiscoveryList(int position, int page){
        PostResult result = RecycleAPI.getInstance().postJson(Constant.URL_DISCOVERY_LIST, "", "{\"positionId\":\""+position+"\",\"page\":\""+page+"\"}");
        DiscoveryResponseModel discoveryResponseModel = null;
        if (result.isSucceed()) {
            discoveryResponseModel = JsonParseUtil.parse(result.getJson(), DiscoveryResponseModel.class);
            if(discoveryResponseModel == null) {
                return null;
            }
        }
        return discoveryResponseModel;
    }

    public PostResult addFeedback(FeedbackRequestDetailModel feedbackRequestModel){
        return postJsonZip(Constant.URL_ADD_FEEDBACK, "",JsonParseUtil.toJsonString(feedbackRequestModel));
    }


    /**
     * Exceptions are swallowed without a report and give null, like a failed call.
     */
    public TypeBrandResponseModel loadTypeBrand() {
        try {
        PostResult result = postJson(Constant.URL_TYPE_BRAND, "", "{}");
            if(result.isSucceed()) {
                return JsonParseUtil.parse(result.getJson(), TypeBrandResponseModel.class);
            }
        }catch (Exception e) {

        }
        return  null;
    }

    public ProductListResponseModel loadProductList(ProductListRequestModel productListRequestModel) {
        PostResult postResult = postJson(Constant.URL_PRODUCT_LIST, "", JsonParseUtil.toJsonString(productListRequestModel));
        if (postResult.isSucceed()) {
            return JsonParseUtil.parse(postResult.getJson(), ProductListResponseModel.class);
        }
        return null;
    }

    /**
     * Sends a reverse-geocoding GET with longitude first, then latitude, for example
     * location=116.4,39.9. Only when the reply status is "1" does it return
     * regeocode.addressComponent.province. Any other status, missing field or parse error gives
     * null.
     */
    public String getProvince(double longitude, double latitude) {
        String ret = xutils3.get( "http://restapi.amap.com/v3/geocode/regeo?location=" + longitude + "," + latitude
                + "&key=YOUR_AMAP_KEY&extensions=base&batch=false&output=json");

        try {
            JSONObject tmp = new JSONObject(ret);
            String status = tmp.getString("status");
            if("1".equals(status)) {
                JSONObject regeocode = tmp.getJSONObject("regeocode");
                if(regeocode != null) {
                    JSONObject addressComponent = regeocode.getJSONObject("addressComponent");
                    if(addressComponent != null) {
                        return addressComponent.getString("province");
                    }
                }
            }
        }catch (Exception e){
            ErrorReporter.report(e);
        }
        return null;
    }


    /**
     * orderId is quoted into {"orderId":...} without escaping; the order endpoints below build the
     * same body.
     */
    public PostResult cancelOrder(String orderId){
        return postJsonZip(Constant.URL_CANCEL_ORDER, "",  "{\"orderId\":\"" + orderId + "\"}");
    }

    public OrderDetailResponseModel getOrderDetail(String orderId){
        // Only the order-detail call uses header version "1.1"; the result is null when the call
        // does not succeed.
        PostResult result = postJsonZip(Constant.URL_ORDER_DETAIL, "",  "{\"orderId\":\"" + orderId + "\"}", "1.1");
        if(result.isSucceed()){
            return JsonParseUtil.parse(result.getJson(), OrderDetailResponseModel.class);
        }
        return null;
    }

    public OrderStatusResponseModel getOrderStatus(String orderId){
        PostResult result = postJsonZip(Constant.URL_ORDER_STATUS, "",  "{\"orderId\":\"" + orderId + "\"}");
        if(result.isSucceed()){
            return JsonParseUtil.parse(result.getJson(), OrderStatusResponseModel.class);
        }
        return null;
    }

    /**
     * A plain GET outside the encrypted envelope. The reply's "data" object is mapped to
     * LogisticsDetailBean through JsonHelper. Success is reported only after mapping works; any
     * exception reports a failure and gives null. The reported URL has the query removed.
     */
    public LogisticsDetailBean getLogisticsDetail(String orderId) {
        long startTime = System.currentTimeMillis();
        String nowDate = DateUtils.getNowDate();
        String url = "http://www.partner.example/api/search_shunfeng_route?orderid=" + orderId;
        String reportUrl = "http://www.partner.example/api/search_shunfeng_route";
        String ret = xutils3.get(url);

        try{
            JSONObject responseObj = new JSONObject(ret);
            JSONObject dataObj = responseObj.getJSONObject("data");
            JsonHelper helper = new JsonHelper();
            // Adding "" calls JSONObject.toString, turning the data object back into JSON text for
            // JsonHelper.
            LogisticsDetailBean detail = helper.fromJson(dataObj + "", LogisticsDetailBean.class);
            // Spaces in the date text become hyphens before reporting, so a space between its date
            // and time parts becomes '-'.
            ReportLogUtils.startReportLogService(mContext,reportUrl, "0",System.currentTimeMillis() - startTime, nowDate.replaceAll(" ", "-"));
            return detail;

        }catch (Exception e){
            ErrorReporter.report(e);
            ReportLogUtils.startReportLogService(mContext, reportUrl, "1",System.currentTimeMillis() - startTime, nowDate.replaceAll(" ", "-"));
        }
        return null;
    }

    public PostResult updateRead(String id){
        return postJson(Constant.URL_UPDATE_READ, "",  "{\"id\":\"" + id + "\"}");
    }

    /**
     * The three values are quoted into one body without escaping and sent compressed.
     */
    public PostResult reportDevice(String brand, String model, String device) {
        return postJsonZip(Constant.URL_REPORT_DEVICE, "",  "{\"brand\":\"" + brand + "\",\"model\":\"" + model + "\",\"device\":\"" + device + "\"}");
    }

    public PostResult logout(){
        return postJson(Constant.URL_LOGOUT, "", "{}");
    }

    /**
     * Makes two network calls, geocoding then the supported-region list. Returns true only when
     * the province name equals a region's name exactly. It answers false at the first null entry
     * in the list, so later entries are not checked.
     */
    public boolean isSuggestNowCity(double longitude, double latitude) {
        String thisCity = getInstance().getProvince(longitude, latitude);
        if(thisCity == null) {
            return false;
        }
        List<RegionListModel> supportCities = getInstance().getRegionAll();
        if(supportCities == null) {
            return false;
        }
        for(RegionListModel regionListModel : supportCities){
            if(regionListModel == null){
                return false;
            }
            if(thisCity.equals(regionListModel.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A plain GET whose "_data" object must hold all ten address fields; getString throws on any
     * missing one. That makes the whole method report a failure and return null, so no partial
     * AddressResult is returned. Successful calls report timing with the query-free URL.
     */
    public AddressResult getHSBAddress(String pid, String platform) {
        long startTime = System.currentTimeMillis();
        String nowDate = DateUtils.getNowDate();
        try {
            String url = "http://api.partner.example/api/common/getDeliveryAddress?pid=" + pid + "&platform="
                    + platform;
            String result = xutils3.get(url);

            JSONObject responseObj = new JSONObject(result);
            JSONObject dataObj = responseObj.getJSONObject("_data");

            AddressResult addressResult = new AddressResult();
            String address = dataObj.getString("address");
            String city = dataObj.getString("city");
            String company = dataObj.getString("company");
            String county = dataObj.getString("county");
            String districtCode = dataObj.getString("districtCode");
            String mobile = dataObj.getString("mobile");
            String name = dataObj.getString("name");
            String orderChannel = dataObj.getString("orderChannel");
            String orderType = dataObj.getString("orderType");
            String province = dataObj.getString("province");

            addressResult.setAddress(address);
            addressResult.setCity(city);
            addressResult.setCompany(company);
            addressResult.setCounty(county);
            addressResult.setDistrictCode(districtCode);
            addressResult.setMobile(mobile);
            addressResult.setName(name);
            addressResult.setOrderChannel(orderChannel);
            addressResult.setOrderType(orderType);
            addressResult.setProvince(province);
            ReportLogUtils.startReportLogService(mContext,"http://api.partner.example/api/common/getDeliveryAddress", "0",System.currentTimeMillis() - startTime, nowDate.replaceAll(" ", "-"));
            return addressResult;
        } catch (Exception e) {
            String url = "http://api.partner.example/api/common/getDeliveryAddress";
            ReportLogUtils.startReportLogService(mContext,url, "1",System.currentTimeMillis() - startTime, nowDate.replaceAll(" ", "-"));
            ErrorReporter.report(e);
        }

        return null;
    }

    /**
     * Spaces in data become '-' before it is appended to the query. On an empty reply, one extra
     * GET is made while the shared retry budget lasts. The retry's reply is not kept, so the log
     * line shows the first result.
     */
    public void reportLog(String data){
    	String url = "http://logreport.partner.example/hjxapps/?" + data.replace(" ", "-");
        String result = xutils3.get(url);
        if(TextUtils.isEmpty(result)){
        	if(reportLogRetryCount >= MAX_REPORT_LOG_COUNT){
        		return;
        	}
        	xutils3.get(url);
        	reportLogRetryCount++;
        }
        Log2.warn("上传日志结果：", result);
    }

    //获取支付宝签名信息
    public String fetchAlipayAuthCode(){
        PostResult result = postJson(Constant.GET_ALIPAY_AUTH_CODE, "", "{}");
        String alipaySign = "";
        if(result.isSucceed()){
            try {
                JSONObject returnObj = new JSONObject(result.getJson());
                alipaySign = returnObj.getString("alipay_sign");
            }catch (JSONException e){
                ErrorReporter.report(e);
            }
        }
        return alipaySign;
    }

    //将支付宝用户的授权码传给后台，获取用户信息
    public String fetchAlipayUserInfo(String code){
        PostResult result = postJson(Constant.GET_ALIPAY_USER_INFO, "", "{\"authCode\":\""+code+"\"}");
        Log.e("cloudy","fetchAlipayUserInfo: getStatusCode: "+result.getStatusCode());
        if(result.isSucceed()){
            return result.getJson();
        }
        return "";
    }

    /**
     * Subtracts the last entry of the reply's prices array from the given price, for example price
     * "1500" with last price 1200 gives 300. It reports success only on that path. Failure returns
     * -11111111: a _errCode other than "0", a non-numeric price, a last price that is not an
     * Integer object, or any parse error.
     */
    public int getForcastPrice(String platform, String pid, String productId, String price){
        long startTime = System.currentTimeMillis();
        String nowDate = DateUtils.getNowDate();
        String reportUrl = "http://api.partner.example/api/product/getPriceHistory";
        String url = reportUrl;
        url += "?pid=" + pid;
        url += "&platform=" + platform;
        url += "&productId=" + productId;
        url += "&price=" + price;
        String result = xutils3.get(url);
        try{
            JSONObject resultObj = new JSONObject(result);
            JSONObject dataObj;
            if("0".equals(resultObj.getString("_errCode"))){
                dataObj = (JSONObject) resultObj.get("_data");
                JSONArray prices = dataObj.getJSONArray("prices");
                dataObj.getJSONArray("months");
                // The cast expects the JSON array to hold an Integer; a fractional price in the
                // reply throws here and ends in the failure value.
                int lastPrice  = (int) prices.get(prices.length() - 1);
                int forcastPrice = Integer.parseInt(price) - lastPrice;
                ReportLogUtils.startReportLogService(mContext,reportUrl, "0",System.currentTimeMillis() - startTime, nowDate.replaceAll(" ", "-"));
                return forcastPrice;
            }
        }catch (Exception e){
            ErrorReporter.report(e);
        }
        ReportLogUtils.startReportLogService(mContext,reportUrl, "1",System.currentTimeMillis() - startTime, nowDate.replaceAll(" ", "-"));
        return -11111111;
    }

    /**
     * Maps each item's valueKey to a number: ok 1, no 2, not_support 3, not_set 4, not_check 5. A
     * "touch" item with another value gets its integer percent, or 0 if that value is not numeric,
     * and every other item gets 0. For example wifi:ok, touch:"85", camera:"x" gives
     * {"wifi":1,"touch":85,"camera":0}. Value checks come first, so a touch item with "ok" becomes
     * 1, and a repeated key keeps its last value.
     */
    public String getSmartCheckResultJsonInt() {

        try {
            ArrayList<SmartCheckItem> list = getSmartCheckResult().getItems();
            if(list == null)
                return "{}";

            JSONObject json = new JSONObject();
            for (SmartCheckItem item : list) {
                String key = item.getKey();
                String valueKey = item.getValueKey();
                if ("ok".equals(valueKey)) {
                    json.put(key, 1);
                } else if ("no".equals(valueKey)) {
                    json.put(key, 2);
                } else if("not_support".equals(valueKey)) {
                    json.put(key, 3);
                } else if("not_set".equals(valueKey)) {
                    json.put(key, 4);
                } else if("not_check".equals(valueKey)) {
                    json.put(key, 5);
                } else if("touch".equals(item.getKey())) {
                    try {
                        int percent = 0;
                        try{
                            percent = Integer.valueOf(valueKey);
                        }catch (Exception ee){
                        }
                        json.put(key, percent);
                    } catch (Exception e) {
                        throw e;
                    }
                } else {
                    json.put(key, 0);
                }
            }
            return json.toString();
        } catch (Exception e) {
            log.e(e.toString());
        }
        return "{}";
    }

    /**
     * The sid lives in shared preferences under "account_sid", so it survives restarts and is sent
     * in every header.
     */
    private void setSid(String sid) {
        SharedPreferencesHelper.setParam("account_sid", sid);
    }

    /**
     * Defaults to an empty string when nothing is stored, which is what the first request after
     * install or clearSid sends.
     */
    private String getSid() {
        return SharedPreferencesHelper.getParam("account_sid", "");
    }

    /**
     * After this, headers carry an empty sid until a reply stores a new one.
     */
    public void clearSid() {
        SharedPreferencesHelper.remove("account_sid");
    }

    public void addActivity(AppCompatActivity activity){

    }

    public void exitActivity(AppCompatActivity activity){

    }

    public void killAllActivity(){

    }

    // 可用活动列表
    public AllowActivityListResponseModel allowActivityList(AllowActivityListRequestModel model){
        PostResult result = postJsonZip(Constant.URL_RECYCLE_allowActivityList, "", JsonParseUtil.toJsonString(model));
        if(result.isSucceed()){
            return JsonParseUtil.parse(result.getJson(), AllowActivityListResponseModel.class);
        }
        return null;
    }

    // 获取可用优惠券列表
    public GetAllowCouponListResponseModel getAllowCouponList(GetAllowCouponListRequestModel model){
        PostResult result = postJsonZip(Constant.URL_RECYCLE_getAllowCouponList, "", JsonParseUtil.toJsonString(model));
        if(result.isSucceed()){
            return JsonParseUtil.parse(result.getJson(), GetAllowCouponListResponseModel.class);
        }
        return null;
    }

    // 获取用户优惠券列表
    public CouponListResponseModel getUserList(CouponListRequestModel model){
        PostResult result = postJsonZip(Constant.URL_RECYCLE_getUserList, "", JsonParseUtil.toJsonString(model));
        if(result.isSucceed()){
            return JsonParseUtil.parse(result.getJson(), CouponListResponseModel.class);
        }
        return null;
    }

    /**
     * Returns only the reply header, so callers judge the result by its status code and message;
     * the code is quoted in without escaping.
     */
    public PostResultHeader addByCode(String couponCode){
        PostResult result = postJsonZip(Constant.URL_RECYCLE_AddByCode, "", "{\"couponCode\":\"" + couponCode+"\"}");
          return result.getHeader();
        }


    public int setPayWay(Payway mPayway){
        return -1;
    }


}
