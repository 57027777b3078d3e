/*
 * Sorts the points of a block map and marks which ones are koren or kmen. Each point is then
 * written to the good or bad output file according to that mark. Test makes the marks in one
 * ascending pass and writes in a second, descending pass.
 */
package privivel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class Socha {
    public static List<Point> PtSort(){
        return PtSort(Sector.blocks);
    }
    
    /**
     * Copies the map's values into a list in Point's natural order.
     */
    public static List<Point> PtSort(HashMap<Object,Point> map){        
        Object[] key = Sector.GetKeys(map);
        List<Point> Pts = new ArrayList<Point>(key.length);
        for (int i = 0; i < key.length; i++) {
            Pts.add(Sector.GetPoint(key[i],map));
        }
        Collections.sort(Pts);
        return Pts;
    }  
    /**
     * In the first pass a point becomes kmen when a neighbour marked earlier in this same
     * ascending walk already qualifies. Marks therefore spread in sort order. The second pass
     * re-evaluates with all marks in place before writing.
     */
    public static void Test(List<Point> pts){
        for (int i = 0; i < pts.size(); i++) {
            Point pt = pts.get(i);
            isKoren(pt);
            isSocha(pt);
        } 
        for (int i = pts.size()-1; i >=0; i--) {
            Point pt = pts.get(i);            
            if (isSocha(pt)){
                File.outDobry.WritePt(pt.toString());
            }else{
                File.outZly.WritePt(pt.toString());
            }
        }
        File.write();
    }  
    /**
     * Neighbour keys from Okolie.Bliske are looked up in Sector.blocks, not in the map PtSort may
     * have been given. Missing neighbours are skipped.
     */
    private static boolean isSocha(Point pt){
        if (bodSocha(pt)){
            return true;
        }else{
            Object[] ss = Okolie.Bliske(pt);
            for (Object s : ss){
                Point ptN= Sector.GetPoint(s);
                if(ptN!=null)
                if(bodSocha(ptN)){
                    pt.kmen=true;
                    return true;
                }
            }
        }
        return false;
    }

    
    private static boolean bodSocha(Point pt){
        if(pt.koren||pt.kmen) 
            return true;
        return false;
    }
    /**
     * Marks points whose z equals exactly 0, 1, … 9 times one layer height. That height is the
     * whole number of blocks fitting in 365, times blockSize. With blockSize 17.32: 365/17.32 =
     * 21.07, giving 21 and a layer height of about 363.7.
     */
    private static void isKoren(Point pt){
        // nasobky vysky rezu
            int vyskaRezu = 365;
            int vrstvyRezu = (int)(vyskaRezu/Sector.blockSize);
            float suradnica = vrstvyRezu*Sector.blockSize;  
            for (int i = 0; i < 10; i++) {
                if (pt.Position().z == suradnica*i){
                    pt.koren = true;
                    return;
                }
            }
    }
}
