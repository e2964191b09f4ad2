package net.ixralia.core.commons.gwt;

import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.json.client.JSONValue;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Serializers shared by the GwtSerDer classes. Each writes null as null, and reads null
 * or a JSON value of another type as null.
 */
public class GwtSerDerUtils {

	/**
	 * A String travels as a JSON string.
	 */
	public static final GwtSerDer<String> STRING = new GwtSerDer<String>() {

		@Override
		public String deserialize(JSONValue value) {
			if (value == null) {
				return null;
			}
			JSONString str = value.isString();
			if (str == null) {
				return null;
			}
			return str.stringValue();
		}

		@Override
		public JSONValue serialize(String inst) {
			if (inst == null) {
				return null;
			}
			return new JSONString(inst);
		}
	};

	/**
	 * Returns the constant of enumType named by the JSON string, or null when value is not a JSON
	 * string.
	 */
	public static <T extends Enum<T>> T deserializeEnum(Class<T> enumType, JSONValue value) {
		String name = STRING.deserialize(value);
		if (name == null) {
			return null;
		}
		return Enum.valueOf(enumType, name);
	}

	/**
	 * A Set travels as a JSON array of its elements.
	 */
	public static class SetSerDer<T> implements GwtSerDer<Set<T>> {

		private final GwtSerDer<T> elementSerDer;

		public SetSerDer(GwtSerDer<T> elementSerDer) {
			this.elementSerDer = elementSerDer;
		}

		@Override
		public Set<T> deserialize(JSONValue value) {
			if (value == null) {
				return null;
			}
			JSONArray array = value.isArray();
			if (array == null) {
				return null;
			}
			Set<T> result = new HashSet<T>();
			for (int i = 0; i < array.size(); i++) {
				result.add(elementSerDer.deserialize(array.get(i)));
			}
			return result;
		}

		@Override
		public JSONValue serialize(Set<T> inst) {
			if (inst == null) {
				return null;
			}
			JSONArray array = new JSONArray();
			for (T element : inst) {
				array.set(array.size(), elementSerDer.serialize(element));
			}
			return array;
		}
	}

	/**
	 * A Map travels as a JSON object: each key, serialized to a JSON string, names a member that
	 * holds the serialized value.
	 */
	public static class MapSerDer<K, V> implements GwtSerDer<Map<K, V>> {

		private final GwtSerDer<K> keySerDer;
		private final GwtSerDer<V> valueSerDer;

		public MapSerDer(GwtSerDer<K> keySerDer, GwtSerDer<V> valueSerDer) {
			this.keySerDer = keySerDer;
			this.valueSerDer = valueSerDer;
		}

		@Override
		public Map<K, V> deserialize(JSONValue value) {
			if (value == null) {
				return null;
			}
			JSONObject obj = value.isObject();
			if (obj == null) {
				return null;
			}
			Map<K, V> result = new HashMap<K, V>();
			for (String key : obj.keySet()) {
				result.put(keySerDer.deserialize(new JSONString(key)), valueSerDer.deserialize(obj.get(key)));
			}
			return result;
		}

		@Override
		public JSONValue serialize(Map<K, V> inst) {
			if (inst == null) {
				return null;
			}
			JSONObject obj = new JSONObject();
			for (Map.Entry<K, V> entry : inst.entrySet()) {
				obj.put(keySerDer.serialize(entry.getKey()).isString().stringValue(),
						valueSerDer.serialize(entry.getValue()));
			}
			return obj;
		}
	}
}
