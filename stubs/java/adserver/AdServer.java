// Stand-in for the ad networks' servers, which cannot be had here: a small HTTP server on
// 127.0.0.1:80 (stubs/hosts points the servers' host names at it) that answers from a small
// inventory, chosen by each request. Files it serves (images) lie in the folder that the system
// property "adserver.files" names.
//
// Banner network: POST /adservice.action answers the ad JSON for the form's index (the index
// rotates through the inventory; an app id it does not know gets status -1); GET
// /clickservice.action records the click; /images/* are the ads' images; /map.jsp shows an ad's
// address; /ad.jsp shows an ad's web page.
//
// CyreVan network: /space.ashx answers the space document for the request's keycode, listing its
// ads; /file/ad/<group>/<ad id>/<device id>.xml is an ad's document with its horizontal and
// vertical HTML; /push.ashx answers the push request; /track.ashx records tracking; an .apk link
// downloads a small stand-in file.
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdServer {
	/** App ids the banner network serves. */
	private static final List<String> APPS = Collections.singletonList("myada-demo");

	/** id, smalltype, smallimgeurl, smallcomments, showtype, imgurl, telephonenumber, url, content, addressinfo */
	private static final String[][] BANNERS = {
		{"101", "1", "", "Lannedor Cafe: coffee 20% off", "1", "", "", "", "Lannedor Cafe, 1 East Chang'an Avenue", "116.397,39.908"},
		{"102", "2", "images/banner102.png", "", "2", "", "", "http://ad.example/ad.jsp?id=102", "Spring sale: everything half price", ""},
		{"103", "2", "images/banner103.png", "", "3", "images/big103.png", "01012345678", "", "Call for a free ride", ""},
	};
	private static final String[] REFUSED = {"0", "0", "", "", "0", "", "", "", "", ""};
	private static final String[] BANNER_FIELDS = {"id", "smalltype", "smallimgeurl", "smallcomments", "showtype",
		"imgurl", "telephonenumber", "url", "content", "addressinfo"};

	/** CyreVan publishers' keycodes and the ads of their spaces. */
	private static final Map<String, String[]> SPACES = Collections.singletonMap("4c616e6e65646f72", new String[] {"1001", "1002"});

	/** id, cid, name, type, link, bordercolor, text */
	private static final String[][] CYREVAN_ADS = {
		{"1001", "501", "Lannedor Tea House", "web", "http://www.lannedor.example/tea", "#FF8800", "first cup free"},
		{"1002", "502", "Star Puzzle", "app", "/starpuzzle.apk", "#3366CC", "the zodiac game"},
	};

	/** The tracking requests received, each as its query parameters. */
	public static final List<Map<String, String>> TRACKING = Collections.synchronizedList(new ArrayList<Map<String, String>>());

	/** The clicks received, each as its query parameters. */
	public static final List<Map<String, String>> CLICKS = Collections.synchronizedList(new ArrayList<Map<String, String>>());

	private static HttpServer server;

	/** Starts the server once; later calls find it running. */
	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				try {
					route(exchange);
				} catch (RuntimeException e) {
					send(exchange, 500, "text/plain", String.valueOf(e));
				}
			}
		});
		server.start();
	}

	private static void route(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
		if (path.equals("/adservice.action")) {
			send(exchange, 200, "application/json", banner(form(read(exchange.getRequestBody()))));
		} else if (path.equals("/clickservice.action")) {
			CLICKS.add(query);
			send(exchange, 200, "text/plain", "ok");
		} else if (path.equals("/map.jsp")) {
			send(exchange, 200, "text/html; charset=utf-8", page("Map", query.get("addinfo")));
		} else if (path.equals("/ad.jsp")) {
			String[] ad = find(query.get("id"));
			send(exchange, ad == null ? 404 : 200, "text/html; charset=utf-8", page("Ad", ad == null ? "no such ad" : ad[8]));
		} else if (path.equals("/space.ashx")) {
			send(exchange, 200, "text/xml; charset=utf-8", space(query.get("keycode")));
		} else if (path.startsWith("/file/ad/")) {
			String[] parts = path.split("/");
			String[] ad = cyrevanAd(parts.length > 2 ? parts[parts.length - 2] : "");
			send(exchange, ad == null ? 404 : 200, "text/xml; charset=utf-8", ad == null ? "<error/>" : adDocument(ad));
		} else if (path.equals("/push.ashx")) {
			send(exchange, 200, "text/xml", "<push/>");
		} else if (path.equals("/track.ashx")) {
			TRACKING.add(query);
			send(exchange, 200, "text/plain", "ok");
		} else if (path.endsWith(".apk")) {
			send(exchange, 200, "application/vnd.android.package-archive", ("stand-in app package " + path).getBytes("UTF-8"));
		} else {
			File file = new File(System.getProperty("adserver.files", "."), path);
			if (path.contains("..") || !file.isFile()) {
				send(exchange, 404, "text/plain", "not found");
			} else {
				send(exchange, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(file.toPath()));
			}
		}
	}

	private static String banner(Map<String, String> request) {
		boolean known = APPS.contains(request.get("apkid"));
		int index = Integer.parseInt(request.containsKey("index") ? request.get("index") : "1");
		String[] ad = known ? BANNERS[Math.floorMod(index - 1, BANNERS.length)] : REFUSED;
		StringBuilder json = new StringBuilder("{\"status\":").append(known ? 1 : -1);
		for (int i = 0; i < BANNER_FIELDS.length; i++) {
			json.append(",\"").append(BANNER_FIELDS[i]).append("\":\"").append(ad[i].replace("\"", "\\\"")).append('"');
		}
		return json.append('}').toString();
	}

	private static String space(String keycode) {
		String[] ads = SPACES.get(keycode);
		if (ads == null) {
			return "<space state=\"0\"/>";
		}
		StringBuilder xml = new StringBuilder("<space background=\"#FFFFFF\" bordercolor=\"#CCCCCC\" fontcolor=\"#000000\" state=\"1\" isonpush=\"1\">");
		for (String id : ads) {
			xml.append("<ad id=\"").append(id).append("\"/>");
		}
		return xml.append("</space>").toString();
	}

	private static String[] cyrevanAd(String id) {
		for (String[] ad : CYREVAN_ADS) {
			if (ad[0].equals(id)) {
				return ad;
			}
		}
		return null;
	}

	private static String adDocument(String[] ad) {
		String html = "<html><body style=\"margin:0\"><b>" + ad[2] + "</b>: " + ad[6] + "</body></html>";
		return "<ad id=\"" + ad[0] + "\" state=\"1\" cid=\"" + ad[1] + "\" name=\"" + ad[2] + "\" type=\"" + ad[3]
				+ "\" link=\"" + ad[4] + "\" bordercolor=\"" + ad[5] + "\"><horizontal><![CDATA[" + html
				+ "]]></horizontal><vertical><![CDATA[" + html + "]]></vertical></ad>";
	}

	private static String[] find(String id) {
		for (String[] ad : BANNERS) {
			if (ad[0].equals(id)) {
				return ad;
			}
		}
		return null;
	}

	private static String page(String title, String text) {
		String body = String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;");
		return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><p>" + body + "</p></body></html>";
	}

	static Map<String, String> form(String encoded) throws IOException {
		Map<String, String> values = new HashMap<String, String>();
		if (encoded != null && !encoded.isEmpty()) {
			for (String pair : encoded.split("&")) {
				int eq = pair.indexOf('=');
				String key = eq < 0 ? pair : pair.substring(0, eq);
				values.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return values;
	}

	static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1; ) {
			out.write(buffer, 0, n);
		}
		return out.toString("UTF-8");
	}

	static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
		send(exchange, status, type, text.getBytes("UTF-8"));
	}

	static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
