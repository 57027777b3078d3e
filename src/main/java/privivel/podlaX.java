/*
 * Orders points by ascending x of their Position.
 */
package privivel;

import java.util.Comparator;

public class podlaX
    implements Comparator<Point>
{
    public int compare(Point o1,Point o2){
        return Float.compare(o1.Position().x,o2.Position().x);
    }
}
