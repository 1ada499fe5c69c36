/*
 * Stand-in for the stark framework's resource API (not served): asks the resource server
 * (ResourceServer here) over HTTP and hands its answer to the callback on the main thread.
 */
package stark.common.api;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import callback.ResultCallback;
import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.utils.RxUtil;
import stark.common.bean.StkResourceBean;

public class StkApi {

    /** System property naming where the hosts api.example and res.example are served. */
    public static final String SERVER_PROPERTY = "stk.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8090";

    /** Points a url on api.example or res.example at the server that stands for them. */
    public static String local(String url) {
        if (url == null) return null;
        return url.replaceFirst("^https?://(api|res)\\.example", System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER));
    }

    public static Map<String, Object> createParamMap(int page, int pageSize) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        return map;
    }

    /** Loads one page of a tag's items; the answer is dropped once the owner is destroyed. */
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, Object> params,
            ResultCallback<List<StkResourceBean>> callback) {
        RxUtil.create(new RxUtil.Callback<Object[]>() {
            @Override
            public void doBackground(ObservableEmitter<Object[]> emitter) {
                try {
                    emitter.onNext(request(url, params));
                } catch (Exception e) {
                    emitter.onNext(new Object[]{false, String.valueOf(e.getMessage()), null});
                }
            }

            @SuppressWarnings("unchecked")
            @Override
            public void accept(Object[] result) {
                if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
                callback.onResult((Boolean) result[0], (String) result[1], (List<StkResourceBean>) result[2]);
            }
        });
    }

    private static Object[] request(String url, Map<String, Object> params) throws Exception {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            query.append(query.length() == 0 ? '?' : '&').append(URLEncoder.encode(e.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(local(url) + query).openConnection();
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(10000);
        try {
            int code = conn.getResponseCode();
            JSONObject answer = new JSONObject(read(code < 400 ? conn.getInputStream() : conn.getErrorStream()));
            if (code != 200 || answer.optInt("code", -1) != 0) {
                return new Object[]{false, answer.optString("msg", "HTTP " + code), null};
            }
            JSONArray array = answer.getJSONObject("data").getJSONArray("list");
            List<StkResourceBean> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(toBean(array.getJSONObject(i)));
            return new Object[]{true, answer.optString("msg"), list};
        } finally {
            conn.disconnect();
        }
    }

    /** Fills each field of the bean from the key of the same name. */
    private static StkResourceBean toBean(JSONObject o) throws IllegalAccessException {
        StkResourceBean bean = new StkResourceBean();
        for (Field f : StkResourceBean.class.getDeclaredFields()) {
            if (f.getType() != String.class || !o.has(f.getName())) continue;
            f.setAccessible(true);
            f.set(bean, local(o.optString(f.getName())));
        }
        return bean;
    }

    private static String read(InputStream in) throws Exception {
        if (in == null) return "{}";
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
