/*
 * Stand-in for the audio server (its address is not in the tree): a small HTTP file server on
 * 127.0.0.1 that serves the files of one folder, e.g. GET /ch1.mp3 -> FOLDER/ch1.mp3, with single
 * byte ranges for streaming. The app's audio server setting (string audio_server_url, or the
 * AUDIO_SERVER_URL preference of app.audiobook.AudioServerSettings) points at getBaseUrl().
 *
 * Run: java -cp target/classes audioserver.AudioFileServer FOLDER [PORT]   (port 8089 by default)
 */
package audioserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AudioFileServer {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private final File folder;
    private final HttpServer server;

    /** Port 0 picks a free port; see getPort(). */
    public AudioFileServer(File folder, int port) throws IOException {
        this.folder = folder;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.createContext("/", this::handle);
    }

    public AudioFileServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String name = exchange.getRequestURI().getPath().substring(1);
            File file = new File(folder, name);
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            long length = file.length();
            long start = 0;
            long end = length - 1;
            int status = 200;
            String range = exchange.getRequestHeaders().getFirst("Range");
            Matcher matcher = range == null ? null : RANGE.matcher(range.trim());
            if (matcher != null && matcher.matches()) {
                start = Long.parseLong(matcher.group(1));
                if (!matcher.group(2).isEmpty()) {
                    end = Math.min(end, Long.parseLong(matcher.group(2)));
                }
                status = 206;
                exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + length);
            }
            exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
            exchange.getResponseHeaders().set("Content-Type", name.endsWith(".mp3") ? "audio/mpeg" : "application/octet-stream");
            long count = end - start + 1;
            exchange.sendResponseHeaders(status, count);
            try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream out = exchange.getResponseBody()) {
                in.seek(start);
                byte[] buffer = new byte[64 * 1024];
                while (count > 0) {
                    int read = in.read(buffer, 0, (int) Math.min(buffer.length, count));
                    if (read < 0) {
                        break;
                    }
                    out.write(buffer, 0, read);
                    count -= read;
                }
            } catch (IOException closedByClient) {
                // The player stops reading when it has what it needs
            }
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: AudioFileServer FOLDER [PORT]");
            System.exit(2);
        }
        AudioFileServer server = new AudioFileServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8089).start();
        System.out.println("Serving " + new File(args[0]).getAbsolutePath() + " at " + server.getBaseUrl());
    }
}
