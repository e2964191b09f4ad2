/*
 * Converts LoginResponse objects to and from GWT JSON objects, using field names as keys.
 * deserialize and serialize return null for null input, and on input for non-object values, then
 * delegate to deserializeTo and serializeTo for the field mapping. status goes through
 * LoginResponseStatusGwtSerDer, the three string fields through STRING, and authUser through
 * AuthUserGwtSerDer, so the whole user nests inside the response as a JSON object. Overloads that
 * take a set of names to skip let callers leave selected fields out.
 */
package net.ixralia.authentication.api.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;

import java.util.HashSet;
import java.util.Set;

import net.ixralia.authentication.api.LoginResponse;
import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;

public class LoginResponseGwtSerDer implements GwtSerDer<LoginResponse> {

	@Override
	public LoginResponse deserialize(JSONValue value) {
		if (value == null) {
			return null;
		}
		// A value that is not a JSON object, for example a bare string, yields null rather than an
		// empty LoginResponse.
		JSONObject obj = value.isObject();
		if (obj == null) {
			return null;
		}
		LoginResponse result = new LoginResponse();
		deserializeTo(result, obj);
		return result;
	}

	public void deserializeTo(LoginResponse inst, JSONObject obj) {
		JSONValue status = obj.get("status");
		inst.status = new LoginResponseStatusGwtSerDer().deserialize(status);

		JSONValue message = obj.get("message");
		inst.message = GwtSerDerUtils.STRING.deserialize(message);

		JSONValue authKey = obj.get("authKey");
		inst.authKey = GwtSerDerUtils.STRING.deserialize(authKey);

		JSONValue latd = obj.get("latd");
		inst.latd = GwtSerDerUtils.STRING.deserialize(latd);

		// A fresh AuthUserGwtSerDer is made on each call; it returns null when the authUser entry
		// is absent or is not an object, so authUser is null in that case.
		JSONValue authUser = obj.get("authUser");
		inst.authUser = new AuthUserGwtSerDer().deserialize(authUser);

	}

	/**
	 * Fields named in propertiesToIgnore are left untouched on inst; for example, skipping
	 * authUser keeps a user already set on inst.
	 */
	public void deserializeTo(LoginResponse inst, JSONObject obj, Set<String> propertiesToIgnore) {
		if (!propertiesToIgnore.contains("status")) {
			JSONValue status = obj.get("status");
			inst.status = new LoginResponseStatusGwtSerDer().deserialize(status);
		}

		if (!propertiesToIgnore.contains("message")) {
			JSONValue message = obj.get("message");
			inst.message = GwtSerDerUtils.STRING.deserialize(message);
		}

		if (!propertiesToIgnore.contains("authKey")) {
			JSONValue authKey = obj.get("authKey");
			inst.authKey = GwtSerDerUtils.STRING.deserialize(authKey);
		}

		if (!propertiesToIgnore.contains("latd")) {
			JSONValue latd = obj.get("latd");
			inst.latd = GwtSerDerUtils.STRING.deserialize(latd);
		}

		if (!propertiesToIgnore.contains("authUser")) {
			JSONValue authUser = obj.get("authUser");
			inst.authUser = new AuthUserGwtSerDer().deserialize(authUser);
		}

	}

	@Override
	public JSONValue serialize(LoginResponse inst) {
		if (inst == null) {
			return null;
		}
		JSONObject obj = new JSONObject();
		serializeTo(inst, obj);
		return obj;
	}

	public void serializeTo(LoginResponse inst, JSONObject obj) {
		obj.put("status", new LoginResponseStatusGwtSerDer().serialize(inst.status));
		obj.put("message", GwtSerDerUtils.STRING.serialize(inst.message));
		obj.put("authKey", GwtSerDerUtils.STRING.serialize(inst.authKey));
		obj.put("latd", GwtSerDerUtils.STRING.serialize(inst.latd));
		obj.put("authUser", new AuthUserGwtSerDer().serialize(inst.authUser));
	}

	/**
	 * Skipped names get no key in obj; when authUser is written it is serialized in full, because
	 * no ignore set is passed down to AuthUserGwtSerDer.
	 */
	public void serializeTo(LoginResponse inst, JSONObject obj, Set<String> propertiesToIgnore) {
		if (!propertiesToIgnore.contains("status")) {
			obj.put("status", new LoginResponseStatusGwtSerDer().serialize(inst.status));
		}

		if (!propertiesToIgnore.contains("message")) {
			obj.put("message", GwtSerDerUtils.STRING.serialize(inst.message));
		}

		if (!propertiesToIgnore.contains("authKey")) {
			obj.put("authKey", GwtSerDerUtils.STRING.serialize(inst.authKey));
		}

		if (!propertiesToIgnore.contains("latd")) {
			obj.put("latd", GwtSerDerUtils.STRING.serialize(inst.latd));
		}

		if (!propertiesToIgnore.contains("authUser")) {
			obj.put("authUser", new AuthUserGwtSerDer().serialize(inst.authUser));
		}

	}

	public Set<String> propertiesToIgnore() {
		return new HashSet<String>();
	}
}
