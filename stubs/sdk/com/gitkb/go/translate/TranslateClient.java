// Stand-in for the translate client (com.gitkb.go.translate, not served; its host is unknown). It
// asks the stand-in backend instead: POST {"text","target"} as JSON to the URL in system property
// buzz.translate_url (default http://127.0.0.1:8080/translate), answer {"text": translated}.
package com.gitkb.go.translate;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TranslateClient {
    private static final String DEFAULT_URL = "http://127.0.0.1:8080/translate";
    private final OkHttpClient http = new OkHttpClient();

    /** Blocking; throws on a failed request or an answer that is not JSON. */
    public Translate.TranslateTextResponse translateText(Translate.TranslateTextRequest request) throws IOException, JSONException {
        JSONObject body = new JSONObject();
        body.put("text", request.getText());
        body.put("target", request.getTarget());
        Request call = new Request.Builder()
                .url(System.getProperty("buzz.translate_url", DEFAULT_URL))
                .post(RequestBody.create(body.toString(), MediaType.get("application/json")))
                .build();
        try (Response response = http.newCall(call).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("translate failed: HTTP " + response.code());
            }
            return new Translate.TranslateTextResponse(new JSONObject(response.body().string()).optString("text"));
        }
    }
}
