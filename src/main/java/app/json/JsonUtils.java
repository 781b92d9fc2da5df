/*
 * Helpers for optional JSON fields. The getters return null when a key or array is absent. The put
 * methods write nothing for a null value or list, so callers can pass optional model fields
 * straight through. Each writer emits a key, so it must be called while the JSONStringer is inside
 * an open object.
 */
package app.json;

import com.microsoft.appcenter.ingestion.models.Model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class JsonUtils {
	public static Integer getIntegerOrNull(final JSONObject jo, final String name) throws JSONException {
		if (jo.has(name)) {
			// A present key whose value is not numeric makes getInt throw rather than return null.
			return jo.getInt(name);
		}
		return null;
	}

	public static Long getLongOrNull(final JSONObject jo, final String name) throws JSONException {
		if (jo.has(name)) {
			return jo.getLong(name);
		}
		return null;
	}

	public static List<String> getStringList(JSONObject jo, String name) throws JSONException {
		// Both a missing key and a non-array value give null here, so callers cannot tell them
		// apart.
		final JSONArray ja = jo.optJSONArray(name);
		if (ja == null) {
			return null;
		}

		final ArrayList<String> result = new ArrayList<>(ja.length());
		for (int i = 0; i < ja.length(); i++) {
			result.add(ja.getString(i));
		}
		return result;
	}

	public static void putIfNotNull(final JSONStringer js, final String name, final Object obj) throws JSONException {
		if (obj != null) {
			js.key(name).value(obj);
		}
	}

	public static void putObjectList(JSONStringer js, String name, List<? extends Model> objs) throws JSONException {
		if (objs != null) {
			js.key(name).array();
			for (Model model : objs) {
				// Each model writes only its own fields; the braces around each element are opened
				// and closed here.
				js.object();
				model.write(js);
				js.endObject();
			}
			js.endArray();
		}
	}

	public static void putStringList(JSONStringer js, String name, List<String> strings) throws JSONException {
		if (strings != null) {
			js.key(name).array();
			for (String s : strings) {
				js.value(s);
			}
			js.endArray();
		}
	}

}
