/*
 * Decides for each point of a sub-sector whether it can be produced, proposes support points
 * diagonally one block lower when it cannot, and writes the ordered production output. Vyroba runs
 * isKoren and then isVyrobitelny on every point and hands each result to a Vyroba collector.
 * Points with fewer than maxSused of their four grid neighbours go through isDoplnitelny, which
 * combines podSusedia, AnalyzaSpodku, Efektivita and nieJeMimoLimit. Vyrobit converts points to
 * local coordinates, sorts them, and writes each point together with vectors to neighbours that
 * were already written.
 */
package privivel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class Vyrobitelnost
{
    /**
     * Fewest neighbours a point may end with after filling and still count as producible.
     */
    public static int minSused=1;
    /**
     * Neighbour count at which no filling is tried, and at which isDoplnitelny stops adding
     * candidates.
     */
    public static int maxSused=3;
    
    /**
     * Candidates are checked against the map as it stands; this method does not insert them into
     * the map.
     */
    public static Vyroba Vyroba(List<Point> pts, HashMap<Object, Point> map,XYZ index,SubSector sub){
        Vyroba test=new Vyroba(map);
        
        for(int i=0;i<pts.size();i++){
            Point pt=pts.get(i);
            isKoren(pt,sub);
            test.Vyrobitelny(isVyrobitelny(pt,map,index),pt);
        }
        
        return test;
    }
    
    public static void Vyrobit(SubSector sub){
        List<Point> pts=sub.GetPts();
        
        System.out.println("Local point :" + sub.local.toString());
        System.out.println("Index :" + sub.index.toString());
        
        for (int i=0;i<pts.size();i++) pts.get(i).toLocal(sub.local);
        
        // Collections.sort is stable, so the last sort is the primary key: natural Point order
        // first, ties by descending y, then by ascending x.
        Comparator y=new podlaY();
        Comparator x=new podlaX();
        Collections.sort(pts, x);
        Collections.sort(pts, y);
        Collections.sort(pts);
        
        for(Point pt:pts){    
            isKoren(pt, sub);
            File.outVyroba.WritePt(pt.printLocal());
            // The point is marked before its neighbours are scanned, so each neighbour link is
            // written once, from whichever point comes later in the order.
            pt.vyrobeny=true;
            
            // Root points also get a straight downward vector.
            if(pt.koren) File.outVyroba.WriteVec("0 : 0 : -1");
                
            Object[] ss=Okolie.SusediaMriezka(pt);
            
            // Only entries 0 to 3 of the neighbour grid are used here, the same four that
            // isVyrobitelny counts.
            for(int i=0;i<4;i++){
                Point ptN=Sector.GetPoint(ss[i],sub.GetMap());
                if(ptN!=null && ptN.vyrobeny) File.outVyroba.WriteVec(ptN.Position().Subtract(pt.Position()).toString());
            }
        }
        File.writeVyroba();
    }
    
    private static Vyrobitelny isVyrobitelny(Point pt ,HashMap<Object, Point> map,XYZ index){
                
        // Points flagged koren or kmen are producible without any neighbour check.
        if(bodSocha(pt)) return new Vyrobitelny(true);
        
        Susedia okolie=new Susedia();
        Object[] ss=Okolie.SusediaMriezka(pt);
            
        for(int i=0;i<4;i++){
            Point ptN=Sector.GetPoint(ss[i],map);
            okolie.Pos(i,ptN!=null);
        }
            
        // With 3 or 4 present neighbours the point passes as is, and with fewer, filling is
        // attempted.
        if(okolie.count<maxSused)
            return isDoplnitelny(pt, okolie, map, index);
        else return new Vyrobitelny(true);
    }
    
    private static List<Integer> AnalyzaSpodku(Susedia okolie){
        List<Integer> addPos=new ArrayList<Integer>(); 
        
        for(int i=0;i<okolie.position.length;i++){
            if(!okolie.position[i] && PodkladneBody(okolie,i))
                addPos.add(i);
        }
        return addPos;
    }
    
    /**
     * A free position qualifies if at least one of its three lower slots or the centre slot 8 is
     * occupied; for example, position 1 sums Pod(2), Pod(3), Pod(4) and Pod(8).
     */
    private static boolean PodkladneBody(Susedia okolie,int pozicia){
        int count;
        
        switch(pozicia){
            case 0: count=(okolie.Pod(0)+okolie.Pod(1)+okolie.Pod(2)+okolie.Pod(8));break;
            case 1: count=(okolie.Pod(2)+okolie.Pod(3)+okolie.Pod(4)+okolie.Pod(8));break;
            case 2: count=(okolie.Pod(4)+okolie.Pod(5)+okolie.Pod(6)+okolie.Pod(8));break;
            case 3: count=(okolie.Pod(6)+okolie.Pod(7)+okolie.Pod(0)+okolie.Pod(8));break;
            default: count=0;System.out.println("PodkladyBody out of count");
        }
        
        if(count>0) return true;
        return false;
    }
    
    private static Point DoplnitBod(Point pt,Integer smer,HashMap<Object, Point> map){
        Point ptN=AddPoint(pt,smer);
        File.outAdd.WritePt(ptN.toString());
        Sector.AddPoint(ptN, map);
        return ptN;
    }
    
    /**
     * For each candidate, entries 4 to 7 of the grid around the candidate point are counted in the
     * map. The list is then sorted by Pozicia's natural order and reversed, so the highest-ranked
     * candidate comes first.
     */
    private static List<Pozicia> Efektivita(Point pt,List<Integer> addPos,HashMap<Object, Point> map){
        List<Pozicia> poz=new ArrayList<Pozicia>();
        
        for(int p:addPos){
            int count=0;
            Point ptN=AddPoint(pt,p);
            Object[] ss=Okolie.SusediaMriezka(ptN);
            for(int i=4;i<8;i++){
                Point ptU=Sector.GetPoint(ss[i],map);
                count+=(ptU!=null)? 1:0;
            }
            poz.add(new Pozicia(p,count));
        }
        Collections.sort(poz);
        Collections.reverse(poz);
        return poz;
    }
    
    /**
     * Candidates are taken in ranked order and kept only inside the sub-sector limits. For
     * example, a point with one neighbour and two valid candidates reaches maxSused at the second
     * one and returns both. If the loop ends below maxSused, at least minSused is still enough.
     */
    private static Vyrobitelny isDoplnitelny(Point pt, Susedia okolie,HashMap<Object, Point> map,XYZ index){
        
        List<Point> doplnene=new ArrayList<Point>();
        podSusedia(pt,okolie,map);
        
        List<Integer> addPos=AnalyzaSpodku(okolie);
        List<Pozicia> addPoz=Efektivita(pt,addPos,map);
        
        for(int i=0;i<addPoz.size();i++){
            Point ptD=AddPoint(pt,addPoz.get(i).pozicia);
            if(nieJeMimoLimit(pt,ptD,index)){
                doplnene.add(ptD);
                okolie.Pos(addPoz.get(i).pozicia,true);
            }
            if(okolie.count==maxSused) return new Vyrobitelny(true,doplnene);
        }
        
        if(okolie.count>=minSused) return new Vyrobitelny(true,doplnene);
        else return new Vyrobitelny(false);
    }
    
    /**
     * The candidate's block coordinate must lie between index*subCount and
     * index*subCount+subCount-1 on every axis. With index (1,0,0) and subCount (4,4,4), x must be
     * within 4 to 7.
     */
    private static boolean nieJeMimoLimit(Point pt,Point ptD,XYZ index){
        XYZ sub;
        sub=ptD.Position().DivideUni(Sector.blockSize);
        XYZ pos=index.Multy(SubSector.subCount);
        if(sub.isSmaller(pos)) return false;
        pos=pos.Add(SubSector.subCount.SubtractUni(1));
        if(pos.isSmaller(sub)) return false;
        return true;
    }
    
    /**
     * Positions 0 to 3 step one block down and diagonally: (+x,+y), (+x,-y), (-x,-y), (-x,+y). Any
     * other index yields the origin.
     */
    private static Point AddPoint(Point pt, int index){
        float x,y,z;
        
        switch(index){
        case 0: x=pt.Position().x + Sector.blockSize ; y=pt.Position().y + Sector.blockSize; z = pt.Position().z-Sector.blockSize; break;
        case 1: x=pt.Position().x + Sector.blockSize; y=pt.Position().y - Sector.blockSize ;  z = pt.Position().z-Sector.blockSize; break; 
        case 2: x=pt.Position().x - Sector.blockSize; y=pt.Position().y - Sector.blockSize ;  z = pt.Position().z-Sector.blockSize;   break;
        case 3: x=pt.Position().x - Sector.blockSize ;y=pt.Position().y + Sector.blockSize;  z = pt.Position().z-Sector.blockSize;  break;
        default : x = y = z = 0f; System.out.println("Chyba vyber swith default");
        }
        
        return new Point(x,y,z);
    }
    
    private static void podSusedia(Point pt, Susedia okolie,HashMap<Object, Point> map){
        
        // A point less than 0.2 above one block from the bottom is treated as standing on the
        // ground, so all nine lower slots count as occupied.
        if(pt.Position().z-Sector.blockSize<0.2f){
            for(int i=0;i<9;i++) okolie.Pod(i,true);
        }else{
            Object[] ss=Okolie.PodSusedia(pt);   
            for(int i=0;i<9;i++){
                Point ptN=Sector.GetPoint(ss[i],map);
                okolie.Pod(i,ptN!=null);
            }
        }
    }
    
    private static boolean bodSocha(Point pt){
        if(pt.koren || pt.kmen) return true;
        return false;
    }
    
    /**
     * This sets koren when the local z is under 10 and never clears it.
     */
    private static void isKoren(Point pt,SubSector sub){
        pt.toLocal(sub.local);
        if(pt.PositionL().z<10)pt.koren=true;
    }
}
