package com.tordario.atm.HttpProcessor;

import com.tordario.atm.utils.InvokeIdManager;
import com.utils.device.CpuUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The two parts of a backend request besides its parameters: the "_head" of the JSON body, which
 * names the interface and carries the request meta, and the HTTP headers, which carry the body's
 * content type and its MD5 as "sign".
 */
public class HttpUtils {

    public static JSONObject getBodyHeader(String interfaceName) {
        JSONObject head = new JSONObject();
        try {
            head.put("_interface", interfaceName);
            head.put("_msgType", "request");
            head.put("_remark", "");
            head.put("_version", "0.01");
            head.put("_timestamps", String.valueOf(System.currentTimeMillis()));
            head.put("_invokeId", InvokeIdManager.getInstance().getInvokeId());
            head.put("_callerServiceId", "");
            head.put("_groupNo", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return head;
    }

    public static Map<String, String> getHttpHeader(String body) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("sign", CpuUtil.hash(body));
        return headers;
    }
}
