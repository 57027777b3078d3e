/*
 * Collects points into its own block map and writes text files from it. One file holds the
 * selected points' coordinates, one holds neighbour links between them, one lists low points, and
 * one holds per-column top indices collected through Sneh. WriteStatika numbers the points in a
 * first pass and uses those numbers in the second.
 */
package privivel;

import java.util.HashMap;
import java.util.List;

public class Statika {
    public HashMap<Object,Point> mapa = new HashMap<Object,Point>(120092);
    
    /**
     * Duplicates in the same block are rejected and counted by Sector.AddPoint.
     */
    public void SetPts(List<Point>Pts){
        for(Point pt : Pts)
        Sector.AddPoint(pt, mapa);
    }
    public void SetMap(HashMap<Object,Point> map){
        mapa = map;
    }
    public void WritePts(){
        for(Object key : mapa.keySet()){
            Point pt = mapa.get(key);
            File.outDobry.WritePt(pt.toString());
        }
        File.write();
    }
    /**
     * The second pass treats index >= 0 as selected. Points outside the coordinate box must
     * therefore enter with a negative index.
     */
    public void  WriteStatika(){
        File statikaPt = new File();
        File statikaVazba = new File();
        File statikaZaklad = new File();
        File statikaSneh = new File();
        int index = 0;
        // suradnice a index bodu
        for(Object key : mapa.keySet()){
            Point pt = mapa.get(key);
            if (pt.Position().x<10000 && pt.Position().y <2800 && pt.Position().z<15000 
                    && pt.Position().x > 0 && pt.Position().z > 0)
            {
                statikaPt.WriteLine(pt.toString());
                pt.index = index;
                index++;
            }
        }
        statikaPt.WriteText("E:\\w3k\\gulicky\\outputPost.txt");
        // The map is not modified between the two passes, so keySet order repeats. This counter
        // then climbs in step with the indices the first pass assigned, and equals pt.index.
        index = 0;
        // vazby 
        for(Object key : mapa.keySet()){
            Point pt = mapa.get(key);
            if (pt.index >=0){
                // zakladove body
                if ( pt.Position().z <= 55)
                    statikaZaklad.WriteLine(pt.index+"");
                // add pt to sneh
                Sneh.AddPoint(pt);
                // find pt according neighbors and add line to staticVazba
                Object[] ss = Okolie.SusediaMriezka(pt);
                // Only the first four keys from SusediaMriezka are checked, and each link is
                // written as this point's index followed by the neighbour's.
                for (int i = 0; i < 4; i++){
                    Point ptN= Sector.GetPoint(ss[i],mapa);
                    if(ptN!=null)
                    if(ptN.index >= 0){
                        statikaVazba.WriteLine(index+" "+ptN.index);
                    }
                }
                index++;
            }
        }
        statikaVazba.WriteText("E:\\w3k\\gulicky\\outputPostErr.txt");
        statikaZaklad.WriteText("E:\\w3k\\gulicky\\outputPostAdd.txt");
        //write snezny
        Sneh.WriteSneh(statikaSneh);
            statikaSneh.WriteText("E:\\w3k\\gulicky\\outputPostVyroba.txt");

    }
}
