package webpage;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Responds to all image requests in the website.
 */
class ImageResponse implements HttpHandler {
    /**
     * The file is read on every request.
     */
    String location;
    String imageType;

    /**
     * @param location long location of the file to be found on the server.
     * @param imageType image type of the image.
     */
    public ImageResponse(String location, String imageType) {
        this.location = location;
        this.imageType = imageType;
    }

    @Override
    public void handle(HttpExchange t) throws IOException {
        Files.readAllBytes(Paths.get(location));
        File file = new File(location);
        // The buffer is sized from the file's current length, so the image must fit in an
        // int-sized array.
        byte[] bb = new byte[(int) file.length()];

        Headers h = t.getResponseHeaders();
        h.add("Content-Type", imageType);
        h.add("Content-Length", String.valueOf(bb.length));
        h.add("Range", "bytes=500-999");

        FileInputStream fis = new FileInputStream(file);
        BufferedInputStream bis = new BufferedInputStream(fis);
        try {
            bis.read(bb, 0, bb.length);
        } finally {
            bis.close();
        }

        // Headers must be sent before the body is written. An empty file passes -1, HttpServer's
        // length for a response with no body.
        t.sendResponseHeaders(200, bb.length == 0 ? -1 : bb.length);

        OutputStream os = t.getResponseBody();
        os.write(bb, 0, bb.length);
        // Closing the body ends the exchange.
        os.close();
    }
}
