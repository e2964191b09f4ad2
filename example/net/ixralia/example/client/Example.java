package net.ixralia.example.client;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.dom.client.Document;
import com.google.gwt.json.client.JSONParser;
import com.google.gwt.user.client.Window;

import net.ixralia.authentication.api.LoginResponse;
import net.ixralia.authentication.api.gwt.serder.LoginResponseGwtSerDer;

/**
 * Reads the json URL parameter as a LoginResponse and writes into the page the JSON that
 * LoginResponseGwtSerDer serializes back from it.
 */
public class Example implements EntryPoint {

	@Override
	public void onModuleLoad() {
		String json = Window.Location.getParameter("json");
		LoginResponseGwtSerDer serder = new LoginResponseGwtSerDer();
		LoginResponse response = serder.deserialize(json == null ? null : JSONParser.parseStrict(json));
		Document.get().getBody().setInnerText(String.valueOf(serder.serialize(response)));
	}
}
