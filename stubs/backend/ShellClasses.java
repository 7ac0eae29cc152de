/*
 * Part of the backend replacement (see StubServer): the app's new version, downloaded by the
 * version check from the url in Info.
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ShellClasses {

	public static void register(StubServer server) {
		// the package of the version Info names: an archive holding that version
		server.page("/download/app.apk", new StubServer.Page() {
			public byte[] get(StubServer s, Map<String, String> query) {
				try {
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					ZipOutputStream zip = new ZipOutputStream(bytes);
					zip.putNextEntry(new ZipEntry("assets/version"));
					zip.write(s.data.getJSONObject("Info").getString("verSion").getBytes(StandardCharsets.UTF_8));
					zip.closeEntry();
					zip.close();
					return bytes.toByteArray();
				} catch (IOException e) {
					return null;
				}
			}
		});
	}
}
