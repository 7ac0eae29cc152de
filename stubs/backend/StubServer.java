/*
 * Replacement for the app's backend, which cannot be had here.
 * A small HTTP server that loads the app's data from JSON files (stubs/data/) and
 * answers each request Class the app's parsers send by working on that data. One port serves
 * plain HTTP and HTTPS (a TLS handshake is told by its first byte), with the self-signed
 * certificate for localhost in stubs/localhost.p12. A request whose CheckStr is not the one
 * Key.getChecksum(Pack, Class) makes is refused.
 *
 * Start on its own: java -cp ... backend.StubServer [port] [data file]
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dradatro.app.advance.md5.Key;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class StubServer {

	/** Answers one request Class: the request body in, the JSON text out. */
	public interface Handler {
		Object handle(StubServer server, JSONObject request);
	}

	/** Answers a GET path (the Wap pages, downloads): the query in, the bytes out. */
	public interface Page {
		byte[] get(StubServer server, Map<String, String> query);
	}

	public static final String KEY_STORE = "stubs/localhost.p12";
	public static final String PASSWORD = "changeit";

	public final JSONObject data;
	private final Map<String, Handler> handlers = new HashMap<String, Handler>();
	private final Map<String, Page> pages = new HashMap<String, Page>();
	private final ServerSocket serverSocket;
	private final SSLSocketFactory tls;

	public StubServer(int port, JSONObject data) throws Exception {
		this.data = data;
		this.tls = tlsFactory();
		this.serverSocket = new ServerSocket(port, 50, InetAddress.getByName("localhost"));
		AppClasses.register(this);
		DingSoClasses.register(this);
		MapClasses.register(this);
		CommentClasses.register(this);
		ShellClasses.register(this);
		UserClasses.register(this);
		DetailClasses.register(this);
		OrderingClasses.register(this);
		EducationClasses.register(this);
		ShopClasses.register(this);
		HomeClasses.register(this);
		ModulesClasses.register(this);
		ListClasses.register(this);
		Thread accept = new Thread(new Runnable() {
			public void run() {
				acceptLoop();
			}
		}, "stub-server");
		accept.setDaemon(true);
		accept.start();
	}

	/** The sample data: stubs/data/app.json with the lists of the other files in stubs/data. */
	public static JSONObject sampleData() throws IOException {
		JSONObject data = load(new File("stubs/data/app.json"));
		for (File file : new File("stubs/data").listFiles()) {
			if (file.getName().endsWith(".json") && !file.getName().equals("app.json")) {
				data.putAll(load(file));
			}
		}
		return data;
	}

	public static JSONObject load(File file) throws IOException {
		return JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}

	public void handle(String className, Handler handler) {
		handlers.put(className, handler);
	}

	public void page(String path, Page page) {
		pages.put(path, page);
	}

	public int port() {
		return serverSocket.getLocalPort();
	}

	public void stop() throws IOException {
		serverSocket.close();
	}

	// ---- helpers for the handlers ----

	/** A list of the data, created empty when missing, so that what is stored is read back. */
	public JSONArray list(String key) {
		JSONArray list = data.getJSONArray(key);
		if (list == null) {
			list = new JSONArray();
			data.put(key, list);
		}
		return list;
	}

	/** The items of the list whose field equals the value (all for an empty value or "0"). */
	public JSONArray where(JSONArray items, String field, String value) {
		JSONArray out = new JSONArray();
		for (int i = 0; i < items.size(); i++) {
			JSONObject item = items.getJSONObject(i);
			if (value == null || value.isEmpty() || "0".equals(value) || value.equals(item.getString(field))) {
				out.add(item);
			}
		}
		return out;
	}

	/** The items whose field is exactly the value (where() takes "0" and empty for all). */
	public JSONArray exact(JSONArray items, String field, String value) {
		JSONArray out = new JSONArray();
		for (int i = 0; i < items.size(); i++) {
			if (value != null && value.equals(items.getJSONObject(i).getString(field))) {
				out.add(items.get(i));
			}
		}
		return out;
	}

	/** The first item whose field equals the value, or null. */
	public JSONObject find(JSONArray items, String field, String value) {
		for (int i = 0; i < items.size(); i++) {
			JSONObject item = items.getJSONObject(i);
			if (value != null && value.equals(item.getString(field))) {
				return item;
			}
		}
		return null;
	}

	/** One page of the items, by the request's Page (from 1) and Size. */
	public JSONArray page(JSONArray items, JSONObject request) {
		int page = Math.max(1, parse(request.getString("Page"), 1));
		int size = Math.max(1, parse(request.getString("Size"), 10));
		JSONArray out = new JSONArray();
		for (int i = (page - 1) * size; i < items.size() && i < page * size; i++) {
			out.add(items.get(i));
		}
		return out;
	}

	/** The plain answer of a stored request: {"Ret": value}. */
	public static JSONObject ret(String value) {
		JSONObject answer = new JSONObject();
		answer.put("Ret", value);
		return answer;
	}

	public static int parse(String s, int otherwise) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return otherwise;
		}
	}

	/** A new id for a stored item: one more than the items the list holds. */
	public String nextId(JSONArray items) {
		return String.valueOf(items.size() + 1);
	}

	// ---- the server ----

	private SSLSocketFactory tlsFactory() throws Exception {
		KeyStore ks = KeyStore.getInstance("PKCS12");
		FileInputStream in = new FileInputStream(KEY_STORE);
		ks.load(in, PASSWORD.toCharArray());
		in.close();
		KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
		kmf.init(ks, PASSWORD.toCharArray());
		SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
		context.init(kmf.getKeyManagers(), null, null);
		SSLSocketFactory factory = context.getSocketFactory();
		// Under Robolectric, Conscrypt stands first among the providers and cannot build the
		// JDK's TLS tables: let the JDK's own providers build them once.
		Provider first = Security.getProviders()[0];
		boolean foreign = !first.getName().startsWith("SUN");
		if (foreign) {
			Security.removeProvider(first.getName());
		}
		try {
			factory.createSocket().close();
		} finally {
			if (foreign) {
				Security.insertProviderAt(first, 1);
			}
		}
		return factory;
	}

	private void acceptLoop() {
		while (!serverSocket.isClosed()) {
			try {
				final Socket socket = serverSocket.accept();
				Thread t = new Thread(new Runnable() {
					public void run() {
						serve(socket);
					}
				}, "stub-request");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				// closed
			}
		}
	}

	private void serve(Socket socket) {
		try {
			InputStream in = socket.getInputStream();
			int first = in.read();
			if (first < 0) {
				socket.close();
				return;
			}
			InputStream consumed = new ByteArrayInputStream(new byte[] {(byte) first});
			if (first == 0x16) {
				SSLSocket ssl = (SSLSocket) tls.createSocket(socket, consumed, true);
				ssl.setUseClientMode(false);
				exchange(ssl.getInputStream(), ssl.getOutputStream());
				ssl.close();
			} else {
				exchange(new java.io.SequenceInputStream(consumed, in), socket.getOutputStream());
			}
			socket.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void exchange(InputStream in, OutputStream out) throws IOException {
		String requestLine = readLine(in);
		int length = 0;
		String line;
		while ((line = readLine(in)) != null && !line.isEmpty()) {
			int colon = line.indexOf(':');
			if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Content-Length")) {
				length = parse(line.substring(colon + 1), 0);
			}
		}
		byte[] body = new byte[length];
		int read = 0;
		while (read < length) {
			int n = in.read(body, read, length - read);
			if (n < 0) {
				break;
			}
			read += n;
		}
		String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
		byte[] answer;
		String type = "text/html; charset=utf-8";
		int status = 200;
		if (parts.length >= 2 && "POST".equals(parts[0])) {
			answer = answer(new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
		} else if (parts.length >= 2) {
			String path = parts[1];
			Map<String, String> query = new HashMap<String, String>();
			int q = path.indexOf('?');
			if (q >= 0) {
				for (String pair : path.substring(q + 1).split("&")) {
					int eq = pair.indexOf('=');
					if (eq > 0) {
						query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
					}
				}
				path = path.substring(0, q);
			}
			Page page = pages.get(path);
			answer = page == null ? null : page.get(this, query);
			if (answer == null) {
				status = 404;
				answer = "not found".getBytes(StandardCharsets.UTF_8);
			} else if (path.endsWith(".apk")) {
				type = "application/vnd.android.package-archive";
			}
		} else {
			status = 400;
			answer = new byte[0];
		}
		String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\n"
				+ "Content-Type: " + type + "\r\n"
				+ "Content-Length: " + answer.length + "\r\n"
				+ "Connection: close\r\n\r\n";
		out.write(head.getBytes(StandardCharsets.UTF_8));
		out.write(answer);
		out.flush();
	}

	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		int c;
		while ((c = in.read()) >= 0 && c != '\n') {
			if (c != '\r') {
				line.write(c);
			}
		}
		if (c < 0 && line.size() == 0) {
			return null;
		}
		return new String(line.toByteArray(), StandardCharsets.UTF_8);
	}

	/** The answer to one POSTed request: the handler's JSON, or an error the parsers cannot read. */
	public String answer(String body) {
		JSONObject request;
		try {
			request = JSON.parseObject(body);
		} catch (Exception e) {
			return "{\"Ret\":\"0\",\"Msg\":\"bad request\"}";
		}
		if (request == null) {
			return "{\"Ret\":\"0\",\"Msg\":\"bad request\"}";
		}
		String pack = request.getString("Pack");
		String className = request.getString("Class");
		String check = request.getString("CheckStr");
		if (check != null && !check.equals(new Key().getChecksum(pack, className))) {
			return "{\"Ret\":\"0\",\"Msg\":\"CheckStr\"}";
		}
		Handler handler = handlers.get(className);
		if (handler == null) {
			return "{\"Ret\":\"0\",\"Msg\":\"unknown Class\"}";
		}
		synchronized (data) {
			Object result = handler.handle(this, request);
			return result instanceof String ? (String) result : JSON.toJSONString(result);
		}
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
		JSONObject data = args.length > 1 ? load(new File(args[1])) : sampleData();
		StubServer server = new StubServer(port, data);
		System.out.println("stub server on localhost:" + server.port());
		Thread.currentThread().join();
	}
}
