/*
 * End-to-end checks that drive the Swing window made by Main.main. Private Window fields are
 * reached by reflection, listeners are fired by hand, and every UI step runs on the event thread
 * through onEdt. Clouds are written as text files into fresh temp folders and loaded with the
 * readFile button. Results are read back from the files named by Main.outPut to outPut3 and from
 * the console text. All tests share one window and its static state, so each one first reads its
 * own cloud, and settings that are changed are restored in finally blocks.
 */
package privivel;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import org.junit.BeforeClass;
import org.junit.Test;

public class WindowTest {
    /**
     * Used as the step between diagonal neighbours in below.
     */
    static final float BS = Sector.blockSize;

    /**
     * Like Runnable, but lets a lambda throw checked exceptions.
     */
    interface Job { void run() throws Exception; }

    @BeforeClass
    public static void startWindow() throws Exception {
        onEdt(() -> Main.main(new String[0]));
    }

    /**
     * Reads a declared field, private ones included, of class c from o; o is null for a static
     * field.
     */
    static Object field(Class<?> c, Object o, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static Window window() throws Exception {
        // Okno is static on Main, hence the null target.
        return (Window) field(Main.class, null, "Okno");
    }

    static Object get(String name) throws Exception {
        return field(Window.class, window(), name);
    }

    static AbstractButton btn(String name) throws Exception { return (AbstractButton) get(name); }

    static JTextComponent txt(String name) throws Exception { return (JTextComponent) get(name); }

    static void onEdt(Job job) throws Exception {
        // invokeAndWait waits for the job to finish. An exception thrown inside is kept in this
        // one-slot array and rethrown on the test thread, so it fails the calling test.
        Exception[] thrown = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try { job.run(); } catch (Exception e) { thrown[0] = e; }
        });
        if (thrown[0] != null) throw thrown[0];
    }

    // runs the job on the event thread and gives what it printed
    static String stdout(Job job) throws Exception {
        // System.out is swapped for a buffer and restored in finally, even when the job throws.
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try { onEdt(job); } finally { System.setOut(old); }
        return out.toString();
    }

    static void type(String field, String text) throws Exception {
        onEdt(() -> txt(field).setText(text));
    }

    /**
     * Fires only mousePressed on the button's mouse listeners, with a click at (5, 5), and returns
     * what they printed.
     */
    static String press(String button) throws Exception {
        return stdout(() -> {
            AbstractButton b = btn(button);
            MouseEvent e = new MouseEvent(b, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false);
            for (MouseListener l : b.getMouseListeners()) l.mousePressed(e);
        });
    }

    // a box of cloud points, one every step mm
    static String box(int x0, int x1, int y0, int y1, int z0, int z1, int step) {
        // Bounds are inclusive: box(100, 700, 100, 300, 10, 415, 50) gives 13 x values, 5 y values
        // and 9 z values (10 to 410), which makes 585 points.
        StringBuilder sb = new StringBuilder();
        for (int x = x0; x <= x1; x += step)
            for (int y = y0; y <= y1; y += step)
                for (int z = z0; z <= z1; z += step)
                    sb.append(x).append(' ').append(y).append(' ').append(z).append('\n');
        return sb.toString();
    }

    // Read It on a new folder holding the given files (name, text, name, text, ...)
    static void read(String... files) throws Exception {
        // A trailing slash is appended to the folder path in the field; the printed output of the
        // click is discarded.
        Path dir = Files.createTempDirectory("anim");
        for (int i = 0; i < files.length; i += 2) Files.writeString(dir.resolve(files[i]), files[i + 1]);
        type("readPath", dir + "/");
        stdout(() -> btn("readFile").doClick());
    }

    static String text(String file) throws Exception {
        return Files.readString(Paths.get(file));
    }

    static List<float[]> balls(String file) throws Exception {
        return points(text(file));
    }

    // the lines of three numbers, "x : y : z" or "x y z"
    static List<float[]> points(String text) {
        List<float[]> pts = new ArrayList<>();
        for (String line : text.split("\n")) {
            // The regex splits on " : " or a single space. Header lines such as "x0y0z0" and empty
            // lines do not give three parts and are skipped.
            String[] p = line.split(" (: )?");
            if (p.length == 3) pts.add(new float[]{Float.parseFloat(p[0]), Float.parseFloat(p[1]), Float.parseFloat(p[2])});
        }
        return pts;
    }

    static Set<String> lines(String file) throws Exception {
        return new HashSet<>(List.of(text(file).split("\n")));
    }

    static String console() throws Exception {
        return txt("console").getText();
    }

    static void pick(String key) throws Exception {
        onEdt(() -> {
            JList<?> list = (JList<?>) get("subSectors");
            int i = 0;
            while (!list.getModel().getElementAt(i).equals(key)) i++;
            Rectangle r = list.getCellBounds(i, i);
            // A release at one pixel inside the row's cell, so the list maps the event to that
            // row.
            MouseEvent e = new MouseEvent(list, MouseEvent.MOUSE_RELEASED, 0, 0, r.x + 1, r.y + 1, 1, false);
            for (MouseListener l : list.getMouseListeners()) l.mouseReleased(e);
        });
    }

    static void find(String key) throws Exception {
        // The key is typed into subFinder and then the find button is clicked.
        type("subFinder", key);
        stdout(() -> btn("find").doClick());
    }

    static long count(List<float[]> pts, Predicate<float[]> p) {
        return pts.stream().filter(p).count();
    }

    static boolean same(float[] a, float[] b) {
        // Equal within 0.1 on each axis.
        return Math.abs(b[0] - a[0]) < 0.1 && Math.abs(b[1] - a[1]) < 0.1 && Math.abs(b[2] - a[2]) < 0.1;
    }

    // b is one of the four balls diagonally below a
    static boolean below(float[] a, float[] b) {
        // True when |dx| and |dy| are both BS and dz is -BS, within 0.1. For example, a = (0, 0,
        // 0) and b = (BS, -BS, -BS).
        return Math.abs(Math.abs(b[0] - a[0]) - BS) < 0.1 && Math.abs(Math.abs(b[1] - a[1]) - BS) < 0.1 && Math.abs(b[2] - a[2] + BS) < 0.1;
    }

    @Test
    public void startShowsTheWindowWithThePath() throws Exception {
        // A second start is expected to leave the window showing, with its title and the default
        // path.
        onEdt(() -> Main.main(new String[0]));
        assertTrue(window().isShowing());
        assertEquals("privivel", window().getTitle());
        assertEquals(Main.path, txt("readPath").getText());
    }

    @Test
    public void readItLoadsTheCloudAndFramesFromThePathField() throws Exception {
        // Besides the cloud there are three frame files: one point, a line with two numbers, and
        // two points. The console is expected to report 2, the size of the last file.
        read("okno_F.txt", box(100, 700, 100, 300, 10, 415, 50), "0171_F.txt", "1500 150 50\n",
                "0172_F.txt", "1 2\n", "0173_F.txt", "100 800 50\n300 800 50\n");
        assertTrue(console(), console().contains("points count : 2"));
        JList<?> list = (JList<?>) get("subSectors");
        Set<Object> keys = new HashSet<>();
        for (int i = 0; i < list.getModel().getSize(); i++) keys.add(list.getModel().getElementAt(i));
        // Keys 1 : 0 : 0 and 0 : 1 : 0 can only come from the frame points at x 1500 and y 800, so
        // frame points take part in the split.
        assertEquals(Set.of("0 : 0 : 0", "0 : 0 : 1", "1 : 0 : 0", "0 : 1 : 0"), keys);

        pick("0 : 1 : 0");
        assertEquals("0 : 1 : 0", txt("subFinder").getText());
        assertEquals("0 : 1 : 0", Window.key);

        type("startFrame", "x");
        // A start frame that is not a number makes the read throw. After it is set back to 171,
        // both buttons must still be enabled.
        try { read(); } catch (NumberFormatException e) { }
        type("startFrame", "171");
        assertTrue(btn("readFile").isEnabled() && btn("find").isEnabled());
    }

    @Test
    public void findViewFillsTheSubSectorNearTheCloudAndViewsIt() throws Exception {
        String cloud = box(100, 700, 100, 300, 10, 415, 20);
        read("okno_F.txt", cloud);
        List<float[]> pts = points(cloud);
        int density = ((JSlider) get("slider")).getValue();
        // Counts showing frames titled after the sub-sector; each find is expected to open one
        // more view.
        long before = views("x0y0z0");
        find("0 : 0 : 0");
        assertTrue(text(Main.outPut).startsWith("x0y0z0\n"));
        List<float[]> grid = balls(Main.outPut);
        assertTrue(grid.size() > 100);
        for (float[] b : grid) {
            // Every ball stays below 13 blocks, inside the z range of sub-sector 0.
            assertTrue(b[2] < 13 * BS);
            // Compares squared distances: each ball must lie within the slider's density of some
            // cloud point.
            assertTrue(pts.stream().anyMatch(p -> Math.pow(p[0] - b[0], 2) + Math.pow(p[1] - b[1], 2) + Math.pow(p[2] - b[2], 2) < density * density));
        }
        assertTrue(console().contains("Sector : 0 : 0 : 0 : points " + grid.size()));
        assertEquals(before + 1, views("x0y0z0"));
        find("0 : 0 : 0");
        assertEquals(before + 2, views("x0y0z0"));

        Path out = Paths.get(Main.outPut);
        Files.delete(out);
        // A directory in place of the output file makes writing fail. It is deleted in finally, so
        // the next find can write again and must give the same ball count.
        Files.createDirectory(out);
        try { find("0 : 0 : 0"); } finally { Files.delete(out); }
        assertTrue(console().contains("ERR: java.io.FileNotFoundException"));
        find("0 : 0 : 0");
        assertEquals(grid.size(), balls(Main.outPut).size());
    }

    static long views(String title) {
        return Arrays.stream(Frame.getFrames()).filter(f -> f.isShowing() && f.getTitle().equals(title)).count();
    }

    @Test
    public void testRemovesUnsupportedBallsAndAddsSupports() throws Exception {
        // a block on the ground and a clump floating beside it
        read("okno_F.txt", box(100, 700, 100, 300, 10, 340, 20) + box(1000, 1100, 100, 160, 250, 300, 20));
        // A key with no sub-sector, and a pick without a find, must both leave testSub with no
        // sector.
        find("9 : 9 : 9");
        assertTrue(press("testSub").contains("SECTOR JE NULL"));
        pick("0 : 0 : 0");
        assertTrue(press("testSub").contains("SECTOR JE NULL"));

        find("0 : 0 : 0");
        List<float[]> grid = balls(Main.outPut);
        press("testSub");
        // outPut holds the result, outPut1 the removed balls and outPut2 the added supports.
        List<float[]> result = balls(Main.outPut), removed = balls(Main.outPut1), added = balls(Main.outPut2);
        // The floating clump at x 1000 and above is exactly what is removed, and nothing else is.
        assertEquals(count(grid, b -> b[0] > 900), removed.size());
        assertEquals(0, count(removed, b -> b[0] < 900));
        assertEquals(0, count(result, b -> b[0] > 900));
        assertFalse(added.isEmpty());
        // Each added support lies diagonally below some ball of the result.
        for (float[] a : added) assertTrue(result.stream().anyMatch(b -> below(b, a)));
        assertEquals(grid.size() - removed.size() + added.size(), result.size());

        // mirrored in y and z, the clump stands on the ground
        onEdt(() -> btn("reverse").setSelected(true));
        try {
            press("testSub");
        } finally {
            onEdt(() -> btn("reverse").setSelected(false));
        }
        result = balls(Main.outPut);
        assertEquals(0, balls(Main.outPut1).size());
        assertTrue(count(result, b -> b[0] > 900) > count(grid, b -> b[0] > 900));
        assertEquals(0, count(result, b -> b[0] > 900 && b[2] > 4 * BS));
    }

    @Test
    public void vyrobaWritesTheBuildOrderInLocalCoordinates() throws Exception {
        // The cloud spans z 360 to 520 and lies in sub-sector z 1. vyroba is pressed first with no
        // sub-sector, then after only a pick, before the real run.
        read("okno_F.txt", box(100, 400, 100, 250, 360, 520, 20));
        find("9 : 9 : 9");
        press("vyroba");
        pick("0 : 0 : 1");
        press("vyroba");
        find("0 : 0 : 1");
        press("testSub");
        int count = balls(Main.outPut).size();
        press("vyroba");
        String[] lines = text(Main.outPut3).split("\n", -1);
        float last = 0;
        int n = 0;
        for (int i = 1; i + 1 < lines.length; i += 2, n++) {
            String[] p = lines[i].split(" : ");
            float z = Float.parseFloat(p[2]);
            // Build order must not drop in z by more than 1.
            assertTrue(z >= last - 1);
            last = z;
            String[] vecs = lines[i + 1].split(" ; ");
            if (z < 10) {
                // Balls near the ground get the single downward vector.
                assertEquals("0 : 0 : -1 ; ", lines[i + 1]);
                continue;
            }
            assertFalse(lines[i], lines[i + 1].isEmpty());
            for (String v : vecs) {
                String[] d = v.split(" : ");
                // Every other vector must point to a ball diagonally below, so the check uses
                // below from the origin.
                assertTrue(below(new float[3], new float[]{Float.parseFloat(d[0]), Float.parseFloat(d[1]), Float.parseFloat(d[2])}));
            }
        }
        assertEquals(count, n);
        // One pair per ball. The first ball is at z 0.0, so positions are local to the sub-sector.
        assertTrue(lines[1].endsWith(" : 0.0"));
    }

    @Test
    public void blokyWritesEverySubSectorWithBalls() throws Exception {
        // the first point lies in sub-sector 0 : 0 : 0, but its lattice ball in 0 : 0 : 1
        read("okno_F.txt", BS + " " + BS + " " + 12.99f * BS + "\n" + BS + " " + BS + " " + 15 * BS + "\n" + 51 * BS + " " + BS + " " + 15 * BS + "\n");
        String out = press("bloky");
        assertTrue(out.contains("Blok cislo 2"));
        assertFalse(out.contains("Blok cislo 3"));
        String last = text(Main.outPut).split("\n")[0] + " " + balls(Main.outPut).size();
        assertTrue(last, last.equals("x0y0z1 2") || last.equals("x1y0z1 1"));
    }

    @Test
    public void celokKeepsTheCompletionWithFewerRemovals() throws Exception {
        // a plate on a column loses nothing when built mirrored, a column on a plate when built as it is
        for (String cloud : List.of(box(100, 400, 100, 300, 300, 330, 15) + box(230, 270, 180, 220, 10, 300, 20),
                box(100, 400, 100, 300, 10, 40, 15) + box(230, 270, 180, 220, 40, 330, 20))) {
            read("okno_F.txt", cloud);
            press("celok");
            List<float[]> result = balls(Main.outPut);
            find("0 : 0 : 0");
            for (float[] b : balls(Main.outPut)) assertTrue(result.stream().anyMatch(r -> same(b, r)));
        }
    }

    @Test
    public void statikaWritesPointsLinksFoundationAndSnow() throws Exception {
        // a second statika starts anew
        read("okno_F.txt", box(100, 600, 100, 250, 10, 300, 25));
        press("statika");
        read("okno_F.txt", box(100, 400, 100, 250, 10, 200, 25));
        press("statika");
        List<float[]> pts = balls(Main.outPut);
        Set<String> expected = new HashSet<>(), base = new HashSet<>(), snow = new HashSet<>();
        Map<String, Integer> top = new HashMap<>();
        for (int i = 0; i < pts.size(); i++) {
            float[] a = pts.get(i);
            // A link "i j" is expected for each ball j diagonally below ball i.
            for (int j = 0; j < pts.size(); j++) if (below(a, pts.get(j))) expected.add(i + " " + j);
            // Foundation balls are those at z 55 or below.
            if (a[2] <= 55) base.add("" + i);
            // For each x, y column, keeps the index of the ball with the highest z; these form the
            // snow set.
            top.merge((int) a[0] + " " + (int) a[1], i, (x, y) -> pts.get(x)[2] > pts.get(y)[2] ? x : y);
        }
        assertFalse(expected.isEmpty());
        assertEquals(expected, lines(Main.outPut1));
        assertEquals(base, lines(Main.outPut2));
        for (int i : top.values()) snow.add("" + i);
        assertEquals(snow, lines(Main.outPut3));
    }

    @Test
    public void entitaFindsEachConnectedPart() throws Exception {
        read("okno_F.txt", box(100, 300, 100, 200, 10, 150, 20) + box(600, 700, 100, 150, 10, 100, 20));
        press("entita");
        // entita is pressed twice and only the second run's output is parsed, so repeated runs
        // must not add parts.
        String out = press("entita");
        find("0 : 0 : 0");
        List<float[]> grid = balls(Main.outPut);
        Matcher m = Pattern.compile("entita :(\\d+) velkost : (\\d+)").matcher(out);
        Set<String> parts = new HashSet<>();
        while (m.find()) parts.add(m.group(1) + " " + m.group(2));
        long left = count(grid, b -> b[0] < 450);
        // The two boxes lie apart at x 450, so there must be exactly two parts sized as the halves
        // of the grid, with ids 0 and 1 in either order.
        assertTrue(parts.toString(), parts.equals(Set.of("0 " + left, "1 " + (grid.size() - left)))
                || parts.equals(Set.of("1 " + left, "0 " + (grid.size() - left))));
    }

    @Test
    public void ribWritesTheFramePointsInRange() throws Exception {
        String name = "D:\\WO3K\\_act\\testAnim\\0171";
        // The frame file is written to the fixed folder that rib reads from. The line at x -5 is
        // out of range, so two points remain.
        Files.writeString(Paths.get(name + "_F.txt"), "10 20 30\n-5 20 30\n40 50 60\n");
        type("frame", "171");
        press("rib");
        // The output file begins with the frame file's base name.
        assertTrue(text(Main.outPut).startsWith(name + "\n"));
        List<float[]> pts = balls(Main.outPut);
        assertEquals(2, pts.size());
        assertArrayEquals(new float[]{40, 50, 60}, pts.get(1), 0);
    }

    @Test
    public void settingsBoundTheDensityAndSteerTheTest() throws Exception {
        JSlider slider = (JSlider) get("slider");
        type("NoHustota", "75");
        // Typed density is clamped to the slider's range: 75 gives 60, 5 gives 20, and empty text
        // leaves the value unchanged.
        assertEquals(60, slider.getValue());
        type("NoHustota", "5");
        assertEquals(20, slider.getValue());
        type("NoHustota", "");
        assertEquals(20, slider.getValue());
        type("NoHustota", "30");

        // a block, and a ball at the sub-sector's edge on two balls, which nothing can complete
        String edge = 0.5f + " " + 4 * BS + " " + 2 * BS + "\n" + BS + " " + 3 * BS + " " + BS + "\n" + BS + " " + 5 * BS + " " + BS + "\n";
        read("okno_F.txt", box(100, 400, 100, 300, 10, 200, 20) + edge);
        find("0 : 0 : 0");
        press("testSub");
        int added = balls(Main.outPut2).size(), removed = balls(Main.outPut1).size();
        try {
            // Raising the neighbour limits is expected to add more supports and also remove the
            // edge ball. The defaults are typed back in finally.
            type("maxSusedBox", "4");
            type("minSusedBox", "3");
            assertEquals(4, Vyrobitelnost.maxSused);
            assertEquals(3, Vyrobitelnost.minSused);
            press("testSub");
            assertTrue(balls(Main.outPut2).size() > added);
            assertEquals(removed + 1, balls(Main.outPut1).size());
        } finally {
            type("maxSusedBox", "3");
            type("minSusedBox", "1");
        }
    }
}
