/*
 * Maps ValidationKind constants to and from JSON, writing each one as a JSON string that holds its
 * constant name and reading through the shared enum helper.
 */
package net.ixralia.authentication.api.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.json.client.JSONValue;

import net.ixralia.authentication.api.ValidationKind;
import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;

public class ValidationKindGwtSerDer implements GwtSerDer<ValidationKind> {

	@Override
	public ValidationKind deserialize(JSONValue value) {
		if (value == null) {
			return null;
		}
		return GwtSerDerUtils.deserializeEnum(ValidationKind.class, value);

	}

	public void deserializeTo(ValidationKind inst, JSONObject obj) {

	}

	@Override
	public JSONValue serialize(ValidationKind inst) {
		if (inst == null) {
			return null;
		}
		// name() gives the declared constant name, which a toString override does not change.
		return new JSONString(inst.name());
	}

	public void serializeTo(ValidationKind inst, JSONObject obj) {

	}
}
