/*
 * A point with a global position, a local position that toLocal sets, and public flags and
 * counters used by other steps; entita starts at -1. Points are ordered by z alone, so sorting
 * lists them from bottom to top and points at equal height compare as equal.
 */
package privivel;

public class Point implements Comparable<Point> {

    /**
     * Stays null until toLocal is called; PositionL and printLocal depend on it.
     */
    private XYZ localPosition = null;
    private XYZ globalPosition = new XYZ();

        public boolean koren = false;
        public boolean kmen = false;
        public boolean vyrobeny = false;
        public int index = -1;
        public int entita = -1;


    public Point(){

        this(0f,0f,0f);
    }

    public Point(float x, float y, float z){

        globalPosition.Set(x, y, z);
    }

    public Point(XYZ pos){
        // A null position gives the origin and a printed error rather than an exception.
        if( pos == null) { globalPosition.Set(0, 0, 0);
            System.out.println("ERR: NULL POINT IN SECTOR !");
        }else {
           globalPosition.Set(pos.x, pos.y, pos.z);
        }

    }

    public XYZ Position(){return globalPosition;}

    public XYZ PositionL(){return localPosition;}



    public void  Set(float x, float y, float z){
        globalPosition.Set(x, y, z);
    }

    public XYZ toSubSector() {
        // The block index is divided by subCount to give the subsector index.
        XYZ sub = globalPosition.DivideRoundUni(Sector.blockSize);
        return sub.DivideR(SubSector.subCount);
    }

    public void toLocal(XYZ local){
        localPosition = globalPosition.Subtract(local);
    }


    /**
     * Rounds to two decimals: 3.14159 becomes 314 and then 3.14.
     */
    private float Desatinka(float n){
       int x = Math.round(n *100);
        return (float)x/100;
    }

    public String printLocal(){
        return Desatinka(localPosition.x)+" : "+Desatinka(localPosition.y)+" : "+Desatinka(localPosition.z);
    }

    public String toString(){
        return globalPosition.x+" : "+globalPosition.y+" : "+globalPosition.z;
    }



    @Override
    public int compareTo(Point ptN) {
        return Float.compare(Position().z, ptN.Position().z);
    }
}
