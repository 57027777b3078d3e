/*
 * Builds map keys for blocks around a point's block. Bliske gives the 3x3x3 cube including the
 * block itself, SusediaMriezka the eight diagonal corners one step away on every axis, and
 * PodSusedia nine blocks two layers below. Each method fills and returns one static array that its
 * next call overwrites, so callers must finish reading the keys before calling again.
 */
package privivel;

public class Okolie {



    private static Object[] blizke = new Object[27];
    private static Object[] susedia = new Object[8];
    private static Object[] vzdialeny = new Object[9];


    public static Object[] Bliske(Point pt) {
        XYZ i = Sector.PointBlock(pt.Position());

        int plus = 1;
        int zLim = i.zi + plus;
        int index = 0;
        XYZ key = new XYZ();
        for (int x = i.xi - plus; x <= i.xi + plus; x++) {
            for (int y = i.yi - plus; y <= i.yi + plus; y++) {
                // z runs innermost, so index equals 9*(dx+1) + 3*(dy+1) + (dz+1), and the point's
                // own block is at index 13.
                for (int z = i.zi - plus; z <= zLim; z++) {

                    key.Set(x, y, z);
                    blizke[index] = key.toKey();

                    index++;
                }
            }
        }

        return blizke;
    }

    public static Object[] SusediaMriezka(Point pt){
        XYZ i = Sector.PointBlock(pt.Position());

        XYZ s = new XYZ();
        // Slots 0-3 hold the layer below and slots 4-7 the layer above.
        s.Set(i.xi+1, i.yi+1, i.zi-1); susedia[0] = s.toKey();
        s.Set(i.xi+1, i.yi-1, i.zi-1); susedia[1] = s.toKey();
        s.Set(i.xi-1, i.yi-1, i.zi-1); susedia[2] = s.toKey();
        s.Set(i.xi-1, i.yi+1, i.zi-1); susedia[3] = s.toKey();

        s.Set(i.xi-1, i.yi-1, i.zi+1); susedia[4] = s.toKey();
        s.Set(i.xi-1, i.yi+1, i.zi+1); susedia[5] = s.toKey();
        s.Set(i.xi+1, i.yi+1, i.zi+1); susedia[6] = s.toKey();
        s.Set(i.xi+1, i.yi-1, i.zi+1); susedia[7] = s.toKey();
        return susedia;
    }

    public static Object[] PodSusedia(Point pt){
        XYZ i = Sector.PointBlock(pt.Position());
        XYZ s = new XYZ();
        // At z-2, slots 1, 3, 5 and 7 hold the corners two away in x and y, slots 0, 2, 4 and 6
        // the edge middles, and slot 8 the block straight below.
        s.Set(i.xi+2, i.yi+2, i.zi-2); vzdialeny[1] = s.toKey();
        s.Set(i.xi+2, i.yi-2, i.zi-2); vzdialeny[3] = s.toKey();
        s.Set(i.xi-2, i.yi-2, i.zi-2); vzdialeny[5] = s.toKey();
        s.Set(i.xi-2, i.yi+2, i.zi-2); vzdialeny[7] = s.toKey();

        s.Set(i.xi+0, i.yi+2, i.zi-2); vzdialeny[0] = s.toKey();
        s.Set(i.xi+2, i.yi+0, i.zi-2); vzdialeny[2] = s.toKey();
        s.Set(i.xi+0, i.yi-2, i.zi-2); vzdialeny[4] = s.toKey();
        s.Set(i.xi-2, i.yi+0, i.zi-2); vzdialeny[6] = s.toKey();
        s.Set(i.xi+0, i.yi+0, i.zi-2); vzdialeny[8] = s.toKey();
        return vzdialeny;
    }


}
