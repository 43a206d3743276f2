package webpage;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;

/**
 * Starts the website: serves each image of one folder under its file name.
 */
public class Main {
    /**
     * @param args the port, then the folder of images.
     */
    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
        for (File file : new File(args[1]).listFiles()) {
            server.createContext("/" + file.getName(), new ImageResponse(file.getAbsolutePath(),
                    URLConnection.guessContentTypeFromName(file.getName())));
        }
        server.start();
    }
}
