/*
 * Builds the JSON body for billing log HTTP requests. The constructor fills a JSONObject with
 * device, network, app, user and ad fields, and keeps the JSON media type beside it. putField then
 * adds keys, and toRequestBody serializes whatever the payload holds at the moment it is called.
 * Both fields are typed Object, so the casts in those methods rely on the values the constructor
 * stored.
 */
package billing;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;


import account.AdInfo;
import user.UserManager;
import app.action.AppContext;
import config.AppConfig;
import appinfo.AppInfo;
import device.LocationHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建payload 用户http请求参数
 */
public final class BillingLogPayload {

    /**
     * 请求类型 "application/json;charset=utf-8"，或日志发送器
     */
    public Object sink;
    /**
     * 请求参数，或日志附加信息
     */
    public Object payload;

    /**
     * 创建全局默认参数
     */
    public BillingLogPayload() {
        // This constructor puts a MediaType in sink and a JSONObject in payload.
        String carrier = "";
        sink = MediaType.parse("application/json;charset=utf-8");
        payload = new JSONObject();
        int mcc = 0;
        try {
            //系统
            ((JSONObject) payload).put("os", "Android");
            //系统版本
            ((JSONObject) payload).put("osvers", Build.VERSION.RELEASE);
            //制造商
            ((JSONObject) payload).put("make", Build.BRAND);
            //模型
            ((JSONObject) payload).put("model", Build.MODEL);
            //语言区域
            ((JSONObject) payload).put("locale",  com.facebook.appevents.k_2.p());
            //网络连接方式
            ConnectivityManager connectivity = (ConnectivityManager) AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active; in that case, or when
            // the network is unavailable, network is "0", otherwise it is the connection type
            // number as text.
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
            ((JSONObject) payload).put("network",
                    networkInfo != null && networkInfo.isAvailable()
                    ? String.valueOf(networkInfo.getType()) : "0");
            //版本号
            ((JSONObject) payload).put("version", AppInfo.getVersion());
            //设备id
            ((JSONObject) payload).put("device_id", AppInfo.getDeviceId());
            //渠道
            ((JSONObject) payload).put("channel", AppConfig.channel);
            //utm
            ((JSONObject) payload).put("utm", AdInfo.instance.getUtm());
            //应用id
            ((JSONObject) payload).put("app_id", AppConfig.appId);
            //app_key
            ((JSONObject) payload).put("app_key", AppConfig.appKey);
            //token
            ((JSONObject) payload).put("token", UserManager.getInstance().getToken());
            //td设备id
            ((JSONObject) payload).put("td_device_id", AdInfo.instance.preferences.getString("ss_device_id", ""));
        } catch (JSONException e) {
            // Returning here leaves a partial payload with no mcc, carrier, location, ad or uid
            // keys.
            e.printStackTrace();
            return;
        }

        //移动国家代码
        try {
            TelephonyManager telephonyManager = (TelephonyManager) AppContext.context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            String simOperator = telephonyManager.getSimOperator();
            // Only codes longer than three characters are used, and the first three digits are
            // taken, e.g. "310260" gives 310; an empty code, a null service or a non-numeric
            // prefix leaves mcc at 0, because every exception is caught.
            if (!TextUtils.isEmpty(simOperator) && simOperator.length() > 3) {
                mcc = Integer.parseInt(simOperator.substring(0, 3));
            }
        } catch (Exception e) {
            // 读取失败时保留默认值 0
        }
        try {
            ((JSONObject) payload).put("mcc", mcc);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        //运营商
        try {
            // The name is read in its own try, so a failure leaves carrier as "" while the
            // remaining keys are still written.
            TelephonyManager telephonyManager = (TelephonyManager) AppContext.context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            String operatorName = telephonyManager.getSimOperatorName();
            if (!TextUtils.isEmpty(operatorName)) {
                carrier = operatorName;
            }
        } catch (Exception e) {
            // 读取失败时保留默认值 ""
        }
        try {
            ((JSONObject) payload).put("carrier", carrier);
            //当前位置
            ((JSONObject) payload).put("location", LocationHelper.getInstance().getLocation());
            //ad_id 广告id
            ((JSONObject) payload).put("ad_id", AdInfo.instance.getAdId());
            ((JSONObject) payload).put("af_id", AdInfo.instance.getAfId());
            String uid = UserManager.getInstance().getUid();
            // uid is added only when non-empty and is stored as a number, so "42" becomes 42.
            if (!TextUtils.isEmpty(uid)) {
                ((JSONObject) payload).put("uid", Integer.parseInt(uid));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //custom key value
    public void putField(String field, Object value) {
        // Adds or replaces one key; with Android's JSONObject a null value removes the key
        // instead. A JSONException is only printed, so the caller is not told that the field was
        // dropped.
        try {
            ((JSONObject) payload).put(field, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public RequestBody toRequestBody() {
        // Serializes on each call, so keys added by putField before the call are included; returns
        // null only when payload is null.
        return payload != null ? RequestBody.create(((JSONObject) payload).toString(), (MediaType) sink) : null;
    }

}
