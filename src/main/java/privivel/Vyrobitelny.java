/*
 * Result of a producibility check, carrying flag b and any proposed support points; doplnene stays
 * null when none were collected.
 */
package privivel;

import java.util.List;

public class Vyrobitelny
{
    public final boolean b;
    public List<Point> doplnene=null;
    
    public Vyrobitelny(boolean b){
        this.b=b;
    }
    
    public Vyrobitelny(boolean b,List<Point> doplnene){
        this.b=b;
        this.doplnene=doplnene;
    }
}
