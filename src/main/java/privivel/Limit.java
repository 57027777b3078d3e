/*
 * Divides the Sector extent into cuts with a fixed number of blocks per axis. blocksInCut turns
 * Main.limitBlock into whole blocks, CutsCount is how many cuts cover the Sector's min-max range,
 * and the single instance rezy holds each cut's starting block offset on each axis.
 */
package privivel;

public class Limit {

    /**
     * Static fields start up in textual order, so blocksInCut is set before CutsCount, and both
     * are set before rezy's field initialisers read them.
     */
    public static XYZ blocksInCut = vypocitajBlokyRezu(Main.limitBlock);
    public static XYZ CutsCount = pocetRezov();

    public static Limit rezy = new Limit();

    public int[] x = pole(Limit.CutsCount.xi, Limit.blocksInCut.xi);
    public int[] y = pole(Limit.CutsCount.yi, Limit.blocksInCut.yi);
    public int[] z = pole(Limit.CutsCount.zi, Limit.blocksInCut.zi);






    private static XYZ vypocitajBlokyRezu(XYZ limit){
        int x = (int)(limit.x / Sector.blockSize);
        int y = (int)(limit.y / Sector.blockSize);
        int z = (int)(limit.z / Sector.blockSize);

        return new XYZ(x , y ,z );
    }

    private static XYZ pocetRezov(){
        XYZ max = Sector.getMax();
        XYZ min = Sector.getMin();
        // Integer division plus one: a span of 25 blocks with 10 per cut gives 3 cuts.
        int x =(((max.xi - min.xi) / blocksInCut.xi) + 1);
        int y =(((max.yi - min.yi) / blocksInCut.yi) + 1);
        int z =(((max.zi - min.zi) / blocksInCut.zi) + 1);

        return new XYZ(x , y ,z );

    }



    private Limit(){}

    private int[] pole(int count , int add){
        int[] pole = new int[count];
        for (int i = 0; i < count ; i++){
            // Offsets grow by add: with count 3 and add 10 they are 0, 10 and 20.
            pole[i] = add*i;
        }
        return pole;
    }
}
