/*
 * Orders points by descending y, since the arguments are compared swapped.
 */
package privivel;

import java.util.Comparator;

public class podlaY
    implements Comparator<Point>
{   
    public int compare(Point o1,Point o2){
        return Float.compare(o2.Position().y,o1.Position().y);
    }
}
