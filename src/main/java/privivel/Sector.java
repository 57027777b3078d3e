/*
 * Places points into a global grid of cubic blocks, at most one point per block, keyed by the
 * string form of each block index. It also tracks the smallest and largest block index seen on
 * each axis. Every add, move, remove and lookup derives the key the same way,
 * PointBlock(position).toKey(), so a point can only be found through the block its current
 * position falls in. The map-taking overloads apply the same rules to a caller's own map.
 */
package privivel;

import java.util.HashMap;
import java.util.List;

public class Sector {
    /**
     * Side chosen so a cube's space diagonal equals Main.diameter: side d/√3 gives diagonal d.
     * With diameter 30 the side is about 17.32.
     */
    private static float blockSize() {
        return (float) (Main.diameter/Math.sqrt(3));
    }
    /**
     * Evaluated once when the class initialises, so later changes to Main.diameter are not picked
     * up.
     */
    public static float blockSize = blockSize();
    public static HashMap<Object, Point> blocks = new HashMap<Object, Point>(120092);
    /**
     * Starts at the extreme int values so the first block passed to sectorLimit sets both min and
     * max on every axis. Neither bound is shrunk anywhere here, not even by Reset.
     */
    public static XYZ min = new XYZ(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
    public static XYZ max = new XYZ(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);

    public static XYZ getMin() {
        return min;
    }

    public static XYZ getMax() {
        return max;
    }

    private Sector() {
    }

    private static void sectorLimit(XYZ block) {
        if (block.xi < min.xi) {
            min.xi = block.xi;
        }
        if (block.yi < min.yi) {
            min.yi = block.yi;
        }
        if (block.zi < min.zi) {
            min.zi = block.zi;
        }
        if (block.xi > max.xi) {
            max.xi = block.xi;
        }
        if (block.yi > max.yi) {
            max.yi = block.yi;
        }
        if (block.zi > max.zi) {
            max.zi = block.zi;
        }
    }

    /**
     * Returns true without touching the map when both positions fall in the same block. Returns
     * false and leaves the map unchanged if the target block is taken. Otherwise it re-keys the
     * point and widens the limits. pt's own position is not changed here; callers must bring it
     * into the moveTo block, or KillPoint will later compute the old key.
     */
    public static boolean MovePoint(Point pt, XYZ moveTo) {
        String key = PointBlock(pt.Position()).toKey();
        XYZ indexNew = PointBlock(moveTo);
        String keyNew = indexNew.toKey();
        if (!key.equals(keyNew)) {
            if (blocks.containsKey(keyNew)) {
                System.out.println("Err : Sector.MovePoint keyNew v bloku uz existuje");
                return false;
            } else {
                blocks.remove(key);
                blocks.put(keyNew, pt);
                sectorLimit(indexNew);
            }
        }
        return true;
    }

    public static void KillPoint(Point pt) {
        KillPoint(pt,blocks);
    }
    /**
     * Counts a kill even when no entry existed under the computed key.
     */
    public static void KillPoint(Point pt,HashMap<Object, Point> map) {
        String key = PointBlock(pt.Position()).toKey();
        map.remove(key);
        SectorInfo.killed++;
    }

    public static XYZ PointBlock(XYZ position) {
        return position.DivideRoundUni(blockSize);
    }

    /**
     * Limits are widened for every point, including ones that AddPoint then rejects as duplicates.
     */
    public static void setLimit(List<Point> pts, boolean add) {
        for (Point pt : pts) {
            XYZ index = PointBlock(pt.Position());
            sectorLimit(index);
            if (add) {
                AddPoint(pt, index);
            }
        }
    }

    public static boolean AddPoint(Point pt) {
        XYZ index = PointBlock(pt.Position());
        return AddPoint(pt, index);
    }

    public static boolean AddPoint(Point pt, XYZ index) {
        return AddPoint(pt,index,blocks);
    }
    public static boolean AddPoint(Point pt,HashMap<Object, Point> map) {
        XYZ index = PointBlock(pt.Position());
        return AddPoint(pt, index,map);
    }
    /**
     * The first point stored in a block wins. A later one is counted in ErrPoints, printed
     * alongside the occupant, and reported as false.
     */
    public static boolean AddPoint(Point pt, XYZ index,HashMap<Object,Point> map) {
        String key = index.toKey();
        if (!map.containsKey(key)) {
            map.put(key, pt);
            return true;
        } else {
            SectorInfo.ErrPointAdd();
            System.out.println("ErrPoint : " + SectorInfo.ErrPoints + "\n PT1 : " + pt.toString() + " PT2 : " + map.get(key).toString());
        }
        return false;
    }

    public static Object[] GetKeys() {
        return GetKeys(blocks);
    }
    public static Object[] GetKeys(HashMap<Object,Point> map) {
        return map.keySet().toArray();
    }

    public static Point GetPoint(Object key) {
        return GetPoint(key,blocks);
    }
    public static Point GetPoint(Object key,HashMap<Object,Point> map) {
        if (map.containsKey(key)) {
            return map.get(key);
        }
        return null;
    }

    private static int actual;
    private static Object[] keys;

    /**
     * Must run before GetNext, since keys is null until then. The snapshot does not see entries
     * added to blocks afterwards.
     */
    public static void SetActual() {
        keys = blocks.keySet().toArray();
        actual = 0;
    }

    /**
     * Walks the snapshot one key per call. At the end it returns null and rewinds the cursor, so
     * the next call starts a new pass over the same snapshot.
     */
    public static Point GetNext() {
        if (actual < keys.length) {

            int i = actual;
            if (i < keys.length) {
                actual++;
                return blocks.get(keys[i]);
            }
        }
        actual = 0;
        return null;
    }

    public static String PrintSectorLimit() {
        return "Limits : X : " + min.xi + "/" + max.xi + " : Y : " + min.yi + "/" + max.yi + " : Z : " + min.zi + "/" + max.zi;
    }

    /**
     * Clears blocks, ErrPoints and all subsectors only. min/max and the SectorInfo counters keep
     * their values. The result is SubSector.clear's emptiness check.
     */
    public static boolean Reset() {
        blocks.clear();
        SectorInfo.ErrPoints = 0;
        return SubSector.clear();
    }
}
