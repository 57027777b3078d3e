/*
 * Tests a subsector's lattice in two ways and keeps the better result. Each test first regenerates
 * the subsector's points with Grid2. The reverse test builds the map in true mode and sorts its
 * points by z; the normal test builds the map in false mode and uses the stored points.
 * Vyrobitelnost.Vyroba judges both results.
 */
package privivel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Overovanie {

    public static List<Point> Doplnovanie(SubSector subS){
        Vyroba test1 = OtestujReverse(subS);
        Vyroba test2 = OtestujNormal(subS);

        // The result with fewer deleted points wins. On a tie the reverse result is used: its
        // remaining points are stored back into the subsector and returned sorted through
        // Socha.PtSort.
        if(test1.vymazane.size() >test2.vymazane.size()){

            return test2.ActualPts();
        }else {
            subS.SetPts(test1.ActualPts());
            return Socha.PtSort(subS.VytvorMapu(true));
        }


    }

    public static Vyroba OtestujReverse(SubSector subS){

        subS = ResetSub(subS);


        HashMap<Object, Point> mapa = subS.VytvorMapu(true);


        Object[] keys = mapa.keySet().toArray();
        List<Point> points = new ArrayList<>(keys.length+1);
        for(Object keyP : keys){
            points.add(mapa.get(keyP));
        }

        points = SubSector.SortPts(points);


        return Vyrobitelnost.Vyroba(points, subS.GetMap(), subS.index, subS);
    }

    public static Vyroba OtestujNormal(SubSector subS){
        subS = ResetSub(subS);

        subS.VytvorMapu(false);


        return Vyrobitelnost.Vyroba(subS.GetPts(), subS.GetMap(), subS.index, subS);
    }


    public static SubSector ResetSub(SubSector ss){


        // The subsector index times subCount gives its first block, and the box spans subCount
        // blocks on each axis from there.
        XYZ base = ss.index.MultyInt(SubSector.subCount);

        ss.SetPts(Grid2.GeneratePoint(base, base.Add(SubSector.subCount)));

        return ss;
    }
}
