/*
 * Keeps, for each x/y column, the point with the largest z and later writes those points' indices
 * one per line. AddPoint updates the per-column record and WriteSneh drains it.
 */
package privivel;

import java.util.HashMap;

public class Sneh {
    private static HashMap<String,Sneh> snehova = new HashMap<String,Sneh>();
    public String name;
    public float velkost;
    public int index;
    
    public static void AddPoint(Point pt){
        Sneh bod = new Sneh(pt);
        if(snehova.containsKey(bod.name)){
            // Strictly greater, so on equal heights the first point seen stays.
            if(bod.velkost > snehova.get(bod.name).velkost){
                snehova.get(bod.name).velkost = bod.velkost;
                snehova.get(bod.name).index = bod.index;
            }
        }else{
            snehova.put(bod.name,bod);
        }
    }
    public static void WriteSneh (File file){
        for(String key : snehova.keySet()){
            file.WriteLine(snehova.get(key).index+"");
        }
        // Clearing after writing means each call writes only columns gathered since the previous
        // call.
        snehova.clear();
    }
    private Sneh(Point pt){
        // z is forced to 0 so every point sharing x and y produces the same key.
        name = new XYZ(pt.Position().x,pt.Position().y,0.0f).toKey();
        velkost = pt.Position().z;
        index = pt.index;
    }
}
