/*
 * Unit checks for the lattice, the buildability pass, block occupancy, text reading, point order
 * and the sub-sector split. Points are placed in whole blocks through node, and results are
 * compared as sets of block keys from blocks, so order and small float offsets do not matter.
 * Active's map and SubSector.subSectors are static, so each check that uses them sets them first.
 */
package privivel;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;

public class RulesTest {
    /**
     * Edge length of one block; node(10, 10, 10) sits at 10 * BS on each axis.
     */
    static final float BS = Sector.blockSize;

    static Point node(int x, int y, int z) {
        return new Point(x * BS, y * BS, z * BS);
    }

    /**
     * Reduces points to the keys of the blocks holding them; the set drops order and merges points
     * that share a block.
     */
    static Set<String> blocks(List<Point> pts) {
        Set<String> keys = new HashSet<>();
        for (Point pt : pts) keys.add(Sector.PointBlock(pt.Position()).toKey());
        return keys;
    }

    @Test
    public void latticeAlternatesParityByLayerAndKeepsBallsNearTheCloud() {
        // Active is reset to an empty map before Load, so points loaded by earlier tests cannot
        // take part.
        Active.SetMap(new HashMap<>());
        // Expected keys show the parity rule: on z layer 10 both x and y are even, and on layer 11
        // both are odd. The point at x 13, y 12 gets no ball of its own but is flanked by balls at
        // x 12 and x 14.
        Active.Load(List.of(node(10, 10, 10), node(11, 11, 11), new Point(13 * BS, 12 * BS, 10 * BS)));
        assertEquals(Set.of("10 : 10 : 10", "11 : 11 : 11", "12 : 12 : 10", "14 : 12 : 10"),
                blocks(Grid2.GeneratePoint(new XYZ(0, 0, 0), new XYZ(20, 20, 20))));
    }

    @Test
    public void buildabilityRemovesCompletesWithinTheSubSectorAndPrefersSupportsUnderMoreBalls() {
        // One point near the origin makes sub-sector 0 : 0 : 0, which frames the buildability
        // pass.
        SubSector.CreateSubSectors(List.of(new Point(1, 1, 1)));
        SubSector sub = SubSector.subSectors.get("0 : 0 : 0");
        // a root, a ball above it at the sub-sector's edge, a loose ball,
        // and p on two of its four balls below, with q above one of the two free places
        Point root = node(48, 2, 0), edge = node(48, 2, 2), loose = node(10, 10, 2), p = node(21, 21, 3);
        HashMap<Object, Point> map = new HashMap<>();
        // Eight points go into one map; the pass is expected to edit this same map in place.
        for (Point pt : List.of(root, edge, loose, p, node(21, 21, 1), node(22, 22, 2), node(22, 20, 2), node(19, 19, 3)))
            Sector.AddPoint(pt, map);
        Vyroba test = Vyrobitelnost.Vyroba(List.of(root, edge, loose, p), map, sub.index, sub);
        assertTrue(root.koren);
        assertEquals(List.of(loose), test.vymazane);
        // Balls below edge are at x 47 or 49 and y 1 or 3. The x 49 ones lie past the sub-sector,
        // which ends at block 48, so both supports come from x 47. p already has two of its four
        // lower balls; of the free places (20, 20, 2) and (20, 22, 2), the first also lies below q
        // at (19, 19, 3), so it wins.
        assertEquals(Set.of("47 : 1 : 1", "47 : 3 : 1", "20 : 20 : 2"), blocks(test.doplnene));
        assertEquals(blocks(new ArrayList<>(map.values())), blocks(test.ActualPts()));
        // Eight added, loose removed, three supports added: 8 - 1 + 3 = 10.
        assertEquals(10, map.size());
    }

    @Test
    public void aBlockHoldsOneBall() {
        HashMap<Object, Point> map = new HashMap<>();
        Point first = new Point(100, 100, 100);
        assertTrue(Sector.AddPoint(first, map));
        // This point is expected to fall in the first point's block, so the add is refused and the
        // first ball stays.
        assertFalse(Sector.AddPoint(new Point(110, 105, 100), map));
        assertEquals(1, map.size());
        assertSame(first, map.values().iterator().next());
    }

    @Test
    public void readTextKeepsPointsInRangeAndRefusesABrokenCount() throws Exception {
        Path f = Files.createTempFile("cloud", ".txt");
        // Only the line with a leading space and the last line are kept; lines with a zero or
        // negative coordinate, or a coordinate in the thousands, are dropped, and so is the blank
        // line.
        Files.writeString(f, "\n 10 20 30\n0 20 30\n10 5400 30\n10 20 5600\n15700 20 30\n10 -1 30\n10 20 0\n40 50 60\n");
        File reader = new File();
        List<String> read = new ArrayList<>();
        for (Point pt : reader.ReadText(f.toString())) read.add(pt.toString());
        assertEquals(List.of("10.0 : 20.0 : 30.0", "40.0 : 50.0 : 60.0"), read);

        // Five numbers are not a multiple of three, so the whole file yields nothing and an error
        // goes to the window's console.
        Files.writeString(f, "10 20 30\n40 50\n");
        assertTrue(reader.ReadText(f.toString()).isEmpty());
        assertTrue(WindowTest.console().endsWith("ERR: string divade error Count5 modulus 2"));
    }

    @Test
    public void pointsSortByZThenYDownThenXHoweverClose() {
        Point a = new Point(0, 0, 0.5f), b = new Point(0.5f, 0.5f, 0), c = new Point(0, 0, 0), d = new Point(0, 0.5f, 0);
        // a has the highest z, so it comes last. Among z 0, the points with y 0.5 (d, b) come
        // before c at y 0. d comes before b because its x is smaller.
        assertEquals(List.of(d, b, c, a), SubSector.SortPts(new ArrayList<>(List.of(a, b, c, d))));
    }

    @Test
    public void subSectorsSplitTheCloudAndMirrorInYAndZ() {
        // Points just below and above 49 * BS in x land in x indices 0 and 1. Points past 25
        // blocks in y and 13 blocks in z land in index 1, and -49 * BS lands in x index -1.
        SubSector.CreateSubSectors(List.of(new Point(49 * BS - 1, 10, 10), new Point(49 * BS + 1, 10, 10),
                new Point(10, 25 * BS + 1, 13 * BS + 1), new Point(-49 * BS, 10, 10)));
        assertEquals(Set.of("0 : 0 : 0", "1 : 0 : 0", "0 : 1 : 1", "-1 : 0 : 0"), SubSector.subSectors.keySet());
        SubSector sub = SubSector.subSectors.get("0 : 1 : 1");
        sub.SetPts(new ArrayList<>(List.of(node(1, 26, 14), node(2, 48, 14), node(3, 26, 24), node(4, 48, 24))));
        // about the middle of the sub-sector: y block 25 + 12, z block 13 + 6
        assertEquals(Set.of("1 : 48 : 24", "2 : 26 : 24", "3 : 48 : 14", "4 : 26 : 14"),
                blocks(new ArrayList<>(sub.VytvorMapu(true).values())));
    }
}
