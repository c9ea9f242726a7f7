/*
 * Converts between objects and JSON through Gson. The plain variants use a default Gson, and the
 * Custom variants build one with serializeNulls. The toJsonObject and toJsonArray methods turn the
 * object into Gson text and then parse that text with org.json.
 */
package ir.draneza.rainbowkeyboard.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {
	public static final String TAG = "JsonHelper";

	public static Object fromJson(String json, Type type) {
		Gson gson = new Gson();
		return gson.fromJson(json, type);
	}

	public static String toJson(Object o) {
		Gson gson = new Gson();
		return gson.toJson(o);
	}

	public static Object fromJsonCustom(String json, Type type) {
		GsonBuilder builder = new GsonBuilder();
		// serializeNulls only changes writing, so this parses the same way as fromJson.
		builder.serializeNulls();
		Gson gson = builder.create();

		return gson.fromJson(json, type);
	}

	public static JSONObject toJsonObject(Object o) {
		Gson gson = new Gson();
		String json = gson.toJson(o);

		// Stays null when the Gson text is not a JSON object, for example when o is a list or a
		// string; the parse error is swallowed.
		JSONObject jobj = null;
		try {
			jobj = new JSONObject(json);
		} catch (Exception e) {

		}
		return jobj;
	}

	public static JSONArray toJsonArray(Object o) {
		Gson gson = new Gson();
		String json = gson.toJson(o);

		// Null unless o serializes to a JSON array, such as a collection or an array.
		JSONArray jarr = null;
		try {
			jarr = new JSONArray(json);
		} catch (Exception e) {

		}
		return jarr;
	}

	public static String toJsonCustom(Object o) {
		GsonBuilder builder = new GsonBuilder();
		builder.serializeNulls();
		Gson gson = builder.create();
		return gson.toJson(o);
	}

	public static JSONObject toJsonObjectCustom(Object o) {
		GsonBuilder builder = new GsonBuilder();
		builder.serializeNulls();
		Gson gson = builder.create();
		String json = gson.toJson(o);

		JSONObject jobj = null;
		try {
			jobj = new JSONObject(json);
		} catch (Exception e) {
		}
		return jobj;
	}

	public static JSONArray toJsonArrayCustom(Object o) {
		GsonBuilder builder = new GsonBuilder();
		builder.serializeNulls();
		Gson gson = builder.create();
		String json = gson.toJson(o);

		JSONArray jarr = null;
		try {
			jarr = new JSONArray(json);
		} catch (Exception e) {

		}
		return jarr;
	}
}
