/*
 * Splits the points of a map into connected groups by flood fill. Each point that has no entita
 * number yet starts a new group, and a stack-based search spreads that number to points in the
 * diagonal neighbour blocks. A group larger than 100000 points is sorted, copied into this class's
 * map, handed to Active as its new map, and ends the analysis.
 */
package privivel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Entita{

    private  static List<Entita> celok = new ArrayList<>();
    private  static List<Point> buffer = new ArrayList<>(500);

     public List<Point> pole = new ArrayList<>();


    private static HashMap<Object, Point> map = new HashMap<>(125000);

    public static void AnalyzeMap(HashMap<Object, Point> mapa){
        int entita = 0;
        celok.clear();

        for(Object key : mapa.keySet()){
            Point pt = mapa.get(key);

            // A negative entita marks a point not yet reached, so points must come in at the Point
            // default of -1 or they are treated as already grouped.
            if(pt.entita < 0 ){
                pt.entita = entita;
                buffer.add(pt);
                celok.add(new Entita());
                entita++;


                // Sirenie floods the whole new group before the next key is looked at; a true
                // result stops AnalyzeMap early.
                if(Sirenie(mapa)) return;

            }

        }

    }

    private static boolean Sirenie(HashMap mapa) {
        int entita = -1;
        while (buffer.size() > 0) {
            // Taking the last element makes the buffer a stack, so the search runs depth-first.
            Point pt = buffer.get(buffer.size() - 1);
            entita = pt.entita;
            celok.get(entita).pole.add(pt);
            buffer.remove((buffer.size() - 1));

            Object[] ss = Okolie.SusediaMriezka(pt);
            // Only the eight blocks that differ by one in all three indices are checked, so two
            // points join a group only through such diagonal steps.
            for (int i = 0; i < 8; i++) {
                Point ptN = Sector.GetPoint(ss[i], mapa);
                if (ptN != null) {
                    if (ptN.entita < 0)  {
                        ptN.entita = entita;
                        buffer.add(ptN);

                    }
                }

            }

        }
        System.out.println("Emtota.sirenie : entita :"+entita+" velkost : "+celok.get(entita).pole.size());
        // Smaller groups only cause a half-second pause before the search goes on.
        if (celok.get(entita).pole.size() > 100000) {
            SubSector.SortPts(celok.get(entita).pole);
            for(Point pt : celok.get(entita).pole){
                Sector.AddPoint(pt, map);
            }
            Active.SetMap(map);
            return true;
        }else {
            try{Thread.sleep(500);}catch(Exception e1){}
        }
        return false;
    }



}
