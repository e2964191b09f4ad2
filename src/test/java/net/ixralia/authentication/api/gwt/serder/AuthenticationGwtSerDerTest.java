/*
 * Exercises AuthUserGwtSerDer and LoginResponseGwtSerDer inside a GWT test module: full round
 * trips through JSON text, partial reads and writes that skip named properties, enums written as
 * their constant names, and null results for absent, null or wrongly typed input. Fixture builders
 * supply fresh, fully populated instances, so a test may change one without affecting the next.
 * Comparisons go through assertAuthUserEquals, which checks sets and maps by content.
 */
package net.ixralia.authentication.api.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.junit.client.GWTTestCase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import net.ixralia.authentication.api.AuthUser;
import net.ixralia.authentication.api.LoginResponse;
import net.ixralia.authentication.api.LoginResponse.Status;
import net.ixralia.authentication.api.ValidationKind;
import net.ixralia.user.api.User;

/**
 * Runs the serializers in GWT-compiled JavaScript, as a GWT client calls them.
 */
public class AuthenticationGwtSerDerTest extends GWTTestCase {

	@Override
	public String getModuleName() {
		// GWTTestCase loads this module before running any test, so the serializers must be
		// reachable from it.
		return "net.ixralia.Security";
	}

	private static JSONObject parse(String json) {
		// parseStrict throws on malformed text, and isObject yields null for any other JSON type,
		// so callers only pass object literals.
		return JSONParser.parseStrict(json).isObject();
	}

	private static AuthUser authUser() {
		AuthUser user = new AuthUser();
		user.uid = "u1";
		user.domainUid = "example.net";
		user.displayName = "Ann";
		user.value = new User();
		// Two roles and two settings let the tests tell a kept collection from a replaced or
		// emptied one, for example roles.size() staying 2.
		user.roles = new HashSet<String>(Arrays.asList("admin", "user"));
		user.rolesByOU = new HashMap<String, Set<String>>();
		user.rolesByOU.put("ou1", new HashSet<String>(Arrays.asList("reader")));
		user.settings = new HashMap<String, String>();
		user.settings.put("lang", "en");
		user.settings.put("tz", "UTC");
		return user;
	}

	private static LoginResponse loginResponse() {
		LoginResponse response = new LoginResponse();
		response.status = Status.OK;
		response.message = "Welcome";
		response.authKey = "key1";
		response.latd = "u1@example.net";
		response.authUser = authUser();
		return response;
	}

	private static void assertAuthUserEquals(AuthUser expected, AuthUser actual) {
		assertEquals(expected.uid, actual.uid);
		assertEquals(expected.domainUid, actual.domainUid);
		assertEquals(expected.displayName, actual.displayName);
		// User has no fields and no equals, so only its presence is checked.
		assertNotNull(actual.value);
		assertEquals(expected.roles, actual.roles);
		assertEquals(expected.rolesByOU, actual.rolesByOU);
		assertEquals(expected.settings, actual.settings);
	}

	public void testAuthUserRoundTrip() {
		AuthUserGwtSerDer serder = new AuthUserGwtSerDer();
		AuthUser user = authUser();
		// Going through toString and parseStrict checks that the written JSON survives as text,
		// not just as JSONValue objects in memory.
		String json = serder.serialize(user).toString();
		assertAuthUserEquals(user, serder.deserialize(JSONParser.parseStrict(json)));
	}

	public void testAuthUserPartial() {
		AuthUserGwtSerDer serder = new AuthUserGwtSerDer();
		Set<String> ignore = serder.propertiesToIgnore();
		// The test expects ignored names to be skipped both ways: uid stays "u1" and roles keeps
		// two entries despite the incoming "u2" and [].
		ignore.add("uid");
		ignore.add("roles");
		AuthUser inst = authUser();
		serder.deserializeTo(inst, parse("{\"uid\":\"u2\",\"displayName\":\"Bob\",\"roles\":[]}"), ignore);
		assertEquals("u1", inst.uid);
		assertEquals(2, inst.roles.size());
		assertEquals("Bob", inst.displayName);
		// settings is absent from the JSON and not ignored, so the test expects it overwritten
		// with null.
		assertNull(inst.settings);

		JSONObject obj = parse("{\"uid\":\"u2\"}");
		// obj already holds uid "u2"; the test expects an ignored property to be left as found and
		// roles never written.
		serder.serializeTo(authUser(), obj, ignore);
		assertEquals("u2", obj.get("uid").isString().stringValue());
		assertNull(obj.get("roles"));
		assertEquals("Ann", obj.get("displayName").isString().stringValue());
	}

	public void testLoginResponseRoundTrip() {
		LoginResponseGwtSerDer serder = new LoginResponseGwtSerDer();
		LoginResponse response = loginResponse();
		String json = serder.serialize(response).toString();
		LoginResponse read = serder.deserialize(JSONParser.parseStrict(json));
		assertEquals(Status.OK, read.status);
		assertEquals("Welcome", read.message);
		assertEquals("key1", read.authKey);
		assertEquals("u1@example.net", read.latd);
		assertAuthUserEquals(response.authUser, read.authUser);
	}

	public void testLoginResponsePartial() {
		LoginResponseGwtSerDer serder = new LoginResponseGwtSerDer();
		Set<String> ignore = serder.propertiesToIgnore();
		ignore.add("status");
		ignore.add("authUser");
		LoginResponse inst = loginResponse();
		// The empty authUser object would replace the fixture user if not ignored; uid staying
		// "u1" shows it was skipped.
		serder.deserializeTo(inst, parse("{\"status\":\"BAD\",\"message\":\"Denied\",\"authUser\":{}}"), ignore);
		assertEquals(Status.OK, inst.status);
		assertEquals("u1", inst.authUser.uid);
		assertEquals("Denied", inst.message);
		assertNull(inst.authKey);

		JSONObject obj = parse("{\"status\":\"BAD\"}");
		serder.serializeTo(loginResponse(), obj, ignore);
		assertEquals("BAD", obj.get("status").isString().stringValue());
		assertNull(obj.get("authUser"));
		assertEquals("Welcome", obj.get("message").isString().stringValue());
	}

	public void testEnumsTravelAsNames() {
		LoginResponseStatusGwtSerDer status = new LoginResponseStatusGwtSerDer();
		// toString of a JSONString keeps the quotes, hence the escaped quotation marks in the
		// expected text.
		assertEquals("\"BAD\"", status.serialize(Status.BAD).toString());
		assertEquals(Status.BAD, status.deserialize(new JSONString("BAD")));
		ValidationKindGwtSerDer kind = new ValidationKindGwtSerDer();
		assertEquals("\"PASSWORD\"", kind.serialize(ValidationKind.PASSWORD).toString());
		assertEquals(ValidationKind.PASSWORD, kind.deserialize(new JSONString("PASSWORD")));
	}

	public void testNullAndNonObjectReadAsNull() {
		assertNull(new AuthUserGwtSerDer().deserialize(null));
		assertNull(new AuthUserGwtSerDer().deserialize(JSONParser.parseStrict("[1]")));
		assertNull(new LoginResponseGwtSerDer().deserialize(null));
		// A JSON string is valid JSON but not an object, so it reads as null just like a missing
		// value.
		assertNull(new LoginResponseGwtSerDer().deserialize(JSONParser.parseStrict("\"OK\"")));
	}

	public void testAbsentOrWrongTypeKeysReadAsNull() {
		AuthUser user = new AuthUserGwtSerDer().deserialize(
				parse("{\"uid\":1,\"value\":\"u\",\"roles\":{},\"rolesByOU\":[],\"settings\":null}"));
		assertNull(user.uid);
		assertNull(user.domainUid);
		assertNull(user.value);
		assertNull(user.roles);
		assertNull(user.rolesByOU);
		assertNull(user.settings);
		// A number where the enum name should be gives a null status.
		LoginResponse response = new LoginResponseGwtSerDer().deserialize(parse("{\"status\":0,\"authUser\":[]}"));
		assertNull(response.status);
		assertNull(response.message);
		assertNull(response.authUser);
	}
}
