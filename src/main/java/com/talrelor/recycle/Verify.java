package com.talrelor.recycle;

import com.talrelor.encryption.utils;
import com.talrelor.http.xutils3;
import com.talrelor.log;
import com.talrelor.recycle.api.SafeJson;
import com.talrelor.recycle.model.PostHeader;

import org.json.JSONObject;

import java.util.Map;

/**
 * Checks this device with the backend: posts the device report in the envelope (gzip) and returns
 * the decrypted answer {status, no, model, id}, or "" when there is none.
 */
public class Verify {

    public static String postData(String deviceInfo, Map<String, Object> clientKey) {
        try {
            String data = utils.encryptString("{\"deviceInfo\":" + deviceInfo + "}", true);
            PostHeader header = new PostHeader();
            header.setGzip(true);
            header.setDataLength(data.length());
            JSONObject json = new JSONObject();
            json.put("data", data);
            json.put("key", utils.getPubKey(clientKey));
            json.put("header", header.getJsonObj(null));

            JSONObject res = new JSONObject(xutils3.postJson(Constant.URL_RECYCLE_VERIFY, "", json.toString()));
            JSONObject resHeader = res.getJSONObject("header");
            if ("SUCCESS".equalsIgnoreCase(SafeJson.getString(resHeader, "statusCode"))) {
                return utils.decryptString(clientKey, SafeJson.getString(res, "data"), SafeJson.getString(res, "sign"),
                        "gzip".equals(SafeJson.getString(resHeader, "dataEncoding")));
            }
        } catch (Exception e) {
            log.e(e.toString());
        }
        return "";
    }
}
