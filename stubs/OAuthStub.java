/*
 * Stand-in for the OAuth token service (a sign-in service outside this jar), for tries and tests on
 * this machine only. It answers POST /oauthAction/oauth.do with {"result":"1"} when the form
 * parameter token is one of the tokens it was started with, else {"result":"0"}.
 *
 * Start: java stubs/OAuthStub.java PORT TOKEN [TOKEN ...]   (listens on localhost)
 */
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class OAuthStub {

	public static void main(String[] args) throws Exception {
		Set<String> tokens = new HashSet<>(Arrays.asList(args).subList(1, args.length));
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/oauthAction/oauth.do", exchange -> {
			String token = null;
			try (InputStream in = exchange.getRequestBody()) {
				String form = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				for (String pair : form.split("&")) {
					String[] kv = pair.split("=", 2);
					if (kv.length == 2 && kv[0].equals("token")) {
						token = URLDecoder.decode(kv[1], "UTF-8");
					}
				}
			}
			boolean valid = "POST".equals(exchange.getRequestMethod()) && tokens.contains(token);
			byte[] body = ("{\"result\":\"" + (valid ? "1" : "0") + "\"}").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("OAuth stand-in on http://localhost:" + args[0] + "/ with tokens " + tokens);
	}
}
