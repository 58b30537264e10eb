// Stand-in for the farm server the app talks to (the real one can't be had): a small in-memory
// server on com.sun.net.httpserver that answers the app's "<action>!<method>?" form posts.
package farmserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Entry point: routes each "action!method" to an endpoint of the groups below. */
public class FarmServer {

	/** One endpoint: returns the answer's body (a JsonNode, a list of rows, or null). */
	public interface Ep {
		Object run(Call c) throws Exception;
	}

	public final Store store = new Store();
	final Map<String, Ep> eps = new HashMap<String, Ep>();
	private final Set<String> open = new HashSet<String>();
	private HttpServer http;

	public static FarmServer start(int port) throws IOException {
		FarmServer s = new FarmServer();
		UserEndpoints.register(s);
		BuildEndpoints.register(s);
		PigEndpoints.register(s);
		BreedEndpoints.register(s);
		MoveEndpoints.register(s);
		SaleEndpoints.register(s);
		CardEndpoints.register(s);
		EpidemicEndpoints.register(s);
		ReportEndpoints.register(s);
		s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		s.http.createContext("/", new com.sun.net.httpserver.HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				s.serve(ex);
			}
		});
		s.http.start();
		return s;
	}

	public static void main(String[] args) throws IOException {
		FarmServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("farm server stand-in on http://127.0.0.1:" + s.getPort() + "/");
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** The SMS code last issued to this phone (what the user would read on the phone). */
	public String smsCode(String tel) {
		return store.sms.get(tel);
	}

	/** The push device token bound to this phone's account (where the push service would send its messages). */
	public String deviceToken(String tel) {
		synchronized (store) {
			ObjectNode u = store.userByMobile(tel);
			return u == null ? null : u.path("devicetoken").asText("");
		}
	}

	/**
	 * Publishes an app release (what the vendor's release console does): apps of the module with
	 * an older version are offered it; notes use "@" for line breaks; force makes it mandatory.
	 */
	public void publishRelease(String module, String version, String notes, String url, boolean force) {
		synchronized (store) {
			store.releases.put(module, Call.o("versionStatus", force ? "2" : "1", "versionContent", notes,
					"url", url, "version", version));
		}
	}

	/** Registers an endpoint that needs a logged-in head. */
	void on(String path, Ep ep) {
		eps.put(path, ep);
	}

	/** Registers an endpoint called before login (login head only). */
	void open(String path, Ep ep) {
		eps.put(path, ep);
		open.add(path);
	}

	private void serve(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		byte[] in = readAll(ex.getRequestBody());
		if (path.contains("/images/") && name.endsWith(".png")) {
			send(ex, "image/png", Pages.image(name.substring(0, name.length() - 4)));
			return;
		}
		String html = Pages.page(this, path, ex.getRequestURI().getRawQuery(), name);
		if (html != null) {
			send(ex, "text/html;charset=UTF-8", html);
			return;
		}
		Ep ep = eps.get(name);
		if (ep == null) {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		ObjectNode out;
		synchronized (store) {
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			out = answer(name, ep, type != null && type.startsWith("multipart/form-data") ? upload(type, in)
					: formField(new String(in, "UTF-8"), "requestData"),
					"http://" + ex.getRequestHeaders().getFirst("Host") + path.substring(0, path.lastIndexOf('/') + 1));
		}
		send(ex, "application/json;charset=UTF-8", Call.M.writeValueAsString(out));
	}

	private ObjectNode answer(String name, Ep ep, String requestData, String base) {
		ObjectNode out = Call.M.createObjectNode();
		try {
			Call c = new Call(store, requestData);
			c.base = base;
			if (!open.contains(name)) {
				c.auth();
			}
			Object body = ep.run(c);
			out.put("code", c.code);
			out.put("describe", c.message);
			if (body != null) {
				out.set("body", body instanceof JsonNode ? (JsonNode) body : Call.M.valueToTree(body));
			}
		} catch (Call.Fail f) {
			out.put("code", f.code);
			out.put("describe", f.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			out.put("code", "c1001");
			out.put("describe", "服务器错误: " + e);
		}
		return out;
	}

	/** A file upload (multipart form of token, userId and file) as a request: head from the form, body the file's name and size. */
	static String upload(String type, byte[] in) throws IOException {
		String all = new String(in, "ISO-8859-1");
		ObjectNode head = Call.M.createObjectNode();
		ObjectNode body = Call.M.createObjectNode();
		for (String part : all.split("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""))) {
			int end = part.indexOf("\r\n\r\n");
			if (end < 0 || !part.contains("name=\"")) {
				continue;
			}
			String headers = part.substring(0, end);
			String field = headers.replaceAll("(?s).*?name=\"([^\"]*)\".*", "$1");
			String value = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
			if (headers.contains("filename=\"")) {
				body.put("filename", headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1")).put("size", value.length());
			} else {
				head.put("userId".equals(field) ? "userid" : field, new String(value.getBytes("ISO-8859-1"), "UTF-8"));
			}
		}
		ObjectNode r = Call.M.createObjectNode();
		r.set("head", head);
		r.set("body", body);
		return r.toString();
	}

	static String formField(String form, String key) throws IOException {
		for (String pair : form.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0 && URLDecoder.decode(pair.substring(0, i), "UTF-8").equals(key)) {
				return URLDecoder.decode(pair.substring(i + 1), "UTF-8");
			}
		}
		return null;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) {
			b.write(buf, 0, n);
		}
		return b.toByteArray();
	}

	private static void send(HttpExchange ex, String type, String text) throws IOException {
		send(ex, type, text.getBytes("UTF-8"));
	}

	private static void send(HttpExchange ex, String type, byte[] b) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, b.length);
		OutputStream o = ex.getResponseBody();
		o.write(b);
		o.close();
	}
}
