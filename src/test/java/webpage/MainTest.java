package webpage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Serves a folder of images through the start and reads them back.
 */
public class MainTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each image comes back with its bytes and type; an empty one keeps the connection usable.
     */
    @Test
    public void servesEachImageOfTheFolder() throws Exception {
        Files.write(folder.newFile("a.png").toPath(), new byte[] {1, 2});
        Files.write(folder.newFile("b.gif").toPath(), new byte[] {3});
        folder.newFile("empty.jpg");
        Main.main(new String[] {"18093", folder.getRoot().getPath()});

        assertImage("a.png", "image/png", new byte[] {1, 2});
        assertImage("b.gif", "image/gif", new byte[] {3});
        // The empty image has no body; the next request reuses its connection.
        assertImage("empty.jpg", "image/jpeg", new byte[0]);
        assertImage("b.gif", "image/gif", new byte[] {3});
        assertEquals(404, open("c.png").getResponseCode());
    }

    private static HttpURLConnection open(String name) throws Exception {
        return (HttpURLConnection) new URL("http://localhost:18093/" + name).openConnection();
    }

    private static void assertImage(String name, String type, byte[] bytes) throws Exception {
        HttpURLConnection c = open(name);
        assertEquals(200, c.getResponseCode());
        assertEquals(type, c.getContentType());
        assertArrayEquals(bytes, c.getInputStream().readAllBytes());
    }
}
