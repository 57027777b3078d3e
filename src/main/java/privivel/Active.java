/*
 * Keeps one shared map of loaded points, keyed by the block each point falls in. LoadSec clears
 * the map and fills it from a base file and then from numbered frame files; the other methods read
 * the map or replace it.
 */
package privivel;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class Active{

     private static HashMap<Object, Point>  map = new HashMap<>(125000);


    public static void LoadSec(int start, int stop, String path){

        reset();
        File reader = new File();

        Load(reader.ReadText(path+"okno_F.txt"));
        if(stop>= 0){
            for(int i = start ; i<=stop ; i++){
                // Zero-pads i to four digits, so 7 gives 0007 and 123 gives 0123. A negative stop
                // loads only the base file.
                String cesta = path+(i<10? "000": i < 100? "00": "0")+i;

                Load(reader.ReadText(cesta+"_F.txt"));

            }

        }


    }

     public static void Load(List<Point> ptsN){
        for(int i=0; i<ptsN.size() ; i++){
            Point pt = ptsN.get(i);
            // Points that fall in the same block overwrite one another, so the last one loaded is
            // kept.
            map.put(Sector.PointBlock(pt.Position()).toKey() ,pt);
        }

    };

    public static Collection<Point> MapPoints(){
        return map.values();

    }

    public static Point GetPoint(Object key){
        if(map.containsKey(key)){
            return map.get(key);
        }
        return null;

    };

    public static void SetMap(HashMap<Object, Point> mapa){
        map = mapa;
    }
    
    private static void reset(){
        map.clear();
    }



}
