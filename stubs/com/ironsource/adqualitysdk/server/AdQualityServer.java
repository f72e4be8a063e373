package com.ironsource.adqualitysdk.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in for the ad-quality server (ironSource's): a plain HTTP server on 127.0.0.1 (any free port) that answers
 * a GET with the file of that path in the folder it is given (404 if none), and records the body of each POST
 * (gunzipped when sent with Content-Encoding: gzip) once it has answered it with the status set by setPostStatus
 * (200 at first).
 * Point the SDK at it with SdkController.getInstance().setServerUrl(server.getUrl()).
 */
public final class AdQualityServer {
    private final HttpServer server;
    private final File folder;
    private final List<Post> posts = new ArrayList<>();
    private volatile int postStatus = 200;

    public AdQualityServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void setPostStatus(int status) {
        postStatus = status;
    }

    public synchronized List<Post> getPosts() {
        return new ArrayList<>(posts);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] answer = new byte[0];
        Post post = null;
        int status;
        if ("POST".equals(exchange.getRequestMethod())) {
            InputStream in = exchange.getRequestBody();
            boolean gzip = "gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"));
            if (gzip) {
                in = new GZIPInputStream(in);
            }
            post = new Post(path, gzip, new String(readAll(in), StandardCharsets.UTF_8));
            status = postStatus;
        } else {
            File file = new File(folder, path);
            status = file.isFile() ? 200 : 404;
            if (status == 200) {
                answer = Files.readAllBytes(file.toPath());
            }
        }
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
        if (post != null) {
            synchronized (this) {
                posts.add(post);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    // One POST: its path (without the leading /), whether it came gzipped, and its body.
    public static final class Post {
        public final String path;
        public final boolean gzip;
        public final String body;

        Post(String path, boolean gzip, String body) {
            this.path = path;
            this.gzip = gzip;
            this.body = body;
        }
    }
}
