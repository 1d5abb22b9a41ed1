/*
 * Stub: a stand-in for the app's audio file server (FileDownload.FILE_SERVER), which can't be
 * had here. A small HTTP file server on this machine's loopback address: it serves the files
 * under its folder by path (with %20 decoded), answers 404 for others, and writes its header
 * names in lower case, as FileDownload looks up "content-length".
 */
package fileserver;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileServer implements Closeable {

	/** The folder with the recitation tracks, QuranDataNew/Audio/<reciter>/SSS_TT.mp3. */
	public static final File FILES = new File("stubs/fileserver/files");

	private final File root;
	private final ServerSocket socket;

	public FileServer(File root) throws IOException {
		this.root = root.getCanonicalFile();
		socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		Thread thread = new Thread(this::serve, "file-server");
		thread.setDaemon(true);
		thread.start();
	}

	/** The base address to give FileDownload.FILE_SERVER. */
	public String url() {
		return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + socket.getLocalPort();
	}

	private void serve() {
		while (!socket.isClosed()) {
			try (Socket client = socket.accept()) {
				answer(client);
			} catch (IOException e) {
				// the next request is served all the same
			}
		}
	}

	private void answer(Socket client) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
		String[] request = in.readLine().split(" ");
		for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
			// request headers are not needed
		}
		File file = new File(root, URLDecoder.decode(request[1], StandardCharsets.UTF_8)).getCanonicalFile();
		OutputStream out = client.getOutputStream();
		if (file.isFile() && file.getPath().startsWith(root.getPath() + File.separator)) {
			out.write(("HTTP/1.0 200 OK\r\ncontent-type: application/octet-stream\r\ncontent-length: "
					+ file.length() + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
			Files.copy(file.toPath(), out);
		} else {
			out.write("HTTP/1.0 404 Not Found\r\ncontent-length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
		}
		out.flush();
	}

	@Override
	public void close() throws IOException {
		socket.close();
	}
}
