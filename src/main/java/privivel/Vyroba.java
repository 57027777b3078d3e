/*
 * Applies the per-point outcomes of a Vyrobitelny check to one block map. It adds the points the
 * check supplies or removes the point it rejects, and logs both kinds. WriteToSector then reports
 * the counts and writes the lists to output files.
 */
package privivel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Vyroba {
    private HashMap<Object,Point> map;

    public List<Point> doplnene = new ArrayList<Point>();
    public List<Point> vymazane = new ArrayList<Point>();
    
    public Vyroba(HashMap<Object,Point> map){
        this.map = map;
    }    
    /**
     * When test.b is set, the supplied points are added and pt stays. Otherwise pt is removed.
     */
    public void Vyrobitelny(Vyrobitelny test, Point pt){
        if(test.b){
            if(test.doplnene!=null)
                AddPoints(test.doplnene);
        }else{
            RemovePoint(pt);
        }
    }
    /**
     * Points are listed in doplnene even when Sector.AddPoint rejects them as duplicates.
     */
    private void AddPoints(List<Point> pts){
        for (Point pt : pts){
            doplnene.add(pt);            
            Sector.AddPoint(pt, map);
        }
    }
    private void  RemovePoint(Point pt){
       vymazane.add(pt); 
       Sector.KillPoint(pt, map);
    }
    /**
     * Writes only the recorded lists to output files. The map was already updated as each point
     * was handled.
     */
    public void WriteToSector(){
        System.out.println("Doplnenych "+doplnene.size()+" bodov");
        System.out.println("Odstranenych "+vymazane.size()+" bodov");
            for (Point pt : doplnene){
                File.outAdd.WritePt(pt.toString());
            }
            for (Point pt : vymazane){
                File.outZly.WritePt(pt.toString());
            }
    }
    /**
     * Returns a new list of the map's current values, in keySet order.
     */
    public  List<Point> ActualPts(){
        
        Object[] keys = map.keySet().toArray();
        List<Point>pts = new ArrayList<Point>(keys.length);
        
        for (Object key : keys){
            pts.add(map.get(key));
        }
        return pts;
    }
    public HashMap<Object,Point> GetMap(){
        return map;
    }
    
}
