// Stand-in for the rates server the app asks (rates-api.example, www.rates-api.example and
// rates.example), which cannot be reached here. Run it as its own process:
//   java stubs/rates-server/RatesServer.java DATA_DIR KEYSTORE PASSWORD
// It answers HTTPS GET /API/NAME.php on 127.0.0.1:443 with the JSON array in DATA_DIR/NAME.json,
// wrapped so that the app's cut (the first 19 characters and the last one) leaves that array;
// any other request gets 404. It prints "ready" once it listens.
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class RatesServer {
	
	public static void main(String[] args) throws Exception {
		Path data = Path.of(args[0]);
		char[] password = args[2].toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(args[1])) {
			keys.load(in, password);
		}
		KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		managers.init(keys, password);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(managers.getKeyManagers(), null, null);
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(tls));
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			Path file = path.matches("/API/\\w+\\.php") ? data.resolve(path.substring(5).replace(".php", ".json")) : null;
			byte[] body;
			int status = 200;
			if ("GET".equals(exchange.getRequestMethod()) && file != null && Files.isRegularFile(file)) {
				body = ("{\"ok\":true,\"rates\":" + Files.readString(file).trim() + "}").getBytes(StandardCharsets.UTF_8);
			}
			else {
				status = 404;
				body = "not found".getBytes(StandardCharsets.UTF_8);
			}
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(status, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("ready");
	}
}
