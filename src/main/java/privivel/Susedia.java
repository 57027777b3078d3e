/*
 * Records which of four neighbour directions and nine sub-neighbour slots exist for a point,
 * keeping running counts of those marked present.
 */
package privivel;

public class Susedia {
    public Susedia(){
    
    }
    public int count = 0;
    public int podSusediaCount = 0;
    // sever vychod juh zapad
    public boolean[] position = new boolean[4];
    // levyTopny      stredTopny   pravyTopny   
    //levyStred     stred        pravyStred
    //levyDolny     stredDolny   pravyDolny
    public boolean[] podSusedia = new boolean[9];
    /**
     * Every true call increments count, so marking the same slot twice counts twice. A false call
     * does not decrement. A null exist throws on unboxing.
     */
    public void Pos(int i,Boolean exist){
        position[i]=exist;
        if(exist)
            count++;
    }
    public boolean Pos(int i){
        return position[i];
    }
    public void Pod(int i,Boolean exist){
        podSusedia[i]=exist;
        if(exist)
            podSusediaCount++;
    }
    /**
     * Returns 1 or 0 so callers can sum slots directly.
     */
    public int Pod(int i){
        return podSusedia[i]?1:0;
    }
}
