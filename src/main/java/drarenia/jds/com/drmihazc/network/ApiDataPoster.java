/*
 * Sends a POST whose form fields come from params. It decodes the answer using the charset named
 * in the response headers, or UTF-8 if none is given, and maps that JSON onto type with Gson. A
 * parsed object is passed to listener. A charset or JSON failure, or an empty body, becomes a
 * ParseError for the error listener.
 */
package drarenia.jds.com.drmihazc.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/** Posts the given fields as a form and reads the JSON answer into a T. */
public class ApiDataPoster<T> extends Request<T> {
    private final Class<T> type;
    private final Response.Listener<T> listener;
    private final HashMap<String, String> params;

    public ApiDataPoster(String url, Class<T> type, Response.Listener<T> listener,
                         Response.ErrorListener errorListener, HashMap<String, String> params) {
        super(Method.POST, url, errorListener);
        this.type = type;
        this.listener = listener;
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley form-encodes this map as the request body; a null or empty map sends no body.
        return params;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            T answer = new Gson().fromJson(json, type);
            // Gson returns null instead of throwing for an empty document, for example a body of
            // "", so that case is turned into a parse error as well.
            if (answer == null) {
                throw new JsonParseException("empty answer");
            }
            return Response.success(answer, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonParseException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }
}
