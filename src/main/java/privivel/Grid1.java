/*
 * Builds a lattice over a box of integer indices and collects the points held by Sector.
 * GeneratePoint steps x, y and z from min by two: each such z layer gets the points at min, min+2
 * and so on in x and y. The layer above gets two interleaved sets, one shifted by one in x and one
 * shifted by one in y. Every index is multiplied by side.
 */
package privivel;

import java.util.ArrayList;
import java.util.List;

public class Grid1 {

    /**
     * Lattice spacing is the diameter over root two, about 33.59 for a diameter of 47.5.
     */
    private static float side = Main.diameter / (float)Math.sqrt(2);

   public static List<Point> GeneratePoint(XYZ min, XYZ max){
       ArrayList<Point> pts = new ArrayList<>();


       for(int z = min.zi; z<max.zi ; z+=2) {

           for(int x = min.xi; x< max.xi ; x+=2){
               for(int y = min.yi; y<max.yi ; y+=2){
                   pts.add(new Point(x*side,y*side,z*side));
               } }

           int z2 = z+1;
           for(int y = min.yi; y<max.yi ; y+=2){
               for(int x = min.xi +1; x< max.xi ; x+=2){
                   pts.add(new Point(x*side,y*side, z2*side));
               }
               int y2 = y+1;
               for(int x = min.xi; x< max.xi ; x+=2){
                   pts.add(new Point(x*side,y2*side, z2*side));
               }
           }

       }
       System.out.println("Grid.GeneratePt : DONE : pts : "+ pts.size());
       return pts;
   }

    public static List<Point> ActivPts(){
        List<Point> ptsA = new ArrayList<>();
        Object[] keys = Sector.GetKeys();
        for(Object key : keys){
            Point pt = Sector.GetPoint(key);
            ptsA.add(pt);
        }
        return ptsA;
    }

    public static void PrintActivGrid(){
        //todo vypisuje aktivnu gridu
    }
}
