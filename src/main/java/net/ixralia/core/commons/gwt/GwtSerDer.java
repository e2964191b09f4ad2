package net.ixralia.core.commons.gwt;

import com.google.gwt.json.client.JSONValue;

/**
 * Converts a T to and from a GWT JSONValue.
 */
public interface GwtSerDer<T> {

	T deserialize(JSONValue value);

	JSONValue serialize(T inst);
}
