/*
 * Holds process-wide static counters and tallies that the sector code bumps while it runs. Callers
 * read them back through getters or the VyhodnotToString summary. reset zeroes most of them, but
 * ErrPoints, nepresunutych, rezy and susedPlus are left as they are; ErrPoints is zeroed by
 * Sector.Reset instead.
 */
package privivel;

public class SectorInfo {

    public static int ErrPoints = 0;   
    public static int presunutych = 0;
    public static int nepresunutych = 0;
    public static int killed = 0;
    public static int koren = 0;
    public static int export = 0;
    public static int kmen = 0;
    public static int zly = 0;
    public static int doplneny = 0;

    private static int prienik = 0;

    public static void rezyAdd(Point pt) {
        rezy++;
        System.out.println("SectorInfo.rezAdd : " + pt.toString());
    }

    public static void susedAdd() {
        susedPlus++;
    }

    public static void reset() {
        prienik = 0;
        export = 0;
        presunutych = 0;
        kmen = 0;
        zly = 0;
        doplneny = 0;
        killed = 0;
        koren = 0;
        for (int i = 0; i < 6; i++) {
            susedia[i] = 0;
        }
    }

    /**
     * Six slots indexed 0 to 5. Any other index makes setSused and getSused throw
     * ArrayIndexOutOfBoundsException.
     */
    private static int[] susedia = {0, 0, 0, 0, 0, 0};

    public static void setSused(int index) {
        susedia[index]++;
    }

    public static int getSused(int index) {
        return susedia[index];
    }

    public static void setPrienik() {
        prienik++;
    }

    public static int getPrienik() {
        return prienik;
    }
    private static int rezy = 0;
    private static int susedPlus = 0;

    private SectorInfo() {
    }

    public static void ErrPointAdd() {
        ErrPoints++;
    }

    public static String VyhodnotToString() {
        // Slot 5 is printed under the label x rather than its number.
        return " 0 : " + getSused(0) + "\n 1 : " + getSused(1) + "\n 2 : " + getSused(2) + "\n 3 : " + getSused(3) + "\n 4 : " + getSused(4) + "\n x : " + getSused(5) + "\n !  : " + getPrienik() + "\n k : " + killed + "\n koren : " + koren+"\n export: "+export+"\nkmenove: "+kmen;
    }
    /**
     * Requires key to be present in SubSector.subSectors with its point list set. A subsector made
     * by CreateSubSectors, or cleared with ResetPts, makes PtsSize throw.
     */
    public static void subSector(Object key,int index){
        SubSector actual =SubSector.subSectors.get(key);
        int count = actual.PtsSize();
        Main.Say("Sector : "+key.toString()+" : points "+count+" : index ("+index+")");
    }
}
