package net.ixralia.user.api.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;

import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.user.api.User;

/**
 * A User travels as a JSON object; it has no fields to write.
 */
public class UserGwtSerDer implements GwtSerDer<User> {

	@Override
	public User deserialize(JSONValue value) {
		if (value == null) {
			return null;
		}
		JSONObject obj = value.isObject();
		if (obj == null) {
			return null;
		}
		return new User();
	}

	@Override
	public JSONValue serialize(User inst) {
		if (inst == null) {
			return null;
		}
		return new JSONObject();
	}
}
