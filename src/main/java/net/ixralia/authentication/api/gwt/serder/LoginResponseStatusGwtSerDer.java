/*
 * Maps the LoginResponse Status enum to and from JSON, writing a constant as a JSON string of its
 * name and reading through the shared enum helper.
 */
package net.ixralia.authentication.api.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.json.client.JSONValue;

import net.ixralia.authentication.api.LoginResponse;
import net.ixralia.authentication.api.LoginResponse.Status;
import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;

public class LoginResponseStatusGwtSerDer implements GwtSerDer<Status> {

	@Override
	public Status deserialize(JSONValue value) {
		// Null input gives a null status without reaching the enum helper.
		if (value == null) {
			return null;
		}
		return GwtSerDerUtils.deserializeEnum(LoginResponse.Status.class, value);

	}

	public void deserializeTo(Status inst, JSONObject obj) {

	}

	@Override
	public JSONValue serialize(Status inst) {
		if (inst == null) {
			return null;
		}
		return new JSONString(inst.name());
	}

	public void serializeTo(Status inst, JSONObject obj) {

	}
}
