/*
 * Groups the Sector block grid into subsectors of subCount blocks per axis, keyed like blocks by
 * an index string. MakeSubsectors fills each subsector with the points lying in its span, scanned
 * from Sector.blocks. CreateSubSectors only registers the keys that points fall into, leaving
 * their point lists null. Each subsector can sort its points, mirror them about its centre, and
 * build its own block map from them.
 */
package privivel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class SubSector {   
    // list sektorov
    public static HashMap<Object,SubSector> subSectors = new HashMap<Object,SubSector>(420);
    public static XYZ subCount = blockCount();
    /**
     * Must follow subCount, which static initialisation sets first in textual order; it is
     * subCount scaled by Sector.blockSize on each axis.
     */
    public static XYZ subSectorSize = sectorSize();
    public final XYZ local,index;
    private Object name;
    private List<Point> Pts;

    public boolean Reversed = false;
    // teoreticka ciastocna realizacia podsebktoru
    private HashMap<Object,Point> mapa =  new HashMap<Object,Point>(1024);       

    private static XYZ blockCount(){
        int x =49, y = 25, z =13;
        return new XYZ (x,y,z);
    } 
    private static void reset(){
        subSectors.clear();
    }
    public static void CreateSubSectors(Collection<Point> pts){
        reset();
        for(Point pt : pts){
            XYZ sub = toSubSector(pt.Position());
            if (!subSectors.containsKey(sub.toKey())){
                SubSector subSec = new SubSector(sub,null);
                subSectors.put(subSec.name,subSec);
            }
        }
    }
    /**
     * Two steps: scale the position into a block ordinal, then reduce that by subCount into a
     * subsector index.
     */
    private static XYZ toSubSector( XYZ position){
        // ordinacne cislo ulozenia bodu v rozmere velkosti bloku
        XYZ sub = position.DivideUni(Sector.blockSize);
        // index v sektore
        return sub.DivideR(subCount);        
    }
    
    /**
     * Counts per axis are the block span divided by subCount, plus one. With min.zi 0 and max.zi
     * 30: 30/13 = 2, so 3 layers. Subsector names start at 0 on each axis and only non-empty ones
     * are stored.
     */
    public static void MakeSubsectors(){
        clear();
        
        XYZ name = new XYZ();   
        
        int iMax = (Sector.max.zi - Sector.min.zi)/subCount.zi+1; 
        int jMax = (Sector.max.yi - Sector.min.yi)/subCount.yi+1; 
        int kMax = (Sector.max.xi - Sector.min.xi)/subCount.xi+1; 
        for(int i = 0 ; i<iMax;i++){
            for(int j = 0 ; j<jMax;j++){
                for(int k = 0 ; k<kMax;k++){
                    // vytvori vyplnenu rezu     
                    name.Set(k, j, i);
                    List<Point>pts = AddPts(name);
                    if(pts.size()>0){                    
                        SubSector sub = new SubSector(name,pts);
                        subSectors.put(sub.name,sub);
                    }
                }
            }
        }
    }
    
    /**
     * Checks all 49×25×13 blocks of the subsector one by one. Each hit goes through toLocal on the
     * same Point object that Sector.blocks holds.
     */
    private static List<Point> AddPts(XYZ name){
        // zoberie body sektoru patriace do podsektoru a prevedie ich do lokalnych suradnic
        XYZ key = new XYZ();
        ArrayList<Point> pts = new ArrayList<Point>();
        for(int i=0; i < subCount.zi; i++){
            for(int j=0;j < subCount.yi; j++){
                for(int k=0;k < subCount.xi; k++){
                    key.Set(name.xi*subCount.xi+k, name.yi*subCount.yi+j, name.zi*subCount.zi+i);
                    Point pt = Sector.GetPoint(key.toKey());
                    if (pt!=null){
                        pt.toLocal(name);
                        pts.add(pt);
                    }
                }
            }
        }
        return pts;  
    }
    private static XYZ sectorSize(){
        float x = subCount.x* Sector.blockSize;
        float y = subCount.y* Sector.blockSize;
        float z = subCount.z* Sector.blockSize;
        return new XYZ(x,y,z);
    }
    /**
     * Keys found points by their offset inside the window rather than by global block index.
     * Returns null, not an empty map, when the window holds no point.
     */
    private static HashMap naplnSubSector(int xCut,int yCut, int zCut){
        XYZ i = new XYZ();
        boolean pts = false;
        HashMap points = new HashMap(4092);
        for(int z=0;z<Limit.blocksInCut.zi;z++){
            for(int x=0;x<Limit.blocksInCut.xi;x++){
                for(int y=0;y<Limit.blocksInCut.yi;y++){                    
                    i.xi= xCut +x;
                    i.yi= yCut +y;
                    i.zi= zCut +z;
                    Point pt = Sector.GetPoint(i.toKey());
                    if (pt !=null ){
                        points.put(new XYZ(x,y,z).toKey(),pt);
                        pts = true;
                    }
                }
            }
        }
        if(pts)
            return points;
        return null;
    }
    public static Vector<String> ListSubSectors(){
        return new Vector<String>((Collection) subSectors.keySet());
    }
    
    /**
     * Collections.sort is stable, so the final natural-order sort breaks its ties by Y order, and
     * those in turn by X order.
     */
    public static List<Point> SortPts(List<Point> PtsS){
        Comparator y = new podlaY();
        Comparator x = new podlaX();
        Collections.sort(PtsS,x);
        Collections.sort(PtsS,y);    
        Collections.sort(PtsS); 
        return PtsS;
    }
    
    /**
     * Always returns true, since isEmpty is checked right after clear.
     */
    public static boolean clear(){
        subSectors.clear();
        return subSectors.isEmpty();
    }
    
    /**
     * Stores a copy of the index so callers may reuse their XYZ. local is the world origin: index
     * scaled by subCount blocks of blockSize, e.g. index x 1 with blockSize 17.32 gives about
     * 848.7.
     */
    private SubSector (XYZ i, List<Point> pts){
        index = new XYZ(i.xi,i.yi,i.zi);
        name = index.toKey();
        Pts = pts;
        local = SubtoLocal(index);
    }
    private XYZ SubtoLocal(XYZ index){
        XYZ multy = subCount.MultyUni(Sector.blockSize);
        return index.Multy(multy);
    }
    public int PtsSize(){
        return Pts.size();
    }
    public List<Point> GetPts(){
        return Pts;
    }
    public void SetPts( List<Point> points){
        Pts = points;
        SortPts();
    }
    public void ResetPts(){
        Pts = null;
    }
    public void SortPts(){
        Pts =SortPts(Pts);
    }  
    /**
     * Integer halves of 25 and 13 give 12 and 6 blocks, so the centre sits on a block boundary
     * offset from local. x stays 0 because no mirroring happens on that axis.
     */
    private XYZ midPoint(){
        int yi = subCount.yi/2;
        int zi = subCount.zi/2;
        float y = local.y+ yi*Sector.blockSize;
        float z = local.z+ zi*Sector.blockSize;
        XYZ mid = new XYZ(0.0f,y,z);
        return mid;
    }
    /**
     * Every branch computes 2·mid − pos on both y and z, so each point is reflected regardless of
     * branch. With mid.y 207.8 and pos.y 250 the result is 165.6. The reflected values are written
     * into the XYZ that pt.Position() returns before it is wrapped in a new Point.
     */
    private List<Point> reversePts(){
        List<Point> pts = new ArrayList<Point>(Pts.size());
        XYZ mid = midPoint();
        // zrkadlenie bodov okolo stredu podsektoru v osiach y a z
        for(Point pt : Pts){
           XYZ pos = pt.Position();
           if(mid.y<=pos.y && mid.z <= pos.z){
               pos.y=(mid.y +(mid.y-pos.y)) ;
               pos.z=(mid.z +(mid.z-pos.z)) ;
            }else if(mid.y>=pos.y && mid.z <= pos.z){
                pos.y=(mid.y -(-mid.y+pos.y)) ;
                pos.z=(mid.z +(mid.z-pos.z)) ;
            }else if(mid.y<=pos.y && mid.z >= pos.z){
                pos.y=(mid.y+(mid.y-pos.y)) ;
                pos.z=(mid.z -(-mid.z+pos.z)) ;
            }else if(mid.y>=pos.y && mid.z >= pos.z){
                pos.y=(mid.y -(-mid.y+pos.y)) ;
                pos.z=(mid.z -(-mid.z+pos.z)) ;
            }
            pts.add(new Point(pos));
        }
        pts = SortPts(pts);
        return pts;        
    }
    
    /**
     * A null rev throws NullPointerException on unboxing. The resulting map replaces mapa.
     */
    public HashMap<Object,Point> VytvorMapu (Boolean rev){
        Reversed = rev;
        if(rev)
            return VytvorMapu(reversePts());
        else
             return VytvorMapu(Pts);
             
    }
    /**
     * Points landing in an occupied block are dropped and counted as ErrPoints.
     */
    private HashMap<Object,Point> VytvorMapu(List<Point> pts){
        HashMap<Object,Point> map = new HashMap<Object,Point>(4092);
        for(Point pt : pts)
            Sector.AddPoint(pt,map);
        mapa = map;
        return map;
    }
    public HashMap<Object,Point> GetMap(){
        return mapa;
    }
    @Override
    public String toString(){
        return name.toString();
    }
    public String toFile(){
        return "x"+index.xi+"y"+index.yi+"z"+index.zi;
    }
}
