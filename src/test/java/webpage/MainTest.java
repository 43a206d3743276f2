package webpage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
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
        Files.write(new File(folder.getRoot(), "a.png").toPath(), new byte[] {1, 2, 3});
        Files.write(new File(folder.getRoot(), "b.gif").toPath(), new byte[] {4, 5});
        Files.write(new File(folder.getRoot(), "empty.jpg").toPath(), new byte[0]);
        Main.main(new String[] {"18093", folder.getRoot().getPath()});

        assertImage("a.png", "image/png", new byte[] {1, 2, 3});
        assertImage("b.gif", "image/gif", new byte[] {4, 5});
        // The empty image has no body; the next request reuses its connection.
        assertImage("empty.jpg", "image/jpeg", new byte[0]);
        assertImage("a.png", "image/png", new byte[] {1, 2, 3});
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
        c.getInputStream().close();
    }
}
