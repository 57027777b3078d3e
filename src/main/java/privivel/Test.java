/*
 * Refills the sector with a generated grid spanning the current block limits.
 */
package privivel;

import java.util.List;

public class Test {
    public static void addGridToSector(){
        // Limits are read before Reset, which leaves min/max untouched anyway.
        List<Point> pts = Grid2.GeneratePoint(Sector.min, Sector.max);
        Sector.Reset();
        for(int i = 0;i<pts.size();i++){
            Sector.AddPoint(pts.get(i));                    
        }
        // Writes every generated point, including those Sector.AddPoint rejected.
        File.write(pts);
    }
    public static void Sochy(){
    }
    
}
