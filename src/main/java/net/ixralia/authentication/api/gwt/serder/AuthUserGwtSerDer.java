/*
 * Converts AuthUser objects to and from GWT JSON objects, using each field's name as its JSON key.
 * deserialize and serialize deal with null input, and on input with non-object values, then create
 * the instance or JSONObject and pass it to deserializeTo or serializeTo for the field work.
 * String fields go through the shared STRING serder, value through UserGwtSerDer, roles through a
 * string set serder, and the two map fields through map serders built on each call. Each to-method
 * has an overload that takes a set of field names to skip, and propertiesToIgnore supplies an
 * empty set for it.
 */
package net.ixralia.authentication.api.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;

import java.util.HashSet;
import java.util.Set;

import net.ixralia.authentication.api.AuthUser;
import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.core.commons.gwt.GwtSerDerUtils.MapSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils.SetSerDer;
import net.ixralia.user.api.gwt.serder.UserGwtSerDer;

public class AuthUserGwtSerDer implements GwtSerDer<AuthUser> {

	@Override
	public AuthUser deserialize(JSONValue value) {
		if (value == null) {
			return null;
		}
		// isObject yields null for any JSON value that is not an object, such as an array or a
		// string, so such input gives null instead of a partly filled AuthUser.
		JSONObject obj = value.isObject();
		if (obj == null) {
			return null;
		}
		AuthUser result = new AuthUser();
		deserializeTo(result, obj);
		return result;
	}

	/**
	 * Overwrites all seven fields of inst from the matching keys of obj; obj.get returns null for
	 * a missing key, and that null is passed on to the field's serder rather than skipped.
	 */
	public void deserializeTo(AuthUser inst, JSONObject obj) {
		JSONValue uid = obj.get("uid");
		inst.uid = GwtSerDerUtils.STRING.deserialize(uid);

		JSONValue domainUid = obj.get("domainUid");
		inst.domainUid = GwtSerDerUtils.STRING.deserialize(domainUid);

		JSONValue displayName = obj.get("displayName");
		inst.displayName = GwtSerDerUtils.STRING.deserialize(displayName);

		JSONValue value = obj.get("value");
		inst.value = new UserGwtSerDer().deserialize(value);

		JSONValue roles = obj.get("roles");
		inst.roles = new SetSerDer<String>(GwtSerDerUtils.STRING).deserialize(roles);

		// Keys are strings and each value is itself a set of strings, so the map serder is built
		// with STRING for keys and a set serder for values.
		JSONValue rolesByOU = obj.get("rolesByOU");
		inst.rolesByOU = new MapSerDer<String, Set<String>>(GwtSerDerUtils.STRING,
				new SetSerDer<String>(GwtSerDerUtils.STRING)).deserialize(rolesByOU);

		JSONValue settings = obj.get("settings");
		inst.settings = new MapSerDer<String, String>(GwtSerDerUtils.STRING, GwtSerDerUtils.STRING)
				.deserialize(settings);

	}

	/**
	 * Same mapping as the two-argument form, but a field whose name is in propertiesToIgnore is
	 * neither read nor assigned, so it keeps whatever value inst already had; for example, with
	 * {"value", "settings"} only the other five fields change.
	 */
	public void deserializeTo(AuthUser inst, JSONObject obj, Set<String> propertiesToIgnore) {
		if (!propertiesToIgnore.contains("uid")) {
			JSONValue uid = obj.get("uid");
			inst.uid = GwtSerDerUtils.STRING.deserialize(uid);
		}

		if (!propertiesToIgnore.contains("domainUid")) {
			JSONValue domainUid = obj.get("domainUid");
			inst.domainUid = GwtSerDerUtils.STRING.deserialize(domainUid);
		}

		if (!propertiesToIgnore.contains("displayName")) {
			JSONValue displayName = obj.get("displayName");
			inst.displayName = GwtSerDerUtils.STRING.deserialize(displayName);
		}

		if (!propertiesToIgnore.contains("value")) {
			JSONValue value = obj.get("value");
			inst.value = new UserGwtSerDer().deserialize(value);
		}

		if (!propertiesToIgnore.contains("roles")) {
			JSONValue roles = obj.get("roles");
			inst.roles = new SetSerDer<String>(GwtSerDerUtils.STRING).deserialize(roles);
		}

		if (!propertiesToIgnore.contains("rolesByOU")) {
			JSONValue rolesByOU = obj.get("rolesByOU");
			inst.rolesByOU = new MapSerDer<String, Set<String>>(GwtSerDerUtils.STRING,
					new SetSerDer<String>(GwtSerDerUtils.STRING)).deserialize(rolesByOU);
		}

		if (!propertiesToIgnore.contains("settings")) {
			JSONValue settings = obj.get("settings");
			inst.settings = new MapSerDer<String, String>(GwtSerDerUtils.STRING, GwtSerDerUtils.STRING)
					.deserialize(settings);
		}

	}

	@Override
	public JSONValue serialize(AuthUser inst) {
		if (inst == null) {
			return null;
		}
		JSONObject obj = new JSONObject();
		serializeTo(inst, obj);
		return obj;
	}

	public void serializeTo(AuthUser inst, JSONObject obj) {
		obj.put("uid", GwtSerDerUtils.STRING.serialize(inst.uid));
		obj.put("domainUid", GwtSerDerUtils.STRING.serialize(inst.domainUid));
		obj.put("displayName", GwtSerDerUtils.STRING.serialize(inst.displayName));
		obj.put("value", new UserGwtSerDer().serialize(inst.value));
		obj.put("roles", new SetSerDer<String>(GwtSerDerUtils.STRING).serialize(inst.roles));
		obj.put("rolesByOU", new MapSerDer<String, Set<String>>(GwtSerDerUtils.STRING,
				new SetSerDer<String>(GwtSerDerUtils.STRING)).serialize(inst.rolesByOU));
		obj.put("settings", new MapSerDer<String, String>(GwtSerDerUtils.STRING, GwtSerDerUtils.STRING)
				.serialize(inst.settings));
	}

	/**
	 * Fields named in propertiesToIgnore get no key written, so obj keeps any entry it already had
	 * under that name; with an empty set this writes the same seven keys as the two-argument form.
	 */
	public void serializeTo(AuthUser inst, JSONObject obj, Set<String> propertiesToIgnore) {
		if (!propertiesToIgnore.contains("uid")) {
			obj.put("uid", GwtSerDerUtils.STRING.serialize(inst.uid));
		}

		if (!propertiesToIgnore.contains("domainUid")) {
			obj.put("domainUid", GwtSerDerUtils.STRING.serialize(inst.domainUid));
		}

		if (!propertiesToIgnore.contains("displayName")) {
			obj.put("displayName", GwtSerDerUtils.STRING.serialize(inst.displayName));
		}

		if (!propertiesToIgnore.contains("value")) {
			obj.put("value", new UserGwtSerDer().serialize(inst.value));
		}

		if (!propertiesToIgnore.contains("roles")) {
			obj.put("roles", new SetSerDer<String>(GwtSerDerUtils.STRING).serialize(inst.roles));
		}

		if (!propertiesToIgnore.contains("rolesByOU")) {
			obj.put("rolesByOU", new MapSerDer<String, Set<String>>(GwtSerDerUtils.STRING,
					new SetSerDer<String>(GwtSerDerUtils.STRING)).serialize(inst.rolesByOU));
		}

		if (!propertiesToIgnore.contains("settings")) {
			obj.put("settings", new MapSerDer<String, String>(GwtSerDerUtils.STRING, GwtSerDerUtils.STRING)
					.serialize(inst.settings));
		}

	}

	/**
	 * Returns a new, empty, mutable set on each call, so a caller can add names to skip without
	 * affecting any other caller.
	 */
	public Set<String> propertiesToIgnore() {
		return new HashSet<String>();
	}
}
