/*
 * Generates candidate lattice points over a box of block indices and keeps only those close to
 * loaded points. Odd z layers use odd x and odd y indices, even layers use even x and even y, and
 * each index is scaled by the Sector block size. A candidate is kept when any point of Active's
 * map in the 27 surrounding blocks lies closer than the density slider value.
 */
package privivel;

import java.util.ArrayList;
import java.util.List;

public class Grid2 {

    final public static float viewDistance = 28f;

    private static float side = Sector.blockSize;




    public static List<Point> GeneratePoint(XYZ min, XYZ max){
        List<Point> pts = new ArrayList<>(200000);

        // One scratch point is reused for every test; only accepted candidates are copied into new
        // Points.
        Point pt = new Point();

        for( int z = min.zi; z < max.zi; z++){

            // Java's remainder keeps the sign, so a negative odd z gives -1 and takes the
            // even-layer branch.
            if (z%2 > 0){

                for (int y = min.yi; y < max.yi ; y++){
                    if(y%2 == 0){

                    }else {
                        for (int x = min.xi; x < max.xi; x++) {
                            if (x % 2 != 0){
                                pt.Set(x * side, y * side, z * side); //pre Y je grid X|Y
                                if(Aktivuj(pt)){
                                    pts.add(new Point(pt.Position()));}

                            }
                        }
                    }
                }

            }else {
                for (int x = min.xi; x < max.xi; x++) {
                    if(x%2 > 0){
                    }else {
                        for (int y = min.yi; y < max.yi; y++) {
                            if(y%2 > 0){

                            }else {
                                pt.Set(x * side, y * side, z * side);

                                if (Aktivuj(pt)) {
                                    pts.add(new Point(pt.Position()));
                                }
                            }
                        }
                    }
                }
            }
        }

        System.out.println("Grid.GeneratePts : "+pts.size());
        return pts;
    }


    /**
     * Stops at the first close neighbour. Hustota is an int, so with the slider at 30 a neighbour
     * 29.9 away activates the point and one 30.0 away does not.
     */
    private static boolean Aktivuj(Point pt){
        Object[] keys = Okolie.Bliske(pt);

        for(Object key : keys){
            Point ptN = Active.GetPoint(key);
            if(ptN != null){
                float dist =  (float)Calc.Distance(pt.Position(),ptN.Position());
                if(dist < Main.Hustota()){
                    return true;
                }
            }
        }
        return false;
    }


}
